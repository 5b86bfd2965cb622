/*
 * Keeps the SDK core's process-wide login and session state in static fields that are read and
 * written through static getters and setters, with no locking. Most values live only in memory,
 * but the advertising id and the last non-empty unique id are also written to shared preferences
 * under "adid" and "unique_id_last". Their getters fall back to those stored values when the
 * in-memory copy is null or empty. Any call that touches preferences uses the context from
 * SdkCoreData.getInstance(), so that context must be set first. resetUserInfo clears only part of
 * the session; the other fields keep their values until they are set again.
 */
package com.bytedance.ttgame.sdk.module.core.internal;

import android.text.TextUtils;

import com.bytedance.ttgame.framework.module.util.StringUtil;

import g.main.SharedPreferencesUtil;
import g.main.UniqueIdNotifier;

import java.util.UUID;

public class GameSdkConfig {
    public static final int OVERSEA_AID = 1782;
    public static final int DOMESTIC_AID = 1781;
    public static final int DOMESTIC_SDK_APP_ID = 2292;
    public static final int OVERSEA_SDK_APP_ID = 2293;

    public static final String GLOBAL_SDK_VERSION = "2.9.0-alpha12";
    public static final String SDK_VERSION = "2.9.0-alpha12";
    public static final String LOGOUT_BROADCAST_ACTION = "com.bytedance.ttgame.module.account.LOGOUT";
    public static final String LOGOUT_BROADCAST_DATA_SDKOPENID = "gsdk_sdk_open_id";
    /**
     * Starts as "" rather than null, so getUniqueId returns "" before any login, though
     * setUniqueId(null) can still make it null.
     */
    private static String uniqueId = "";
    /**
     * In-memory copy of the persisted last id, null until saveLastUniqueId runs. After a process
     * restart, getsUniqueIdLast therefore has to read preferences.
     */
    private static String lastUniqueId;
    public static String serverID = "";
    public static String roleId = "";
    public static String roleName = "";
    public static String boeHeader;

    /**
     * Defaults to 0, and resetUserInfo sets it back to 0.
     */
    private static long userId;

    private static String accessToken = "";
    private static String loginWay;
    private static String loginType;
    private static String awemeName;
    private static String userCreateTime = "";
    private static boolean isVerify = false;
    private static String gmPatchVersion = "";
    private static String loginId = "";
    private static String adid = "";

    private static int uiFlag;
    private static boolean isSwitchLogout = false;
    private static boolean isExitLogout = false;

    public static boolean isIsSwitchLogout() {
        return isSwitchLogout;
    }
    public static void setIsSwitchLogout(boolean isSwitchLogout) {
        GameSdkConfig.isSwitchLogout = isSwitchLogout;
    }
    public static boolean isIsExitLogout() {
        return isExitLogout;
    }
    public static void setIsExitLogout(boolean isExitLogout) {
        GameSdkConfig.isExitLogout = isExitLogout;
    }

    private static boolean isCreateVisitor = false;
    private static String phoneLoginType;
    /**
     * Only a non-empty id is persisted as the last unique id and followed by
     * UniqueIdNotifier.onUniqueIdSet(); an empty or null id still overwrites the current value but
     * returns false and leaves the stored last id untouched.
     */
    public static boolean setUniqueId(String uniqueId) {
        if (!TextUtils.isEmpty(uniqueId)) {
            GameSdkConfig.uniqueId = uniqueId;
            saveLastUniqueId(uniqueId);
            UniqueIdNotifier.onUniqueIdSet();
            return true;
        }
        GameSdkConfig.uniqueId = uniqueId;
        return false;
    }
    public static String getUniqueId() {
        return uniqueId;
    }
    public static String getAccessToken() {
        return accessToken;
    }
    public static void setAccessToken(String token) {
        accessToken = token;
    }
    /**
     * Writes both the field and preferences, so getAdid can still return this value after the
     * process restarts and the field is back to "".
     */
    public static void setAdid(String adid) {
        GameSdkConfig.adid = adid;
        SharedPreferencesUtil.putString("adid", adid, SdkCoreData.getInstance().getAppContext());
    }
    /**
     * Reads the field first and preferences second. For example, after a restart the field is "",
     * so the stored value is returned, or "" if nothing was ever saved. The stored value is not
     * copied back into the field, so each such call reads preferences again until setAdid runs.
     */
    public static String getAdid() {
        if (!StringUtil.isNullOrEmpty(adid)) {
            return adid;
        }
        return SharedPreferencesUtil.getString("adid", SdkCoreData.getInstance().getAppContext(), "");
    }
    /**
     * Works the same way as getAdid. The value only changes when setUniqueId is given a non-empty
     * id, so it outlives resetUserInfo.
     */
    public static String getsUniqueIdLast() {
        if (!StringUtil.isNullOrEmpty(lastUniqueId)) {
            return lastUniqueId;
        }
        return SharedPreferencesUtil.getString("unique_id_last", SdkCoreData.getInstance().getAppContext(), "");
    }
    /**
     * Private, and only called from setUniqueId after its emptiness check, so an empty id never
     * replaces the stored last id.
     */
    private static void saveLastUniqueId(String uniqueIdLast) {
        lastUniqueId = uniqueIdLast;
        SharedPreferencesUtil.putString("unique_id_last", uniqueIdLast, SdkCoreData.getInstance().getAppContext());
    }
    public static long getsUserId() {
        return userId;
    }
    public static void setsUserId(long id) {
        userId = id;
    }
    public static String getLoginWay() {
        return loginWay;
    }
    public static void setLoginWay(String loginWay) {
        GameSdkConfig.loginWay = loginWay;
    }
    public static String getAwemeName() {
        return awemeName;
    }
    public static void setAwemeName(String awemeName) {
        GameSdkConfig.awemeName = awemeName;
    }
    public static String getUserCreateTime() {
        return userCreateTime;
    }
    public static void setUserCreateTime(String time) {
        userCreateTime = time;
    }
    public static boolean getsIsVerify() {
        return isVerify;
    }
    public static void setsIsVerify(boolean isVerify) {
        GameSdkConfig.isVerify = isVerify;
    }
    public static void setGMPatchVersion(String version) {
        gmPatchVersion = version;
    }
    public static String getGMPatchVersion() {
        return gmPatchVersion;
    }
    public static String getLoginId() {
        return loginId;
    }
    /**
     * Takes no argument and makes a new random UUID on every call. Until the first call,
     * getLoginId returns "".
     */
    public static void setLoginId() {
        loginId = UUID.randomUUID().toString();
    }

    public static int getUiFlag() {
        return uiFlag;
    }
    public static void setUiFlag(int uiFlag) {
        GameSdkConfig.uiFlag = uiFlag;
    }

    public static boolean isIsCreateVisitor() {
        return isCreateVisitor;
    }
    public static void setIsCreateVisitor(boolean createVisitor) {
        isCreateVisitor = createVisitor;
    }


    public static void setLoginType(String loginType) {
        GameSdkConfig.loginType = loginType;
    }
    public static String getLoginType() {
        return loginType;
    }
    public static String getPhoneLoginType() {
        return phoneLoginType;
    }
    public static void setPhoneLoginType(String phoneLoginType) {
        GameSdkConfig.phoneLoginType = phoneLoginType;
    }

    /**
     * Clears only uniqueId, userId, accessToken, loginWay and isVerify. It does not call
     * UniqueIdNotifier, and it leaves lastUniqueId, adid, loginType and the logout flags
     * unchanged.
     */
    public static void resetUserInfo() {
        uniqueId = "";
        userId = 0;
        accessToken = "";
        loginWay = null;
        isVerify = false;
    }

}

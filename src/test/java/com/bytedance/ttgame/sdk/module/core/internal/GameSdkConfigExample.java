/*
 * Calls GameSdkConfig's static setters and getters in one pass under Robolectric and prints each
 * result instead of asserting on it. The application context goes to SdkCoreData before anything
 * else, and GameSdkConfigTest shows that the unique id and adid are saved to that application's
 * default SharedPreferences. The calls run in a fixed order: login fields are set, a unique id is
 * set and then emptied, the last id and adid are read, the login is reset, two login ids are
 * drawn, and build constants are printed.
 */
package com.bytedance.ttgame.sdk.module.core.internal;

import com.bytedance.ttgame.core.BuildConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Example, not a test: plays the library's caller under Robolectric and prints what comes back.
 * Run it with: mvn -B -q test -Dtest=GameSdkConfigExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameSdkConfigExample {
    @Test
    public void run() {
        // This comes first so that later calls which save the last unique id and adid have a
        // context to reach SharedPreferences through.
        SdkCoreData.getInstance().setAppContext(RuntimeEnvironment.getApplication());
        ShadowLog.stream = System.out; // shows UniqueIdNotifier.onUniqueIdSet()'s log line

        System.out.println("session: login as user 1001 by phone");
        GameSdkConfig.setsUserId(1001L);
        GameSdkConfig.setAccessToken("token-abc");
        GameSdkConfig.setLoginWay("phone");
        GameSdkConfig.setsIsVerify(true);
        GameSdkConfig.roleName = "hero";
        System.out.println("   userId=" + GameSdkConfig.getsUserId() + " token=" + GameSdkConfig.getAccessToken()
                + " loginWay=" + GameSdkConfig.getLoginWay() + " verified=" + GameSdkConfig.getsIsVerify());

        System.out.println("unique id");
        // GameSdkConfigTest expects true here and one UniqueIdNotifier log line carrying the id.
        System.out.println("   setUniqueId(\"uid-7\") -> " + GameSdkConfig.setUniqueId("uid-7")
                + ", current=" + GameSdkConfig.getUniqueId());
        // An empty id is expected to return false, replace the current id with "" and log nothing.
        System.out.println("   setUniqueId(\"\") -> " + GameSdkConfig.setUniqueId("")
                + ", current=\"" + GameSdkConfig.getUniqueId() + "\"");

        // This still prints uid-7, because the tests show that only a non-empty id changes the
        // last unique id.
        System.out.println("last unique id: " + GameSdkConfig.getsUniqueIdLast());

        // In a fresh run with nothing saved, the tests expect "" here rather than null.
        System.out.println("adid before set: \"" + GameSdkConfig.getAdid() + "\"");
        GameSdkConfig.setAdid("adid-42");
        System.out.println("   adid after set: " + GameSdkConfig.getAdid());

        // The tests expect this to clear the current unique id, user id, token, login way and
        // verify flag, while the last unique id and adid stay.
        GameSdkConfig.resetUserInfo();
        System.out.println("after resetUserInfo: userId=" + GameSdkConfig.getsUserId() + " token=\""
                + GameSdkConfig.getAccessToken() + "\" loginWay=" + GameSdkConfig.getLoginWay()
                + " verified=" + GameSdkConfig.getsIsVerify() + " roleName=" + GameSdkConfig.roleName
                + " lastUniqueId=" + GameSdkConfig.getsUniqueIdLast());

        // Each setLoginId call draws a new UUID, so the two printed ids differ.
        GameSdkConfig.setLoginId();
        String first = GameSdkConfig.getLoginId();
        GameSdkConfig.setLoginId();
        System.out.println("login ids: " + first + " then " + GameSdkConfig.getLoginId());

        // GameSdkConfigTest checks that OVERSEA_AID, as text, equals APP_ID and that SDK_VERSION
        // equals VERSION_NAME.
        System.out.println("OVERSEA_AID=" + GameSdkConfig.OVERSEA_AID + " APP_ID=" + BuildConfig.APP_ID
                + ", SDK_VERSION=" + GameSdkConfig.SDK_VERSION + " VERSION_NAME=" + BuildConfig.VERSION_NAME);
    }
}

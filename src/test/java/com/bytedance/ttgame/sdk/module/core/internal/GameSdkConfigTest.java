/*
 * Checks GameSdkConfig's static state under Robolectric: how setUniqueId treats non-empty, empty
 * and null ids, how the last unique id and adid are saved and read back, what resetUserInfo clears
 * and keeps, that setLoginId draws a new UUID, and that two constants match the core BuildConfig.
 * Before each test the app context is handed to SdkCoreData and the cached statics are forced back
 * by reflection. After that, a getter can only return a saved value by reading storage. The log is
 * cleared so notifier counts cover only the current test.
 */
package com.bytedance.ttgame.sdk.module.core.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.bytedance.ttgame.core.BuildConfig;

import java.lang.reflect.Field;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameSdkConfigTest {
    /**
     * These are the same default preferences the code under test writes to, read directly to check
     * what was saved.
     */
    private SharedPreferences prefs;

    @Before
    public void handContextIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SdkCoreData.getInstance().setAppContext(app);
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // Static state outlives a test; start each one as a new process would.
        restartMemory();
        ShadowLog.clear();
    }

    /** Puts the in-memory copies back to what a new process starts with. */
    private static void restartMemory() throws Exception {
        setStatic("lastUniqueId", null);
        setStatic("adid", "");
    }

    private static void setStatic(String field, Object value) throws Exception {
        // The names must match GameSdkConfig's fields exactly, or getDeclaredField throws
        // NoSuchFieldException and every test fails in setup.
        Field f = GameSdkConfig.class.getDeclaredField(field);
        // Reflection needs this to write fields that are not public, and the null target works
        // because the fields are static.
        f.setAccessible(true);
        f.set(null, value);
    }

    @Test
    public void nonEmptyUniqueIdBecomesLastIsStoredAndNotifies() {
        assertTrue(GameSdkConfig.setUniqueId("u-1"));

        assertEquals("u-1", GameSdkConfig.getUniqueId());
        assertEquals("u-1", GameSdkConfig.getsUniqueIdLast());
        assertEquals("u-1", prefs.getString("unique_id_last", null));
        // Exactly one line means the notifier ran once, and the id inside it shows it ran after
        // the new value was in place.
        assertEquals(1, ShadowLog.getLogsForTag("UniqueIdNotifier").size());
        assertTrue(ShadowLog.getLogsForTag("UniqueIdNotifier").get(0).msg.contains("u-1"));
    }

    @Test
    public void emptyOrNullUniqueIdOverwritesCurrentButKeepsLastAndDoesNotNotify() {
        GameSdkConfig.setUniqueId("u-1");
        // This drops the log line from the first set, so the check below counts only what the
        // empty and null sets produce.
        ShadowLog.clear();

        assertFalse(GameSdkConfig.setUniqueId(""));
        assertEquals("", GameSdkConfig.getUniqueId());
        assertFalse(GameSdkConfig.setUniqueId(null));
        assertNull(GameSdkConfig.getUniqueId());

        // Neither the empty nor the null id touches the last id, in memory or in storage.
        assertEquals("u-1", GameSdkConfig.getsUniqueIdLast());
        assertEquals("u-1", prefs.getString("unique_id_last", null));
        assertTrue(ShadowLog.getLogsForTag("UniqueIdNotifier").isEmpty());
    }

    @Test
    public void lastUniqueIdAndAdidComeFromStorageAfterRestart() throws Exception {
        // With the caches reset and nothing saved yet, both getters give "" rather than null.
        assertEquals("", GameSdkConfig.getsUniqueIdLast());
        assertEquals("", GameSdkConfig.getAdid());

        GameSdkConfig.setUniqueId("u-2");
        GameSdkConfig.setAdid("ad-1");
        assertEquals("ad-1", prefs.getString("adid", null));
        // This wipes only the in-memory copies and leaves the preferences, so the getters below
        // pass only by reading storage.
        restartMemory();

        assertEquals("u-2", GameSdkConfig.getsUniqueIdLast());
        assertEquals("ad-1", GameSdkConfig.getAdid());
    }

    @Test
    public void resetUserInfoClearsOnlyTheLogin() {
        GameSdkConfig.setUniqueId("u-3");
        GameSdkConfig.setsUserId(42L);
        GameSdkConfig.setAccessToken("token");
        GameSdkConfig.setLoginWay("phone");
        GameSdkConfig.setsIsVerify(true);
        GameSdkConfig.setAdid("ad-2");
        GameSdkConfig.setLoginType("visitor");
        GameSdkConfig.roleId = "r1";
        GameSdkConfig.setIsSwitchLogout(true);
        GameSdkConfig.setIsExitLogout(true);

        GameSdkConfig.resetUserInfo();

        // The current id becomes "" while the login way becomes null, two different empty forms.
        assertEquals("", GameSdkConfig.getUniqueId());
        assertEquals(0L, GameSdkConfig.getsUserId());
        assertEquals("", GameSdkConfig.getAccessToken());
        assertNull(GameSdkConfig.getLoginWay());
        assertFalse(GameSdkConfig.getsIsVerify());
        // The saved last id, adid, login type, roleId and both logout flags all survive the reset.
        assertEquals("u-3", GameSdkConfig.getsUniqueIdLast());
        assertEquals("ad-2", GameSdkConfig.getAdid());
        assertEquals("visitor", GameSdkConfig.getLoginType());
        assertEquals("r1", GameSdkConfig.roleId);
        assertTrue(GameSdkConfig.isIsSwitchLogout());
        assertTrue(GameSdkConfig.isIsExitLogout());
    }

    @Test
    public void eachLoginAttemptGetsAFreshUuid() {
        GameSdkConfig.setLoginId();
        String first = GameSdkConfig.getLoginId();
        GameSdkConfig.setLoginId();

        // Round-tripping through UUID.fromString shows the value is a canonical UUID string, since
        // a malformed one would throw or come back changed.
        assertEquals(first, UUID.fromString(first).toString());
        assertNotEquals(first, GameSdkConfig.getLoginId());
    }

    @Test
    public void sdkConstantsMatchCoreBuildConfig() {
        // String.valueOf turns OVERSEA_AID into text so that it can be compared with APP_ID.
        assertEquals(BuildConfig.APP_ID, String.valueOf(GameSdkConfig.OVERSEA_AID));
        assertEquals(BuildConfig.VERSION_NAME, GameSdkConfig.SDK_VERSION);
    }
}

package g.main;

import android.util.Log;

import com.bytedance.ttgame.sdk.module.core.internal.GameSdkConfig;

/**
 * Runs right after a non-empty unique id is stored and saved.
 */
public class UniqueIdNotifier {
    public static void onUniqueIdSet() {
        // The tests match this tag and expect the id in the message.
        Log.i("UniqueIdNotifier", "unique id set: " + GameSdkConfig.getUniqueId());
    }
}

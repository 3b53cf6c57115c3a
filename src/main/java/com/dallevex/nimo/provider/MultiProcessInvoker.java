/*
 * Reads app state, such as the background flag, the current room id and the current anchor id,
 * through ContentResolver.call on a provider whose authority is the package name plus a fixed
 * suffix. Each public method passes its method-name constant and reads the result from the
 * returned Bundle under the matching key. A null Bundle gives a default value.
 */
package com.dallevex.nimo.provider;

import android.net.Uri;
import android.os.Bundle;

import com.dallevex.nimo.utils.ProcessUtil;

public class MultiProcessInvoker {

    /**
     * These method names and keys must match the names the provider's call handles and the keys it
     * writes into the Bundle.
     */
    public static final String IS_BACKGROUND_METHOD = "isBackground";
    public static final String GET_CURRENT_ROOM_ID_METHOD = "getCurrentRoomId";
    public static final String GET_CURRENT_ANCHOR_ID_METHOD = "getCurrentAnchorId";
    public static final String KEY_IS_BACKGROUND = "key_is_background";
    public static final String KEY_CURRENT_ROOM_ID = "key_current_room_id";
    public static final String KEY_CURRENT_ANCHOR_ID = "key_current_anchor_id";
    private static final String MAIN_PROCESS_PROVIDER_SUFFIX = ".MainProcessInitProvider";

    public static boolean isAppInBackground() {
        Bundle bundle = callProvider(IS_BACKGROUND_METHOD, null);
        // A null Bundle counts as background; a Bundle without the key gives false.
        return bundle == null || bundle.getBoolean(KEY_IS_BACKGROUND);
    }

    public static long getCurrentRoomId() {
        Bundle bundle = callProvider(GET_CURRENT_ROOM_ID_METHOD, null);
        // Both a null Bundle and a missing key give 0.
        return bundle == null ? 0 : bundle.getLong(KEY_CURRENT_ROOM_ID);
    }

    public static long getCurrentAnchorId() {
        Bundle bundle = callProvider(GET_CURRENT_ANCHOR_ID_METHOD, null);
        return bundle == null ? 0 : bundle.getLong(KEY_CURRENT_ANCHOR_ID);
    }

    // Calls the main process provider; returns null when the main process is not available
    private static Bundle callProvider(String method, Bundle args) {
        // Returns null when ProcessUtil.isMainProcessByList is false for the app context; callers
        // then fall back to their defaults.
        if(!ProcessUtil.isMainProcessByList(AppProvider.getContext())) {
            return null;
        }
        return AppProvider.getContext().getContentResolver().call(
                Uri.parse("content://" + AppProvider.getPackageName2() + MAIN_PROCESS_PROVIDER_SUFFIX),
                method,
                null,
                args
        );
    }
}

package com.duowan.live.anchor.uploadvideo.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.provider.MediaStore;

/**
 * Opens the system pickers the editor adds local files with; the chosen file comes back to the
 * editor's onActivityResult under request code 3 (music) or 4 (a picture for a sticker).
 */
public class ActivityUtil {

    private static final int REQUEST_LOCAL_AUDIO = 3;
    private static final int REQUEST_LOCAL_IMAGE = 4;

    /** The activity a view's context belongs to, or null when it belongs to none. */
    public static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static void startLocalMusicPage(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("audio/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(intent, REQUEST_LOCAL_AUDIO);
    }

    /** The system's document picker, for pictures. */
    public static void openSystemAlbum(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(intent, REQUEST_LOCAL_IMAGE);
    }

    /** The gallery's picture list. */
    public static void openLocalAlbum(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, REQUEST_LOCAL_IMAGE);
    }
}

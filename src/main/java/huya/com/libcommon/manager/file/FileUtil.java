package huya.com.libcommon.manager.file;

import android.content.Context;

import java.io.File;

import huya.com.libcommon.CommonApplication;

/**
 * The file helpers of com.dallevex.nimo.utils.FileUtil, with the app's cache folder.
 */
public abstract class FileUtil extends com.dallevex.nimo.utils.FileUtil {

    /**
     * The external cache folder, where other apps (camera, cropper) can be handed files; the
     * internal one when no external storage is mounted.
     */
    public static File getCacheDir() {
        Context context = CommonApplication.getContext();
        File dir = context.getExternalCacheDir();
        return dir != null ? dir : context.getCacheDir();
    }
}

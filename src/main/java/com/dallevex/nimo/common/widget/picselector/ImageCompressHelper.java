/*
 * Compresses images given as a content Uri or a file into the app cache, delegating the work to
 * SelectorTools.compressBitmapToFile. The limits are fixed at 1080 by 1920, JPEG at quality 80,
 * with ARGB_8888 decoding.
 */
package com.dallevex.nimo.common.widget.picselector;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.dallevex.nimo.utils.FileUtil;

import java.io.File;

/**
 * <p>文件描述：图片压缩封装类<p>
 */

public class ImageCompressHelper {

    private final float maxWidth = 1080.0f;
    private final float maxHeight = 1920.0f;
    private final Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
    private final Bitmap.Config config = Bitmap.Config.ARGB_8888;
    private final int quality = 80;
    private final String cacheDir;
    private String namePrefix;
    private String nameSuffix;
    private final Context context;

    private static volatile ImageCompressHelper instance = null;

    private ImageCompressHelper(Context context) {
        this.context = context;
        // Output folder named CompressHelper under the app cache directory, shared by both
        // compress methods and emptied by clearCache.
        this.cacheDir = context.getCacheDir().getPath() + File.separator + "CompressHelper";
    }

    /**
     * Creates a single instance lazily, using double-checked locking on the volatile field. The
     * Context passed on the first call is kept, and the arguments of later calls are ignored.
     */
    public static ImageCompressHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (ImageCompressHelper.class) {
                if (instance == null) {
                    instance = new ImageCompressHelper(context);
                }
            }
        }

        return instance;
    }

    public void clearCache() {
        FileUtil.deleteChildren(cacheDir);
    }

    public File compressUri(Uri src) {
        return SelectorTools.compressBitmapToFile(context, src, maxWidth,
                maxHeight, format, config, quality, cacheDir, namePrefix,
                nameSuffix);
    }
    /**
     * Converts the file to a file Uri so that files take the same path as content Uris.
     */
    public File compressFile(File src) {
        return SelectorTools.compressBitmapToFile(context, Uri.fromFile(src), maxWidth,
                maxHeight, format, config, quality, cacheDir, namePrefix,
                nameSuffix);
    }
}

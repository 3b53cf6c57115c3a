/*
 * Resolves a directory for splash pictures and names each file there splash_picture_<id>, or
 * splash_picture_full_<id> for the full variant. The constructor resolves the directory once into
 * picDir and creates it. Downloads fetch the image through Glide, copy it to a "_bak" file, and
 * then rename that file to the final name.
 */
package com.dallevex.nimogameassist.splash;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.util.FileUtil;

import java.io.File;
import java.util.concurrent.ExecutionException;

class SplashPictureManager {

    private static final String APP_DIR_NAME = "nimogameassist";
    private static final String SPLASH_DIR_NAME = "splashImg";
    private static final String FULL_SUFFIX = "_full_";

    private Context context;
    private String picDir;

    public SplashPictureManager(Context context) {
        this.context = context;
        picDir = resolveBaseDir();
        ensureDir();
    }

    private void ensureDir() {
        File file = new File(picDir);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * Tries each candidate in turn: a relative "pic" directory if it exists; then, if external
     * storage is mounted, the root of the app's external files directory if it exists; then the
     * SECONDARY_STORAGE environment variable. If none is found, it falls back to the app's private
     * "nimogameassist" directory. The result is <base>/nimogameassist/splashImg, or <private
     * dir>/splashImg in the fallback.
     */
    private String resolveBaseDir() {
        String sdDir = null;
        try {
            sdDir = new File("pic").exists() ? "pic" : null;
            if (TextUtils.isEmpty(sdDir) && Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                // sdDir is null here, so getExternalFilesDir returns the root of the app's
                // external files directory.
                sdDir = App.getContext().getExternalFilesDir(sdDir).getAbsolutePath();
                if (!new File(sdDir).exists()) {
                    sdDir = null;
                }
            }

            if (TextUtils.isEmpty(sdDir)) {
                sdDir = System.getenv("SECONDARY_STORAGE");
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }

        String baseDir;
        if (TextUtils.isEmpty(sdDir)) {
            // Only the parent directory is created here; the splashImg folder itself is created by
            // ensureDir.
            String publicDir = context.getDir(APP_DIR_NAME, Context.MODE_PRIVATE).getAbsolutePath();
            if (!new File(publicDir).exists()) {
                new File(publicDir).mkdirs();
            }
            baseDir = publicDir + File.separator + SPLASH_DIR_NAME;
        } else {
            baseDir = sdDir + File.separator + APP_DIR_NAME + File.separator + SPLASH_DIR_NAME;
        }

        return baseDir;
    }

    public boolean hasPicture(int flashPictureId) {
        return hasPicture(flashPictureId, false);
    }

    public boolean hasPicture(int flashPictureId, boolean full) {
        // Example: id 12 checks splash_picture_12, or splash_picture_full_12 when full is true.
        String fileName = picDir + "/splash_picture" + (full ? FULL_SUFFIX : "_") + flashPictureId;
        return new File(fileName).exists();
    }

    public String getPictureFileName(int flashPictureId) {
        return getPictureFileName(flashPictureId, false);
    }

    public String getPictureFileName(int flashPictureId, boolean full) {
        return "splash_picture" + (full ? FULL_SUFFIX : "_") + flashPictureId;
    }

    public String getPicturePath(int flashPictureId) {
        return getPicturePath(flashPictureId, false);
    }

    public String getPicturePath(int flashPictureId, boolean full) {
        String fileName = getPictureFileName(flashPictureId, full);
        return picDir + "/" + fileName;
    }

    public void downloadPicture(final String url, final int flashPictureId) {
        downloadPicture(url, flashPictureId, false);
    }

    public void downloadPicture(final String url, final int flashPictureId, boolean full) {
        String filePath = picDir + "/splash_picture" + (full ? FULL_SUFFIX : "_") + flashPictureId;
        downloadToFile(url, filePath);
    }

    public void deleteFile(File file) {
        file.delete();
    }

    /**
     * The Glide get() call blocks until the file is fetched; Integer.MIN_VALUE is Glide's value
     * for the original size. The copy goes to a "_bak" file first and is then renamed, so
     * hasPicture sees a file under the final name only after it is fully written. Interrupted and
     * execution failures are printed and leave no final file.
     */
    public void downloadToFile(String url, String outFile) {
        String tmpFile = outFile + "_bak";
        try {
            File src = Glide.with(context).load(url).downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
            File dest = new File(tmpFile);
            FileUtil.copyFile(src, dest);
            File destFile = new File(outFile);
            dest.renameTo(destFile);
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
    }

    /**
     * Resolves the base directory again rather than reading picDir.
     */
    public File[] listPictureFiles() {
        return new File(resolveBaseDir()).listFiles();
    }

}

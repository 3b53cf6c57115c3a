/*
 * Crops and saves live-room cover images. cropSmallSquare cuts the centre square out of a wider
 * bitmap and hands it to a listener under an "s_"-prefixed name, and cropRectangle cuts a centred
 * 16:9 band out of a square bitmap. saveBitmap decodes an image file on the io scheduler and
 * writes it as JPEG into the openlive directory. Results come back through listener interfaces or
 * return values, and failures are logged rather than thrown.
 */
package com.dallevex.nimogameassist.openlive.presenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.common.log.LogManager;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.rx.RxJavaUtil;
import com.dallevex.nimogameassist.core.util.FileUtil;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * 裁剪直播间封面帮助类
 */
public class ShowCoverCropHelper {


    public static final String TAG = "ShowCoverCropHelper";
    public static final String openLiveDir = "openlive";
    public static final String coverName = "cover";  // 开播主封面默认名称
    /**
     * Joined with an underscore in front of the given path to name the square crop, so "cover"
     * becomes "s_cover".
     */
    public static final String smallPrefix = "s"; // 小图前缀

    /**
     * 裁剪正方形封面
     */
    public void cropSmallSquare(String path,Bitmap bitmap,int liveType,IShowCoverCropListener iShowCoverCropListener) {
        // Only landscape bitmaps are cropped: a null, recycled, square or taller-than-wide bitmap
        // returns without calling the listener.
        try {
            if (bitmap == null || bitmap.isRecycled()) {
                return;
            }
            int widthOrg = bitmap.getWidth();
            int heightOrg = bitmap.getHeight();
            int chazhi = widthOrg - heightOrg;
            if (chazhi <= 0 ) {
                return;
            }
            // For a 1280x720 bitmap the difference is 560, so the 720x720 square starts at x =
            // 280.
            int x = chazhi / 2;
            if (x < 0) {
                return;
            }
            LogUtils.b("dev openlive cropSmallImage smallWidth : " + heightOrg + "    smallHeight : " + heightOrg + "    widthOrg : " + widthOrg + "    heightOrg : " + heightOrg);
            Bitmap afterBitmap = Bitmap.createBitmap(bitmap, x, 0, heightOrg,heightOrg);
            String smallPath = smallPrefix + "_" + path;
            // The listener gets the cropped bitmap, the prefixed name and liveType unchanged; with
            // a null listener the crop is discarded.
            if (iShowCoverCropListener != null) {
                iShowCoverCropListener.onCropped(afterBitmap,smallPath,liveType);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogManager.info(Log.ERROR, TAG, "cropSmallRectangleImage failed");
            LogManager.info(Log.ERROR, TAG, e);
        }
    }

    public interface IShowCoverCropListener {
        void onCropped(Bitmap bitmap,String path,int liveType);
    }


    /**
     * 保存图片
     */
    public void saveBitmap(String path,String fileName,int quality,IShowSaveBitmapListener iShowSaveBitmapListener) {
        // The load-and-write runnable is handed to RxJavaUtil.runOnScheduler with Schedulers.io(),
        // and the listener is called from inside that runnable.
        RxJavaUtil.runOnScheduler(Schedulers.io(), new Runnable() {
            @Override
            public void run() {
                try {
                    // An empty path returns without calling the listener at all, unlike a decode
                    // failure or an exception, which report false with an empty path.
                    if (TextUtils.isEmpty(path)) {
                        return;
                    }
                    FileInputStream fis = new FileInputStream(path);
                    Bitmap bitmap = BitmapFactory.decodeStream(fis);
                    fis.close();
                    if (bitmap == null || bitmap.isRecycled()) {
                        if (iShowSaveBitmapListener != null) {
                            iShowSaveBitmapListener.onSaved(false,"");
                        }
                        return;
                    }
                    // The file name is used as given inside the openlive directory, so saving
                    // again under the same name overwrites the earlier file.
                    File file = new File(FileUtil.getDir(App.get(),openLiveDir),fileName);
                    FileOutputStream stream = new FileOutputStream(file);
                    // quality goes straight to Bitmap.compress, which takes 0 to 100.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
                    LogUtils.b("dev saveBitmap  : " + file);
                    // The decoded bitmap is recycled right after compression; on success the
                    // listener gets the file's absolute path.
                    bitmap.recycle();
                    stream.flush();
                    stream.close();
                    if (iShowSaveBitmapListener != null) {
                        iShowSaveBitmapListener.onSaved(true,file.getAbsolutePath());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogManager.info(Log.ERROR, TAG, "saveBitmap failed");
                    LogManager.info(Log.ERROR, TAG, e);
                    if (iShowSaveBitmapListener != null) {
                        iShowSaveBitmapListener.onSaved(false,"");
                    }
                }
            }
        });
    }

    public interface IShowSaveBitmapListener {
        void onSaved(boolean success,String path);
    }


    /**
     * 裁剪16:9的图片
     */
    public Bitmap cropRectangle(Bitmap bitmap) {
        try {
            if (bitmap == null || bitmap.isRecycled()) {
                return null;
            }
            int widthOrg = bitmap.getWidth();
            int heightOrg = bitmap.getHeight();
            // Only square input is cropped, and any other shape is returned unchanged, as are the
            // zero-size cases below.
            if (widthOrg != heightOrg) {
                LogUtils.b("dev openlive cropRectangle widthOrg != heightOrg : " + widthOrg + "    height : " + heightOrg);
                return bitmap;
            }
            // For a 1080x1080 bitmap the band is 1080*9/16 = 607 rows high after integer division,
            // leaving 473 rows, so it starts at y = 236.
            int height = widthOrg * 9 / 16;
            int chazhi = heightOrg - height;
            if (chazhi <= 0 || widthOrg <= 0 || height <= 0) {
                return bitmap;
            }
            int y = chazhi / 2;
            if (y < 0) {
                return bitmap;
            }
            LogUtils.b("dev openlive cropRectangle width : " + widthOrg + "    height : " + height + "    widthOrg : " + widthOrg + "    heightOrg : " + heightOrg);
            Bitmap afterBitmap = Bitmap.createBitmap(bitmap, 0, y, widthOrg,height);
            return afterBitmap;
        } catch (Exception e) {
            e.printStackTrace();
            LogManager.info(Log.ERROR, TAG, "cropRectangle failed");
            LogManager.info(Log.ERROR, TAG, e);
            // On failure the uncropped input comes back, so to callers an error looks the same as
            // no crop.
            return bitmap;
        }
    }


    /**
     * 上传直播封面回调
     */
    public interface IShowCoverUpLoadListener {
        void onUploaded();
    }

    private String coverPath;
    private IShowCoverCropListener cropListener;

    public static void init() {

    }

}

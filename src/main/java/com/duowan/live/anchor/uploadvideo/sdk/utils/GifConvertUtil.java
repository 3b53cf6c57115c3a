/*
 * Turns a GIF or still image into a sticker on a background pool thread. It reports the sticker's
 * file path, or null on any failure, to the listener on the main thread. Each source gets its own
 * output folder under the GIF convert directory, named by the MD5 of its path, so the same path
 * always maps to the same folder.
 */
package com.duowan.live.anchor.uploadvideo.sdk.utils;

import com.duowan.auk.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.anchor.uploadvideo.sticker.Gif2Sticker;
import com.duowan.live.anchor.uploadvideo.sticker.Image2Sticker;
import com.duowan.live.one.util.ThreadPoolUtil;
import com.dallevex.live.utils.cache.MD5;
import com.dallevex.svkit.basic.entity.SvStickerEntity;

import java.io.File;

public abstract class GifConvertUtil {

    /**
     * Posts to the main handler so listeners can touch views; a null listener is checked there and
     * the result is dropped.
     */
    private static void notifyListener(final GifConvertListener listener, final String path) {
        ArkValue.gMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onConvertResult(path);
                }
            }
        });
    }

    public interface GifConvertListener {
        void onConvertResult(String stickerPath);
    }

    public static void convertGifToSticker(final String gifPath, final GifConvertListener callback) {


        ThreadPoolUtil.executorAsync(new Runnable() {
            @Override
            public void run() {
                try {

                    // The leading slash is kept, so "/sdcard/a/cat.gif" gives "/cat.gif" and then
                    // the name "/cat". A path without "/" or without "." throws here and is
                    // reported as null through the catch.
                    String fileName = gifPath.substring(gifPath.lastIndexOf("/"));
                    String name = fileName.substring(0, fileName.lastIndexOf("."));
                    // Hashes the path string, not the file content.
                    String md5 = MD5.md5(gifPath.getBytes());
                    String stickerDir = PathUtils.getGifConvertDir() + File.separator + md5;
                    // A null sticker from the converter is reported as null, just like an
                    // exception.
                    SvStickerEntity sticker = Gif2Sticker.gif2Sticker(gifPath, stickerDir, name);
                    if (sticker != null) {
                        L.info("GifConvertUtil", sticker.getFilepath());
                        notifyListener(callback, sticker.getFilepath());
                    } else {
                        notifyListener(callback, null);
                    }
                } catch (Exception e) {
                    L.error("GifConvertUtil", e.getMessage());
                    // This failure report goes through the main handler as well.
                    notifyListener(callback, null);
                }
            }
        });

    }

    /**
     * Follows the same flow as convertGifToSticker, with Image2Sticker doing the conversion.
     */
    public static void convertImageToSticker(final String imagePath, final GifConvertListener callback) {
        ThreadPoolUtil.executorAsync(new Runnable() {
            @Override
            public void run() {
                try {

                    String fileName = imagePath.substring(imagePath.lastIndexOf("/"));
                    String name = fileName.substring(0, fileName.lastIndexOf("."));
                    String md5 = MD5.md5(imagePath.getBytes());
                    String stickerDir = PathUtils.getGifConvertDir() + File.separator + md5;
                    SvStickerEntity sticker = Image2Sticker.image2Sticker(imagePath, stickerDir, name);
                    if (sticker != null) {
                        L.info("GifConvertUtil", sticker.getFilepath());
                        notifyListener(callback, sticker.getFilepath());
                    } else {
                        notifyListener(callback, null);
                    }
                } catch (Exception e) {
                    L.error("GifConvertUtil", e.getMessage());
                    notifyListener(callback, null);
                }
            }
        });

    }

}

/*
 * Static helpers for the living room. A decoded bitmap is handed to the shared bitmap pool under
 * the key "CaptureFrame", and event 1075 is then posted carrying a grey-image flag. A message's
 * inter-gift field is checked for the value 1. A background image is loaded by URL, and a
 * successful bitmap goes through the same pool-and-post step with the flag false.
 */
package com.dallevex.nimo.living_room.ui.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.duowan.monitor.utility.StringUtil;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimobase.MessageBussInfo;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;

public abstract class LivingTempUtil {
    public static final String logTag = "com.dallevex.nimo.living_room.ui.utils.LivingTempUtil";

    public static void recycleCaptureFrame(Bitmap bitmap, boolean isShowGreyImage) {
        // A null or already recycled bitmap returns here, so it is neither pooled nor announced
        // with an event.
        if (null == bitmap || bitmap.isRecycled()) {
            return;
        }
        BitmapPoolUtil bitmapPoolUtil = BitmapPoolUtil.getInstance();
        bitmapPoolUtil.putAlways("CaptureFrame", bitmap, true);
        // The event is posted only after the bitmap has been put into the pool.
        EventBusManager.postIfHasSubscriber(new EventCenter<>(1075, isShowGreyImage));
    }



    public static boolean isInterGift(MessageBussInfo messageBussInfo) {
        if (messageBussInfo == null) {
            return false;
        } else return messageBussInfo.iIsInterGift == 1;
    }

    public static void loadBackgroundImage(String url) {
        // An empty URL starts no load, so no bitmap is pooled and no event is posted.
        if (!StringUtil.isEmpty(url)){
            ImageLoadManager.getInstance().with(CommonApplication.getContext())
                    .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                    .url(url)
                    .asBitmap(new RequestConfig.BitmapListener<Bitmap>() {
                        @Override
                        public void onSuccess(Bitmap bitmap) {
                            LogUtil.debugWithTag(logTag, "SetBackgroundImg onSuccess=" + bitmap);
                            // The flag passed here is false, so a loaded background never asks for
                            // the grey image.
                            recycleCaptureFrame(bitmap,false);
                        }

                        // Failure is ignored, so no event is posted when the load fails.
                        @Override
                        public void onFail(String errorMsg, Drawable errorDrawable) {

                        }
                    });
        }
    }
}

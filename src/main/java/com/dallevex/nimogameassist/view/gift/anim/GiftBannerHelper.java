/*
 * Keeps shared state for drawing gift banners: display flags, a pending event, two digit-icon
 * bitmap caches and two GiftBannerEventManager slots that swap between the playing animation and
 * the waiting one. initIcons must run first, because it reads two resource-id arrays and sizes
 * each bitmap cache to match. getIconBitmap then decodes an icon on its first request and keeps it
 * until recycleIcons recycles and empties the cache, after which the next request decodes it
 * again. splitDigits breaks a count into its decimal digits, most significant first. getInstance
 * returns one shared instance.
 */
package com.dallevex.nimogameassist.view.gift.anim;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.udb.UserInfo;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.view.gift.PublicGiftBannerEvent;

public class GiftBannerHelper {
    public static final int MODE_PRIMARY = 1;
    public static final int MODE_SECONDARY = 2;
    private static final int DEFAULT_ICON_COUNT = 11;
    public boolean showSendCount = false;
    public boolean showComboNum = false;
    public boolean showBanner = false;
    //当前播放的动画所在的队列、待命的队列
    public GiftBannerEventManager currentManager;
    public GiftBannerEventManager spareManager;

    private Bitmap[] sendCountBitmaps = null;//送礼数量 图标
    private Bitmap[] comboBitmaps = null;//连击数 图标

    private int[] sendCountIconIds = null;
    private int[] comboIconIds = null;//连击数图标
    public PublicGiftBannerEvent pendingEvent;


    /**
     * 数字图标为分散资源，用int数组缓存其资源id
     */
    public void initIcons(Context context) {
        // getResourceIds returns null without a context, which leaves the matching bitmap cache
        // null.
        sendCountIconIds = getResourceIds(context,
                R.array.br_nm_gift_send_count_icon);

        comboIconIds = getResourceIds(context,
                R.array.br_nm_gift_combo_num_icon);

        if (null != sendCountIconIds) {
            // Each cache has the same length as its id array, so slot i holds the bitmap decoded
            // from id i.
            sendCountBitmaps = new Bitmap[sendCountIconIds.length];
        }
        if (null != comboIconIds) {
            comboBitmaps = new Bitmap[comboIconIds.length];
        }

    }


    /**
     * 是否是自己送出的礼物
     */
    public static boolean isCurrentUser(long uid) {
        UserInfo userInfo = UserMgr.getInstance().getUserInfo();
        return UserMgr.getInstance().isLoggedIn() &&
                userInfo != null && userInfo.udbUserId == uid;
    }

    /**
     * 加载某个位置的横幅数字资源
     * @param type  true送礼数量图标  false连击图标
     */
    public Bitmap getIconBitmap(Context context, int index, boolean type) {
        Bitmap resultBitmap = null;
        if (context == null) {
            return null;
        }

        Bitmap[] bitmaps = sendCountBitmaps;
        int[] ids = sendCountIconIds;
        if (!type) {//连击图标
            bitmaps = comboBitmaps;
            ids = comboIconIds;
        }
        int length = ids.length;
        if (bitmaps != null && length > index) {
            resultBitmap = bitmaps[index];
        }
        // A slot that is empty or holds a recycled bitmap is decoded again from the matching id
        // and written back. A failed decode stores null, so the next call tries again.
        if (bitmaps != null && (resultBitmap == null || resultBitmap.isRecycled())) {
            resultBitmap = decodeBitmap(context, ids[index], null);
            bitmaps[index] = resultBitmap;
        }
        return resultBitmap;
    }


    /**
     * 释放横幅数字图标
     */
    public void recycleIcons() {
        recycleBitmaps(sendCountBitmaps);
        recycleBitmaps(comboBitmaps);
    }

    /**
     * 回收横幅数字Bitmap
     */
    private void recycleBitmaps(Bitmap[] bitmaps) {
        if (bitmaps != null && bitmaps.length > 0) {
            // Each slot is recycled and then set to null, so getIconBitmap decodes a fresh bitmap
            // instead of returning a recycled one.
            for (int i = 0; i < bitmaps.length; i++) {
                Bitmap bitmap = bitmaps[i];
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                bitmaps[i] = null;
            }
        }
    }

    /**
     * 根据resourceId生成Bitmap
     */
    private static Bitmap decodeBitmap(Context context, int resId, BitmapFactory.Options opts) {
        Bitmap bitmap = null;
        try {
            // Decode exceptions are printed and swallowed, and null is returned.
            bitmap = BitmapFactory.decodeResource(context.getResources(), resId, opts);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 转化成数组，依次对应从最高位到个位的数字
     */
    public static int[] splitDigits(int number) {
        // Zero and negative numbers give null rather than an array. Example: 305 becomes [3, 0,
        // 5].
        if (number <= 0) {
            return null;
        }
        String string = String.valueOf(number);
        char[] charArray = string.toCharArray();
        int[] digitsArray = new int[string.length()];
        for (int i = 0; i < charArray.length; i++) {
            String indexChar = "" + charArray[i];
            int k = Integer.parseInt(indexChar);
            digitsArray[i] = k;
        }
        return digitsArray;
    }

    /**
     * @param arrayId  array的resourceId
     */
    private static int[] getResourceIds(Context context, int arrayId) {
        if (context == null || arrayId <= 0) {
            return null;
        }
        TypedArray typedArray = context.getResources().obtainTypedArray(arrayId);
        int length = typedArray.length();
        int[] ids = new int[typedArray.length()];
        for (int i = 0; i < length; i++) {
            // An entry that is not a resource reference yields 0 in the returned array.
            ids[i] = typedArray.getResourceId(i, 0);
        }
        typedArray.recycle();
        return ids;
    }



    //***************************************绘制动画礼物管理***********************************************

    /**
     * 当前的动画播放完毕，切换到等待队列来
     */
    public void swapManagers(boolean clearCurrent) {
        if (currentManager != null && spareManager != null) {
            // Swaps only when both slots are set; otherwise nothing changes.
            GiftBannerEventManager tempManager = spareManager;
            //交换队列
            spareManager = currentManager;
            currentManager = tempManager;
            KLog.debug("dq-gift","landGiftBannerEventManager "+currentManager.isEmpty()+",size="+currentManager.totalSize());
            // Example: with A playing and B waiting, the swap makes B current and A spare. true
            // then empties A, while false empties B, leaving the new current manager empty and A's
            // events in the spare slot.
            if (clearCurrent) {
                spareManager.clearAll();
            } else {
                currentManager.clearAll();
            }

        }
    }


    public void setPendingEvent(PublicGiftBannerEvent pendingEvent) {
        this.pendingEvent = pendingEvent;
    }

    /**
     * 静态内部类实现单例
     */
    private static class InnerHolder{
        private final static GiftBannerHelper instance = new GiftBannerHelper();
    }

    public static GiftBannerHelper getInstance(){
        return GiftBannerHelper.InnerHolder.instance;
    }


}

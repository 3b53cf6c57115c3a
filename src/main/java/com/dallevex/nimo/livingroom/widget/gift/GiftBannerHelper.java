/*
 * Caches icon bitmaps for gift send-count and combo-number images, decoded on demand from two
 * drawable id arrays in resources. loadIconResources must run first: it reads both id arrays and
 * sizes empty bitmap caches to match. getIconBitmap decodes an icon the first time its index is
 * requested, or again after recycleBitmaps has recycled it. splitDigits breaks a positive number
 * into its decimal digits. One shared instance comes from getInstance.
 */
package com.dallevex.nimo.livingroom.widget.gift;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dallevex.nimo.R;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.libcommon.udb.bean.UserInfo;

public class GiftBannerHelper {
    public boolean enabled            = false;
    public boolean comboEnabled       = false;
    public boolean sendCountEnabled   = false;

    public static final int DEFAULT_STYLE = 1;

    private Bitmap[] sendIconBitmaps = null;//发送礼物个数图标
    private Bitmap[] comboIconBitmaps = null;//连击数字图标

    private int[] sendCountResIds = null;   //发送礼物个数图标资源id
    private int[] comboNumResIds = null;       //连击数字资源id


    /**
     * Both caches start empty, and each slot lines up with the resource id at the same index; a
     * null context leaves ids and caches null.
     */
    public void loadIconResources(Context context) {
        sendCountResIds = resolveResourceIds(context, R.array.nm_gift_send_count_icon);   //发送礼物个数图标资源id
        comboNumResIds = resolveResourceIds(context, R.array.nm_gift_combo_num_icon);   //礼物连击数字资源id
        sendIconBitmaps = sendCountResIds == null ? null : new Bitmap[sendCountResIds.length];
        comboIconBitmaps = comboNumResIds == null ? null : new Bitmap[comboNumResIds.length];
    }

    //判断是不是自己
    public static boolean isCurrentUser(long uid) {
         UserInfo   userInfo = UserMgr.getInstance().getUserInfo();
        return UserMgr.getInstance().isLoggedIn() && userInfo != null && userInfo.udbUserId == uid;
    }

    public int getSendCountResId(int index) {
        // Returns -1 when ids are not loaded or the index is past the end; e.g. with 10 ids, index
        // 10 gives -1.
        if (sendCountResIds != null && sendCountResIds.length > index) {
            return sendCountResIds[index];
        }
        return -1;
    }

    public int getComboNumResId(int index) {
        if (comboNumResIds != null && comboNumResIds.length > index) {
            return comboNumResIds[index];
        }
        return -1;
    }

    /**
     * Requires loadIconResources to have run with a context, because resIds.length is read without
     * a null check. isSend true picks the send-count set, false the combo-number set.
     */
    public Bitmap getIconBitmap(Context context, int index, boolean isSend) {
        if (context == null)
            return null;

        Bitmap[] bitmaps = this.sendIconBitmaps;
        int[] resIds = sendCountResIds;

        if (!isSend) {
            bitmaps = this.comboIconBitmaps;
            resIds = this.comboNumResIds;
        }

        int length = resIds.length;
        Bitmap bitmap = null;

        if (bitmaps != null && length > index) {
            bitmap = bitmaps[index];
        }

        // Decodes only when the slot is empty or holds a recycled bitmap, then stores the result
        // so later calls reuse it; an index past the end returns null.
        if (bitmaps != null && length > index && (bitmap == null || bitmap.isRecycled())) {
            bitmap = decodeResource(context, resIds[index], null);
            bitmaps[index] = bitmap;
        }

        return bitmap;
    }

    //回收内存
    public void recycleBitmaps() {
        recycleArray(this.sendIconBitmaps);
        recycleArray(this.comboIconBitmaps);
    }

    private void recycleArray(Bitmap[] bitmaps) {
        if (bitmaps != null && bitmaps.length > 0) {
            // Slots are nulled after recycling, so getIconBitmap decodes fresh bitmaps on next use
            // instead of handing out recycled ones.
            for (int index = 0; index < bitmaps.length; index++) {
                Bitmap bitmap = bitmaps[index];
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                bitmaps[index] = null;
            }
        }
    }

    //图片资源生产Bitmap
    private static Bitmap decodeResource(Context context, int id, BitmapFactory.Options opt) {
        Bitmap bitmap = null;
        try {
            // Any exception while decoding is printed and null is returned, so callers must cope
            // with a null bitmap.
            bitmap = BitmapFactory.decodeResource(context.getResources(), id, opt);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    //将数字拆分成数组形式
    public static int[] splitDigits(int num) {
        // Zero and negative numbers give null, not an empty array or a single zero.
        if (num <= 0) {
            return null;
        }

        String numString = String.valueOf(num);
        char[] numChars = numString.toCharArray();

        int[] digits = new int[numString.length()];
        // Digits come most significant first; e.g. 305 gives {3, 0, 5}.
        for (int i = 0; i < numChars.length; i++) {
            digits[i] = Integer.parseInt("" + numChars[i]);
        }
        return digits;
    }

    private static int[] resolveResourceIds(Context context, int arrayId) {
        if (context == null || arrayId <= 0) {
            return null;
        }

        // An entry that is not a resource reference yields 0, the default passed to getResourceId.
        // The TypedArray is recycled once read, as the framework requires.
        TypedArray array = context.getResources().obtainTypedArray(arrayId);
        int count = array.length();
        int[] resIds = new int[array.length()];

        for (int index = 0; index < count; index++) {
            resIds[index] = array.getResourceId(index, 0);
        }
        array.recycle();

        return resIds;
    }






    private static class InnerHolder {
        private static final GiftBannerHelper instance = new GiftBannerHelper();
    }

    public static GiftBannerHelper getInstance() {
        return InnerHolder.instance;
    }

}

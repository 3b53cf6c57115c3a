/*
 * Shows a small floating tip for one gift above an anchor view, filling in the name, description
 * and cover image, plus either a bag item's remaining validity or the gift's price and selected
 * count. The constructor inflates the layout once and wraps it in a focusable, outside-touchable
 * PopupWindow. Each call to show() refills the same views, then either opens the popup or moves
 * the one already on screen, and logs a detail-shown event. The context passed in must be an
 * Activity, because its window's decor view is read at construction.
 */
package com.dallevex.nimo.livingroom.widget.giftdialog.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.manager.gift.GiftEffectResourceMgr;
import com.dallevex.nimo.livingroom.manager.gift.GiftSelected;
import com.dallevex.nimo.gift.bean.PackageBean;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.datastats.DataTrackerManager;
import com.calnorel.wup.nimobase.GiftItem;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.DensityUtil;
import huya.com.libcommon.utils.ResourceUtils;

import java.util.HashMap;

public class GiftTipsDialog {
    private PopupWindow popupWindow;
    private View dialogView;
    private View decorView;
    private Context context;
    private TextView nameText;
    private TextView countText;
    private TextView diamondText;
    private TextView descText;
    private ImageView coverImage;
    private ImageView unitIconImage;
    private boolean isFullScreen;
    private int businessType;
    private TextView validityText;

    /**
     * Casting the context to Activity throws ClassCastException for any other Context. The popup
     * starts at 253 by 83 dp; show() replaces the width on each call and keeps this height.
     */
    public GiftTipsDialog(Context context, int businessType, boolean isFullScreen) {
        this.context = context;
        this.businessType = businessType;
        decorView = ((Activity)context).getWindow().getDecorView();
        dialogView = LayoutInflater.from(context).inflate(R.layout.living_room_gift_tips_dialog_layout, null);
        nameText = dialogView.findViewById(R.id.tv_name);
        countText = dialogView.findViewById(R.id.tv_count);
        diamondText = dialogView.findViewById(R.id.tv_diamond);
        descText = dialogView.findViewById(R.id.tv_desc);
        validityText = dialogView.findViewById(R.id.tv_validity);
        coverImage = dialogView.findViewById(R.id.iv_cover);
        unitIconImage = dialogView.findViewById(R.id.iv_unit_icon);
        popupWindow = new PopupWindow(dialogView,
                DensityUtil.dip2px(context, 253),
                DensityUtil.dip2px(context, 83),
                true);
        // A transparent background lets the layout's own shape show through; on older Android
        // versions a PopupWindow also needs a background before outside touches dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        this.isFullScreen = isFullScreen;
    }

    /**
     * A non-null packageGift selects bag-item mode, which shows only validity; otherwise price
     * mode is used. giftItem must be non-null, and view must be laid out so that its window
     * position and height are real.
     */
    public void show(View view, GiftItem giftItem, PackageBean.DataBean.PackageGiftInfosViewsBean packageGift) {
        nameText.setText(giftItem.sGiftName);
        if (packageGift != null) {
            diamondText.setVisibility(View.GONE);
            countText.setVisibility(View.GONE);
            unitIconImage.setVisibility(View.GONE);
            validityText.setVisibility(View.VISIBLE);
            // getSubPackageGiftViews() must not return null; when the list is empty, the validity
            // text keeps whatever an earlier show() set.
            if (packageGift.getSubPackageGiftViews().size() > 0) {
                // Only the first sub-entry's remaining days are shown, passed as the single
                // argument of the formatted resource string.
                Integer days = packageGift.getSubPackageGiftViews().get(0).getLeftDay();
                String validity = String.format(ResourceUtils.getString(R.string.baggage_gift_dates), days);
                validityText.setText(validity);
            }

        } else {
            diamondText.setVisibility(View.VISIBLE);
            countText.setVisibility(View.VISIBLE);
            unitIconImage.setVisibility(View.VISIBLE);
            validityText.setVisibility(View.GONE);
            // Count comes from the current selection. A coin price takes precedence over a diamond
            // price; if both are zero, the price text and icon are hidden.
            countText.setText("*" + GiftSelected.getInstance().getSelectedCount());
            if (giftItem.iCostCoin > 0) {
                diamondText.setTextColor(ResourceUtils.getColor(R.color.color_b4b4b4));
                diamondText.setText(String.valueOf(giftItem.iCostCoin));
                unitIconImage.setImageResource(R.drawable.ic_gift_coin);
            } else if (giftItem.iCostDiamond > 0) {
                diamondText.setTextColor(ResourceUtils.getColor(R.color.color_0095ff));
                diamondText.setText(String.valueOf(giftItem.iCostDiamond));
                unitIconImage.setImageResource(R.drawable.gift_dialog_bottom_diamond);
            } else {
                diamondText.setVisibility(View.GONE);
                unitIconImage.setVisibility(View.GONE);
            }
        }
        descText.setText(giftItem.sGiftDesc);
        if (giftItem.getTGiftResource() != null) {
            // The cached effect bitmap is tried first. Setting it even when null clears the
            // previous gift's cover, and the URL is then loaded remotely only if it is non-empty.
            // When the gift has no resource object, the cover keeps its earlier image.
            Bitmap bitmap = GiftEffectResourceMgr.getInstance().getIconBitmap(giftItem.tGiftResource.sIcon);
            coverImage.setImageBitmap(bitmap);
            if (bitmap == null && !TextUtils.isEmpty(giftItem.tGiftResource.sIcon)) {
                ImageLoadManager.getInstance().with(context).url(giftItem.tGiftResource.sIcon).into(coverImage);
            }
        }
        int[] location = new int[2];
        view.getLocationInWindow(location);
        int tipWidth;
        int tipX = location[0];
        // The tip sits above the anchor: half the anchor's height above its top in fullscreen, a
        // full height above it otherwise. For example, an anchor at y 800 with height 120 gives
        // 740 or 680, before the extra 10 dp lift.
        int tipY = isFullScreen ? location[1] - view.getHeight() / 2 : location[1] - view.getHeight();
        if (Build.VERSION.SDK_INT >= 19) {
            // measure(0, 0) passes UNSPECIFIED for both axes, so the width is the layout's natural
            // content width; below API 19 the fixed 253 dp is used instead.
            dialogView.measure(0, 0);
            tipWidth = dialogView.getMeasuredWidth();
        } else {
            tipWidth = DensityUtil.dip2px(context, 253);
        }
        int screenWidth = CommonUtil.getScreenWidth(context);
        int screenPadding = DensityUtil.dip2px(context, 10);
        int offsetX = DensityUtil.dip2px(context, 10);
        // keep the tip inside the screen horizontally
        if (tipWidth > screenWidth - tipX) {
            tipX = screenWidth - screenPadding - tipWidth;
        }
        if (tipX < screenPadding) {
            tipX = screenPadding;
        }

        // The popup is lifted by an extra 10 dp, on the first show and on an update while showing;
        // height -1 keeps the current height.
        if (!popupWindow.isShowing()) {
            popupWindow.setWidth(tipWidth);
            popupWindow.showAtLocation(view, Gravity.TOP | Gravity.START,
                    tipX, tipY - offsetX);
        } else {
            popupWindow.update(tipX, tipY - offsetX, tipWidth, -1, true);
        }
        HashMap<String, String> gift_name_map = new HashMap<>();
        gift_name_map.put("gift_name", giftItem.sGiftName);
        // Business type 2 adds a show-specific event; the generic event below is sent for every
        // type.
        if (businessType == 2) {
            DataTrackerManager.getInstance().onEvent("show_giftshop_giftdetail_shown", gift_name_map);
        }
        DataTrackerManager.getInstance().onEvent("giftshop_giftdetail_shown", gift_name_map);
    }

    /**
     * Calling dismiss() when the popup is not showing does nothing.
     */
    public void dismiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

}

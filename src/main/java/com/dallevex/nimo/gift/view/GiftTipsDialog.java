/*
 * Shows a small popup above a gift cell with the gift's name, description and icon. It also shows
 * either the gift's price with the currently selected send count, or, for a backpack gift, its
 * remaining validity. The constructor inflates the layout once and builds a focusable,
 * outside-touchable popup. Each show call rebinds every view from the given item and reuses the
 * same popup, moving it with update when it is already on screen. The popup sits above the anchor,
 * is clamped to the screen width, and each show reports one or two display events with the gift
 * name.
 */
package com.dallevex.nimo.gift.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dallevex.nimo.baseapi.manager.DataReportManager;
import com.dallevex.nimo.gift.R;
import com.dallevex.nimo.gift.bean.PackageBean;
import com.dallevex.nimo.gift.manager.GiftSelected;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.GiftItem;

import huya.com.image.manager.ImageLoadManager;

import java.util.HashMap;

/**
 * Define a GiftItem view then display on the top of it's view.
 */
public class GiftTipsDialog {

    private TextView nameView;

    private TextView countView;
    private ImageView unitIconView;
    private TextView descView;

    private TextView diamondView;

    private TextView validityView;

    private ImageView coverView;

    private Context context;

    private View contentView;
    private View decorView;
    private boolean centerAnchor;

    private PopupWindow popupWindow;

    private int source;

    public GiftTipsDialog(Context context, int source, boolean centerAnchor) {
        this.context = context;
        this.source = source;
        // The context must be an Activity, or this cast throws ClassCastException.
        decorView = ((Activity) context).getWindow().getDecorView();
        contentView = LayoutInflater.from(context).inflate(R.layout.living_room_gift_tips_dialog_layout, null);
        nameView = contentView.findViewById(R.id.tv_name);
        countView = contentView.findViewById(R.id.tv_count);
        diamondView = contentView.findViewById(R.id.tv_diamond);
        descView = contentView.findViewById(R.id.tv_desc);
        validityView = contentView.findViewById(R.id.tv_validity);
        coverView = contentView.findViewById(R.id.iv_cover);
        unitIconView = contentView.findViewById(R.id.iv_unit_icon);

        // Starts at 253x83 dp; show later replaces the width with the content's measured width but
        // keeps this height.
        popupWindow = new PopupWindow(contentView, DensityUtil.dip2px(context, 253f), DensityUtil.dip2px(context, 83f), true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        this.centerAnchor = centerAnchor;
    }

    public void show(View anchor, GiftItem giftItem, PackageBean.DataBean.PackageGiftInfosViewsBean giftInfosViewsBean) {
        // Nothing is bound or shown when CommonViewUtil reports the Activity invalid.
        if (context instanceof Activity && CommonViewUtil.isActivityInvalid((Activity) context)) {
            return;
        }
        nameView.setText(giftItem.sGiftName);
        // A non-null backpack entry switches to the validity layout: price, count and unit icon
        // hidden, validity shown.
        if (null != giftInfosViewsBean) {
            diamondView.setVisibility(View.GONE);
            countView.setVisibility(View.GONE);
            unitIconView.setVisibility(View.GONE);

            validityView.setVisibility(View.VISIBLE);
            // Only the first sub-package's days left are shown; with an empty list the validity
            // view stays visible with whatever text it last held.
            if (giftInfosViewsBean.getSubPackageGiftViews().size() > 0) {

                String gift_dates = ResourceUtils.getString2(R.string.baggage_gift_dates);
                String contentDate = String.format(gift_dates, giftInfosViewsBean.getSubPackageGiftViews().get(0).getLeftDay());

                validityView.setText(contentDate);
            }
        } else {
            // The "*" count comes from the shared GiftSelected state, not from the item, so it
            // reflects the number picked elsewhere in the panel.
            countView.setText("*" + GiftSelected.getInstance().getSelectedNumber());
            diamondView.setVisibility(View.VISIBLE);
            countView.setVisibility(View.VISIBLE);
            unitIconView.setVisibility(View.VISIBLE);
            validityView.setVisibility(View.GONE);
            // A coin price wins over a diamond price. When both are 0, the price text and icon are
            // hidden.
            if (giftItem.iCostCoin > 0) {
                diamondView.setTextColor(ResourceUtils.getColor2(R.color.color_b4b4b4));
                diamondView.setText(String.valueOf(giftItem.iCostCoin));
                unitIconView.setImageResource(R.drawable.ic_gift_coin);

            } else if (giftItem.iCostDiamond > 0) {
                diamondView.setTextColor(ResourceUtils.getColor2(R.color.color_0095ff));
                diamondView.setText(String.valueOf(giftItem.iCostDiamond));
                unitIconView.setImageResource(R.drawable.gift_dialog_bottom_diamond);
            } else {
                diamondView.setVisibility(View.GONE);
                unitIconView.setVisibility(View.GONE);
            }
        }
        descView.setText(giftItem.sGiftDesc);
        // With no icon URL the cover keeps the image from the previous show, since the same view
        // is reused.
        if (giftItem.getTGiftResource() != null && !TextUtils.isEmpty(giftItem.tGiftResource.sIcon)) {
            ImageLoadManager.getInstance().with(context).url(giftItem.tGiftResource.sIcon).into(coverView);
        }


        // Window coordinates of the anchor's top-left corner; the popup is placed in the same
        // window with START|TOP gravity.
        int[] anchorLocation = new int[2];
        anchor.getLocationInWindow(anchorLocation);
        int x = anchorLocation[0];
        int y;
        if (centerAnchor) {
            // centerAnchor lifts the popup by half the anchor's height instead of the full height;
            // e.g. top 1200 and height 200 give 1100 rather than 1000, before the padding is
            // subtracted.
            y = anchorLocation[1] - anchor.getHeight() / 2;
        } else {
            y = anchorLocation[1] - anchor.getHeight();
        }
        // Measuring with two zero specs (UNSPECIFIED) yields the content's natural width, used
        // instead of the fixed 253 dp.
        contentView.measure(0, 0);
        int popWidth = contentView.getMeasuredWidth();
        int screenWidth = CommonUtil.getScreenWidth(context);
        int margin = DensityUtil.dip2px(context, 10);
        int padding = DensityUtil.dip2px(context, 10);

        // If the popup would overflow the right edge it is shifted left to end one margin short of
        // it; e.g. screen 1080, x 900, width 700 and margin 30 give 1080 - 30 - 700 = 350. The
        // next line then keeps x at least one margin from the left edge.
        x = (popWidth > (screenWidth - x)) ? (screenWidth - margin - popWidth) : x;
        x = x < margin ? margin : x; // 贴边
        if (!popupWindow.isShowing()) {
            popupWindow.setWidth(popWidth);
            popupWindow.showAtLocation(anchor, Gravity.START | Gravity.TOP, x, y - padding);
        } else {
            // A height of -1 tells PopupWindow.update to keep the current height.
            popupWindow.update(x, y - padding, popWidth, -1, true);
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("gift_name", giftItem.sGiftName);
        // Sources 2 and 3 report an extra event; the generic detail event below is sent for every
        // source.
        if (source == 2 || source == 3) {
            DataReportManager.getInstance().reportEvent("show_giftshop_giftdetail_shown", map);
        }
        DataReportManager.getInstance().reportEvent("giftshop_giftdetail_shown", map);
    }
}

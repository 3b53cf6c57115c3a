/*
 * Shows a popup card with details of one gift (name, price or package validity, description and
 * icon) just above an anchor view, and logs a "detail shown" event each time. The constructor
 * inflates the layout once and keeps a single PopupWindow, so repeated show calls refill the same
 * views and either open the popup or move the one already open. show takes its quantity from the
 * shared GiftSelected singleton, and dismiss closes the popup only when it is showing.
 */
package com.dallevex.nimo.living_room.ui.widget.giftdialog.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.calnorel.wup.nimobase.GiftItem;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.livingroom.manager.gift.GiftEffectResourceMgr;
import com.dallevex.nimo.livingroom.manager.gift.GiftSelected;
import com.dallevex.nimo.gift.bean.PackageBean;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.image.manager.ImageLoadManager;

import java.util.HashMap;

/**
 * 礼物详情Tips
 */
public class GiftTipsDialog {

    private Context context;


    private TextView nameView;
    private TextView countView;
    private TextView diamondView;
    private TextView descView;
    private TextView validityView; //礼物有效期TV

    private View contentView;
    private View decorView;
    private ImageView coverView;
    private PopupWindow popupWindow;
    private boolean fullScreen;

    private ImageView unitIconView;

    private int templateType;

    /**
     * The context is cast to Activity, so passing any other Context throws ClassCastException. The
     * popup is focusable and outside-touchable, so a touch outside it or the back key closes it
     * without a call to dismiss.
     */
    public GiftTipsDialog(Context context, int templateType, boolean isFullScreen) {
        this.context = context;
        this.templateType = templateType;
        Window window = ((Activity) context).getWindow();
        decorView = window.getDecorView();
        contentView = LayoutInflater.from(context).inflate(R.layout.living_room_gift_tips_dialog_layout, null);
        nameView = contentView.findViewById(R.id.tv_name);
        countView = contentView.findViewById(R.id.tv_count);
        diamondView = contentView.findViewById(R.id.tv_diamond);
        descView = contentView.findViewById(R.id.tv_desc);
        validityView = contentView.findViewById(R.id.tv_validity);
        coverView = contentView.findViewById(R.id.iv_cover);
        unitIconView = contentView.findViewById(R.id.iv_unit_icon);

        int width = DensityUtil.dip2px(context, 253);
        int height = DensityUtil.dip2px(context, 83);
        popupWindow = new PopupWindow(contentView, width, height, true);
        // A fully transparent ColorDrawable gives the window a background without drawing anything
        // beyond the inflated layout.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        this.fullScreen = isFullScreen;
    }

    /**
     * A non-null resView marks a package gift: it shows the validity line and hides the price,
     * count and unit icon. A null resView shows the price for the quantity chosen in GiftSelected.
     * The card is then placed and the event is tracked.
     */
    public void show(View view, GiftItem item, PackageBean.DataBean.PackageGiftInfosViewsBean resView) {
        nameView.setText(item.sGiftName);
        //若背包中礼物则显示对应有效期
        if (resView!=null) {
            diamondView.setVisibility(View.GONE);
            countView.setVisibility(View.GONE);
            unitIconView.setVisibility(View.GONE);
            validityView.setVisibility(View.VISIBLE);
            // When the sub-view list is empty the text is not set, so the validity view keeps
            // whatever the previous call left in it.
            if (resView.getSubPackageGiftViews().size()>0) {
                validityView.setText(String.format(ResourceUtils.getString(com.dallevex.nimo.R.string.baggage_gift_dates), resView.getSubPackageGiftViews().get(0).getLeftDay()));
            }
        } else {
            diamondView.setVisibility(View.VISIBLE);
            countView.setVisibility(View.VISIBLE);
            unitIconView.setVisibility(View.VISIBLE);
            validityView.setVisibility(View.GONE);
            // The count text is "*" followed by the shared selected number, so a selection of 10
            // reads "*10".
            countView.setText("*" + GiftSelected.getInstance().getSelectedNum());
            // A coin price takes precedence over a diamond price. If both are zero, the price
            // text and icon are hidden.
            if (item.iCostCoin>0) {
                diamondView.setTextColor(ResourceUtils.getColor(com.dallevex.nimo.R.color.color_b4b4b4));
                diamondView.setText(String.valueOf(item.iCostCoin));
                unitIconView.setImageResource(com.dallevex.nimo.R.drawable.ic_gift_coin);
            } else if (item.iCostDiamond>0) {
                diamondView.setTextColor(ResourceUtils.getColor(com.dallevex.nimo.R.color.color_0095ff));
                diamondView.setText(String.valueOf(item.iCostDiamond));
                unitIconView.setImageResource(com.dallevex.nimo.R.drawable.gift_dialog_bottom_diamond);
            } else {
                diamondView.setVisibility(View.GONE);
                unitIconView.setVisibility(View.GONE);
            }
        }

        descView.setText(item.sGiftDesc);
        // A cached bitmap is used only if it has not been recycled. Otherwise the icon URL is
        // loaded through ImageLoadManager. If there is no cached bitmap and the URL is empty, the
        // cover keeps the image from the previous call.
        if (item.getTGiftResource() != null) {
            Bitmap cacheBitmap = GiftEffectResourceMgr.getInstance().getCachedBitmap(item.tGiftResource.sIcon);
            if (cacheBitmap != null && !cacheBitmap.isRecycled()) {
                coverView.setImageBitmap(cacheBitmap);
            } else if (!TextUtils.isEmpty(item.tGiftResource.sIcon)) {
                ImageLoadManager.getInstance().with(context)
                        .url(item.tGiftResource.sIcon)
                        .into(coverView);
            }
        }

        int[] location = new int[2];
        view.getLocationInWindow(location);
        int x = location[0];
        int y;
        // The card's top edge is lifted above the anchor's top, by half the anchor's height in
        // full screen or by its whole height otherwise. For example, an anchor at y=1500 that is
        // 200 px tall gives y=1400 in full screen and y=1300 otherwise, and the later offset lifts
        // it further.
        if (fullScreen) {
            y = location[1] - view.getHeight() / 2;
        } else {
            y = location[1] - view.getHeight();
        }

        int width;
        if (Build.VERSION.SDK_INT >= 19) {
            // A measure spec of 0 means UNSPECIFIED with size 0, so the layout reports its natural
            // width. Below API 19 the fixed 253 value from the constructor is used instead.
            contentView.measure(0, 0);
            width = contentView.getMeasuredWidth();
        } else {
            width = DensityUtil.dip2px(context, 253);
        }
        int screenWidth = CommonUtil.getScreenWidth(context);
        int padding = DensityUtil.dip2px(context, 10);
        int offset = DensityUtil.dip2px(context, 10);

        // This clamps the card to the screen. For example, with screenWidth 1080, x 600, width 700
        // and a padding of 30 px, 700 > 480, so x becomes 1080 - 30 - 700 = 350. If the card is
        // wider than the screen, x goes negative and the next check pulls it back to the padding.
        if (width > screenWidth - x) {
            x = screenWidth - padding - width;
        }

        if (x < padding) {
            x = padding;
        }

        if (!popupWindow.isShowing()) {
            popupWindow.setWidth(width);
            popupWindow.showAtLocation(view, Gravity.START | Gravity.TOP, x, y - offset);
        } else {
            // Passing -1 as the height keeps the popup's current height while moving it and
            // resizing its width.
            popupWindow.update(x, y - offset, width, -1, true);
        }

        //数据统计
        HashMap<String, String> map = new HashMap<>();
        map.put("gift_name", item.sGiftName);
        // Template types 2 and 3 log an extra show-specific event. The general event is logged for
        // every template.
        if (templateType == 2 || templateType == 3) {
            DataTrackerManager.getInstance().onEvent("show_giftshop_giftdetail_shown", map);
        }
        DataTrackerManager.getInstance().onEvent("giftshop_giftdetail_shown", map);
    }


    public void dismiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}

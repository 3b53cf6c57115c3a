/*
 * Shows the user card's row of up to three medal and three gift thumbnails with their totals, and
 * opens the achievements web page or a per-item popup on tap. bindDialog must run before
 * updateRecords, because updateRecords, the click handlers and image loading all read the
 * UserCardDialog held in dialog. updateRecords decides which sections show, fills the thumbnails
 * and builds jumpUrl. Section taps and item popups extend jumpUrl with a _type parameter, 1 for
 * the gift tab and 2 for the medal tab. The two item popups are created on first use and reused
 * afterwards.
 */
package com.dallevex.nimo.living_room.ui.widget.usercard.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dallevex.nimo.common.utils.ImageUtil;
import com.dallevex.nimo.common.utils.JsUrlBuilder;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.usercard.extend.BaseClickDialog;
import com.dallevex.nimo.living_room.ui.widget.usercard.extend.GiftClickDialog;
import com.dallevex.nimo.living_room.ui.widget.usercard.extend.MedalClickDialog;
import com.dallevex.nimo.repository.living_room.bean.DecorationLightUpRecord;
import com.dallevex.nimo.repository.living_room.bean.GiftLightUpRecord;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.utils.Constant;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户个人信息
 * 勋章、礼物显示展示
 */
public class DetailsMedalLayout extends LinearLayout {
    public View rootView;
    public ConstraintLayout medalLayout;
    public ConstraintLayout giftLayout;
    public View lineView;
    public TextView giftCountView;
    public TextView medalCountView;
    /**
     * Kept so the popups can be created on first use.
     */
    private Context context;

    private UserCardDialog dialog;
    private List<DecorationLightUpRecord> medalRecords;
    private List<GiftLightUpRecord> giftRecords;
    /**
     * Three slots each, filled in the constructor in on-screen order; record i is drawn into slot
     * i.
     */
    private List<ImageView> medalViews = new ArrayList<>();
    private List<ImageView> giftViews = new ArrayList<>();

    /**
     * Stays empty until updateRecords finds clickedUserInfo; while it is empty, taps on either
     * section do nothing.
     */
    private String jumpUrl = "";
    private BaseClickDialog medalClickDialog;
    private BaseClickDialog giftClickDialog;

    public DetailsMedalLayout(Context context) {
        this(context, null);
    }

    public DetailsMedalLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailsMedalLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rootView = inflate(context, R.layout.layout_user_info_medal, this);
        medalLayout = rootView.findViewById(R.id.cl_medal);
        giftLayout = rootView.findViewById(R.id.cl_gift);
        lineView = rootView.findViewById(R.id.view_line);
        medalViews.add(rootView.findViewById(R.id.img_medal_1));
        medalViews.add(rootView.findViewById(R.id.img_medal_2));
        medalViews.add(rootView.findViewById(R.id.img_medal_3));
        giftViews.add(rootView.findViewById(R.id.img_gift_1));
        giftViews.add(rootView.findViewById(R.id.img_gift_2));
        giftViews.add(rootView.findViewById(R.id.img_gift_3));
        medalCountView = rootView.findViewById(R.id.tv_medal_count);
        giftCountView = rootView.findViewById(R.id.tv_gift_count);
        this.context = context;
    }

    /**
     * 绑定弹窗
     */
    public void bindDialog(UserCardDialog dialog) {
        this.dialog = dialog;
        // Listeners are attached here rather than in the constructor because the handlers need the
        // dialog.
        giftLayout.setOnClickListener(view -> onGiftLayoutClick(view));
        medalLayout.setOnClickListener(view -> onMedalLayoutClick(view));
    }

    /**
     * 点击个人礼物
     */
    private void onGiftLayoutClick(View view) {
        // Taps made before a URL is built are ignored.
        if (TextUtils.isEmpty(jumpUrl)) {
            return;
        }
        // url 后面拼接_type=1 跳转到礼物TAB
        WebBrowserActivity.start(dialog.getContext(), jumpUrl + "&_type=1", "");
        //数据埋点
        dialog.dataReport.reportGiftEntranceClick();
    }

    /**
     * 点击个人勋章
     */
    private void onMedalLayoutClick(View view) {
        if (TextUtils.isEmpty(jumpUrl)) {
            return;
        }
        // url 后面拼接_type=2 跳转到勋章TAB
        WebBrowserActivity.start(dialog.getContext(), jumpUrl + "&_type=2", "");
        //数据埋点
        dialog.dataReport.reportMedalEntranceClick();
    }

    /**
     * 更新记录，显示展示栏目，配置跳转url
     */
    public void updateRecords(List<GiftLightUpRecord> giftRecords, List<DecorationLightUpRecord> medalRecords) {
        // A null list hides the section and the divider; an empty list still shows the section,
        // just with no thumbnails.
        if (medalRecords == null) {
            medalLayout.setVisibility(GONE);
            lineView.setVisibility(GONE);
        } else {
            medalLayout.setVisibility(VISIBLE);
            this.medalRecords = medalRecords;
            showMedalRecords();
        }

        // Gifts show only when the list is non-null and the dialog reports that the clicked user
        // is an anchor.
        if (giftRecords == null || !dialog.isAnchorClicked()) {
            giftLayout.setVisibility(GONE);
            lineView.setVisibility(GONE);
        } else {
            giftLayout.setVisibility(VISIBLE);
            this.giftRecords = giftRecords;
            showGiftRecords();
        }

        // Totals come from the dialog rather than the list sizes, so they are independent of how
        // many thumbnails show; jumpUrl keeps its previous value when clickedUserInfo is null.
        giftCountView.setText(dialog.originalGiftCount + "");
        medalCountView.setText(dialog.originalDecorationCount + "");
        //跳转用户个人信息url拼接
        if (dialog.clickedUserInfo != null) {
            // _isAnchor 判断是主播还是用户
            // _uid 用户UDBID
            jumpUrl = new JsUrlBuilder().setBaseUrl(Constant.USER_ACHIEVEMENTS).appendBaseParams().appendExtraParams()
                    .appendParam("_uid", dialog.clickedUserInfo.lUDBId + "")
                    .appendParam("_isAnchor", dialog.isAnchorClicked() + "").build();
        }
    }

    /**
     * 显示主播礼物筛选后的结果
     */
    private void showGiftRecords() {
        // Record i goes to slot i, so the list is expected to hold at most three records; a zero
        // light-up time marks an unlit gift and grays its slot.
        for (int i=0; i< giftRecords.size(); i++) {
            GiftLightUpRecord giftRecord = giftRecords.get(i);
            ImageView giftView = giftViews.get(i);
            // 未点亮的置灰
            if (giftRecord.getLLightUpTime() == 0) {
                ImageUtil.applyGrayFilter(giftView);
            }
            giftView.setVisibility(VISIBLE);
            // Each slot's listener captures its own record and replaces any listener set by an
            // earlier update.
            giftView.setOnClickListener(view -> onGiftItemClick(giftRecord, view));
            ImageLoadManager.getInstance().with(dialog.getContext()).url(giftRecord.sIcon).into(giftView);
        }
    }

    /**
     * 主播礼物点击
     */
    private void onGiftItemClick(GiftLightUpRecord giftRecord, View view) {
        // Passes the gift tab URL, both ids of the clicked user and the card dialog to the reused
        // popup; this needs clickedUserInfo to be set.
        getGiftClickDialog().configure(giftRecord, jumpUrl + "&_type=1", dialog.clickedUserInfo.lNimoId, dialog.clickedUserInfo.lUDBId, dialog).show();
        //埋点数据
        dialog.dataReport.reportGiftItemClick();
    }

    /**
     * 显示个人勋章筛选后的结果
     */
    private void showMedalRecords() {
        // Same slot mapping and graying rule as the gift row, using the three medal slots.
        for (int i=0; i< medalRecords.size(); i++) {
            DecorationLightUpRecord record = medalRecords.get(i);
            ImageView medalView = medalViews.get(i);
            // 未点亮的置灰
            if (record.getLLightUpTime() == 0) {
                ImageUtil.applyGrayFilter(medalView);
            }
            medalView.setVisibility(VISIBLE);
            medalView.setOnClickListener(view -> onMedalItemClick(record, view));
            ImageLoadManager.getInstance().with(dialog.getContext()).url(record.sIcon).into(medalView);
        }
    }

    /**
     * 个人勋章点击
     */
    private void onMedalItemClick(DecorationLightUpRecord medalRecord, View view) {
        // The medal popup gets only the record and the medal tab URL.
        getMedalClickDialog().configure(medalRecord, jumpUrl + "&_type=2").show();
        dialog.dataReport.reportMedalItemClick();
    }

    /**
     * 获取勋章dialog
     */
    private BaseClickDialog getMedalClickDialog () {
        // Created on first tap and reused, so repeated taps do not build new dialogs.
        if (medalClickDialog == null) {
            medalClickDialog = new MedalClickDialog(context);
        }
        return medalClickDialog;
    }

    /**
     * 获取礼物dialog
     */
    private BaseClickDialog getGiftClickDialog () {
        if (giftClickDialog == null) {
            giftClickDialog = new GiftClickDialog(context);
        }
        return giftClickDialog;
    }
}

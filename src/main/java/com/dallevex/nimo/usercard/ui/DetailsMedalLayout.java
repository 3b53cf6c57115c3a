/*
 * Shows a user card's collection summary in three sections: badges, gift wall and entry effects.
 * Each section has up to three icon slots, and the gift and effect sections also show an
 * owned/available count. attachDialog must run first, because it stores the card dialog whose
 * context, user info, counts and reporter the bind and click methods read, and it wires the
 * section taps. bindGiftWall builds the three web URLs, and until it has run with user info
 * present, section taps do nothing. Unlit items are drawn in grayscale, a tap on a badge or gift
 * icon opens a detail dialog, and a tap on a section opens its web page.
 */
package com.dallevex.nimo.usercard.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dallevex.nimo.common.utils.ImageUtil;
import com.dallevex.nimo.common.utils.JsUrlBuilder;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.widget.usercard.extend.GiftClickDialog;
import com.dallevex.nimo.common.widget.usercard.extend.MedalClickDialog;
import com.calnorel.wup.badgewallservant.BadgeInfoEntry;
import com.calnorel.wup.badgewallservant.BadgeWallTitle;
import com.calnorel.wup.badgewallservant.GetBadgeWallEntryRsp;
import com.calnorel.wup.badgewallservantstruct.BadgeWallTitleId;
import com.dallevex.nimo.repository.living_room.bean.GiftLightUpRecord;
import com.calnorel.wup.userinfocard.EnterEffectWallItem;
import com.calnorel.wup.userinfocard.EnterEffectWallOverview;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.R;
import huya.com.libcommon.utils.Constant;

import java.util.ArrayList;
import java.util.List;

public class DetailsMedalLayout extends LinearLayout {
    public View rootView;
    public ConstraintLayout badgeSection;
    public ConstraintLayout giftSection;
    public ConstraintLayout effectSection;
    public ImageView titleBadgeIcon;
    public TextView giftCountText;
    public TextView giftTotalText;
    public TextView effectCountText;
    public TextView effectTotalText;

    /**
     * Each slot list holds the three icon views looked up in the constructor, in order. Binding
     * fills slots by index and stops at the list size, so no section shows more than three items.
     */
    private List badgeIconViews = new ArrayList<>();
    private List giftIconViews = new ArrayList<>();
    private List effectIconViews = new ArrayList<>();
    /**
     * Cleared and refilled on each bindBadgeWall call that gets a response.
     */
    private List badgeEntries = new ArrayList<>();
    /**
     * Holds the list passed to bindGiftWall and stays null until that method accepts a list.
     */
    private List giftRecords;
    /**
     * Empty until bindGiftWall builds them, and the open* handlers return early on an empty URL.
     */
    private String achievementsUrl = "";
    private String giftWallUrl = "";
    private String garageUrl = "";

    private UserCardDialog userCardDialog;
    private Context context;

    public DetailsMedalLayout(Context context) {
        this(context, null);
    }

    public DetailsMedalLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailsMedalLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        rootView = View.inflate(context, R.layout.view_detail_medal, this);

        badgeSection = rootView.findViewById(R.id.badge_section);
        giftSection = rootView.findViewById(R.id.gift_section);
        effectSection = rootView.findViewById(R.id.effect_section);


        badgeIconViews.add((ImageView) rootView.findViewById(R.id.iv_badge_icon1));
        badgeIconViews.add((ImageView) rootView.findViewById(R.id.iv_badge_icon2));
        badgeIconViews.add((ImageView) rootView.findViewById(R.id.iv_badge_icon3));
        giftIconViews.add((ImageView) rootView.findViewById(R.id.iv_gift_icon1));
        giftIconViews.add((ImageView) rootView.findViewById(R.id.iv_gift_icon2));
        giftIconViews.add((ImageView) rootView.findViewById(R.id.iv_gift_icon3));
        effectIconViews.add((ImageView) rootView.findViewById(R.id.iv_effect_icon1));
        effectIconViews.add((ImageView) rootView.findViewById(R.id.iv_effect_icon2));
        effectIconViews.add((ImageView) rootView.findViewById(R.id.iv_effect_icon3));

        titleBadgeIcon = rootView.findViewById(R.id.iv_title_badge_icon);

        giftCountText = rootView.findViewById(R.id.tv_gift_count);
        giftTotalText = rootView.findViewById(R.id.tv_gift_total);

        effectCountText = rootView.findViewById(R.id.tv_effect_count);
        effectTotalText = rootView.findViewById(R.id.tv_effect_total);
        // Used for the detail dialogs and the garage page; the other two section handlers start
        // the browser from the card dialog's context.
        this.context = context;
    }

    /**
     * Opens the gift wall in the in-app browser and reports the entrance tap. Before the URL
     * exists, it does nothing.
     */
    private void openGiftWall(View view) {
        if (TextUtils.isEmpty(this.giftWallUrl)) {
            return;
        }
        WebBrowserActivity.start(this.userCardDialog.getContext(), this.giftWallUrl, "");
        userCardDialog.dataReport.reportGiftEntranceClick();
    }

    private void openAchievements(View view) {
        if (TextUtils.isEmpty(this.achievementsUrl)) {
            return;
        }
        WebBrowserActivity.start(this.userCardDialog.getContext(), this.achievementsUrl, "");
        userCardDialog.dataReport.reportMedalEntranceClick();
    }

    /**
     * The garage tap is reported with the clicked user's lUDBId only when user info is present.
     */
    private void openGarage(View view) {
        if (TextUtils.isEmpty(garageUrl)) {
            return;
        }
        WebBrowserActivity.start(context, garageUrl, "");
        if (userCardDialog.clickedUserInfo != null) {
            userCardDialog.dataReport.reportCarLiveRoomClick(userCardDialog.clickedUserInfo.lUDBId);
        }
    }

    /**
     * Opens a gift detail dialog with the record, the gift wall URL, both ids of the clicked user
     * and the card dialog, then reports the icon tap.
     */
    private void onGiftClick(GiftLightUpRecord giftLightUpRecord, View view) {
        new GiftClickDialog(context)
                .bindArgs(
                        giftLightUpRecord,
                        this.giftWallUrl,
                        this.userCardDialog.clickedUserInfo.lNimoId,
                        this.userCardDialog.clickedUserInfo.lUDBId,
                        userCardDialog
                ).show();
        userCardDialog.dataReport.reportGiftIconClick();
    }

    /**
     * Does nothing when no card dialog is attached or the dialog has no user info. Otherwise it
     * shows the badge detail dialog with the achievements URL as it stands at tap time.
     */
    private void onBadgeClick(BadgeInfoEntry badgeInfoEntry, View view) {
        UserCardDialog dialog = this.userCardDialog;
        if (dialog != null && dialog.clickedUserInfo != null) {
            new MedalClickDialog(context)
                    .bindArgs(badgeInfoEntry,
                            this.achievementsUrl,
                            false,
                            this.userCardDialog.clickedUserInfo.lUDBId
                    ).show();

            userCardDialog.dataReport.reportMedalIconClick();
        }
    }

    /**
     * Fills min(records, 3) gift slots. Five records fill slots 0–2 and stop, while two records
     * fill slots 0–1 and leave slot 2 as it was. A record with a light-up time of 0 is grayscaled
     * before its icon loads.
     */
    private void bindGifts() {
        for (int i = 0; i < this.giftRecords.size(); i++) {
            if (i >= this.giftIconViews.size()) {
                break;
            }
            GiftLightUpRecord giftLightUpRecord = (GiftLightUpRecord) this.giftRecords.get(i);
            ImageView imageView = (ImageView) this.giftIconViews.get(i);
            if (giftLightUpRecord.lLightUpTime == 0) {
                ImageUtil.setGrayscale(imageView);
            }

            imageView.setVisibility(VISIBLE);
            // The lambda captures this iteration's record, so each slot opens its own gift.
            imageView.setOnClickListener(v -> onGiftClick(giftLightUpRecord, v));
            ImageLoadManager.getInstance()
                    .with(this.userCardDialog.getContext())
                    .url(giftLightUpRecord.sIcon)
                    .into(imageView);
        }
    }

    /**
     * Fills the badge slots the same way bindGifts fills the gift slots, and a tap opens the badge
     * detail dialog.
     */
    private void bindBadges() {
        for (int i = 0; i < badgeEntries.size(); i++) {
            if (i >= badgeIconViews.size()) {
                break;
            }
            BadgeInfoEntry badgeInfoEntry = (BadgeInfoEntry) badgeEntries.get(i);
            ImageView imageView = (ImageView) badgeIconViews.get(i);
            if (badgeInfoEntry.lLightUpTime == 0) {
                ImageUtil.setGrayscale(imageView);
            }

            imageView.setVisibility(VISIBLE);
            imageView.setOnClickListener(v -> onBadgeClick(badgeInfoEntry, v));
            ImageLoadManager.getInstance()
                    .with(userCardDialog.getContext())
                    .url(badgeInfoEntry.sIcon)
                    .into(imageView);
        }
    }

    /**
     * Call this before every bind method except bindEffects, which uses only this view's own
     * context.
     */
    public void attachDialog(UserCardDialog userCardDialog) {
        this.userCardDialog = userCardDialog;
        giftSection.setOnClickListener(v -> openGiftWall(v));
        badgeSection.setOnClickListener(v -> openAchievements(v));
        effectSection.setOnClickListener(v -> openGarage(v));
    }

    /**
     * The gift slots are shown only for an anchor with a non-null list; otherwise the section is
     * hidden. The counts are written in both cases.
     */
    public void bindGiftWall(List list) {
        if (list == null || !this.userCardDialog.isAnchor()) {
            this.giftSection.setVisibility(GONE);
        } else {
            this.giftSection.setVisibility(VISIBLE);
            this.giftRecords = list;
            bindGifts();
        }

        giftCountText.setText("" + userCardDialog.giftCount);
        giftTotalText.setText("/" + userCardDialog.availableGiftCount);
        // With zero gifts the background keeps its current resource. Otherwise a complete set
        // picks the finished drawable: 5 of 5 gives the finish background and 3 of 5 the
        // collecting one.
        if (userCardDialog.giftCount > 0) {
            giftSection.setBackgroundResource(userCardDialog.giftCount == userCardDialog.availableGiftCount
                    ? R.drawable.bg_user_card_gift_wall_collect_finish
                    : R.drawable.bg_user_card_gift_wall_collect
            );
        }

        // The URLs are rebuilt on each call from the clicked user. Without user info they keep
        // their previous values, which are empty on the first call. The achievements URL also says
        // whether the user is an anchor, and the garage URL puts lNimoId in the path and hides the
        // native title bar.
        if (userCardDialog.clickedUserInfo != null) {
            this.giftWallUrl = new JsUrlBuilder()
                    .startUrl(Constant.GIFT_WALL_URL)
                    .append("_uid", String.valueOf(userCardDialog.clickedUserInfo.lUDBId))
                    .append("from_", "live_usercard")
                    .build();
            this.achievementsUrl = new JsUrlBuilder()
                    .startUrl(Constant.USER_CARD_ACHIEVEMENTS)
                    .append("_uid", String.valueOf(userCardDialog.clickedUserInfo.lUDBId))
                    .append("_isAnchor", "" + userCardDialog.isAnchor())
                    .append("from_", "live_usercard")
                    .build();
            this.garageUrl = new JsUrlBuilder()
                    .startUrl(Constant.GARAGE_PAGE_URL + "/" + userCardDialog.clickedUserInfo.lNimoId)
                    .append("hideNativeTitleBar", "1")
                    .build();
        }
    }

    /**
     * An absent or empty item list clears both counts and hides the section. Otherwise up to three
     * items fill the effect slots, and items with status 0 are grayscaled. The effect icons get no
     * tap handler of their own.
     */
    public void bindEffects(EnterEffectWallOverview enterEffectWallOverview) {
        if (enterEffectWallOverview.vItems == null || enterEffectWallOverview.vItems.size() <= 0) {
            effectCountText.setText("");
            effectTotalText.setText("");
            effectSection.setVisibility(GONE);
        } else {
            for (int i = 0; i < enterEffectWallOverview.vItems.size(); i++) {
                if (i >= effectIconViews.size()) {
                    break;
                }
                EnterEffectWallItem enterEffectWallItem = enterEffectWallOverview.vItems.get(i);
                ImageView imageView = (ImageView) effectIconViews.get(i);
                if (enterEffectWallItem.iStatus == 0) {
                    ImageUtil.setGrayscale(imageView);
                }

                imageView.setVisibility(VISIBLE);
                ImageLoadManager.getInstance()
                        .with(getContext())
                        .url(enterEffectWallItem.sEffectIcon)
                        .into(imageView);
            }

            effectCountText.setText("" + enterEffectWallOverview.iTotalCount);
            effectTotalText.setText("/" + enterEffectWallOverview.iAvailableTotalCount);

            effectSection.setVisibility(VISIBLE);
        }
    }

    /**
     * A null response hides the badge section; otherwise the entries are replaced, and a null
     * badge list also hides the section. When a title is present, its id picks one of five medal
     * drawables, and any other id gets the default drawable.
     */
    public void bindBadgeWall(GetBadgeWallEntryRsp rsp) {
        if (rsp == null) {
            badgeSection.setVisibility(GONE);
        } else {
            badgeEntries.clear();
            if (rsp.vBadgeInfo != null) {
                badgeSection.setVisibility(VISIBLE);
                badgeEntries.addAll(rsp.vBadgeInfo);
                bindBadges();
                BadgeWallTitle tTitle = rsp.tTitle;
                if (tTitle != null && this.titleBadgeIcon != null) {
                    if (tTitle.iTitleId == BadgeWallTitleId.TITLE_1.getValue()) {
                        titleBadgeIcon.setBackground(getContext().getResources().getDrawable(R.drawable.medal_icon_1));
                    } else if (rsp.tTitle.iTitleId == BadgeWallTitleId.TITLE_2.getValue()) {
                        titleBadgeIcon.setBackground(getContext().getResources().getDrawable(R.drawable.medal_icon_2));
                    } else if (rsp.tTitle.iTitleId == BadgeWallTitleId.TITLE_3.getValue()) {
                        titleBadgeIcon.setBackground(getContext().getResources().getDrawable(R.drawable.medal_icon_3));
                    } else if (rsp.tTitle.iTitleId == BadgeWallTitleId.TITLE_4.getValue()) {
                        titleBadgeIcon.setBackground(getContext().getResources().getDrawable(R.drawable.medal_icon_4));
                    } else if (rsp.tTitle.iTitleId == BadgeWallTitleId.TITLE_5.getValue()) {
                        titleBadgeIcon.setBackground(getContext().getResources().getDrawable(R.drawable.medal_icon_5));
                    } else {
                        titleBadgeIcon.setBackground(getContext().getResources().getDrawable(R.drawable.medal_default_text));
                    }
                }
            } else {
                badgeSection.setVisibility(GONE);
            }
        }
    }
}

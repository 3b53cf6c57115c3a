/*
 * A profile-page strip with three sections (medals, gift wall and garage), each showing up to
 * three icon ImageViews plus lit and total counts, filled from server responses. updateGiftWall
 * stores the UserGiftBean, decides gift-section visibility from the anchor flag and builds the
 * three web URLs. The section tap handlers open those URLs, so taps do nothing until that call has
 * run with click user info. updateMedals and updateGarage fill their sections independently of the
 * bean. bindClickListeners must be called once after construction to wire the section taps, while
 * the gift and medal icons get their own taps that open detail dialogs.
 */
package com.dallevex.nimo.mine.ui.personal.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.dallevex.nimo.common.utils.ImageUtil;
import com.dallevex.nimo.common.utils.PersonalJsUrlBuilder;
import com.dallevex.nimo.common.widget.usercard.extend.BaseClickDialog;
import com.dallevex.nimo.impl.FeatureManager;
import com.dallevex.nimo.mine.ui.personal.bean.UserGiftBean;
import com.dallevex.nimo.mine.ui.personal.fragment.PersonalGiftClickDialog;
import com.dallevex.nimo.mine.ui.personal.fragment.PersonalMedalClickDialog;
import com.dallevex.nimo.personal.util.PersonalDataReport;
import com.dallevex.nimo.personal_impl.R;
import com.dallevex.nimo.repository.api.PersonalHostUrl;
import com.dallevex.nimo.view.IPersonal;
import com.calnorel.wup.badgewallservant.BadgeInfoEntry;
import com.calnorel.wup.badgewallservant.BadgeWallTitle;
import com.calnorel.wup.badgewallservant.GetBadgeWallEntryRsp;
import com.calnorel.wup.badgewallservantstruct.BadgeWallTitleId;
import com.dallevex.nimo.repository.living_room.bean.GiftLightUpRecord;
import com.calnorel.wup.userinfocard.EnterEffectWallItem;
import com.calnorel.wup.userinfocard.EnterEffectWallOverview;

import huya.com.image.manager.ImageLoadManager;

import java.util.ArrayList;
import java.util.List;

public class PersonalDetailsMedalLayout extends LinearLayout {
    public View rootView;
    public ConstraintLayout medalLayout;
    public ConstraintLayout giftLayout;
    public ConstraintLayout garageLayout;

    /**
     * Each of these three lists is filled in the constructor with exactly three ImageViews, in
     * layout order, so data item i is drawn into view i.
     */
    private List medalViews = new ArrayList();
    private List giftViews = new ArrayList();
    private List garageViews = new ArrayList();
    /**
     * Reused across updateMedals calls; it is cleared and refilled on each one.
     */
    private List badgeInfos = new ArrayList();
    /**
     * Stays null until updateGiftWall receives a non-null list for an anchor; bindGiftIcons relies
     * on it being set by then.
     */
    private List lightUpRecords;

    public ImageView medalIcon;
    public TextView giftLightCount;
    public TextView giftTotalCount;

    public TextView garageLightCount;
    public TextView garageTotalCount;

    /**
     * All three URLs start empty, and an empty URL turns the matching goto method into a no-op.
     */
    private String achievementsUrl = "";
    private String giftWallUrl = "";
    private String garageUrl = "";

    private UserGiftBean userGiftBean;
    /**
     * Each holds the last dialog created; every icon tap builds a fresh one.
     */
    private BaseClickDialog giftDialog;
    private BaseClickDialog medalDialog;

    /**
     * Set by the constructor and replaced by bindClickListeners; dialogs and web navigation use
     * this rather than getContext().
     */
    private Context context;
    private IPersonal personalFeature = null;
    private Fragment fragment;

    /**
     * The fragment must already have a context, because the constructor chain inflates the layout
     * with it. The fragment itself is kept only for the gift dialog.
     */
    public PersonalDetailsMedalLayout(Fragment fragment) {
        this(fragment.getContext(), null);
        this.fragment = fragment;
        personalFeature = FeatureManager.getFeature(IPersonal.class);
    }

    private BaseClickDialog getGiftClickDialog() {
        return giftDialog = new PersonalGiftClickDialog(context, true, com.dallevex.nimo.component.commons.ui.R.style.DialogPersonalStyle);
    }

    private BaseClickDialog getMedalClickDialog() {
        return medalDialog = new PersonalMedalClickDialog(context, true, com.dallevex.nimo.component.commons.ui.R.style.DialogPersonalStyle);
    }

    /**
     * The check blocks navigation and the entrance report before updateGiftWall has built the URL.
     */
    private void gotoGiftWall(View view) {
        if (TextUtils.isEmpty(giftWallUrl)) {
            return;
        }
        personalFeature.gotoWebActivity(context, giftWallUrl, "");
        PersonalDataReport.Companion.reportGiftEntrance();
    }

    /**
     * Navigation happens whenever the URL exists, but the report needs click user info for its UDB
     * id.
     */
    private void gotoAchievements(View view) {
        if (TextUtils.isEmpty(achievementsUrl)) {
            return;
        }
        personalFeature.gotoWebActivity(context, achievementsUrl, "");
        if (userGiftBean != null && userGiftBean.getClickUserInfo() != null) {
            PersonalDataReport.Companion.reportMedalEntrance(userGiftBean.getClickUserInfo().lUDBId);
        }
    }

    private void gotoGarage(View view) {
        if (TextUtils.isEmpty(garageUrl)) {
            return;
        }
        personalFeature.gotoWebActivity(context, garageUrl, "");
        if (userGiftBean != null && userGiftBean.getClickUserInfo() != null) {
            PersonalDataReport.Companion.reportCarEntrance(userGiftBean.getClickUserInfo().lUDBId);
        }
    }

    /**
     * Both ids passed to the dialog come from click user info, so with no bean or no info the tap
     * shows nothing.
     */
    private void showGiftDialog(GiftLightUpRecord record, View view) {
        if (userGiftBean != null && userGiftBean.getClickUserInfo() != null)
            getGiftClickDialog().bindArgs(record, giftWallUrl, userGiftBean.getClickUserInfo().lNimoId, userGiftBean.getClickUserInfo().lUDBId, fragment, true).show();
    }

    private void showMedalDialog(BadgeInfoEntry entry, View view) {
        if (userGiftBean != null && userGiftBean.getClickUserInfo() != null) {
            BaseClickDialog dialog = getMedalClickDialog();
            dialog.bindArgs(entry, achievementsUrl, true, userGiftBean.getClickUserInfo().lUDBId).show();
        }

    }

    /**
     * Binds min(records, views) icons. For example, 5 records fill all 3 views, while 1 record
     * touches only the first and leaves the other two as they were.
     */
    private void bindGiftIcons() {
        for (int i = 0; i < lightUpRecords.size() && i < giftViews.size(); i++) {
            GiftLightUpRecord entry = (GiftLightUpRecord)lightUpRecords.get(i);
            ImageView imageView = (ImageView)giftViews.get(i);

            // A light-up time of 0 means not yet lit, so the icon is grayed. The filter is cleared
            // otherwise because the same views are rebound on later updates and may still carry an
            // earlier gray filter.
            if (entry.lLightUpTime == 0) {
                ImageUtil.setGrayscale(imageView);
            } else {
                imageView.clearColorFilter();
            }
            imageView.setVisibility(View.VISIBLE);
            imageView.setOnClickListener(view1 -> showGiftDialog(entry, view1));
            ImageLoadManager.getInstance().with(getContext()).url(entry.sIcon).into(imageView);
        }
    }

    private void bindMedalIcons() {
        for (int i = 0; i < badgeInfos.size() && i < medalViews.size(); i++) {
            BadgeInfoEntry entry = (BadgeInfoEntry)badgeInfos.get(i);
            ImageView imageView = (ImageView)medalViews.get(i);

            if (entry.lLightUpTime == 0) {
                ImageUtil.setGrayscale(imageView);
            } else {
                imageView.clearColorFilter();
            }
            imageView.setVisibility(View.VISIBLE);
            imageView.setOnClickListener(view1 -> showMedalDialog(entry, view1));
            ImageLoadManager.getInstance().with(getContext()).url(entry.sIcon).into(imageView);
        }
        // Hides views with no badge behind them. For example, 1 badge leaves views 1 and 2 GONE.
        for (int i = badgeInfos.size(); i < medalViews.size(); i++) {
            ((ImageView)medalViews.get(i)).setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the stored context, which later dialogs and web pages then use.
     */
    public void bindClickListeners(Context context) {
        this.context = context;
        giftLayout.setOnClickListener(view -> gotoGiftWall(view));
        medalLayout.setOnClickListener(view -> gotoAchievements(view));
        garageLayout.setOnClickListener(view -> gotoGarage(view));
    }

    /**
     * False when the bean or its click user info is missing; only iIsAnchor == 1 counts as an
     * anchor.
     */
    public boolean isAnchor() {
        return null != userGiftBean && null != userGiftBean.getClickUserInfo() && userGiftBean.getClickUserInfo().iIsAnchor == 1;
    }

    public void updateGiftWall(UserGiftBean userGiftBean, List lightUpRecords) {
        this.userGiftBean = userGiftBean;

        // isAnchor reads the bean assigned just above, so that assignment must come first.
        // Non-anchors and null lists hide the section without touching lightUpRecords.
        if (null == lightUpRecords || !isAnchor()) {
            giftLayout.setVisibility(GONE);
        } else {
            giftLayout.setVisibility(VISIBLE);
            this.lightUpRecords = lightUpRecords;
            bindGiftIcons();
        }
       // The counts are written even when the section is hidden. The background changes only for a
       // positive lit count: 3 of 3 gives the finished drawable, 2 of 3 gives the collecting one,
       // and 0 keeps whatever background was there.
       if (null != userGiftBean) {
            giftLightCount.setText(userGiftBean.getLightGiftCount() + "");
            giftTotalCount.setText("/" + userGiftBean.getAvailableTotalGiftCount());
            if (userGiftBean.getLightGiftCount() > 0) {
                giftLayout.setBackgroundResource(userGiftBean.getLightGiftCount() == userGiftBean.getAvailableTotalGiftCount() ? R.drawable.bg_user_card_gift_wall_collect_finish : R.drawable.bg_user_card_gift_wall_collect);
            }

        } else {
            giftLightCount.setText("");
            giftTotalCount.setText("");
        }

        // Without click user info the URLs keep their previous values, which are empty on the
        // first call.
        if (null != userGiftBean && null != userGiftBean.getClickUserInfo()) {
            giftWallUrl = new PersonalJsUrlBuilder()
                    .start(PersonalHostUrl.GIFT_WALL_URL.getServerUrl())
                    .appendParam("_uid",String.valueOf(userGiftBean.getClickUserInfo().lUDBId))
                    .appendParam("from_","personal")
                    .build();

            achievementsUrl = new PersonalJsUrlBuilder()
                    .start(PersonalHostUrl.USER_CARD_ACHIEVEMENTS.getServerUrl())
                    .appendParam("_uid",String.valueOf(userGiftBean.getClickUserInfo().lUDBId))
                    .appendParam("_isAnchor",isAnchor()+"")
                    .appendParam("from_","personal")
                    .build();

            // The garage URL puts the nimo id in the path rather than a UDB id query parameter.
            garageUrl = new PersonalJsUrlBuilder()
                    .start(PersonalHostUrl.garagePageUrl.getServerUrl()+"/"+userGiftBean.getClickUserInfo().lNimoId)
                    .appendParam("hideNativeTitleBar","1")
                    .build();
        }
    }

    /**
     * The overview itself is dereferenced, so it must not be null. The section shows only when
     * there is at least one item. The lit count comes from iTotalCount, and these icons get no tap
     * handler.
     */
    public void updateGarage(EnterEffectWallOverview enterEffectWallOverview) {
        if (null != enterEffectWallOverview.vItems && enterEffectWallOverview.vItems.size() > 0) {
            for (int i = 0; i < enterEffectWallOverview.vItems.size() && i < garageViews.size(); i++) {
                EnterEffectWallItem entry = (EnterEffectWallItem)enterEffectWallOverview.vItems.get(i);
                ImageView imageView = (ImageView)garageViews.get(i);

                // Status 0 grays the icon, and any other status clears the filter so reused views
                // lose an earlier gray.
                if (entry.iStatus == 0) {
                    ImageUtil.setGrayscale(imageView);
                } else {
                    imageView.clearColorFilter();
                }
                imageView.setVisibility(View.VISIBLE);
                ImageLoadManager.getInstance().with(getContext()).url(entry.sEffectIcon).into(imageView);
            }
            garageLightCount.setText(enterEffectWallOverview.iTotalCount + "");
            garageTotalCount.setText("/" + enterEffectWallOverview.iAvailableTotalCount);
            garageLayout.setVisibility(VISIBLE);
        } else {
            garageLightCount.setText("");
            garageTotalCount.setText("");
            garageLayout.setVisibility(GONE);
        }
    }

    /**
     * A null response or a null vBadgeInfo hides the section. An empty list still shows it, with
     * all three icon views set to GONE.
     */
    public void updateMedals(GetBadgeWallEntryRsp entry) {
        if (null != entry) {
            // Clearing first stops badges from an earlier response from being rebound.
            badgeInfos.clear();
            if (null != entry.vBadgeInfo) {
                medalLayout.setVisibility(VISIBLE);
                badgeInfos.addAll(entry.vBadgeInfo);
                bindMedalIcons();

                BadgeWallTitle view = entry.tTitle;
                if (null != view && null != medalIcon) {
                    // Title ids 1 to 5 pick their matching drawable, and any other id falls back
                    // to the default; nothing happens when tTitle or medalIcon is null.
                    if (view.iTitleId == BadgeWallTitleId.TITLE_1.getValue()) {
                        medalIcon.setBackground(getContext().getResources().getDrawable(R.drawable.medal_icon_1));
                    } else if (entry.tTitle.iTitleId == BadgeWallTitleId.TITLE_2.getValue()) {
                        medalIcon.setBackground(getContext().getResources().getDrawable(R.drawable.medal_icon_2));
                    } else if (entry.tTitle.iTitleId == BadgeWallTitleId.TITLE_3.getValue()) {
                        medalIcon.setBackground(getContext().getResources().getDrawable(R.drawable.medal_icon_3));
                    } else if (entry.tTitle.iTitleId == BadgeWallTitleId.TITLE_4.getValue()) {
                        medalIcon.setBackground(getContext().getResources().getDrawable(R.drawable.medal_icon_4));
                    } else if (entry.tTitle.iTitleId == BadgeWallTitleId.TITLE_5.getValue()) {
                        medalIcon.setBackground(getContext().getResources().getDrawable(R.drawable.medal_icon_5));
                    } else {
                        medalIcon.setBackground(getContext().getResources().getDrawable(R.drawable.medal_default_text));
                    }
                }
            } else {
                medalLayout.setVisibility(GONE);
            }
        } else {
            medalLayout.setVisibility(GONE);
        }
    }

    /**
     * Only swaps the bean. It changes isAnchor and what icon taps and reports use, but rebuilds
     * neither URLs nor counts.
     */
    public void setUserGiftBean(UserGiftBean userGiftBean) {
        this.userGiftBean = userGiftBean;
    }

    public PersonalDetailsMedalLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        personalFeature = FeatureManager.getFeature(IPersonal.class);
    }

    /**
     * inflate attaches the layout to this view. Views are collected in layout order, which defines
     * the index mapping used by the bind methods.
     */
    public PersonalDetailsMedalLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.rootView = View.inflate(context, R.layout.layout_personal_user_info_medal, this);

        medalLayout = rootView.findViewById(R.id.cl_medal);
        giftLayout = rootView.findViewById(R.id.cl_gift);
        garageLayout = rootView.findViewById(R.id.cl_garage);

        medalViews.add(rootView.findViewById(R.id.img_medal_1));
        medalViews.add(rootView.findViewById(R.id.img_medal_2));
        medalViews.add(rootView.findViewById(R.id.img_medal_3));
        giftViews.add(rootView.findViewById(R.id.img_gift_1));
        giftViews.add(rootView.findViewById(R.id.img_gift_2));
        giftViews.add(rootView.findViewById(R.id.img_gift_3));
        garageViews.add(rootView.findViewById(R.id.img_garage_1));
        garageViews.add(rootView.findViewById(R.id.img_garage_2));
        garageViews.add(rootView.findViewById(R.id.img_garage_3));

        medalIcon = rootView.findViewById(R.id.tv_medal_icon);
        giftLightCount = rootView.findViewById(R.id.tv_gift_light_count);
        giftTotalCount = rootView.findViewById(R.id.tv_gift_total_count);

        garageLightCount = rootView.findViewById(R.id.tv_garage_light_count);
        garageTotalCount = rootView.findViewById(R.id.tv_garage_total_count);

        this.context = context;
    }
}

/*
 * Shows the card for a badge: icon, name, light-up date or a not-lit note, and an action chosen by
 * how the badge is obtained. Callers pass the badge entry, jump URL, an optional detail-mode flag
 * and an optional user badge id to bindArgs before the base dialog resets and binds views. Each
 * action opens the jump URL as a web page, closes the dialog and reports a click event. Two of
 * those actions attach the user badge id to the report. Detail mode decides whether the root
 * layout gets the bottom margin or only tap-to-close.
 */
package com.dallevex.nimo.common.widget.usercard.extend;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.nimo.baseapi.manager.DataReportManager;
import com.dallevex.nimo.common.utils.TextHelper;
import com.dallevex.nimo.impl.FeatureManager;
import com.dallevex.nimo.personal_view.R;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.view.IPersonal;
import com.calnorel.wup.badgewallservant.BadgeInfoEntry;

import huya.com.image.manager.ImageLoadManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 勋章点击逻辑
 */
public class MedalClickDialog extends BaseClickDialog {
    TextView medalDescribeView;
    TextView tipView;
    TextView clickView;
    TextView medalNameView;
    ImageView tipImage;
    ImageView medalImage;
    LinearLayout tipLayout;
    LinearLayout rootLayout;
    TextView getTimeView;
    TextView getTimeTextView;
    FrameLayout getTimeLayout;

    private BadgeInfoEntry badgeInfo; // 勋章属性
    private String jumpUrl; // 跳转的地址
    private boolean isDetailMode = false; // 是否是详情模式
    /**
     * Reported as udbid on the here clicks. It stays 0 when bindArgs gets fewer than four
     * arguments.
     */
    private long userBadgeId = 0L;
    private IPersonal personalFeature = null;

    public MedalClickDialog(Context context) {
        super(context);
        personalFeature = (IPersonal) FeatureManager.getFeature(IPersonal.class);
    }

    public MedalClickDialog(Context context, boolean isDetailMode, int theme) {
        super(context, theme);
        personalFeature = (IPersonal) FeatureManager.getFeature(IPersonal.class);
        this.isDetailMode = isDetailMode;
    }

    // 根据勋章状态，显示不一样状态信息
    private void bindBadgeStatus() {
        // iGetMethod 1 shows either the ended-event tip or the check-event button, depending on
        // iIsEnd. Values 2 and 3 show the go-to-wall tip. Any other value leaves every action
        // hidden as resetViews set them.
        if (badgeInfo.iGetMethod == 1) {
            if (badgeInfo.iIsEnd == 1) {
                // 活动已结束
                tipLayout.setVisibility(View.VISIBLE);
                tipImage.setVisibility(View.VISIBLE);
                String tipTextOrigin = ResourceUtils.getString2(R.string.usercard_eventend);
                String tipTextUnderline = ResourceUtils.getString2(R.string.usercard_here);
                // Same substitution as the gift dialog: the link word replaces %1$s and is then
                // underlined.
                String fulltext = tipTextOrigin.replace("%1$s", tipTextUnderline);
                tipView.setText(TextHelper.underlineText(fulltext, tipTextUnderline));
                tipLayout.setOnClickListener(this::onEventEndClick);
            } else {
                clickView.setVisibility(View.VISIBLE);
                clickView.setOnClickListener(this::onCheckEventClick);
            }
        } else if (badgeInfo.iGetMethod == 2 || badgeInfo.iGetMethod == 3) {
            tipLayout.setVisibility(View.VISIBLE);
            clickView.setVisibility(View.GONE);
            String wallGo1 = getContext().getResources().getString(R.string.medall_wall_go);
            String wallgo2 = getContext().getResources().getString(R.string.medall_wall_go);
            // Both strings come from the same resource, so the whole tip text is underlined.
            tipView.setText(TextHelper.underlineText(wallGo1, wallgo2));
            tipLayout.setOnClickListener(this::onGoWallClick);
        }
    }

    // Go Here Event
    private void onEventEndClick(View v) {
        // Closes before reporting. The report carries the user badge id, which is 0 when none was
        // passed.
        personalFeature.gotoWebActivity(context, jumpUrl, "");
        dismiss();
        Map<String, String> params = new HashMap<>();
        params.put("udbid", String.valueOf(userBadgeId));
        DataReportManager.getInstance().reportEvent("usr/click/here/medal", params);
    }

    // Check Event
    private void onCheckEventClick(View v) {
        personalFeature.gotoWebActivity(context, jumpUrl, "");
        DataReportManager.getInstance().reportEvent("usr/click/checkevent/medal", null);
        dismiss();
    }

    // Here Event
    private void onGoWallClick(View v) {
        // Reports under the same event name as onEventEndClick, so the report does not tell these
        // two taps apart.
        personalFeature.gotoWebActivity(context, jumpUrl, "");
        dismiss();
        Map<String, String> params = new HashMap<>();
        params.put("udbid", String.valueOf(userBadgeId));
        DataReportManager.getInstance().reportEvent("usr/click/here/medal", params);
    }

    // 根布局点击会关闭弹窗
    private void onRootClick(View v) {
        dismiss();
    }

    @Override
    protected void bindViews() {
        medalDescribeView = findViewById(R.id.tv_medal_describe);
        tipView = findViewById(R.id.tv_tip);
        clickView = findViewById(R.id.tv_click);
        medalNameView = findViewById(R.id.tv_medal_name);
        tipImage = findViewById(R.id.img_tip);
        medalImage = findViewById(R.id.img_medal);
        tipLayout = findViewById(R.id.ll_tip);
        rootLayout = findViewById(R.id.ll_root);
        getTimeView = findViewById(R.id.get_time);
        getTimeTextView = findViewById(R.id.tv_get_time);
        getTimeLayout = findViewById(R.id.fl_get_time);
    }

    @Override
    protected int getAnimationStyle() {
        return 3;
    }

    @Override
    protected void setupViews() {
        // Outside detail mode, the base helper adds the bottom margin and root-tap dismissal. In
        // detail mode, only the tap dismissal is set.
        if (!isDetailMode) {
            applyBottomMargin(rootLayout);
        } else {
            rootLayout.setOnClickListener(this::onRootClick);
        }

        // Caps the date label at 35% of screen width, e.g. 378 px on a 1080 px wide screen.
        getTimeView.setMaxWidth((int) (DensityUtil.getScreenWidth(context) * 0.35f));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_user_medal_click;
    }

    @Override
    public BaseClickDialog bindArgs(Object... args) {
        // Arguments are the badge entry, the jump URL, an optional detail-mode flag as Boolean,
        // then an optional user badge id as Long. Fewer than two entries throw, and a wrong boxed
        // type throws ClassCastException.
        badgeInfo = (BadgeInfoEntry) args[0]; // 勋章属性
        jumpUrl = (String) args[1]; // 跳转的地址
        if (args.length >= 3) {
            // A third argument overrides the detail-mode flag given to the constructor.
            isDetailMode = (boolean) args[2]; // 是否详情页面
            if (args.length >= 4) {
                userBadgeId = (long) args[3];
            }
        }
        return this;
    }

    @Override
    protected void resetViews() {
        // Hides every optional view, since bindData and bindBadgeStatus mostly only make views
        // visible.
        tipLayout.setVisibility(View.GONE);
        clickView.setVisibility(View.GONE);
        medalDescribeView.setVisibility(View.GONE);
        getTimeLayout.setVisibility(View.GONE);
    }

    @Override
    protected void bindData() {
        // The dynamic icon wins whenever it is non-empty; otherwise the static icon is loaded.
        String url = badgeInfo.sIcon;
        if (!TextUtils.isEmpty(badgeInfo.sDynamicIcon)) {
            url = badgeInfo.sDynamicIcon;
        }
        ImageLoadManager.getInstance()
                .with(context)
                .url(url)
                .into(medalImage);
        medalNameView.setText(badgeInfo.sName);
        // A light-up time of 0 means not lit. Unlike the gift dialog, no grayscale is applied
        // here. The lit branch clears any color filter and shows the formatted date.
        if (badgeInfo.lLightUpTime == 0) {
            medalDescribeView.setVisibility(View.VISIBLE);
            medalDescribeView.setText(context.getResources().getString(R.string.medall_wall_not_lit));
        } else {
            getTimeLayout.setVisibility(View.VISIBLE);
            medalImage.setColorFilter(0);
            String getTimeStr = TextHelper.formatTimestamp(badgeInfo.lLightUpTime, "dd-MM-yyyy");
            getTimeTextView.setText(getTimeStr);
        }
        // The status action is bound last, after resetViews has hidden all action views.
        bindBadgeStatus();
    }
}

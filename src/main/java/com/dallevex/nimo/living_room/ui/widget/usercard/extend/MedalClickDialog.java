/*
 * Shows a popup for one medal: its icon, its name, and either the date it was lit or a "not lit
 * up" text with a grayed icon. It also shows either a tip saying the event has ended, which opens
 * eventLink, or a button that opens the record's own link. Callers must pass the record and the
 * event link through configure before bindData runs, because bindData and both click handlers read
 * them. setupWindow hides the optional areas, and bindData only ever makes views visible.
 */
package com.dallevex.nimo.living_room.ui.widget.usercard.extend;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.nimo.common.utils.ImageUtil;
import com.dallevex.nimo.common.utils.TextHelper;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.repository.living_room.bean.DecorationLightUpRecord;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.image.manager.ImageLoadManager;

public class MedalClickDialog extends BaseClickDialog {

    @BindView(R.id.tv_medal_describe)
    TextView tvDescribe;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_click)
    TextView tvClick;
    @BindView(R.id.tv_medal_name)
    TextView tvMedalName;
    @BindView(R.id.img_tip)
    ImageView imgTip;
    @BindView(R.id.img_medal)
    ImageView imgMedal;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    @BindView(R.id.ll_root)
    LinearLayout rootLayout;
    @BindView(R.id.get_time)
    TextView getTime;
    @BindView(R.id.tv_get_time)
    TextView tvGetTime;
    @BindView(R.id.fl_get_time)
    FrameLayout flGetTime;

    /**
     * Record behind the popup; supplies the icon URLs, name, lit time, end flag and link.
     */
    private DecorationLightUpRecord lightUpRecord;
    /**
     * Page opened when the event has ended and the user taps the tip.
     */
    private String eventLink;

    public MedalClickDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_user_medal_click;
    }

    @Override
    protected void initViews() {
        setupView(rootLayout);
        // Caps the width of the get-time label at 35% of the screen width; on a 1080 px wide
        // screen that is (int) 378.0 = 378 px.
        getTime.setMaxWidth((int) (DensityUtil.getScreenWidth(context) * 0.35f));
    }

    @Override
    public BaseClickDialog configure(Object... args) {
        lightUpRecord = (DecorationLightUpRecord) args[0];
        eventLink = (String) args[1];
        return this;
    }

    @Override
    protected void setupWindow() {
        llTip.setVisibility(View.GONE);
        tvClick.setVisibility(View.GONE);
        tvDescribe.setVisibility(View.GONE);
        flGetTime.setVisibility(View.GONE);
    }

    @Override
    protected void bindData() {
        String staticUrl = lightUpRecord.sIcon;
        // Prefers the animated icon. When sDynamicIcon is null or empty, it falls back to the
        // static sIcon.
        String dynamicUrl = staticUrl;
        if (!TextUtils.isEmpty(lightUpRecord.sDynamicIcon)) {
            dynamicUrl = lightUpRecord.sDynamicIcon;
        }
        ImageLoadManager.getInstance()
                .with(context)
                .url(dynamicUrl)
                .into(imgMedal);
        tvMedalName.setText(lightUpRecord.sName);
        // A lit time of 0 means the medal was never lit: show the explanation and gray out the
        // icon. Any other value shows the formatted lit date.
        if (lightUpRecord.lLightUpTime == 0) {
            tvDescribe.setVisibility(View.VISIBLE);
            tvDescribe.setText(ResourceUtils.getString(com.dallevex.nimo.R.string.usercard_notlightup));
            ImageUtil.setGrayscale(imgMedal);
        } else {
            flGetTime.setVisibility(View.VISIBLE);
            // Replaces any earlier grayscale filter with a fully transparent tint, so the icon is
            // drawn in its loaded colors.
            imgMedal.setColorFilter(0);
            String timeText = TextHelper.formatTime(lightUpRecord.lLightUpTime, "dd-MM-yyyy");
            tvGetTime.setText(timeText);
        }

        bindEventTip();
    }

    private void bindEventTip()
    {
        // Only iIsEnd == 1 counts as ended; any other value shows the click button instead.
        if (lightUpRecord.iIsEnd == 1) {
            llTip.setVisibility(View.VISIBLE);
            imgTip.setVisibility(View.VISIBLE);
            String textTemplate = ResourceUtils.getString(com.dallevex.nimo.R.string.usercard_eventend);
            String textHighlight = ResourceUtils.getString(com.dallevex.nimo.R.string.usercard_here);
            // Fills the %1$s placeholder with the "here" word. Then the same word is highlighted
            // inside the full sentence.
            String textComplete =textTemplate.replace("%1$s",textHighlight);

            tvTip.setText(TextHelper.highlightText(textComplete, textHighlight));
            llTip.setOnClickListener(this::onHereClicked);
        } else {
            tvClick.setVisibility(View.VISIBLE);
            tvClick.setOnClickListener(this::onViewClicked);
        }
    }

    /**
     * Opens the event page, closes the popup, then logs the click.
     */
    private void onHereClicked(View view) {
        WebBrowserActivity.launch(context, eventLink, "");
        dismiss();

        // data track
        DataTrackerManager.getInstance().onEvent("usr/click/here/medal", null);
    }

    /**
     * Opens the record's own link, logs the click, then closes the popup.
     */
    private void onViewClicked(View view) {
        WebBrowserActivity.launch(context, lightUpRecord.sLink, "");

        // data track
        DataTrackerManager.getInstance().onEvent("usr/click/checkevent/medal", null);
        dismiss();
    }
}

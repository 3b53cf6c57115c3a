/*
 * Shows one of two full-screen fan-club reward dialogs, chosen by the layout type set before
 * display. Type 1 shows a newly earned badge with a link to the fan description page; any other
 * value shows a daily gift prize with a button that opens the gift package. Callers configure it
 * through the setters before the view is created. Only the business type travels in the arguments,
 * so it alone survives recreation. The prize text keeps a literal placeholder that buildPrizeText
 * either fills with the display name or covers with an image span, and click and show events are
 * tracked under live room or star show names.
 */
package com.dallevex.nimo.livingroom.widget.dialog;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.livingroom.activity.fragment.base.LivingRoomBaseDialogFragment;
import com.dallevex.nimo.living_room.ui.widget.FansBadgeView;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.utils.Constant;
import huya.com.libcommon.utils.LanguageUtil;
import huya.com.libcommon.utils.ResourceUtils;
import com.dallevex.nimo.messagebus.NiMoMessageBus;

/**
 * 获得奖励提示
 * */
public class FansRewardDialog extends LivingRoomBaseDialogFragment {
    public static final String TAG = "FansRewardDialog";
    /**
     * Optional image for the prize placeholder; when it is null, the display name is shown as text
     * instead.
     */
    private Bitmap spanBitmap;
    private int badgeLevel;
    private String badgeName;
    private int prizeCount;
    /**
     * A value of 1 selects the badge layout; every other value, including the default 0, selects
     * the daily gift layout.
     */
    private int layoutType;
    private String displayName;
    /**
     * True only when the business type argument is 1; it picks between the live room and star show
     * tracking event names.
     */
    private boolean isLiveRoom;

    public static FansRewardDialog newInstance(int businessType) {
        FansRewardDialog f = new FansRewardDialog();
        Bundle b = new Bundle();
        b.putInt("businessType", businessType);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen);
        Bundle bundle=getArguments();
        if(bundle!=null){
            // A missing businessType key reads as 0, so it counts as star show.
            isLiveRoom = bundle.getInt("businessType")==1;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = null;
        if (layoutType == 1) {
            view = LayoutInflater.from(getActivity()).inflate(R.layout.fans_get_badge_dialog, null, false);
            view.findViewById(R.id.imv_video_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismissAllowingStateLoss();
                }
            });
            FansBadgeView fansBadgeView = view.findViewById(R.id.llt_fbv);
            fansBadgeView.setBadgeInfo(badgeLevel, badgeName,1);
            view.findViewById(R.id.txt_fans_description).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The page URL joins the base constant, the app language id and a fixed page
                    // name.
                    WebBrowserActivity.launch(getContext(),Constant.FANS_GROUP_TIPS_URL+ LanguageUtil.getAppLanguageId()+"/fan-description.html","");
                    DataTrackerManager.getInstance().onEvent("usr/click/detaillink/levelup-popup",null);
                }
            });
        } else {
            view = LayoutInflater.from(getActivity()).inflate(R.layout.fans_daily_gift_dialog, null, false);
            view.findViewById(R.id.imv_video_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismissAllowingStateLoss();
                }
            });
            view.findViewById(R.id.txt_view_package).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismisses first, then posts true on the "messagebus_show_gift_package"
                    // channel for whatever subscribes to it.
                    dismissAllowingStateLoss();
                    NiMoMessageBus.getInstance()
                            .with("messagebus_show_gift_package", Boolean.class)
                            .post(true);
                    DataTrackerManager.getInstance().onEvent(isLiveRoom ? "live_fan_bag_click" : "starshow_fan_bag_click",null);
                }
            });
            // Passes the literal "%1$s" back into the first slot so it survives formatting, while
            // the prize count fills the second slot. For a template "%1$s x%2$d" and a count of 3,
            // this gives "%1$s x3".
            String firstLine = String.format(ResourceUtils.getString(R.string.everyday_prize_arrive2), "%1$s",prizeCount);
            String flagImg = "%1$s";
            SpannableStringBuilder builder = buildPrizeText(firstLine,flagImg);
            ((TextView)view.findViewById(R.id.txt_content)).setText(builder);
            // Logged each time the daily gift view is built.
            DataTrackerManager.getInstance().onEvent(isLiveRoom ? "live_fan_prize_show" : "starshow_fan_prize_show",null);
        }
        return view;
    }

    /**
     * Without a bitmap, the kept placeholder is formatted again with the display name, so "%1$s
     * x3" with the name Rose becomes "Rose x3", and a null name prints "null". With a bitmap, the
     * span covers the placeholder's characters instead.
     */
    private SpannableStringBuilder buildPrizeText(String firstLine,String flagImg) {
        if(spanBitmap == null) {
            String text=String.format(firstLine,displayName);
            SpannableStringBuilder builder= new SpannableStringBuilder(text);
            return builder;
        }
        int flagIndex=firstLine.indexOf(flagImg);
        SpannableStringBuilder builder=new SpannableStringBuilder(firstLine);
        builder.setSpan(new ImageSpan(spanBitmap, DynamicDrawableSpan.ALIGN_BASELINE),flagIndex,flagIndex+flagImg.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    @Override
    public void onStart() {
        try {
            super.onStart();
            this.setStyle(DialogFragment.STYLE_NORMAL, 0);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if(isSafeToShow(getActivity())) {
            // Closes on configuration changes when the base class check passes for the host
            // activity.
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * These setters take effect only if called before the view is created.
     */
    public void setSpanBitmap(Bitmap spanBitmap) {
        this.spanBitmap = spanBitmap;
    }

    public void setBadgeLevel(int badgeLevel) {
        this.badgeLevel = badgeLevel;
    }

    public void setBadgeName(String badgeName) {
        this.badgeName = badgeName;
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setPrizeCount(int prizeCount) {
        this.prizeCount = prizeCount;
    }
}

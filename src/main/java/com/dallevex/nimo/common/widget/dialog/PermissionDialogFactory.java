/*
 * Static builders for preconfigured permission and prompt dialogs. Each builder chains setters on
 * a new dialog and returns it unshown, for the caller to show. Texts come from string resources
 * through ResourceUtils.getString2. The permission dialogs get either a static header drawable or
 * an animation, given as an asset JSON path plus its image folder, and most also get a fixed track
 * page name. notificationTextDialog reuses notificationDialog and swaps its message, and
 * pushCoinDialog formats a coin count into a sentence and colours that part.
 */
package com.dallevex.nimo.common.widget.dialog;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.utils.ResourceUtils;

/**
 * @desc 权限封装工厂类
 */
public abstract class PermissionDialogFactory {

    /**
     * A plain text dialog with a title, a message and positive and negative labels. It is returned
     * as the base type, so callers can only use BaseCommonDialog methods on it.
     */
    public static BaseCommonDialog selfStartDialog(Activity activity) {
        return new CommonTextDialog(activity)
                .setTitleText(ResourceUtils.getString2(R.string.self_start_tilte))
                .setMessage(ResourceUtils.getString2(R.string.self_start_text))
                .setPositiveText(ResourceUtils.getString2(R.string.self_start_yes))
                .setNegativeText(ResourceUtils.getString2(R.string.self_start_no));
    }

    /*
     * 开启权限弹窗
     */
    public static CommonPermissionDialog cameraPermissionDialog(Activity activity) {

        // Uses a static header drawable rather than an animation. The track page name is fixed per
        // dialog kind.
        return new CommonPermissionDialog(activity)
                .setIconRes(R.drawable.bg_dialog_header_camera)
                .setTitleText(ResourceUtils.getString2(R.string.camera_popup_title))
                .setMessageText(ResourceUtils.getString2(R.string.camera_popup_text))
                .setDefaultButtonText(ResourceUtils.getString2(huya.com.libcommon.R.string.button_click_to_set))
                .setTrackPage("camera_pop_up");
    }


    public static CommonPermissionDialog locationPermissionDialog(Activity activity) {

        // The animation is given as a JSON asset path together with the asset folder holding its
        // images. Both paths must exist in the app's assets.
        return new CommonPermissionDialog(activity)
                .setAnimation("anim/dialog_location/data.json"
                        , "anim/dialog_location/images/")
                .setTitleText(ResourceUtils.getString2(R.string.location_popup_title))
                .setMessageText(ResourceUtils.getString2(R.string.location_popup_text))
                .setDefaultButtonText(ResourceUtils.getString2(huya.com.libcommon.R.string.button_click_to_set))
                .setTrackPage("location_pop_up");
    }


    /**
     * Same shape as the camera dialog, with the microphone header drawable, texts and track page
     * name.
     */
    public static CommonPermissionDialog microphonePermissionDialog(Activity activity) {

        return new CommonPermissionDialog(activity)
                .setIconRes(R.drawable.bg_dialog_header_mic)
                .setTitleText(ResourceUtils.getString2(R.string.microphone_popup_title))
                .setMessageText(ResourceUtils.getString2(R.string.microphone_popup_text))
                .setDefaultButtonText(ResourceUtils.getString2(huya.com.libcommon.R.string.button_click_to_set))
                .setTrackPage("microphone_pop_up");
    }

    /**
     * Starts from notificationDialog and overrides only the message text, so the title, animation
     * and buttons stay the same.
     */
    public static CommonPermissionDialog notificationTextDialog(Activity activity) {
        return notificationDialog(activity).setMessageText(ResourceUtils.getString2(R.string.notification_popup_text_2));
    }

    /**
     * Coin dialog with the icon hidden and a literal OK label instead of a string resource.
     */
    public static NotificationCoinDialog notificationCoinDialog(Activity activity) {
        return new NotificationCoinDialog(activity)
                .setTitleText(ResourceUtils.getString2(R.string.push_permission_18))
                .setCoinText("OK")
                .setIconHidden(true);
    }

    /**
     * @desc: 打开推送送金币
     */
    public static NotificationCoinDialog pushCoinDialog(Activity activity, int coinNums) {
        // Formatting happens in two steps: the count goes into the coin phrase, then that phrase
        // goes into the full sentence. For example, with coinNums 50, coinStr is the
        // push_permission_20 text with 50 substituted, and textStr embeds that whole phrase.
        String coinStr = String.format(activity.getResources().getString(R.string.push_permission_20), String.valueOf(coinNums));
        String textStr = String.format(activity.getResources().getString(R.string.push_permission_19), coinStr);
        int color = activity.getResources().getColor(huya.com.libcommon.R.color.color_ff9966ff);
        SpannableStringBuilder spannedCharSequence = new SpannableStringBuilder(textStr);
        // Colours only the coin phrase, from its first index in textStr to that index plus its
        // length. This requires the push_permission_19 template to hold its placeholder, so that
        // coinStr appears verbatim in textStr.
        spannedCharSequence.setSpan(new ForegroundColorSpan(color),
                textStr.indexOf(coinStr) , textStr.indexOf(coinStr) + coinStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The spanned sentence is passed as the title rather than as a plain string, so the colour
        // is kept.
        return new NotificationCoinDialog(activity)
                .setSubtitle(ResourceUtils.getString2(R.string.push_permission_12))
                .setSpannedTitle(spannedCharSequence)
                .setIconRes(R.drawable.ic_dialog_coin_pic)
                .setCoinText(ResourceUtils.getString2(R.string.push_permission_14));
    }

    /**
     * Notification prompt with an animated header, a message, a default button and a right button
     * configured from two label strings.
     */
    public static CommonPermissionDialog notificationDialog(Activity activity) {
        return new CommonPermissionDialog(activity)
                .setAnimation("anim/dialog_notification/data.json"
                        , "anim/dialog_notification/images/")
                .setTitleText(ResourceUtils.getString2(R.string.notification_popup_title))
                .setRightButton(ResourceUtils.getString2(R.string.notification_popup_title)
                        , ResourceUtils.getString2(R.string.selfstart_popup_title))
                .setMessageText(ResourceUtils.getString2(R.string.notification_popup_text))
                .setDefaultButtonText(ResourceUtils.getString2(huya.com.libcommon.R.string.button_click_to_set));


    }


    /**
     * Self-start prompt built as a permission dialog with its own animation, unlike
     * selfStartDialog, which builds a plain text dialog.
     */
    public static CommonPermissionDialog selfStartPermissionDialog(Activity activity) {

        return new CommonPermissionDialog(activity)
                .setAnimation("anim/dialog_self_start/data.json"
                        , "anim/dialog_self_start/images/")
                .setTitleText(ResourceUtils.getString2(R.string.selfstart_popup_title))
                .setMessageText(ResourceUtils.getString2(R.string.selfstart_popup_text))
                .setDefaultButtonText(ResourceUtils.getString2(huya.com.libcommon.R.string.button_click_to_set))
                .setTrackPage("selfstart_pop_up");
    }
}

/*
 * Binds fourteen view fields of LivingLandSettingFragment to views found inside an inflated root,
 * and clears them on unbind. The constructor looks up each view by id, checking the type for the
 * typed fields, and assigns it into the fragment's package-visible fields. These include the root
 * container, both report texts, the four sliders, the screen-scale group with its two buttons, and
 * the chat-mode group with its three icons. unbind() nulls the same fields and throws if it is
 * called a second time.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LivingLandSettingFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind(); a null value means the bindings were already
     * released.
     */
    private LivingLandSettingFragment target;

    /**
     * Every id below must exist in source with the stated type; otherwise the lookup fails with an
     * exception naming the field.
     */
    @UiThread
    public LivingLandSettingFragment_ViewBinding(LivingLandSettingFragment target, View source) {
        this.target = target;

        // Bound as a plain View; the fragment uses it as the loading target and toggles its
        // visibility on orientation changes.
        target.mRootContainer = Utils.findRequiredView(source, R.id.root_container, "field 'mRootContainer'");
        target.mTvReport = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'mTvReport'", TextView.class);
        target.mTvCantonReport = Utils.findRequiredViewAsType(source, R.id.tv_canton_report, "field 'mTvCantonReport'", TextView.class);
        target.mSeekBarrageTrans = Utils.findRequiredViewAsType(source, R.id.seek_bar_barrage_trans, "field 'mSeekBarrageTrans'", SeekBar.class);
        target.mSeekBarrageSize = Utils.findRequiredViewAsType(source, R.id.seek_bar_barrage_size, "field 'mSeekBarrageSize'", SeekBar.class);
        target.mSeekBarrageSpeed = Utils.findRequiredViewAsType(source, R.id.seek_bar_barrage_speed, "field 'mSeekBarrageSpeed'", SeekBar.class);
        target.mSeekScreenBrightness = Utils.findRequiredViewAsType(source, R.id.seek_screen_brightness, "field 'mSeekScreenBrightness'", SeekBar.class);
        
        target.mScreenDisplaySetting = Utils.findRequiredView(source, R.id.setting_screen_display, "field 'mScreenDisplaySetting'");
        target.tvScreenDisplayAuto = Utils.findRequiredViewAsType(source, R.id.tv_screen_display_auto, "field 'tvScreenDisplayAuto'", TextView.class);
        target.tvScreenDisplayStretch = Utils.findRequiredViewAsType(source, R.id.tv_screen_display_stretch, "field 'tvScreenDisplayStretch'", TextView.class);
        
        // Plain View group that the fragment shows only while barrage chat mode is active.
        target.mChatModeSetting = Utils.findRequiredView(source, R.id.setting_chat_mode, "field 'mChatModeSetting'");
        target.ivChatModeBarrage = Utils.findRequiredViewAsType(source, R.id.iv_chat_mode_1, "field 'ivChatModeBarrage'", ImageView.class);
        target.ivChatModeBubble = Utils.findRequiredViewAsType(source, R.id.iv_chat_mode_2, "field 'ivChatModeBubble'", ImageView.class);
        target.ivChatModeChatRoom = Utils.findRequiredViewAsType(source, R.id.iv_chat_mode_3, "field 'ivChatModeChatRoom'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Clears this.target before the fields so that any later unbind call fails the null check.
        LivingLandSettingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the fragment's null checks on the chat-mode views and on mRootContainer make
        // late calls do nothing instead of failing.
        target.mRootContainer = null;
        target.mTvReport = null;
        target.mTvCantonReport = null;
        target.mSeekBarrageTrans = null;
        target.mSeekBarrageSize = null;
        target.mSeekBarrageSpeed = null;
        target.mSeekScreenBrightness = null;
        target.mScreenDisplaySetting = null;
        target.tvScreenDisplayAuto = null;
        target.tvScreenDisplayStretch = null;
        target.mChatModeSetting = null;
        target.ivChatModeBarrage = null;
        target.ivChatModeBubble = null;
        target.ivChatModeChatRoom = null;
    }
}

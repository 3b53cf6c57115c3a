/*
 * Binds the seven views of BroadCastRecordActivity by id and releases them again. Each lookup uses
 * findRequiredViewAsType, which throws an exception naming the field when the id is missing or the
 * view has another type. unbind may run only once: it clears every field and the target, and a
 * second call throws IllegalStateException.
 */
package com.dallevex.nimo.usersystem.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

import huya.com.libcommon.widget.smarttablayout.SmartTabLayout;

public class BroadCastRecordActivity_ViewBinding implements Unbinder {
    private BroadCastRecordActivity target;

    @UiThread
    public BroadCastRecordActivity_ViewBinding(BroadCastRecordActivity target) {
        // With no explicit root, views are searched from the activity window's decor view, so the
        // content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BroadCastRecordActivity_ViewBinding(BroadCastRecordActivity target, View source) {
        this.target = target;

        target.llt_live_record = Utils.findRequiredViewAsType(source, R.id.llt_live_record, "field 'llt_live_record'", LinearLayout.class);
        target.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.live_room_record_tab_layout, "field 'smartTabLayout'", SmartTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.live_room_record_viewpager, "field 'viewPager'", ViewPager.class);
        target.fft_main = Utils.findRequiredViewAsType(source, R.id.fft_main, "field 'fft_main'", FrameLayout.class);
        target.rlt_no_data = Utils.findRequiredViewAsType(source, R.id.rlt_no_data, "field 'rlt_no_data'", RelativeLayout.class);
        target.btn_broadcast = Utils.findRequiredViewAsType(source, R.id.btn_broadcast, "field 'btn_broadcast'", Button.class);
        target.rl_tips = Utils.findRequiredViewAsType(source, R.id.rl_tips, "field 'rl_tips'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and then nulled, and that null is how a repeated unbind
        // is detected.
        BroadCastRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llt_live_record = null;
        target.smartTabLayout = null;
        target.viewPager = null;
        target.fft_main = null;
        target.rlt_no_data = null;
        target.btn_broadcast = null;
        target.rl_tips = null;
    }
}

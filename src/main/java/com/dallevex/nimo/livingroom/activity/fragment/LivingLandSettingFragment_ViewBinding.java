/*
 * Connects the settings fragment's annotated view fields to views in its inflated layout, and
 * clears them again. The constructor looks up each id in the source view and casts it to the
 * field's type. A missing view or a wrong type fails at once with a message that names the field.
 * unbind sets every field back to null so the fragment stops holding views, and it may run only
 * once.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

public class LivingLandSettingFragment_ViewBinding implements Unbinder {
  private LivingLandSettingFragment target;

  @UiThread
  public LivingLandSettingFragment_ViewBinding(LivingLandSettingFragment target, View source) {
    this.target = target;

    target.mRootContainer = Utils.findRequiredViewAsType(source, R.id.living_land_setting_container, "field 'mRootContainer'", RelativeLayout.class);
    target.mTvReport = Utils.findRequiredViewAsType(source, R.id.tv_setting_report, "field 'mTvReport'", TextView.class);
    target.mTvCantonReport = Utils.findRequiredViewAsType(source, R.id.tv_setting_caton, "field 'mTvCantonReport'", TextView.class);
    target.mSeekBarrageTrans = Utils.findRequiredViewAsType(source, R.id.sb_barrage_trans, "field 'mSeekBarrageTrans'", SeekBar.class);
    target.mSeekBarrageSize = Utils.findRequiredViewAsType(source, R.id.sb_barrage_size, "field 'mSeekBarrageSize'", SeekBar.class);
    target.mSeekBarrageSpeed = Utils.findRequiredViewAsType(source, R.id.sb_barrage_speed, "field 'mSeekBarrageSpeed'", SeekBar.class);
    target.mSeekScreenBrightness = Utils.findRequiredViewAsType(source, R.id.sb_barrage_brightness, "field 'mSeekScreenBrightness'", SeekBar.class);
    target.mScreenDisplaySetting = Utils.findRequiredView(source, R.id.wrap_screen_display_setting, "field 'mScreenDisplaySetting'");
    target.tvScreenDisplayAuto = Utils.findRequiredViewAsType(source, R.id.tv_screen_display_auto, "field 'tvScreenDisplayAuto'", TextView.class);
    target.tvScreenDisplayStretch = Utils.findRequiredViewAsType(source, R.id.tv_screen_display_stretch, "field 'tvScreenDisplayStretch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivingLandSettingFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, which is why code such as
    // onConfigurationChanged checks them before use.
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
  }
}

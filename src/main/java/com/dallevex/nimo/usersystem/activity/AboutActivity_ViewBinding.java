/*
 * Fills the bound view fields of an AboutActivity from a view tree and clears them on unbind. Each
 * lookup is required, so a missing id or a view of the wrong type fails at bind time with the
 * field name in the message.
 */
package com.dallevex.nimo.usersystem.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    target.mTvWebsite = Utils.findRequiredViewAsType(source, R.id.tv_website, "field 'mTvWebsite'", TextView.class);
    target.tvCommunityTreaty = Utils.findRequiredViewAsType(source, R.id.tv_Community_treaty,
        "field 'tvCommunityTreaty'", TextView.class);
    target.tvPrivacyAgreement = Utils.findRequiredViewAsType(source, R.id.tv_privacy_agreement,
        "field 'tvPrivacyAgreement'", TextView.class);
    target.tvLiveOpenAgreeMent = Utils.findRequiredViewAsType(source, R.id.tv_live_open_agreement,
        "field 'tvLiveOpenAgreeMent'", TextView.class);
    // view_debug_switch is a plain View, so no type cast is checked.
    target.view_debug_switch = Utils.findRequiredView(source, R.id.view_debug_switch, "field 'view_debug_switch'");
    target.tvDebugRegion = Utils.findRequiredViewAsType(source, R.id.tv_debug_region, "field 'tvDebugRegion'", TextView.class);
    target.logo=Utils.findRequiredViewAsType(source,R.id.logo,"field 'logo'",ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // The target reference is dropped on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the activity holds no views, and any later use of these fields throws a
    // NullPointerException.
    target.mTvVersion = null;
    target.mTvWebsite = null;
    target.tvCommunityTreaty = null;
    target.tvPrivacyAgreement = null;
    target.tvLiveOpenAgreeMent = null;
    target.view_debug_switch = null;
    target.tvDebugRegion = null;
    target.logo=null;
  }
}

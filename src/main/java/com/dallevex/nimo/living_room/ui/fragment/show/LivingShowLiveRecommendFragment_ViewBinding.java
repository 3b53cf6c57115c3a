/*
 * Binds the views of a LivingShowLiveRecommendFragment and releases them later. The constructor
 * looks up each view by id in the source view and stores it in the target's fields, with a type
 * check where one is given. unbind clears the same fields and can run only once per binding.
 */
package com.dallevex.nimo.living_room.ui.fragment.show;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

public final class LivingShowLiveRecommendFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; null afterwards marks the binding as cleared.
   */
  private LivingShowLiveRecommendFragment target;

  /**
   * Every lookup is required, so an id that is missing from the source view makes the constructor
   * throw instead of leaving a field null.
   */
  @UiThread
  public LivingShowLiveRecommendFragment_ViewBinding(LivingShowLiveRecommendFragment target,
      View source) {
    this.target = target;

    target.rootShowLiveRecommend = Utils.findRequiredViewAsType(source, R.id.root_show_live_recommend, "field 'rootShowLiveRecommend'", ConstraintLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.show_title, "field 'tvTitle'", TextView.class);
    target.rvLiveRecommend = Utils.findRequiredViewAsType(source, R.id.rv_live_recommend, "field 'rvLiveRecommend'", SnapPlayRecyclerView.class);
    target.showLiveRecommendContainer = Utils.findRequiredViewAsType(source, R.id.show_live_recommend_container, "field 'showLiveRecommendContainer'", ConstraintLayout.class);
    target.ivRecommendEntry = Utils.findRequiredViewAsType(source, R.id.iv_recommend_entry, "field 'ivRecommendEntry'", ImageView.class);
    target.ivRecommendEntryVoiceRoom = Utils.findRequiredViewAsType(source, R.id.iv_recommend_entry_voiceroom, "field 'ivRecommendEntryVoiceRoom'", ImageView.class);
    target.tvShowRecommendDesc = Utils.findRequiredViewAsType(source, R.id.tv_show_recommend_desc, "field 'tvShowRecommendDesc'", TextView.class);
    // These two fields are bound as plain View, without a type check.
    target.ivRecommendEntryBg = Utils.findRequiredView(source, R.id.iv_recommend_entry_bg, "field 'ivRecommendEntryBg'");
    target.mShowRecommendEntry = Utils.findRequiredView(source, R.id.show_recommend_entry, "field 'mShowRecommendEntry'");
  }

  /**
   * A second call throws IllegalStateException, because the target has already been set to null.
   */
  @Override
  public void unbind() {
    LivingShowLiveRecommendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields are cleared, so a repeat call fails at the
    // check above.
    this.target = null;

    target.rootShowLiveRecommend = null;
    target.tvTitle = null;
    target.rvLiveRecommend = null;
    target.showLiveRecommendContainer = null;
    target.ivRecommendEntry = null;
    target.ivRecommendEntryVoiceRoom = null;
    target.tvShowRecommendDesc = null;
    target.ivRecommendEntryBg = null;
    target.mShowRecommendEntry = null;
  }
}

/*
 * Connects the fragment's annotated view fields to views found by id in the inflated layout, and
 * routes taps on the root container, the close icon and the follow button to onViewClicked. The
 * constructor does all lookups and listener setup at once; unbind clears the fields and listeners
 * and may be called only once.
 */
package com.dallevex.nimo.livingroom.activity.fragment.landscape;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.AvatarView;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

public class LandLiveEndRecommendFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees null and throws.
   */
  private LandLiveEndRecommendFragment target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners.
   */
  private View rootContainerView;

  private View closeView;

  private View followView;

  @UiThread
  public LandLiveEndRecommendFragment_ViewBinding(final LandLiveEndRecommendFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.root_land_live_end_recommend, "field 'mRootContainer' and method 'onViewClicked'");
    target.mRootContainer = view;
    rootContainerView = view;
    // The debouncing listener collapses rapid repeated taps so onViewClicked runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvLiveRecommend = Utils.findRequiredViewAsType(source, R.id.rv_live_recommend, "field 'rvLiveRecommend'", SnapPlayRecyclerView.class);
    target.tvRecommendTitle = Utils.findRequiredViewAsType(source, R.id.tv_live_recommend_title, "field 'tvRecommendTitle'", TextView.class);
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", AvatarView.class);
    view = Utils.findRequiredView(source, R.id.iv_land_close_live_room, "field 'ivLandCloseLiveRoom' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView and reports the field name if it is not.
    target.ivLandCloseLiveRoom = Utils.castView(view, R.id.iv_land_close_live_room, "field 'ivLandCloseLiveRoom'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txt_last_time = Utils.findRequiredViewAsType(source, R.id.txt_last_time, "field 'txt_last_time'", TextView.class);
    target.txt_room_type_name = Utils.findRequiredViewAsType(source, R.id.txt_room_type_name, "field 'txt_room_type_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_follow, "field 'btn_follow' and method 'onViewClicked'");
    target.btn_follow = Utils.castView(view, R.id.btn_follow, "field 'btn_follow'", TextView.class);
    followView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txt_no_next = Utils.findRequiredViewAsType(source, R.id.txt_no_next, "field 'txt_no_next'", TextView.class);
    target.txt_next_time = Utils.findRequiredViewAsType(source, R.id.txt_next_time, "field 'txt_next_time'", TextView.class);
    target.txt_next_tips = Utils.findRequiredViewAsType(source, R.id.txt_next_tips, "field 'txt_next_tips'", TextView.class);
    target.txt_open_push = Utils.findRequiredViewAsType(source, R.id.txt_open_push, "field 'txt_open_push'", TextView.class);
    target.rlt_anchor_info = Utils.findRequiredViewAsType(source, R.id.rlt_anchor_info, "field 'rlt_anchor_info'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LandLiveEndRecommendFragment target = this.target;
    // Guards against double unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the fragment from holding views after its view is destroyed.
    target.mRootContainer = null;
    target.rvLiveRecommend = null;
    target.tvRecommendTitle = null;
    target.iv_avatar = null;
    target.ivLandCloseLiveRoom = null;
    target.txt_last_time = null;
    target.txt_room_type_name = null;
    target.btn_follow = null;
    target.txt_no_next = null;
    target.txt_next_time = null;
    target.txt_next_tips = null;
    target.txt_open_push = null;
    target.rlt_anchor_info = null;

    // Removing listeners drops the anonymous classes that reference the target fragment.
    rootContainerView.setOnClickListener(null);
    rootContainerView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    followView.setOnClickListener(null);
    followView = null;
  }
}

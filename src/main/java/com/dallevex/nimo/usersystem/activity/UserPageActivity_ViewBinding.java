/*
 * Binds the user page activity's views and two click targets using Butter Knife's lookup helpers,
 * then releases them. The constructor finds each required view under a root view and stores it in
 * the activity. It also wires the follow action area and the rank area to the activity's
 * onViewClicked. unbind reverses this by nulling those fields and detaching both listeners, and an
 * instance is meant to be bound once and unbound once on the UI thread.
 */
package com.dallevex.nimo.usersystem.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.OverlaysLayout;
import com.dallevex.nimo.common.widget.shape.NiMoShapeView;
import com.dallevex.nimo.livingroom.widget.AnchorLevelView;
import com.dallevex.nimo.livingroom.widget.NiMoPagerSlidingTabStrip;
import com.dallevex.nimo.livingroom.widget.NiMoViewPager;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

public class UserPageActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private UserPageActivity target;

  /**
   * Kept only so unbind can remove the click listener from the follow action view; it is the same
   * view stored in llt_follow_action.
   */
  private View followActionView;

  /**
   * The rank area has a click handler but no activity field, so this is the only reference unbind
   * has for detaching it.
   */
  private View rankView;

  @UiThread
  public UserPageActivity_ViewBinding(UserPageActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set;
    // otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserPageActivity_ViewBinding(final UserPageActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.shape = Utils.findRequiredViewAsType(source, R.id.shape, "field 'shape'", NiMoShapeView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.id = Utils.findRequiredViewAsType(source, R.id.id, "field 'id'", TextView.class);
    target.fans = Utils.findRequiredViewAsType(source, R.id.fans, "field 'fans'", TextView.class);
    target.following = Utils.findRequiredViewAsType(source, R.id.following, "field 'following'", TextView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", NiMoPagerSlidingTabStrip.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", NiMoViewPager.class);
    target.gamaTagRec = Utils.findRequiredViewAsType(source, R.id.gama_tag_rec, "field 'gamaTagRec'", SnapPlayRecyclerView.class);
    target.ollTopRank = Utils.findRequiredViewAsType(source, R.id.oll_top_rank, "field 'ollTopRank'", OverlaysLayout.class);
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
    target.shakeVgAvatar = Utils.findRequiredViewAsType(source, R.id.shake_vg_avatar, "field 'shakeVgAvatar'", NiMoShapeView.class);
    target.btAction = Utils.findRequiredViewAsType(source, R.id.bt_action, "field 'btAction'", TextView.class);
    target.tVChat = Utils.findRequiredViewAsType(source, R.id.bt_chat, "field 'tVChat'", TextView.class);
    // This view is both stored and clicked, so it is fetched once as a plain View and then cast,
    // and the description names both uses.
    view = Utils.findRequiredView(source, R.id.llt_follow_action, "field 'llt_follow_action' and method 'onViewClicked'");
    target.llt_follow_action = Utils.castView(view, R.id.llt_follow_action, "field 'llt_follow_action'", RelativeLayout.class);
    followActionView = view;
    // The debouncing listener drops clicks that arrive in quick succession, and the view is passed
    // on so onViewClicked can tell this view from the rank view by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imv_follow_both = Utils.findRequiredViewAsType(source, R.id.imv_follow_both, "field 'imv_follow_both'", ImageView.class);
    target.iv_avatar_certifation = Utils.findRequiredViewAsType(source, R.id.iv_avatar_certifation, "field 'iv_avatar_certifation'", ImageView.class);
    target.fltRoot = Utils.findRequiredViewAsType(source, R.id.flt_root, "field 'fltRoot'", RelativeLayout.class);
    target.left = Utils.findRequiredView(source, R.id.left, "field 'left'");
    target.right = Utils.findRequiredView(source, R.id.right, "field 'right'");
    target.lltInfo = Utils.findRequiredViewAsType(source, R.id.llt_info, "field 'lltInfo'", LinearLayout.class);
    target.anchorLevelView = Utils.findRequiredViewAsType(source, R.id.flt_level_data, "field 'anchorLevelView'", AnchorLevelView.class);
    target.imv_country = Utils.findRequiredViewAsType(source, R.id.imv_country, "field 'imv_country'", ImageView.class);
    // Reuses the local variable; this view is only needed for its click, so no activity field is
    // set.
    view = Utils.findRequiredView(source, R.id.rlt_rank, "method 'onViewClicked'");
    rankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserPageActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so any later call to unbind throws above.
    this.target = null;

    target.ivAvatar = null;
    target.shape = null;
    target.name = null;
    target.id = null;
    target.fans = null;
    target.following = null;
    target.tab = null;
    target.pager = null;
    target.gamaTagRec = null;
    target.ollTopRank = null;
    target.commonToolbar = null;
    target.shakeVgAvatar = null;
    target.btAction = null;
    target.tVChat = null;
    target.llt_follow_action = null;
    target.imv_follow_both = null;
    target.iv_avatar_certifation = null;
    target.fltRoot = null;
    target.left = null;
    target.right = null;
    target.lltInfo = null;
    target.anchorLevelView = null;
    target.imv_country = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // anonymous listeners, which capture target.
    followActionView.setOnClickListener(null);
    followActionView = null;
    rankView.setOnClickListener(null);
    rankView = null;
  }
}

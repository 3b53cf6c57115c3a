/*
 * Binds the live-end recommend panel of a LandLiveEndRecommendFragment. It finds five views in the
 * given root, stores them in the fragment's fields, and routes clicks on the root container and
 * the close icon to the fragment's onViewClicked. Those two views are also kept in this object, so
 * unbind can detach their listeners after it has nulled the fragment's fields. Calling unbind a
 * second time throws.
 */
package com.dallevex.nimo.living_room.ui.fragment.landscape;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

public final class LandLiveEndRecommendFragment_ViewBinding implements Unbinder {
  private LandLiveEndRecommendFragment target;

  /**
   * Kept only so unbind can remove the click listener set on it, because the fragment's own field
   * is nulled before that happens.
   */
  private View viewRootContainer;

  private View viewCloseLiveRoom;

  @UiThread
  public LandLiveEndRecommendFragment_ViewBinding(final LandLiveEndRecommendFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_root_content, "field 'mRootContainer' and method 'onViewClicked'");
    target.mRootContainer = view;
    viewRootContainer = view;
    // Both listeners pass the clicked view to the same onViewClicked, which has to tell the two
    // apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvLiveRecommend = Utils.findRequiredViewAsType(source, R.id.rv_live_recommend, "field 'rvLiveRecommend'", SnapPlayRecyclerView.class);
    target.tvRecommendTitle = Utils.findRequiredViewAsType(source, R.id.tv_rec_tip, "field 'tvRecommendTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close_live_room, "field 'ivLandCloseLiveRoom' and method 'onViewClicked'");
    // castView checks that the view already found is an ImageView; the untyped view is the one
    // stored for unbind.
    target.ivLandCloseLiveRoom = Utils.castView(view, R.id.iv_close_live_room, "field 'ivLandCloseLiveRoom'", ImageView.class);
    viewCloseLiveRoom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vsMatchNotice = Utils.findRequiredViewAsType(source, R.id.match_notice_stub, "field 'vsMatchNotice'", ViewStub.class);
  }

  @Override
  public void unbind() {
    LandLiveEndRecommendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootContainer = null;
    target.rvLiveRecommend = null;
    target.tvRecommendTitle = null;
    target.ivLandCloseLiveRoom = null;
    target.vsMatchNotice = null;

    // Detaching the listeners stops late clicks from reaching a fragment that has been released.
    viewRootContainer.setOnClickListener(null);
    viewRootContainer = null;
    viewCloseLiveRoom.setOnClickListener(null);
    viewCloseLiveRoom = null;
  }
}

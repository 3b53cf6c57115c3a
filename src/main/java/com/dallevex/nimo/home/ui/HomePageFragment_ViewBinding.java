/*
 * Fills HomePageFragment's views by ID when constructed and releases them in unbind. The search
 * icon is the only view with a click handler, and every click is forwarded to the fragment's
 * onViewClick. The same icon view is also kept in this binder, so unbind can detach the listener
 * after the fragment's own field has been nulled.
 */
package com.dallevex.nimo.home.ui;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.NimoNoScrollViewPager;
import com.dallevex.nimo.commons.views.widget.titlendicator.MagicIndicator;
import huya.com.libcommon.R;

public class HomePageFragment_ViewBinding implements Unbinder {
  private HomePageFragment target;

  /**
   * Used only by unbind. It is the same view object that is assigned to target.ivSearch.
   */
  private View ivSearchView;

  @UiThread
  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", FrameLayout.class);
    target.topBarBg = Utils.findRequiredViewAsType(source, R.id.top_bar_bg, "field 'topBarBg'", ImageView.class);
    target.mOpenLiveBtnStub = Utils.findRequiredViewAsType(source, R.id.open_live_btn_stub, "field 'mOpenLiveBtnStub'", ViewStub.class);
    View view;
    // The view is first found as a plain View and then cast, so the error message can name both
    // the field and the click method.
    view = Utils.findRequiredView(source, R.id.nimo_home_iv_search, "field 'ivSearch' and method 'onViewClick'");
    target.ivSearch = Utils.castView(view, R.id.nimo_home_iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    // Butter Knife's debouncing listener ignores a second click that arrives before the first
    // one's frame ends, so a quick double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NimoNoScrollViewPager.class);
    target.mLotteryViewStub = Utils.findRequiredViewAsType(source, R.id.lottery_view_stub, "field 'mLotteryViewStub'", ViewStub.class);
  }

  @Override
  public void unbind() {
    HomePageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppbar = null;
    target.topBarBg = null;
    target.mOpenLiveBtnStub = null;
    target.ivSearch = null;
    target.mMagicIndicator = null;
    target.mViewPager = null;
    target.mLotteryViewStub = null;

    // Removing the listener drops the anonymous class's reference to the captured final target.
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}

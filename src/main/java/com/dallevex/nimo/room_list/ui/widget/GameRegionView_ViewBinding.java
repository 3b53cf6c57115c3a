/*
 * Connects GameRegionView's three bound fields to views found by id in the source and routes
 * title-row clicks to gameRegionClickMore through a DebouncingOnClickListener. unbind clears the
 * fields and the click listener, and can be called once.
 */
package com.dallevex.nimo.room_list.ui.widget;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.room_list.R;

public class GameRegionView_ViewBinding implements Unbinder {
  private GameRegionView target;

  private View gameTitleView;

  @UiThread
  public GameRegionView_ViewBinding(final GameRegionView target, View source) {
    this.target = target;

    View view;
    target.rcy_video_region_list = Utils.findRequiredViewAsType(source, R.id.rcy_video_region_list, "field 'rcy_video_region_list'", RecyclerView.class);
    target.rcy_article_region_list = Utils.findRequiredViewAsType(source, R.id.rcy_article_region_list, "field 'rcy_article_region_list'", RecyclerView.class);
    // Looked up once because the title view is both a field and the click target; required lookups
    // throw when an id is missing.
    view = Utils.findRequiredView(source, R.id.rlt_game_title, "field 'rlt_game_title' and method 'gameRegionClickMore'");
    target.rlt_game_title = Utils.castView(view, R.id.rlt_game_title, "field 'rlt_game_title'", RelativeLayout.class);
    // Kept so unbind can detach the click listener from the same view.
    gameTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gameRegionClickMore();
      }
    });
  }

  @Override
  public void unbind() {
    GameRegionView target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcy_video_region_list = null;
    target.rcy_article_region_list = null;
    target.rlt_game_title = null;

    gameTitleView.setOnClickListener(null);
    gameTitleView = null;
  }
}

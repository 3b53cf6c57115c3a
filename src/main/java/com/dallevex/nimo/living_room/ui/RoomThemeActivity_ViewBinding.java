/*
 * Binds the preview frame, demo background image, seat grid, theme list and submit text of
 * RoomThemeActivity from the source view, and nulls all five fields on unbind.
 */
package com.dallevex.nimo.living_room.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class RoomThemeActivity_ViewBinding implements Unbinder {
  private RoomThemeActivity target;

  @UiThread
  public RoomThemeActivity_ViewBinding(RoomThemeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not the named class, such
    // as GridView for grid_seat or RecyclerView for rcv_themeList.
    target.preview = Utils.findRequiredViewAsType(source, R.id.preview, "field 'preview'", FrameLayout.class);
    target.ivBgDemo = Utils.findRequiredViewAsType(source, R.id.iv_bg_demo, "field 'ivBgDemo'", ImageView.class);
    target.gridSeat = Utils.findRequiredViewAsType(source, R.id.grid_seat, "field 'gridSeat'", GridView.class);
    target.rcvThemeList = Utils.findRequiredViewAsType(source, R.id.rcv_themeList, "field 'rcvThemeList'", RecyclerView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    RoomThemeActivity target = this.target;
    // A second unbind throws here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.preview = null;
    target.ivBgDemo = null;
    target.gridSeat = null;
    target.rcvThemeList = null;
    target.tvSubmit = null;
  }
}

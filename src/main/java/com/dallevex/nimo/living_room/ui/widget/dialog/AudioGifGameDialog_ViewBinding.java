/*
 * Binds the dialog's three view fields to their views by id and clears them again. The constructor
 * looks up the pager, the dot container and the back title in the source view, failing if one is
 * missing or of the wrong type. unbind nulls the same fields and works only once; a second call
 * throws IllegalStateException.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.libpayment.R;

public class AudioGifGameDialog_ViewBinding implements Unbinder {
  private AudioGifGameDialog target;

  @UiThread
  public AudioGifGameDialog_ViewBinding(AudioGifGameDialog target, View source) {
    this.target = target;

    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.llt_dot_container = Utils.findRequiredViewAsType(source, R.id.llt_dot_container, "field 'llt_dot_container'", LinearLayout.class);
    target.txt_back_title = Utils.findRequiredViewAsType(source, R.id.txt_back_title, "field 'txt_back_title'", TextView.class);
  }

  @Override
  public void unbind() {
    AudioGifGameDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_pager = null;
    target.llt_dot_container = null;
    target.txt_back_title = null;
  }
}

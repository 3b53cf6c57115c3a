/*
 * Binds FiveStarDialog's view fields by looking up each id in a source view, casting it to the
 * field's type and assigning it directly to the dialog's package-private fields. unbind() reverses
 * this by nulling every field.
 */
package com.dallevex.nimo.common.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

public class FiveStarDialog_ViewBinding implements Unbinder {

  private FiveStarDialog target;

  public FiveStarDialog_ViewBinding(FiveStarDialog target) {
    // Searches the window's decor view, so the dialog's content view must already be set when this
    // binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public FiveStarDialog_ViewBinding(FiveStarDialog target, View source) {
    this.target = target;
    // findRequiredViewAsType fails with an exception naming the field if the id is absent or the
    // view has the wrong type.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootView'", RelativeLayout.class);
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    target.imgStar1 = Utils.findRequiredViewAsType(source, R.id.img_star1, "field 'imgStar1'", ImageView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.llStar = Utils.findRequiredViewAsType(source, R.id.ll_star, "field 'llStar'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'tvCancel'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'tvOk'", TextView.class);
    target.tvNextTime = Utils.findRequiredViewAsType(source, R.id.tv_next_time, "field 'tvNextTime'", TextView.class);
  }

  /**
   * Can run only once: target is cleared before the fields are nulled, so a second call throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    FiveStarDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rootView = null;
    target.imgHeader = null;
    target.imgClose = null;
    target.imgStar1 = null;
    target.tvTitle1 = null;
    target.llStar = null;
    target.tvContent = null;
    target.tvCancel = null;
    target.tvOk = null;
    target.tvNextTime = null;
  }
}

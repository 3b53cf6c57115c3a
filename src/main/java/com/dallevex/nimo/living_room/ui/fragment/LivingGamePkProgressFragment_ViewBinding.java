/*
 * Binds the views of the game PK progress panel into a LivingGamePkProgressFragment: the root
 * layout, the PK bar, a time text and icon, the time progress view, a countdown background and
 * animation, and a follow row with name and button. Each lookup is required, so every id must be
 * present in the source layout with the stated type, or the constructor throws with the field's
 * name. unbind clears every field and may be called only once per binding.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.pk.PKProgressView;
import com.dallevex.nimo.pk.PkBarView;

public final class LivingGamePkProgressFragment_ViewBinding implements Unbinder {
  private LivingGamePkProgressFragment target;

  @UiThread
  public LivingGamePkProgressFragment_ViewBinding(LivingGamePkProgressFragment target,
      View source) {
    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
    // Checked as PkBarView even though the field name suggests progress; a layout using another
    // class here fails at bind time.
    target.pkProgress = Utils.findRequiredViewAsType(source, R.id.pk_progress, "field 'pkProgress'", PkBarView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivPk = Utils.findRequiredViewAsType(source, R.id.iv_pk, "field 'ivPk'", ImageView.class);
    target.pkTimeProgress = Utils.findRequiredViewAsType(source, R.id.pkTimeProgress, "field 'pkTimeProgress'", PKProgressView.class);
    // Bound as a plain View, so any view type with this id is accepted.
    target.bgCountDown = Utils.findRequiredView(source, R.id.bg_count_down, "field 'bgCountDown'");
    target.animTenCountDown = Utils.findRequiredViewAsType(source, R.id.animTenCountDown, "field 'animTenCountDown'", NiMoAnimationView.class);
    target.lnFollow = Utils.findRequiredViewAsType(source, R.id.ln_follow, "field 'lnFollow'", LinearLayout.class);
    target.tvPkUserName = Utils.findRequiredViewAsType(source, R.id.tv_pk_user_name, "field 'tvPkUserName'", TextView.class);
    target.btnFollow = Utils.findRequiredViewAsType(source, R.id.btn_follow, "field 'btnFollow'", TextView.class);
  }

  @Override
  public void unbind() {
    LivingGamePkProgressFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so a repeated unbind throws instead of silently running again.
    this.target = null;

    target.root = null;
    target.pkProgress = null;
    target.tvTime = null;
    target.ivPk = null;
    target.pkTimeProgress = null;
    target.bgCountDown = null;
    target.animTenCountDown = null;
    target.lnFollow = null;
    target.tvPkUserName = null;
    target.btnFollow = null;
  }
}

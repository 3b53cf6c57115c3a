/*
 * ButterKnife binder for AnchorCenterActivity. The constructor finds seven views under source by
 * id and assigns them to the activity's fields, failing with the field name if any is missing or
 * of the wrong type. unbind nulls the same seven fields and its own reference to the activity, and
 * throws if called a second time.
 */
package com.dallevex.nimo.mine.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.livingroom.widget.AnchorLevelView;
import com.dallevex.nimo.mine.ui.widget.AnchorBonusView;
import com.dallevex.nimo.userinfo.VipIdView;

public class AnchorCenterActivity_ViewBinding implements Unbinder {
	private AnchorCenterActivity target;

	@UiThread
	public AnchorCenterActivity_ViewBinding(AnchorCenterActivity target, View source) {
		this.target = target;

		// Each lookup checks the view's class against the given type, so a layout change that
		// swaps a widget type fails here rather than at first use.
		target.imv_avatar = Utils.findRequiredViewAsType(source, com.dallevex.nimo.R.id.imv_avatar, "field 'imv_avatar'", ImageView.class);
		target.tv_nick_name = Utils.findRequiredViewAsType(source, com.dallevex.nimo.R.id.tv_nick_name, "field 'tv_nick_name'", TextView.class);
		target.btn_broadcast = Utils.findRequiredViewAsType(source, com.dallevex.nimo.R.id.btn_broadcast, "field 'btn_broadcast'", Button.class);
		target.mRcvAnchorCenter = Utils.findRequiredViewAsType(source, com.dallevex.nimo.R.id.rcv_anchor_center, "field 'mRcvAnchorCenter'", RecyclerView.class);
		target.anchorBonusView = Utils.findRequiredViewAsType(source, com.dallevex.nimo.R.id.anchor_bonus_view, "field 'anchorBonusView'", AnchorBonusView.class);
		target.layId = Utils.findRequiredViewAsType(source, com.dallevex.nimo.R.id.lay_id, "field 'layId'", VipIdView.class);
		target.anchorLevelView = Utils.findRequiredViewAsType(source, com.dallevex.nimo.R.id.anchorLevelView, "field 'anchorLevelView'", AnchorLevelView.class);
	}

	@Override
	public void unbind() {
		AnchorCenterActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Cleared before the fields, so this binder stops holding the activity even while they are
		// being nulled.
		this.target = null;

		target.imv_avatar = null;
		target.tv_nick_name = null;
		target.btn_broadcast = null;
		target.mRcvAnchorCenter = null;
		target.anchorBonusView = null;
		target.layId = null;
		target.anchorLevelView = null;
	}
}

/*
 * Fills the five @BindView fields of PicSelectorActivity by finding each required view by id under
 * a root and checking its type, and nulls them again on unbind.
 */
package com.dallevex.nimo.mine.ui.widget.picselector;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.common.widget.picviewer.PicViewPager;
import com.dallevex.nimo.mine.R;

public class PicSelectorActivity_ViewBinding implements Unbinder {
	private PicSelectorActivity target;

	public PicSelectorActivity_ViewBinding(PicSelectorActivity target) {
		// Without an explicit root, the window's decor view is searched, which covers the whole
		// activity layout.
		this(target, target.getWindow().getDecorView());
	}

	public PicSelectorActivity_ViewBinding(PicSelectorActivity target, View source) {
		this.target = target;

		target.rlt_root = Utils.findRequiredViewAsType(source, R.id.rlt_root, "field 'rlt_root'", RelativeLayout.class);
		target.rlv_pic = Utils.findRequiredViewAsType(source, R.id.rlv_pic, "field 'rlv_pic'", RecyclerView.class);
		target.txt_album_selected = Utils.findRequiredViewAsType(source, R.id.txt_album_selected, "field 'txt_album_selected'", TextView.class);
		target.txt_ok = Utils.findRequiredViewAsType(source, R.id.txt_ok, "field 'txt_ok'", TextView.class);
		target.vp_pic_viewer = Utils.findRequiredViewAsType(source, R.id.vp_pic_viewer, "field 'vp_pic_viewer'", PicViewPager.class);
	}

	@Override
	public void unbind() {
		PicSelectorActivity target = this.target;
		// A second unbind throws because target is set to null by the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rlt_root = null;
		target.rlv_pic = null;
		target.txt_album_selected = null;
		target.txt_ok = null;
		target.vp_pic_viewer = null;
	}
}

/*
 * Looks up five views in the fragment's layout and stores them in its fields, then clears those
 * fields again on unbind. Each lookup uses Butter Knife's required-view helpers, which throw if
 * the id is missing from the source view; the typed variant also casts the view to the given
 * class. The target reference doubles as a bound flag, so unbind may run only once.
 */
package com.dallevex.nimo.payments.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.payments.ui.widget.GemstoneTotalCardView;

/**
 * 绑定控件（通过 Butter Knife 实现）
 *
 * @see MultiAccountDetailsFragment
 * @see butterknife.BindView
 */
public class MultiAccountDetailsFragment_ViewBinding implements Unbinder {
	private MultiAccountDetailsFragment target;

	@UiThread
	public MultiAccountDetailsFragment_ViewBinding(MultiAccountDetailsFragment target, View source) {
		this.target = target;

		target.mContentView = Utils.findRequiredView(source, R.id.fragment_layout, "field 'mContentView'");
		target.mDetailsList = Utils.findRequiredViewAsType(source, R.id.snap_list, "field 'mDetailsList'", SnapPlayRecyclerView.class);
		target.gemsTotalLayout = Utils.findRequiredViewAsType(source, R.id.gemstone_views, "field 'gemsTotalLayout'", GemstoneTotalCardView.class);
		target.totalTipsText = Utils.findRequiredViewAsType(source, R.id.total_tips_text, "field 'totalTipsText'", TextView.class);
		target.detailTipsText = Utils.findRequiredViewAsType(source, R.id.detail_tips_text, "field 'detailTipsText'", TextView.class);
	}

	@Override
	public void unbind() {
		MultiAccountDetailsFragment target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Clearing the target before the fields are nulled makes any second unbind call hit the
		// exception above.
		this.target = null;

		target.mContentView = null;
		target.mDetailsList = null;
		target.gemsTotalLayout = null;
		target.totalTipsText = null;
		target.detailTipsText = null;
	}
}

/*
 * Extends the base fragment binding. After the parent has bound its views, it finds the required
 * bottom_view, stores it in the fragment and sends clicks to onViewClicked through Butter Knife's
 * DebouncingOnClickListener. unbind clears the field and the listener, then calls the parent's
 * unbind.
 */
package com.dallevex.nimo.payments.ui;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * 绑定控件（通过 Butter Knife 实现）
 *
 * @see RDiamondAccountDetailFragment
 * @see butterknife.BindView
 */
public class RDiamondAccountDetailFragment_ViewBinding extends AbsAccountDetailsFragment_ViewBinding {
	private RDiamondAccountDetailFragment target;

	/**
	 * Kept separately so unbind can still remove the click listener after the fragment's field is
	 * nulled.
	 */
	private View bottomViewSource;

	@UiThread
	public RDiamondAccountDetailFragment_ViewBinding(final RDiamondAccountDetailFragment target, View source) {
		super(target, source);

		this.target = target;

		View view;
		view = Utils.findRequiredView(source, com.dallevex.nimo.R.id.bottom_view, "field 'bottomView' and method 'onViewClicked'");
		target.bottomView = view;
		bottomViewSource = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
	}

	@Override
	public void unbind() {
		RDiamondAccountDetailFragment target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.bottomView = null;

		bottomViewSource.setOnClickListener(null);
		bottomViewSource = null;

		// The parent's unbind runs last, so it clears the views inherited from the base binding
		// after this class's own cleanup.
		super.unbind();
	}
}

/*
 * Connects SetPasswordActivity's annotated fields and click handlers to views found under a given
 * root, and undoes that in unbind. The one-argument constructor uses the window's decor view as
 * the root. Clicks on the clear icon and the submit button reach onClearClick and onRegisterClick
 * through DebouncingOnClickListener. mIvPswHide and mLnRoot are only bound here; the activity
 * attaches their listeners itself.
 */
package com.dallevex.nimo.usersystem.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

public class SetPasswordActivity_ViewBinding implements Unbinder {
	private SetPasswordActivity target;

	/**
	 * The views that carry listeners are kept so that unbind can detach them.
	 */
	private View viewClearPswText;
	private View viewRegister;

	@UiThread
	public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
		this.target = target;

		View view;
		// Each lookup is a required one; the quoted text names the field or method the id belongs
		// to.
		target.mLnRoot = Utils.findRequiredViewAsType(source, R.id.ln_root, "field 'mLnRoot'", LinearLayout.class);
		target.mBtnLock = Utils.findRequiredViewAsType(source, R.id.btn_password_lock, "field 'mBtnLock'", ToggleButton.class);
		target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
		view = Utils.findRequiredView(source, R.id.iv_clear_psw_text, "field 'mIvClearText' and method 'onClearClick'");
		target.mIvClearText = Utils.castView(view, R.id.iv_clear_psw_text, "field 'mIvClearText'", ImageView.class);
		viewClearPswText = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClearClick();
			}
		});
		target.mIvPswHide = Utils.findRequiredViewAsType(source, R.id.iv_psw_hide, "field 'mIvPswHide'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.btn_register, "method 'onRegisterClick'");
		viewRegister = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onRegisterClick();
			}
		});
	}

	@CallSuper
	@Override
	public void unbind() {
		SetPasswordActivity target = this.target;
		// target is nulled on the first call, so a second unbind throws IllegalStateException.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mLnRoot = null;
		target.mBtnLock = null;
		target.mEtPassword = null;
		target.mIvClearText = null;
		target.mIvPswHide = null;

		// Removing the listeners stops these views from calling back into the released activity.
		viewClearPswText.setOnClickListener(null);
		viewClearPswText = null;
		viewRegister.setOnClickListener(null);
		viewRegister = null;
	}
}

/*
 * Shows a loading dialog that cannot be cancelled while a share link is turned into a short link,
 * then passes the result to a listener and closes. showDialog stores the link and share type in
 * the fragment arguments. readArguments copies them into fields, and setupViews relies on those
 * fields being filled when it starts the conversion on ShortLinkConvertViewModel. Each value from
 * the model's shortChain goes through finishWithResult, which falls back to the original link when
 * that value is null or empty.
 */
package com.dallevex.nimo.share;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.dallevex.nimo.commons.ui.dialog.base.BaseDialogFragment;
import com.dallevex.nimo.share.viewmodel.ShortLinkConvertViewModel;

public class ShortLinkLoadingDialog extends BaseDialogFragment {
	private String mShareLink;
	private int mShareType;

	private ShortLinkConvertListener mListener;

	/**
	 * If the conversion gives back nothing, the long link is passed on instead.
	 * dismissAllowingStateLoss lets the dialog close even after the host's state has been saved.
	 */
	private void finishWithResult(String shortChain) {
		if (mListener != null) {
			mListener.onConvert(TextUtils.isEmpty(shortChain) ? mShareLink : shortChain);
		}
		dismissAllowingStateLoss();
	}

	public static ShortLinkLoadingDialog showDialog(FragmentManager manager, String shareLink, int shareType) {
		// If a dialog with this tag already exists, it is returned as is, so the new link and type
		// are ignored and no second conversion starts.
		ShortLinkLoadingDialog dialog = (ShortLinkLoadingDialog)manager.findFragmentByTag("ShortLinkLoadingDialog");
		if (dialog == null) {
			dialog = new ShortLinkLoadingDialog();
			Bundle args = new Bundle();
			args.putString("share_link", shareLink);
			args.putInt("share_type", shareType);
			dialog.setArguments(args);

			dialog.show(manager, "ShortLinkLoadingDialog");
		}
		return dialog;
	}

	@Override
	protected void readArguments(Bundle argument) {
		mShareLink = argument.getString("share_link");
		mShareType = argument.getInt("share_type");
	}

	@Override
	protected int getLayoutId() {
		return R.layout.dialog_short_link_loading_layout;
	}

	@Override
	protected void setupViews() {
		setWidth((int)getContext().getResources().getDimension(R.dimen.dp319));
		getDialog().getWindow().setBackgroundDrawableResource(R.drawable.bg_short_link_loading_dialog);
		// The user cannot dismiss the dialog, so it closes through finishWithResult once a value
		// arrives.
		setCancelable(false);

		ShortLinkConvertViewModel viewModel = ViewModelProviders.of(this).get(ShortLinkConvertViewModel.class);
		viewModel.convertShortLink(mShareLink, mShareType);
		viewModel.shortChain.observe(this, (Observer<String>)shortChain -> finishWithResult(shortChain));
	}

	/**
	 * Call this after showDialog returns. With no listener the result is dropped, but the dialog
	 * still closes.
	 */
	public void setListener(ShortLinkConvertListener listener) {
		mListener = listener;
	}

	public interface ShortLinkConvertListener {
		void onConvert(String shortChain);
	}
}

/*
 * Shows a loading dialog that cannot be cancelled while a share link is converted into a short
 * link. showDialog passes the link and type as arguments. initViews starts the conversion in a
 * ShortLinkConvertViewModel and watches its shortLink LiveData. A delivered value closes the
 * dialog and gives the listener either that short link or, when it is null or empty, the original
 * link.
 */
package com.dallevex.nimo.livingroom.widget.dialog;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.dallevex.nimo.R;
import com.dallevex.nimo.commons.ui.dialog.base.BaseDialogFragment;
import com.dallevex.nimo.livingroom.viewmodel.ShortLinkConvertViewModel;

public class ShortLinkLoadingDialog extends BaseDialogFragment {
    private static final String TAG = "ShortLinkLoadingDialog";
    private static final String KEY_SHARE_LINK = "share_link";
    private static final String KEY_SHARE_TYPE = "share_type";

    private String shareLink;
    private int shareType;

    public interface ShortLinkConvertListener {
        void onConvertResult(String shortLink);
    }

    private ShortLinkConvertListener mConvertListener;
    /**
     * If a dialog is already added under the tag, it is returned as is and the new link and type
     * are ignored. The caller should set the listener on the returned instance, because the
     * listener is not kept in the arguments.
     */
    public static ShortLinkLoadingDialog showDialog(FragmentManager fragmentManager, String link, int type) {
        ShortLinkLoadingDialog dialog = (ShortLinkLoadingDialog) fragmentManager.findFragmentByTag(TAG);
        if (dialog == null) {
            dialog = new ShortLinkLoadingDialog();
            Bundle extras = new Bundle();
            extras.putString(KEY_SHARE_LINK, link);
            extras.putInt(KEY_SHARE_TYPE, type);
            dialog.setArguments(extras);
            dialog.show(fragmentManager, TAG);
        }
        return dialog;
    }

    @Override
    protected void readArguments(Bundle bundle) {
        shareLink = bundle.getString(KEY_SHARE_LINK);
        shareType = bundle.getInt(KEY_SHARE_TYPE);
    }

    @Override
    protected void initViews() {
        setDialogWidth((int) getContext().getResources().getDimension(R.dimen.dp319));
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.bg_short_link_loading_dialog);
        setCancelable(false);

        ShortLinkConvertViewModel convertViewModel = ViewModelProviders.of(this).get(ShortLinkConvertViewModel.class);
        // Observing after the request still catches a result posted in between, because LiveData
        // hands its current value to a newly active observer.
        convertViewModel.convertToShortLink(shareLink, shareType);
        convertViewModel.shortLink.observe(this, new Observer<String>() {

            @Override
            public void onChanged(String convertUrl) {
                finishWithResult(convertUrl);
            }
        });
    }

    private void finishWithResult(String result) {
        if (mConvertListener != null) {
            // For example, a result of "" or null hands back shareLink unchanged, so the caller
            // always gets a usable link.
            mConvertListener.onConvertResult(TextUtils.isEmpty(result) ? shareLink : result);
        }
        // The dialog closes even with no listener set, and then the result is simply dropped.
        dismissAllowingStateLoss();
    }

    public void setConvertListener(ShortLinkConvertListener listener) {
        mConvertListener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_short_link_loading_layout;
    }
}

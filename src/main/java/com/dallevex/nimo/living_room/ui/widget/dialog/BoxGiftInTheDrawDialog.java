/*
 * Shows a small dialog with a gift sender's name and avatar. newInstance puts both values in the
 * arguments. onCreateView binds the views with ButterKnife, reads the arguments, sets the name and
 * loads the avatar. The close icon dismisses the dialog, and the ButterKnife binding is released
 * when the view is destroyed.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dallevex.nimo.commons.base.BaseDialogFragment;
import com.dallevex.nimo.libpayment.R;

import huya.com.image.manager.ImageLoadManager;

public class BoxGiftInTheDrawDialog extends BaseDialogFragment {

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView. It is null if the
     * view was never created.
     */
    Unbinder unbinder;

    @BindView(R.id.iv_close_dialog)
    ImageView ivClose;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_sender)
    TextView tvSender;

    String senderName;
    String avatarUrl;

    /**
     * Either value may be null. A null name shows empty text, and a null URL leaves the loader
     * with only its placeholder.
     */
    public static BoxGiftInTheDrawDialog newInstance(String senderName, String avatarUrl) {
        BoxGiftInTheDrawDialog boxGiftInTheDrawDialog = new BoxGiftInTheDrawDialog();
        Bundle bundle = new Bundle();
        bundle.putString("senderName", senderName);
        bundle.putString("avatarUrl", avatarUrl);
        boxGiftInTheDrawDialog.setArguments(bundle);
        return boxGiftInTheDrawDialog;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_box_gift_in_the_draw, container);
        unbinder = ButterKnife.bind(this, view);

        // Arguments are read here rather than in onCreate, so the fields are only filled once a
        // view is built.
        Bundle bundle = getArguments();
        if (bundle != null) {
            senderName = bundle.getString("senderName");
            avatarUrl = bundle.getString("avatarUrl");
        }

        tvSender.setText(senderName);

        // Shows the common avatar placeholder until the image arrives, or in place of it.
        ImageLoadManager.getInstance().with(getContext()).url(avatarUrl).placeHolder(huya.com.libcommon.R.drawable.place_holder_avatar).into(ivAvatar);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields and the close listener, so they must not be used after the view
        // is destroyed.
        unbinder.unbind();
    }

    @OnClick(R.id.iv_close_dialog)
    public void onViewClicked() {
        dismissAllowingStateLoss();
    }
}

/*
 * Shows a dialog with the sender's name and avatar, taken from the arguments that newInstance
 * stores under senderName and avatarUrl. onCreateView binds the views, reads those arguments and
 * fills them in. The close button dismisses the dialog, and onDestroyView releases the bindings.
 */
package com.dallevex.nimo.livingroom.widget.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dallevex.nimo.R;

import huya.com.image.manager.ImageLoadManager;

/**
 * @Description 宝箱礼物抽中dialog
 */
public class BoxGiftInTheDrawDialog extends DialogFragment {
    Unbinder unbinder;

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_sender)
    TextView tvSender;

    String senderName;
    String avatarUrl;
    /**
     * The values travel in the arguments bundle so they survive the fragment being recreated; the
     * fields are filled only from it.
     */
    public static BoxGiftInTheDrawDialog newInstance(String senderName, String avatarUrl) {
        BoxGiftInTheDrawDialog dialog = new BoxGiftInTheDrawDialog();
        Bundle bundle = new Bundle();
        bundle.putString("senderName", senderName);
        bundle.putString("avatarUrl", avatarUrl);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.box_gift_in_the_draw_layout, container);
        unbinder = ButterKnife.bind(this, root);
        final Bundle data = getArguments();
        if (data != null) {
            senderName = data.getString("senderName");
            avatarUrl = data.getString("avatarUrl");
        }
        tvSender.setText(senderName);
        // A null or empty URL skips loading and leaves the avatar view as laid out; otherwise the
        // placeholder shows until the image arrives.
        if(avatarUrl != null && !avatarUrl.equals("")) {
            ImageLoadManager.getInstance().with(getContext()).url(avatarUrl).placeHolder(R.drawable.place_holder_avatar).into(ivAvatar);
        }
        return root;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.dialog);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        // Dismisses allowing state loss, so a tap after the host has saved its state does not
        // throw.
        dismissAllowingStateLoss();
    }
}

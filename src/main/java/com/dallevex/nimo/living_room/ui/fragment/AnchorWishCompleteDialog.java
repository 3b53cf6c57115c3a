/*
 * Dialog that shows a completed anchor wish from an ItemTallyInfoNotify passed in the arguments.
 * onViewCreated reads the notify and calls setupViews. setupViews fills the tips text from
 * tAudienceSystemMessage as rich text, shows the host anchor's avatar and the first contributor's
 * avatar, and rounds the background. onConfigureWindow centres the window at a width of 319dp. A
 * missing notify dismisses the dialog at once, and the go button dismisses it.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.commons.base.BaseDialogFragment;
import com.dallevex.nimo.commons.utils.CommonExtensionsKt;
import com.dallevex.nimo.impl.worldmarquee.CallbackTextEffectTask;
import com.dallevex.nimo.impl.worldmarquee.PushRichTextUtil;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.DensityUtil;
import com.calnorel.wup.itemtallybase.ItemTallyInfoNotify;
import com.calnorel.wup.itemtallybase.ItemTallyUserInfo;

import java.util.ArrayList;

public class AnchorWishCompleteDialog extends BaseDialogFragment {
    @BindView(R.id.iv_anchor)
    AvatarView mAnchorAvatar;
    @BindView(R.id.iv_contributor)
    AvatarView mContributorAvatar;
    @BindView(R.id.tv_go)
    TextView tv_go;
    @BindView(R.id.view_bg)
    View view_bg;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    private ItemTallyInfoNotify notify;

    /**
     * Uses dismissAllowingStateLoss, so closing does not throw when the state is already saved.
     */
    private void dismissOnClick(View view) {
        dismissAllowingStateLoss();
    }

    public static AnchorWishCompleteDialog newInstance(ItemTallyInfoNotify notify) {
        AnchorWishCompleteDialog fragment = new AnchorWishCompleteDialog();
        Bundle args = new Bundle();
        // Stored under "targetCount", the same key that onViewCreated reads. ItemTallyInfoNotify
        // must be Parcelable for this call.
        args.putParcelable("targetCount", notify);
        fragment.setArguments(args);

        return fragment;
    }

    protected void setupViews() {
        if (notify == null) {
            dismissAllowingStateLoss();
            return;
        }
        tv_go.setOnClickListener(this::dismissOnClick);

        // When hasCachedImages reports the images as cached, the text is parsed at once. Otherwise
        // a task prepares the images at 16dp and sets the text from its callback, so tv_tips keeps
        // its layout text until then.
        if (PushRichTextUtil.getInstance().hasCachedImages(notify.tAudienceSystemMessage)) {
            tv_tips.setText(PushRichTextUtil.getInstance().parseRichTextSafe(notify.tAudienceSystemMessage));
        } else {
            PushRichTextUtil.getInstance().runTaskAsync(new CallbackTextEffectTask(notify.tAudienceSystemMessage, DensityUtil.dpToPx(getContext(), 16f), new CallbackTextEffectTask.OnImageCacheComplete() {
                @Override
                public void onComplete() {
                    tv_tips.setText(PushRichTextUtil.getInstance().parseRichTextSafe(notify.tAudienceSystemMessage));
                }
            }));
        }
        // The host room property value is cast to RoomBean, so it must hold one when the dialog is
        // set up.
        mAnchorAvatar.setAvatar(((RoomBean) LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue()).anchorAvatarUrl);

        // Only the first contributor's avatar is shown. A null record or an empty list leaves
        // mContributorAvatar unset.
        if (notify.tRecord != null) {
            ArrayList<ItemTallyUserInfo> list = notify.tRecord.vContributerInfo;
            if (list != null && !list.isEmpty()) {
                mContributorAvatar.setAvatar(notify.tRecord.vContributerInfo.get(0).sAvatarUrl);
            }
        }

        CommonExtensionsKt.setRoundCorners(view_bg, DensityUtil.dpToPx(this.getContext(), 16f));
    }

    @Override
    protected void onConfigureWindow(@Nullable Window window) {
        super.onConfigureWindow(window);
        setCancelable(true);
        CommonExtensionsKt.setWindowAttributes(window, 0.5f, Gravity.CENTER, DensityUtil.dpToPx(getContext(), 319f), FrameLayout.LayoutParams.WRAP_CONTENT);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater _inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return _inflater.inflate(com.dallevex.nimo.R.layout.anchor_wish_complete_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            // Read here, just before setupViews, which needs both the bound views and notify.
            notify = getArguments().getParcelable("targetCount");
        }
        setupViews();
    }
}

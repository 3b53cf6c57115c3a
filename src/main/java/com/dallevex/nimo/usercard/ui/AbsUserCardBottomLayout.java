/*
 * Base class for the bottom strip of the user card dialog. It inflates a subclass's layout, keeps
 * a reference to the owning UserCardDialog, and drives the follow button, the chat shortcut, the
 * gift shortcut and the unfollow confirmation. Most state lives on the dialog, and this view reads
 * and writes it directly, such as relationShip, clickedUserInfo and currentUdbId. The dialog calls
 * attachDialog after inflation, which runs initViews and then bind, so subclasses can look up
 * their views before setupViews runs. Follow state flows through setRelation, which maps the
 * relation code onto hooks that subclasses override.
 */
package com.dallevex.nimo.usercard.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.dallevex.nimo.common.utils.Constant;
import com.dallevex.nimo.common.utils.EasyCheckKt;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.gift.manager.GiftSelected;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.usercard.extend.UserCardView;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.ProcessUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.userinfocard.GetUserInfoCardRsp;

import huya.com.libcommon.CommonApplication;

public abstract class AbsUserCardBottomLayout extends LinearLayout implements UserCardView {
    public View rootView;
    /**
     * Set by bind. Most methods below dereference it, so they must not run before attachDialog.
     */
    public UserCardDialog userCardDialog;

    protected boolean initialized = false;
    protected boolean atEnabled;

    /**
     * Looked up in the constructor from the inflated layout. It stays null when the subclass
     * layout lacks that id, which makes refreshFollowState do nothing.
     */
    public View followView;

    // Set by the dialog before bindData: true when the card was opened from an IM chat.
    public boolean imChat;

    public AbsUserCardBottomLayout(Context context) {
        this(context, null);
    }

    public AbsUserCardBottomLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbsUserCardBottomLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation and the onViewInflated hook run inside this constructor, before subclass field
        // initializers run. Overrides of getLayoutId and onViewInflated therefore must not rely on
        // subclass fields.
        rootView = inflate(context, getLayoutId(), this);

        followView = rootView.findViewById(R.id.user_card_bottom_more_action);

        onViewInflated();
    }

    /**
     * Called once the layout has been inflated.
     */
    public void onViewInflated() {

    }

    @LayoutRes
    public abstract int getLayoutId();

    public void bind(UserCardDialog userCardDialog) {
        this.userCardDialog = userCardDialog;
        setupViews();
    }

    public void setupViews() {
    }

    /**
     * Called by the dialog right after it inflates this layout: the views are looked up, then
     * the dialog is bound.
     */
    public void attachDialog(UserCardDialog userCardDialog) {
        initViews();
        bind(userCardDialog);
    }

    public void initViews() {
    }

    public void release() {
    }

    // The card is shown in a live room unless it was opened from an IM chat.
    public boolean isInLivingRoom() {
        return !imChat;
    }

    // A card built with forceFollowPage shows the follow button alone.
    public boolean getOnlyShowFollow() {
        return userCardDialog.isForceFollowPage;
    }

    public void updateViews() {
        refreshFollowState();
    }

    public void onRelationChanged(int relation) {
        setRelation(relation);
    }

    // relation 1 or 2 follows, anything else does not.
    public void onRelationChangedFlag(boolean isFollowing) {
        if (isFollowing) {
            onFollowed();
        } else {
            onUnfollowed();
        }
    }

    public void onFollowed() {
    }

    public void onFollowing() {
    }

    public void onUnfollowed() {
    }

    public void onPermissionChanged(boolean permissionOpen, boolean curStreamerOpen) {
    }

    public void unfollow() {
        showUnfollowDialog();
    }

    // Nothing in the card starts request 4006 yet, so no result needs handling here.
    public void handleActivityResult() {
    }

    public void openMessageSession() {
        // Proceeds only when ensureLoggedIn passes and the dialog is still added. The session is
        // opened only if the clicked user info is present and the activity is usable.
        if (userCardDialog.ensureLoggedIn(false)
                && userCardDialog.isAdded()) {
            userCardDialog.dataReport.reportChatClick();

            FragmentActivity activity = userCardDialog.getActivity();
            if (userCardDialog.clickedUserInfo != null && !CommonViewUtil.isActivityInvalid(activity)) {
                Bundle extras = new Bundle();
                // The session is keyed by the clicked user's lUDBId, with message id 0 and source
                // usercard.
                extras.putLong("msgSessionLId", (userCardDialog.clickedUserInfo.lUDBId));
                extras.putLong("msgId", 0L);
                extras.putString("from", "usercard");

                PageFly.startPageWithExtras(CommonApplication.getContext(), "com.dallevex.nimo.im.ui.MessageSessionActivity", extras);
                // When at is enabled, the shared giftEffectStatus flag is set to 1 before the
                // dialog closes.
                if (atEnabled) {
                    Constant.giftEffectStatus = 1;
                }
                userCardDialog.dismissAllowingStateLoss();
            }
        }
    }

    public abstract void bindData(UserCardHelper userCardHelper, UserCardHelper.UserCardType userCardType, UserCardHelper.UserCardSubType userCardSubType, GetUserInfoCardRsp getUserInfoCardRsp);

    public abstract void setFollowCount(int followCount);

    public void onUserInfoChanged(boolean isAnchor, boolean isMysteryMan) {

    }

    protected void showMutualFollow() {
        onFollowing();
    }

    protected void showFollowed() {
        onFollowed();
    }

    public void showNotFollowed() {
        onUnfollowed();
    }

    public void refreshFollowState() {
        if (followView == null) {
            return;
        }

        // When ensureLoggedIn(true) fails, the follow button is always shown. Otherwise it is
        // hidden only when the viewer's udbUserId equals the card's currentUdbId.
        if (!userCardDialog.ensureLoggedIn(true)) {
            followView.setVisibility(VISIBLE);
        } else {
            // 我自己
            followView.setVisibility(UserMgr.getInstance().getUserInfo().udbUserId == userCardDialog.currentUdbId ? GONE : VISIBLE);
        }

        // Relation and follower count are pushed only when the button is visible and the device is
        // in portrait. In landscape the views keep their previous state.
        final boolean shouldRefreshFollow = followView.getVisibility() == VISIBLE && !CommonUtil.isLandscape(getContext());
        if (shouldRefreshFollow) {
            setRelation(userCardDialog.relationShip);
            setFollowCount(userCardDialog.clickedUserInfo.iFollowers);
        }
    }

    protected void onGiftClicked() {
        // Runs only after requireLogin passes. It closes the card, selects the clicked user as the
        // gift target and signals open_gift_dialog on the message bus.
        EasyCheckKt.requireLogin(userCardDialog.requireActivity(), "live_gift", -1, () -> {
            userCardDialog.dismissSafely();
            GiftSelected.getInstance().setSelectedId(userCardDialog.currentUdbId);
            NiMoMessageBus.getInstance().getObservable("open_gift_dialog").setValue(0);
            userCardDialog.dataReport.reportSendIconClick();
            return null;
        });
    }

    public void showUnfollowDialog() {
        new CommonTextDialog(userCardDialog.requireActivity())
                .setPositiveText(ResourceUtils.getString2(R.string.never_mind))
                .setNegativeText(ResourceUtils.getString2(R.string.unfollow))
                .setMessage(ResourceUtils.getString2(R.string.unfollow_dialog))
                .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onPositiveClick(BaseCommonDialog baseCommonDialog, View view) {
                        baseCommonDialog.dismiss();
                    }

                    // The negative button carries the unfollow text, so this branch is the
                    // confirmed unfollow. It logs a starshow event for special sources, then
                    // reloads user info through the dialog.
                    @Override
                    public void onNegativeClick(BaseCommonDialog baseCommonDialog, View view) {
                        baseCommonDialog.dismiss();
                        if (userCardDialog.isSpecialSource(userCardDialog.fromPage)) {
                            DataTrackerManager.getInstance().track("starshow_follow_cancel", null);
                        }
                        userCardDialog.requestUserInfo();
                    }
                }).show();
        // follow_cancel is tracked as soon as the dialog is shown, whether or not the user
        // confirms.
        DataTrackerManager.getInstance().track("follow_cancel", null);
    }

    // relation: 0 not followed, 1 followed, 2 mutual follow
    public void setRelation(int relation) {
        userCardDialog.relationShip = relation;
        // Example: relation 2 stores 2 on the dialog, shows mutual follow, reports a follow action
        // of true and saves follow state 2. An unknown value such as 3 is still stored on the
        // dialog, but returns before any view change or report.
        if (relation == 0) {
            showNotFollowed();
            userCardDialog.dataReport.reportFollowAction(false);
        } else if (relation == 1) {
            showFollowed();
            userCardDialog.dataReport.reportFollowAction(true);
        } else if (relation == 2) {
            showMutualFollow();
            userCardDialog.dataReport.reportFollowAction(true);
        } else {
            return;
        }
        userCardDialog.dataReport.setFollowState(relation);
    }

    public void setAtEnable(boolean isEnable) {
        this.atEnabled = isEnable;
    }
}

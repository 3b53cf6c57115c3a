/*
 * Builds the user card's bottom action bar. It supplies its layout id and looks up its buttons in
 * bindViews, and bindActions then sets the initial state and tap handlers, which act through the
 * card dialog. The @ button mentions the clicked user in the IM group or the live room's public
 * chat, chat and more go to the parent class, and follow asks the dialog to follow. The show*
 * overrides switch the follow button between the unfollowed, followed and mutual-follow looks, and
 * setFollowCount fills in the count.
 */
package com.dallevex.nimo.usercard.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.event.ImAtEvent;
import com.dallevex.nimo.homepage.util.NumberConvertUtil;
import com.dallevex.nimo.impl.event.LivingPublicAtEvent;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.UidNickName;
import com.calnorel.wup.userinfocard.GetUserInfoCardRsp;

public class UserCardBottomLayout extends AbsUserCardBottomLayout {
    public TextView atButton;
    public TextView chatButton;
    public TextView followText;
    public TextView followCountText;
    public LinearLayout followLayout;
    public ImageView followIcon;
    public ImageView moreButton;

    public UserCardBottomLayout(Context context) {
        super(context);
    }

    public UserCardBottomLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public UserCardBottomLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_usercard_bottom;
    }

    private void onMoreClicked(View view) {
        this.showMoreMenu();
    }

    /**
     * Runs only when the dialog has user info with a nonempty nickname. From the "im_group" page
     * it posts an IM mention event; from any other page it posts a public chat mention event and
     * reports the tap. In both cases the card then closes, allowing state loss.
     */
    private void onAtClicked(View view) {
        if (this.userCardDialog.clickedUserInfo != null && !TextUtils.isEmpty(this.userCardDialog.clickedUserInfo.sNickName)) {
            if (this.userCardDialog.fromPage.equals("im_group")) {
                EventBusManager.postIfHasSubscriber(new ImAtEvent(new UidNickName(this.userCardDialog.clickedUserInfo.lUDBId, this.userCardDialog.clickedUserInfo.sNickName)));
            } else {
                EventBusManager.postIfHasSubscriber(new LivingPublicAtEvent(new UidNickName(this.userCardDialog.clickedUserInfo.lUDBId, this.userCardDialog.clickedUserInfo.sNickName)));
                this.userCardDialog.dataReport.reportAtClick();
            }

            this.userCardDialog.dismissAllowingStateLoss();
        }
    }

    private void onChatClicked(View view) {
        this.openChat();
    }

    private void onFollowClicked(View view) {
        this.userCardDialog.handleFollowAction(false);
    }

    @Override
    public void bindActions() {
        if (extraView != null) {
            // INVISIBLE hides the extra view but keeps its space in the layout.
            extraView.setVisibility(INVISIBLE);
        }

        // Shows " (0)" until setFollowCount supplies a value.
        followCountText.setText(" (0)");
        // Only one of the more button and the @ button is shown: the more button when the dialog
        // needs gifts, the @ button otherwise.
        if (this.userCardDialog.needGift) {
            moreButton.setVisibility(VISIBLE);
            atButton.setVisibility(GONE);
        } else {
            moreButton.setVisibility(GONE);
            atButton.setVisibility(VISIBLE);
        }

        moreButton.setOnClickListener(view -> onMoreClicked(view));
        atButton.setOnClickListener(view -> onAtClicked(view));
        chatButton.setOnClickListener(view -> onChatClicked(view));
        followLayout.setOnClickListener(view -> onFollowClicked(view));
    }

    @Override
    public void bindViews() {
        // The parent's bindViews runs first, and rootView must be set before the lookups below.
        super.bindViews();
        atButton = rootView.findViewById(R.id.tx_at);
        chatButton = rootView.findViewById(R.id.tx_chat);
        followText = rootView.findViewById(R.id.tx_follow);
        followCountText = rootView.findViewById(R.id.tx_follow_count);
        followLayout = rootView.findViewById(R.id.ll_follow);
        followIcon = rootView.findViewById(R.id.iv_follow_icon);
        moreButton = rootView.findViewById(R.id.iv_morebtn);
    }

    @Override
    protected void showBothFollow() {
        // Ends with only the mutual-follow icon visible and both texts hidden, and the layout
        // stays selected as in showFollowed.
        followLayout.setSelected(true);
        followIcon.setVisibility(GONE);
        followCountText.setVisibility(GONE);
        followText.setVisibility(GONE);
        followIcon.setVisibility(VISIBLE);
        followIcon.setImageResource(R.drawable.ic_user_both_follow);
    }

    @Override
    protected void showFollowed() {
        // In the followed state only the "has_follow" text shows, in a selected layout.
        followLayout.setSelected(true);
        followIcon.setVisibility(GONE);
        followCountText.setVisibility(GONE);
        followText.setVisibility(VISIBLE);
        followText.setText(ResourceUtils.getString2(R.string.has_follow));
    }


    @Override
    public void onUserCardLoaded(UserCardHelper helper, UserCardHelper.UserCardType cardType, UserCardHelper.UserCardSubType subType, GetUserInfoCardRsp resp) {
    }


    @Override
    public void showUnfollowed() {
        // Restores the unselected look with the follow icon, text and count all visible.
        followLayout.setSelected(false);
        followIcon.setVisibility(VISIBLE);
        followCountText.setVisibility(VISIBLE);
        followText.setVisibility(VISIBLE);
        followText.setText(ResourceUtils.getString2(R.string.follow));
        followIcon.setImageResource(R.drawable.ic_follow_user_info);
    }

    @Override
    public void setAtEnable(boolean enable) {
        super.setAtEnable(enable);
        atButton.setEnabled(enable);
    }

    @Override
    public void setFollowCount(int count) {
        // Puts the short-count form in the same " (…)" wrapping as the initial " (0)".
        followCountText.setText(" (" + NumberConvertUtil.formatShortCountWithBillions(count) + ")");
    }
}

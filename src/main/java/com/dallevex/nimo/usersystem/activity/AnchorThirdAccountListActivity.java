/*
 * Shows the user's linked social accounts as three tappable cells and opens a detail screen for
 * each one. Records come from the presenter through showThirdAccounts (the whole list) or
 * showThirdAccount (one newly connected account). Each record is stored in the field for its
 * account type code: 6, 1 or 2. updateAccountViews then redraws the cells from those fields.
 * Tapping a cell opens the detail screen when a record exists, or starts a ThirdLoginUtil login
 * otherwise. Replies from the detail screen update or drop the stored record, and all other
 * activity results are passed to ThirdLoginUtil.
 */
package com.dallevex.nimo.usersystem.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.nimo.R;
import com.dallevex.nimo.usersystem.bean.AnchorThirdAccountListDataBean;
import com.dallevex.nimo.usersystem.presenter.impl.AnchorSocialPresenterImpl;
import com.dallevex.nimo.usersystem.serviceapi.response.LiveRoomRecordResponse;
import com.dallevex.nimo.usersystem.thirdlogin.ThirdLoginUtil;
import com.dallevex.nimo.usersystem.view.IAnchorSocialView;
import com.dallevex.nimo.usersystem.widget.AnchorItemCellView;

import huya.com.libcommon.eventbus.entity.EventCenter;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.ToastUtil;
import huya.com.libcommon.view.ui.BaseActivity;

import java.util.List;

public class AnchorThirdAccountListActivity extends BaseActivity implements IAnchorSocialView {

    /**
     * onActivityResult uses this code to tell replies from the detail screen apart from results
     * that must go to ThirdLoginUtil.
     */
    public static final int ACCOUNT_DETAIL_REQUEST_CODE = 10001;

    @BindView(R.id.ln_root)
    LinearLayout mLnRoot;

    @BindView(R.id.item_ins)
    AnchorItemCellView mItemViewIns;

    @BindView(R.id.item_twitter)
    AnchorItemCellView mItemViewTwitter;

    @BindView(R.id.item_facebook)
    AnchorItemCellView mItemViewFacebook;

    // account types: 6 Instagram, 1 Twitter, 2 Facebook
    private AnchorThirdAccountListDataBean.ThirdAccountData insAccount;
    /**
     * Each of these fields holds the latest record of its type, or null when none is linked. A
     * null field gives its cell a gray icon and empty text, and makes a tap start the login path
     * instead of opening the detail screen.
     */
    private AnchorThirdAccountListDataBean.ThirdAccountData twitterAccount;
    private AnchorThirdAccountListDataBean.ThirdAccountData facebookAccount;

    /**
     * Gates all three click handlers. showThirdAccounts sets it, so taps made before the account
     * list arrives do nothing.
     */
    private boolean dataLoaded = false;

    @Override
    public AbsBasePresenter createPresenter() {
        // loadData and the click handlers cast presenter to AnchorSocialPresenterImpl, so whatever
        // is returned here must be of that type.
        return newSocialPresenter();
    }

    @Override
    protected void loadData() {
        ((AnchorSocialPresenterImpl) presenter).loadSocialList();
    }

    public AnchorSocialPresenterImpl newSocialPresenter() {
        return new AnchorSocialPresenterImpl();
    }

    @Override
    protected View getLoadingTargetView() {
        return mLnRoot;
    }

    @Override
    protected void initViewsAndEvents() {
        // The cells are initialised before updateAccountViews writes icons and text into them.
        // Fields that are still null show as gray icons with no nickname.
        setToolBarTitle(R.string.page_title_connect_account);
        mItemViewTwitter.initCell();
        mItemViewIns.initCell();
        mItemViewFacebook.initCell();
        updateAccountViews();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_anchor_third_account_list;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onNetworkConnected(int type) {

    }

    @Override
    public void showThirdAccount(AnchorThirdAccountListDataBean.ThirdAccountData thirdAccount) {
        // A null account is ignored completely: no toast, no redraw and no navigation.
        if (thirdAccount != null) {
            // Records with any other type code are not stored. The success toast and the detail
            // screen still follow.
            if (thirdAccount.getAccountType() == 6) {
                insAccount = thirdAccount;
            } else if (thirdAccount.getAccountType() == 1) {
                twitterAccount = thirdAccount;
            } else if (thirdAccount.getAccountType() == 2) {
                facebookAccount = thirdAccount;
            }
            ToastUtil.showShort(R.string.connect_account_success);
            updateAccountViews();
            // The stored display value is an int flag, so display 1 becomes true and any other
            // value becomes false.
            openAccountDetail(thirdAccount.getAccountType(), thirdAccount.getDisplay() == 1, thirdAccount.getNickname(), thirdAccount.getDirectUrl(), thirdAccount.getAvatarUrl());
        }
    }

    @Override
    public void showGiftCount(int totalGift) {
    }

    @Override
    public void showFollowCount(int followCount) {
    }

    @Override
    public void showFanCount(int totalFan) {
    }

    @Override
    public void showLikeCount(int likeCount) {
    }

    @Override
    public void showViewCount(int totalView) {
    }

    @Override
    public void showShareCount(int shareCount) {
    }

    @Override
    public void showCommentCount(int totalComment) {
        if (totalComment == 200) {
            dataLoaded = true;
        }
    }

    @Override
    public void showRecord(LiveRoomRecordResponse.DataBean dataBean) {

    }

    @Override
    public void showTotal(int isTotal) {
        ToastUtil.showShort(R.string.connect_account_failed);
    }

    @Override
    public void showEmpty() {

    }

    @Override
    protected boolean addFragmentToBack() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class sees every result first, before this method routes it.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ACCOUNT_DETAIL_REQUEST_CODE) {
            // A cancelled reply, or one without an Intent, leaves every stored record and every
            // cell as it was.
            if (resultCode == RESULT_OK && data != null) {
                // A reply with no account_type falls back to 0. That matches no branch, so only
                // the redraw below runs.
                int accountType = data.getIntExtra("account_type", 0);
                if (accountType == 6) {
                    // A disconnect clears the field, so the null check below skips the update and
                    // the cell falls back to gray.
                    if (data.getBooleanExtra("is_disconnected", false)) {
                        insAccount = null;
                    }
                    if (insAccount != null) {
                        // Converts the boolean back to the int flag that getDisplay uses. For
                        // example, true is stored as 1.
                        insAccount.setDisplay(data.getBooleanExtra("is_display_in_profile", false) ? 1 : 0);
                        insAccount.setNickname(data.getStringExtra("account_nickname"));
                    }
                } else if (accountType == 1) {
                    if (data.getBooleanExtra("is_disconnected", false)) {
                        twitterAccount = null;
                    }
                    if (twitterAccount != null) {
                        twitterAccount.setDisplay(data.getBooleanExtra("is_display_in_profile", false) ? 1 : 0);
                        twitterAccount.setNickname(data.getStringExtra("account_nickname"));
                    }
                } else if (accountType == 2) {
                    if (data.getBooleanExtra("is_disconnected", false)) {
                        facebookAccount = null;
                    }
                    if (facebookAccount != null) {
                        facebookAccount.setDisplay(data.getBooleanExtra("is_display_in_profile", false) ? 1 : 0);
                        facebookAccount.setNickname(data.getStringExtra("account_nickname"));
                    }
                }
                updateAccountViews();
            }
        } else {
            // Results for any other request code, such as those from a third-party login, are
            // forwarded so ThirdLoginUtil can finish its flow.
            ThirdLoginUtil.getInstance().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void showThirdAccounts(List<AnchorThirdAccountListDataBean.ThirdAccountData> thirdAccounts) {
        // The flag is set before the list is checked, so a null or empty list still enables taps,
        // which then take the login path.
        dataLoaded = true;
        if (thirdAccounts != null && thirdAccounts.size() > 0) {
            // A later entry of the same type overwrites an earlier one. Types missing from the
            // list keep whatever record they already had.
            for (int i = 0; i < thirdAccounts.size(); i++) {
                AnchorThirdAccountListDataBean.ThirdAccountData thirdAccount = thirdAccounts.get(i);
                if (thirdAccount.getAccountType() == 6) {
                    insAccount = thirdAccount;
                } else if (thirdAccount.getAccountType() == 1) {
                    twitterAccount = thirdAccount;
                } else if (thirdAccount.getAccountType() == 2) {
                    facebookAccount = thirdAccount;
                }
            }
        }
        updateAccountViews();
    }

    private void updateAccountViews() {
        // Only the Instagram and Twitter cells get their icon and nickname from the stored
        // records. Instagram is filled first and then hidden below.
        if (insAccount != null) {
            mItemViewIns.setLeftDrawable(R.drawable.ic_share_ins);
            mItemViewIns.setRightText(insAccount.getNickname());
        } else {
            mItemViewIns.setLeftDrawable(R.drawable.ic_share_ins_gray);
            mItemViewIns.setRightText("");
        }
        if (twitterAccount != null) {
            mItemViewTwitter.setLeftDrawable(R.drawable.ic_share_twitter);
            mItemViewTwitter.setRightText(twitterAccount.getNickname());
        } else {
            mItemViewTwitter.setLeftDrawable(R.drawable.ic_share_twitter_gray);
            mItemViewTwitter.setRightText("");
        }
        // Instagram and Facebook entries are hidden
        mItemViewIns.setVisibility(View.GONE);
        mItemViewFacebook.setVisibility(View.GONE);
    }

    @OnClick(R.id.item_ins)
    void onInsItemClick() {
        if (dataLoaded) {
            if (insAccount != null) {
                // A linked account opens its detail screen with type 6 and its stored values.
                openAccountDetail(6, insAccount.getDisplay() == 1, insAccount.getNickname(), insAccount.getDirectUrl(), insAccount.getAvatarUrl());
            } else {
                // With no linked account, a login starts with code 3 and the presenter is asked
                // for the social page of type 6.
                ThirdLoginUtil.getInstance().login(this, 3);
                ((AnchorSocialPresenterImpl) presenter).loadSocialPage(6);
            }
        }
    }

    @OnClick(R.id.item_twitter)
    void onTwitterItemClick() {
        if (dataLoaded) {
            if (twitterAccount != null) {
                openAccountDetail(1, twitterAccount.getDisplay() == 1, twitterAccount.getNickname(), twitterAccount.getDirectUrl(), twitterAccount.getAvatarUrl());
            } else {
                // Same flow as the Instagram cell: login code 2 with account type 1.
                ThirdLoginUtil.getInstance().login(this, 2);
                ((AnchorSocialPresenterImpl) presenter).loadSocialPage(1);
            }
        }
    }

    @OnClick(R.id.item_facebook)
    void onFacebookItemClick() {
        if (dataLoaded) {
            if (facebookAccount != null) {
                openAccountDetail(2, facebookAccount.getDisplay() == 1, facebookAccount.getNickname(), facebookAccount.getDirectUrl(), facebookAccount.getAvatarUrl());
            } else {
                // Same flow again: login code 1 with account type 2.
                ThirdLoginUtil.getInstance().login(this, 1);
                ((AnchorSocialPresenterImpl) presenter).loadSocialPage(2);
            }
        }
    }

    /**
     * The detail screen receives these extras. On its reply, onActivityResult reads account_type,
     * is_display_in_profile and account_nickname back, along with is_disconnected. So those key
     * strings must stay the same in both places. The URL and avatar values are only sent.
     */
    private void openAccountDetail(int accountType, boolean displayInProfile, String nickname, String accountUrlAdress, String avatarAddress) {
        Bundle bundle = new Bundle();
        bundle.putInt("account_type", accountType);
        bundle.putBoolean("is_display_in_profile", displayInProfile);
        bundle.putString("account_nickname", nickname);
        bundle.putString("account_url", accountUrlAdress);
        bundle.putString("avatar_url", avatarAddress);
        // The request code here is what lets onActivityResult route the detail screen's reply back
        // into this class.
        readyGoForResult(AnchorThirdAccountDetailActivity.class, ACCOUNT_DETAIL_REQUEST_CODE, bundle);
    }
}

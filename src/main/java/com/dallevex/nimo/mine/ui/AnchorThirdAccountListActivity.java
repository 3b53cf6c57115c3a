/*
 * Lists the anchor's linked third-party accounts in three rows and lets each one be opened or
 * linked. The presenter's list arrives through showLiveRecords, which fills insAccount,
 * twitterAccount and facebookAccount by account type and sets accountsLoaded. The click handlers
 * do nothing until that flag is set. A tap opens a detail page for a stored account or starts a
 * third-party login for a missing one, and a successful link arrives in showThirdAccountData.
 * Results under request code 2016 update or clear the stored account, and every other result goes
 * to the login helper.
 */
package com.dallevex.nimo.mine.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.dallevex.nimo.PersonalSdk;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.views.widget.AnchorItemCellView;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.impl.FeatureManager;
import com.dallevex.nimo.mine.ui.presenter.AnchorSocialPresenterImpl;
import com.dallevex.nimo.mine.ui.view.IAnchorSocialView;
import com.dallevex.nimo.personal_impl.R;
import com.dallevex.nimo.repository.account.bean.LiveRoomRecordResponse;
import com.dallevex.nimo.repository.mine.bean.AnchorThirdAccountListDataBean;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.utils.ToastUtil;
import com.dallevex.nimo.view.IPersonal;
import com.calnorel.wup.nimo_buss.UserViewTaf;

import java.util.List;

public class AnchorThirdAccountListActivity extends BaseActivity<IAnchorSocialView, AnchorSocialPresenterImpl> implements IAnchorSocialView {

    LinearLayout rootLayout;

    AnchorItemCellView insItem;

    AnchorItemCellView twitterItem;

    AnchorItemCellView facebookItem;

    /**
     * Each field holds the latest record of its account type (6, 1 and 2 respectively), or null
     * while that type is unlinked; refreshAccountItems and the click handlers branch on this null.
     */
    private AnchorThirdAccountListDataBean.ThirdAccountData insAccount;
    private AnchorThirdAccountListDataBean.ThirdAccountData twitterAccount;
    private AnchorThirdAccountListDataBean.ThirdAccountData facebookAccount;
    /**
     * Set by showLiveRecords, or by showThirdAccountBind when the check is 200; until then every
     * row tap returns early.
     */
    private boolean accountsLoaded = false;
    /**
     * Set in onCreate; the click handlers use it to start a login and onActivityResult passes it
     * every non-2016 result, so both need onCreate to have run.
     */
    private IPersonal thirdLoginHelper;

    @Override
    protected void initView2() {
        // Requests the linked-account list; rows keep their unlinked look and taps are ignored
        // until a callback sets accountsLoaded.
        mPresenter.loadThirdAccountList();
    }

    @Override
    protected View getLoadingTargetView() {
        return rootLayout;
    }

    @Override
    protected void initView() {
        setTitleResource(R.string.page_title_connect_account);
        twitterItem.resetNotification();
        insItem.resetNotification();
        facebookItem.resetNotification();
        // With no account stored this draws the gray, empty state; it needs the views found in
        // onBindingComplete to be set.
        refreshAccountItems();
    }

    @Override
    public void showThirdAccountBind(int check) {
        // Only the exact value 200 unlocks the rows; any other check leaves accountsLoaded as it
        // was.
        if (check == 200) {
            accountsLoaded = true;
        }
    }

    /**
     * Left empty; a disconnect is applied in onActivityResult through the is_disconnected extra.
     */
    @Override
    public void showThirdAccountUnbind(int check) {
    }

    @Override
    public void showThirdAccountData(AnchorThirdAccountListDataBean.ThirdAccountData accountData) {
        // A null record is ignored with no toast; a type other than 6, 1 or 2 still shows the
        // toast and opens the detail page, but is not stored.
        if (accountData != null) {
            if (accountData.getAccountType() == 6) {
                insAccount = accountData;
            } else if (accountData.getAccountType() == 1) {
                twitterAccount = accountData;
            } else if (accountData.getAccountType() == 2) {
                facebookAccount = accountData;
            }
            ToastUtil.showShortResource(R.string.connect_account_success);
            refreshAccountItems();
            // Goes straight to the detail page for the new link; a display value of 1 becomes
            // true, anything else false.
            openAccountDetail(accountData.getAccountType(), accountData.getDisplay() == 1, accountData.getNickname(), accountData.getDirectUrl(), accountData.getAvatarUrl());
        }
    }

    /**
     * Packs the account into extras and starts the page registered as ANCHOR_THIRD_DETAIL for
     * result with code 2016; onActivityResult reads account_type, is_disconnected,
     * is_display_in_profile and account_nickname under that same code.
     */
    private void openAccountDetail(int type, boolean isDisplayInProfile, String nickname, String url, String accountImg) {
        Bundle bundle = new Bundle();
        bundle.putInt("account_type", type);
        bundle.putBoolean("is_display_in_profile", isDisplayInProfile);
        bundle.putString("account_nickname", nickname);
        bundle.putString("account_url", url);
        bundle.putString("avatar_url", accountImg);
        PageFly.startPageForResultWithExtras(this, PersonalSdk.INSTANCE.getActivityClassForTag("ANCHOR_THIRD_DETAIL"), bundle, 2016);
    }

    void onTwitterClick() {
        // Taps before the list has loaded are dropped silently, not queued.
        if (!accountsLoaded) {
            return;
        }
        // The code passed to thirdLoginUtilInit here is 2 while the presenter gets account type 1;
        // the facebook handler pairs 1 with 2 and the ins handler 3 with 6.
        if (twitterAccount != null) {
            openAccountDetail(1, twitterAccount.getDisplay() == 1, twitterAccount.getNickname(), twitterAccount.getDirectUrl(), twitterAccount.getAvatarUrl());
        } else {
            thirdLoginHelper.thirdLoginUtilInit(this, 2);
            mPresenter.thirdLogin(1);
        }
    }

    void onFacebookClick() {
        if (!accountsLoaded) {
            return;
        }
        if (facebookAccount != null) {
            openAccountDetail(2, facebookAccount.getDisplay() == 1, facebookAccount.getNickname(), facebookAccount.getDirectUrl(), facebookAccount.getAvatarUrl());
        } else {
            thirdLoginHelper.thirdLoginUtilInit(this, 1);
            mPresenter.thirdLogin(2);
        }
    }

    void onInsClick() {
        if (!accountsLoaded) {
            return;
        }
        if (insAccount != null) {
            openAccountDetail(6, insAccount.getDisplay() == 1, insAccount.getNickname(), insAccount.getDirectUrl(), insAccount.getAvatarUrl());
        } else {
            thirdLoginHelper.thirdLoginUtilInit(this, 3);
            mPresenter.thirdLogin(6);
        }
    }

    @Override
    public void showLiveRecords(List records) {
        // Set even for a null or empty list, so every row then takes the login path on tap.
        accountsLoaded = true;
        // Elements are cast to ThirdAccountData, so the raw list must hold only that type; a later
        // record of the same type replaces an earlier one, and other types are skipped.
        if (records != null && records.size() > 0) {
            AnchorThirdAccountListDataBean.ThirdAccountData data;
            for (int i = 0; i < records.size(); i++) {
                data = (AnchorThirdAccountListDataBean.ThirdAccountData) records.get(i);
                if (data.getAccountType() == 6) {
                    insAccount = data;
                } else if (data.getAccountType() == 1) {
                    twitterAccount = data;
                } else if (data.getAccountType() == 2) {
                    facebookAccount = data;
                }
            }
        }

        // Runs in every case so the rows match the stored fields.
        refreshAccountItems();
    }

    /**
     * 刷新账户的显示
     */
    private void refreshAccountItems() {
        // A stored account shows the colored icon and its nickname; a missing one shows the gray
        // icon and empty text.
        if (insAccount != null) {
            insItem.setLeftDrawable(R.drawable.ic_share_ins);
            insItem.setRightText(insAccount.getNickname());
        } else {
            insItem.setLeftDrawable(R.drawable.ic_share_ins_gray);
            insItem.setRightText("");
        }

        if (twitterAccount != null) {
            twitterItem.setLeftDrawable(R.drawable.ic_share_twitter);
            twitterItem.setRightText(twitterAccount.getNickname());
        } else {
            twitterItem.setLeftDrawable(R.drawable.ic_share_twitter_gray);
            twitterItem.setRightText("");
        }

        // These two rows are set GONE on every refresh whatever their data, so of the three only
        // twitterItem keeps its laid-out visibility.
        insItem.setVisibility(View.GONE);
        facebookItem.setVisibility(View.GONE);

    }

    @Override
    protected void onBindingComplete() {
        // Views are found by id here, since these fields carry no binding annotations;
        // refreshAccountItems and getLoadingTargetView rely on this having run.
        rootLayout = (LinearLayout) findViewById(R.id.ln_root);
        insItem = (AnchorItemCellView) findViewById(R.id.item_ins);
        twitterItem = (AnchorItemCellView) findViewById(R.id.item_twitter);
        facebookItem = (AnchorItemCellView) findViewById(R.id.item_facebook);

        insItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onInsClick();
            }
        });

        twitterItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTwitterClick();
            }
        });

        facebookItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFacebookClick();
            }
        });

    }

    @Override
    public void showErrorCode(int errCode) {

    }

    @Override
    protected void onNetworkAvailable() {
    }

    @Override
    protected void onNetworkStateChanged(int status) {

    }

    @Override
    public void showUserView(UserViewTaf userView, int sex) {

    }

    @Override
    public void showTabIndex(int index) {
    }

    @Override
    public void showPageState(int state) {

    }

    @Override
    protected void onEventReceived(EventCenter event) {

    }

    @Override
    public void showLiveRoomRecord(LiveRoomRecordResponse.DataBean liveRoomRecord) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_anchor_third_account_list;
    }

    @Override
    public AnchorSocialPresenterImpl createPresenter() {
        return new AnchorSocialPresenterImpl();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2016 marks a return from the page started by openAccountDetail.
        if (requestCode == 2016) {
            if (resultCode == RESULT_OK && data != null) {
                // A missing type defaults to 0, which matches no branch, but the rows still
                // refresh below.
                int platformType = data.getIntExtra("account_type", 0);
                if (platformType == 6) {
                    // Clearing comes first so a disconnected account is not then updated; e.g.
                    // is_disconnected true with type 1 nulls twitterAccount, and its row turns
                    // gray with empty text.
                    if (data.getBooleanExtra("is_disconnected", false)) {
                        insAccount = null;
                    }
                    if (insAccount != null) {
                        // Writes the flag back as 1 or 0 and replaces the nickname, which becomes
                        // null if the extra is absent.
                        insAccount.setDisplay(data.getBooleanExtra("is_display_in_profile", false) ? 1 : 0);
                        insAccount.setNickname(data.getStringExtra("account_nickname"));
                    }
                } else if (platformType == 1) {
                    if (data.getBooleanExtra("is_disconnected", false)) {
                        twitterAccount = null;
                    }
                    if (twitterAccount != null) {
                        twitterAccount.setDisplay(data.getBooleanExtra("is_display_in_profile", false) ? 1 : 0);
                        twitterAccount.setNickname(data.getStringExtra("account_nickname"));
                    }
                } else if (platformType == 2) {
                    if (data.getBooleanExtra("is_disconnected", false)) {
                        facebookAccount = null;
                    }

                    if (facebookAccount != null) {
                        facebookAccount.setDisplay(data.getBooleanExtra("is_display_in_profile", false) ? 1 : 0);
                        facebookAccount.setNickname(data.getStringExtra("account_nickname"));
                    }
                }
                refreshAccountItems();
            }
        } else {
            // Every other request code goes to the login helper used by the click handlers.
            thirdLoginHelper.onActivityResultForThirdLogin(requestCode, resultCode, data);
        }

    }

    @Override
    protected boolean useBackStack() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looked up from FeatureManager by its interface after super.onCreate.
        thirdLoginHelper = (IPersonal) FeatureManager.getFeature(IPersonal.class);
    }
}

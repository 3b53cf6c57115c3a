/*
 * Runs a streamer center screen: a header with avatar, nickname, ID, level, bonus card and a
 * broadcast button, above a RecyclerView list of entries. A click on an entry is dispatched by the
 * entry's content key to one private opener, which starts a web page, a native page, a Flutter
 * page or a login flow. initView2 asks the presenter for the entry list and related state. The
 * presenter's callbacks (showRoomList, updateFollowCount, showResult, showBankCard,
 * showBlackWhiteList, showVipStatus) change the enable flags in the shared itemList or the
 * adapter's tip flags, then push the list to the adapter again. Logins started from the openers
 * use request codes 8001 to 8005, and onActivityResult re-runs the matching opener. Item status
 * refreshes do nothing until showRoomList has stored a list.
 */
package com.dallevex.nimo.mine.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.common.FeatureModule;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.dynamicFeature.FeatureManager;
import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.commons.views.widget.guideView.GuideBuilder;
import com.dallevex.nimo.commons.views.widget.guideView.GuideManager;
import com.dallevex.nimo.component.anchorcenter.api.AnchorCenterSdk;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.flutter.FlutterEngineManager;
import com.dallevex.nimo.flutter.FlutterHelper;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.libpayment.listener.BalanceUpdateListener;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.livingroom.widget.AnchorLevelView;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.mine.ui.adapter.AnchorCenterAdapter;
import com.dallevex.nimo.mine.ui.presenter.AnchorCenterPresenterImpl;
import com.dallevex.nimo.mine.ui.view.IAnchorCenterView;
import com.dallevex.nimo.mine.ui.viewmodel.MineViewModel;
import com.dallevex.nimo.mine.ui.widget.AnchorBonusView;
import com.dallevex.nimo.mine.ui.widget.AnchorCenterItemDecoration;
import com.dallevex.nimo.mine.ui.widget.AnchorTipComponent;
import com.dallevex.nimo.mine.ui.widget.NavToAnchorComponent;
import com.dallevex.nimo.repository.mine.bean.AnchorCenterItemDataBean;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.switch_config.SwitchManager;
import com.dallevex.nimo.switch_config.bean.CommissionSwitchBean;
import com.dallevex.nimo.switch_config.bean.UnionIntroduceConfig;
import com.dallevex.nimo.userinfo.VipIdView;
import com.dallevex.nimo.usersystem.util.AnchorAppJumpUtil;
import com.dallevex.nimo.usersystem.util.AnchorCenterSpConfig;
import com.dallevex.nimo.usersystem.util.MineConstance;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.UpdateUtil;
import com.calnorel.wup.nimo_buss.AnchorBounsInfoRsp;
import com.calnorel.wup.nimo_buss.BankCardRsp;
import com.calnorel.wup.nimo_buss.GetVipSubscribeStatusRsp;
import com.calnorel.wup.nimobase.BlackWhiteListResult;
import com.calnorel.wup.nimobase.BlackWhiteListRsp;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.utils.BroadcasterUtil;
import huya.com.libcommon.utils.Constant;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own MVP view, as the broadcast button's click listener and as the list's item click
 * listener; createPresenter supplies the presenter the base class keeps in mPresenter.
 */
public class AnchorCenterActivity extends BaseActivity<IAnchorCenterView, AnchorCenterPresenterImpl> implements IAnchorCenterView, View.OnClickListener, BaseRcvAdapter.OnItemClickListener<AnchorCenterItemDataBean> {

    /**
     * Its text depends on whether the user is an anchor. A click leads to the default live setting
     * page. For non-anchors it is also the target of the one-time guide overlay.
     */
    @BindView(R.id.btn_broadcast)
    Button btn_broadcast;

    @BindView(R.id.imv_avatar)
    ImageView imv_avatar;

    @BindView(R.id.tv_nick_name)
    TextView tv_nick_name;

    @BindView(R.id.lay_id)
    VipIdView layId;

    @BindView(R.id.anchorLevelView)
    AnchorLevelView anchorLevelView;

    @BindView(R.id.anchor_bonus_view)
    AnchorBonusView anchorBonusView;

    /**
     * Shows the entries held in itemList through adapter, with a vertical LinearLayoutManager set
     * in initView.
     */
    @BindView(R.id.rcv_anchor_center)
    RecyclerView mRcvAnchorCenter;

    /**
     * Stays null until initView builds it, so every callback that can touch it checks for null
     * first.
     */
    private AnchorCenterAdapter adapter;
    /**
     * roomId, anchorId and isLiving are written together in updateFollowCount. The live room and
     * the live-only entries require all three: isLiving true, roomId above zero and anchorId equal
     * to the current udb user id.
     */
    private long roomId;
    private long anchorId;
    /**
     * Boxed Boolean starting at false. showResult only ever assigns false to it.
     */
    private Boolean isLiving = false;
    /**
     * Read once when the instance is built, so an AB value that changes while the screen is open
     * has no effect until the screen is recreated.
     */
    private boolean isAbTestEnabled = ABTestManager.getInstance().isAnchorBonusOpen();
    private MineViewModel viewModel;
    /**
     * Both flags come from the same bank card condition in showBankCard. They are cleared one at a
     * time: the first by openGemstoneAccount, the second by openLevelPage. Each clear also writes
     * a per-user preference key.
     */
    private boolean showBindCardTips = false;
    private boolean showBindCardLevelTips = false;

    /**
     * Set only from the black/white list entry in showBlackWhiteList. openGemstoneAccount reads it
     * to decide whether to clear the gem notification once.
     */
    private boolean isPermitted = false;
    private GuideManager guideManager;

    private UnionIntroduceConfig unionConfig;

    private boolean isVipSubscribed;

    /**
     * Raw list of AnchorCenterItemDataBean received in showRoomList. This same object has its
     * entries' enable flags changed and an entry removed, and is then handed again to the adapter
     * through clearData and appendData.
     */
    private List itemList;

    /**
     * Registered with BalanceManager in initView and removed in onDestroy. Each gemstone balance
     * change redraws only adapter position 2.
     */
    private BalanceUpdateListener balanceListener = new BalanceUpdateListener() {
        @Override
        public void onGemStoreUpdated(long gemstoneBalance) {
            if (adapter != null) {
                adapter.notifyItemChanged(2);
            }
        }
    };

    /**
     * roomId is still 0 here if updateFollowCount has not run yet.
     */
    private void openNotice() {
        DataTrackerManager.getInstance().track("streamer_center_notice_click", null);
        AnchorAppJumpUtil.navToAnchorAnnouncement(roomId);
    }

    /**
     * A logged-in user gets the live record web page with the app parameters added. Otherwise a
     * login starts with request code 8003, and onActivityResult calls this method again after a
     * successful login.
     */
    private void openLiveRecord() {
        trackLiveRecordClick();
        if (UserMgr.getInstance().hasUserInfo()) {
            WebBrowserActivity.openWebPageListenTitle(this, UrlUtil.appendAppParams(Constant.LIVE_RECORD_URL),
                    ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.streamer_center_live_record), true);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("from", "anchor_broadcast_record");
        bundle.putInt("businessType", 1);
        LoginUtil.openLogin(this, 8003, bundle);
    }

    /**
     * The theme parameter is 2 in night mode and 1 otherwise. For example, night mode with
     * language "en" gives "?_theme=2&_lang=en". The query starts with "?", so it is appended
     * directly to the base constant.
     */
    private void openUnionIntroduce() {
        DataTrackerManager.getInstance().track("usr/click/clan3_introduce", null);
        boolean isNightMode = NightShiftManager.getInstance().isNightMode();
        String currentLanguage = LanguageUtil.getCurrentLanguage();
        String appendParams = "?_theme=" + (isNightMode ? "2" : "1") + "&_lang=" + currentLanguage;
        WebBrowserActivity.openWebPage(this, Constant.INTRODUCE_UNION_URL + appendParams, "");
    }

    private void openBirthdayEvent() {
        DataTrackerManager.getInstance().track("usr/click/event_application_entrance", null);
        // App parameters are added first, then fullScreen=1 is added as a further query parameter.
        String url = UrlUtil.appendQueryParam(UrlUtil.appendAppParams(Constant.BIRTHDAY_EVENT_APPLY_URL), "fullScreen", "1");
        WebBrowserActivity.openWebPage(this, url, "");
    }

    /**
     * Logged-out users go through login with request code 8002 and come back here after RESULT_OK.
     * The page start and the tracking event happen only on the logged-in path.
     */
    private void openMyFans() {
        if (UserMgr.getInstance().hasUserInfo()) {
            PageFly.startPage(this, "com.dallevex.nimo.mine.ui.MyFansActivity");

            DataTrackerManager.getInstance().track("me_myfans_click", null);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("from", "me_myfans");
        bundle.putInt("businessType", 1);
        LoginUtil.openLogin(this, 8002, bundle);

        DataTrackerManager.getInstance().track("me_login_click", null);
    }

    /**
     * Opens with no login check, unlike the neighbouring openers.
     */
    private void openFansGroup() {
        WebBrowserActivity.openWebPageListenTitle(this, Constant.FANS_GROUP_URL, ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.my_fan),
                true);
        DataTrackerManager.getInstance().track("streamer_center_myfans_enter", null);
    }

    /**
     * Logged-in path, in order: it dismisses a pending bind-card tip, clears the one-time gem
     * notification if permitted, then opens the operative account page. Logged-out users get a
     * login with request code 8005.
     */
    private void openGemstoneAccount() {
        if (UserMgr.getInstance().hasUserInfo()) {
            if (showBindCardTips) {
                // Clearing the flag and storing the per-user key means the bind-card tip on
                // position 3 is shown only until the first visit.
                showBindCardTips = false;
                SharedPreferenceManager.putBoolean("preference_setting", "showed_bind_card_tips_anchor_center" + UserMgr.getInstance().getUdbUserId(), true);
                if (adapter != null) {
                    adapter.setEntryFlags(showBindCardTips, showBindCardLevelTips);
                    adapter.notifyItemChanged(3);
                }

            }

            // Uses the same per-user key that checkTrusteeshipPrompt reads. Once written, later
            // list loads skip the trusteeship check entirely.
            if (isPermitted && !SharedPreferenceManager.getBoolean("preference_setting",
                    "showed_relieve_trusteeship_anchor_center" + UserMgr.getInstance().getUdbUserId(), false)) {
                SharedPreferenceManager.putBoolean("preference_setting",
                        "showed_relieve_trusteeship_anchor_center" + UserMgr.getInstance().getUdbUserId(), true);
                refreshPermission(false);
            }

            PageFly.startPage(this, "com.dallevex.nimo.payments.ui.OperativeAccountActivity");
            DataTrackerManager.getInstance().track("usr/click/mygem/anchor-enter", null);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("from", "me_income");
        bundle.putInt("businessType", 1);
        LoginUtil.openLogin(this, 8005, bundle);

        DataTrackerManager.getInstance().track("me_login_click", null);
    }

    /**
     * Does nothing for a logged-out user; no login is started and no tracking event is sent.
     */
    private void openGiftRecord() {
        if (UserMgr.getInstance().hasUserInfo()) {
            WebBrowserActivity.openWebPageListenTitle(this,
                    UrlUtil.appendAppParams(Constant.RECEIVE_GIFT_RECORD_URL), ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.streamer_voiceroom_gift_record_title), true);
        }
    }

    private void openAnchorApp() {
        AnchorAppJumpUtil.navToAnchorImageProfile(this);
    }

    /**
     * Login fallback uses request code 8001, which onActivityResult maps back to this method.
     */
    private void openCommissionAccount() {
        if (UserMgr.getInstance().hasUserInfo()) {
            PageFly.startPage(this, "com.dallevex.nimo.payments.ui.CommissionAccountActivity");

            DataTrackerManager.getInstance().track("me_income_click", null);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("from", "me_income");
        bundle.putInt("businessType", 1);
        LoginUtil.openLogin(this, 8001, bundle);

        DataTrackerManager.getInstance().track("me_login_click", null);
    }

    /**
     * If the streamer_assist dynamic feature module is not available, the click has no effect.
     */
    private void openAssistant() {
        if (FeatureManager.getInstance().isModuleAvailable(FeatureModule.streamer_assist.name())) {
            AnchorAppJumpUtil.navToStreamerLanguage(this);
        }
    }

    private void openLivePreview() {
        WebBrowserActivity.openWebPageListenTitle(this, UrlUtil.appendAppParams(Constant.LIVE_PREVIEW_URL),
                ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.live_preview), true);
    }

    private void openStreamerDurationTask() {
        // Builds the same theme and language query as openUnionIntroduce, then opens the page with
        // its title tracked.
        boolean isNightMode = NightShiftManager.getInstance().isNightMode();
        String currentLanguage = LanguageUtil.getCurrentLanguage();
        String appendParams = "?_theme=" + (isNightMode ? "2" : "1") + "&_lang=" + currentLanguage;
        WebBrowserActivity.openWebPageListenTitle(this, Constant.ANCHOR_NEW_STREAMER_URL + appendParams,
                ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.streamer_duration_task), true);
        DataTrackerManager.getInstance().track("usr/click/newrequest/streamcentre", null);
    }

    private void openManagement() {
        PageFly.startPage(this, "com.dallevex.nimo.mine.ui.ManagementActivity");
    }

    private void openSensitiveWords() {
        DataTrackerManager.getInstance().track("me_sensitive_click", null);
        AnchorCenterSdk.INSTANCE.startSensitiveWordSetting(this);
    }

    /**
     * Opens the URL in an external handler through ACTION_VIEW, with only a language parameter
     * appended.
     */
    private void openNimoTvForStreamer() {
        String url = MineConstance.mineUrl + "?_lang=" + LanguageUtil.getCurrentLanguage();
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // The activity is started from the application context, and Android needs
        // FLAG_ACTIVITY_NEW_TASK when a non-activity context starts an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Runs only when some app can handle the intent. A failure during launch is printed and
        // swallowed, so the click then has no visible effect.
        if (UpdateUtil.canHandleIntent(intent)) {
            try {
                CommonApplication.getContext().startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Login fallback uses request code 8004 and the same "me_income" source value as the
     * commission and gemstone openers.
     */
    private void openSubscriberList() {
        if (UserMgr.getInstance().hasUserInfo()) {
            FlutterHelper.openSubscriberListActivity(this);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("from", "me_income");
        bundle.putInt("businessType", 1);
        LoginUtil.openLogin(this, 8004, bundle);

        DataTrackerManager.getInstance().track("me_login_click", null);
    }

    @Override
    public void showBankCard(BankCardRsp bankCardRsp) {
        // Both tips turn on only for a non-null response whose bindType is 2. A null response or
        // bindType 1, for example, turns both off.
        showBindCardTips = (bankCardRsp != null && bankCardRsp.bindType == 2);
        showBindCardLevelTips = (bankCardRsp != null && bankCardRsp.bindType == 2);
        if (adapter != null) {
            adapter.setEntryFlags(showBindCardTips, showBindCardLevelTips);
            // Position 3 carries the gemstone tip and position 1 the level tip, matching the
            // positions refreshed when each tip is dismissed.
            adapter.notifyItemChanged(3);
            adapter.notifyItemChanged(1);
        }
    }

    /**
     * Asks the presenter for the entries and the live room state. Only anchors also trigger level
     * data, the subscription request and the bind-card check. It then wires the bonus info
     * observer and makes the request only when the AB switch was on at construction.
     */
    @Override
    protected void initView2() {
        mPresenter.loadAnchorItems();
        mPresenter.jumpToLivingRoom();

        if (UserMgr.getInstance().isAnchor()) {
            anchorLevelView.getLevelData();
            mPresenter.subscribeAnchor(UserMgr.getInstance().getUdbUserId());
            mPresenter.checkBindCardTips();
        }

        viewModel = ViewModelProviders.of(this).get(MineViewModel.class);
        viewModel.getAnchorBonusInfo().observe(this, new Observer<AnchorBounsInfoRsp>() {
            @Override
            public void onChanged(AnchorBounsInfoRsp anchorBounsInfoRsp) {
                // Any update is dropped when the AB switch is off, the response is null or the
                // bonus view is not bound.
                if (!isAbTestEnabled) return;
                if (anchorBounsInfoRsp == null) return;
                if (anchorBonusView == null) return;
                // A whitelist value of exactly 1 shows and fills the bonus view. Any other value
                // hides it.
                if (anchorBounsInfoRsp.isWhiteList == 1) {
                    anchorBonusView.setVisibility(View.VISIBLE);
                    anchorBonusView.bindBonusInfo(anchorBounsInfoRsp);
                } else {
                    anchorBonusView.setVisibility(View.GONE);
                }

            }
        });
        if (isAbTestEnabled) {
            viewModel.requestAnchorBonusInfo(0);
        }
    }

    /**
     * Reads the permission for the entry keyed 10058. A null response, a null map or a missing
     * entry returns early and leaves isPermitted and the adapter unchanged.
     */
    @Override
    public void showBlackWhiteList(BlackWhiteListRsp blackWhiteListRsp) {
        if (blackWhiteListRsp == null) {
            return;
        }
        Map<Long, BlackWhiteListResult> mIsInList = blackWhiteListRsp.mIsInList;
        if (mIsInList == null) {
            return;
        }
        BlackWhiteListResult blackWhiteListResult = mIsInList.get(10058L);
        if (blackWhiteListResult == null) {
            return;
        }
        isPermitted = blackWhiteListResult.bHasPermission;
        // The adapter's gem notification flag on position 3 mirrors the permission just read.
        refreshPermission(isPermitted);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_anchor_center;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * Dispatches on the entry's content key. A key not listed here does nothing. Because this is a
     * switch on a String, a null content key would throw a NullPointerException.
     */
    @Override
    public void onItemClick(View view, AnchorCenterItemDataBean anchorCenterItemDataBean, int position) {
        String content = anchorCenterItemDataBean.getContent();
        switch (content) {
            case "streamer_center_live_room":
                openLivingRoom();
                break;

            case "streamer_center_manager_button":
                openManagement();
                break;

            case "mine_announcement_name":
                openNotice();
                break;
            case "streamer_center_live_record":
                openLiveRecord();
                break;
            case "mine_fans":
                openMyFans();
                break;
            case "my_fan":
                openFansGroup();
                break;
            case "mine_gemstone":
                openGemstoneAccount();
                break;
            case "mine_commission":
                openCommissionAccount();
                break;
            case "streamer_voiceroom_gift_record_title":
                openGiftRecord();
                break;
            case "streamer_upload_image":
                openAnchorApp();
                break;
            case "home_language_choice":
                openAssistant();
                break;
            case "live_preview":
                openLivePreview();
                break;
            case "streamer_duration_task":
                openStreamerDurationTask();
                break;
            case "birthdayparty_01":
                openBirthdayEvent();
                break;
            case "clan_info":
                openUnionIntroduce();
                break;
            case "me_sensitive_words":
                openSensitiveWords();
                break;
            case "nimotv_for_streamer":
                openNimoTvForStreamer();
                break;
            case "level_title_mylv":
                openLevelPage();
                break;
            case "mine_subscriber":
                openSubscriberList();
                break;
        }
    }

    @Override
    protected void initView() {
        // 预先初始化订阅者列表的 flutter engine
        FlutterHelper.preloadSubscriberListEngine(CommonApplication.getContext());

        // Title bar and user header are filled before the adapter exists. Tracking of the screen
        // entry happens once per initView.
        initTitleBar();
        initUserInfo();
        trackStreamerCenterEnter();
        CommonUtil.setTextDirectionForLocale(tv_nick_name);
        // The adapter is created and attached here, before the listener registration, so balance
        // callbacks always find it set.
        adapter = new AnchorCenterAdapter(this);
        adapter.setOnItemClickListener(this);
        mRcvAnchorCenter.setAdapter(adapter);
        mRcvAnchorCenter.addItemDecoration(new AnchorCenterItemDecoration(this));
        mRcvAnchorCenter.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        BalanceManager.getInstance().addOnBalanceUpdateListener(balanceListener);
    }

    private void updateBroadcastButtonText() {
        if (UserMgr.getInstance().isAnchor() && btn_broadcast != null) {
            // Anchors get the first button text and everyone else the second.
            btn_broadcast.setText(CommonApplication.getContext().getText(com.dallevex.nimo.libpayment.R.string.streamer_center_start_live_button1));

        } else {
            btn_broadcast.setText(CommonApplication.getContext().getText(com.dallevex.nimo.libpayment.R.string.streamer_center_start_live_button2));
        }
    }

    @Override
    protected void onEventReceived(EventCenter event) {

    }

    @Override
    protected void onNetworkStateChanged(int networkState) {

    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    public AnchorCenterPresenterImpl createPresenter() {
        return new AnchorCenterPresenterImpl();
    }

    @Override
    protected boolean useBackStack() {
        return false;
    }

    /**
     * Passing false lets handleUnionConfig go on to read the union config and possibly enable the
     * clan entry. Only true makes it return early.
     */
    @Override
    public void onDataEmpty() {
        handleUnionConfig(false);
    }

    @Override
    public void updateFollowCount(long totalFans, long totalSubs, boolean showCard) {
        // The third argument becomes isLiving, the first roomId and the second anchorId, in that
        // order. refreshItemStatus then re-checks the live-only entries with these values.
        isLiving = showCard;
        roomId = totalFans;
        anchorId = totalSubs;
        refreshItemStatus();
    }

    @Override
    public void showResult(int code, String msg, Boolean isLiving) {
        // The refresh runs before the field update, so it still uses the previous isLiving. The
        // field changes only when code is not 50006 and the incoming value is false. For example,
        // (0, false) sets it to false, while (0, true) or (50006, false) leave it as it was. The
        // incoming Boolean is unboxed, so it must not be null.
        refreshItemStatus();
        if ((code != 50006) && !isLiving) this.isLiving = isLiving;
    }

    /**
     * Each request code re-runs the opener that started the login, and only after RESULT_OK. 8001
     * leads to openCommissionAccount, 8002 to openMyFans, 8003 to openLiveRecord, 8004 to
     * openSubscriberList and 8005 to openGemstoneAccount.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 8001 && resultCode == RESULT_OK) {
            openCommissionAccount();
        } else if (requestCode == 8002 && resultCode == RESULT_OK) {
            openMyFans();
        } else if (requestCode == 8003 && resultCode == RESULT_OK) {
            openLiveRecord();
        } else if (requestCode == 8004 && resultCode == RESULT_OK) {
            openSubscriberList();
        } else if (requestCode == 8005 && resultCode == RESULT_OK) {
            openGemstoneAccount();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleanup depends on the base class killed flag: only when it is false are the balance
        // listener unregistered and the subscriber list Flutter engine removed and released.
        if (!killed) {
            BalanceManager.getInstance().removeOnBalanceUpdateListener(balanceListener);
            FlutterEngineManager.INSTANCE.removeEngine("my_subscriber_list_engine");
            FlutterHelper.releaseSubscriberEngine();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes the screen whenever it resumes without a logged-in user, for example after a
        // logout on another screen.
        if (!UserMgr.getInstance().hasUserInfo()) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_broadcast:
                trackStartStreamClick();
                AnchorAppJumpUtil.navToAnchorLiveSettingDefault();
                break;
        }
    }

    /**
     * Only ever sets enable flags to true, so an entry enabled earlier stays enabled even if the
     * live state later fails the checks. The live room entry is always enabled. The announcement,
     * language and sensitive word entries are enabled only during the current user's own live
     * session, on a device with the integrated broadcaster and enough total memory. It finishes by
     * replacing the adapter's data with the whole list.
     */
    public void refreshItemStatus() {
        if (itemList == null || adapter == null) {
            return;
        }
        for (int i = 0; i < itemList.size(); i++) {
            String content = ((AnchorCenterItemDataBean) itemList.get(i)).getContent();
            if ("streamer_center_live_room".equals(content)) {
                ((AnchorCenterItemDataBean) itemList.get(i)).setEnable(true);
            } else if ("mine_announcement_name".equals(content) || "home_language_choice".equals(content) || "me_sensitive_words".equals(content)) {
                long udbUserId = UserMgr.getInstance().getUdbUserId();
                // These three conditions match openLivingRoom, so these entries unlock under the
                // same state that opens the live room itself.
                if (isLiving && roomId > 0 && anchorId == udbUserId) {
                    long totalMemory = CommonUtil.getTotalMemory(CommonApplication.getContext());
                    //判断设备是否支持
                    if (BroadcasterUtil.getInstance().isNimoBroadcasterIntegrated() && totalMemory >= 1610612736L) {
                        ((AnchorCenterItemDataBean) itemList.get(i)).setEnable(true);
                    }
                }
            }
        }
        adapter.clearData();
        adapter.appendData(itemList);
    }

    /**
     * show vip
     */
    @Override
    public void showVipStatus(GetVipSubscribeStatusRsp rsp) {
        // A status above 1 counts as subscribed; for example 2 enables the subscriber entry, while
        // 0 or 1 changes nothing. The list is pushed again only when it exists and is non-empty.
        if(rsp != null){
            if(rsp.vipSubscribeStatus > 1){
                isVipSubscribed = true;
                enableSubscriberItem();

                if(adapter != null && itemList != null && itemList.size()>0){
                    adapter.clearData();
                    adapter.appendData(itemList);
                }
            }
        }
    }

    @Override
    public void showRoomList(List list) {
        // Order matters. The list is stored first because every helper below reads itemList. Then
        // come the guild info request, subscriber enabling, commission removal and the trusteeship
        // check, and finally one push to the adapter.
        if (list != null && adapter != null) {
            itemList = list;

            refreshCenterData();

            enableSubscriberItem();

            removeCommissionItem();
            checkTrusteeshipPrompt();

            adapter.clearData();
            adapter.appendData(itemList);
        }
        //加载引导
        checkBroadcastGuide();
    }

    /**
     * Removes the first "mine_commission" entry when the switch config's closeCommissionPage is 1.
     * Removal goes through the iterator, so the loop avoids a ConcurrentModificationException. The
     * list must support removal, or Iterator.remove throws an UnsupportedOperationException.
     */
    private void removeCommissionItem() {
        CommissionSwitchBean bean = (CommissionSwitchBean) SwitchManager.getInstance().getConfig(CommissionSwitchBean.class);
        if (itemList != null && bean != null && bean.getCloseCommissionPage() == 1) {
            Iterator<AnchorCenterItemDataBean> iterator = itemList.iterator();
            while (iterator.hasNext()) {
                if ("mine_commission".equals(iterator.next().getContent())) {
                    iterator.remove();
                    break;
                }
            }

        }
    }


    /**
     * Skips the presenter request once this user's trusteeship key has been stored, and also when
     * no user is logged in.
     */
    private void checkTrusteeshipPrompt() {
        if (SharedPreferenceManager.getBoolean("preference_setting",
                "showed_relieve_trusteeship_anchor_center" + UserMgr.getInstance().getUdbUserId(), false))
            return;
        if (UserMgr.getInstance().hasUserInfo()) {
            if (presenter != null) {
                mPresenter.checkRelieveTrusteeship();
            }
        }
    }

    /**
     * Acts only when the subscriber_gray_release switch value is exactly 1. It then enables the
     * first "mine_subscriber" entry and sets its shown text to the subscribers title.
     */
    private void enableSubscriberItem() {
        if (itemList == null )
            return;

        if( ABTestManager.getInstance().getSwitchValue("subscriber_gray_release") != 1) {
            return;
        }

        for (int i = 0; i < itemList.size(); i++) {
            String content = ((AnchorCenterItemDataBean) itemList.get(i)).getContent();
            if ("mine_subscriber".equals(content)) {
                ((AnchorCenterItemDataBean) itemList.get(i)).setEnable(true);
                ((AnchorCenterItemDataBean) itemList.get(i)).setShowContent(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.subscribers_title));
                DataTrackerManager.getInstance().track("sys/enter/clan3_introduce", null);
                break;
            }
        }
    }

    /**
     * Requests guild info only for a logged-in user; the result returns through the presenter
     * callbacks.
     */
    private void refreshCenterData(){
        if (UserMgr.getInstance().hasUserInfo()) {
            if (presenter != null) {
                mPresenter.loadGuildInfo();
            }
        }
    }

    /**
     * Returns at once for true. Otherwise it enables the clan entry only when the union config
     * exists and its area list contains the user's country, then pushes the list again.
     */
    private void handleUnionConfig(boolean isEmpty) {
        if (isEmpty) return;
        //公会配置
        unionConfig = (UnionIntroduceConfig) SwitchManager.getInstance().getConfig(UnionIntroduceConfig.class);
        if (unionConfig == null || !isAreaMatched(unionConfig.area, UserMgr.getInstance().getCountry()))
            return;
        enableClanInfo(true);
        adapter.clearData();
        adapter.appendData(itemList);
    }

    /**
     * Changes only the first "clan_info" entry and sends the tracking event only when that entry
     * exists.
     */
    private void enableClanInfo(boolean isEnable) {
        if (itemList == null || adapter == null) {
            return;
        }
        for (int i = 0; i < itemList.size(); i++) {
            String content = ((AnchorCenterItemDataBean) itemList.get(i)).getContent();
            if ("clan_info".equals(content)) {
                ((AnchorCenterItemDataBean) itemList.get(i)).setEnable(isEnable);
                DataTrackerManager.getInstance().track("sys/enter/clan3_introduce", null);
                break;
            }
        }
    }

    @Override
    public void showLoading() {
        // Passing true makes handleUnionConfig return at once, so this callback has no effect on
        // the list.
        handleUnionConfig(true);
    }


    /**
     * Static accessors that give code outside the instance read access to the private AB flag and
     * adapter.
     */
    static boolean isAbTestEnabled(AnchorCenterActivity centerActivity) {
        return centerActivity.isAbTestEnabled;
    }

    static AnchorCenterAdapter getAdapter(AnchorCenterActivity centerActivity) {
        return centerActivity.adapter;
    }

    /**
     * Shows the guide only to non-anchors with no guide record for their udb user id. The work is
     * posted to the button, so it runs after the view's queued work, such as its layout pass.
     */
    private void checkBroadcastGuide() {
        if (btn_broadcast == null) {
            return;
        }
        if (btn_broadcast != null && !UserMgr.getInstance().isAnchor() &&
                !AnchorCenterSpConfig.isGuideRecorded("" + UserMgr.getInstance().getUdbUserId())) {
            btn_broadcast.post(new Runnable() {
                @Override
                public void run() {
                    startBroadcastGuide(AnchorCenterActivity.this);
                }
            });
        }
    }

    static void startBroadcastGuide(AnchorCenterActivity activity) {
        activity.showBroadcastGuide();
    }

    private void showBroadcastGuide() {

        // The button gets a guide background while the overlay is up; onDismiss puts back
        // btn_style_bg.
        btn_broadcast.setBackgroundResource(com.dallevex.nimo.libpayment.R.drawable.btn_broadcast_guide);

        GuideBuilder builder = new GuideBuilder();

        // Auto-dismiss is off, so the overlay stays until one of its components dismisses it.
        // Location checks are turned off on the manager below.
        builder.setTargetView(btn_broadcast).setAlpha(128)
                .setTargetViewId(btn_broadcast.getId())
                .setAutoDismiss(false).setOverlayTarget(false);

        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {

            }

            @Override
            public void onDismiss(int id) {
                btn_broadcast.setBackgroundResource(R.drawable.btn_style_bg);
            }
        });

        builder.addComponent(new AnchorTipComponent());
        builder.addComponent(new NavToAnchorComponent());

        guideManager = builder.createGuide();
        guideManager.setCheckLocation(false);
        guideManager.show(this);

        // Stores a true value keyed by the user id in the anchor_center_guide_record preferences
        // as soon as the guide is shown, not when it is dismissed.
        SharedPreferenceManager.putBoolean("anchor_center_guide_record", "" + UserMgr.getInstance().getUdbUserId(), true);

    }


    /**
     * Splits the comma-separated area list and trims each part before an exact, case-sensitive
     * comparison. For example, area "ID, TH,VN" and country "TH" gives " TH", which trims to "TH"
     * and matches. An empty area or country returns false.
     */
    private boolean isAreaMatched(String area, String country) {
        if (CommonUtil.isEmptyString(area) || CommonUtil.isEmptyString(country)) {
            return false;
        }
        String[] strSplit = area.split(",");
        for (int i = 0; i < strSplit.length; i++) {
            String s = strSplit[i];
            s = s.trim();
            if (s.equals(country)) {
                return true;
            }
        }
        return false;
    }

    /**
     * If the base class provides no toolbar, neither the title nor the back button handler is set.
     */
    private void initTitleBar() {
        if (toolbar != null) {
            ((TextView) toolbar.findViewById(com.dallevex.nimo.libpayment.R.id.title_text_view)).setText(getString(com.dallevex.nimo.libpayment.R.string.me_streamer_center));
            (toolbar.findViewById(com.dallevex.nimo.libpayment.R.id.back_btn)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /**
     * The header is filled only for a logged-in user. The avatar falls back to the round
     * placeholder, the nickname is set only when non-empty, and a personalized ID with its level
     * takes precedence over the plain numeric ID. The button text, button listener and bonus click
     * are set in every case.
     */
    private void initUserInfo() {
        if (UserMgr.getInstance().hasUserInfo()) {
            String avatarUrl = UserMgr.getInstance().getUserInfo().avatarUrl;
            if (!CommonUtil.isEmptyString(avatarUrl)) {
                ImageLoadManager.getInstance().with(this)
                        .url(avatarUrl)
                        .asCircle()
                        .placeHolder(huya.com.libcommon.R.drawable.place_holder_avatar_circle)
                        .error(huya.com.libcommon.R.drawable.place_holder_avatar_circle)
                        .into(imv_avatar);
            } else {
                imv_avatar.setImageResource(huya.com.libcommon.R.drawable.place_holder_avatar_circle);
            }
            if (!CommonUtil.isEmptyString(UserMgr.getInstance().getUserInfo().nickName)) {
                tv_nick_name.setText(UserMgr.getInstance().getUserInfo().nickName);
            }
            String personalizedId = UserMgr.getInstance().getUserInfo().personalizedId;
            if (!TextUtils.isEmpty(personalizedId)) {
                layId.setVipId(personalizedId, UserMgr.getInstance().getUserInfo().personalizedIdLevel);
            } else {
                layId.setNormalId(UserMgr.getInstance().getUserId());
            }
        }

        updateBroadcastButtonText();


        btn_broadcast.setOnClickListener(this);
        if (anchorBonusView != null) {
            anchorBonusView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DataTrackerManager.getInstance().track("usr/click/bonuscenterent", null);
                    WebBrowserActivity.openWebPage(AnchorCenterActivity.this, Constant.ANCHOR_BONUS_URL, "");
                }
            });
        }
    }

    /**
     * Each tracking helper sends the same event name with type "streamer" for anchors and
     * "nostreamer" otherwise.
     */
    private void trackStreamerCenterEnter() {
        if (UserMgr.getInstance().isAnchor()) {
            Map<String, String> map = new HashMap<>();
            map.put("type", "streamer");
            DataTrackerManager.getInstance().track("me_streamer_center_enter", map);
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("type", "nostreamer");
            DataTrackerManager.getInstance().track("me_streamer_center_enter", map);
        }
    }

    private void trackLiveRoomClick() {
        if (UserMgr.getInstance().isAnchor()) {
            Map<String, String> map = new HashMap<>();
            map.put("type", "streamer");
            DataTrackerManager.getInstance().track("stream_center_live_room_click", map);
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("type", "nostreamer");
            DataTrackerManager.getInstance().track("stream_center_live_room_click", map);
        }
    }

    private void trackLiveRecordClick() {
        if (UserMgr.getInstance().isAnchor()) {
            Map<String, String> map = new HashMap<>();
            map.put("type", "streamer");
            DataTrackerManager.getInstance().track("stream_center_live_record_click", map);
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("type", "nostreamer");
            DataTrackerManager.getInstance().track("stream_center_live_record_click", map);
        }
    }


    private void trackStartStreamClick() {
        if (UserMgr.getInstance().isAnchor()) {
            Map<String, String> map = new HashMap<>();
            map.put("type", "streamer");
            DataTrackerManager.getInstance().track("stream_center_start_stream_click", map);
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("type", "nostreamer");
            DataTrackerManager.getInstance().track("stream_center_start_stream_click", map);
        }
    }

    /**
     * The click is tracked before the login check, so logged-out taps are counted too. Only the
     * user's own live session opens the living room with roomId and anchorId; any other state
     * shows the empty live room page.
     */
    private void openLivingRoom() {
        trackLiveRoomClick();
        if (!UserMgr.getInstance().hasUserInfo()) {
            return;
        }
        long userId = UserMgr.getInstance().getUdbUserId();
        if (isLiving && roomId > 0 && anchorId == userId) {
            Intent intent = new Intent();
            intent.setClassName(this, "com.dallevex.nimo.living_room.ui.LivingRoomActivity");
            Bundle bundle = new Bundle();
            bundle.putString("from", "anchor_center");
            bundle.putLong("roomId", roomId);
            bundle.putLong("anchorId", anchorId);
            intent.putExtras(bundle);
            LivingFloatingVideoUtil.gotoLivingRoom(this, intent);
        } else {
            PageFly.startPage(this, "com.dallevex.nimo.mine.ui.LivingRoomEmptyActivity");
        }
    }

    /**
     * The first visit clears the level bind-card tip, stores its per-user key and redraws position
     * 1. The level page is then opened whether or not a tip was showing.
     */
    private void openLevelPage() {
        if (showBindCardLevelTips) {
            showBindCardLevelTips = false;
            SharedPreferenceManager.putBoolean("preference_setting", "showed_bind_card_tips_anchor_center_level" + UserMgr.getInstance().getUdbUserId(), true);
            if (adapter != null) {
                adapter.setEntryFlags(showBindCardTips, showBindCardLevelTips);
                adapter.notifyItemChanged(1);
            }
        }
        DataTrackerManager.getInstance().track("mylevel_enter_click", null);
        WebBrowserActivity.openWebPageListenTitle(AnchorCenterActivity.this, Constant.ANCHOR_LEVEL_URL,
                ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.level_title_mylv), true);
    }

    /**
     * Sets the adapter's gem notification flag from isMadded and redraws position 3, the same
     * position the gemstone bind-card tip uses.
     */
    private void refreshPermission(boolean isMadded) {
        if (adapter != null) {
            adapter.setGemNotified(isMadded);
            adapter.notifyItemChanged(3);
        }
    }
}

/*
 * Drives the "me" tab, which has three parts. The first is a profile header with an SVIP card and
 * follow counts. The second is a non-scrolling RecyclerView of string-keyed entries inside a
 * nested scroll view. The third is a pair of bind-phone and login-protection banners, inflated
 * from ViewStubs only when first needed. Presenter callbacks, activity-scoped ViewModels, an
 * RxJava stream and EventBus events all update badges, red dots and item visibility through
 * MineAdapterHelper. Entry and header taps go to page-opening helpers. When login is needed, a
 * helper opens login with a request code, and onActivityResult replays that helper on success.
 * initViews must run first, because it builds the helper and ViewModels that later callbacks use.
 */
package com.dallevex.nimo.mine.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.soltatia.keyboard.DisplayUtil;

import butterknife.BindView;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.BusinessExtensionsKt;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.PersonalSdk;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.account.ui.utils.BindPhoneChecker;
import com.dallevex.nimo.app_main.viewmodel.HomeMainViewModel;
import com.dallevex.nimo.app_main.viewmodel.MainDataManager;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.SwitchConfig.business.AnchorInviteSwitchManager;
import com.dallevex.nimo.common.SwitchConfig.business.NightShiftSwitchManager;
import com.dallevex.nimo.common.utils.JsUrlBuilder;
import com.dallevex.nimo.common.utils.NewUserTaskHelper;
import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.widget.dialog.CommonImageDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.FragmentStub;
import com.dallevex.nimo.commons.utils.StatusBarUtil;
import com.dallevex.nimo.commons.utils.ViewUtilExtensionKt;
import com.dallevex.nimo.component.rank_api.IMysteryApi;
import com.dallevex.nimo.config.AppConfig;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.entity.common.PersonalFollowDataBean;
import com.dallevex.nimo.event.DailyCheckInEvent;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.LivingSequence;
import com.dallevex.nimo.event.RefreshNickNameEvent;
import com.dallevex.nimo.event.ReqLoginProtectionStatusEvent;
import com.dallevex.nimo.event.ResourceLanguageChangeEvent;
import com.dallevex.nimo.event.mineInvitedCodeEnterEvent;
import com.dallevex.nimo.flavorapi.api.IFlavorApi;
import com.dallevex.nimo.flavorapi.manager.FlavorManager;
import com.dallevex.nimo.flutter.FlutterEngineManager;
import com.dallevex.nimo.flutter.FlutterHelper;
import com.dallevex.nimo.homepage.homestyle.HomeDynamicStyleViewModel;
import com.dallevex.nimo.homepage.util.NumberConvertUtil;
import com.dallevex.nimo.im.bean.ImUnreadNotification;
import com.dallevex.nimo.im.manager.MsgCenterNotifyManager;
import com.dallevex.nimo.impl.FeatureManager;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.libpayment.listener.BalanceUpdateListener;
import com.dallevex.nimo.livingroom.manager.BlackCardManager;
import com.dallevex.nimo.livingroom.manager.RoyalManager;
import com.dallevex.nimo.livingroom.utils.NobleVipJumpUtil;
import com.dallevex.nimo.livingroom.utils.NobleVipStyleUtil;
import com.dallevex.nimo.login.LoginSdk;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.bean.UserInfo;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.mine.ui.adapter.MineAdapterHelper;
import com.dallevex.nimo.mine.ui.adapter.NewMineAdapter;
import com.dallevex.nimo.mine.ui.personal.module.PersonalViewModel;
import com.dallevex.nimo.mine.ui.presenter.MinePresenterImpl;
import com.dallevex.nimo.mine.ui.reporter.FamilyReporter;
import com.dallevex.nimo.mine.ui.reporter.LoginProtectionReport;
import com.dallevex.nimo.mine.ui.reporter.MineReporter;
import com.dallevex.nimo.mine.ui.util.MineBgUpdater;
import com.dallevex.nimo.mine.ui.view.IMineView;
import com.dallevex.nimo.mine.ui.viewmodel.AccountProtectViewModel;
import com.dallevex.nimo.mine.ui.viewmodel.LoginProtectionUtil;
import com.dallevex.nimo.mine.ui.viewmodel.MineViewModel;
import com.dallevex.nimo.mine.ui.widget.AccountProtectOpenLayout;
import com.dallevex.nimo.mine.ui.widget.MineAccountBindPhoneLayout;
import com.dallevex.nimo.mine.ui.widget.MineAnchorInfoLayout;
import com.dallevex.nimo.mine.ui.widget.MineAnchorTopInfoView;
import com.dallevex.nimo.mine.ui.widget.MineNestedScrollView;
import com.dallevex.nimo.mine.ui.widget.VipCustomerEntranceView;
import com.dallevex.nimo.mystery.MysteryExpiringViewModel;
import com.dallevex.nimo.personal.dialog.RegisterNickEditDialog;
import com.dallevex.nimo.personal.util.NickEditReport;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.account.bean.DynamicMineItem;
import com.dallevex.nimo.repository.account.bean.ItemDataBean;
import com.dallevex.nimo.repository.account.bean.mine.MineNormalSignItemBean;
import com.dallevex.nimo.repository.mine.request.RecruitMaxIdRequest;
import com.dallevex.nimo.repository.mine.request.RecruitSwitchRequest;
import com.dallevex.nimo.repository.mine.request.WhatsAppUrlRequest;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.switch_config.SwitchManager;
import com.dallevex.nimo.switch_config.bean.HomeDynamicStyleBean;
import com.dallevex.nimo.switch_config.bean.UnionRecruitmentConfig;
import com.dallevex.nimo.tracker.NiMoWebViewCollectorHelper;
import com.dallevex.nimo.usersign.UserSignDialogViewModel;
import com.dallevex.nimo.usersystem.manager.HomeNotifyManager;
import com.dallevex.nimo.usersystem.util.MineSpConfig;
import com.dallevex.nimo.usersystem.util.PersonalUtil;
import com.dallevex.nimo.usertask.NewUserSignTaskViewModel;
import com.dallevex.nimo.usertask.NormalSignTaskViewModel;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.MarketUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.calnorel.wup.msgcenterstruct.CheckVIPAssistRsp;
import com.calnorel.wup.mysterorservant.MysterorResult;
import com.calnorel.wup.newusercheckinbase.GetNewUserCheckInStatusRsp;
import com.calnorel.wup.nimo_buss.BankCardRsp;
import com.calnorel.wup.sundryservant.GetLoginProtectionGuideRsp;
import com.calnorel.wup.svipservant.GetSVipInfoRsp;
import com.calnorel.wup.userinfocard.ClickedUserInfo;
import com.calnorel.wup.userinfocard.GetUserInfoCardRsp;
import com.calnorel.wup.userlevelgrowthservant.GetUserGrowthInfoRsp;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.utils.Constant;

import io.flutter.embedding.android.FlutterActivity;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * View side of the presenter pairing. createPresenter builds MinePresenterImpl with a
 * MainDataManager, and the presenter answers through the IMineView methods below. Those methods
 * then touch adapterHelper and the header views. Several of them dereference adapterHelper without
 * a null check, so they depend on initViews having already run.
 */
public class MineFragment extends BaseFragment<IMineView, MinePresenterImpl> implements IMineView {
    private static final String TAG = "MineFragment";
    /**
     * Activity-scoped, so any fragment of this activity that asks for it gets the same instance.
     * Its user-card LiveData supplies the follow counts, and refreshUserState and refreshUserInfo
     * ask it to load the card for the current udb id.
     */
    PersonalViewModel personalViewModel;
    AccountProtectViewModel accountProtectViewModel;
    @BindView(com.dallevex.nimo.R.id.rcv_mine)
    RecyclerView mRcvMine;
    /**
     * Created in initViews and wired to itemClickListener. Its rows are changed through
     * adapterHelper by string key, apart from two direct notifyItemChanged calls for rows 0 and 3.
     */
    NewMineAdapter mineAdapter;
    @BindView(com.dallevex.nimo.R.id.fl_list_bg)
    FrameLayout mListBgFrameLayout;
    @BindView(com.dallevex.nimo.R.id.mine_anchor_top_view)
    MineAnchorTopInfoView mMineAnchorTopInfoView;
    @BindView(com.dallevex.nimo.R.id.mine_anchor_info_layout)
    MineAnchorInfoLayout mMineAnchorInfoLayout;
    @BindView(com.dallevex.nimo.R.id.iv_bg)
    ImageView ivSvipBg;
    @BindView(com.dallevex.nimo.R.id.nsv)
    MineNestedScrollView mNestedScrollView;
    @BindView(com.dallevex.nimo.R.id.view_common_bg)
    View bgViewColor;
    @BindView(com.dallevex.nimo.R.id.view_vip_custom)
    VipCustomerEntranceView mVipCustomerEntrance;
    private MysteryExpiringViewModel mysteryViewModel;
    /**
     * Owns the top background image and colour view. It is fed both by the dynamic skin URL and by
     * SVIP info, and it is refreshed once at the end of initViews.
     */
    private MineBgUpdater bgUpdater;
    /**
     * 绑定手机提醒banner
     */
    @BindView(com.dallevex.nimo.R.id.view_stub_account_bind_phone_open)
    ViewStub loginBindPhoneViewStub;
    /**
     * 登录态个人保护
     */
    @BindView(com.dallevex.nimo.R.id.view_stub_account_protect_open)
    ViewStub loginProtectionViewStub;
    /**
     * 绑定手机
     */
    private MineAccountBindPhoneLayout bindPhoneLayout;
    /**
     * 登录保护开启banner
     */
    private AccountProtectOpenLayout accountProtectLayout;
    /**
     * Registered with NewUserTaskHelper under the TAG key in initViews, and removed by that same
     * key in onDestroyView.
     */
    private NewUserTaskHelper.INewUserTask newUserTaskCallback;
    private NormalSignTaskViewModel normalSignViewModel;
    /**
     * Last task count reported by newUserTaskCallback. It is copied into the adapter's task count
     * on every change.
     */
    private int unionState = 0;
    private NewUserSignTaskViewModel newUserSignViewModel;
    private UserSignDialogViewModel userSignDialogViewModel;
    /**
     * Latest recruit id received by showMessageCount. openRecruitPage writes it to preferences as
     * seen, but only when it is positive.
     */
    private int lastRecruitId;
    /**
     * Mirrors the wallet red dot set by setRedDotVisible. The first wallet open after the dot
     * appears marks the coupon notice read, clears the dot, reports the coupon state and resets
     * this flag, so that work happens once per dot.
     */
    private boolean walletRedDotPending = false;
    /**
     * True when the last bank card response had bindType 2. It is cleared, and a per-user
     * preference flag is written, the next time the streamer center is opened.
     */
    private boolean bindCardTipPending = false;
    /**
     * Recomputed on each 10058 permission update. It is true only for a logged-in user with the
     * permission who has not yet opened the streamer center since the tip appeared.
     */
    private boolean trusteeshipPending = false;
    private MineAdapterHelper adapterHelper;
    private String regionCode;
    private UnionRecruitmentConfig unionConfig;
    private String clangId;
    private String clanId;
    /**
     * Vertical scroll threshold that switches the top info view into its scrolled state. It starts
     * from DisplayUtil.a with 52 and is replaced in initViews by updateStatusBarOffset once a
     * context exists.
     */
    private int statusBarOffset = DisplayUtil.a(AppProvider.getAppContext(), 52);
    /**
     * Subscription to unread message-center counts. onDestroyView disposes and nulls it, so the
     * consumer stops touching adapterHelper and the VIP entrance after the view is gone.
     */
    private Disposable msgCenterDisposable;
    private Disposable extraDisposable;
    private HomeMainViewModel homeMainViewModel;
    /**
     * Registered on the shared login-protection switch LiveData in initViews. It only hides the
     * protection banner and never shows it.
     */
    private final Observer<Boolean> loginProtectionObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean switchEnabled) {
            // LiveData may deliver null, so the value is checked before unboxing. Null and false
            // leave the banner as it is.
            if (switchEnabled != null && switchEnabled == true) {
                updateAccountProtectLayout(false);
            }
        }
    };


    private HomeDynamicStyleViewModel homeDynamicStyleViewModel;

    /**
     * Single dispatch point for list taps. Server-configured DynamicMineItem rows open their jump
     * URL in the web page and report name, URL and position, then return before the name switch.
     * Every other row is matched by its name key, and names not listed reach default and do
     * nothing.
     */
    private NewMineAdapter.OnMineItemClickListener itemClickListener = new NewMineAdapter.OnMineItemClickListener() {
        @Override
        public void onMineItemClick(ItemDataBean mineItemData) {
            if (mineItemData instanceof DynamicMineItem) {
                WebBrowserActivity.openWebPage(getContext(), ((DynamicMineItem) mineItemData).getJumpUrl(), "");
                HashMap<String, String> params = new HashMap<>();
                params.put("name_", mineItemData.getName());
                params.put("url_", ((DynamicMineItem) mineItemData).getJumpUrl());
                params.put("position_", "" + ((DynamicMineItem) mineItemData).getPosition());
                DataTrackerManager.getInstance().track("click/my_configuration_entrance", params);
                return;
            }

            // Each case string must equal the item name carried by the adapter data. If the two
            // differ, the tap falls to default with no action.
            switch (mineItemData.getName()) {
                case "subscription_mysubscription":
                    DataTrackerManager.getInstance().track("click/my_subscribe", null);
                    openSubscriptionPage();
                    break;
                case "clan_management":
                    openClanManagementPage();
                    break;
                case "leaderboard":
                    openLeaderboardPage();
                    break;
                case "mybag_name":
                    openBackpackPage();
                    DataTrackerManager.getInstance().track("click/my_knapsack", null);
                    break;
                case "mine_vip_service":
                    openVipServicePage();
                    break;
                case "royal_title":
                    DataTrackerManager.getInstance().track("click/my_royal", null);
                    openRoyalOrLogin();
                    break;
                case "guardian":
                    openGuardianPage();
                    break;
                case "me_streamer_center":
                    openStreamerCenterPage();
                    break;
                case "streamer_invite_superdaw":
                    openAnchorInvitePage();
                    break;
                case "garage":
                    openGaragePage();
                    break;
                case "mine_wallet":
                    openWalletPage();
                    break;
                case "me_streamer_yellow_cart":
                    openYellowCartPage();
                    break;
                case "mine_setting":
                    openSettingsPage();
                    break;
                case "app_clip_myvideo":
                    openMyVideoPage();
                    // Besides opening the page, this clears the persisted my_video_red_point flag
                    // so the red point stays off on later loads.
                    SharedPreferenceManager.writeBooleanValue("home_preference", "my_video_red_point", false);
                    DataTrackerManager.getInstance().track("usr/click/myvideo/me", null);
                    break;
                case "me_rate_tag":
                    rateOnMarket();
                    break;
                case "me_famehall":
                    openHallOfFamePage();
                    break;
                case "mine_about":
                    openAboutPage();
                    break;
                case "store":
                    openStorePage();
                    break;
                case "backpack_medal":
                    openMedalWallPage(false);
                    break;
                case "userlevel_task_4572":
                    clearUserLevelRedDot();
                    openUserLevelPage();
                    MineReporter.INSTANCE.reportPersonalEntranceClick();
                    break;
                case "gift_wall":
                    openMedalWallPage(true);
                    break;
                case "feedback_2":
                    openHelpPage();
                    break;
                case "mine_flutter":
                    openFlutterBackpackPage();
                    break;
                case "faq_text":
                    DataTrackerManager.getInstance().track("click/my_help_feedback", null);
                    openFeedbackPage();
                    break;
                case "game_lobby":
                    openGameLobbyPage();
                    break;
                case "card_title":
                    openBlackCardPage();
                    break;
                case "clan_recruitment":
                    openFansGroupPage();
                    break;
                case "me_streamer_recruit":
                    openRecruitPage();
                    break;
                case "new_task":
                    // When logged in, the tap is reported along with whether the row showed its
                    // new marker. The row's visibility is then re-applied from the A/B flag with
                    // the new marker off. When logged out, login is opened through the activity
                    // with request code 2041, not through this fragment.
                    if (UserMgr.getInstance().isLogin()) {
                        boolean isNewTask = mineItemData.isShowNew();
                        NewUserTaskHelper.INSTANCE.onTaskClick("me", isNewTask, 2, getContext());
                        if (adapterHelper != null) {
                            adapterHelper.setItemEnableWithNotify("new_task", ABTestManager.getInstance().isNewTaskMineShow(), false);
                        }
                    } else {
                        Bundle bundle = new Bundle();
                        LoginUtil.openLogin(getActivity(), 2041, bundle);
                    }
                    break;
                case "mystery":
                    openMysteryPage();
                    break;
                case "discord":
                    DataTrackerManager.getInstance().track("click/join_group_entrance", null);
                    openDiscordLink();
                    break;
                case "normal_sign_in":
                    openNormalSignPage();
                    break;
                // The family page opens first. Its red dot is then cleared both in home_preference
                // and in the adapter.
                case "wealth_family_3200":
                    openFamilyPage();
                    clearFamilyRedDot();
                    break;
                case "user_event":
                    DataTrackerManager.getInstance().track("click/my_activitycenter", null);
                    openActivityCenterPage();
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * 余额更新监听
     */
    private BalanceUpdateListener balanceUpdateListener = new BalanceUpdateListener() {
        // Each diamond update refreshes the wallet entry, and the balance value itself is not
        // used. The listener is added in initViews and removed in onDestroyView.
        @Override
        public void onDiamondUpdated(long balance) {
            adapterHelper.refreshWalletItem();
        }
    };


    protected void showMineLoading() {

    }

    /**
     * Shows the streamer invite entry only to anchors, judged from the cached user info. The user
     * needs anchorAwardStage of at least 1 and anchorUniqueUser equal to 1. For example, stage 2
     * with anchorUniqueUser 0 disables the entry, and so does missing user info.
     */
    @Override
    public void hideMineLoading() {
        boolean isAnchor = false;
        if (null != UserMgr.getInstance().getUserInfo()) {
            isAnchor = UserMgr.getInstance().getUserInfo().anchorAwardStage >= 1 && UserMgr.getInstance().getUserInfo().anchorUniqueUser == 1;
        }
        adapterHelper.setItemEnable("streamer_invite_superdaw", isAnchor);
    }

    /**
     * Shows no error view. Instead it rebinds both header views from the cached UserInfo, so the
     * header reflects whatever is cached locally.
     */
    @Override
    public void showNetworkError() {
        LogUtil.info(TAG, "onGetUserInfoSuccess");
        UserInfo userInfo = UserMgr.getInstance().getUserInfo();
        mMineAnchorTopInfoView.bindUserInfo(userInfo);
        mMineAnchorInfoLayout.updateUserInfo(userInfo);
    }


    /**
     * When privacy is enabled, the presenter loads the family top three. Otherwise an empty list
     * is set on familyTop3. Its observer passes the list to showMineData, which replaces the
     * family entry's extend object with that empty list.
     */
    @Override
    public void setPrivacyEnabled(boolean privacy) {
        if (privacy) {
            ((MinePresenterImpl) presenter).loadFamilyTop3();
        } else {
            mineViewModel.getFamilyTop3().setValue(new ArrayList<>());
        }
    }

    /**
     * Fallback used by openRoyalOrLogin when no SVIP style URL exists. The jump gets request code
     * 2011, which onActivityResult maps back to openRoyalOrLogin. Taps while logged out are also
     * tracked as a login click.
     */
    private void navigateRoyal() {
        NobleVipJumpUtil.jumpToNobleVip(this, 2011, "me_royal");
        if (!UserMgr.getInstance().isLogin()) {
            DataTrackerManager.getInstance().track("me_login_click", null);
        }
    }

    @Override
    protected void onNetworkStateChanged(int state) {

    }

    @Override
    protected void onNetworkAvailable() {
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    /**
     * Handles EventCenter codes from the event bus, which is enabled by isEventBusEnabled. The
     * isAdded guard keeps every branch from touching views or the adapter after detach.
     */
    @Override
    protected void onEventComing(EventCenter eventCenter) {
        if (!isAdded()) {
            return;
        }
        switch (eventCenter.getCode()) {
            // Code 1 handles a change of login state in either direction. It reloads header data,
            // restores default item enables, then splits on isLogin.
            case 1:
                refreshUserInfo();
                adapterHelper.applyDefaultEnables();
                // With no banner yet, updateBindPhoneLayout decides whether to inflate one. An
                // existing banner is only toggled while logged in: it is hidden once a masked
                // mobile number exists and requested shown otherwise.
                if (bindPhoneLayout == null) {
                    updateBindPhoneLayout();
                } else {
                    if (UserMgr.getInstance().isLogin() && UserMgr.getInstance().getUserInfo() != null) {
                        if (!TextUtils.isEmpty(UserMgr.getInstance().getUserInfo().mobileMask)) {
                            updateBindPhoneLayoutVisibility(false);
                        } else {
                            updateBindPhoneLayoutVisibility(true);
                        }
                    }
                }

                if (UserMgr.getInstance().isLogin()) {
                    // These follow-up requests run 200 ms later. presenter is checked again inside
                    // the task because it runs after this handler returns.
                    postDelayedTask(new Runnable() {
                        @Override
                        public void run() {
                            if (presenter != null) {
                                ((MinePresenterImpl) presenter).checkCouponNotify();
                                ((MinePresenterImpl) presenter).loadUserInfoCard();
                                ((MinePresenterImpl) presenter).checkBindCardTips();
                            }
                            mineViewModel.loadBlackWhiteList();

                            // 登录成功后更新Tab
                            ArrayList<Integer> tabs = new ArrayList<>();
                            tabs.add(1);
                            tabs.add(2);
                            homeMainViewModel.updateTabs(tabs);

                            UserInfo userInfo = UserMgr.getInstance().getUserInfo();
                            if (userInfo != null) {
                                LogUtil.info(TAG, "MineFragment : EVENT_CODE_LOGIN_STATE" + " avatarUrl: " + userInfo.avatarUrl + ", name: " + userInfo.nickName);
                            }
                        }
                    }, 200);

                } else {
                    // Logged-out path: resets the header, SVIP and banners, requests guest-only
                    // data, and clears the user-level red dot.
                    resetLoggedOutState();
                    requestGuestData();

                    clearUserLevelRedDot();

                }

                // Runs after either branch. It loads guild info or the region clan entry, then VIP
                // service visibility, then the check-in status with argument 2.
                refreshPresenterData();
                refreshVipService();

                userSignDialogViewModel.fetchCheckInStatus(2);     //请求任务状态
                break;

            // Codes 2 and 20 only rebind the header and the user card, without new presenter
            // requests.
            case 2:
            case 20:
                refreshUserState();
                break;

            // Code 19 reloads the recruit switch under the same flavor check as loadData. It needs
            // a present flavor config that shows the streamer center.
            case 19: {
                IFlavorApi flavorApi = FlavorManager.getFeature(IFlavorApi.class);
                if (presenter != null && null != flavorApi && null != flavorApi.getFlavorConfig() && flavorApi.getFlavorConfig().isShowStreamerCenter()) {
                    ((MinePresenterImpl) presenter).loadRecruitSwitch(new RecruitSwitchRequest());
                }
                break;
            }

            // Code 3015 marks the user-level entry for notify and adds the watch-history key to
            // the shared mine-tab notify set.
            case 3015:
                adapterHelper.setItemNeedNotify("userlevel_task_4572", true);
                HomeNotifyManager.getInstance().getMineTabNotifyItem().add("key_from_mine_watch_history");
                break;

            // Code 4000 drops the cached extend object of the royal entry. It is skipped while the
            // activity is finishing.
            case 4000:
                if (CommonViewUtil.isActivityFinishing(getActivity()) || !isAdded()) {
                    break;
                }
                if (adapterHelper != null) {
                    adapterHelper.clearItemExtendObject("royal_title");
                }
                break;

            default:
                break;
        }
    }

    /**
     * Logged-in users get guild info from the presenter. Logged-out users, or any call while
     * presenter is null, fall back to the region-based clan entry computed locally by
     * refreshClanEntry.
     */
    private void refreshPresenterData() {

        if (UserMgr.getInstance().isLogin() && presenter != null) {
            ((MinePresenterImpl) presenter).loadGuildInfo();
        } else {
            refreshClanEntry();
        }


    }

    /**
     * A count of exactly 1 shows the recruit entry without the new marker and asks the presenter
     * for the max recruit id. Any other count, such as 0 or 2, passes false and hides the entry.
     */
    @Override
    public void showUnreadCount(int count) {
        if (count == 1) {
            if (null != presenter) {
                ((MinePresenterImpl) presenter).loadRecruitMaxId(new RecruitMaxIdRequest());
            }
            updateRecruitRedDot(true, false);

        } else {
            updateRecruitRedDot(false, false);
        }
    }

    /**
     * A null response counts as no tip. For example, bindType 2 sets the pending flag and the card
     * title notify, and any other value clears both.
     */
    @Override
    public void showBankCard(BankCardRsp response) {
        bindCardTipPending = response != null && response.bindType == 2;
        adapterHelper.updateCardTitleNotify(bindCardTipPending);
    }

    /**
     * Replays the action that needed login. Each request code is the one passed when that page
     * opened login, and only RESULT_OK triggers the replay. 2007 goes through checkInviteCode so
     * eligibility is checked again. 2008 comes back from the invite code page and does nothing.
     * Codes with no branch are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 2002 && resultCode == Activity.RESULT_OK) {
            openWalletPage();
        } else if (requestCode == 2004 && resultCode == Activity.RESULT_OK) {
            openHelpPage();
        } else if (requestCode == 2010 && resultCode == Activity.RESULT_OK) {
            openFeedbackPage();
        } else if (requestCode == 2036 && resultCode == Activity.RESULT_OK) {
            openVipServicePage();
        } else if (requestCode == 2006 && resultCode == Activity.RESULT_OK) {
            openStreamerCenterPage();
        } else if (requestCode == 2007 && resultCode == Activity.RESULT_OK) {
            checkInviteCode();
        } else if (requestCode == 2008 && resultCode == Activity.RESULT_OK) {
            // nothing to do after the invite code page returns
        } else if (requestCode == 2009 && resultCode == Activity.RESULT_OK) {
            openMyVideoPage();
        } else if (requestCode == 2011 && resultCode == Activity.RESULT_OK) {
            openRoyalOrLogin();
        } else if (requestCode == 2012 && resultCode == Activity.RESULT_OK) {
            openWatchHistoryPage();
        } else if (requestCode == 2013 && resultCode == Activity.RESULT_OK) {
            openBackpackPage();
        } else if (requestCode == 2014 && resultCode == Activity.RESULT_OK) {
            openFamilyPage();
        } else if (requestCode == 2037 && resultCode == Activity.RESULT_OK) {
            openUserLevelPage();
        } else if (requestCode == 2038 && resultCode == Activity.RESULT_OK) {
            openSubscriptionPage();
        } else if (requestCode == 2039 && resultCode == Activity.RESULT_OK) {
            openGuardianPage();
        } else if (requestCode == 2042 && resultCode == Activity.RESULT_OK) {
            openNormalSignPage();
        } else if (requestCode == 2043 && resultCode == Activity.RESULT_OK) {
            openGaragePage();
        }
    }


    @Override
    protected void initViews() {
        setMargins(0, ResourceUtils.getDimensionPixelSize2(huya.com.libcommon.R.dimen.dp0));
        // Created before anything that feeds it, namely the skin observer, showSVipInfo and the
        // final refresh.
        bgUpdater = new MineBgUpdater(requireContext(), ivSvipBg, bgViewColor);
        personalViewModel = ViewModelProviders.of(requireActivity()).get(PersonalViewModel.class);
        // Runs before the scroll listener is attached, so the first scroll compares against the
        // status-bar-based threshold and not the initial field value.
        updateStatusBarOffset();
        // mineViewModel is scoped to this fragment, while the other ViewModels are scoped to the
        // activity. It must exist before observeViewModels and before any event or presenter
        // callback uses it.
        mineViewModel = ViewModelProviders.of(this).get(MineViewModel.class);

        homeMainViewModel = ViewModelProviders.of(requireActivity()).get(HomeMainViewModel.class);
        newUserSignViewModel = ViewModelProviders.of(requireActivity()).get(NewUserSignTaskViewModel.class);
        userSignDialogViewModel = ViewModelProviders.of(requireActivity()).get(UserSignDialogViewModel.class);
        normalSignViewModel = ViewModelProviders.of(requireActivity()).get(NormalSignTaskViewModel.class);
        accountProtectViewModel = ViewModelProviders.of(requireActivity()).get(AccountProtectViewModel.class);
        mineAdapter = new NewMineAdapter(getActivity());
        mineAdapter.setItemClickListener(itemClickListener);
        // adapterHelper is assigned here. Every observer and callback that dereferences it is
        // registered after this line.
        adapterHelper = new MineAdapterHelper(mineAdapter);
        // The list does no vertical scrolling of its own, so the enclosing MineNestedScrollView
        // scrolls the whole page. Nested scrolling is turned off on the list for the same reason.
        mRcvMine.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // With no item animator, enabling, hiding or badging entries updates rows without change
        // animations.
        mRcvMine.setItemAnimator(null);
        mRcvMine.setAdapter(mineAdapter);
        mRcvMine.setNestedScrollingEnabled(false);
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (getContext() == null) return;
                // Gives every row a bottom gap sized by DisplayUtil.a with 7. The null-context
                // check lets layout pass safely after the fragment detaches.
                outRect.bottom = DisplayUtil.a(getContext(), 7);
            }
        };
        mRcvMine.addItemDecoration(itemDecoration);
        // Paired with the removal in onDestroyView, so the listener lives only as long as the
        // view.
        BalanceManager.getInstance().addOnBalanceUpdateListener(balanceUpdateListener);

        observeViewModels();
        refreshUserInfo();
        LogUtil.debug("nimo udbUserId : " + UserMgr.getInstance().getUdbUserId());


        // A black card subscribeStatus of 1 reloads the user info card. Every emission then
        // redraws row 0, as long as the list is not empty.
        BlackCardManager.Companion.getInstance().getBlackCardState().observe(this, blackCardSubscribeRelationRsp -> {
            if (blackCardSubscribeRelationRsp != null && blackCardSubscribeRelationRsp.subscribeStatus == 1) {
                ((MinePresenterImpl) presenter).loadUserInfoCard();
            }
            if (mineAdapter.getItemCount() > 0) {
                mineAdapter.notifyItemChanged(0);
            }
        });

        // The discount check is requested and observed only while the discount is not yet loaded.
        // A true value redraws row 3, guarded by a count of at least 4 rows.
        if (!RoyalManager.Companion.getInstance().isDiscountLoaded()) {
            RoyalManager.Companion.getInstance().requestDiscountCheck();
            RoyalManager.Companion.getInstance().getDiscountLiveData().observe(this, hasDiscount -> {
                if (hasDiscount != null && hasDiscount && mineAdapter.getItemCount() >= 4) {
                    mineAdapter.notifyItemChanged(3);
                }
            });
        }

        // Flutter预加载
        FlutterHelper.preloadBackpackEngine(requireActivity(), true);

        // Stores each task count in unionState and pushes it to the adapter. adapterHelper is
        // checked because the helper may deliver counts at any time.
        newUserTaskCallback = new NewUserTaskHelper.INewUserTask() {
            @Override
            public void onTaskChanged(int taskNum, String itemName) {
                unionState = taskNum;
                if (adapterHelper != null) {
                    adapterHelper.setTaskCount(unionState);
                }

            }
        };
        NewUserTaskHelper.INSTANCE.addListener(TAG, newUserTaskCallback);

        mNestedScrollView.setMOnScrollChanged(new MineNestedScrollView.OnScrollChanged() {
            @Override
            public void onScrolled(int l, int t, int oldl, int oldt) {
                if (mMineAnchorTopInfoView != null) {
                    // Example: with a threshold of 70, a scroll position t of 71 sets the scrolled
                    // state and t of 70 clears it.
                    mMineAnchorTopInfoView.setScrollStatus(t > statusBarOffset ? true : false);
                }
            }
        });


        // The callbacks route as follows: avatar opens personal info, onEntranceClick opens
        // settings, onSettingsClick opens watch history, and onMeClick starts the code scanner.
        mMineAnchorTopInfoView.setOnViewClickListener(new MineAnchorTopInfoView.OnViewClickListener() {
            @Override
            public void onAvatarClick() {
                DataTrackerManager.getInstance().track("click/my_personal_info", null);
                openPersonalInfoPage();
            }

            @Override
            public void onEntranceClick() {
                openSettingsPage();
            }

            @Override
            public void onSettingsClick() {
                openWatchHistoryPage();
            }

            @Override
            public void onMeClick() {
                scanCode();
            }
        });
        mMineAnchorInfoLayout.setOnViewClickListener(new MineAnchorInfoLayout.OnViewClickListener() {
            @Override
            public void onAvatarClick() {
                DataTrackerManager.getInstance().track("click/my_personal_info", null);
                openPersonalInfoPage();
            }

            @Override
            public void onIdClick() {
                openPersonalInfoPage();
            }

            @Override
            public void onEditNameClick(boolean isYourself) {
                // Editing your own name opens the nickname dialog in place. Any other case opens
                // the personal info page.
                if (isYourself) {
                    showNickEditDialog();
                } else {
                    openPersonalInfoPage();
                }
            }

            @Override
            public void onFollowingClick() {
                openFollowListPage(false);
            }

            @Override
            public void onFollowerClick() {
                openFollowListPage(true);
            }

            @Override
            public void onSvipCardClick() {
                openSvipEntrancePage();
            }

            @Override
            public void onLevelClick() {
                clearUserLevelRedDot();
                openUserLevelPage();
                MineReporter.INSTANCE.reportPersonalEntranceClick();
            }
        });
        if (personalViewModel != null && personalViewModel.getUserCardLiveData() != null) {
            // Follow counts come from the clicked-user part of the user card, formatted by
            // NumberConvertUtil. A null response or null clicked info leaves the previous counts
            // on screen.
            personalViewModel.getUserCardLiveData().observe(this, new Observer<GetUserInfoCardRsp>() {
                @Override
                public void onChanged(GetUserInfoCardRsp getUserInfoCardRsp) {
                    LogUtil.info(TAG, "getUserInfoCardRsp=" + getUserInfoCardRsp);
                    if (getUserInfoCardRsp != null) {
                        ClickedUserInfo clickedUserInfo = getUserInfoCardRsp.getTClickedInfo();
                        if (clickedUserInfo != null) {
                            if (null != mMineAnchorInfoLayout) {
                                mMineAnchorInfoLayout.setFollowCounts(NumberConvertUtil.formatCountWithSpacedK(clickedUserInfo.getIFollowing()), NumberConvertUtil.formatCountWithSpacedK(clickedUserInfo.getIFollowers()));
                            }
                        }
                    }
                }
            });
        }

        if (null != userSignDialogViewModel) {
            // Each check-in status response goes to the new-user sign entry. After the observer is
            // attached, the new-user sign model is marked as clicked.
            userSignDialogViewModel.getStatusLiveData().observe(this, new Observer<GetNewUserCheckInStatusRsp>() {
                @Override
                public void onChanged(GetNewUserCheckInStatusRsp getNewUserCheckInStatusRsp) {
                    if (adapterHelper != null) {
                        adapterHelper.setNewUserSignInStatus(getNewUserCheckInStatusRsp);
                    }
                }
            });
            newUserSignViewModel.setClicked(true);
        }


        if (null != normalSignViewModel) {
            // The normal sign item bean, which may be null, is handed to the adapter each time it
            // changes.
            normalSignViewModel.getItemLiveData().observe(this, new Observer<MineNormalSignItemBean>() {
                @Override
                public void onChanged(MineNormalSignItemBean signItemBean) {
                    if (adapterHelper != null) {
                        adapterHelper.setNormalSignItem(signItemBean);
                    }

                }
            });
        }

        if (null != accountProtectViewModel) {
            accountProtectViewModel.getGuideLiveData().observe(this, new Observer<GetLoginProtectionGuideRsp>() {
                @Override
                public void onChanged(GetLoginProtectionGuideRsp rsp) {
                    LogUtil.infoFormat(TAG, "protectionGuideRsp=%s", rsp);
                    // The bind-phone banner takes precedence. While it is visible, guide responses
                    // are ignored, so the protection banner is not shown over it.
                    if (bindPhoneLayout != null && bindPhoneLayout.getVisibility() == View.VISIBLE) {
                        return;
                    }
                    // A banner shows only for iCode 0 with a non-empty notice, and the stub is
                    // inflated the first time it is needed. Any other response, including null,
                    // hides an existing banner.
                    if (rsp != null && rsp.iCode == 0 && !TextUtils.isEmpty(rsp.sNoticeMsg)) {
                        if (accountProtectLayout == null && loginProtectionViewStub != null) {
                            inflateLoginProtectionLayout();
                        }
                        updateAccountProtectLayout(true);
                        if (accountProtectLayout != null) {
                            accountProtectLayout.setNoticeText(rsp.sNoticeMsg);
                        }
                    } else {
                        updateAccountProtectLayout(false);
                    }
                }
            });
        }
        // First bind-phone decision for this view. onResume repeats it on every resume.
        updateBindPhoneLayout();

        LoginProtectionUtil.INSTANCE.getSwitchStatusLiveData().observe(this, loginProtectionObserver);


        mVipCustomerEntrance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openVipServicePage();
            }
        });

        observeHomeDynamicStyle();

        observeMysteryState();

        // Runs after the skin and mystery observers are attached, so the background starts from
        // the current state.
        bgUpdater.refresh();
    }


    /**
     * The recruit entry is always shown here, and the new marker depends on the saved id. For
     * example, saved id 5 and count 7 with notify enabled adds the marker. Count 5, or the notify
     * preference switched off, shows the entry without it. The count is kept so opening the
     * recruit page can save it as seen.
     */
    @Override
    public void showMessageCount(int count) {
        int savedRecruitId = SharedPreferenceManager.readIntValue("preference_setting", "last_max_recruit_id", 0);
        boolean isRecruitNotifyEnabled = SharedPreferenceManager.readBooleanValue("preference_setting", "open_recruit_notify", true);

        lastRecruitId = count;
        if (count > savedRecruitId && isRecruitNotifyEnabled) {
            updateRecruitRedDot(true, true);
        } else {
            updateRecruitRedDot(true, false);
        }
    }

    /**
     * Opens the nickname dialog as a child fragment and reports the click with source 2.
     */
    private void showNickEditDialog() {
        RegisterNickEditDialog.newInstance(false).show(getChildFragmentManager(), "RegisterNickEditDialog");
        NickEditReport.INSTANCE.reportChangeNicknameClick(2);
    }

    /**
     * Picks the day or night variant of the top background, using night mode as it is when each
     * config arrives. A missing config or missing top background leaves the current background
     * unchanged.
     */
    private void observeHomeDynamicStyle() {
        homeDynamicStyleViewModel = ViewModelProviders.of(requireActivity()).get(HomeDynamicStyleViewModel.class);
        homeDynamicStyleViewModel.getSkinConfigLiveData().observe(this, new Observer<HomeDynamicStyleBean>() {
            @Override
            public void onChanged(HomeDynamicStyleBean homeDynamicStyleBean) {
                if (homeDynamicStyleBean != null && homeDynamicStyleBean.getMineTopBackground() != null) {
                    final String image = homeDynamicStyleBean.getMineTopBackground().getResDistNight_2(NightShiftManager.getInstance().isNightMode());
                    bgUpdater.updateDynamicUrl(image);
                }
            }
        });
    }

    /**
     * Wires mineViewModel and shared streams to adapter rows. It must run after adapterHelper and
     * mineViewModel are created, since most observers use both without a null check.
     */
    private void observeViewModels() {
        homeMainViewModel.getUserGrowthLiveData().observe(this, new Observer<GetUserGrowthInfoRsp>() {
            @Override
            public void onChanged(GetUserGrowthInfoRsp userGrowthInfoRsp) {
                // Key 1 of the growth map holds a count. Any positive value, for example 3, lights
                // the user-level red dot. A value of 0 or a missing key leaves the dot unchanged.
                if (userGrowthInfoRsp != null && userGrowthInfoRsp.getMInfos() != null && userGrowthInfoRsp.getMInfos().containsKey(1)) {
                    Integer signNum = userGrowthInfoRsp.getMInfos().get(1);
                    if (signNum != null && signNum > 0 && adapterHelper != null) {
                        adapterHelper.setItemNeedNotify("userlevel_task_4572", true);
                    }
                }
            }
        });

        // A day/night change clears every cached extend object through the "all" key.
        NiMoMessageBus.getInstance().getOrCreateObservable("dayNightChange", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                adapterHelper.clearItemExtendObject("all");
            }
        });

        // Maps each notification to its unread count and delivers it on the main thread. Errors
        // are only logged, and the subscription is kept for disposal in onDestroyView.
        msgCenterDisposable = MsgCenterNotifyManager.getInstance().unreadNotification.map(ImUnreadNotification::getUnreadCount).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) {
                LogUtil.info(TAG, "vip msg num=" + integer);
                // isAdded guards against emissions after detach. A null count still updates the
                // list item but is kept off the badge view.
                if (isAdded()) {
                    adapterHelper.setItemExtendObject("mine_vip_service", integer);
                    if (null != mVipCustomerEntrance && null != integer) {
                        mVipCustomerEntrance.setBadgeCount(integer);
                    }
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                LogUtil.info(TAG, "showRedHotForMsgCenterVIPEntry error:" + throwable);
            }
        });


        // The store entry appears only when the user is logged in and the 10050 permission is
        // granted.
        mineViewModel.getPermissionFor10050().observe(this, haveVmallAccess -> {
            boolean isVisible = UserMgr.getInstance().isLogin() && haveVmallAccess;
            adapterHelper.setItemEnable("store", isVisible);
        });

        mineViewModel.getFamilyTop3().observe(this, this::showMineData);

        // The emitted value is ignored. Any emission re-applies the default enables.
        mineViewModel.getSwitchEnabled().observe(this, this::refreshAdapterState); //刷新adapter的展示状态与隐藏状态等

        mineViewModel.getVipAssistResult().observe(this, new Observer<CheckVIPAssistRsp>() {
            @Override
            public void onChanged(CheckVIPAssistRsp checkVIPAssistRsp) {
                LogUtil.info(TAG, "checkVIPAssistRsp=" + checkVIPAssistRsp);
                // Only iCode 0 with iEnable 1 shows both the list entry and the floating VIP
                // entrance. Every other response, including null, hides both.
                if (checkVIPAssistRsp != null && checkVIPAssistRsp.iCode == 0) {
                    if (checkVIPAssistRsp.iEnable == 1) {
                        adapterHelper.setItemEnable("mine_vip_service", true);
                        updateVipEntranceLayout(true);
                        return;
                    }
                }
                adapterHelper.setItemEnable("mine_vip_service", false);
                updateVipEntranceLayout(false);
            }
        });


        mineViewModel.getPermissionFor10058().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean permission) {
                // The preference key appends the udb user id, so opening the streamer center on
                // one account does not dismiss the tip for another.
                trusteeshipPending = UserMgr.getInstance().isLogin() && permission && !SharedPreferenceManager.readBooleanValue("preference_setting", "showed_relieve_trusteeship" + UserMgr.getInstance().getUdbUserId(), false);
                if (trusteeshipPending) {
                    adapterHelper.setItemNeedNotify("me_streamer_center", true);
                }
            }
        });

        mineViewModel.getPermissionFor10088().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean permission) {
                // The game lobby needs login, the 10088 permission and the A/B entrance flag
                // together.
                boolean isVisible = UserMgr.getInstance().isLogin() && permission && ABTestManager.getInstance().isFunnyGameEntranceEnabled();
                adapterHelper.setItemEnable("game_lobby", isVisible);
            }
        });
        mineViewModel.getPermissionFor10098().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean permission) {
                // The yellow cart entry needs login and the 10098 permission.
                boolean isVisible = UserMgr.getInstance().isLogin() && permission;
                adapterHelper.setItemEnable("me_streamer_yellow_cart", isVisible);
            }
        });
    }


    /**
     * 新登录个人保护开启banner展示逻辑
     */
    private void updateAccountProtectLayout(boolean show) {
        // No-op until the stub is inflated. Showing only happens from GONE, so the banner-show
        // report fires once per transition and not on repeated calls.
        if (accountProtectLayout == null) {
            return;
        }
        if (show && ViewUtilExtensionKt.isGone(accountProtectLayout)) {
            ViewUtilExtensionKt.setVisible(accountProtectLayout);
            LoginProtectionReport.INSTANCE.reportAccountBannerShow();
        } else if (!show && ViewUtilExtensionKt.isVisible(accountProtectLayout)) {
            ViewUtilExtensionKt.setGone(accountProtectLayout);
        }
    }


    /**
     * A ViewStub can be inflated only once, so callers check that accountProtectLayout is null
     * first. Unlock and root taps open the protection page and hide the banner, and close only
     * hides it. Each tap reports its action.
     */
    private void inflateLoginProtectionLayout() {
        accountProtectLayout = (AccountProtectOpenLayout) loginProtectionViewStub.inflate();
        accountProtectLayout.setOnLayoutClick(new AccountProtectOpenLayout.OnLayoutClick() {
            @Override
            public void onPrimaryAction() {
                openLoginProtectionPage();
                updateAccountProtectLayout(false);
                LoginProtectionReport.INSTANCE.reportAccountBannerClick("unlock");
            }

            @Override
            public void onSecondaryAction() {
                updateAccountProtectLayout(false);
                LoginProtectionReport.INSTANCE.reportAccountBannerClick("close");
            }

            @Override
            public void onRootAction() {
                openLoginProtectionPage();
                updateAccountProtectLayout(false);
                LoginProtectionReport.INSTANCE.reportAccountBannerClick("unlock");
            }
        });
    }

    /**
     * Reports whether protection is currently on, treating a null switch value as off. It then
     * opens the protection activity with request code 3009.
     */
    private void openLoginProtectionPage() {
        LoginProtectionReport.INSTANCE.reportSignProtectEntranceClick(Boolean.TRUE.equals(LoginProtectionUtil.INSTANCE.getSwitchStatusLiveData().getValue()));
        PageFly.startPageForResult(requireActivity(), "com.dallevex.nimo.mine.ui.LoginProtectionActivity", 3009);
    }

    /**
     * Decides whether the bind-phone banner exists and shows. It is shown for a logged-in user
     * whose cached info has no masked mobile number, and hidden otherwise.
     */
    private void updateBindPhoneLayout() {

        if (UserMgr.getInstance().getUserInfo() != null && UserMgr.getInstance().isLogin() && TextUtils.isEmpty(UserMgr.getInstance().getUserInfo().mobileMask)) {
            // Inflation happens at most once. If the banner already exists, this branch leaves it
            // untouched.
            if (loginBindPhoneViewStub != null && bindPhoneLayout == null) {
                bindPhoneLayout = (MineAccountBindPhoneLayout) loginBindPhoneViewStub.inflate();

                bindPhoneLayout.setOnLayoutClick(new MineAccountBindPhoneLayout.OnLayoutClick() {
                    @Override
                    public void onPrimaryAction() {
                        openBindPhoneGuidePage();
                        updateBindPhoneLayoutVisibility(false);
                        // Each banner action records the 7-day time only for a logged-in account
                        // with a positive udb id.
                        if (UserMgr.getInstance().isLogin() && UserMgr.getInstance().getUdbUserId()>0){
                            BindPhoneChecker.INSTANCE.update7DayTime("mine");
                        }
                    }

                    @Override
                    public void onSecondaryAction() {
                        updateBindPhoneLayoutVisibility(false);
                        if (UserMgr.getInstance().isLogin() && UserMgr.getInstance().getUdbUserId()>0){
                            BindPhoneChecker.INSTANCE.update7DayTime("mine");
                        }
                    }

                    @Override
                    public void onRootAction() {
                        openBindPhoneGuidePage();
                        updateBindPhoneLayoutVisibility(false);
                        if (UserMgr.getInstance().isLogin() && UserMgr.getInstance().getUdbUserId()>0){
                            BindPhoneChecker.INSTANCE.update7DayTime("mine");
                        }
                    }
                });
                updateBindPhoneLayoutVisibility(true);
            }
        } else {
            // The show conditions failed here. A visible banner of a logged-in user is hidden only
            // when the cached info has a masked number. If the banner is not visible or the user
            // is logged out, an existing banner is hidden.
            if (bindPhoneLayout != null && UserMgr.getInstance().isLogin() && bindPhoneLayout.getVisibility() == View.VISIBLE) {
                if (UserMgr.getInstance().getUserInfo() != null && !TextUtils.isEmpty(UserMgr.getInstance().getUserInfo().mobileMask)) {
                    bindPhoneLayout.setVisibility(View.GONE);
                }
            } else {
                if (null != bindPhoneLayout) {
                    bindPhoneLayout.setVisibility(View.GONE);
                }
            }
        }
    }


    /**
     * A show request for a logged-in account with a positive udb id must pass a gate.
     * hasShown7Day("mine") and the A/B bind-phone flag must both be true, or the banner is forced
     * GONE and the method returns. Hide requests, and show requests without such an account, skip
     * the gate.
     */
    private void updateBindPhoneLayoutVisibility(boolean show) {
        if (bindPhoneLayout == null) {
            return;
        } else if (show && UserMgr.getInstance().isLogin() && UserMgr.getInstance().getUdbUserId()>0) {
            boolean showFirst = BindPhoneChecker.INSTANCE.hasShown7Day("mine") && ABTestManager.getInstance().isBindPhoneVnOpen();
            LogUtil.info(TAG, "MineFragment : showOrHideAccountProtectLayout toShow: " + showFirst);
            if (!showFirst) {
                if (bindPhoneLayout != null) ViewUtilExtensionKt.setGone(bindPhoneLayout);
                return;
            }
        }
        // The notice text is set again on every call that reaches this point, before the
        // visibility toggle.
        bindPhoneLayout.setNoticeText(ResourceUtils.getString2(R.string.addbindphone6));
        if (show && ViewUtilExtensionKt.isGone(bindPhoneLayout)) {
            ViewUtilExtensionKt.setVisible(bindPhoneLayout);
        } else if (!show && ViewUtilExtensionKt.isVisible(bindPhoneLayout)) {
            ViewUtilExtensionKt.setGone(bindPhoneLayout);
        }
    }

    /**
     * Every show also calls selectEntrance. Hiding uses GONE, so the entrance takes no space.
     */
    private void updateVipEntranceLayout(boolean show) {
        if (mVipCustomerEntrance != null) {
            if (show) {
                mVipCustomerEntrance.setVisibility(View.VISIBLE);
                mVipCustomerEntrance.selectEntrance();
            } else {
                mVipCustomerEntrance.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Guest-only request for the login coin switch. It is called when logged out from loadData and
     * from the code-1 event, and casts presenter without a null check.
     */
    private void requestGuestData() {
        ((MinePresenterImpl) presenter).fetchLoginCoinSwitch();
    }

    private void openBindPhoneGuidePage() {
        Bundle bundle = new Bundle();
        bundle.putString("from", "guide_banner");
        bundle.putBoolean("hide_back", false);
        // Opens the bind-phone page resolved by LoginSdk, with source guide_banner and the back
        // button kept, using request code 3002.
        PageFly.startFragmentPageForResult(this, LoginSdk.INSTANCE.getActivityClassName("BIND_PHONE"),
                bundle, 3002);
    }


    /**
     * Expiry state drives the mystery entry's tip text, and false clears the tip. When the mystery
     * feature exists, an open-state change rebinds the header from cached user info.
     */
    private void observeMysteryState() {
        mysteryViewModel = ViewModelProviders.of(requireActivity()).get(MysteryExpiringViewModel.class);
        mysteryViewModel.getExpiring().observe(this, expiring -> {
            if (adapterHelper != null) {
                if (expiring) {
                    adapterHelper.setItemTips("mystery", ResourceUtils.getString2(R.string.mystery_expiring));
                } else {
                    adapterHelper.setItemTips("mystery", null);
                }
            }
        });

        IMysteryApi mysteryApi = FeatureManager.getFeature(IMysteryApi.class);
        if (mysteryApi != null) {
            mysteryApi.observeMysteryOpen().observe(this, open -> {
                if (null != mMineAnchorInfoLayout) {
                    mMineAnchorInfoLayout.updateUserInfo(UserMgr.getInstance().getUserInfo());
                }
            });

            mysteryApi.observeMysteryResult().observe(this, mysteryResult -> {
                if (mysteryViewModel != null) {
                    // The result is cast to MysterorResult. iExpiring 1 marks the item as
                    // expiring, and any other value, such as 0, clears the tip.
                    mysteryViewModel.updateExpiring(((MysterorResult) mysteryResult).iExpiring == 1);
                }
            });
        }
    }

    /**
     * Light refresh used on resume and on sequence events. It rebinds the header views, then
     * either resets the logged-out UI or loads the user card for the current udb id. Unlike
     * refreshUserInfo, it sends no presenter requests.
     */
    private void refreshUserState() {

        UserInfo userInfo = UserMgr.getInstance().getUserInfo();
        if (mMineAnchorTopInfoView != null) {
            mMineAnchorTopInfoView.bindUserInfo(userInfo);

        }
        if (null != mMineAnchorInfoLayout) {
            mMineAnchorInfoLayout.updateUserInfo(userInfo);
        }
        if (!UserMgr.getInstance().isLogin()) {//退出登录
            resetLoggedOutState();
        } else {
            hideLoginView();
            if (personalViewModel != null && UserMgr.getInstance().getUserInfo() != null) {
                personalViewModel.loadUserCard(UserMgr.getInstance().getUserInfo().udbUserId, 0L);
            }
        }
    }

    /**
     * Logged-out cleanup. It shows the header login view and clears the SVIP card and background
     * through showSVipInfo(null). It hides the VIP entrance and protection banner, forces the
     * shared protection switch off, and resets the mystery dismissal.
     */
    private void resetLoggedOutState() {
        showLoginView();
        showSVipInfo(null);

        updateVipEntranceLayout(false);

        updateAccountProtectLayout(false);

        LoginProtectionUtil.INSTANCE.updateSwitchStatus(false);


        if (null != mysteryViewModel) {
            mysteryViewModel.resetDismissed();
        }
    }

    private void hideLoginView() {
        LogUtil.info(TAG, "hideLoginView");
        if (mMineAnchorInfoLayout != null) {
            mMineAnchorInfoLayout.showAnchorInfo();
        }
    }

    private void showLoginView() {
        LogUtil.info(TAG, "showLoginView");
        if (mMineAnchorInfoLayout != null) {
            mMineAnchorInfoLayout.showLoginView();
        }
    }

    /**
     * Full refresh: presenter mine data and SVIP info, header rebinding, and a normal sign fetch.
     * It then runs either the logged-out reset or the login protection guide, user status and user
     * card requests. presenter is cast without a null check, so this requires a presenter.
     */
    private void refreshUserInfo() {
        ((MinePresenterImpl) presenter).loadMineData();
        ((MinePresenterImpl) presenter).loadSVipInfo();
        UserInfo userInfo = UserMgr.getInstance().getUserInfo();
        if (mMineAnchorTopInfoView != null) {
            mMineAnchorTopInfoView.bindUserInfo(userInfo);

        }
        if (null != mMineAnchorInfoLayout) {
            mMineAnchorInfoLayout.updateUserInfo(userInfo);
        }
        if (null != normalSignViewModel) {
            normalSignViewModel.fetchRsp(false);
        }

        if (!UserMgr.getInstance().isLogin()) {
            resetLoggedOutState();

        } else {
            accountProtectViewModel.requestLoginProtectionGuide(); //查询是否开启登录保护
            accountProtectViewModel.fetchUserStatus();
            hideLoginView();
            if (personalViewModel != null && UserMgr.getInstance().getUserInfo() != null) {
                personalViewModel.loadUserCard(UserMgr.getInstance().getUserInfo().udbUserId, 0L);
            }
        }

    }


    /**
     * Logged-in users trigger checkVipAssist, whose result observer in observeViewModels toggles
     * the entry. Logged-out users have the entry disabled at once.
     */
    private void refreshVipService() {
        if (UserMgr.getInstance().isLogin()) {
            mineViewModel.checkVipAssist();
        } else {
            adapterHelper.setItemEnable("mine_vip_service", false);
        }

    }

    /**
     * The flag is unused. Every switch emission simply restores the default enables.
     */
    private void refreshAdapterState(Boolean enable) {
        adapterHelper.applyDefaultEnables();
    }

    private void rateOnMarket() {
        DataTrackerManager.getInstance().track("me_score_click", null);
        // Tries the Play Store market URI for this package first, naming the store package, with
        // the web store page as the alternative.
        MarketUtil.openMarketOrUrl("market://details?id=" + CommonApplication.getContext().getPackageName(),
                "com.android.vending",
                "https://play.google.com/store/apps/details?id=" + CommonApplication.getContext().getPackageName());
    }

    /**
     * Logged in, it opens the video web page with its title and clears the entry's notify flag.
     * Logged out, it opens login with 2009, which onActivityResult replays here.
     */
    private void openMyVideoPage() {
        if (UserMgr.getInstance().isLogin()) {
            new JsUrlBuilder()
                    .startUrl(Constant.MY_VIDEO)
                    .gotoWebActivity(getContext(), ResourceUtils.getString2(R.string.app_clip_myvideo));
            adapterHelper.setItemNeedNotify("app_clip_myvideo", false);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("from", "me_video");
            LoginUtil.openLoginFromFragment(this, 2009, bundle);
            DataTrackerManager.getInstance().track("me_login_click", null);
        }
    }

    private void openWatchHistoryPage() {
        if (UserMgr.getInstance().isLogin()) {
            DataTrackerManager.getInstance().track("me_history_click", null);
            // Persists open_watch_history as true and pushes true into the switch status. This is
            // the same preference that showMineConfig reads back, defaulting to false.
            SharedPreferenceManager.writeBooleanValue("preference_setting", "open_watch_history", true);
            mineViewModel.getSwitchStatus().setValue(true);
            PageFly.startPage(getContext(), "com.dallevex.nimo.mine.ui.WatchHistoryActivity");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("from", "watch_history");
            LoginUtil.openLoginFromFragment(MineFragment.this, 2012, bundle);
            DataTrackerManager.getInstance().track("me_login_click", null);
        }

    }

    /**
     * Login-gated with request code 2002. A pending wallet red dot is consumed before the account
     * page opens.
     */
    private void openWalletPage() {
        if (UserMgr.getInstance().isLogin()) {
            if (walletRedDotPending) {
                walletRedDotPending = false;
                ((MinePresenterImpl) presenter).markCouponNotifyRead();
                adapterHelper.setItemNeedNotify("mine_wallet", false);
                Map<String, String> params = new HashMap<>();
                params.put("state", "coupon");
                DataTrackerManager.getInstance().track("usr/click/me/walleticon", params);
            }
            Bundle bundle = new Bundle();
            bundle.putInt("accountType", 0);
            bundle.putString("resource", "myinfo");
            PageFly.startPageWithExtras(getContext(), "com.dallevex.nimo.payments.ui.UserAccountActivity", bundle);
            DataTrackerManager.getInstance().track("me_mywallet_click", null);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("from", "me_mywallet");
            LoginUtil.openLoginFromFragment(this, 2002, bundle);
            DataTrackerManager.getInstance().track("me_login_click", null);
        }
    }

    /**
     * A region match enables the recruitment entry and reports its show event, and no match hides
     * it. The management entry is disabled in both branches. Only showCoinBalance enables it.
     */
    private void refreshClanEntry() {
        clanId = resolveClanForRegion();
        if (CommonUtil.isEmptyString(clanId)) {
            adapterHelper.setItemEnable("clan_recruitment", false);
            adapterHelper.setItemEnable("clan_management", false);
        } else {
            adapterHelper.setItemEnable("clan_recruitment", true);
            adapterHelper.setItemEnable("clan_management", false);

            reportClanShow(false);
        }
    }

    /**
     * isManaged chooses between the manager and the recruit show events.
     */
    private void reportClanShow(boolean isManaged) {
        if (isManaged) {
            DataTrackerManager.getInstance().track("usr/show/clan_manager", null);
        } else {
            DataTrackerManager.getInstance().track("usr/show/clan_recruit", null);
        }
    }

    /**
     * isManaged chooses between the manager and the recruit click events.
     */
    private void reportClanEntry(boolean isManaged) {
        if (isManaged) {
            DataTrackerManager.getInstance().track("usr/click/clan_manager", null);
        } else {
            DataTrackerManager.getInstance().track("usr/click/clan_recruit", null);
        }
    }

    /**
     * Login-gated with request code 2004. me_help_click is tracked before the branch and once more
     * on the logged-out path.
     */
    private void openHelpPage() {
        DataTrackerManager.getInstance().track("me_help_click", null);
        if (UserMgr.getInstance().isLogin()) {
            startActivity(new Intent(getContext(), NewCustomerSystemActivity.class));
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("from", "me_qa");
            LoginUtil.openLoginFromFragment(MineFragment.this, 2004, bundle);
            DataTrackerManager.getInstance().track("me_help_click", null);
        }
    }

    /**
     * Opens the IM message center in mode 2 when logged in. Otherwise it opens login with 2036,
     * which is replayed here.
     */
    private void openVipServicePage() {
        if (UserMgr.getInstance().isLogin()) {
            Bundle bundle = new Bundle();
            bundle.putInt("message_view_dao_mode", 2);
            PageFly.startPageWithExtras(getContext(), "com.dallevex.nimo.im.ui.ImMessageCenterActivity", bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("from", "mine_vip_service");
            LoginUtil.openLoginFromFragment(this, 2036, bundle);
        }
    }

    /**
     * The style entry at index 5 is read as a URL. If it is present, logged-in users open
     * RoyalSVipActivity and others log in with 2011. If it is empty, the method falls back to
     * navigateRoyal, which uses the same 2011 code.
     */
    private void openRoyalOrLogin() {
        String url = (String) NobleVipStyleUtil.getGameStyles().get(5);
        if (!TextUtils.isEmpty(url)) {
            if (UserMgr.getInstance().isLogin()) {
                startActivity(new Intent(getContext(), RoyalSVipActivity.class));
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("from", "me_royal");
                LoginUtil.openLoginFromFragment(MineFragment.this, 2011, bundle);
            }
        } else {
            navigateRoyal();
        }
    }

    /**
     * Entry type 1 checks the locally stored eligibility, type 2 checks organic-invite
     * eligibility, and any other type counts as eligible. Ineligible users get a non-cancellable
     * image dialog closed by its positive button, plus a fail report, and the invite page is not
     * opened.
     */
    private void checkInviteCode() {
        boolean notEligible;
        if (AnchorInviteSwitchManager.getInviteEntryType() == 1) {
            notEligible = !MineSpConfig.isInviteEligible();
        } else if (AnchorInviteSwitchManager.getInviteEntryType() != 2) {
            notEligible = false;
        } else {
            notEligible = !AnchorInviteSwitchManager.isOrganicInviteEligible();
        }
        if (notEligible) {
            new CommonImageDialog(getActivity())
                    .setPlaceholderRes(R.drawable.mine_not_elighible_pic)
                    .setPositiveText(ResourceUtils.getString2(R.string.invitecode_enter_sure))
                    .setMessage(ResourceUtils.getString2(R.string.me_invite_nojoin))
                    .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                        @Override
                        public void onPositiveClick(BaseCommonDialog dialog, View view) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onNegativeClick(BaseCommonDialog dialog, View view) {
                        }
                    }).setCancelable(false).show();
            reportInviteCodeFail();
            return;
        }
        openInviteCodePage();
    }

    /**
     * Sends the type-specific fail event: invite_code_click for type 1 and
     * streamer_invite_code_click otherwise. An invite_code_click fail event follows in every case.
     */
    private void reportInviteCodeFail() {
        if (AnchorInviteSwitchManager.getInviteEntryType() == 1) {
            Map<String, String> params = new HashMap<>();
            params.put("result", "fail");
            DataTrackerManager.getInstance().track("invite_code_click", params);
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("result", "fail");
            DataTrackerManager.getInstance().track("streamer_invite_code_click", params);
        }
        Map<String, String> params = new HashMap<>();
        params.put("result", "fail");
        DataTrackerManager.getInstance().track("invite_code_click", params);
    }

    /**
     * Login state and entry type decide which event and status are tracked. Logged-out users open
     * login with 2007, so onActivityResult reruns the eligibility check.
     */
    private void openInviteCodePage() {
        if (UserMgr.getInstance().isLogin()) {
            if (AnchorInviteSwitchManager.getInviteEntryType() == 1) {
                Map<String, String> params = new HashMap<>();
                params.put("status", "logined");
                DataTrackerManager.getInstance().track("invite_code_click", params);
                HashMap<String, String> resultParams = new HashMap<>();
                resultParams.put("result", "success");
                DataTrackerManager.getInstance().track("invite_code_click", resultParams);
            } else {
                Map<String, String> params = new HashMap<>();
                params.put("status", "login");
                params.put("result", "success");
                DataTrackerManager.getInstance().track("streamer_invite_code_click", params);
            }
            Bundle bundle = new Bundle();
            bundle.putInt("inviteType", AnchorInviteSwitchManager.getInviteEntryType());
            Intent intent = new Intent(getContext(), EnterInviteCodeActivity.class);
            intent.putExtras(bundle);
            // Only type 2 passes 2008. Other types pass -1, and a negative request code makes the
            // page return no result to onActivityResult.
            startActivityForResult(intent, AnchorInviteSwitchManager.getInviteEntryType() == 2 ? 2008 : -1);
        } else {
            if (AnchorInviteSwitchManager.getInviteEntryType() == 1) {
                Map<String, String> params = new HashMap<>();
                params.put("status", "nologin");
                DataTrackerManager.getInstance().track("invite_code_click", params);
            } else {
                Map<String, String> params = new HashMap<>();
                params.put("status", "nologin");
                DataTrackerManager.getInstance().track("streamer_invite_code_click", params);
            }
            Bundle bundle = new Bundle();
            bundle.putString("from", "enter_invite_code");
            LoginUtil.openLoginFromFragment(this, 2007, bundle);
        }
    }

    private void openFeedbackPage() {
        startActivity(new Intent(getContext(), CustomerSystemFeedBackActivity.class));
    }

    /**
     * Clears the night-shift red dot and notify key before the settings page opens.
     */
    private void openSettingsPage() {
        closeNightShiftSetting();

        DataTrackerManager.getInstance().track("me_set_click", null);
        PageFly.startPage(getContext(), "com.dallevex.nimo.mine.ui.SettingActivity");
    }

    private void openAboutPage() {
        DataTrackerManager.getInstance().track("me_about_click", null);
        PageFly.startPage(getContext(), "com.dallevex.nimo.mine.ui.AboutActivity");
    }

    private void openActivityCenterPage() {
        // The activity center URL comes from app config, and the page listens for its title from
        // the web content.
        new JsUrlBuilder()
                .startUrl((String) AppConfig.ACTIVITY_CENTER_URL.getValue())
                .gotoWebActivityListenTitle(getContext(), ResourceUtils.getString2(R.string.activity_center4), true);
    }

    /**
     * Opens the caller's own profile by udb id when logged in. Otherwise it opens login with 2001.
     */
    private void openPersonalInfoPage() {
        if (UserMgr.getInstance().isLogin()) {

            PersonalUtil.Companion.launchByUserId(getContext(), UserMgr.getInstance().getUdbUserId(),
                    PersonalUtil.FromEnum.FROM_MINE.ordinal());
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("from", "me_info");
            LoginUtil.openLoginFromFragment(this, 2001, bundle);
            DataTrackerManager.getInstance().track("me_login_click", null);
        }
    }

    /**
     * Opens the code scanner with source me_info, with no login check.
     */
    private void scanCode() {
        Bundle bundle = new Bundle();
        bundle.putString("from", "me_info");
        PageFly.startPageWithExtras(getContext(), "com.dallevex.nimo.scan_code.CaptureActivity", bundle);
        DataTrackerManager.getInstance().track("usr/click/scan_entry/personal", null);
    }

    /**
     * Opens the configured URL in an external app when some activity resolves the intent.
     * Otherwise it opens the in-app browser with app parameters appended. Any exception is logged
     * and swallowed, and nothing opens without a context.
     */
    private void openDiscordLink() {
        try {
            String url = (String) AppConfig.DISCORD_URL.getValue();

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (getContext() != null) {
                if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                    startActivity(intent);
                } else {
                    WebBrowserActivity.openWebPage(getActivity(), UrlUtil.appendAppParams(url), "");
                }
            }

        } catch (Exception e) {
            LogUtil.error(TAG, "navToDiscordUrl error , see error below: " + e.getMessage());
        }
    }

    /**
     * The URL carries the current language as _lang, and the page listens for its JS title.
     * Logged-out users log in with 2038.
     */
    private void openSubscriptionPage() {
        if (UserMgr.getInstance().isLogin()) {
            Bundle bundle = new Bundle();
            bundle.putString("url", Constant.MINE_SUB_STREAMER + "?_lang=" + LanguageUtil.getCurrentLanguage());
            bundle.putString("title", getResources().getString(R.string.subscription_mysubscription));
            bundle.putBoolean("isForceListenJsTitle", true);
            PageFly.startPageWithExtras(getContext(), "com.dallevex.nimo.payments.ui.subs.MySubscribeActivity", bundle);
            HashMap<String, String> reportMap = new HashMap<>();
            DataTrackerManager.getInstance().track("sys/show/subscription_management_entry", reportMap);
        } else {
            LoginUtil.openLoginFromFragment(this, 2038, new Bundle());
        }
    }

    /**
     * The gift wall keys the anchor id as _anchorId, and achievements use _uid and _isAnchor; both
     * add from_=my. The logged-out path opens login without a request code, so nothing is replayed
     * after login.
     */
    private void openMedalWallPage(boolean isGift) {
        if (UserMgr.getInstance().isLogin()) {
            String jumpUrl = "";
            if (isGift) {
                jumpUrl = new JsUrlBuilder()
                        .startUrl(Constant.GIFT_WALL_URL)
                        .append("_anchorId", String.valueOf(UserMgr.getInstance().getUserInfo().udbUserId))
                        .append("from_", "my")
                        .build();
            } else {
                jumpUrl = new JsUrlBuilder()
                        .startUrl(Constant.USER_CARD_ACHIEVEMENTS)
                        .append("_uid", UserMgr.getInstance().getUserInfo().udbUserId + "")
                        .append("_isAnchor", UserMgr.getInstance().getUserInfo().isAnchor() + "")
                        .append("from_", "my")
                        .build();

            }

            WebBrowserActivity.openWebPageListenTitle(getContext(), jumpUrl, "", true);
            if (isGift) {
                DataTrackerManager.getInstance().track("usr/click/giftmedalwall/me", null);
            } else {
                DataTrackerManager.getInstance().track("click/medalwall_entrance", null);
            }

        } else {
            Bundle bundle = new Bundle();
            bundle.putString("from", "me_royal");
            LoginUtil.openLoginFromContext(getContext(), bundle);
        }


    }


    /**
     * Before navigating, pending tips are cleared and persisted under the current udb id, even
     * when logged out. The trusteeship key written here is the one the 10058 observer checks.
     */
    private void openStreamerCenterPage() {
        if (bindCardTipPending) {
            bindCardTipPending = false;
            SharedPreferenceManager.writeBooleanValue("preference_setting", "showed_bind_card_tips" + UserMgr.getInstance().getUdbUserId(), true);
            adapterHelper.updateCardTitleNotify(false);
        }
        if (trusteeshipPending) {
            SharedPreferenceManager.writeBooleanValue("preference_setting", "showed_relieve_trusteeship" + UserMgr.getInstance().getUdbUserId(), true);
            adapterHelper.setItemNeedNotify("me_streamer_center", false);
        }
        if (UserMgr.getInstance().isLogin()) {
            HashMap<String, String> params = new HashMap<>();
            params.put("type", "logined");
            DataTrackerManager.getInstance().track("me_streamer_center_click", params);
            startActivity(new Intent(getContext(), AnchorCenterActivity.class));
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("type", "nologin");
            DataTrackerManager.getInstance().track("me_streamer_center_click", params);
            Bundle bundle = new Bundle();
            bundle.putString("from", "me_anchor_center");
            LoginUtil.openLoginFromFragment(MineFragment.this, 2006, bundle);
            DataTrackerManager.getInstance().track("me_login_click", null);
        }
    }

    /**
     * Appends the tab and source query to the lottery URL as given, with no login check.
     */
    private void openAnchorInvitePage() {
        String lotteryUrl = AnchorInviteSwitchManager.getLotteryUrl();
        WebBrowserActivity.openWebPage(getContext(), lotteryUrl + "?tab=1&from=me", "");
    }

    /**
     * Example: saving lastRecruitId 7 means a later showMessageCount(7) compares 7 > 7 and adds no
     * new marker. The entry stays enabled with the marker cleared. An id of 0 saves nothing.
     */
    private void openRecruitPage() {
        if (lastRecruitId > 0) {
            SharedPreferenceManager.writeIntValue("preference_setting", "last_max_recruit_id", lastRecruitId);
            updateRecruitRedDot(true, false);
        }
        DataTrackerManager.getInstance().track("me_recruit_click", null);
        startActivity(new Intent(getContext(), RecruitCenterActivity.class));
    }

    /**
     * Uses clanId from the last refreshClanEntry and builds the URL as the fans-group base, then
     * the clan id, then /nimoclan.html.
     */
    private void openFansGroupPage() {
        reportClanEntry(false);
        WebBrowserActivity.openWebPage(getContext(), Constant.FANS_GROUP_TIPS_URL + clanId + "/nimoclan.html", "");
    }

    /**
     * Does nothing when logged out; no login page is offered.
     */
    private void openClanManagementPage() {
        if (UserMgr.getInstance().isLogin()) {
            reportClanEntry(true);
            new JsUrlBuilder()
                    .startUrl(Constant.ANCHOR_UNION_MANAGER)
                    .gotoWebActivityListenTitle(getContext(), ResourceUtils.getString2(R.string.clan_management), true);
        }
    }

    /**
     * Does nothing when logged out. The click is reported with scene "me" after the page opens.
     */
    private void openStorePage() {
        if (UserMgr.getInstance().isLogin()) {
            new JsUrlBuilder()
                    .startUrl(Constant.GOLD_MALL)
                    .gotoWebActivityListenTitle(getContext(), ResourceUtils.getString2(R.string.store), true);

            Map params = new HashMap<String, String>();
            params.put("scene", "me");
            DataTrackerManager.getInstance().track("usr/click/store/me", params);
        }
    }

    /**
     * Passes the country code and source center. Logged-out users log in with 2014, and the
     * entrance click is reported on both paths.
     */
    private void openFamilyPage() {
        if (UserMgr.getInstance().isLogin()) {
            new JsUrlBuilder()
                    .startUrl(Constant.FAMILY_LIST)
                    .append("_ccountry", RegionProvider.getCountryCode())
                    .append("_from", "center")
                    .gotoWebActivityListenTitle(requireContext(), ResourceUtils.getString2(R.string.wealth_family_3184), true);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("from", "me_my_family");
            LoginUtil.openLoginFromFragment(this, 2014, bundle);
        }
        FamilyReporter.INSTANCE.reportEntranceClick();
    }


    /**
     * Replaces the [NiMoId] placeholder with the NiMo user id, not the udb id. Logged-out users
     * log in with 2037.
     */
    private void openUserLevelPage() {
        if (UserMgr.getInstance().isLogin()) {
            HashMap<String, String> map = new HashMap<>();
            map.put("[NiMoId]", String.valueOf(UserMgr.getInstance().getUserId()));
            String url = Constant.USER_LEVEL_DETAIL_URL;
            url = BusinessExtensionsKt.replacePlaceholders(url, map);

            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            PageFly.startPageWithExtras(getContext(), "com.dallevex.nimo.common.webview.WebBrowserActivity", bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("from", "me_my_family");
            LoginUtil.openLoginFromFragment(this, 2037, bundle);
        }
    }


    /**
     * Type 0 lists followers and 1 lists following. The target is the current account with both
     * ids and the nickname, or an empty nickname when no user info is cached.
     */
    private void openFollowListPage(boolean isFollower) {
        if (isFollower) {
            DataTrackerManager.getInstance().track("click/my_fans", null);
        } else {
            DataTrackerManager.getInstance().track("click/my_followed", null);
        }
        int followType = isFollower ? 0 : 1;
        UserInfo userInfo = UserMgr.getInstance().getUserInfo();
        String name = userInfo != null ? userInfo.nickName : "";
        Bundle bundle = new Bundle();
        bundle.putSerializable("personalFollowData", new PersonalFollowDataBean(followType, UserMgr.getInstance().getUdbUserId(), UserMgr.getInstance().getUserId(), name, true, true));
        PageFly.startPageWithExtras(getContext(), PersonalSdk.INSTANCE.getActivityClassForTag("PERSONAL_FOLLOW_LIST"), bundle);


    }


    /**
     * Opens the black card page with app parameters and reports the entry click, with no login
     * check.
     */
    private void openBlackCardPage() {
        DataTrackerManager.getInstance().track("user/card/click/me/entry", null);
        WebBrowserActivity.openWebPageListenTitle(getContext(), UrlUtil.appendAppParams(Constant.BLACK_CARD_URL), "", true);

    }

    /**
     * Opens only when the style URL at index 5 is present. The click is tracked either way with
     * the selected SVIP level.
     */
    private void openSvipEntrancePage() {
        String url = (String) NobleVipStyleUtil.getGameStyles().get(5);
        if (!TextUtils.isEmpty(url)) {
            WebBrowserActivity.openWebPageListenTitle(getActivity(), url, "", true);
        }

        Map<String, String> params = new HashMap<>();
        params.put("scene_", "me_page");
        params.put("level_", NobleVipStyleUtil.getSelectedType() + "");
        DataTrackerManager.getInstance().track("click/svip_entrance", params);
        LogUtil.debug("svip埋点 点击，map:" + params);

    }

    /**
     * Login-gated with request code 2044. The e-commerce click is tracked on both paths.
     */
    private void openYellowCartPage() {
        if (UserMgr.getInstance().isLogin()) {
            WebBrowserActivity.openWebPage(getContext(), UrlUtil.appendAppParams(Constant.YELLOW_CART_PAGE_URL + "?hideNativeTitleBar=1"), "");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("from", "yellow_cart");
            LoginUtil.openLoginFromFragment(this, 2044, bundle);
        }
        DataTrackerManager.getInstance().track("click/me_ecommerce_entrance", null);
    }

    /**
     * Login-gated with request code 2039, which onActivityResult replays here.
     */
    private void openGuardianPage() {
        if (UserMgr.getInstance().isLogin()) {
            WebBrowserActivity.openWebPageListenTitle(getContext(), UrlUtil.appendAppParams(Constant.GUARDIAN_DETAIL_URL), "", true);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("from", "guardian_detail");
            LoginUtil.openLoginFromFragment(this, 2039, bundle);
        }
    }

    private void openHallOfFamePage() {
        Bundle bundle = new Bundle();

        String url = new JsUrlBuilder().startUrl(Constant.MINE_HALL_OF_FAME).build();
        bundle.putString("url", url);
        bundle.putString("title", getResources().getString(R.string.me_famehall));
        bundle.putBoolean("isForceListenJsTitle", true);

        // The URL is marked pending with the web view collector before the page starts.
        NiMoWebViewCollectorHelper.markPending(url);
        PageFly.startPageWithExtras(getContext(), "com.dallevex.nimo.common.webview.WebBrowserActivity", bundle);

        HashMap<String, String> reportMap = new HashMap<>();
        DataTrackerManager.getInstance().track("usr/click/gloryhall/me", reportMap);
    }

    private void openGameLobbyPage() {
        WebBrowserActivity.openWebPage(getContext(), UrlUtil.appendAppParams(Constant.GAME_LOBBY_PAGE_URL), "");
    }

    /**
     * Resets the stored top-rank red hot and the adapter dot. No login is required.
     */
    private void openLeaderboardPage() {
        MineSpConfig.resetTopRankRedHot();
        WebBrowserActivity.openWebPageListenTitle(getContext(), Constant.TOP_RANK_URL, ResourceUtils.getString2(R.string.leaderboard), true);
        HashMap<String, String> reportParams = new HashMap<>();
        reportParams.put("from", "me");
        DataTrackerManager.getInstance().track("rank_click", reportParams);
        adapterHelper.setItemNeedNotify("leaderboard", false);
    }

    private void openBackpackPage() {
        openFlutterBackpackPage();
    }

    /**
     * The URL path ends with the NiMo user id. The click is tracked with the udb id on both paths.
     */
    private void openGaragePage() {
        if (UserMgr.getInstance().isLogin()) {
            WebBrowserActivity.openWebPage(getContext(), UrlUtil.appendAppParams(Constant.GARAGE_PAGE_URL + "/" + UserMgr.getInstance().getUserId() +"?hideNativeTitleBar=1"), "");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("from", "me_garage");
            LoginUtil.openLoginFromFragment(this, 2043, bundle);
        }

        HashMap<String, String> reportMap = new HashMap<>();
        reportMap.put("udbid", "" + UserMgr.getInstance().getUdbUserId());
        DataTrackerManager.getInstance().track("click/car_entrance", reportMap);
    }

    /**
     * Confirms the mystery prompt on the view model before opening the page with the native title
     * bar hidden.
     */
    private void openMysteryPage() {
        HashMap<String, String> reportMap = new HashMap<>();
        DataTrackerManager.getInstance().track("click/mysterious_entrance", reportMap);
        if (mysteryViewModel != null) {
            mysteryViewModel.onConfirmClick();
        }
        WebBrowserActivity.openWebPage(getContext(), UrlUtil.appendParam(UrlUtil.appendAppParams(Constant.MYSTERY_PAGE_URL), "hideNativeTitleBar", "1"), "");
    }

    /**
     * When logged in, it dismisses the sign red point and opens the task from the banner source.
     * Otherwise it opens login with 2042.
     */
    private void openNormalSignPage() {
        if (UserMgr.getInstance().isLogin()) {
            if (normalSignViewModel != null) {
                normalSignViewModel.dismissRedPoint();
            }
            NewUserTaskHelper.INSTANCE.onTaskClick("banner", false, 2, getContext());
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("from", "normal_daily_task_sign");
            LoginUtil.openLoginFromFragment(this, 2042, bundle);
        }
    }


    /**
     * No-op without an activity. Logged-out login uses request code 2013, which onActivityResult
     * routes back through openBackpackPage.
     */
    private void openFlutterBackpackPage() {
        if (getActivity() != null) {
            if (UserMgr.getInstance().isLogin()) {
                FlutterHelper.openMyBackpackActivity(getActivity());
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("from", "me_my_backpack");//必带出处
                LoginUtil.openLoginFromFragment(this, 2013, bundle);//注意这里是fragment跳转不是activity
            }
        }
    }


    /**
     * Stores the family top-three data, including an empty list, as the family entry's extend
     * object.
     */
    @Override
    public void showMineData(Object dataObj) {
        adapterHelper.setItemExtendObject("wealth_family_3200", dataObj);
    }

    /**
     * Clears the persisted family red point and the adapter's notify flag together.
     */
    private void clearFamilyRedDot() {
        SharedPreferenceManager.writeBooleanValue("home_preference", "my_family_red_point", false);
        adapterHelper.setItemNeedNotify("wealth_family_3200", false);
    }

    /**
     * Clears the level red dot in the adapter and drops the user-level task key from the shared
     * mine-tab notify set.
     */
    private void clearUserLevelRedDot() {
        adapterHelper.setItemNeedNotify("userlevel_task_4572", false);
        HomeNotifyManager.getInstance().getMineTabNotifyItem().remove("key_from_mine_user_level_task");
    }

    /**
     * Marks the night-shift switch as clicked and removes its red dot from both the adapter and
     * the shared notify set.
     */
    private void closeNightShiftSetting() {
        adapterHelper.setItemNeedNotify("mine_setting", false);
        NightShiftSwitchManager.getInstance().setClickStatus(true);
        HomeNotifyManager.getInstance().getMineTabNotifyItem().remove("key_from_mine_night_shift_switch");
    }

    protected void updateStatusBarOffset() {
        if (getContext() == null) return;
        // The threshold is the status bar height plus DisplayUtil.b with 8. The info layout's top
        // offset is the bare status bar height. Without a context the initial field value stays.
        statusBarOffset = StatusBarUtil.getStatusBarHeight(getContext()) + DisplayUtil.b(getContext(), 8);
        if (mMineAnchorInfoLayout != null) {
            mMineAnchorInfoLayout.setTopOffset(StatusBarUtil.getStatusBarHeight(getContext()));
        }
    }

    /**
     * Initial requests: the recruit switch when the flavor shows the streamer center, the daily
     * lottery switch, family activity, the black/white list and switch status. Logged-out users
     * get guest data. Logged-in users get the coupon notice, user info card and bind card tips 200
     * ms later, with presenter rechecked inside the task.
     */
    @Override
    protected void loadData() {
        new WhatsAppUrlRequest();

        IFlavorApi flavorApi = FlavorManager.getFeature(IFlavorApi.class);
        if (null != flavorApi && null != flavorApi.getFlavorConfig() && flavorApi.getFlavorConfig().isShowStreamerCenter()) {
            ((MinePresenterImpl) presenter).loadRecruitSwitch(new RecruitSwitchRequest());
        }
        ((MinePresenterImpl) presenter).loadDailyLotterySwitch();

        ((MinePresenterImpl) presenter).checkFamilyActivity();
        mineViewModel.loadBlackWhiteList();

        mineViewModel.observeSwitchStatus();


        if (!UserMgr.getInstance().isLogin()) {
            requestGuestData();
        } else {
            postDelayedTask(new Runnable() {
                @Override
                public void run() {
                    if (presenter != null) {
                        ((MinePresenterImpl) presenter).checkCouponNotify();
                        ((MinePresenterImpl) presenter).loadUserInfoCard();
                        ((MinePresenterImpl) presenter).checkBindCardTips();
                    }
                }
            }, 200);
        }

    }


    @Override
    protected int getLayoutId() {
        return com.dallevex.nimo.R.layout.mine_fragment;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public MinePresenterImpl createPresenter() {
        // The data manager comes from createDataManager, so a FragmentStub parent's manager is
        // reused when one exists.
        return new MinePresenterImpl(createDataManager());
    }

    /**
     * Applies the switch map to the adapter, then re-applies clan or guild, the watch-history
     * switch status and VIP service on top of it.
     */
    @Override
    public void showMineConfig(Map switchBean) {
        adapterHelper.setAdapterData(switchBean);

        refreshPresenterData();

        mineViewModel.getSwitchStatus().setValue(SharedPreferenceManager.readBooleanValue("preference_setting", "open_watch_history", false));

        refreshVipService();
    }

    @Override
    public void setRedDotVisible(boolean visible) {
        // The dot and walletRedDotPending are set together, so openWalletPage knows a coupon
        // notice is waiting.
        adapterHelper.setItemNeedNotify("mine_wallet", visible);
        walletRedDotPending = visible;
    }

    /**
     * 更新招募点红点
     *
     * @param redVisible 是否显示招募入口
     * @param isNew      是否显示new
     */
    private void updateRecruitRedDot(boolean redVisible, boolean isNew) {
        // redVisible controls whether the recruit entry is enabled, and isNew controls its new
        // marker.
        adapterHelper.setItemEnableWithNotify("me_streamer_recruit", redVisible, isNew);
    }

    /**
     * Reuses the data manager of a FragmentStub parent so both use the same instance. Otherwise,
     * or when the stub returns null, a new MainDataManager is created.
     */
    protected MainDataManager createDataManager() {
        Fragment parentFragment = getParentFragment();
        MainDataManager dataManager = null;
        if (parentFragment instanceof FragmentStub) {
            dataManager = (MainDataManager) ((FragmentStub) parentFragment).getDataManager();
        }
        return dataManager == null ? new MainDataManager() : dataManager;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSequenceChanged(LivingSequence event) {
        // Only sequence codes 5 and 6 trigger the light user-state refresh; other codes are
        // ignored.
        switch (event.getCode()) {
            case 5:
            case 6:
                refreshUserState();
                break;

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMineInvitedCodeEnterStatus(mineInvitedCodeEnterEvent mineInvitedCodeEnterEvent) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reports the personal entrance and SVIP entrance shows each time the fragment becomes
        // visible to the user.
        if (getUserVisibleHint()) {
            MineReporter.INSTANCE.reportPersonalEntranceShow();
            reportSvipShow();
        }
    }

    private void reportSvipShow() {
        // Skips when the style data is missing or no SVIP level is selected (below 0). The level
        // is set by showSVipInfo.
        if (null == NobleVipStyleUtil.getGameStyles() || NobleVipStyleUtil.getSelectedType() < 0) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("scene_", "me_page");
        params.put("level_", NobleVipStyleUtil.getSelectedType() + "");

        DataTrackerManager.getInstance().track("show/svip_entrance", params);
    }

    /**
     * Reads the area and clang config as comma lists where area[i] pairs with clang[i]. Example:
     * area "en,id", clang "10,20" and language code "id" match at index 1 and return "20". No
     * match, missing input, or a clang list too short for the matched index (the exception is
     * caught) gives null. regionCode, unionConfig and clangId are also stored in fields.
     */
    public String resolveClanForRegion() {
        regionCode = RegionProvider.getLanguageCode();
        unionConfig = SwitchManager.getInstance().getConfig(UnionRecruitmentConfig.class);
        if (unionConfig != null && !CommonUtil.isEmptyString(regionCode) && !CommonUtil.isEmptyString(unionConfig.area) && !CommonUtil.isEmptyString(unionConfig.clang)) {
            String arrInArea[];
            String arrInClan[];
            try {
                arrInArea = unionConfig.area.split(",");
                arrInClan = unionConfig.clang.split(",");
                List<String> areaList = Arrays.asList(arrInArea);
                List<String> clanList = Arrays.asList(arrInClan);
                int len = areaList.size();
                for (int i = 0; i < len; i++) {
                    String areaItem = areaList.get(i);
                    if (areaItem.equals(regionCode)) {
                        clangId = clanList.get(i);
                        return clangId;
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public void showCoinBalance(long balance) {
        // A positive balance enables clan management in place of recruitment and reports the
        // manager show. A balance of 0 or below falls back to the region check.
        if (balance <= 0) {
            refreshClanEntry();
        } else {
            adapterHelper.setItemEnable("clan_recruitment", false);
            adapterHelper.setItemEnable("clan_management", true);

            reportClanShow(true);
        }
    }

    @Override
    public void showEmptyMine() {
        // An empty mine response still re-evaluates the region clan entry.
        refreshClanEntry();
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void showSVipInfo(GetSVipInfoRsp rsp) {
        LogUtil.info(TAG, "updateSvipData sVipInfoRsp=" + rsp);
        // A non-null response always sets the selected type, even a negative one.
        if (rsp != null) {
            NobleVipStyleUtil.setSelectedType(rsp.iLevel);
        }
        // The card and background are used only for iLevel 0 or above with a jump link. For
        // example, iLevel 2 with an empty link hides the card and clears the background. The show
        // report runs only when the info layout exists.
        if (rsp != null && rsp.iLevel >= 0 && !TextUtils.isEmpty(rsp.sJumpLink)) {
            bgUpdater.updateSvipInfo(rsp);
            if (mMineAnchorInfoLayout != null) {
                mMineAnchorInfoLayout.showSvipCardView();
                mMineAnchorInfoLayout.updateVipInfo(rsp);
                reportSvipShow();
            }
            return;
        }
        if (mMineAnchorInfoLayout != null) {
            mMineAnchorInfoLayout.hideSvipCardView();
            mMineAnchorInfoLayout.updateVipInfo(null);
        }
        bgUpdater.updateSvipInfo(null);
    }

    @Override
    public void refreshMine() {
        if (!CommonViewUtil.isActivityFinishing(getActivity())) {
            // Asks other subscribers to refresh through EventCenter code 10002, but not while the
            // activity is finishing.
            EventBusManager.postIfHasSubscriber(new EventCenter<>(10002));
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshNickNameEvent(RefreshNickNameEvent event) {
        // Rebinds the header with the new nickname only when user info is cached.
        if (null != mMineAnchorInfoLayout) {
            UserInfo userInfo = UserMgr.getInstance().getUserInfo();
            if (userInfo != null) {
                mMineAnchorInfoLayout.updateUserInfo(userInfo);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContentLanguageChanged(ResourceLanguageChangeEvent event) {
        // Only code 4000 reloads the SVIP info; presenter is used without a null check.
        if (event != null && event.getCode() == 4000) {
            ((MinePresenterImpl) presenter).loadSVipInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDailyCheckInEvent(DailyCheckInEvent event) {
        LogUtil.debugWithTag(TAG, "onDailyCheckInEvent: event=" + event);
        // Ignores check-ins of other accounts by comparing lUID with the current udb id.
        if (event != null && event.getInfo().lUID == UserMgr.getInstance().getUdbUserId()) {
            if (normalSignViewModel != null) {
                normalSignViewModel.setCheckedIn(true);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReqLoginProtectionStatusEvent(ReqLoginProtectionStatusEvent event) {
        LogUtil.info(TAG, "onReqLoginProtectionStatusEvent: event=" + event);
        // Logged-out requests are only logged. Logged-in ones refetch the protection user status.
        if (!UserMgr.getInstance().isLogin()) {
            LogUtil.error(TAG, "not login , return.");
            return;
        }

        if (accountProtectViewModel != null) {
            accountProtectViewModel.fetchUserStatus();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume refreshes the header and user card and re-evaluates the bind-phone banner.
        refreshUserState();
        updateBindPhoneLayout();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registrations from initViews: the balance listener, the task listener and the
        // unread subscription.
        BalanceManager.getInstance().removeOnBalanceUpdateListener(balanceUpdateListener);
        NewUserTaskHelper.INSTANCE.removeListener(TAG);
        if (null != msgCenterDisposable) {
            msgCenterDisposable.dispose();
            msgCenterDisposable = null;
        }

        if (null != extraDisposable) {
            extraDisposable.dispose();
            extraDisposable = null;
        }

        // The backpack engine is released only when the current activity is not a FlutterActivity,
        // so an open backpack page keeps its engine.
        if (!(NiMoApplication.getInstance().getCurrentActivity() instanceof FlutterActivity)) {
            FlutterEngineManager.INSTANCE.removeEngine("my_backpack_engine");
            FlutterHelper.releaseBackpackEngine();
        }
    }

    /**
     * Scoped to this fragment and created in initViews. It must exist before observeViewModels,
     * loadData and any event handler that uses it.
     */
    private MineViewModel mineViewModel;

}

/*
 * Builds the account ("me") menu as a four-column grid of ItemDataBean rows supplied by the
 * presenter. It routes each tap, keyed by the row's content string, to an activity, a web page,
 * the app store or the login screen. Entries that need an account start LoginActivity with their
 * own request code, and onActivityResult re-runs the same open method after RESULT_OK, so the user
 * lands where they first aimed. mItems is shared by the presenter callbacks and helper methods
 * that toggle the enable, badge and label state of rows found by content key, then push the list
 * back to the adapter. Balance updates, day/night changes, message-center signals and bus events
 * mostly just redraw the adapter.
 */
package com.dallevex.nimo.usersystem.activity;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.SwitchConfig.SwitchManager;
import com.dallevex.nimo.common.SwitchConfig.bean.UnionRecruitmentConfig;
import com.dallevex.nimo.common.SwitchConfig.business.AnchorInviteSwitchManager;
import com.dallevex.nimo.common.SwitchConfig.business.NightShiftSwitchManager;
import com.dallevex.nimo.repository.common.bean.UpdateAppDataBean;
import com.dallevex.nimo.common.utils.JsUrlBuilder;
import com.dallevex.nimo.common.utils.UpdateUtil;
import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.widget.dialog.CommonImageDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.homepage.ui.activity.WatchHistoryActivity;
import com.dallevex.nimo.homepage.util.RegionHelper;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.libpayment.listener.BalanceUpdateListener;
import com.dallevex.nimo.livingroom.event.LivingSequence;
import com.dallevex.nimo.livingroom.utils.NobleVipJumpUtil;
import com.dallevex.nimo.payment.charge.ui.activity.UserAccountActivity;
import com.dallevex.nimo.usersystem.adapter.MineAdapter;
import com.dallevex.nimo.usersystem.adapter.base.BaseRcvAdapter;
import com.dallevex.nimo.usersystem.bean.ItemDataBean;
import com.dallevex.nimo.event.mineInvitedCodeEnterEvent;
import com.dallevex.nimo.usersystem.manager.MsgCenterNotifyManager;
import com.dallevex.nimo.usersystem.manager.UserMgr;
import com.dallevex.nimo.usersystem.presenter.impl.MinePresenterImpl;
import com.dallevex.nimo.usersystem.serviceapi.request.CheckUnionAccountRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.RecruitMaxIdRequest;
import com.dallevex.nimo.repository.mine.request.RecruitSwitchRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.WhatsAppUrlRequest;
import com.dallevex.nimo.usersystem.serviceapi.response.NewUnionAccountResponse;
import com.dallevex.nimo.usersystem.util.AnchorAppJumpUtil;
import com.dallevex.nimo.usersystem.util.MineSpConfig;
import com.dallevex.nimo.usersystem.view.IMineView;
import com.dallevex.nimo.usersystem.widget.MineItemDecoration;
import com.trello.rxlifecycle2.android.FragmentEvent;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.manager.file.SharedPreferenceManager;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.Constant;
import huya.com.libcommon.utils.LanguageUtil;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.view.ui.BaseFragment;
import com.dallevex.nimo.messagebus.NiMoMessageBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Plays two roles: it receives row and login-button taps from MineAdapter, and it receives
 * presenter results through IMineView, which update the rows held in mItems.
 */
public class MineFragment extends BaseFragment<MinePresenterImpl> implements View.OnClickListener, MineAdapter.OnBtnClickListener, BaseRcvAdapter.OnItemClickListener<ItemDataBean>, IMineView {

    public static final String FRAGMENT_TAG = "MineFragment";
    public static final String DISCORD_PACKAGE = "com.discord";

    /**
     * Every login-gated entry has its own code, and onActivityResult matches on these values to
     * decide which open method to re-run, so the codes must stay distinct.
     */
    private final static int REQUEST_CODE_INFO = 1;// 前往登录(个人信息界面)
    private final static int REQUEST_CODE_WALLET = 2;// 前往登录(个人钱包界面)
    private final static int REQUEST_CODE_RESERVED_3 = 3;// 保留
    private final static int REQUEST_CODE_RESERVED_4 = 4;// 保留
    private final static int REQUEST_CODE_WHATSAPP = 5;// 前往登录(Discord 群组)
    private final static int REQUEST_CODE_HELP = 6;// 前往登录(帮助)
    private final static int REQUEST_CODE_NEWS = 7;// 前往登录(消息)
    private final static int REQUEST_CODE_ANCHOR_CENTER = 8;// 前往登录(主播中心)
    private final static int REQUEST_CODE_INVITE_CODE = 9;// 前往登录(邀请码)
    /**
     * Used only when the invite type is 2; on RESULT_OK the list is redrawn instead of an entry
     * being reopened.
     */
    private final static int REQUEST_CODE_INVITE_REFRESH = 10;// 返回列表,刷新列表
    private final static int REQUEST_CODE_VIDEO = 11;//前往个人视频页
    private final static int REQUEST_CODE_FEEDBACK = 12;//前往意见反馈界面
    private final static int REQUEST_CODE_ROYAL = 13;//跳转皇室，登录界面返回皇室界面

    @BindView(R.id.rcv_mine)
    RecyclerView mRcvMine;

    private MineAdapter mAdapter;
    /**
     * Null until showMenuItems runs, so every helper that edits rows checks it first; it is the
     * same list handed to the adapter, and edits are made in place before setItems is called.
     */
    private List<ItemDataBean> mItems;
    /**
     * Set in onItemClick just before openVideo, and read again when the login screen returns, so
     * the badge cleared is the row tapped before login.
     */
    private int mSelectedPosition; // 点击我的视频的position

    /**
     * Latest recruit id from showMessageCount; openRecruit saves it as the last seen id only when
     * it is above zero.
     */
    private int mMaxRecruitId;

    /**
     * The region, config and matched language are overwritten on each resolveClanLanguage call.
     */
    private String mRegion;    // 地区
    private UnionRecruitmentConfig mUnionConfig;    // 家族语种配置
    private String mMatchedLanguage;
    /**
     * Language from the last resolveClanLanguage call, used as a path segment in the clan
     * recruitment URL; it can be null when no region matched.
     */
    private String mClanLanguage;

    /**
     * Delegates to buildPresenter, which is public and returns a new MinePresenterImpl on each
     * call.
     */
    @Override
    public MinePresenterImpl createPresenter() {
        return buildPresenter();
    }

    public static MineFragment newInstance() {
        MineFragment mineFragment = new MineFragment();
        Bundle bundle = new Bundle();
        mineFragment.setArguments(bundle);
        return mineFragment;
    }

    public MinePresenterImpl buildPresenter() {
        return new MinePresenterImpl();
    }

    /**
     * Column count of the grid; rows that are not view type 2 or 3 return this value as their span
     * so they fill a whole line.
     */
    private final int mSpanCount = 4;
    /**
     * Any gem balance change redraws the whole list; it is registered in initViewsAndEvents and
     * removed in onDestroyView, so the two calls must stay paired.
     */
    private BalanceUpdateListener mBalanceListener = new BalanceUpdateListener() {
        @Override
        public void onGemStoreUpdated(long totalCrystals) {
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    protected void initViewsAndEvents() {
        // showMenuItems drops items while mAdapter is null, so the menu result has to arrive after
        // the adapter below is created.
        presenter.loadMineInfo();

        mAdapter = new MineAdapter(getActivity());
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnBtnClickListener(this);


        // With 4 columns, a row of view type 2 or 3 gets span 1, so four of them share a line,
        // while every other type gets span 4 and takes a full line.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), mSpanCount);
        // 设置spanSize
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Reads the adapter through the RecyclerView, which holds mAdapter once setAdapter
                // below has run.
                int itemViewType = mRcvMine.getAdapter().getItemViewType(position);
                if (itemViewType == 2 || itemViewType == 3) {
                    return 1;
                }
                return mSpanCount;
            }
        });
        mRcvMine.setLayoutManager(layoutManager);
        mRcvMine.setAdapter(mAdapter);
        mRcvMine.addItemDecoration(new MineItemDecoration());


        // Added each time the view is built and removed in onDestroyView, so re-created views do
        // not pile up listeners.
        BalanceManager.getInstance().addOnBalanceUpdateListener(mBalanceListener);

        observeThemeChanges();
    }

    private void observeThemeChanges() {
        // The fragment is passed as the lifecycle owner, and each day/night change redraws every
        // row so the colors are rebound.
        NiMoMessageBus.getInstance().with("dayNightChange", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                mAdapter.notifyDataSetChanged();
            }
        });

        // Emissions are moved to the main thread before they touch the adapter, and bindUntilEvent
        // ends the subscription at DESTROY.
        MsgCenterNotifyManager.getInstance().notifySubject.observeOn(AndroidSchedulers.mainThread())
                .compose(rxFragmentLifeManager.<Boolean>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean show) throws Exception {
                        // A signal can arrive while the fragment is detached; the isAdded check
                        // skips the redraw then.
                        if (isAdded()) {
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Deferred to the first time the page is shown: loads the Discord link (through
     * WhatsAppUrlRequest), the recruit switch and the daily lottery switch.
     */
    @Override
    protected void onFirstUserVisible() {
        WhatsAppUrlRequest request = new WhatsAppUrlRequest();
        presenter.loadWhatsAppUrl(request);
        RecruitSwitchRequest r1 = new RecruitSwitchRequest();
        presenter.switchRecruit(r1);
        presenter.loadDailyLotterySwitch();
    }

    /**
     * Logged-in users get a server check first, after which showAccountInfo picks management or
     * recruitment; otherwise the region-based entry state is applied straight away. It runs after
     * showMenuItems and on event code 1.
     */
    private void requestUnionAccountCheck() {
        // 只有登录才请求
        if (UserMgr.getInstance().isLoggedIn() && presenter != null) {
            CheckUnionAccountRequest request = new CheckUnionAccountRequest();
            presenter.checkMineUnionAccount(request);
        } else {
            updateClanEntry();
        }
    }

    /**
     * 更新家族入口 默认是家族招募
     */
    private void updateClanEntry() {
        // An empty or null language disables the clan row; any other result shows it in
        // recruitment mode, since isAdmin is false here.
        mClanLanguage = resolveClanLanguage();
        if (CommonUtil.isEmpty(mClanLanguage)) {
            hideClanEntry();
        } else {
            updateClanEntryState(false);
        }
    }

    /**
     * The config's area and clang fields are parallel comma lists. The region is matched by exact
     * string equality against area, and the clang entry at the same index is returned. For
     * example, with area "ID,TH", clang "id,th" and region "TH", the match is at i = 1 and "th" is
     * returned.
     */
    public String resolveClanLanguage() {
        mRegion = RegionHelper.getInstance().getRegionCode();
        mUnionConfig = SwitchManager.getInstance().getConfig(UnionRecruitmentConfig.class);
        if (mUnionConfig != null) {
            try {
                // An empty region or either empty config field skips the search and returns null.
                if (!CommonUtil.isEmpty(mRegion) && !CommonUtil.isEmpty(mUnionConfig.area) && !CommonUtil.isEmpty(mUnionConfig.clang)) {
                    // No trimming is done, so "ID, TH" yields " TH", which would not equal "TH".
                    List<String> areas = Arrays.asList(mUnionConfig.area.split(","));
                    List<String> clang = Arrays.asList(mUnionConfig.clang.split(","));
                    for (int i = 0; i < areas.size(); i++) {
                        // The first matching area wins, so a duplicate region later in the list is
                        // never used.
                        if (areas.get(i).equals(mRegion)) {
                            mMatchedLanguage = clang.get(i);
                            return mMatchedLanguage;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Only the first row whose key is either clan key is disabled, and the adapter is refreshed
     * only if such a row exists.
     */
    private void hideClanEntry() {
        if (mItems == null) {
            return;
        }
        boolean hasUpdated = false;
        for (int i = 0; i < mItems.size(); i++) {
            String content = mItems.get(i).getContent();
            // The row may carry either key, because updateClanEntryState rewrites its content
            // between the two.
            if (("clan_recruitment".equals(content) || "clan_management".equals(content))) {
                hasUpdated = true;
                mItems.get(i).setEnable(false);
                break;
            }
        }
        if (hasUpdated) {
            mAdapter.setItems(mItems);
        }
    }

    /**
     * Rewrites the first clan row's content key so that onItemClick sends the next tap to
     * openClanManager or openClanRecruit. The label is looked up by the same resource name, and a
     * show event is tracked for the chosen mode each time this runs.
     */
    private void updateClanEntryState(boolean isAdmin) {
        if (mItems == null) {
            return;
        }
        boolean hasUpdated = false;
        // Management mode needs both a login and isAdmin; every other combination falls to
        // recruitment mode.
        if (UserMgr.getInstance().isLoggedIn() && isAdmin) {
            for (int i = 0; i < mItems.size(); i++) {
                String content = mItems.get(i).getContent();
                if ("clan_recruitment".equals(content) || "clan_management".equals(content)) {
                    hasUpdated = true;
                    mItems.get(i).setEnable(true);
                    // The content key changes here, and that key also decides which branch
                    // onItemClick takes.
                    mItems.get(i).setContent("clan_management");
                    trackClanEntryShown(true);
                    // getIdentifier returns 0 when no string resource has that name, and the row
                    // then keeps its old label.
                    int resId = CommonApplication.getContext().getResources().getIdentifier("clan_management", "string", CommonApplication.getContext().getPackageName());
                    if (resId > 0) {
                        mItems.get(i).setShowContent(CommonApplication.getContext().getResources().getString(resId));
                    }
                    break;
                }
            }
            if (hasUpdated) {
                mAdapter.setItems(mItems);
            }
        } else {
            for (int i = 0; i < mItems.size(); i++) {
                String content = mItems.get(i).getContent();
                if ("clan_recruitment".equals(content) || "clan_management".equals(content)) {
                    hasUpdated = true;
                    mItems.get(i).setEnable(true);
                    mItems.get(i).setContent("clan_recruitment");
                    trackClanEntryShown(false);
                    int resId = CommonApplication.getContext().getResources().getIdentifier("clan_recruitment", "string", CommonApplication.getContext().getPackageName());
                    if (resId > 0) {
                        mItems.get(i).setShowContent(CommonApplication.getContext().getResources().getString(resId));
                    }
                    break;
                }
            }
            if (hasUpdated) {
                mAdapter.setItems(mItems);
            }
        }
    }

    /**
     * Sends the manager or recruit show event, without parameters, according to the mode just
     * applied.
     */
    private void trackClanEntryShown(boolean isAdmin) {
        if (isAdmin) {
            DataTrackerManager.getInstance().onEvent("usr/show/clan_manager", null);
        } else {
            DataTrackerManager.getInstance().onEvent("usr/show/clan_recruit", null);
        }
    }

    private void trackClanEntryClick(boolean isAdmin) {
        if (isAdmin) {
            DataTrackerManager.getInstance().onEvent("usr/click/clan_manager", null);
        } else {
            DataTrackerManager.getInstance().onEvent("usr/click/clan_recruit", null);
        }
    }

    /**
     * Redraws rows when the page becomes visible; before views exist mAdapter is null and nothing
     * happens.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser && mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initViewsAndEvents.
        BalanceManager.getInstance().removeOnBalanceUpdateListener(mBalanceListener);
    }

    /**
     * Event codes are handled only while the fragment is attached; codes not listed are ignored.
     */
    @Override
    protected void onEventComing(EventCenter eventCenter) {

        if (!isAdded()) {
            return;
        }

        switch (eventCenter.getEventCode()) {
            // Code 1 refreshes the Discord row, re-runs the clan check and redraws every row.
            case 1:
                updateWhatsAppEntry();
                requestUnionAccountCheck();
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                break;
            // Code 19 asks the presenter for the recruit switch again.
            case 19:
                RecruitSwitchRequest request = new RecruitSwitchRequest();
                if (presenter != null) {
                    presenter.switchRecruit(request);
                }
                break;
            // Codes 2 and 20 only redraw the list.
            case 2:
            case 20:
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * LivingSequence codes 5 and 6 both redraw the list; other codes do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSequenceChanged(LivingSequence eventCenter) {
        switch (eventCenter.getEventCode()) {
            case 5:
                mAdapter.notifyDataSetChanged();
                break;
            case 6:
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Only a failed entry triggers a redraw; a success event leaves the list as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMineInvitedCodeEnterStatus(mineInvitedCodeEnterEvent event) {
        if (!event.isSuccess && mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onClick(View v) {
    }

    private void openAbout() {
        DataTrackerManager.getInstance().onEvent("me_about_click", null);
        Intent intent = new Intent(getContext(), AboutActivity.class);
        startActivity(intent);
    }

    /**
     * The "type" field of the tracked event records whether the user was logged in at the time of
     * the tap.
     */
    private void openAnchorCenter() {
        if (UserMgr.getInstance().isLoggedIn()) {
            Map<String, String> map = new HashMap<>();
            map.put("type", "logined");
            DataTrackerManager.getInstance().onEvent("me_streamer_center_click", map);
            Intent intent = new Intent(getContext(), AnchorCenterActivity.class);
            startActivity(intent);
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("type", "nologin");
            DataTrackerManager.getInstance().onEvent("me_streamer_center_click", map);
            Bundle bundle = new Bundle();
            bundle.putString("from", "me_anchor_center");
            // After a successful login, onActivityResult calls this method again, and it then
            // takes the logged-in branch.
            LoginActivity.startFromFragment(this, REQUEST_CODE_ANCHOR_CENTER, bundle);
            DataTrackerManager.getInstance().onEvent("me_login_click", null);
        }

    }

    /**
     * 观看历史
     */
    private void openWatchHistory() {
        DataTrackerManager.getInstance().onEvent("me_history_click", null);
        Intent intent = new Intent(getContext(), WatchHistoryActivity.class);
        startActivity(intent);
    }

    /**
     * 给个好评
     */
    private void openMarketRating() {
        // Passes both a market: URI and a Play Store web page URL for this package, plus the store
        // package name, to UpdateUtil.openMarket.
        DataTrackerManager.getInstance().onEvent("me_score_click", null);
        UpdateAppDataBean dataBean = new UpdateAppDataBean();
        //用户引导评价
        String marketUrl = "market://details?id=" + NiMoApplication.getContext().getPackageName();
        dataBean.setProtocolUrl(marketUrl);
        String downUrl = "https://play.google.com/store/apps/details?id=" + NiMoApplication.getContext().getPackageName();
        dataBean.setHomePageUrl(downUrl);
        dataBean.setMarketPackageName("com.android.vending");
        UpdateUtil.openMarket(dataBean);
    }

    /**
     * Logged-in users go to the customer system screen; others are sent to login, and
     * onActivityResult brings them back here with REQUEST_CODE_HELP.
     */
    private void openHelp() {
        DataTrackerManager.getInstance().onEvent("me_help_click", null);
        if (UserMgr.getInstance().isLoggedIn()) {
            Intent i = new Intent(getContext(), NewCustomerSystemActivity.class);
            startActivity(i);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("from", "me_qa");
            LoginActivity.startFromFragment(this, REQUEST_CODE_HELP, bundle);
            DataTrackerManager.getInstance().onEvent("me_help_click", null);
        }
    }

    /**
     * Same login round trip as openHelp, using REQUEST_CODE_FEEDBACK, but no event is tracked.
     */
    private void openFeedback() {
        if (UserMgr.getInstance().isLoggedIn()) {
            Intent i = new Intent(getContext(), CustomerSystemFeedBackActivity.class);
            startActivity(i);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("from", "me_feekback");
            LoginActivity.startFromFragment(this, REQUEST_CODE_FEEDBACK, bundle);
        }
    }

    /**
     * 设置
     */
    private void openSettings(int position) {
        // The dot is cleared before the settings screen opens.
        clearNotifyBadge(position);
        DataTrackerManager.getInstance().onEvent("me_set_click", null);
        Intent i = new Intent(getContext(), SettingActivity.class);
        startActivity(i);
    }

    /**
     * 清除圆点
     *
     * @param position
     */
    private void clearNotifyBadge(int position) {
        // Checks the list, the upper bound and the adapter before touching the row; it also clears
        // the stored settings flag and the night-shift flag, so the dot does not come back when
        // rows are rebuilt.
        if (mItems != null && position < mItems.size() && mAdapter != null) {
            mItems.get(position).setNeedNotify(false);
            mAdapter.notifyItemChanged(position);
            MsgCenterNotifyManager.getInstance().getSettingNotifyProperty().setPropertiesValue(false, true);
            NightShiftSwitchManager.getInstance().setNeedNotify(false);
        }
    }

    /**
     * Logged-in users open the stored Discord link, and both branches track me_whatsapp_click or
     * me_login_click with a "type" field.
     */
    private void openWhatsApp() {
        Map<String, String> map = new HashMap<>();

        if (UserMgr.getInstance().isLoggedIn()) {
            // The link is read from preferences under the key "discordUrlLink"; an empty value
            // launches nothing, but the click is still tracked.
            String discordUrl = SharedPreferenceManager.ReadStringPreferences("discordUrlLink", "discordUrlLink", "");
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(discordUrl));
            intent.setPackage(DISCORD_PACKAGE);

            // It first tries the intent pinned to the Discord package; if nothing resolves, it
            // clears the package so any app able to view the URI can take it, and if still nothing
            // resolves, nothing opens.
            if (!CommonUtil.isEmpty(discordUrl)) {
                // 设置指定包名且包名安装了
                if (UpdateUtil.isIntentAvailable(intent)) {
                    startActivity(intent);
                } else {
                    intent.setPackage(null);
                    if (UpdateUtil.isIntentAvailable(intent)) {
                        startActivity(intent);
                    }
                }
            }
            map.put("type", "logined");
            DataTrackerManager.getInstance().onEvent("me_whatsapp_click", map);
        } else {
            map.put("type", "nologin");
            Bundle bundle = new Bundle();
            bundle.putString("from", "join_whatsapp_group");
            LoginActivity.startFromFragment(this, REQUEST_CODE_WHATSAPP, bundle);
            DataTrackerManager.getInstance().onEvent("me_login_click", map);
        }
    }

    private void openRoyal() {
        // NobleVipJumpUtil receives this fragment and REQUEST_CODE_ROYAL, so a RESULT_OK reply
        // under that code re-runs openRoyal.
        NobleVipJumpUtil.jumpForResult(this, REQUEST_CODE_ROYAL, "me_royal");
        if (!UserMgr.getInstance().isLoggedIn()) {
            DataTrackerManager.getInstance().onEvent("me_login_click", null);
        }
    }

    /**
     * The wallet screen is opened with source "user_account" and 0; otherwise the login screen is
     * shown with REQUEST_CODE_WALLET.
     */
    private void openWallet() {
        if (UserMgr.getInstance().isLoggedIn()) {

            UserAccountActivity.startFromSource(getContext(), "user_account", 0);

            DataTrackerManager.getInstance().onEvent("me_mywallet_click", null);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("from", "me_mywallet");
            LoginActivity.startFromFragment(this, REQUEST_CODE_WALLET, bundle);
            DataTrackerManager.getInstance().onEvent("me_login_click", null);
        }
    }

    private void openPersonalInfo() {
        if (UserMgr.getInstance().isLoggedIn()) {
            Intent intent = new Intent(getContext(), PersonalInfoActivity.class);
            DataTrackerManager.getInstance().onEvent("me_info_click", null);
            startActivity(intent);

        } else {
            Bundle bundle = new Bundle();
            bundle.putString("from", "me_info");
            LoginActivity.startFromFragment(this, REQUEST_CODE_INFO, bundle);
            DataTrackerManager.getInstance().onEvent("me_login_click", null);
        }
    }

    private void openMessages() {
        DataTrackerManager.getInstance().onEvent("me_mynews_click", null);
        if (UserMgr.getInstance().isLoggedIn()) {
            Intent intent = new Intent(getContext(), MyMessageCenterActivity.class);
            startActivity(intent);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("from", "me_message");
            LoginActivity.startFromFragment(this, REQUEST_CODE_NEWS, bundle);
        }
    }

    private void openCompetition() {
        // Opens without a login check, passing 0L and the source "me".
        CompetitionCenterActivity.launch(getContext(), 0L, "me");
    }

    private void openVideo() {

        if (UserMgr.getInstance().isLoggedIn()) {
            // Clears the dot only after the videos screen has been started.
            AnchorAppJumpUtil.openMyVideos();
            clearVideoBadge();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("from", "me_video");
            LoginActivity.startFromFragment(this, REQUEST_CODE_VIDEO, bundle);
            DataTrackerManager.getInstance().onEvent("me_login_click", null);
        }
    }

    /**
     * Unlike clearNotifyBadge, this clears only the in-memory row; the stored my_video_red_point
     * flag is cleared in onItemClick.
     */
    private void clearVideoBadge() {
        if (mItems != null && mSelectedPosition < mItems.size() && mAdapter != null) {
            mItems.get(mSelectedPosition).setNeedNotify(false);
            mAdapter.notifyItemChanged(mSelectedPosition);
        }

    }
    /**
     * 招募中心入口
     */
    private void openRecruit() {
        // Saving the id clears the recruit dot until a higher id arrives. For example, with 40
        // saved, showMessageCount(42) shows the dot; after a tap 42 is saved, and another 42 no
        // longer shows it.
        if (mMaxRecruitId > 0) {
            SharedPreferenceManager.WriteIntPreferences("preference_setting", "last_max_recruit_id", mMaxRecruitId);
            updateRecruitEntry(true, false);
        }
        DataTrackerManager.getInstance().onEvent("me_recruit_click", null);
        Intent intent = new Intent(getContext(), RecruitCenterActivity.class);
        startActivity(intent);
    }


    /**
     * Each login code re-runs the entry the user first tapped, and any result other than RESULT_OK
     * is ignored. The invite code path goes through handleInviteCodeEntry instead of opening the
     * entry directly.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == REQUEST_CODE_INFO) {
            if (resultCode == Activity.RESULT_OK) {
                openPersonalInfo();
            }
        } else if (requestCode == REQUEST_CODE_WALLET) {
            if (resultCode == Activity.RESULT_OK) {
                openWallet();
            }
        } else if (requestCode == REQUEST_CODE_WHATSAPP) {
            if (resultCode == Activity.RESULT_OK) {
                openWhatsApp();
            }
        } else if (requestCode == REQUEST_CODE_HELP) {
            if (resultCode == Activity.RESULT_OK) {
                openHelp();
            }
        } else if (requestCode == REQUEST_CODE_FEEDBACK) {
            if (resultCode == Activity.RESULT_OK) {
                openFeedback();
            }
        } else if (requestCode == REQUEST_CODE_NEWS) {
            if (resultCode == Activity.RESULT_OK) {
                openMessages();
            }
        } else if (requestCode == REQUEST_CODE_ANCHOR_CENTER) {
            if (resultCode == Activity.RESULT_OK) {
                openAnchorCenter();
            }
        } else if (requestCode == REQUEST_CODE_INVITE_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                handleInviteCodeEntry();
            }
        } else if (requestCode == REQUEST_CODE_VIDEO) {
            if (resultCode == Activity.RESULT_OK) {
                openVideo();
            }
        } else if (requestCode == REQUEST_CODE_INVITE_REFRESH) {
            if (resultCode == Activity.RESULT_OK) {
                mAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == REQUEST_CODE_ROYAL) {
            if (resultCode == Activity.RESULT_OK) {
                openRoyal();
            }
        }
    }

    /**
     * Decides, after login, between the entry screen and a dialog, using the flag for the current
     * invite type.
     */
    private void handleInviteCodeEntry() {
        // Defaults send any invite type other than 1 or 2 straight to openInviteCodeEntry.
        boolean isSee = false, isRewarded = true;
        if (AnchorInviteSwitchManager.getInviteType() == 1) {
            isRewarded = MineSpConfig.isInviteCodeEntered();
            // isSee is the negation of the stored flag. For type 1 with
            // MineSpConfig.isInviteCodeEntered() false, isSee is true and the dialog is shown;
            // with true, the entry screen opens.
            isSee = !isRewarded;
        } else if (AnchorInviteSwitchManager.getInviteType() == 2) {
            isRewarded = AnchorInviteSwitchManager.isInviteCodeEntered();
            isSee = !isRewarded;
        }
        // The dialog has only a confirm button, which just dismisses it; the list is also redrawn.
        if (isSee) {
            new CommonImageDialog(getActivity())
                    .setImage(R.drawable.mine_not_elighible_pic)
                    .setCancelVisible(false)
                    .setConfirmText(ResourceUtils.getString(R.string.invitecode_enter_sure))
                    .setMessage(ResourceUtils.getString(R.string.me_invite_nojoin))
                    .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                        @Override
                        public void onConfirmClick(BaseCommonDialog baseCommonDialog, View v) {
                            baseCommonDialog.dismiss();
                        }

                        @Override
                        public void onCancelClick(BaseCommonDialog baseCommonDialog, View v) {

                        }
                    }).show();
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }

            // A fail event is tracked, and the return keeps the entry screen from opening.
            trackInviteFailure();
            return;
        }
        openInviteCodeEntry();
    }

    /**
     * Sends the event for the current type (invite_code_click for type 1,
     * streamer_invite_code_click otherwise), then an invite_code_click fail event regardless of
     * type.
     */
    private void trackInviteFailure() {
        if (AnchorInviteSwitchManager.getInviteType() == 1) {
            Map<String, String> map = new HashMap<>();
            map.put("result", "fail");
            DataTrackerManager.getInstance().onEvent("invite_code_click", map);
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("result", "fail");
            DataTrackerManager.getInstance().onEvent("streamer_invite_code_click", map);
        }
        Map<String, String> map = new HashMap<>();
        map.put("result", "fail");
        DataTrackerManager.getInstance().onEvent("invite_code_click", map);
    }

    /**
     * Replaces the adapter contents with the presenter's list and keeps a reference to it in
     * mItems for later row edits.
     */
    @Override
    public void showMenuItems(List<ItemDataBean> items) {
        // A null list, or a call made before the adapter exists, leaves the menu unchanged.
        if (items != null) {
            if (mAdapter != null) {
                mItems = items;
                mAdapter.clearItems();
                mAdapter.addItems(items);
                // The clan row state must be re-applied to each fresh list, because new items
                // carry their default clan key.
                requestUnionAccountCheck();
            }
        }
    }

    @Override
    public void showLoggedInState() {
        updateWhatsAppEntry();
    }


    @Override
    public void showLoggedOutState() {

    }

    @Override
    public void refreshUserInfo() {
        updateWhatsAppEntry();
    }

    /**
     * Only the value 1 enables the recruit row, without a dot, and requests the latest recruit id;
     * any other value disables the row.
     */
    @Override
    public void showUnreadCount(int unreadCount) {
        if (unreadCount == 1) {
            if (presenter != null) {
                presenter.loadRecruitMaxId(new RecruitMaxIdRequest());
            }
            updateRecruitEntry(true, false);
        } else {
            updateRecruitEntry(false, false);
        }
    }

    /**
     * The value is treated as the latest recruit id and kept in mMaxRecruitId for openRecruit.
     */
    @Override
    public void showMessageCount(int messageCount) {
        int lastRecruitId = SharedPreferenceManager.ReadIntPreferences("preference_setting", "last_max_recruit_id", 0);
        // Missing preferences read as 0 for the last id and true for the notify switch, so the
        // first positive id shows the dot.
        boolean isOpen = SharedPreferenceManager.ReadBooleanPreferences("preference_setting", "open_recruit_notify", true);
        mMaxRecruitId = messageCount;
        // The dot appears only when the id is strictly above the saved one and notifications are
        // on; otherwise the row is enabled without the dot.
        if (messageCount > lastRecruitId && isOpen) {
            updateRecruitEntry(true, true);
        } else {
            updateRecruitEntry(true, false);
        }
    }

    /**
     * Turns on the streamer invite entry in the adapter.
     */
    @Override
    public void showFollowCount() {
        mAdapter.enableStreamerInvite();
    }

    /**
     * A guild id above zero selects management mode; otherwise the region and language rule of
     * updateClanEntry decides.
     */
    @Override
    public void showAccountInfo(NewUnionAccountResponse.DataBean dataBean) {
        // 根据 公会id更新家族入口状态 没有家族-招募 -管理
        if (dataBean.getGuildId() > 0) {
            updateClanEntryState(true);
        } else {
            updateClanEntry();
        }
    }

    /**
     * Re-applies the region-based clan entry state.
     */
    @Override
    public void showFansCount() {
        updateClanEntry();
    }

    /**
     * Changes only the first row keyed "me_streamer_recruit".
     */
    private void updateRecruitEntry(boolean isEnableRecruit, boolean isNotifyRecruit) {
        if (mItems != null) {
            for (int i = 0; i < mItems.size(); i++) {
                if ("me_streamer_recruit".equals(mItems.get(i).getContent())) {
                    mItems.get(i).setEnable(isEnableRecruit);
                    mItems.get(i).setNeedNotify(isNotifyRecruit);
                    break;
                }
            }
            // Pushes the list even when no recruit row was found.
            mAdapter.setItems(mItems);
        }
    }


    /**
     * Enables every row keyed "mine_whatsapp" (the loop has no break) when the stored status is 1
     * and the user is logged in; otherwise it disables them.
     */
    private void updateWhatsAppEntry() {
        // The status defaults to 0 when unset, which disables the row.
        int whatsAppStatus = SharedPreferenceManager.ReadIntPreferences("discordUrlLink", "discordStatus", 0);

        if (mItems == null) {
            return;
        }

        if (whatsAppStatus == 1 && UserMgr.getInstance().isLoggedIn()) {
            boolean hasUpdated = false;
            for (int i = 0; i < mItems.size(); i++) {
                if ("mine_whatsapp".equals(mItems.get(i).getContent())) {
                    hasUpdated = true;
                    mItems.get(i).setEnable(true);
                }
            }
            if (hasUpdated) {
                mAdapter.setItems(mItems);
            }
        } else {
            boolean hasUpdated = false;
            for (int i = 0; i < mItems.size(); i++) {
                if ("mine_whatsapp".equals(mItems.get(i).getContent())) {
                    hasUpdated = true;
                    mItems.get(i).setEnable(false);
                }
            }
            if (hasUpdated) {
                mAdapter.setItems(mItems);
            }
        }
    }

    /**
     * Dispatches on the row's content key, and keys not listed are ignored. A null key would throw
     * NullPointerException, because Java's switch on a String dereferences it.
     */
    @Override
    public void onItemClick(View view, ItemDataBean data, int position) {
        String content = data.getContent();
        switch (content) {
            // My info
            case "mine_avatar":
                openPersonalInfo();
                break;
            // history
            case "seen_text":
                openWatchHistory();
                break;
            case "mine_royal":
                openRoyal();
                break;
            // My wallet
            case "mine_wallet":
                openWallet();
                break;
            // my messages
            case "news_me_mynews":
                openMessages();
                break;
            case "me_title":
                openCompetition();
                break;
            case "me_streamer_center":
                openAnchorCenter();
                break;
            case "me_streamer_recruit":
                openRecruit();
                break;
            case "clan_recruitment":
                openClanRecruit();
                break;
            case "clan_management":
                openClanManager();
                break;
            case "subscription_mysubscription":
                openSubscriptions();
                break;
            // videos
            case "app_clip_myvideo":
                // Stored before openVideo so that clearVideoBadge, now or after the login round
                // trip, targets this row.
                mSelectedPosition = position;
                openVideo();
                // The stored red-dot flag is cleared on every tap, whether or not the user is
                // logged in.
                SharedPreferenceManager.WriteBooleanPreferences("home_preference", "my_video_red_point", false);
                DataTrackerManager.getInstance().onEvent("usr/click/myvideo/me", null);
                break;

            // settings
            case "mine_setting":
                openSettings(position);
                break;
            // Help
            case "feedback_2":
                openHelp();
                break;
            case "feedback_1":
                openFeedback();
                break;
            // rate 评分
            case "me_rate_tag":
                openMarketRating();
                break;
            // whats app
            case "mine_whatsapp":
                openWhatsApp();
                break;
            // about
            case "mine_about":
                openAbout();
                break;
            case "me_invite_entercode":
                openInviteCodeEntry();
                break;
            // The row is marked as clicked after the entry is opened, and the list is redrawn so
            // its display reflects that mark.
            case "me_anchor_invite_entercode":
                openInviteCodeEntry();
                AnchorInviteSwitchManager.markInviteCodeEntryClicked();
                mAdapter.notifyDataSetChanged();
                break;
            case "me_anchor_invite_friends":
                openAnchorInvite();
                break;

            case "streamer_invite_superdaw":
                openSuperdawInvite();
                break;

            case "leaderboard":
                openTopRank();
                break;

            case "list_enter":
                openThanksList();
                break;
        }
    }

    private void openSubscriptions() {
        // The subscription page URL gets the current theme and language appended before it opens,
        // titled with the subscription string.
        MySubscribeActivity.start(getContext(), new JsUrlBuilder().setUrl(Constant.MINE_SUB_STREAMER).appendTheme().appendLanguage().build(), getResources().getString(R.string.subscription_mysubscription));
        HashMap<String, String> eventMap = new HashMap<>();
        DataTrackerManager.getInstance().onEvent("sys/show/subscription_management_entry", eventMap);
    }

    private void openClanManager() {
        // Does nothing when logged out, because only logged-in admins see the row in management
        // mode.
        if (UserMgr.getInstance().isLoggedIn()) {
            trackClanEntryClick(true);
            boolean isNight = NightShiftManager.getInstance().isNightMode();
            String  appLanguageId = LanguageUtil.getAppLanguageId();
            // The theme is "2" in night mode and "1" otherwise; for example, night mode gives
            // "?_theme=2&_lang=" followed by the app language id.
            String params = "?_theme=" + (isNight ? "2" : "1") + "&_lang=" + appLanguageId;
            WebBrowserActivity.start(getContext(), Constant.ANCHOR_UNION_MANAGER + params, "");
        }
    }

    private void openClanRecruit() {
        trackClanEntryClick(false);
        // The page path is the base URL, then the resolved language, then "/nimoclan.html"; for
        // example, language "th" gives base + "th/nimoclan.html".
        WebBrowserActivity.start(getContext(), Constant.FANS_GROUP_TIPS_URL + mClanLanguage + "/nimoclan.html", "");
    }

    private void openThanksList() {
        WebBrowserActivity.start(getContext(), Constant.THANKS_ENTER_LIST_URL, "");
    }

    private void openTopRank() {
        // The click is recorded before the page opens, and the rank event is tagged with from=me.
        MineSpConfig.markLeaderboardClicked();
        WebBrowserActivity.start(getContext(), Constant.TOP_RANK_URL, "");
        HashMap<String, String> eventMap = new HashMap<>();
        eventMap.put("from", "me");
        DataTrackerManager.getInstance().onEvent("rank_click", eventMap);
    }

    /**
     * isLogin in the query is 1 or 0 depending on login state, and the URL is then passed through
     * UrlUtil.formatUrl before opening.
     */
    private void openAnchorInvite() {
        String url = Constant.ANCHOR_INVITED_URL;
        if (UserMgr.getInstance().isLoggedIn()) {
            url += "?tab=1&isLogin=1&from=me";
        } else {
            url += "?tab=1&isLogin=0&from=me";
        }
        url = UrlUtil.formatUrl(url);
        WebBrowserActivity.start(getContext(), url, "");
        AnchorInviteSwitchManager.markInviteFriendsClicked();
        mAdapter.notifyDataSetChanged();
        DataTrackerManager.getInstance().onEvent("streamer_invite_me_click", null);
    }

    private void openSuperdawInvite() {
        // The query is appended with "?", so the URL from the switch manager is expected to have
        // no query of its own.
        String url = AnchorInviteSwitchManager.getSuperdawInviteUrl();
        WebBrowserActivity.start(getContext(), url + "?tab=1&from=me", "");
    }

    /**
     * Logged-in users get tracking events for their invite type and the entry screen, with the
     * type passed as "inviteType"; others are sent to login with REQUEST_CODE_INVITE_CODE.
     */
    private void openInviteCodeEntry() {
        if (UserMgr.getInstance().isLoggedIn()) {
            if (AnchorInviteSwitchManager.getInviteType() == 1) {
                Map<String, String> map = new HashMap<>();
                map.put("status", "logined");
                DataTrackerManager.getInstance().onEvent("invite_code_click", map);
                HashMap<String, String> eventMap = new HashMap<>();
                eventMap.put("result", "success");
                DataTrackerManager.getInstance().onEvent("invite_code_click", eventMap);
            } else {
                Map<String, String> map = new HashMap<>();
                map.put("status", "login");
                map.put("result", "success");
                DataTrackerManager.getInstance().onEvent("streamer_invite_code_click", map);
            }
            Bundle bundle = new Bundle();
            bundle.putInt("inviteType", AnchorInviteSwitchManager.getInviteType());
            Intent intent = new Intent(getContext(), EnterInviteCodeActivity.class);
            intent.putExtras(bundle);
            // A negative request code makes startActivityForResult deliver no result, so only type
            // 2 comes back here to redraw the list.
            startActivityForResult(intent, AnchorInviteSwitchManager.getInviteType() == 2 ? REQUEST_CODE_INVITE_REFRESH : -1);
        } else {
            if (AnchorInviteSwitchManager.getInviteType() == 1) {
                Map<String, String> map = new HashMap<>();
                map.put("status", "nologin");
                DataTrackerManager.getInstance().onEvent("invite_code_click", map);
            } else {
                Map<String, String> map = new HashMap<>();
                map.put("status", "nologin");
                DataTrackerManager.getInstance().onEvent("streamer_invite_code_click", map);
            }
            Bundle bundle = new Bundle();
            // After login, onActivityResult routes through handleInviteCodeEntry, not straight
            // back to this method.
            bundle.putString("from", "enter_invite_code");
            LoginActivity.startFromFragment(this, REQUEST_CODE_INVITE_CODE, bundle);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_fragment;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public String getFragmentTag() {
        return FRAGMENT_TAG;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onNetworkConnected(int type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * Tracks the login button tap and reuses openPersonalInfo, which sends logged-out users to
     * login with REQUEST_CODE_INFO.
     */
    @Override
    public void onLoginButtonClick(View view) {
        DataTrackerManager.getInstance().onEvent("me_login_button_click", null);
        openPersonalInfo();
    }

}

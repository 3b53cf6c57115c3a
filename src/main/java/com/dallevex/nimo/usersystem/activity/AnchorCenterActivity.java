/*
 * Shows the streamer center for a logged-in user: a profile header, a start-streaming button and a
 * list of feature rows, each of which opens a native page, web page, React screen or login when
 * clicked. Data is requested through AnchorCenterPresenterImpl, and results come back through the
 * IAnchorCenterView callbacks. Those callbacks share the items list, the subscribed flag and the
 * live-room fields; each one edits rows in place and then rebinds the whole adapter. Because
 * answers can arrive before or after the items, each path checks for null and reapplies its flag
 * where it can. Actions that need a login start LoginActivity with a request code, and
 * onActivityResult repeats the action when that login succeeds.
 */
package com.dallevex.nimo.usersystem.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.SwitchConfig.SwitchManager;
import com.dallevex.nimo.common.SwitchConfig.bean.UnionIntroduceConfig;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.rnmodules.ReactUtil;
import com.dallevex.nimo.common.utils.UpdateUtil;
import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.libpayment.listener.BalanceUpdateListener;
import com.dallevex.nimo.livingroom.activity.LivingRoomActivity;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.livingroom.serviceapi.response.SubscribeStatusResponse;
import com.dallevex.nimo.livingroom.widget.AnchorLevelView;
import com.dallevex.nimo.payment.commission.ui.activity.CommissionAccountActivity;
import com.dallevex.nimo.payment.commission.ui.activity.OperativeAccountActivity;
import com.dallevex.nimo.react.ReactRouter;
import com.dallevex.nimo.usersystem.adapter.AnchorCenterAdapter;
import com.dallevex.nimo.usersystem.adapter.base.BaseRcvAdapter;
import com.dallevex.nimo.usersystem.bean.AnchorCenterItemDataBean;
import com.dallevex.nimo.usersystem.bean.anchorLevel.AnchorLevelDetailData;
import com.dallevex.nimo.usersystem.component.AnchorTipComponent;
import com.dallevex.nimo.usersystem.component.NavToAnchorComponent;
import com.dallevex.nimo.usersystem.manager.UserMgr;
import com.dallevex.nimo.usersystem.presenter.impl.AnchorCenterPresenterImpl;
import com.dallevex.nimo.usersystem.serviceapi.request.CheckUnionAccountRequest;
import com.dallevex.nimo.usersystem.serviceapi.response.UserSignContractInfoRsp;
import com.dallevex.nimo.usersystem.util.AnchorAppJumpUtil;
import com.dallevex.nimo.usersystem.util.AnchorCenterSpConfig;
import com.dallevex.nimo.usersystem.util.MineConstance;
import com.dallevex.nimo.usersystem.view.IAnchorCenterView;
import com.dallevex.nimo.usersystem.widget.AnchorCenterItemDecoration;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.manager.file.SharedPreferenceManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.BroadcasterUtil;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.Constant;
import huya.com.libcommon.utils.LanguageUtil;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.view.ui.BaseActivity;
import huya.com.libcommon.widget.guideView.GuideBuilder;
import huya.com.libcommon.widget.guideView.GuideManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the click listener for the broadcast button, the item click listener for the list
 * adapter, and the view the presenter reports its results to.
 */
public class AnchorCenterActivity extends BaseActivity implements View.OnClickListener, BaseRcvAdapter.OnItemClickListener<AnchorCenterItemDataBean>, IAnchorCenterView {

    public static final String TAG = "AnchorCenterActivity";

    @BindView(R.id.imv_avatar)
    ImageView imv_avatar;
    @BindView(R.id.tv_nick_name)
    TextView tv_nick_name;
    @BindView(R.id.nick_id)
    TextView tv_nick_id;
    @BindView(R.id.flt_level_data)
    AnchorLevelView anchorLevelView;
    @BindView(R.id.btn_broadcast)
    Button btn_broadcast;
    @BindView(R.id.rcv_anchor_center)
    RecyclerView mRcvAnchorCenter;
    /**
     * Created in initViewsAndEvents, so callbacks check it for null before rebinding rows.
     */
    private AnchorCenterAdapter anchorCenterAdapter;

    /**
     * Rows last delivered by onItemsLoaded, or null before then. Flag changes are made on these
     * objects and then shown by clearing the adapter and adding the list back.
     */
    private List<AnchorCenterItemDataBean> items;

    /**
     * Boxed flag set by the live-room callbacks. Together with roomId and anchorId it decides
     * whether the live room and the room-bound rows are usable.
     */
    private Boolean hasLiveRoom = false;

    /**
     * Both ids stay 0 until onLiveRoomInfo runs. A room counts as the user's own only when roomId
     * is above 0 and anchorId equals the current user id.
     */
    private long roomId;
    private long anchorId;
    /**
     * Holds the guide created in showBroadcastGuide.
     */
    private GuideManager guideManager;

    /**
     * Read from SwitchManager in applyUnionIntroConfig; its area field is the comma list checked
     * against the user's nationality.
     */
    private UnionIntroduceConfig unionConfig;
    /**
     * Set to true by onSubscribeStatus and never reset here; enableSubscriberItem reads it.
     */
    private boolean subscribed;



    /**
     * Login round trips. onActivityResult reruns the action that needed a login.
     */
    private final static int REQUEST_CODE_LIVE_ROOM_LOGIN       = 1;
    private final static int REQUEST_CODE_GEM_LOGIN             = 2;
    private final static int REQUEST_CODE_FANS_LOGIN            = 3;
    private final static int REQUEST_CODE_RECORD_LOGIN          = 4;
    private final static int REQUEST_CODE_SUBSCRIBERS_LOGIN     = 5;
    private final static int REQUEST_CODE_COMMISSION_LOGIN      = 6;

    @Override
    public AbsBasePresenter createPresenter() {
        // Other methods cast presenter back to AnchorCenterPresenterImpl, so newPresenter must
        // keep returning that type.
        return newPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Closes the screen whenever it comes back into view without a login.
        if (!UserMgr.getInstance().isLogin()) {
            finish();
        }
    }

    // Whether the comma separated token list contains the area code
    private boolean containsToken(String token, String areaCode) {
        // An empty list or an empty code gives false before any splitting.
        if (CommonUtil.isEmpty(token) || CommonUtil.isEmpty(areaCode))
            return false;

        // Each piece is trimmed before an exact, case-sensitive comparison. For example, token "a,
        // b" with code "b" matches on the second piece.
        String[] key = token.split(",");
        for (int i = 0; i < key.length; ++i) {
            if (key[i].trim().equals(areaCode))
                return true;
        }
        return false;
    }

    @Override
    protected void loadData() {
        ((AnchorCenterPresenterImpl) presenter).loadAnchorCenterItems();
        ((AnchorCenterPresenterImpl) presenter).loadSubscribeStatus();

        // Live-room info is requested only for anchors. For other users onLiveRoomInfo is not
        // triggered here, so room-bound rows keep the state they were delivered with.
        if(UserMgr.getInstance().isAnchor()){
            anchorLevelView.getLevelData();      //主播才有获取等级数据
            ((AnchorCenterPresenterImpl) presenter).loadLiveRoomInfo(UserMgr.getInstance().getUserId());

        }
    }

    public AnchorCenterPresenterImpl newPresenter() {
        return new AnchorCenterPresenterImpl();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_anchor_center;
    }

    @Override
    protected boolean addFragmentToBack() {
        return false;
    }

    private void initToolbar() {
        // With no toolbar in the layout, the title and back button are left unset.
        if (mToolbar != null) {
            TextView tvTitle = (TextView) mToolbar.findViewById(R.id.title_text_view);
            tvTitle.setText(getString(R.string.me_streamer_center));

            ImageView imgBack = (ImageView) mToolbar.findViewById(R.id.back_btn);

            imgBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnchorCenterActivity.this.finish();
                }
            });
        }
    }

    @Override
    protected void initViewsAndEvents() {
        // The header and tracking run before the adapter exists, so they must not touch
        // anchorCenterAdapter.
        initToolbar();
        bindUserInfo();
        trackStreamerCenterEnter();
        CommonUtil.setTextViewRTL(tv_nick_name);

        // The adapter starts empty; rows are added when onItemsLoaded delivers them.
        anchorCenterAdapter = new AnchorCenterAdapter(this);
        anchorCenterAdapter.setOnItemClickListener(this);
        mRcvAnchorCenter.setAdapter(anchorCenterAdapter);
        mRcvAnchorCenter.addItemDecoration(new AnchorCenterItemDecoration(this));
        mRcvAnchorCenter.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Registered here and removed again in onDestroy.
        BalanceManager.getInstance().addOnBalanceUpdateListener(balanceListener);

    }

    private void trackStreamerCenterEnter(){

        // Sends the same event name, with type streamer or nostreamer depending on whether the
        // user is an anchor.
        if (UserMgr.getInstance().isAnchor()) {

            Map<String, String> map = new HashMap<>();
            map.put("type", "streamer");
            DataTrackerManager.getInstance().onEvent("me_streamer_center_enter", map);
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("type", "nostreamer");
            DataTrackerManager.getInstance().onEvent("me_streamer_center_enter", map);
        }
    }

    private void bindUserInfo() {
        // Header fields are filled only with a login; the button text and click listener are set
        // either way.
        if (UserMgr.getInstance().isLogin()) {
            String avatarUrl = UserMgr.getInstance().getUserInfo().avatarUrl;
            // With no avatar URL the circle placeholder is set directly; a failed load falls back
            // to the same image.
            if (!CommonUtil.isEmpty(avatarUrl)) {
                ImageLoadManager.getInstance().with(this)
                        .url(avatarUrl)
                        .asCircle()
                        .placeHolder(R.drawable.place_holder_avatar_circle)
                        .error(R.drawable.place_holder_avatar_circle)
                        .into(imv_avatar);
            } else {
                imv_avatar.setImageResource(R.drawable.place_holder_avatar_circle);
            }

            if (!CommonUtil.isEmpty(UserMgr.getInstance().getUserInfo().nickName))
                tv_nick_name.setText(UserMgr.getInstance().getUserInfo().nickName);

            // Shows the user id with an "ID:" prefix; for example, user id 42 shows "ID:42".
            tv_nick_id.setText("ID:"+UserMgr.getInstance().getUserInfo().userId);
        }

        updateBroadcastButtonText();
        btn_broadcast.setOnClickListener(this);
    }

    private void updateBroadcastButtonText(){
        // Anchors see the first start-live label and everyone else sees the second.
        if(UserMgr.getInstance().isAnchor() && btn_broadcast!=null){
            btn_broadcast.setText(NiMoApplication.getContext().getText(R.string.streamer_center_start_live_button1));
        }else{
            btn_broadcast.setText(NiMoApplication.getContext().getText(R.string.streamer_center_start_live_button2));
        }
    }

    private void showGuideIfNeeded() {
        if(btn_broadcast==null) return;
        // The guide is shown only to non-anchors whose per-user flag in AnchorCenterSpConfig is
        // not yet set.
        if(btn_broadcast!=null && !UserMgr.getInstance().isAnchor() && !AnchorCenterSpConfig.isGuideShown(UserMgr.getInstance().getUserId()+"")){

            // Posting defers the guide until the button has been laid out, so it can be used as
            // the guide target.
            btn_broadcast.post(new Runnable() {
                @Override
                public void run() {
                    showBroadcastGuide();
                }
            });
        }
    }

    private void showBroadcastGuide() {
        // The guide background is swapped in while the overlay is up and restored to the item
        // background on dismiss.
        btn_broadcast.setBackgroundResource(R.drawable.btn_broadcast_guide);

        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(btn_broadcast)
                .setAlpha(128)
                .setTargetViewId(btn_broadcast.getId())
                .setOverlayTarget(false)
                .setOutsideTouchable(false);

        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {

            @Override
            public void onShown() {

            }

            @Override
            public void onDismiss(int viewId) {
                btn_broadcast.setBackgroundResource(R.drawable.bg_anchor_center_item);
            }
        });

        builder.addComponent(new AnchorTipComponent());
        builder.addComponent(new NavToAnchorComponent());
        guideManager = builder.createGuide();
        guideManager.setShouldCheckLocInWindow(false);
        guideManager.show(this);

        // Marks the guide as shown for this user id under anchor_center_guide_record as soon as it
        // opens, not when it is dismissed.
        SharedPreferenceManager.WriteBooleanPreferences("anchor_center_guide_record",UserMgr.getInstance().getUserId()+"",true);
    }


    @Override
    public void onItemsLoaded(List<AnchorCenterItemDataBean> items) {
        // If items or the adapter are null, storing and rebinding are skipped, but the guide check
        // below still runs.
        if(items!=null && anchorCenterAdapter !=null){
            this.items = items;
            // Starts the union account request. Its answer arrives later in onUnionAccountChecked
            // or onNoUnionAccount, which can change these same rows.
            checkUnionAccount();
            // Applies a subscribed flag that may have arrived before the items did.
            enableSubscriberItem();
            anchorCenterAdapter.clearData();
            anchorCenterAdapter.addData(this.items);
        }
        showGuideIfNeeded();
    }

    @Override
    public void onSubscribeStatus(SubscribeStatusResponse response) {
        // Counts as subscribed only when the response is non-null, its code is 200, data is
        // present and status is above 1. Any other answer leaves the flag as it was.
        if(response != null && response.getCode() == 200 && response.getData() != null && response.getData().getStatus() > 1) {
            subscribed = true;
            enableSubscriberItem();
            // If items have not loaded yet, only the flag is kept, and onItemsLoaded applies it
            // later.
            if (anchorCenterAdapter != null && items != null && items.size() > 0) {
                anchorCenterAdapter.clearData();
                anchorCenterAdapter.addData(items);
            }
        }
    }

    private void checkUnionAccount() {
        // Skipped when there is no login or no presenter.
        if(UserMgr.getInstance().isLogin() && presenter != null) {

            CheckUnionAccountRequest request = new CheckUnionAccountRequest();
            ((AnchorCenterPresenterImpl) presenter).checkUnionAccount(request);
        }
    }

    private void enableSubscriberItem() {
        // Needs React enabled, loaded items, the subscribed flag and the subscriber_gray_release
        // A/B value equal to 1. Only then is the first mine_subscriber row enabled and given the
        // subscribers title.
        if(ReactUtil.isReactEnabled() && items != null) {
            if (subscribed && ABTestManager.getInstance().getABTestValue("subscriber_gray_release") == 1) {
                for(int i = 0; i < items.size(); i++) {
                    if ("mine_subscriber".equals(items.get(i).getContent())) {
                        items.get(i).setEnable(true);
                        items.get(i).setShowContent(ResourceUtils.getString(R.string.subscribers_title));
                        // Sends the same sys/enter/clan3_introduce event that setClanInfoEnabled
                        // sends.
                        DataTrackerManager.getInstance().onEvent("sys/enter/clan3_introduce", null);
                        break;
                    }
                }
            }
        }
    }

    /**
     * True means a union account exists, and nothing changes. False reads the switch config and,
     * if the user's nationality is in its area list, enables clan_info and rebinds. For example,
     * area "a, b" with nationality "b" enables the row.
     */
    private void applyUnionIntroConfig(boolean check) {
        if (!check) {
            unionConfig = SwitchManager.getInstance().getConfig(UnionIntroduceConfig.class);
            if (containsToken(unionConfig.area, UserMgr.getInstance().getNationality())) {
                setClanInfoEnabled(true);
                anchorCenterAdapter.clearData();
                anchorCenterAdapter.addData(items);
            }
        }
    }

    private void setClanInfoEnabled(boolean enabled) {
        // With no items or no adapter there is nothing to update.
        if (items == null || anchorCenterAdapter == null) {
            return;
        }
        for(int i = 0; i < items.size(); i++) {
            // Only the first clan_info row changes, and the event is sent whatever value enabled
            // has.
            if ("clan_info".equals(items.get(i).getContent())) {
                items.get(i).setEnable(enabled);
                DataTrackerManager.getInstance().onEvent("sys/enter/clan3_introduce", null);
                break;
            }
        }
    }

    private void enableStreamerDurationTask() {
        if (items == null || anchorCenterAdapter == null) {
            return;
        }
        // Enables every matching row without stopping at the first, and does not rebind. A caller
        // must refresh the adapter for the change to show.
        for(int i = 0; i < items.size(); i++) {
            if ("streamer_duration_task".equals(items.get(i).getContent())) {
                items.get(i).setEnable(true);
            }
        }
    }

    /**
     * Rows are only ever enabled here, never disabled. The live room row is always enabled.
     * Announcement, language and sensitive-word rows are enabled only for the user's own room on a
     * device that passes the checks below. The adapter is rebound at the end.
     */
    public void refreshItemStates(){
        if(items!=null && anchorCenterAdapter!=null){
            for(int i=0;i<items.size();++i){

                String content = items.get(i).getContent();
                if("streamer_center_live_room".equals(content)){

                    items.get(i).setEnable(true);

                }else if("mine_announcement_name".equals(content)
                        || "home_language_choice".equals(content)
                        || "me_sensitive_words".equals(content)){

                    // This local shadows the field, so the stored value is read as this.anchorId.
                    long anchorId = UserMgr.getInstance().getUserId();
                    // For example, roomId 0 or a stored anchorId that differs from the user id
                    // leaves these rows as delivered.
                    if(hasLiveRoom && roomId>0 && this.anchorId==anchorId){

                        long totalMemorySize = CommonUtil.getTotalMemorySize(NiMoApplication.getContext());

                        // The device also needs the broadcaster integration, Android 5.0 (API 21)
                        // or later and at least 1536 MiB of total memory. That is 1610612736
                        // bytes, which still fits in an int.
                        if(BroadcasterUtil.getInstance().isNimoBroadcasterIntegrated()
                                && Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP
                                && totalMemorySize >= (1536 * 1024 * 1024)){   //低端机不开放
                            items.get(i).setEnable(true);
                        }
                    }
                }
            }
            anchorCenterAdapter.clearData();
            anchorCenterAdapter.addData(items);
        }
    }

    @Override
    public void onLiveRoomInfo(long roomId,long anchorId,boolean hasLiveRoom) {
        // The fields are stored before refreshing so refreshItemStates sees the new values; if
        // items are not loaded yet, the refresh does nothing.
        this.hasLiveRoom = hasLiveRoom;
        this.roomId      = roomId;
        this.anchorId    = anchorId;
        refreshItemStates();
    }

    @Override
    public void onLiveRoomInfoFailed(int code, String msg,Boolean hasLiveRoom) {
        // The refresh runs with the previous room state. hasLiveRoom is updated afterwards, and
        // only set to false when the code is not 50004.
        refreshItemStates();
        if (code != 50004 && !hasLiveRoom) {
            this.hasLiveRoom = hasLiveRoom;
        }
    }


    @Override
    public void onUnionAccountChecked(UserSignContractInfoRsp.DataBean contractInfo) {
        // A union account exists, so passing true leaves the clan_info row unchanged.
        applyUnionIntroConfig(true);
    }

    @Override
    public void onNoUnionAccount() {
        // With no union account, the area config decides whether clan_info is enabled.
        applyUnionIntroConfig(false);
    }

    @Override
    public void onAnchorLevelData(AnchorLevelDetailData anchorLevelDetailData) {
    }

    public void onItemClick(View v, AnchorCenterItemDataBean item, int position) {

        // Dispatches on the row's content key, and unknown keys do nothing. The key must be
        // non-null, because a String switch throws on null.
        switch (item.getContent()) {
            case "streamer_center_live_room":
                openLiveRoom();
                break;

            case "mine_commission":
                openCommission();
                break;

            case "mine_gemstone":
                openGemstone();
                break;

            case "mine_subscriber":
                openSubscribers();
                break;

            case "mine_fans":
                openMyFans();
                break;

            case "streamer_center_live_record":
                openLiveRecord();
                break;

            case "streamer_center_manager_button":
                openManagement();
                break;

            case "mine_announcement_name":
                openAnnouncement();
                break;

            case "live_preview":
                openLivePreview();
                break;

            case "home_language_choice":
                openLanguageChoice();
                break;

            case "nimotv_for_streamer":
                openNimoTvForStreamer();
                break;

            case "me_sensitive_words":
                openSensitiveWords();
                break;
            case "level_title_mylv":
                openLevelPage();
                break;
            case "streamer_duration_task":
                openNewStreamerGuide();
                break;
            case "my_fan":
                openFansGroup();
                break;
            case "clan_info":
                openClanInfo();
                break;
            default:
                break;
        }

    }

    private void openClanInfo() {
        DataTrackerManager.getInstance().onEvent("usr/click/clan3_introduce", null);
        boolean isDarkMode = NightShiftManager.getInstance().isNightMode();
        String langid = LanguageUtil.getAppLanguageId();
        // Theme 2 is sent in night mode and 1 otherwise. For example, night mode with language id
        // x appends "?_theme=2&_lang=x" to the URL.
        String param = String.format("?_theme=%s&_lang=%s", isDarkMode ? 2 : 1, langid);
        WebBrowserActivity.start(this, Constant.INTRODUCE_UNION_URL + param, "");
    }

    private void openFansGroup() {
        WebBrowserActivity.start(this, Constant.FANS_GROUP_URL, "");
        DataTrackerManager.getInstance().onEvent("streamer_center_myfans_enter", null);
    }

    private void openNewStreamerGuide() {
        boolean isDarkMode = NightShiftManager.getInstance().isNightMode();
        String langid = LanguageUtil.getAppLanguageId();
        // Uses the same theme and language query as openClanInfo.
        String param = String.format("?_theme=%s&_lang=%s", isDarkMode ? 2 : 1, langid);
        WebBrowserActivity.start(this, Constant.ANCHOR_NEW_STREAMER_URL + param, "");
        DataTrackerManager.getInstance().onEvent("usr/click/newrequest/streamcentre", null);
    }

    private void openLevelPage() {

        DataTrackerManager.getInstance().onEvent("mylevel_enter_click", null);
        WebBrowserActivity.start(this, Constant.ANCHOR_LEVEL_URL, "");
    }

    private void openSensitiveWords() {

        DataTrackerManager.getInstance().onEvent("me_sensitive_click", null);
        startActivity(new Intent(this, SensitiveWordActivity.class));
    }

    private void openManagement() {
        startActivity(new Intent(this, ManagementActivity.class));
    }

    private void openLiveRecord() {

        trackLiveRecordClick();
        // Without a login, LoginActivity is started with REQUEST_CODE_RECORD_LOGIN, and
        // onActivityResult reopens this page if the login succeeds.
        if (UserMgr.getInstance().isLogin()) {
            WebBrowserActivity.start(this, UrlUtil.appendUserParams(Constant.LIVE_RECORD_URL),"");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("from", "anchor_broadcast_record");
            bundle.putInt("bussiness_type", 1);
            LoginActivity.startFromActivity(this, REQUEST_CODE_RECORD_LOGIN, bundle);
        }
    }

    private void openAnnouncement() {

        DataTrackerManager.getInstance().onEvent("streamer_center_notice_click", null);
        // Uses the stored roomId, which is 0 until onLiveRoomInfo has run.
        AnchorAppJumpUtil.jumpToAnnouncement(roomId);
    }

    private void openLanguageChoice() {
        AnchorAppJumpUtil.jumpToPage("com.dallevex.nimogameassist.ui.appsetting.StreamerLanguageActivity");
    }

    private void openNimoTvForStreamer(){

        Uri uri = Uri.parse(MineConstance.NIMOTV_FOR_STREAMER_URL + "?_lang=" + LanguageUtil.getAppLanguageId());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NEW_TASK is needed because the intent is started from the application context rather
        // than from this activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Does nothing when no app can handle the view intent.
        if (UpdateUtil.isIntentAvailable(intent)) {
            NiMoApplication.getContext().startActivity(intent);
        }
    }

    private void trackLiveRecordClick(){

        if (UserMgr.getInstance().isAnchor()) {

            Map<String, String> map = new HashMap<>();
            map.put("type", "streamer");
            DataTrackerManager.getInstance().onEvent("stream_center_live_record_click", map);
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("type", "nostreamer");
            DataTrackerManager.getInstance().onEvent("stream_center_live_record_click", map);
        }
    }

    private void openMyFans() {
        if (UserMgr.getInstance().isLogin()) {

            // With a login the page opens and me_myfans_click is sent. Otherwise me_login_click is
            // sent and the login result reopens this page.
            startActivity(new Intent(this, MyFansActivity.class));
            DataTrackerManager.getInstance().onEvent("me_myfans_click", null);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("from", "me_myfans");
            bundle.putInt("bussiness_type", 1);
            LoginActivity.startFromActivity(this, REQUEST_CODE_FANS_LOGIN, bundle);
            DataTrackerManager.getInstance().onEvent("me_login_click", null);
        }
    }

    private void openGemstone() {
        if (UserMgr.getInstance().isLogin()) {
            OperativeAccountActivity.start(this);
            DataTrackerManager.getInstance().onEvent("usr/click/mygem/anchor-enter", null);

        } else {
            Bundle bundle = new Bundle();
            bundle.putString("from", "me_income");
            bundle.putInt("bussiness_type", 1);
            LoginActivity.startFromActivity(this, REQUEST_CODE_GEM_LOGIN, bundle);
            DataTrackerManager.getInstance().onEvent("me_login_click", null);
        }
    }

    private void openSubscribers() {
        if(UserMgr.getInstance().isLogin()) {
            // Opens the Subscribers React screen; the login bundle uses the same from value,
            // me_income, as gemstone and commission.
            ReactRouter.open(this, "Subscribers", "Subscribers");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("from", "me_income");
            bundle.putInt("bussiness_type", 1);
            LoginActivity.startFromActivity(this, REQUEST_CODE_SUBSCRIBERS_LOGIN, bundle);
            DataTrackerManager.getInstance().onEvent("me_login_click", null);
        }
    }

    private void openCommission() {
        if (UserMgr.getInstance().isLogin()) {
            CommissionAccountActivity.start(this);
            DataTrackerManager.getInstance().onEvent("me_income_click", null);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("from", "me_income");
            bundle.putInt("bussiness_type", 1);
            LoginActivity.startFromActivity(this, REQUEST_CODE_COMMISSION_LOGIN, bundle);
            DataTrackerManager.getInstance().onEvent("me_login_click", null);
        }

    }

    private void openLivePreview() {
        WebBrowserActivity.start(this, UrlUtil.appendThemeParams(UrlUtil.appendCommonParams(Constant.LIVE_PREVIEW_URL, false)), "");
    }
    /**
     * Redraws only the row at adapter position 2 when the gem balance changes, so the result
     * depends on the item order the presenter delivers.
     */
    private BalanceUpdateListener balanceListener = new BalanceUpdateListener() {
        @Override
        public void onGemStoreUpdated(long gemStore) {
            //更新余额
            if (anchorCenterAdapter != null) {
                anchorCenterAdapter.notifyItemChanged(2);
            }
        }
    };

    @Override
    public void onDestroy() {
        // Unregisters the listener added in initViewsAndEvents.
        BalanceManager.getInstance().removeOnBalanceUpdateListener(balanceListener);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each branch repeats the action that started the login; a result other than RESULT_OK
        // does nothing.
        if (requestCode == REQUEST_CODE_GEM_LOGIN
                && resultCode == RESULT_OK) {
            openGemstone();
        } else if (requestCode == REQUEST_CODE_COMMISSION_LOGIN
                && resultCode == RESULT_OK) {
            openCommission();
        } else if (requestCode == REQUEST_CODE_FANS_LOGIN
                && resultCode == RESULT_OK) {
            openMyFans();
        } else if (requestCode == REQUEST_CODE_RECORD_LOGIN
                && resultCode == RESULT_OK) {
            openLiveRecord();
        }else if (requestCode == REQUEST_CODE_SUBSCRIBERS_LOGIN
                && resultCode == RESULT_OK) {
            openSubscribers();
        }
    }

    private void openLiveRoom() {

        trackLiveRoomClick();
        // The click is tracked even without a login, but then nothing opens.
        if (!UserMgr.getInstance().isLogin()) return;

        long anchorId = UserMgr.getInstance().getUserId();

        // Uses the same own-room test as refreshItemStates; otherwise the empty live room page
        // opens.
        if(hasLiveRoom && roomId>0 && this.anchorId==anchorId){

            Intent intent = new Intent(this, LivingRoomActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("from", "anchor_center");
            bundle.putLong("roomId", roomId);
            bundle.putLong("anchorId", this.anchorId);
            intent.putExtras(bundle);

            LivingFloatingVideoUtil.startLivingRoom(this, intent);

        }else{
            startActivity(new Intent(this,livingRoomEmptyActivity.class));
        }
    }

    private void trackLiveRoomClick(){

        if (UserMgr.getInstance().isAnchor()) {

            Map<String, String> map = new HashMap<>();
            map.put("type", "streamer");
            DataTrackerManager.getInstance().onEvent("stream_center_live_room_click", map);
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("type", "nostreamer");
            DataTrackerManager.getInstance().onEvent("stream_center_live_room_click", map);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the broadcast button is routed here; any other id does nothing.
        switch (v.getId()) {
            case R.id.btn_broadcast:
                trackStartStreamClick();
                AnchorAppJumpUtil.jumpToStartLive();
                break;
            default:
                break;
        }
    }

    private void trackStartStreamClick() {
        if (UserMgr.getInstance().isAnchor()) {
            Map<String, String> map = new HashMap<>();
            map.put("type", "streamer");
            DataTrackerManager.getInstance().onEvent("stream_center_start_stream_click", map);
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("type", "nostreamer");
            DataTrackerManager.getInstance().onEvent("stream_center_start_stream_click", map);
        }
    }


    /**
     * Network changes and bus events are ignored on this screen.
     */
    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onNetworkConnected(int netType) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }
}

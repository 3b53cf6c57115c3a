/*
 * Shows the signed-in user's message sessions in a list, with an empty-state view when there are
 * none. onCreate logs an entry event and sets shared flags (task red dot on, Constant.currentPage
 * = 2); onDestroy reverses both, closes the tooltip and disposes the subscription. loadData
 * subscribes to the session stream from MsgCenterNotifyManager, and each emission is handled on
 * the main thread: it updates the adapter, toggles the empty view and logs a one-time show event.
 * The toolbar's back, setting and chat buttons are routed through onClick, and a settings tooltip
 * is shown at most once, guarded by a shared-preference flag.
 */
package com.dallevex.nimo.mine.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dallevex.nimo.common.utils.Constant;
import com.dallevex.nimo.common.widget.CommonBottomDialog;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.ViewTooltip;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.duowan.NimoStreamer.MsgSession;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.MsgGroupInfoEvent;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.mine.R;
import com.dallevex.nimo.mine.ui.adapter.MessageCenterAdapter;
import com.dallevex.nimo.mine.ui.presenter.MessageCenterPresenterImpl;
import com.dallevex.nimo.mine.ui.view.IMessageCenterView;
import com.dallevex.nimo.mine.ui.widget.MessageCenterItemDecoration;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.usersystem.manager.MsgCenterNotifyManager;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import huya.com.libcommon.CommonApplication;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class MyMessageCenterActivity extends BaseActivity implements View.OnClickListener, MessageCenterAdapter.OnDeleteItemViewClickListener, IMessageCenterView {
    public static final String TAG = "MyMessageCenterActivity";
    /**
     * Bound by MyMessageCenterActivity_ViewBinding, which nulls it again in unbind.
     */
    @BindView(R.id.messageCenter_root)
    LinearLayout llt_messageCenter_root;
    /**
     * Empty-state container; handleSessions and onSessionsChanged switch its visibility, and both
     * null-check it because unbind clears it.
     */
    @BindView(R.id.llt_no_message)
    LinearLayout llt_no_data_message;

    @BindView(R.id.rcv_activity_nimo_message_list)
    RecyclerView mRev_nimo_message_list;

    @BindView(R.id.tv_tips)
    TextView mTvTips;
    /**
     * Created in initRecyclerView; onMsgGroupInfo null-checks it for events that arrive before
     * that.
     */
    private MessageCenterAdapter adapter;

    /**
     * Makes the "sys/show/mymessages" event fire once per activity instance, on the first
     * non-empty session list.
     */
    private boolean hasTrackedShow = false;
    /**
     * Subscription from subscribeMsgCenter; onDestroy disposes it so later emissions stop reaching
     * this activity.
     */
    private Disposable disposable;
    /**
     * Held as a field so the anonymous click listener can dismiss the same dialog it belongs to.
     */
    private CommonBottomDialog bottomDialog;

    @Override
    public AbsBasePresenter createPresenter() {
        return newPresenter();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The red-dot state decides the tracked type: true is sent as "news", false as "nonews".
        boolean hasNewMessage = MsgCenterNotifyManager.getInstance().msgCenterRedHot.getPropertiesValue();
        Map<String,String> param = new HashMap<>();
        param.put("type", hasNewMessage?"news":"nonews" );
        DataTrackerManager.getInstance().onEvent("me_message_enter",param);
        // Set to true while this page exists and set back to false in onDestroy.
        MsgCenterNotifyManager.getInstance().setTaskRedHot(true);
        // Set while this page is open and reset to 0 in onDestroy.
        Constant.currentPage = 2;
    }

    @Override
    protected void onDestroy() {
        MsgCenterNotifyManager.getInstance().setTaskRedHot(false);
        // Closes a tooltip that is still showing; the onHide callback also nulls this field, so an
        // already-hidden one is skipped.
        if (tooltipView != null){
            tooltipView.close();
            tooltipView = null;
        }

        // Without this, the session stream would keep calling handleSessions after the activity is
        // gone.
        if (disposable != null){
            disposable.dispose();
            disposable = null;
        }

        Constant.currentPage = 0;
        super.onDestroy();
    }

    @Override
    protected void loadData() {
        // Data arrives only through the session stream, so loading just subscribes to it.
        subscribeMsgCenter();
    }

    public MessageCenterPresenterImpl newPresenter() {
        return new MessageCenterPresenterImpl();
    }

    @Override
    protected void initView() {
        initToolbar();
        initRecyclerView();
    }

    private void initRecyclerView() {
        CommonUtil.applyTextStyle(mTvTips);
        // handleSessions calls adapter.updateSessions without a null check, so the adapter must
        // exist before the first session emission.
        adapter = new MessageCenterAdapter(this);
        mRev_nimo_message_list.addItemDecoration(new MessageCenterItemDecoration());
        mRev_nimo_message_list.setAdapter(adapter);
        mRev_nimo_message_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter.setOnDeleteItemViewClickListener(this);
        
        LogUtil.log(TAG, "initData-call=");
    }
    
    private void subscribeMsgCenter() {
        // observeOn moves delivery to the main thread, so the view and adapter updates in
        // handleSessions run on the UI thread.
        disposable = MsgCenterNotifyManager.getInstance().getSessions()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<MsgSession>>() {
                    @Override
                    public void accept(List<MsgSession> sessions) throws Exception {
                        //这里进行handleSessions
                        handleSessions(sessions);
                    }

                    public void handleSessions(List<MsgSession> sessions) throws Exception {
                        LogUtil.log(TAG, "initMsgCenterNotifyListener-call=");
                        // An emission can still arrive after the activity is destroyed but before
                        // dispose runs; it is dropped here.
                        if (CommonViewUtil.isActivityDestroyed(MyMessageCenterActivity.this)) {
                            return;
                        }

                        // A null or empty list shows the empty view and clears the adapter.
                        if (sessions != null && sessions.size() > 0) {
                            if (llt_no_data_message != null){
                                llt_no_data_message.setVisibility(View.GONE);
                            }
                            // For example, a list of 3 sessions hides the empty view and fills the
                            // adapter. The first time, numberofsession_ is read from the adapter
                            // after this update, not from sessions.size().
                            adapter.updateSessions(sessions);
                            if (!hasTrackedShow) {
                                java.util.Map<String, String> param = new HashMap<>();
                                param.put("source_", "me");
                                param.put("numberofsession_", String.valueOf(adapter.getSessionCount()));
                                param.put("sender_", String.valueOf(UserMgr.getInstance().getUserId()));
                                DataTrackerManager.getInstance().onEvent("sys/show/mymessages", param);
                                hasTrackedShow = true;
                            }
                        } else {
                            if (llt_no_data_message != null){
                                llt_no_data_message.setVisibility(View.VISIBLE);
                            }
                            // A null list is replaced with an empty one, so the adapter always
                            // receives a non-null list and is cleared.
                            adapter.updateSessions(sessions != null ? sessions : new ArrayList<MsgSession>());
                        }
                    }
                });
    }

    /**
     * Non-null only while the settings guide tooltip is showing; onHide and onDestroy reset it.
     */
    private ViewTooltip.TooltipView tooltipView = null;
    private void initToolbar() {
        // Without an inflated toolbar, the method returns before any button gets a listener or the
        // tooltip is shown.
        if (null == mToolbar ){
            return;
        }
        //Title
        TextView tvToolbarTitle = (TextView) mToolbar.findViewById(R.id.title_text_view);
        tvToolbarTitle.setText(getString(com.dallevex.nimo.R.string.news_center_title));

        ImageView ivBack = (ImageView) mToolbar.findViewById(R.id.back_btn);

        ImageView ivSetting = (ImageView) mToolbar.findViewById(R.id.imv_setting);
        ImageView ivChat = (ImageView) mToolbar.findViewById(R.id.imv_chat);

        // Both icons are made visible here, so their default visibility in the toolbar layout does
        // not matter.
        ivSetting.setVisibility(View.VISIBLE);
        ivChat.setVisibility(View.VISIBLE);

        ivBack.setOnClickListener(this);
        ivSetting.setOnClickListener(this);
        ivChat.setOnClickListener(this);
        // The guide tooltip is anchored to the settings icon, so this must run after that icon is
        // found.
        showSettingTooltip(ivSetting);
    }


    private void showSettingTooltip(ImageView ivSettings) {

        int im_setting_guide_show = SharedPreferenceManager.getInt("home_preference", "im_setting_guide", 0);
        if (im_setting_guide_show == 0) {
            // The tooltip hides itself after 30000 ms (30 s) or when tapped, and its width is
            // capped at the dp200 dimension.
            tooltipView = ViewTooltip.on(ivSettings).color(this.getResources().getColor(com.dallevex.nimo.R.color.color_ffc000))
                    .textColor(this.getResources().getColor(com.dallevex.nimo.R.color.color_ffffff)).textSize(2, 11.0f).autoHide(true, 30000L).clickToHide(true)
                    .align(ViewTooltip.ALIGN.CENTER)
                    .position(ViewTooltip.Position.BOTTOM)
                    .text(ResourceUtils.getString(com.dallevex.nimo.R.string.app_message_manyset))
                    .corner(15)
                    .arrowHeight(4)
                    .maxWidth((int) (CommonApplication.getContext().getResources().getDimension(com.dallevex.nimo.R.dimen.dp200)))
                    .onHide(new ViewTooltip.ListenerHide() {
                        @Override
                        public void onHide(View view) {
                            LogUtil.log(TAG, "Tooltip onHide ");
                            // Clearing the field here keeps onDestroy from closing a tooltip that
                            // has already hidden.
                            tooltipView = null;
                        }
                    }).onDisplay(new ViewTooltip.ListenerDisplay() {
                        @Override
                        public void onDisplay(View view) {
                            LogUtil.log(TAG, "Tooltip onDisplay");
                        }
                    }).withShadow(false).show();
            // The flag is written right after show() is called, whether or not the user actually
            // saw the tooltip.
            SharedPreferenceManager.putInt("home_preference", "im_setting_guide", 1);
        }
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void onOrientationChanged(int newOrientation) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    protected void onEvent(EventCenter eventCenter) {

    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected boolean isToolbarVisible() {
        return true;
    }

    @Override
    protected int getToolbarLayoutId() {
        return R.layout.message_toolbar_normal;
    }

    @Override
    protected View getHeaderView() {
        return null;
    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id: back finishes the activity, setting opens the IM settings page
        // and logs an event, and chat opens the new-chat menu.
        int id = v.getId();
        if (id == R.id.back_btn) {
            finish();
        } else if (id == R.id.imv_setting) {
            // PageFly receives the target activity's fully qualified class name as its route.
            String uri = "com.dallevex.nimo.mine.ui.ImSettingMenuActivity";
            PageFly.openPage(this, uri);
            DataTrackerManager.getInstance().onEvent("me_message_setting", null);
        } else if (id == R.id.imv_chat) {
            showChatMenu();
        }
    }


    /**
     * 聊天菜单
     */
    private void showChatMenu() {

        // The order of insertion fixes the positions in onItemClick: 0 is new chat and 1 is new
        // group chat.
        List<String> menuList = new ArrayList<>();
        menuList.add(ResourceUtils.getString(com.dallevex.nimo.R.string.common_message_newchat));
        menuList.add(ResourceUtils.getString(com.dallevex.nimo.R.string.common_message_newgroupchat));

        bottomDialog = new CommonBottomDialog(this).setItems(menuList).setOnClickListener(new CommonBottomDialog.BottomDialogClickListener() {
            @Override
            public void onItemClick(int position) {
                // The dialog is dismissed before either page is opened.
                bottomDialog.dismiss();

                // Position 0 opens the follows list and logs an event; any other position opens
                // group creation without logging.
                if (position == 0) {
                    String uri = "com.dallevex.nimo.mine.ui.ImFollowsActivity";
                    PageFly.openPage(MyMessageCenterActivity.this, uri);
                    DataTrackerManager.getInstance().onEvent("me_message_myfollow", null);
                } else {
                    String uri = "com.dallevex.nimo.mine.ui.MessageGroupCreateActivity";
                    PageFly.openPage(MyMessageCenterActivity.this, uri);
                }

            }

            @Override
            public void onCancelClick() {
                bottomDialog.dismiss();
            }
        });
        bottomDialog.show();
    }

    /**
     * 群标题更新了
     */
    @Subscribe
    public void onMsgGroupInfo(MsgGroupInfoEvent event) {
        // A group-info event only updates titles once the adapter exists; before initRecyclerView
        // the event is ignored.
        if (adapter != null) {
            adapter.updateGroupTitle(event.getGroupInfo());
        }
    }

    @Override
    public void onSessionsChanged(List<MsgSession> sessions) {
        // This only ever shows the empty view: for an empty list while it is hidden. A null or
        // non-empty list leaves it unchanged, and handleSessions is what hides it again.
        if (sessions != null && sessions.size() == 0 && llt_no_data_message != null && llt_no_data_message.getVisibility() == View.GONE) {
            llt_no_data_message.setVisibility(View.VISIBLE);
        }
    }
}

/*
 * Shows the user's message sessions in a list, with an empty-state panel when there are none, and
 * links from the toolbar to settings and follows screens. On create it logs an entry event typed
 * by MsgCenterNotifyManager's new-message flag and marks the manager as inside the message center;
 * on destroy it clears that mark and closes any guide tooltip. Views are set up in
 * initViewsAndEvents, and loadData subscribes to the manager's session stream, which replaces the
 * adapter contents on the main thread until the activity is destroyed. The adapter reports
 * deletions back through onDelete so the empty panel can reappear.
 */
package com.dallevex.nimo.usersystem.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.usersystem.adapter.MessageCenterAdapter;
import com.dallevex.nimo.usersystem.manager.MsgCenterNotifyManager;
import com.dallevex.nimo.usersystem.presenter.impl.MessageCenterPresenterImpl;
import com.dallevex.nimo.usersystem.view.IMessageCenterView;
import com.dallevex.nimo.usersystem.widget.MessageCenterItemDecoration;
import com.trello.rxlifecycle2.android.ActivityEvent;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.manager.file.SharedPreferenceManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.duowan.NimoStreamer.MsgSession;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.view.ui.BaseActivity;
import huya.com.libcommon.widget.ViewTooltip;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息中心
 */

public class MyMessageCenterActivity extends BaseActivity implements View.OnClickListener, MessageCenterAdapter.OnDeleteItemViewClickListener, IMessageCenterView {

    public static final String TAG = "MyMessageCenterActivity";

    @BindView(R.id.rcv_activity_nimo_message_list)
    RecyclerView mRev_nimo_message_list;

    @BindView(R.id.messageCenter_root)
    LinearLayout llt_messageCenter_root;
    /**
     * Empty-state panel that is toggled both by the session subscription and by onDelete.
     */
    @BindView(R.id.llt_no_message)
    LinearLayout llt_no_data_message;

    @BindView(R.id.tv_tips)
    TextView mTvTips;

    private MessageCenterAdapter adapter;
    /**
     * Holds the settings guide tooltip only while it may be on screen; onHide and onDestroy both
     * reset it to null, so a non-null value means it still needs closing.
     */
    private ViewTooltip.TooltipView tooltip = null;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_message_center;
    }

    @Override
    protected int getCustomToolBar() {
        return R.layout.message_toolbar_normal;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        // Each call builds a new MessageCenterPresenterImpl through createMessageCenterPresenter.
        return createMessageCenterPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The event's "type" is "news" when the manager's hasNewMessage flag is true and "nonews"
        // otherwise, read before the in-center mark is set below.
        boolean isNews = MsgCenterNotifyManager.getInstance().hasNewMessage.getPropertiesValue().booleanValue();
        Map<String, String> map = new HashMap<>();
        map.put("type", isNews ? "news" : "nonews");
        DataTrackerManager.getInstance().onEvent("me_message_enter",map);

        // Paired with the reset to false in onDestroy, so the manager sees the flag as true only
        // while this screen is alive.
        MsgCenterNotifyManager.getInstance().setInMessageCenter(true);
    }

    @Override
    protected void onDestroy() {
        // The in-center mark is cleared before super.onDestroy.
        MsgCenterNotifyManager.getInstance().setInMessageCenter(false);

        // A tooltip that is still showing is closed at once so it is not left attached to a view
        // of a destroyed activity.
        if (tooltip != null) {
            tooltip.closeNow();
            tooltip = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onNetworkConnected(int type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected boolean addFragmentToBack() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void loadData() {
       // The list has no other data source here: every update comes from the manager's session
       // stream.
       subscribeMessageSessions();
    }

    public MessageCenterPresenterImpl createMessageCenterPresenter() {
        return new MessageCenterPresenterImpl();
    }

    @Override
    protected void initViewsAndEvents() {
        initToolbar();
        initRecyclerView();
    }

    /**
     * The adapter created here is used by the subscription callback, so this setup has to run
     * before any sessions are delivered.
     */
    private void initRecyclerView() {
        CommonUtil.setTextViewRTL(mTvTips);
        adapter = new MessageCenterAdapter(this);
        mRev_nimo_message_list.addItemDecoration(new MessageCenterItemDecoration());
        mRev_nimo_message_list.setAdapter(adapter);
        // Vertical, non-reversed layout, so the first session in the list is drawn at the top.
        mRev_nimo_message_list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Registers this activity so onDelete receives the remaining sessions after an item is
        // deleted.
        adapter.setOnDeleteItemViewClickListener(this);
        LogManager.d(TAG, "initData-call=");
    }

    private void subscribeMessageSessions() {
        // Results are moved to the main thread because the callback changes views, and
        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed.
        MsgCenterNotifyManager.getInstance().observeMsgSessions()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxActivityLifeManager.<List<MsgSession>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<List<MsgSession>>() {
                    @Override
                    public void accept(List<MsgSession> msgSessions) throws Exception {
                        LogManager.d(TAG, "initMsgCenterNotifyListener-call=");
                        // Updates are skipped whenever CommonViewUtil.isValidActivity rejects this
                        // activity.
                        if (CommonViewUtil.isValidActivity(MyMessageCenterActivity.this)) {
                            // A non-empty list hides the empty view and replaces the adapter
                            // contents. A null or empty list shows the empty view and clears the
                            // adapter.
                            if (null != msgSessions && msgSessions.size() > 0) {
                                // The null check covers the field being cleared by the view
                                // binding's unbind.
                                if (llt_no_data_message != null) {
                                    llt_no_data_message.setVisibility(View.GONE);
                                }
                                adapter.updateSessions(msgSessions);
                            } else {
                                if (llt_no_data_message != null) {
                                    llt_no_data_message.setVisibility(View.VISIBLE);
                                }
                                // Null is replaced by a new empty ArrayList, so the adapter is
                                // never handed null.
                                adapter.updateSessions(msgSessions != null ? msgSessions : new ArrayList<MsgSession>());
                            }
                        }

                    }
                });
    }


    private void initToolbar() {
        // With no toolbar, none of the buttons are wired and no guide tooltip is shown.
        if (null != mToolbar) {
            ((TextView) mToolbar.findViewById(R.id.title_text_view)).setText(getString(R.string.news_center_title));//消息中心
            ImageView back_btn = (ImageView) mToolbar.findViewById(R.id.back_btn);
            ImageView imv_setting = (ImageView) mToolbar.findViewById(R.id.imv_setting);
            ImageView imv_follows = (ImageView) mToolbar.findViewById(R.id.imv_follows);
            imv_setting.setVisibility(View.VISIBLE);
            imv_follows.setVisibility(View.VISIBLE);
            // All three buttons share one listener; onClick tells them apart by view id.
            back_btn.setOnClickListener(this);
            imv_setting.setOnClickListener(this);
            imv_follows.setOnClickListener(this);

            showSettingGuide(imv_setting);
        }
    }

    /**
     * Shows a one-time tooltip under the settings icon, controlled by the int "im_setting_guide"
     * in "home_preference" with a default of 0. For example, the first visit reads 0, shows the
     * tooltip and writes 1, and every later visit reads 1 and shows nothing.
     */
    private void showSettingGuide(ImageView view) {
        int needGuide = SharedPreferenceManager.ReadIntPreferences("home_preference", "im_setting_guide", 0);
        if (needGuide == 0) {
            // The tooltip hides itself after 30000 ms (30 seconds) or when tapped, and its text
            // width is capped at the dp200 dimension.
            tooltip = ViewTooltip.on(view)
                    .color(getResources().getColor(R.color.color_ffc000))
                    .textColor(getResources().getColor(R.color.color_ffffff))
                    .textSize(TypedValue.COMPLEX_UNIT_SP, 11)
                    .autoHide(true, 30000)
                    .clickToHide(true)
                    .align(ViewTooltip.ALIGN.CENTER)
                    .position(ViewTooltip.Position.BOTTOM)
                    .text(ResourceUtils.getString(R.string.app_message_manyset))
                    .corner(15)
                    .distanceWithView(4)
                    .textMaxWidth((int) CommonApplication.getContext().getResources().getDimension(R.dimen.dp200))
                    .onHide(new ViewTooltip.ListenerHide() {
                        @Override
                        public void onHide(View view) {
                            LogManager.d(TAG, "Tooltip onHide ");
                            // Clearing the field here keeps onDestroy from closing a tooltip that
                            // is already gone.
                            tooltip = null;
                        }
                    })
                    .onDisplay(new ViewTooltip.ListenerDisplay() {
                        @Override
                        public void onDisplay(View view) {
                            LogManager.d(TAG, "Tooltip onDisplay");
                        }
                    })
                    .withShadow(false)
                    .show();

            // The flag is written as soon as show() is called, so the guide counts as seen even if
            // it is dismissed right away.
            SharedPreferenceManager.WriteIntPreferences("home_preference", "im_setting_guide", 1);
        }
    }

    @Override
    public void onClick(View view) {
        // Back finishes this screen; settings and follows each open their own activity and log a
        // tracking event.
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.imv_setting:
                startActivity(new Intent(this, ImSettingMenuActivity.class));
                DataTrackerManager.getInstance().onEvent("me_message_setting",null);
                break;
            case R.id.imv_follows:
                startActivity(new Intent(this, ImFollowsActivity.class));
                DataTrackerManager.getInstance().onEvent("me_message_myfollow",null);
                break;
        }
    }

    @Override
    public void onDelete(List<MsgSession> newSessions) {
        // Only an empty, non-null remaining list changes the UI: the empty panel is shown if it
        // was GONE, and it is never hidden here.
        if (null != newSessions && newSessions.size() == 0) {
            if (llt_no_data_message != null && llt_no_data_message.getVisibility() == View.GONE) {
                llt_no_data_message.setVisibility(View.VISIBLE);
            }
        }
    }
}

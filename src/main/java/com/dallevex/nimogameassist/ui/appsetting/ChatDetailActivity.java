/*
 * Opens one chat conversation. readIntent turns the intent extras into a ChatDetailInfo. initViews
 * builds a ChatDetailView from it and binds the header image and title. The back button finishes
 * the screen. When the screen was opened from IM, a push-click statistic is reported. readIntent
 * must run before initViews because the view is built with chatDetailInfo. onDestroy releases the
 * view.
 */
package com.dallevex.nimogameassist.ui.appsetting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.base.BaseAppCompatActivity;
import com.dallevex.nimogameassist.bean.im.ChatDetailInfo;
import com.dallevex.nimogameassist.bean.message.MsgConversationModel;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.view.im.ChatDetailView;

public class ChatDetailActivity extends BaseAppCompatActivity {
    public static final String DELETE_LAST_MSG_ITEM_KEY = "delete_last_msg_item_key";
    private static final String SESSION_ID_KEY = "session_id_key";
    private static final String CONVERSATION_ID_KEY = "conversation_id_key";
    /**
     * Read with a default of -1. Neither start helper sets it.
     */
    private static final String LOCATION_MSG_ITEM_ID_KEY = "location_msg_item_id";
    public static final String CONVERSATION_KEY = "conversation_key";
    public static final String CHAT_FROM = "chat_from";
    public static final int FROM_IM = 1;
    private ImageView backButton;
    private FrameLayout contentLayout;
    private ImageView headImage;
    private TextView titleText;
    private ChatDetailView chatDetailView;
    private ChatDetailInfo chatDetailInfo;
    private MsgConversationModel conversationModel;
    /**
     * -1 means no target message was supplied.
     */
    private long locationMsgItemId = -1;
    /**
     * Stays 0 unless the intent has CHAT_FROM; FROM_IM is 1.
     */
    private int chatFrom = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.br_activity_chat_detail);

        readIntent();

        initViews();

        setListeners();

        markActivityCalled();
    }

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.chat_detail_back);
        contentLayout = (FrameLayout) findViewById(R.id.chat_detail_framelayout);
        headImage = (ImageView) findViewById(R.id.chat_detail_head_img);
        titleText = (TextView) findViewById(R.id.chat_detail_title);
        chatDetailView = new ChatDetailView(this, getWindow(), chatDetailInfo);
        chatDetailView.bindHeader(headImage, titleText);
        contentLayout.addView(chatDetailView);
    }

    private void setListeners() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void markActivityCalled() {
        // Fires only for FROM_IM and reports user id 0. The "message_page_enter" event in
        // readIntent fires for any CHAT_FROM value.
        if(chatFrom == FROM_IM){
            LogUtils.b("jdoe ChatDetailActivity from im");
            StatisticsEvent.reportEventWithTypeAndPair(0L, "push_message_click","", "type","im");
        }
    }

    private void readIntent() {
        // Without an intent, chatDetailInfo stays null and is handed to ChatDetailView as is.
        if (null == getIntent()) return;

        conversationModel = getIntent().getParcelableExtra(CONVERSATION_KEY);
        locationMsgItemId = getIntent().getLongExtra(LOCATION_MSG_ITEM_ID_KEY, -1);
        chatDetailInfo = new ChatDetailInfo(conversationModel, locationMsgItemId);
        if(getIntent().hasExtra(CHAT_FROM)){
            chatFrom = getIntent().getIntExtra(CHAT_FROM,0);
            StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUdbUserId(), "message_page_enter", "", "from", "push");
        }
    }

    public static void start(Context context, MsgConversationModel model, long deleteLastMsgItemId) {
        Intent intent = new Intent(context,ChatDetailActivity.class);
        intent.putExtra(CONVERSATION_KEY,model);
        intent.putExtra(DELETE_LAST_MSG_ITEM_KEY,deleteLastMsgItemId);
        context.startActivity(intent);
    }

    /**
     * Same as start, but adds CHAT_FROM, which turns on the entry statistics in readIntent.
     */
    public static void startFrom(Context context, MsgConversationModel model, long deleteLastMsgItemId,int from){
        Intent intent = new Intent(context,ChatDetailActivity.class);
        intent.putExtra(CONVERSATION_KEY,model);
        intent.putExtra(DELETE_LAST_MSG_ITEM_KEY,deleteLastMsgItemId);
        intent.putExtra(CHAT_FROM,from);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // The view is released before the activity's own teardown.
        if (null != chatDetailView){
            chatDetailView.release();
        }
        super.onDestroy();
    }
}

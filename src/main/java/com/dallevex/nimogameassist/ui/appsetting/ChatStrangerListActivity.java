/*
 * Hosts a ChatStrangerListView in a frame layout and asks it to load conversations.
 * markActivityCalled only wires the back button to finish.
 */
package com.dallevex.nimogameassist.ui.appsetting;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.base.BaseAppCompatActivity;
import com.dallevex.nimogameassist.view.im.ChatStrangerListView;

public class ChatStrangerListActivity extends BaseAppCompatActivity{
    private ImageView backButton;
    private FrameLayout listLayout ;
    private ChatStrangerListView strangerListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.br_activity_chat_stranger_list);
        initViews();
        addStrangerList();
        markActivityCalled();
    }

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.message_stranger_back);
        listLayout = (FrameLayout) findViewById(R.id.message_stranger_list_layout);
    }

    /**
     * The list view is built in code and added to the layout before its conversations load, so the
     * container lookup in initViews must run first.
     */
    private void addStrangerList() {
        strangerListView = new ChatStrangerListView(this);
        listLayout.addView(strangerListView);
        strangerListView.loadConversations(false);
    }

    private void markActivityCalled() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}

/*
 * Shows a fixed two-entry message list whose rows can be swiped open to reveal a delete action.
 * onCreate inflates the layout, then initViews wires the back button, the tap-outside layer and
 * the RecyclerView with its adapter. Only after that does loadMessages hand the rows to the
 * adapter, so the adapter must exist before loadMessages runs.
 */
package com.dallevex.nimogameassist.ui.appsetting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.adapter.setting.MsgCenterPushAdapter;
import com.dallevex.nimogameassist.base.BaseAppCompatActivity;
import com.dallevex.nimogameassist.view.swipeview.NimoSwipeDeleteLayout;
import com.dallevex.nimogameassist.view.swipeview.SwipeDataBean;

import java.util.ArrayList;

public class MsgCenterNewActivity extends BaseAppCompatActivity {

    private ImageView backButton;
    private RecyclerView recyclerView;
    private MsgCenterPushAdapter adapter;
    private LinearLayout transparentLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.br_msg_activity);
        initViews();
        loadMessages();
    }

    private void initViews() {
        backButton = findViewById(R.id.message_back);
        recyclerView = findViewById(R.id.recycle_view);
        transparentLayout = findViewById(R.id.msg_message_transparent_layout);

        // Back only closes the screen; nothing is saved or returned.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Tapping outside closes the currently opened swipe item
        transparentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The open row is read through a static accessor that can return null, so it is
                // checked before close is called.
                if (NimoSwipeDeleteLayout.getViewCache() != null) {
                    NimoSwipeDeleteLayout.getViewCache().close();
                }
            }
        });

        adapter = new MsgCenterPushAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }


    /**
     * Builds the rows in memory and passes them to the adapter in this order. The first row shows
     * a numeric unread badge of 6 and the second only a red dot.
     */
    private void loadMessages() {
        SwipeDataBean dataBean1 = new SwipeDataBean();
        dataBean1.setTitle("nimo helper");
        dataBean1.setContent("helper");
        dataBean1.setTime("2018-7-18");
        dataBean1.setShowUnreadCount(true);
        dataBean1.setUnreadCount(6);

        SwipeDataBean dataBean2 = new SwipeDataBean();
        dataBean2.setTitle("nimo system");
        dataBean2.setContent("system");
        dataBean2.setTime("2018-7-18");
        dataBean2.setShowRedPoint(true);

        ArrayList<SwipeDataBean> list = new ArrayList<>();
        list.add(dataBean1);
        list.add(dataBean2);

        adapter.setDataList(list);

    }



}

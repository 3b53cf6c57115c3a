/*
 * Shows every member of a group in a five-column grid, using only the list, owner flag and auth
 * bits passed in by startMessageGroupMember, with no loading of its own. initData3 reads those
 * extras, onBindingComplete binds the grid, and initView builds the adapter and fills it once.
 */
package com.dallevex.nimo.im.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.commons.base.BaseDisplayActivity;
import com.dallevex.nimo.im.R;
import com.dallevex.nimo.im.adapter.MessageGroupInfoAdapter;
import com.dallevex.nimo.utils.ResourceUtils;

import java.util.ArrayList;

public class MessageGroupMemberActivity extends BaseDisplayActivity implements View.OnClickListener {

    protected RecyclerView recyclerView;
    private MessageGroupInfoAdapter memberAdapter;
    private long sessionLId;
    private ArrayList memberList;
    private boolean groupOwner;
    private int groupAuthType;
    private TextView titleText;

    /**
     * Started with startActivity, so nothing is returned to the caller. initData3 reads the keys
     * written here.
     */
    public static void startMessageGroupMember(Context context,long sessionLId, ArrayList memberList, boolean isGroupOwner, int groupAuthType,int displayType) {
        Intent intent = new Intent(context, MessageGroupMemberActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("display_type", displayType);
        bundle.putLong("msgSessionLId", sessionLId);
        bundle.putParcelableArrayList("memberList", memberList);
        bundle.putBoolean("isGroupOwner", isGroupOwner);
        bundle.putInt("groupAuthType", groupAuthType);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_group_member;
    }

    @Override
    protected void onBindingComplete() {
        recyclerView = findViewById(R.id.recyclerview);
    }

    @Override
    protected void initData3(Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        sessionLId = savedInstanceState.getLong("msgSessionLId");
        // memberList must be present, because initView reads its size for the title.
        memberList = savedInstanceState.getParcelableArrayList("memberList");
        groupOwner = savedInstanceState.getBoolean("isGroupOwner");
        groupAuthType = savedInstanceState.getInt("groupAuthType");
    }


    @Override
    protected void initView() {
        if (toolbar != null) {
            titleText = toolbar.findViewById(R.id.title_text_view);
            // The title shows the see-all string with the member count in brackets, for example
            // "(20)" for 20 members.
            titleText.setText(String.format((ResourceUtils.getStringFrom(this,R.string.common_message_seeall) + "(%s)"), memberList.size()));
            toolbar.findViewById(R.id.back_btn).setOnClickListener(this);
        }

        recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        // Integer.MAX_VALUE is passed where the group info page passes 15.
        memberAdapter = new MessageGroupInfoAdapter(this,sessionLId, Integer.MAX_VALUE, getDisplayType());
        recyclerView.setAdapter(memberAdapter);
        // Permissions are applied before setData fills the grid.
        memberAdapter.setPermissions(groupOwner, groupAuthType);
        memberAdapter.setData(memberList);
    }

    @Override
    protected int getToolbarLayoutId() {
        return R.layout.message_toolbar_group_info;
    }

    @Override
    public void onClick(View v) {
      int vid = v.getId();
        if (vid == R.id.back_btn) {
            // Back just closes the screen and sets no result.
            finish();
        } 
    }
}

/*
 * Shows a dimmed dialog announcing a streamer level-up, built from a level-up message response
 * passed in by the caller. initView inflates the views and sets up the privilege list, then
 * applyWindowParams walks the messages to find the highest level reached and gather any newly
 * unlocked privileges. It then tells the server that those messages were read through LevelApi.
 * The "know" button opens the level details screen and reports a click event; the close button
 * only dismisses.
 */
package com.dallevex.nimogameassist.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apkfuns.logutils.LogUtils;
import com.duowan.NimoStreamer.AnchorLevelUpMsg;
import com.duowan.NimoStreamer.AnchorLevelUpMsgReadRsp;
import com.duowan.NimoStreamer.AnchorLevelUpMsgRsp;
import com.duowan.NimoStreamer.AnchorPrivilegeConfig;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.adapter.level.LevelUpdateAdapter;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.live.level.LevelApi;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.ui.level.LevelActivity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class LevelUpdateDialog extends BaseDialog {

    private AnchorLevelUpMsgRsp levelUpMsgRsp;
    private TextView levelText;
    private ImageView closeButton;
    private ImageView dividerLine;
    private TextView newPrivilegeText;
    private RecyclerView privilegeRecyclerView;
    private LevelUpdateAdapter privilegeAdapter;
    private AnchorLevelUpMsg latestLevelMsg;
    private List<AnchorPrivilegeConfig> newPrivileges = new ArrayList<>();
    /**
     * IDs of the messages shown in this dialog, sent back to be marked read.
     */
    private ArrayList<Long>  msgIds = new ArrayList<>();
    /**
     * Highest target level across all messages; it is the level shown in the title.
     */
    private int maxLevel = 0;

    private TextView knowButton;
    public LevelUpdateDialog(Context context, DialogBuild.DialogInfo dialogInfo, AnchorLevelUpMsgRsp levelUpMsgRsp) {
        super(context, dialogInfo);
        this.levelUpMsgRsp = levelUpMsgRsp;
    }

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.br_level_update_dialog);
        if (getWindow() != null){
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            if (layoutParams != null){
                // Darkens the screen behind the dialog to 85%.
                layoutParams.dimAmount = 0.85f;
                getWindow().setAttributes(layoutParams);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }

        levelText = findViewById(R.id.level_update_level);
        knowButton = findViewById(R.id.level_update_know);
        closeButton = findViewById(R.id.level_update_close);
        newPrivilegeText = findViewById(R.id.level_new_privilege_text);
        privilegeRecyclerView = findViewById(R.id.level_update_recyclerview);

        dividerLine = findViewById(R.id.level_update_line);
        privilegeAdapter = new LevelUpdateAdapter(getContext());
        privilegeRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        privilegeRecyclerView.setAdapter(privilegeAdapter);

        // privilegeAdapter must exist before applyWindowParams fills it, which is why the adapter
        // is set up first.
        applyWindowParams();
        setListeners();
    }

    private void applyWindowParams() {
        // With no response or no messages the title is left unset and no read call is sent.
        if (levelUpMsgRsp == null || levelUpMsgRsp.vMsg == null) {
            return;
        }
        newPrivileges.clear();
        msgIds.clear();
        if (levelUpMsgRsp.vMsg.size() == 0) {
            return;
        }
        // Iterates from the end of the list, so privileges from later messages are listed first.
        for (int i = levelUpMsgRsp.vMsg.size()-1; i >= 0; i--) {
            latestLevelMsg = levelUpMsgRsp.vMsg.get(i);
            if (latestLevelMsg != null) {
                LogUtils.b("dbg LevelUpdateDialog iToLevel : " + latestLevelMsg.iToLevel);
                // Example: messages with target levels 3, 5 and 4 leave maxLevel at 5.
                maxLevel = maxLevel > latestLevelMsg.iToLevel? maxLevel: latestLevelMsg.iToLevel;
                if (latestLevelMsg.bNewPrivilege && latestLevelMsg.vPrivilege  != null && latestLevelMsg.vPrivilege.size() > 0) {
                    for (int j=0;j < latestLevelMsg.vPrivilege.size();j++) {
                        if (latestLevelMsg.vPrivilege.get(j) != null) {
                            newPrivileges.add(latestLevelMsg.vPrivilege.get(j));
                            LogUtils.b("dbg LevelUpdateDialog bNewPrivilege : true    level : "+latestLevelMsg.iToLevel +"   privilege name : " + latestLevelMsg.vPrivilege.get(j).sDesc);
                        }
                    }
                }
                // The ID of each non-null message is collected, whether or not it unlocked
                // privileges.
                msgIds.add(latestLevelMsg.lMsgID);
            }
        }
        // Both branches set the same title; only the visibility of the privilege section differs.
        if (newPrivileges.size() > 0) {
            setContentVisible(true);
            privilegeAdapter.setData(newPrivileges);
            levelText.setText(SystemUtil.formatString(getContext().getResources().getString(R.string.br_levelup_pop_effect1), new Object[]{maxLevel}));
        }
        else {
            setContentVisible(false);
            levelText.setText(SystemUtil.formatString(getContext().getResources().getString(R.string.br_levelup_pop_effect1), new Object[]{maxLevel}));
        }
        if (msgIds != null) {
            // Sent each time the dialog's content is built, before the user has acted.
            markMessagesRead(msgIds);
        }
    }

    private void setListeners() {
        knowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), LevelActivity.class);
                getContext().startActivity(intent);
                StatisticsEvent.reportEvent(UserMgr.getInstance().getUdbUserId(), "levelup_pop_details_click", "");
                dismiss();
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void setContentVisible(boolean isNewPrivilege) {
        if (isNewPrivilege) {
            newPrivilegeText.setVisibility(View.VISIBLE);
            dividerLine.setVisibility(View.VISIBLE);
            privilegeRecyclerView.setVisibility(View.VISIBLE);
        } else {
            newPrivilegeText.setVisibility(View.GONE);
            dividerLine.setVisibility(View.GONE);
            privilegeRecyclerView.setVisibility(View.GONE);
        }
    }

    private void markMessagesRead(ArrayList<Long> msgIds) {
        // A successful reply is only logged, and an error is only printed; the dialog does not
        // wait for either.
        LevelApi.markLevelUpMsgRead(msgIds).subscribe(new Consumer<AnchorLevelUpMsgReadRsp>() {
            @Override
            public void accept(AnchorLevelUpMsgReadRsp anchorLevelUpMsgReadRsp) throws Exception {
                LogUtils.b("dbg setLevelMsg");
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}

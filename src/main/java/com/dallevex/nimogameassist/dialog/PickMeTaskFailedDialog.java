/*
 * Builds a dialog that lists pick-me winners from a PickMeEndBroadcast. The constructor copies the
 * broadcast into a PickMeAwardInfo. initView then inflates the layout, wires the close button and
 * fills the RecyclerView with the winners and the encourage award through PickMeRewardAdapter. The
 * empty view is shown when the list has no entries.
 */
package com.dallevex.nimogameassist.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.NimoStreamer.PMAwardInfo;
import com.duowan.NimoStreamer.PMEncourageAward;
import com.calnorel.wup.pickmestruct.PickMeAwardInfo;
import com.calnorel.wup.pickmestruct.PickMeEndBroadcast;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.adapter.dialog.PickMeRewardAdapter;

import java.util.List;

public class PickMeTaskFailedDialog extends BaseDialog {

    public RecyclerView recyclerView;
    public PickMeRewardAdapter rewardAdapter;
    public View emptyView;
    public View closeView;
    private PickMeAwardInfo awardInfo;

    /**
     * @param context context
     * @param mInfo   dialog info
     */
    public PickMeTaskFailedDialog(Context context, DialogBuild.DialogInfo mInfo, PickMeEndBroadcast info) {
        super(context, mInfo);
        // buildAwardInfo reads info.tAwardInfo directly, so the broadcast must not be null.
        awardInfo = buildAwardInfo(info);
    }

    /**
     * Always returns a new object, never null. The winner, agent, encourage and task fields are
     * copied only when the broadcast carries a PMAwardInfo. Otherwise none of the broadcast's
     * fields are copied.
     */
    private PickMeAwardInfo buildAwardInfo(PickMeEndBroadcast info) {
        PMAwardInfo tAwardInfo = info.tAwardInfo;
        PickMeAwardInfo extendInfo = new PickMeAwardInfo();
        if (tAwardInfo != null) {
            extendInfo.setSAwardName(tAwardInfo.sAwardName);
            extendInfo.setIAwardType(tAwardInfo.iAwardType);
            extendInfo.setIAwardNum(tAwardInfo.iAwardNum);

            extendInfo.setVWinners(info.vPMWinners);
            extendInfo.setLAgentUid(info.lAgentUid);
            extendInfo.setSAgentNickName(info.sAgentNickName);
            extendInfo.tEncourageAward = info.tEncourageAward;
            extendInfo.tTaskInfo = info.tTaskInfo;
        }
        return extendInfo;
    }

    /**
     * init root view
     */
    @Override
    protected void initView() {
        setContentView(R.layout.br_nm_room_pick_me_task_failed_dialog);

        closeView = findViewById(R.id.iv_pm_failed_close);
        emptyView = findViewById(R.id.tv_no_content);
        recyclerView = findViewById(R.id.recycle_view);

        // The close icon only dismisses the dialog.
        closeView.setOnClickListener(this::onCloseClick);
        applyWindowParams();
    }



    private void onCloseClick(View view) {
        dismiss();
    }


    private void applyWindowParams() {
        // Without a winner list, no adapter is attached and the empty view keeps its layout
        // visibility.
        if (awardInfo != null && awardInfo.getVWinners() != null) {
            List winnersList = awardInfo.getVWinners();
            rewardAdapter = new PickMeRewardAdapter();
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(rewardAdapter);

            PMEncourageAward mEncourageAward  = awardInfo.tEncourageAward;

            rewardAdapter.setWinners(winnersList, mEncourageAward);

            // For example, an empty list shows the empty view, while three winners hide it.
            boolean isEmpty = winnersList == null || winnersList.size() == 0;
            if (emptyView != null) {
                emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            }
        }

    }

}

/*
 * Shows the outcome of a finished pick event from a PickMeEndBroadcast: participant, new follower,
 * new fan and comment counts, the winner list and the award. initView finds the views, creates the
 * winner list adapter and wires the close, agent and chat links. bindData then fills the views and
 * reports a show statistic. The agent section is updated only for award type 2. It either shows
 * the layout for setting an admin or names another user acting as agent. The chat link opens
 * MsgCenterActivity, and either agent link opens SelectPickMeAdminDialog with the event id; both
 * report a statistic.
 */
package com.dallevex.nimogameassist.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.NimoStreamer.PMAwardInfo;
import com.calnorel.wup.pickmestruct.PickMeEndBroadcast;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.adapter.live.PickMeEndAdapter;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.ui.appsetting.MsgCenterActivity;
import com.dallevex.nimogameassist.view.DataStatusManager;

import java.util.List;
import java.util.Locale;

public class PickEndResultDialog extends BaseDialog implements View.OnClickListener {

    /**
     * May be null. bindData then returns early, leaving the layout defaults, and onClick uses
     * event id 0.
     */
    private PickMeEndBroadcast endBroadcast;

    private ImageView closeView;

    private ImageView diamondIcon;
    private TextView diamondText;
    private TextView diamondNum;
    private TextView emptyText;
    private RecyclerView winnerList;
    private PickMeEndAdapter winnerAdapter;
    private TextView participantsText;
    private TextView followersText;
    private TextView fansText;
    private TextView commentsText;

    private View noAgentLayout;
    private TextView hasAgentText;
    private TextView setAgentText;
    private TextView chatWinnerText;

    /**
     * Wraps the pick_data view. Its listener's callbacks do nothing.
     */
    private DataStatusManager dataStatus;
    private DataStatusManager.IDataStatusChangeListener statusListener;

    public PickEndResultDialog(Context context, DialogBuild.DialogInfo dialogInfo,
                               PickMeEndBroadcast endBroadcast) {
        super(context, dialogInfo);
        this.endBroadcast = endBroadcast;
    }

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.br_pick_end_result_dialog);
        closeView = findViewById(R.id.close);
        diamondIcon = findViewById(R.id.diamond_img);
        diamondText = findViewById(R.id.diamond_text);
        diamondNum = findViewById(R.id.diamond_num);
        emptyText = findViewById(R.id.pick_no_data_text);
        winnerList = findViewById(R.id.recycle_view);
        participantsText = findViewById(R.id.br_pickme_participants_num);
        followersText = findViewById(R.id.br_pickme_newfollowers_num);
        fansText = findViewById(R.id.pickme_newfans_num);
        commentsText = findViewById(R.id.br_pickme_comments);
        noAgentLayout = findViewById(R.id.ll_no_agent_layout);
        hasAgentText = findViewById(R.id.tv_has_agent_layout);
        chatWinnerText = findViewById(R.id.tv_chat_with_winner);
        setAgentText = findViewById(R.id.tv_set_agent);

        winnerAdapter = new PickMeEndAdapter();
        winnerList.setLayoutManager(new LinearLayoutManager(getContext()));
        winnerList.setAdapter(winnerAdapter);
        applyWindowParams();
        bindData();
    }

    /**
     * Despite its name, it wires the click handlers and the data status manager. It must run after
     * the views are found.
     */
    private void applyWindowParams() {
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        statusListener = new DataStatusManager.IDataStatusChangeListener() {

            @Override
            public void onRetryClick(View view) {

            }

            @Override
            public void onStatusChanged(int status) {
            }
        };
        dataStatus = new DataStatusManager(findViewById(R.id.pick_data), statusListener);

        setAgentText.setOnClickListener(this);
        hasAgentText.setOnClickListener(this);
        chatWinnerText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == chatWinnerText) {
            openMsgCenter();
        } else if (v == hasAgentText || v == setAgentText) {
            // A null broadcast gives the event id 0, passed on as the string "0".
            long eventId = endBroadcast == null ? 0 : endBroadcast.lEvtId;
            // The event id is placed as a string in the argument array given with
            // SelectPickMeAdminDialog.class. The report records whether another user is the agent.
            DialogBuild.with(getContext()).setDialogClass(SelectPickMeAdminDialog.class, new Object[]{String.valueOf(eventId)}).show();
            StatisticsEvent.reportSetAdminPickMe(UserMgr.getInstance().getUdbUserId(), hasOtherAgent());
        }
    }

    private void openMsgCenter() {
        Intent intent = new Intent(getContext(), MsgCenterActivity.class);
        getContext().startActivity(intent);
        StatisticsEvent.reportContactPickMeResult(UserMgr.getInstance().getUdbUserId());
    }

    private void bindData() {
        if (endBroadcast == null) return;
        String split = ": ";
        // Each count is prefixed with ": ", so 12 participants shows ": 12".
        participantsText.setText(split + endBroadcast.getIParticNum());
        followersText.setText(split + endBroadcast.getIFollowNumInc());
        fansText.setText(split + endBroadcast.getIFanNumInc());
        commentsText.setText(split + endBroadcast.getIComments());
        int winnersSize = 0;
        List winners = endBroadcast.getVPMWinners();
        if (winners != null) {
            winnerAdapter.setWinners(winners);
            winnersSize = winners.size();
            // An empty list shows the empty text. A null list leaves it as laid out and keeps
            // winnersSize at 0.
            if (winners.size() <= 0) {
                emptyText.setVisibility(View.VISIBLE);
            }
        }

        PMAwardInfo pmAwardInfo = endBroadcast.tAwardInfo;
        if (pmAwardInfo != null) {
            // Type 1 shows the icon and the award number. For example, 50 with 3 winners shows
            // "50" and " x3"; with no winners, no multiplier is set.
            if (pmAwardInfo.iAwardType == 1) {
                diamondIcon.setVisibility(View.VISIBLE);
                diamondText.setText(String.format(Locale.US, "%d", pmAwardInfo.iAwardNum));
                if (winnersSize > 0) {
                    diamondNum.setText(String.format(Locale.US, " x%d",winnersSize));
                }
            } else if (pmAwardInfo.iAwardType == 2) {
                diamondIcon.setVisibility(View.GONE);
                diamondText.setText(pmAwardInfo.sAwardName);
                if (winnersSize > 0) {
                    diamondNum.setText(String.format(Locale.US, " x%d",winnersSize));
                }
                updateAgentView();
            }
        }

        // Reported for every non-null broadcast, whatever the award type.
        StatisticsEvent.reportShowPickMeResult(UserMgr.getInstance().getUdbUserId(), hasOtherAgent());
    }

    private boolean hasOtherAgent() {
        // True only for a nonzero agent uid that differs from the signed-in user. A uid of 0
        // counts as no agent.
        return endBroadcast != null && endBroadcast.lAgentUid != 0 && endBroadcast.lAgentUid != UserMgr.getInstance().getUdbUserId();
    }

    private void updateAgentView() {
        if (!hasOtherAgent()) {
            noAgentLayout.setVisibility(View.VISIBLE);
            hasAgentText.setVisibility(View.GONE);

        } else {
            noAgentLayout.setVisibility(View.GONE);
            hasAgentText.setVisibility(View.VISIBLE);
            // A null nickname becomes "", so the format call and the span length both work.
            String agentNickName = endBroadcast.sAgentNickName == null ? "" : endBroadcast.sAgentNickName;
            String value = String.format(ResourceUtils.getString(R.string.br_pickme_adminreminder), agentNickName);
            SpannableString spannableString = new SpannableString(value);
            // Colours the first agentNickName.length() characters of the formatted text. The
            // underline below covers the whole text.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#884dff")), 0, agentNickName.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new UnderlineSpan(),0, value.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            hasAgentText.setText(spannableString);
        }

        // Hides the chat link when there are no winners. This is reached only for award type 2,
        // where endBroadcast is non-null.
        if (endBroadcast.vPMWinners == null || endBroadcast.vPMWinners.size() == 0) {
            chatWinnerText.setVisibility(View.GONE);
        }
    }
}

/*
 * Shows the outcome of an ended pick-me draw: the award, the winners and, for the streamer,
 * participation and follow statistics. The constructor stores the award info, the rest info and
 * the push flag. createView binds the views and creates the winners adapter, then calls
 * refreshContent to fill every part from the stored data, and then bindListeners. The role string
 * is set inside refreshContent and reused by the message button's click tracking. Touching outside
 * the dialog does not close it.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.common.utils.TextHelper;
import com.dallevex.nimo.commons.ui.dialog.base.BaseDialog;
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.living_room.ui.widget.PickMeRewardAdapter;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.PickMeTrackerUtil;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.utils.BitmapUtils;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.duowan.Nimo.PMTaskInfo;
import com.calnorel.wup.pickmestruct.PickMeAwardInfo;
import com.duowan.Nimo.PickMeRestInfo;

/**
 * 抽奖结束结果Dialog
 */
public class PickMeEndResultDialog extends BaseDialog {
    private ImageView closeButton;
    private TextView awardText;
    private TextView pushText;
    private RecyclerView winnersList;
    private View emptyWinnersView;
    private View streamerPanel;
    private LinearLayout statsLayout;
    private TextView participantsText;
    private TextView commentsText;
    private TextView followCountText;
    private TextView appointedAdminText;
    private TextView messageButton;
    private View winnersView;
    private PickMeAwardInfo awardInfo;
    private PickMeRestInfo restInfo;
    private boolean pushEnabled;

    private PickMeRewardAdapter rewardAdapter;
    /**
     * Holds viewer, pickmeadmin or streamer; a later assignment in refreshContent overrides an
     * earlier one. Both tracking calls receive it.
     */
    private String role;

    public PickMeEndResultDialog(Activity activity, PickMeAwardInfo awardInfo, PickMeRestInfo pickMeRestInfo, boolean pushEnabled) {
        super(activity);
        this.awardInfo = awardInfo;
        this.restInfo = pickMeRestInfo;
        this.pushEnabled = pushEnabled;
        setCanceledOnTouchOutsideChained(false);
    }

    @Override
    protected View createView(final Activity activity, LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_pickme_end_result_item, null);
        closeButton = view.findViewById(R.id.iv_close);
        awardText = view.findViewById(R.id.tv_award);
        pushText = view.findViewById(R.id.tv_push);
        winnersList = view.findViewById(R.id.rv_winners);
        emptyWinnersView = view.findViewById(R.id.rl_empty_winners);
        streamerPanel = view.findViewById(R.id.ll_streamer_panel);
        statsLayout = view.findViewById(R.id.ll_stats);
        participantsText = view.findViewById(R.id.tv_vistor);
        commentsText = view.findViewById(R.id.tv_comments);
        followCountText = view.findViewById(R.id.tv_fans);
        appointedAdminText = view.findViewById(R.id.rl_appointed_admin);
        messageButton = view.findViewById(R.id.tv_message);
        winnersView = view.findViewById(R.id.rl_winners_list);

        // The adapter has to exist before refreshContent runs, because refreshContent pushes the
        // winners into it.
        rewardAdapter = new PickMeRewardAdapter();
        winnersList.setLayoutManager(new LinearLayoutManager(getActivity()));
        winnersList.setAdapter(rewardAdapter);
        refreshContent();
        bindListeners();
        return view;
    }

    private void bindListeners() {
        closeButton.setOnClickListener(this::onCloseClicked);
        messageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-in users go to the message center with display type 2; others are sent to
                // login tagged as coming from pick_me. The contact click is tracked only when
                // there is an activity, but the dialog is dismissed either way.
                if (getActivity() != null) {
                    if (UserMgr.getInstance().hasUserInfo()) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("display_type", 2);
                        PageFly.startPageWithExtras(getActivity(), "com.dallevex.nimo.im.ui.ImMessageCenterActivity", bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("from", "pick_me");
                        LoginUtil.openLoginFromContext(getActivity(), bundle);
                    }
                    PickMeTrackerUtil.trackContactClick(role);
                }
                dismiss();
            }
        });
    }

    /**
     * Works in steps: winners and role from awardInfo, the award line by award type, the
     * interaction count by event type, then the streamer panel, the push line and the result
     * event. A null awardInfo leaves eventType and countValue at 0 and role unset unless the
     * streamer branch sets it.
     */
    private void refreshContent() {
        int followNumber = 0;
        int countValue = 0;
        String awardTextValue = "";
        int winnerCount = 0;
        int eventType = 0;
        if (restInfo != null) {
            followNumber = restInfo.iFollowNumInc;
        }
        if (awardInfo != null) {
            if (awardInfo.vWinners != null) {
                rewardAdapter.updateData(awardInfo.vWinners, null);
                // An empty winners list shows the empty view and hides the award line; both
                // toggles run only when the layout has the empty view. winnerCount stays 0 for an
                // empty or null list.
                boolean empty = (awardInfo.vWinners.size() == 0);
                if (emptyWinnersView != null) {
                    emptyWinnersView.setVisibility(empty ? View.VISIBLE : View.GONE);
                    awardText.setVisibility(empty ? View.GONE : View.VISIBLE);
                }
                if (!empty) {
                    winnerCount = awardInfo.vWinners.size();
                }
            }
            // Award type 2 with the current user as agent makes the role pickmeadmin. The message
            // button then appears only if there are winners.
            if (awardInfo.iAwardType == 2 && awardInfo.lAgentUid == UserMgr.getInstance().getUdbUserId()) {
                role = "pickmeadmin";
                if (winnerCount > 0) {
                    messageButton.setVisibility(View.VISIBLE);
                }
            } else {
                role = "viewer";
            }

            // For type 1 awards, a trophy icon scaled to 13 dp replaces the #### placeholder. With
            // the label "Prize" and the award name "Phone", the text is "Prize: #### Phone",
            // spanStart is 7 and the image span covers 7 to 11. A missing placeholder gives -1 and
            // skips the icon.
            if (awardInfo.iAwardType == 1) {
                String awardSinglePlaceholder = "####";
                String awardNameFormat = ResourceUtils.getString2(R.string.pickme_liveshow_5) + ": " + awardSinglePlaceholder + " " + awardInfo.sAwardName;
                SpannableStringBuilder ssb = new SpannableStringBuilder(awardNameFormat);
                int spanStart = awardNameFormat.indexOf(awardSinglePlaceholder);
                if (spanStart > 0) {
                    Bitmap bitmap = BitmapUtils.drawableToBitmap(ResourceUtils.getDrawable2(R.drawable.ic_pickme_trophy));
                    bitmap = BitmapUtils.scaleBitmap(bitmap, DensityUtil.dip2px(dialog.getContext(), 13f));
                    VerticalImageSpan imgSpan = new VerticalImageSpan(dialog.getContext(), bitmap, true);
                    ssb.setSpan(imgSpan, spanStart, spanStart + awardSinglePlaceholder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                awardText.setText(ssb);
            } else {
                awardTextValue = ResourceUtils.getString2(R.string.pickme_liveshow_5) + ": " + awardInfo.sAwardName;
                awardText.setText(awardTextValue);
            }
            if (awardInfo.iAwardType == 7) {
                updateWinnersVisibility();
            }
            eventType = awardInfo.iEventType;
            // 活动信息
            PMTaskInfo taskInfo = awardInfo.tTaskInfo;
            // 根据内容包含的抽奖内容的不同显示不同的内容
            if (eventType == 2 || eventType == 3) {
                // Event types 2 to 5 count task progress from taskInfo.iCurrentNum, which is
                // clamped at 0 and treated as 0 when taskInfo is null.
                countValue = Math.max(taskInfo != null ? taskInfo.iCurrentNum : 0, 0);
            } else if (eventType == 4 || eventType == 5) {
                countValue = Math.max(taskInfo != null ? taskInfo.iCurrentNum : 0, 0);
            } else {
                // 评价类型取评价数
                countValue = (restInfo != null ? Math.max(restInfo.iComments, 0) : 0);
            }
        }
        if (streamerPanel != null) {
            long uid = UserMgr.getInstance().getUdbUserId();
            // The streamer panel appears only when rest info exists, the user id is positive and
            // that id is the current anchor. This branch also overrides role to streamer.
            if (restInfo != null && uid > 0 && uid == LivingRoomManager.getInstance().getCurrentAnchorId()) {
                streamerPanel.setVisibility(View.VISIBLE);
                role = "streamer";
                int visitorNum = restInfo.iParticNum;
                String participantsTextValue = ResourceUtils.getString2(R.string.pickme_participants) + ": " + Math.max(visitorNum, 0);
                //   把最大值的统计类型+次数换成表明观众正在进行什么互动的文案
                String commentsTextValue;
                // The label follows the same event type split that produced countValue, so the
                // panel names the interaction that was counted.
                if (eventType == 2 || eventType == 3) {
                    commentsTextValue = ResourceUtils.getString2(R.string.pickme_liveshow_20) + ": " + countValue;
                } else if (eventType == 4 || eventType == 5) {
                    commentsTextValue = ResourceUtils.getString2(R.string.pickme_liveshow_21) + ": " + countValue;
                } else {
                    commentsTextValue = ResourceUtils.getString2(R.string.pickme_comment) + ": " + countValue;
                }
                participantsText.setText(participantsTextValue);
                commentsText.setText(commentsTextValue);
                // A positive follow increase is shown with its number coloured purple; for 12 new
                // follows, the first "12" in the formatted text gets the span. Zero or a negative
                // value hides the line.
                if (followNumber > 0) {
                    final String follows = "" + followNumber;
                    String followFormat = String.format(ResourceUtils.getStringFrom(getActivity(), R.string.pickme_liveshow_4), follows);
                    SpannableStringBuilder ssb = new SpannableStringBuilder(followFormat);
                    int index = followFormat.indexOf(follows);
                    if (index >= 0) {
                        ForegroundColorSpan nickSpan = new ForegroundColorSpan(ResourceUtils.getColorOrDefault(getActivity(), huya.com.libcommon.R.color.common_text_purple));
                        ssb.setSpan(nickSpan, index, index + follows.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    followCountText.setText(ssb);
                    followCountText.setVisibility(View.VISIBLE);
                } else {
                    followCountText.setVisibility(View.GONE);
                }
                // Runs after both stats texts are set, because it measures their widths.
                adjustStatsLayout();
                // Admin info is skipped for award types 1 and 7.
                if (awardInfo != null && awardInfo.iAwardType != 1 && awardInfo.iAwardType != 7) {
                    showAppointedAdmin();
                }
            } else {
                streamerPanel.setVisibility(View.GONE);
            }
        }
        // When push is off, the push text keeps its layout value.
        if (pushEnabled) {
            pushText.setText(ResourceUtils.getString2(R.string.push_pickme));
        }
        // Tracks the result with the final role, whether another user is the agent, the follow
        // increase and the counted interactions.
        PickMeTrackerUtil.trackPickMeResult(role, isAgentOther(), followNumber, countValue);
    }

    private void adjustStatsLayout() {
        // When the two stats labels together are wider than the dp230 dimension, the row becomes a
        // start-aligned column and each label wraps its content. Narrower labels keep the layout's
        // own arrangement.
        if (TextHelper.getTextViewWidth(participantsText) + TextHelper.getTextViewWidth(commentsText) > ResourceUtils.getDimensionPixelSize2(huya.com.libcommon.R.dimen.dp230)) {
            statsLayout.setGravity(Gravity.START);
            statsLayout.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams visitorParams = (LinearLayout.LayoutParams) participantsText.getLayoutParams();
            visitorParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            participantsText.setLayoutParams(visitorParams);
            LinearLayout.LayoutParams commentParams = (LinearLayout.LayoutParams) commentsText.getLayoutParams();
            commentParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            commentsText.setLayoutParams(commentParams);
        }
    }

    private void showAppointedAdmin() {
        if (awardInfo != null) {
            long uid = UserMgr.getInstance().getUdbUserId();
            // If someone else is the agent and has a nickname, that nickname is shown and the
            // message button is hidden. Otherwise the message button shows when there is at least
            // one winner.
            if (uid != awardInfo.lAgentUid && !TextUtils.isEmpty(awardInfo.sAgentNickName)) {
                appointedAdminText.setText(String.format(ResourceUtils.getString2(R.string.pickme_appointedadmin), awardInfo.sAgentNickName));
                appointedAdminText.setVisibility(View.VISIBLE);
                messageButton.setVisibility(View.GONE);
            } else {
                int size = awardInfo.vWinners != null ? awardInfo.vWinners.size() : 0;
                if (size > 0) {
                    messageButton.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Used for award type 7: a null or empty winners list hides the whole winners section.
     */
    private void updateWinnersVisibility() {
        if (awardInfo != null) {
            boolean isEmpty = (awardInfo.vWinners == null || awardInfo.vWinners.size() == 0);
            winnersView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * True only when an agent is set, meaning a non-zero uid, and that agent is not the current
     * user.
     */
    private boolean isAgentOther() {
        return awardInfo != null && awardInfo.lAgentUid != 0 && awardInfo.lAgentUid != UserMgr.getInstance().getUdbUserId();
    }

    private void onCloseClicked(View v) {
        dismiss();
    }
}

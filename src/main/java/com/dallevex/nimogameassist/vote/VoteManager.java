/*
 * Turns a vote broadcast into VoteThemeBeginData and shows the vote situation dialog with it. It
 * also maps a LuckdrawState's started and shown flags to one of the STATE_ codes. showVoteDialog
 * builds and shows the dialog through DialogBuild, while getVoteState is a pure lookup that
 * changes no state.
 */
package com.dallevex.nimogameassist.vote;

import android.view.View;

import com.duowan.NimoStreamer.VoteBroadData;
import com.dallevex.nimogameassist.dialog.DialogBuild;
import com.dallevex.nimogameassist.dialog.VoteSituationDialog;
import com.dallevex.nimogameassist.interaction.LuckdrawState;
import com.dallevex.nimogameassist.ui.liveroom.LiveRoomActivity;

import java.util.Map;

public class VoteManager {

    /**
     * getVoteState returns only 2, 3, 6, 8 and 100.
     */
    public static final int STATE_ONE = 1;

    public static final int STATE_TWO = 2;

    public static final int STATE_THREE = 3;

    public static final int STATE_FIVE = 5;

    public static final int STATE_SIX = 6;

    public static final int STATE_SEVEN = 7;

    public static final int STATE_EIGHT = 8;

    public static final int STATE_NONE = 100;


    /**
     * Keys looked up in the broadcast's mVoteTopic map for options 1 to 3.
     */
    public static final String KEY_TOPIC_1 = "1";
    public static final String KEY_TOPIC_2 = "2";
    public static final String KEY_TOPIC_3 = "3";


    /**
     * 投票状況を表示する
     */
    public VoteSituationDialog showVoteDialog(LiveRoomActivity context, VoteBroadData unityData, View rootView,
                                              long roomId) {
        VoteThemeBeginData data = new VoteThemeBeginData();
        // A null broadcast or missing votedata shows nothing and returns null, so callers must
        // check the result.
        if (unityData != null && unityData.getVotedata() != null) {
            int timeType = unityData.getVotedata().getTimeType();
            // Time type to duration: 1 gives 30, 2 gives 60, 4 gives 120. Any other value, such as
            // 3, keeps 30. voteType still stores the raw time type.
            int duration = 30;
            if (timeType == 1) {
                duration = 30;
            } else if (timeType == 2) {
                duration = 60;
            } else if (timeType == 4) {
                duration = 120;
            }
            data.setTitle(unityData.getVotedata().getSTitle() != null ? unityData.getVotedata().getSTitle() : "")
                    .setDuration(duration)
                    .setRemainingTime((int) unityData.getVotedata().getLRemainingtime())
                    .setVoteType(timeType)
                    .setOptionCount(3).setRoomId(roomId);
            Map<String, String> votetopicMap = unityData.getVotedata().getMVoteTopic();
            if (votetopicMap != null) {
                // A missing key becomes an empty string, so the dialog gets a value for each of
                // the three options.
                data.setOption1(votetopicMap.containsKey(KEY_TOPIC_1) ? votetopicMap.get(KEY_TOPIC_1) : "")
                        .setOption2(votetopicMap.containsKey(KEY_TOPIC_2) ? votetopicMap.get(KEY_TOPIC_2) : "")
                        .setOption3(votetopicMap.containsKey(KEY_TOPIC_3) ? votetopicMap.get(KEY_TOPIC_3) : "");
            } else {
                data.setOption1("").setOption2("")
                        .setOption3("");
            }
            data.setVoteBroadData(unityData);
            return (VoteSituationDialog) DialogBuild.create(context).setDialogClass(VoteSituationDialog.class, rootView,
                    context, data, true).show();
        }
        return null;
    }


    public int getVoteState(LuckdrawState data) {
        if (data == null) return STATE_NONE;
        // Started and shown gives 3, neither gives 2, shown but not started gives 6, started but
        // not shown gives 8. These four branches cover every combination, so STATE_NONE comes only
        // from a null argument.
        if (data.getStarted() && data.getShown()) {
            return STATE_THREE;
        } else if (!data.getShown() && !data.getStarted()) {
            return STATE_TWO;
        } else if (!data.getStarted()) {
            return STATE_SIX;
        } else if (!data.getShown()) {
            return STATE_EIGHT;
        }
        return STATE_NONE;
    }

}

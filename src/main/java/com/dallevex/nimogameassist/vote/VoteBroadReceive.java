/*
 * Receives VoteBroadData delivered by the websocket HandlerMessage dispatcher. It wraps each one
 * in a VoteBroadAllData with an end-of-vote flag and posts it as a sticky EventBus event, so
 * subscribers that register later still get the latest state. The singleton registers itself in
 * its constructor, so init() must run before any broadcast can reach this class.
 */
package com.dallevex.nimogameassist.vote;

import com.apkfuns.logutils.LogUtils;
import com.duowan.NimoStreamer.VoteBroadData;
import com.dallevex.nimogameassist.bean.VoteBroadAllData;
import com.dallevex.nimogameassist.websocket.handler.HandlerMessage;
import com.dallevex.nimogameassist.websocket.handler.IDistribute;
import com.dallevex.nimogameassist.websocket.handler.Result;

import org.greenrobot.eventbus.EventBus;

/**
 * ネッワクからのデータ受信
 */

public class VoteBroadReceive implements IDistribute {


    /**
     * Created lazily by getInstance; HandlerMessage registration happens when this is first built.
     */
    private static VoteBroadReceive instance;

    private VoteBroadReceive() {
        HandlerMessage.register(VoteBroadData.class, this);
    }

    public static VoteBroadReceive getInstance() {
        if (instance == null) {
            instance = new VoteBroadReceive();
        }
        return instance;
    }

    public static void init() {
        getInstance();
    }

    @Override
    public void distribute(long m, Object data, Result result) {
        if (data instanceof VoteBroadData) {
            VoteBroadData broadData = (VoteBroadData) data;
            VoteBroadAllData allData = new VoteBroadAllData();
            boolean isEnd = false;
            // m is the incoming message code. Codes 9600 and 9601 only log. Every other code marks
            // the vote as ended, so m = 9602 gives isEnd true.
            if (m == 9600L) {
                LogUtils.c("---xyz---EURI._EUriVoteRoomBroadCastNotice");
            } else if (m == 9601L) {
                LogUtils.c("---xyz---EURI._EUriVoteRoomBroadCastNoticeStart");
            } else {
                LogUtils.c("---xyz---EURI._EUriVoteRoomBroadCastNoticeFinshed");
                isEnd = true;
            }
            allData.setVoteBroadData(broadData);
            allData.setEndVote(isEnd);
            LogUtils.c("---xyz---VoteBroadData:" + broadData.getMVoteTopnumbers().size() + "\n"
                    + broadData.getVotedata().sTitle + "\n" + broadData.getVotedata().bVoteStatus);
            // A sticky post replaces the previously stored VoteBroadAllData, so a late subscriber
            // receives only the newest broadcast.
            EventBus.getDefault().postSticky(allData);
        }
    }

    @Override
    public int getPriority(String key) {
        // Every key gets the same priority, 0.
        return 0;
    }


}

/*
 * Sends automatic feedback reports through FeedbackManager under one fixed title with the "log"
 * tag. sendLiveFeedback attaches user, room, game, network and device details along with the live
 * duration, while sendFeedback forwards a free message at most once per minute. Both swallow any
 * exception, so reporting never fails the caller.
 */
package com.dallevex.nimogameassist.utils.feedback;

import android.os.Build;

import com.dallevex.mtp.feedback.FeedbackManager;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.util.NetworkUtil;
import com.dallevex.nimogameassist.live.livesetting.Properties;
import com.dallevex.nimogameassist.live.livesetting.ShowTimeConfigProperty;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;

import java.util.Locale;

public class FeedbackHelper {

    /**
     * Time of the last rate-limited send, shared by all callers and starting at 0.
     */
    private static long lastFeedbackTime;

    private FeedbackHelper() {
    }

    public static void sendLiveFeedback(long liveTime) {
        try {
            String netType = NetworkUtil.getNetworkType(App.getInstance());
            String device = String.format("%s_%s", Build.BRAND, Build.MODEL);

            long uid = UserMgr.getInstance().getUdbUserId();
            // roomId is read from Properties.timestamp.
            long roomId = Properties.timestamp.getValue().longValue();
            long gameId = ShowTimeConfigProperty.getInstance().getConfigModel().getLabelData().getGameId();

            // Locale.US keeps digits ASCII, giving e.g. "uid:12, roomId:34, gameId:5,
            // <net>|<brand>_<model>, liveTime:600".
            String content = String.format(Locale.US, "uid:%d, roomId:%d, gameId:%d, %s|%s, liveTime:%d",
                    uid,
                    roomId,
                    gameId,
                    netType,
                    device,
                    liveTime);

            FeedbackManager.getInstance().sendFeedback("\u81ea\u52a8\u53cd\u9988", content, "log", null, null);
        } catch (Exception e) {
        }
    }

    public static void sendFeedback(String msg) {
        long time = System.currentTimeMillis();
        // The time is recorded before sending, so even a failed send blocks the next minute: a
        // call at 0 s sends, one at 30 s is dropped, and one at 61 s sends.
        if (time - lastFeedbackTime < 60 * 1000) return;
        lastFeedbackTime = time;
        try {
            FeedbackManager.getInstance().sendFeedback("\u81ea\u52a8\u53cd\u9988", msg, "log", null, null);
        } catch (Exception e) {
        }
    }
}

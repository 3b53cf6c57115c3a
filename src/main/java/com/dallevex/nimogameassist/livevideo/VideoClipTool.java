/*
 * Starts a clip of a live room and reports what happened. It first sends a click statistic, then
 * calls LiveVideoApi.createCutPointLiveVideo and subscribes. On a response, it shows a toast after
 * one second, updates red-dot preference flags on success, and reports a success or fail status
 * event. On an error, it picks a toast from the BaseException code and reports a fail status. The
 * returned Disposable lets the caller cancel the request.
 */
package com.dallevex.nimogameassist.livevideo;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.bean.commission.RedDotUpdate;
import com.dallevex.nimogameassist.bean.response.CutPointLiveVideoRsp;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.http.exception.BaseException;
import com.dallevex.nimogameassist.core.http.exception.ThrowbleTipsToast;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.live.level.LevelManager;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.websocket.handler.HandlerMessage;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class VideoClipTool {

    /**
     * Shortcut that marks the clip as the first one, so the events use the clip1 names.
     */
    public static Disposable createClip(long roomId, String userName, int businessType, long gameID) {
        return createClip(roomId, userName, businessType, gameID, false);
    }

    public static Disposable createClip(long roomId, String userName, int businessType, long gameID, final boolean isSecondClip) {

        // Falls back to an empty nickname when no user info is loaded, giving the title "'s
        // wonderful moment".
        String userNameStr = UserMgr.getInstance().getUserInfo() == null ? "" : UserMgr.getInstance().getUserInfo().nickName;

        String title = userNameStr + "'s wonderful moment";

        // Parameters for the click statistic: anchor id, game id and a "time" tip marker.
        HashMap<String, String> map = new HashMap<>();
        map.put("anchor", String.valueOf(UserMgr.getInstance().getUdbUserId()));
        map.put("gameid", String.valueOf(gameID));
        // Business type 1 reads game_video_show_key, defaulting to true, and reports "tip2". Every
        // other type reads live_video_show_key, defaulting to false, and reports "tip1". A false
        // flag reports "notip".
        if (businessType == 1) {
            if (SharedPreferenceManager.getBoolean2("first_hint_preName", "game_video_show_key", Boolean.valueOf(true)))
                map.put("time", "tip2");
            else
                map.put("time", "notip");
        } else {
            if (SharedPreferenceManager.getBoolean2("first_hint_preName", "live_video_show_key", Boolean.valueOf(false)))
                map.put("time", "tip1");
            else
                map.put("time", "notip");
        }
        if (isSecondClip)
            StatisticsEvent.reportEventWithMap(UserMgr.getInstance().getUdbUserId(), "live_clip2_click", map);
        else
            StatisticsEvent.reportEventWithMap(UserMgr.getInstance().getUdbUserId(), "live_clip1_click", map);



        // The title is built here; the userName parameter is sent as the subtitle, not used in the
        // title.
        return LiveVideoApi.createCutPointLiveVideo(roomId, title, userName, businessType)
                .subscribe(new Consumer<CutPointLiveVideoRsp>() {
                    @Override
                    public void accept(CutPointLiveVideoRsp cutPointLiveVideoRsp) throws Exception {

                        // This map is separate from the click map above, and tag2 picks the clip1
                        // or clip2 status event.
                        HashMap<String, String> map = new HashMap<>();
                        String tag2 = "live_clip1_status";
                        if (isSecondClip)
                            tag2 = "live_clip2_status";

                        // Success needs a non-null response whose integer code is 200; anything
                        // else takes the fail branch.
                        if (cutPointLiveVideoRsp != null && cutPointLiveVideoRsp.getCode() == 200) {
                            // The toast is delayed 1000 ms and posted on the main thread. This
                            // timer's own subscription is not part of the returned Disposable, so
                            // disposing that Disposable after this point does not stop the toast.
                            Observable.timer(1000L, TimeUnit.MILLISECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<Long>() {
                                        @Override
                                        public void accept(Long aLong) throws Exception {
                                            ToastHelper.showShortResId(R.string.br_app_clip_savesuccess);
                                        }
                                    });
                            // An unset flag reads as true, so the first success dispatches
                            // RedDotUpdate(true) on the main thread and then stores the flag
                            // explicitly.
                            if (SharedPreferenceManager.getBoolean2("show_video_name", "show_me_view_video_ren_key", Boolean.valueOf(true))) {
                                HandlerMessage.getInstance().dispatchOnMain(1000000L, new RedDotUpdate(true));
                                SharedPreferenceManager.putBoolean2("show_video_name", "show_me_view_video_ren_key", Boolean.valueOf(true));
                            }
                            // Writes true when the flag reads true, which turns an unset key into
                            // a stored one.
                            if (SharedPreferenceManager.getBoolean2("show_video_name", "show_myvideo_video_ren_key", Boolean.valueOf(true))) {
                                SharedPreferenceManager.putBoolean2("show_video_name", "show_myvideo_video_ren_key", Boolean.valueOf(true));
                            }

                            map.put("status", "success");
                            StatisticsEvent.reportEventWithMap(UserMgr.getInstance().getUdbUserId(), tag2, map);
                        } else {
                            Observable.timer(1000L, TimeUnit.MILLISECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<Long>() {
                                        @Override
                                        public void accept(Long aLong) throws Exception {
                                            ToastHelper.showShortResId(R.string.br_app_clip_generatefail);
                                        }
                                    });
                            map.put("status", "fail");
                            StatisticsEvent.reportEventWithMap(UserMgr.getInstance().getUdbUserId(), tag2, map);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Code 15053 shows the generic generation-failed toast, and 15056 shows a
                        // level message. Any other throwable, BaseException or not, falls back to
                        // ThrowbleTipsToast.
                        if ((throwable instanceof BaseException) && ((BaseException) throwable).code == 15053) {
                            ToastHelper.showShortResId(R.string.br_app_clip_generatefail);
                        } else if ((throwable instanceof BaseException) && ((BaseException) throwable).code == 15056) {
                            // level required to unlock clipping
                            int lv = LevelManager.getInstance().getPrivilegeLevel(10);
                            // A positive level is inserted into the limit string; for example, lv
                            // 5 formats it with "5". A level of zero or below uses the generic
                            // throwable tip instead.
                            if (lv > 0) {
                                ToastHelper.showShort(SystemUtil.formatString(App.getInstance().getString(R.string.br_video_anchorclip_levellimit), "" + lv));
                            } else {
                                ThrowbleTipsToast.showThrowableTip(throwable);
                            }
                        } else ThrowbleTipsToast.showThrowableTip(throwable);

                        // A fail status is reported for every error, after the toast, with the
                        // same clip1/clip2 choice as the success path.
                        HashMap<String, String> map = new HashMap<>();
                        map.put("status", "fail");
                        String tag2 = "live_clip1_status";
                        if (isSecondClip)
                            tag2 = "live_clip2_status";
                        StatisticsEvent.reportEventWithMap(UserMgr.getInstance().getUdbUserId(), tag2, map);
                    }
                });

    }
}

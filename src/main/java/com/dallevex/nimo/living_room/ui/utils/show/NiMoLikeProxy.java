/*
 * Drives the floating-heart like animation in a show room and batches the user's own likes for
 * sending. Hearts to display are counted in pendingShows and drained by flushRunnable on the
 * constructing thread's Handler, one image every 200 ms. Remote notices enter through onNotice,
 * which applies a fixed-window rate limit taken from RoomLikeMsgConfig; self likes enter through
 * onSelfLike. Image URLs come from ShowLikeViewModel's favor info, and unexpired special images
 * are preferred over normal ones. bindRoom sets the room used by sends, and release stops pending
 * work.
 */
package com.dallevex.nimo.living_room.ui.utils.show;

import android.os.Handler;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dallevex.nimo.commons.base.viewcache.ViewContextKt;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.living_room.ui.viewmodel.ShowLikeViewModel;
import com.dallevex.nimo.living_room.ui.widget.show.NiMoHeartLikeView;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.switch_config.SwitchManager;
import com.dallevex.nimo.switch_config.bean.RoomLikeMsgConfig;
import com.calnorel.wup.nimobase.FavorLiveNotice;
import com.calnorel.wup.nimobase.FavorRes;
import com.calnorel.wup.nimobase.FavorResChg;
import com.calnorel.wup.nimobase.GetFavorInfoRsp;
import com.calnorel.wup.nimobase.SpecialFavorRes;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

public class NiMoLikeProxy {

    private ShowLikeViewModel likeViewModel;
    private Random random;
    private ArrayList favorResList;
    private ArrayList specialResList;
    private NiMoHeartLikeView heartLikeView;

    /**
     * Length of the rate-limit window. The default is 1000 ms, replaced by the config interval in
     * seconds times 1000.
     */
    private long likeIntervalMs = 1000;
    private int likeCountLimit = RoomLikeMsgConfig.DEFAULT_LIKE_COUNT;
    /**
     * Start time and count of the current rate-limit window, read and reset by shouldThrottle.
     */
    private long windowStartMs = 0;
    private long windowCount = 0;
    private Handler handler;
    /**
     * True while flushRunnable is posted, so startFlush does not post it a second time.
     */
    private boolean flushScheduled;
    /**
     * Self likes not yet sent. The first increment schedules one send, which takes the count and
     * resets it to zero.
     */
    private AtomicInteger pendingClicks;
    private AtomicInteger pendingShows;
    private long roomId;
    private long anchorId;

    public final MutableLiveData countLiveData = new MutableLiveData<>();

    public NiMoLikeProxy(NiMoHeartLikeView heartLikeView) {
        random = new Random();
        this.heartLikeView = heartLikeView;
        // The view's context must resolve to a FragmentActivity. The ViewModel is scoped to that
        // activity, so proxies in the same activity share it.
        FragmentActivity fragmentActivity = (FragmentActivity) ViewContextKt.viewToActivity(heartLikeView);
        likeViewModel = ViewModelProviders.of(fragmentActivity).get(ShowLikeViewModel.class);
        favorResList = new ArrayList();
        specialResList = new ArrayList();
        likeViewModel.getFavorLiveData().observe(fragmentActivity, new Observer<GetFavorInfoRsp>() {
            @Override
            public void onChanged(GetFavorInfoRsp getFavorInfoRsp) {
                if (getFavorInfoRsp == null) return;
                if (favorResList != null) {
                    // A response with an empty or missing list keeps the previous resources rather
                    // than clearing them.
                    if (getFavorInfoRsp.vResInfo != null && getFavorInfoRsp.vResInfo.size() > 0) {
                        favorResList.clear();
                        favorResList.addAll(getFavorInfoRsp.vResInfo);
                    }
                }
                if (specialResList != null) {
                    if (getFavorInfoRsp.getVSpecialRes() != null && getFavorInfoRsp.getVSpecialRes().size() > 0) {
                        specialResList.clear();
                        specialResList.addAll(getFavorInfoRsp.getVSpecialRes());
                    }
                }
            }
        });


        handler = new Handler();
        pendingClicks = new AtomicInteger();
        pendingShows = new AtomicInteger();
        // Posted while pendingShows is zero, so its first run only clears flushScheduled.
        startFlush();

        loadLikeConfig();
    }

    private void trackLike(String awesomeSources) {
        Map<String, String> params = new HashMap<>();
        String type = UserMgr.getInstance().hasUserInfo() ? "logined" : "no_login";
        params.put("type", type);
        params.put("show", awesomeSources);
        DataTrackerManager.getInstance().track("starshow_awesome_click", params);
    }

    private void loadLikeConfig() {
        RoomLikeMsgConfig roomLikeMsgConfig = (RoomLikeMsgConfig) SwitchManager.getInstance().getConfig(RoomLikeMsgConfig.class);
        if (roomLikeMsgConfig == null) return;
        float interval = roomLikeMsgConfig.getInterval();
        int count = roomLikeMsgConfig.getCount();
        if (interval > 0) {
            // Example: an interval of 0.5 gives 500 ms. Non-positive values keep the current
            // setting.
            likeIntervalMs = (long) (interval * 1000);
        }
        if (count > 0) {
            likeCountLimit = count;
        }
    }

    private boolean shouldThrottle() {
        final long now = System.currentTimeMillis();
        // Fixed window: the first call after the window expires opens a new one at now. Example
        // with 1000 ms and a limit of 3: notices at t, t+100 and t+200 pass, the one at t+300 is
        // dropped, and one at t+1000 starts a new window.
        if (now - windowStartMs < likeIntervalMs) {
            // 在时间窗口内已达上限，直接丢弃
            if (windowCount >= likeCountLimit) {
                return true;
            }
        } else {
            windowStartMs = now;
            windowCount = 0;
        }

        // 更新窗口
        ++windowCount;
        return false;
    }

    private void applyNotice(FavorLiveNotice favorLiveNotice) {
        if (favorLiveNotice == null) return;
        int num = favorLiveNotice.getIFavorNum();
        // Each notice adds its favor count of hearts. A count of 10 shows one heart at once and
        // the other nine over about 1.8 s.
        pendingShows.addAndGet(num);
        trackLike("others");
        startFlush();
    }

    // 入口
    public void onNotice(FavorLiveNotice favorLiveNotice) {
        // Throttling counts notices, not the hearts each notice carries.
        if (shouldThrottle()) return;
        applyNotice(favorLiveNotice);
    }

    public void removeExpiredSpecial() {
        if (specialResList != null && specialResList.size() > 0) {
            Iterator<SpecialFavorRes> iterator = specialResList.iterator();
            long now = System.currentTimeMillis();
            while (iterator.hasNext()) {
                SpecialFavorRes next = iterator.next();
                // lValidDate is compared with the current time in milliseconds, and entries whose
                // time has passed are removed.
                if (next.lValidDate < now) {
                    iterator.remove();
                }
            }
        }
    }

    public void onSelfLike() {
        //自己点赞
        if (heartLikeView != null) {
            removeExpiredSpecial();
            // With at least one valid special image a self like queues five hearts; otherwise it
            // queues one.
            if (specialResList == null || specialResList.size() <= 0) {
                pendingShows.addAndGet(1);
            } else {
                pendingShows.addAndGet(5);
            }
            startFlush();
            scheduleSendLike();
            trackLike("byown");
        }
    }

    public void scheduleSendLike() {
        // getAndIncrement returns the old count, so only the click that finds zero posts the send.
        // Clicks within the next 5 s join that batch, and getAndSet(0) in the runnable starts the
        // next one.
        int past = pendingClicks.getAndIncrement();
        if (past == 0) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    likeViewModel.sendLike(pendingClicks.getAndSet(0), roomId, UserMgr.getInstance().getCurrentUid());
                }
            }, 5000);
        }
    }

    public void release() {
        // Clears the pending flush chain and any batched send, so clicks still waiting are not
        // sent. A null view also stops onSelfLike and showRandomLike.
        handler.removeCallbacksAndMessages(null);
        heartLikeView = null;
    }

    public void bindRoom(long roomId, long anchroId) {
        // Drops hearts still queued for the previous room before switching ids and fetching the
        // new room's favor info.
        pendingShows.set(0);
        this.roomId = roomId;
        this.anchorId = anchroId;
        likeViewModel.fetchFavorInfo(roomId, anchroId);
    }

    public void showRandomLike() {
        if (heartLikeView == null) return;
        //优先使用特殊赞的图片 否则使用普通赞的图片
        removeExpiredSpecial();

        if (specialResList != null && !specialResList.isEmpty()) {
            int i = random.nextInt(specialResList.size());
            SpecialFavorRes specialFavorRes = (SpecialFavorRes) specialResList.get(i);
            heartLikeView.showLikeImage(specialFavorRes.getSUrl(), true);
        } else {
            // With no normal resources either, an empty URL is passed, with the special flag
            // false.
            String url = "";
            if (favorResList != null && !favorResList.isEmpty()) {
                int i = random.nextInt(favorResList.size());
                FavorRes favorRes = (FavorRes) favorResList.get(i);
                url = favorRes.getSUrl();
            }
            heartLikeView.showLikeImage(url, false);
        }
    }

    private void startFlush() {
        if (!flushScheduled) {
            flushScheduled = true;
            handler.post(flushRunnable);
        }
    }

    private Runnable flushRunnable = new Runnable() {
        @Override
        public void run() {
            flushScheduled = false;
            if (pendingShows.get() > 0) {
                // 取出一个待显示的赞
                int left = pendingShows.decrementAndGet();
                showRandomLike();
                // 如果还有新的任务
                if (left > 0) {
                    // 200ms 间隔，逐个显示
                    flushScheduled = true;
                    // Keeps re-posting every 200 ms while hearts remain. Hearts added in the
                    // meantime extend the same chain, because startFlush sees flushScheduled as
                    // true.
                    handler.postDelayed(this, 200);
                }
            }
        }
    };

    public void updateSpecialRes(FavorResChg favorResChg) {
        // An empty or missing change keeps the current special list.
        if (favorResChg == null || favorResChg.getVSpecialRes() == null || favorResChg.getVSpecialRes().size() <= 0 || specialResList == null)
            return;
        specialResList.clear();
        for (int i = 0; i < favorResChg.getVSpecialRes().size(); i++) {
            String sUrl = ((SpecialFavorRes) favorResChg.getVSpecialRes().get(i)).getSUrl();
            // Each special image gets a download-only load into the disk cache before the whole
            // list is replaced by the new one.
            ImageLoadManager.getInstance().with(CommonApplication.getContext())
                    .asCircle()
                    .downloadOnly(true)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .url(sUrl);
        }
        specialResList.addAll(favorResChg.getVSpecialRes());
    }
}

/*
 * Drives the floating like icons on a heart view and batches the viewer's own likes for reporting.
 * Icons come from a pending counter fed by own taps and by throttled notices from others. A
 * handler loop drains that counter at one icon every 200 ms, picking a random unexpired special
 * resource when any exist and a normal one otherwise. Resource lists are filled from the view
 * model's favor info and from special resource change messages. Own likes are sent as one report
 * five seconds after the first like of a batch, carrying the owner id set by bindRoom.
 */
package com.dallevex.nimo.livingroom.widget.show.like;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.SwitchConfig.SwitchManager;
import com.dallevex.nimo.common.SwitchConfig.bean.RoomLikeMsgConfig;
import com.dallevex.nimo.livingroom.model.impl.ShowLikeModelImpl;
import com.dallevex.nimo.livingroom.widget.show.NiMoHeartLikeView;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.datastats.DataTrackerManager;
import com.calnorel.wup.nimobase.FavorLiveNotice;
import com.calnorel.wup.nimobase.FavorRes;
import com.calnorel.wup.nimobase.FavorResChg;
import com.calnorel.wup.nimobase.GetFavorInfoRsp;
import com.calnorel.wup.nimobase.SpecialFavorRes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

public class NiMoLikeProxy {
    private final static int LIKE_LOOP_INTERVAL_MS = 200;
    private final static int BATCH_DELAY_MS = 5000;
    private NiMoHeartLikeView heartLikeView;
    private ShowLikeModelImpl model;
    private ArrayList<FavorRes> normalResList;
    private ArrayList<SpecialFavorRes> specialResList;
    private AtomicInteger pendingReportCount;       //own likes waiting to be reported
    private AtomicInteger pendingLikeCount;         //like icons waiting to pop up
    private long ownerId;
    private long roomId;

    private Handler handler;
    /**
     * True while pendingLikeTask is posted or about to repost, so startLikeLoop never queues a
     * second copy that would double the display rate.
     */
    private boolean likeLoopScheduled;

    //Frequency limit
    private long likeIntervalMs = 1000;
    private int maxLikesPerInterval = RoomLikeMsgConfig.DEFAULT_LIKE_COUNT;
    /**
     * windowStart and windowCount form a fixed window that counts accepted notices since
     * windowStart; starting at 0 makes the first notice open a new window.
     */
    private long windowStart = 0;
    private long windowCount = 0;

    public NiMoLikeProxy(NiMoHeartLikeView heartLikeView) {
        this.heartLikeView = heartLikeView;

        // The view's context must be a FragmentActivity; the view model and the observer are
        // scoped to it.
        FragmentActivity activity = (FragmentActivity) this.heartLikeView.getContext();
        model = ViewModelProviders.of(activity).get(ShowLikeModelImpl.class);
        normalResList = new ArrayList<>();
        specialResList = new ArrayList<>();
        model.getFavorInfoData().observe(activity, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                onFavorInfo((GetFavorInfoRsp) o);
            }

            public void onFavorInfo(@Nullable GetFavorInfoRsp rsp) {
                if(rsp == null) {
                    return;
                }
                // A list is replaced only when the response carries it non-empty, so an empty or
                // missing list keeps the previous resources.
                if (normalResList != null && rsp.vResInfo != null && rsp.vResInfo.size() > 0) {
                    normalResList.clear();
                    normalResList.addAll(rsp.vResInfo);
                }

                if (specialResList != null && rsp.getVSpecialRes() != null && rsp.getVSpecialRes().size() > 0) {
                    specialResList.clear();
                    specialResList.addAll(rsp.getVSpecialRes());
                }
            }
        });
        // Bound to the looper of the thread running the constructor, so the like loop and the
        // batched report run there.
        handler = new Handler();
        pendingReportCount = new AtomicInteger();
        pendingLikeCount = new AtomicInteger();

        // Starts the loop at once; with nothing pending, the task just clears the flag and stops.
        startLikeLoop();

        loadConfig();
    }

    private void loadConfig() {
        RoomLikeMsgConfig config = SwitchManager.getInstance().getConfig(RoomLikeMsgConfig.class);
        if (config != null) {
            float interval = config.getInterval();
            int count = config.getCount();
            if (interval > 0) {
                // The config interval is in seconds, so 1.5 becomes 1500 ms; zero or negative
                // values keep the defaults of 1000 ms and the default count.
                likeIntervalMs = (long) (interval * 1000);
            }
            if (count > 0) {
                maxLikesPerInterval = count;
            }
        }
    }

    public void stop(){
        // Removes every posted callback, both the like loop and any batched report still waiting
        // to run.
        handler.removeCallbacksAndMessages(null);
        likeLoopScheduled = false;
    }

    public void onOwnLike() {
        if(heartLikeView != null) {
            // Expired special resources are pruned first, so the icon count depends only on
            // still-valid ones.
            removeExpiredSpecial();
            //own like is not throttled by the freq-limit
            if (specialResList != null && specialResList.size() > 0) {
                // With special resources a tap queues 5 icons; otherwise it queues 1.
                pendingLikeCount.addAndGet(5);
            } else {
                pendingLikeCount.addAndGet(1);
            }
            startLikeLoop();
            scheduleReport();
            trackLikeClick("byown");
        }
    }

    public void onLikeNotice(FavorLiveNotice notice) {
        // A notice over the limit is dropped whole, with its icon count and its tracking event.
        if (shouldThrottle()) {
            //Discard the like notice
            return;
        }
        handleNotice(notice);
    }

    private boolean shouldThrottle() {
        long currentTime = System.currentTimeMillis();
        // Example with 1000 ms and a limit of 3: notices at 0, 100 and 200 ms pass, one at 300 ms
        // is dropped, and one at 1000 ms opens a new window and passes.
        if (currentTime - windowStart < likeIntervalMs) {
            if (windowCount >= maxLikesPerInterval) {
                return true;
            }
        } else {
            windowStart = currentTime;
            windowCount = 0;
        }
        windowCount++;
        return false;
    }

    private void handleNotice(FavorLiveNotice notice) {
        if (notice == null) {
            return;
        }
        // One notice may carry many likes; all of them are queued as icons.
        int count = notice.getIFavorNum();
        pendingLikeCount.addAndGet(count);
        trackLikeClick("others");
        startLikeLoop();
    }

    private Random random = new Random();

    private Runnable pendingLikeTask = new Runnable() {
        @Override
        public void run() {
            // Cleared first so that, once the loop ends, startLikeLoop can post it again.
            likeLoopScheduled = false;
            if (pendingLikeCount.get() > 0) {
                // Shows one icon per run and reposts while more remain; with 3 pending, icons
                // appear at 0, 200 and 400 ms and then the loop stops.
                int pendingCount = pendingLikeCount.decrementAndGet();
                showRandomLike();
                if (pendingCount > 0) {
                    likeLoopScheduled = true;
                    handler.postDelayed(this, LIKE_LOOP_INTERVAL_MS);
                }
            }
        }
    };

    private void startLikeLoop() {
        if (!likeLoopScheduled) {
            likeLoopScheduled = true;
            handler.post(pendingLikeTask);
        }
    }

    public void showRandomLike() {
        String likeUrl = "";
        removeExpiredSpecial();
        // Special resources are shown with the flag true; with no normal resources either, an
        // empty URL is passed with false.
        if (specialResList != null && specialResList.size() > 0) {
            SpecialFavorRes resInfo = specialResList.get(random.nextInt(specialResList.size()));
            heartLikeView.addLike(resInfo.getSUrl(), true);
        } else {
            if (normalResList != null && normalResList.size() > 0) {
                FavorRes resInfo = normalResList.get(random.nextInt(normalResList.size()));
                likeUrl = resInfo.getSUrl();
            }
            heartLikeView.addLike(likeUrl, false);
        }
    }

    private void trackLikeClick(String show) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("type", UserMgr.getInstance().isLoggedIn() ? "logined" : "no_login");
        map.put("show", show);
        DataTrackerManager.getInstance().onEvent("starshow_awesome_click", map);
    }

    public void bindRoom(long ownerId,long roomId) {
        // Switching rooms drops icons still waiting from the previous room.
        pendingLikeCount.set(0);
        this.ownerId = ownerId;
        this.roomId = roomId;
        model.likeShow(ownerId, roomId);
    }

    public void scheduleReport() {
        // Only the first like of a batch posts the report, and later ones only raise the count.
        // Four taps within 5 s give one report of 4, and getAndSet resets the counter so the next
        // tap starts a new batch.
        if (pendingReportCount.getAndIncrement() == 0) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Uses ownerId as it stands when the report runs, not when the like was made.
                    model.likeShowWithType(pendingReportCount.getAndSet(0),ownerId);
                }
            }, BATCH_DELAY_MS);
        }
    }

    public void removeExpiredSpecial() {
        if (specialResList != null && specialResList.size() > 0) {
            Iterator<SpecialFavorRes> iterator = specialResList.iterator();
            long time = System.currentTimeMillis();
            while (iterator.hasNext()) {
                SpecialFavorRes item = iterator.next();
                // Drops entries whose lValidDate is earlier than the current time in milliseconds;
                // iterator.remove avoids a ConcurrentModificationException.
                if (item.lValidDate < time) {
                    iterator.remove();
                }
            }
        }
    }

    public void updateSpecialRes(FavorResChg msg) {
        // An empty or missing change list leaves the current special resources in place.
        if (msg != null && msg.getVSpecialRes() != null && msg.getVSpecialRes().size() > 0 && specialResList != null) {
            specialResList.clear();
            for (int i = 0; i < msg.getVSpecialRes().size(); i++) {
                SpecialFavorRes res = msg.getVSpecialRes().get(i);
                String url = res.getSUrl();
                // Requests a download-only load with data disk caching for each URL before the
                // list is swapped, so the images are fetched ahead of display.
                ImageLoadManager.getInstance().with(NiMoApplication.getContext())
                        .asCircle()
                        .downloadOnly(true)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .url(url);
            }
            specialResList.addAll(msg.getVSpecialRes());
        }
    }
}

/*
 * Measures how long the current user watches live rooms and which game categories they visit, and
 * reports milestones of both to the data tracker, only while
 * ScoreUtils.isInstalledWithinThreeDays() returns true. Watched seconds and visited category ids
 * are kept per user id in shared preferences, and loadPersistedState reloads them whenever the
 * signed-in user differs from the one loaded. startViewTimer runs a 10-second interval that adds
 * to the seconds and checks milestones until 72 hours are counted; stopViewTimer cancels it.
 * recordGamePlayed appends new category ids and reports counts of one, two and three categories.
 * It also keeps a separate view data list that callers replace and read.
 */
package com.dallevex.nimo.livingroom.manager;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.homepage.util.ScoreUtils;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class LivingViewDataManager {

    private static volatile LivingViewDataManager sInstance;

    /**
     * The user whose state is loaded; its id is appended to the preference keys, so each user
     * keeps separate totals.
     */
    private long currentUid = 0;

    /**
     * Watched seconds so far, grown by 10 per tick and saved at each whole minute.
     */
    private long viewSeconds = 0;

    /**
     * Null when no timer runs. startViewTimer only starts a timer then, and cancelTimer sets the
     * field back to null.
     */
    private Disposable timerDisposable;

    /**
     * Null until the first load; holds each category id once, in the order first seen.
     */
    private ArrayList gameIdList;
    private List viewDataList = new ArrayList<>();

    private LivingViewDataManager() {
    }

    public static LivingViewDataManager getInstance() {
        if (sInstance == null) {
            synchronized (LivingViewDataManager.class) {
                if (sInstance == null) {
                    sInstance = new LivingViewDataManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 上报观看时长里程碑（每5分钟）
     */
    private void reportViewMilestones() {
        // Acts on whole minutes only, which the 10-second steps reach every sixth tick. Minute 1
        // reports view_1_mins; from minute 10 on, every fifth minute checks the multiples.
        // Example: minute 60 reports view_10_mins, view_20_mins and view_30_mins; minute 45
        // reports view_15_mins; minute 5 reports nothing.
        if (viewSeconds % 60 == 0) { //60s == 1分钟
            long minutes = viewSeconds / 60;
            if (minutes == 1) {
                reportEvent("view_1_mins");
            } else if (minutes >= 10 && minutes % 5 == 0) {
                if (minutes % 10 == 0) {
                    reportEvent("view_10_mins");
                    if (minutes % 20 == 0) {
                        reportEvent("view_20_mins");
                    }
                    if (minutes % 30 == 0) {
                        reportEvent("view_30_mins");
                    }
                    if (minutes % 40 == 0) {
                        reportEvent("view_40_mins");
                    }
                } else {
                    if (minutes % 15 == 0) {
                        reportEvent("view_15_mins");
                    }
                    if (minutes % 25 == 0) {
                        reportEvent("view_25_mins");
                    }
                    if (minutes % 35 == 0) {
                        reportEvent("view_35_mins");
                    }
                }
            }
            // Saved at every whole minute, milestone or not, so a restart loses less than a minute
            // of counted time.
            SharedPreferenceManager.putLong("living_view_preference", "preference_view_second" + currentUid, viewSeconds);
        }
    }

    private synchronized void loadPersistedState() {
        // Reloads on first use, or when the signed-in uid differs from the loaded one.
        if (gameIdList == null
                || UserMgr.getInstance().getCurrentUid() != currentUid) {
            currentUid = UserMgr.getInstance().getCurrentUid();

            // Stops the timer that counts for the previous user; with timerDisposable null again,
            // the next startViewTimer starts a fresh timer.
            cancelTimer();

            String gamesJson = SharedPreferenceManager.getString("living_view_preference",
                    "preference_view_room_types" + currentUid,
                    "");
            if (TextUtils.isEmpty(gamesJson)) {
                gameIdList = new ArrayList();
            } else {
                // The TypeToken keeps the elements as Long, so contains in recordGamePlayed
                // matches the boxed id.
                gameIdList = new Gson().fromJson(gamesJson, new TypeToken<ArrayList<Long>>() {
                }.getType());
            }

            viewSeconds = SharedPreferenceManager.getLong("living_view_preference", "preference_view_second" + currentUid, 0);
        }
    }

    private void reportEvent(String eventId) {
        HashMap map = new HashMap();
        map.put("uid", String.valueOf(currentUid));
        DataTrackerManager.getInstance().trackAll(eventId, map);
    }

    private void reportEventWithCaId(String eventId, String caId) {
        HashMap map = new HashMap();
        map.put("uid", String.valueOf(currentUid));
        map.put("ca_id", caId);
        DataTrackerManager.getInstance().trackAll(eventId, map);
    }

    private void cancelTimer() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
    }

    /**
     * 启动观看时长统计（最多统计 72 小时）
     */
    public void startViewTimer() {
        if (!ScoreUtils.isInstalledWithinThreeDays()) {
            return;
        }
        loadPersistedState();

        if (timerDisposable == null) {
            // Seconds left before the 72-hour cap of 259200 seconds. Example: 259000 stored
            // seconds leave 200, so take allows 20 ticks.
            long viewDiffSeconds = 72 * 60 * 60L - viewSeconds;
            final long step = 10;
            timerDisposable = Observable.interval(step, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .take(viewDiffSeconds / step)
                    .subscribeWith(new DisposableObserver<Long>() {
                        @Override
                        public void onNext(Long aLong) {
                            // Locks the same monitor as loadPersistedState; the isDisposed check
                            // drops a tick that arrives after cancelTimer.
                            synchronized (LivingViewDataManager.this) {
                                if (!isDisposed()) {
                                    viewSeconds += step;
                                    reportViewMilestones();
                                }
                            }
                        }

                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }
                    });
        }
    }

    public List getViewDataList() {
        return viewDataList;
    }

    /**
     * 暂停观看时长统计
     */
    public void stopViewTimer() {
        cancelTimer();
    }

    /**
     * 记录用户观看过的直播间品类并上报
     *
     * @param gameId 品类 ID
     */
    public void recordGamePlayed(long gameId) {
        if (ScoreUtils.isInstalledWithinThreeDays()) {
            loadPersistedState();

            // A repeated id changes nothing and reports nothing.
            if (!gameIdList.contains(gameId)) {
                gameIdList.add(gameId);
                int size = gameIdList.size();
                // The first id is reported on its own. After that, every even count reports the
                // last two ids and every multiple of three reports the last three, joined by '-'.
                // Example: a sixth id triggers both reports, with strings such as 4-9 and 2-4-9.
                if (size == 1) {
                    reportEventWithCaId("view_1game_cnt", String.valueOf(gameId));
                } else {
                    if (size % 2 == 0) {
                        String idLists = gameIdList.get(size - 2) + "-" + gameIdList.get(size - 1);
                        reportEventWithCaId("view_2game_cnt", idLists);
                    }
                    if (size % 3 == 0) {
                        String idLists = gameIdList.get(size - 3)
                                + "-" + gameIdList.get(size - 2)
                                + "-" + gameIdList.get(size - 1);
                        reportEventWithCaId("view_3game_cnt", idLists);
                    }
                }
                // The list is saved only when a new id was added.
                SharedPreferenceManager.putString("living_view_preference", "preference_view_room_types" + currentUid,
                        new Gson().toJson(gameIdList,
                                new TypeToken<ArrayList<Long>>() {
                        }.getType()));
            }
        }
    }

    public void setViewDataList(List viewDataList) {
        // Copies the entries into the manager's own list; null just empties it.
        this.viewDataList.clear();
        if (viewDataList != null) {
            this.viewDataList.addAll(viewDataList);
        }
    }
}

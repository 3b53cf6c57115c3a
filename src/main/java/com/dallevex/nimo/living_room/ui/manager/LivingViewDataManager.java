/*
 * Per-user singleton that tracks two viewing statistics and stores them in the
 * living_view_preference store, under keys suffixed with the user id. recordRoomView keeps the
 * distinct room type ids seen and sends events naming the latest one, two or three types.
 * startTimer adds 10 seconds to the viewing total on each tick and sends milestone events at whole
 * minutes. Both first call loadViewPrefs, which reloads state whenever the logged-in user changes,
 * and both do nothing unless ScoreUtils.shouldRecord() is true.
 */
package com.dallevex.nimo.living_room.ui.manager;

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
import java.util.concurrent.TimeUnit;

public class LivingViewDataManager {
    /**
     * startTimer only starts a timer while this is null.
     */
    private Disposable timerDisposable;
    /**
     * The user whose data is loaded; a different current user id triggers a reload.
     */
    private long userId = 0L;
    /**
     * Accumulated viewing seconds for userId, saved only at whole minutes.
     */
    private long viewSeconds = 0L;
    /**
     * Distinct room type ids in first-seen order; null until the first load.
     */
    private ArrayList<Long> roomTypes;

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile LivingViewDataManager instance;
    private LivingViewDataManager() {
    }

    public static LivingViewDataManager getInstance() {
        if (instance == null) {
            synchronized (LivingViewDataManager.class) {
                if (instance == null) {
                    instance = new LivingViewDataManager();
                }
            }
        }

        return instance;
    }

    private synchronized void loadViewPrefs() {
        if (roomTypes == null || UserMgr.getInstance().getUserId() != userId) {
            userId = UserMgr.getInstance().getUserId();

            // Stopping the old user's timer keeps its ticks off the new user's totals. When this
            // is called from startTimer, a new timer then starts.
            disposeTimer();
            String typeString = SharedPreferenceManager.getString("living_view_preference", "preference_view_room_types" + userId, "");
            if (TextUtils.isEmpty(typeString)) {
                roomTypes = new ArrayList<>();
            } else {
                // Stored as a JSON array of longs; a missing or empty value starts a new empty
                // list.
                roomTypes = new Gson().fromJson(typeString, new TypeToken<ArrayList<Long>>(){}.getType());
            }
            viewSeconds = SharedPreferenceManager.getLong("living_view_preference", "preference_view_second" + userId, 0L);
        }
    }

    public void recordRoomView(long typeId) {
        if (ScoreUtils.shouldRecord()) {
            loadViewPrefs();
            // Only a type id not seen before is counted.
            if (!roomTypes.contains(typeId)) {
                roomTypes.add(typeId);
                int size = roomTypes.size();
                // Example: types 5, 8 and 9 seen in that order send view_1game_cnt with 5, then
                // view_2game_cnt with 5-8, then view_3game_cnt with 5-8-9. A sixth type sends both
                // the pair and the triple events.
                if (size == 1) {
                    trackEventWithCategory("view_1game_cnt", String.valueOf(typeId));
                } else {
                    if (size % 2 == 0) {
                        trackEventWithCategory("view_2game_cnt", String.valueOf(roomTypes.get(size-2)) + "-" + String.valueOf(roomTypes.get(size-1)));
                    }
                    if (size % 3 == 0) {
                        trackEventWithCategory("view_3game_cnt", String.valueOf(roomTypes.get(size-3)) + "-" + String.valueOf(roomTypes.get(size-2)) + "-" + String.valueOf(roomTypes.get(size-1)));
                    }
                }

                // The list is saved only when it grows.
                SharedPreferenceManager.putString("living_view_preference", "preference_view_room_types" + userId, new Gson().toJson(roomTypes, new TypeToken<ArrayList<Long>>(){}.getType()));
            }
        }
    }

    private void trackEventWithCategory(String event, String category) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", String.valueOf(userId));
        map.put("ca_id", category);
        DataTrackerManager.getInstance().onEvent(event, map);
    }

    private void trackEvent(String event) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", String.valueOf(userId));
        DataTrackerManager.getInstance().onEvent(event, map);
    }

    private void trackViewDuration() {
        // Each tick adds 10 seconds, so this passes on every sixth tick. The total is saved only
        // then, so up to 50 seconds counted since the last whole minute are not persisted.
        if (viewSeconds%60 == 0L) {
            long mins = viewSeconds / 60;
            // Example: 60 minutes sends view_10_mins, view_20_mins and view_30_mins; 75 minutes
            // sends view_15_mins and view_25_mins; minutes 2 to 9 send nothing.
            if (mins == 1) {
                trackEvent("view_1_mins");
            } else if (mins >= 10 && mins%5 == 0) {
                if (mins%10 == 0) {
                    trackEvent("view_10_mins");
                    if (mins%20 == 0) {
                        trackEvent("view_20_mins");
                    }
                    if (mins%30 == 0) {
                        trackEvent("view_30_mins");
                    }
                    if (mins%40 == 0) {
                        trackEvent("view_40_mins");
                    }
                } else {
                    if (mins%15 == 0) {
                        trackEvent("view_15_mins");
                    }
                    if (mins%25 == 0) {
                        trackEvent("view_25_mins");
                    }
                    if (mins%35 == 0) {
                        trackEvent("view_35_mins");
                    }
                }
            }

            SharedPreferenceManager.putLong("living_view_preference", "preference_view_second" + userId, viewSeconds);
        }
    }

    public void startTimer() {
        if (ScoreUtils.shouldRecord()) {
            loadViewPrefs();
            if (timerDisposable == null) {
                // counts viewing time in 10-second steps, up to 72 hours in total
                long total = 72L * 3600L;
                // Example: with 259000 seconds already counted, remainTimer is 200, and take
                // allows 20 more ticks.
                long remainTimer = total - viewSeconds;

                // interval emits its first value after 10 seconds, on a background thread rather
                // than the caller's.
                timerDisposable = Observable.interval(10, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .take(remainTimer/10)
                        .subscribeWith(new DisposableObserver<Long>() {
                            @Override
                            public void onNext(Long aLong) {
                                // This locks the same monitor as loadViewPrefs, so a tick cannot
                                // interleave with a user reload. The isDisposed check drops a tick
                                // that was already in flight when the timer was disposed.
                                synchronized (LivingViewDataManager.this) {
                                    if (!isDisposed()) {
                                        tick(aLong);
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            }
        }
    }

    private void tick(Long aLong) {
        // The tick index is ignored; each emission counts as 10 seconds.
        viewSeconds = viewSeconds + 10;
        trackViewDuration();
    }

    public void stopTimer() {
        disposeTimer();
    }

    private void disposeTimer() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
            // Nulling the field lets startTimer create a new timer later.
            timerDisposable = null;
        }
    }
}

/*
 * Keeps per-user on/off switches for public-screen message types in up to three registered
 * properties, whose keys are "game_app_local_", "game_app_float_" or "show_app_local_" plus the
 * current user id. It mirrors the switches in an in-memory id-to-flag cache. Callers register
 * properties with addProperties and then call initLocalDataIfNeeded, which loads stored switches
 * and seeds defaults for empty properties on a background thread. isMessageEnabled reads only the
 * cache. setSwitch changes the stored flag off the main thread, then refreshes the cache and
 * notifies callbacks registered for that live type on the main thread.
 */
package com.dallevex.nimogameassist.ui.liveroom.publicscreen.manager;

import android.text.TextUtils;
import android.util.SparseBooleanArray;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LivePublicMessageManager implements ILivePublicMessage {

    /**
     * Lazily created single instance, handed out by getInstance and also returned by addProperties
     * for chaining.
     */
    private static LivePublicMessageManager getInstance;
    /**
     * Maps each message type id to its enabled flag, built from every registered property's switch
     * list; an id that appears in two lists keeps whichever value was added last.
     */
    private SparseBooleanArray switchCache = new SparseBooleanArray();
    /**
     * Registered properties by local key; a key must equal one of the three prefixes plus the
     * current user id for default seeding and setSwitch to reach it.
     */
    private Map<String, LivePublicMessageProperty> propertyMap = new HashMap<>();
    /**
     * Listeners filtered by live type in notifyCallBack; the same listener may be added more than
     * once.
     */
    private List<LiveMessageCallBack> callBackList = new ArrayList<>();

    /**
     * Creation happens under the class lock, so concurrent first calls still get one instance.
     */
    public static LivePublicMessageManager getInstance() {
        synchronized (LivePublicMessageManager.class) {
            if (getInstance == null) {
                synchronized (LivePublicMessageManager.class) {
                    getInstance = new LivePublicMessageManager();
                }
            }
        }
        return getInstance;
    }

    private LivePublicMessageManager() {

    }

    /**
     * Rebuilds switchCache from scratch. Properties that already hold data are copied in
     * synchronously. Those with no data go to initPropertyByKey, whose defaults reach the cache
     * later on the main thread. Until then their ids are absent, and isMessageEnabled reports them
     * as enabled.
     */
    private void initLocalData() {
        switchCache.clear();
        for (Map.Entry<String, LivePublicMessageProperty> property : propertyMap.entrySet()) {
            if (property == null) {
                continue;
            }
            if (property.getValue().getData2() == null) {
                System.out.println("devtag initLocalData is null Key = " + property.getKey() + ", Value = " + property.getValue());
                initPropertyByKey(property.getKey(), property.getValue());
                continue;
            }
            System.out.println("devtag initLocalData Key = " + property.getKey() + ", Value = " + property.getValue());
            addPropertyDataToCache(property.getValue());
        }
    }

    /**
     * Does nothing until addProperties has registered at least one property, so registration has
     * to come first.
     */
    public void initLocalDataIfNeeded() {
        if (propertyMap == null || propertyMap.size() <= 0) {
            return;
        }
        initLocalData();
    }

    /**
     * Picks the default-seeding routine by comparing the key with each prefix plus the current
     * user id; a key for another user or with any other prefix is left untouched and stays out of
     * the cache.
     */
    private void initPropertyByKey(String localKey, LivePublicMessageProperty property) {
        if (TextUtils.isEmpty(localKey) || property == null) {
            return;
        }
        if (localKey.equals("game_app_local_" + UserMgr.getInstance().getUdbUserId())) {
            initGameLocalProperty(localKey, property);
            return;
        }
        if (localKey.equals("game_app_float_" + UserMgr.getInstance().getUdbUserId())) {
            initGameFloatProperty(localKey, property);
            return;
        }
        if (localKey.equals("show_app_local_" + UserMgr.getInstance().getUdbUserId())) {
            initShowLocalProperty(localKey, property);
            return;
        }
    }

    /**
     * Seeds live type 1 with three message ids, all enabled, persisting them on the io thread and
     * then loading them into the cache on the main thread.
     */
    private void initGameLocalProperty(String localKey, LivePublicMessageProperty property) {
        subscribeData(property, new Consumer<LivePublicMessageProperty>() {
            @Override
            public void accept(LivePublicMessageProperty property) throws Exception {
                if (property == null) {
                    return;
                }
                List<LivePublicMessageSwitchData> switchDataList = new ArrayList<>();
                switchDataList.add(new LivePublicMessageSwitchData(10000, true));
                switchDataList.add(new LivePublicMessageSwitchData(10001, true));
                switchDataList.add(new LivePublicMessageSwitchData(10002, true));
                property.saveData(new LivePublicMessageSwitch(1, switchDataList));
            }
        }, new Consumer<LivePublicMessageProperty>() {
            @Override
            public void accept(LivePublicMessageProperty livePublicMessageProperty) throws Exception {
                if (livePublicMessageProperty != null) {
                    addPropertyDataToCache(livePublicMessageProperty);
                }
            }
        });
    }

    /**
     * Same pattern as initGameLocalProperty, for live type 2 and its three ids.
     */
    private void initGameFloatProperty(String localKey, LivePublicMessageProperty property) {
        subscribeData(property, new Consumer<LivePublicMessageProperty>() {
            @Override
            public void accept(LivePublicMessageProperty property) throws Exception {
                if (property == null) {
                    return;
                }
                List<LivePublicMessageSwitchData> switchDataList = new ArrayList<>();
                switchDataList.add(new LivePublicMessageSwitchData(20000, true));
                switchDataList.add(new LivePublicMessageSwitchData(20001, true));
                switchDataList.add(new LivePublicMessageSwitchData(20002, true));
                property.saveData(new LivePublicMessageSwitch(2, switchDataList));
            }
        }, new Consumer<LivePublicMessageProperty>() {
            @Override
            public void accept(LivePublicMessageProperty livePublicMessageProperty) throws Exception {
                if (livePublicMessageProperty != null) {
                    addPropertyDataToCache(livePublicMessageProperty);
                }
            }
        });
    }

    /**
     * Same pattern for live type 3 with four ids; list order has no effect on the cache, which is
     * keyed by id.
     */
    private void initShowLocalProperty(String localKey, LivePublicMessageProperty property) {
        subscribeData(property, new Consumer<LivePublicMessageProperty>() {
            @Override
            public void accept(LivePublicMessageProperty property) throws Exception {
                if (property == null) {
                    return;
                }
                List<LivePublicMessageSwitchData> switchDataList = new ArrayList<>();
                switchDataList.add(new LivePublicMessageSwitchData(50002, true));
                switchDataList.add(new LivePublicMessageSwitchData(50000, true));
                switchDataList.add(new LivePublicMessageSwitchData(50001, true));
                switchDataList.add(new LivePublicMessageSwitchData(50005, true));
                property.saveData(new LivePublicMessageSwitch(3, switchDataList));
            }
        }, new Consumer<LivePublicMessageProperty>() {
            @Override
            public void accept(LivePublicMessageProperty livePublicMessageProperty) throws Exception {
                if (livePublicMessageProperty != null) {
                    addPropertyDataToCache(livePublicMessageProperty);
                }
            }
        });
    }

    // Runs doCache on a background thread, then doOnNext on the main thread
    private void subscribeData(LivePublicMessageProperty livePublicMessageProperty,
                               final Consumer<LivePublicMessageProperty> doCache,
                               final Consumer<LivePublicMessageProperty> doOnNext) {
        // subscribeOn(io) moves both just and the flatMap, and so doCache, onto the io scheduler.
        // Any exception from doCache or from the log lines lands in the throwable consumer, which
        // only logs it, and doOnNext then never runs. The inner create emits the property once
        // without completing.
        Observable.just(livePublicMessageProperty)
                .flatMap(new Function<LivePublicMessageProperty, ObservableSource<LivePublicMessageProperty>>() {
                    @Override
                    public ObservableSource<LivePublicMessageProperty> apply(final LivePublicMessageProperty property) throws Exception {
                        if (doCache != null) {
                            doCache.accept(property);
                            LogUtils.b("devtag subscribeData apply : " + property.getData2().getMessageSwitchDataList().size());
                        }
                        return Observable.create(new ObservableOnSubscribe<LivePublicMessageProperty>() {
                            @Override
                            public void subscribe(ObservableEmitter<LivePublicMessageProperty> emitter) throws Exception {
                                emitter.onNext(property);
                            }
                        });
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LivePublicMessageProperty>() {
                    @Override
                    public void accept(LivePublicMessageProperty livePublicMessageProperty) throws Exception {
                        if (doOnNext != null) {
                            doOnNext.accept(livePublicMessageProperty);
                            LogUtils.b("devtag subscribeData livePublicMessageProperty : " + livePublicMessageProperty.getData2().getMessageSwitchDataList().size());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.b("devtag subscribeData throwable : " + throwable);
                    }
                });
    }

    /**
     * Copies each non-null entry's id and flag into switchCache, overwriting an existing id; ids
     * missing from the list keep whatever value they had. Example: entries (10000, false) and
     * (10001, true) make isMessageEnabled(10000) false and isMessageEnabled(10001) true.
     */
    private void addPropertyDataToCache(LivePublicMessageProperty livePublicMessageProperty) {
        if (livePublicMessageProperty == null || livePublicMessageProperty.getData2() == null || switchCache == null) {
            return;
        }
        List<LivePublicMessageSwitchData> switchDataList = livePublicMessageProperty.getData2().getMessageSwitchDataList();
        if (switchDataList == null) {
            return;
        }
        for (int i = 0; i < switchDataList.size(); i++) {
            LivePublicMessageSwitchData livePublicMessageSwitchData = switchDataList.get(i);
            if (livePublicMessageSwitchData == null) {
                continue;
            }
            LogUtils.b("devtag addPropertyDataToCache : id : " + livePublicMessageSwitchData.getId() + "      isOpen : " + livePublicMessageSwitchData.getIsOpen());
            switchCache.put(livePublicMessageSwitchData.getId(), livePublicMessageSwitchData.getIsOpen());
        }
    }

    @Override
    public boolean isMessageEnabled(int typeValue) {
        // Types never loaded into the cache count as enabled; only an explicit false entry
        // disables a message. Example: with 10000 cached as false, 10000 gives false, while an id
        // never cached gives true.
        if (switchCache == null || switchCache.indexOfKey(typeValue) < 0) {
            LogUtils.b("devtag getSwitch messageType2 : " + typeValue + "      isOpen : " + switchCache.get(typeValue));
            return true;
        }
        LogUtils.b("devtag getSwitch messageType1 : " + typeValue + "      isOpen : " + switchCache.get(typeValue));
        return switchCache.get(typeValue);
    }

    /**
     * Returns the live cache, not a copy, so a caller's edits change what isMessageEnabled
     * reports.
     */
    public SparseBooleanArray getSwitchCache() {
        if (switchCache != null) {
            return switchCache;
        }
        return new SparseBooleanArray();
    }

    /**
     * Ignores ids the cache has never seen, checked against the whole cache rather than the given
     * live type's list. Live types 1, 2 and 3 select the matching key for the current user, and
     * any other value does nothing. The change is applied asynchronously, so the cache and
     * callbacks update only after this returns.
     */
    @Override
    public synchronized void setSwitch(int liveType, int typeValue, boolean isOpen) {
        if (propertyMap == null || switchCache == null || switchCache.indexOfKey(typeValue) < 0) {
            return;
        }
        String localKey;
        switch (liveType) {
            case 1:
                localKey = "game_app_local_" + UserMgr.getInstance().getUdbUserId();
                updateSwitch(propertyMap.get(localKey), typeValue, isOpen);
                break;
            case 2:
                localKey = "game_app_float_" + UserMgr.getInstance().getUdbUserId();
                updateSwitch(propertyMap.get(localKey), typeValue, isOpen);
                break;
            case 3:
                localKey = "show_app_local_" + UserMgr.getInstance().getUdbUserId();
                updateSwitch(propertyMap.get(localKey), typeValue, isOpen);
                break;
            default:
                break;
        }
    }

    /**
     * A null property, or one with no data, is skipped without notifying anyone.
     */
    private void updateSwitch(LivePublicMessageProperty property, final int typeValue, final boolean isOpen) {
        if (property != null && property.getData2() != null) {
            subscribeData(property, new Consumer<LivePublicMessageProperty>() {
                @Override
                public void accept(LivePublicMessageProperty livePublicMessageProperty) throws Exception {
                    if (livePublicMessageProperty == null || livePublicMessageProperty.getData2() == null
                            || livePublicMessageProperty.getData2().getMessageSwitchDataList() == null) {
                        return;
                    }

                    List<LivePublicMessageSwitchData> switchDataList = livePublicMessageProperty.getData2().getMessageSwitchDataList();
                    if (switchDataList == null) {
                        return;
                    }
                    // Only the first entry with the matching id is changed; if none matches, the
                    // data is still written back and callbacks still fire with the requested
                    // value.
                    for (int i = 0; i < switchDataList.size(); i++) {
                        LivePublicMessageSwitchData livePublicMessageSwitchData = switchDataList.get(i);
                        if (livePublicMessageSwitchData != null) {
                            if (livePublicMessageSwitchData.getId() == typeValue) {
                                livePublicMessageSwitchData.setOpen(isOpen);
                                break;
                            }
                        }
                    }
                    // Writes the edited data back through setData so the property's preference
                    // holds the new flag.
                    if (livePublicMessageProperty.getData2() != null) {
                        livePublicMessageProperty.setData(livePublicMessageProperty.getData2());
                    }
                }
            }, new Consumer<LivePublicMessageProperty>() {
                @Override
                public void accept(LivePublicMessageProperty livePublicMessageProperty) throws Exception {
                    if (livePublicMessageProperty == null) {
                        return;
                    }
                    // Runs on the main thread. It refreshes the cache first so a callback that
                    // queries isMessageEnabled sees the new value, then notifies using the data's
                    // id, which for LivePublicMessageSwitch is its live type.
                    addPropertyDataToCache(livePublicMessageProperty);
                    // A throwing callback is caught here rather than reaching subscribeData's
                    // error consumer, but the callbacks after it in the list are skipped for this
                    // change.
                    try {
                        if (livePublicMessageProperty.getData2() != null) {
                            notifyCallBack(livePublicMessageProperty.getData2().getId(), typeValue, isOpen);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Calls onSwitchChanged on each registered callback whose live type equals the changed one and
     * skips the rest.
     */
    private void notifyCallBack(int liveType, int typeValue, boolean isOpen) {
        if (callBackList != null && callBackList.size() > 0) {
            for (int i = 0; i < callBackList.size(); i++) {
                if (callBackList.get(i) != null && callBackList.get(i).getiCallBack() != null) {
                    if (liveType == callBackList.get(i).getLiveType()) {
                        callBackList.get(i).getiCallBack().onSwitchChanged(liveType, typeValue, isOpen);
                    }
                }
            }
        }
    }

    /**
     * A later call with the same key replaces the earlier property. Returns the singleton so
     * registrations can be chained.
     */
    public LivePublicMessageManager addProperties(String localKey, LivePublicMessageProperty property) {
        if (TextUtils.isEmpty(localKey) || property == null) {
            return getInstance();
        }
        LogUtils.b("devtag addProperties localKey : " + localKey);
        propertyMap.put(localKey, property);
        return getInstance();
    }

    /**
     * Rejects wrappers without an inner ICallBack, since notifyCallBack would have nothing to
     * call.
     */
    public void addCallBack(LiveMessageCallBack liveMessageCallBack) {
        if (liveMessageCallBack == null || liveMessageCallBack.getiCallBack() == null || callBackList == null) {
            return;
        }
        LogUtils.b("devtag initConfigCallBack addICallBack");
        callBackList.add(liveMessageCallBack);
    }

    /**
     * Removes one occurrence found by equals, so a callback added twice needs two removals.
     */
    public void removeCallBack(LiveMessageCallBack liveMessageCallBack) {
        if (liveMessageCallBack == null) {
            return;
        }
        try {
            callBackList.remove(liveMessageCallBack);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Invoked on the main thread after the cache already holds the new flag for typeValue.
     */
    public interface ICallBack {

        void onSwitchChanged(int liveType, int typeValue, boolean isOpen);
    }
}

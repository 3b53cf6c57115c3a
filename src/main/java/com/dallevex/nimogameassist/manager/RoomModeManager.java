/*
 * Holds the current room show mode and room type mode and broadcasts changes to them. Each mode is
 * kept twice: in a plain field read by the getters, and in a BehaviorSubject that replays its
 * latest value, starting from PORTRAIT and VIDEO_ROOM, to each new subscriber. The setters update
 * the field and emit only when the new value differs, so subscribers never receive repeats.
 */
package com.dallevex.nimogameassist.manager;

import com.dallevex.nimogameassist.manager.paramconst.RoomModeConst;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.BehaviorSubject;

public class RoomModeManager {

    private static RoomModeManager instance;

    private RoomModeConst.RoomShowMode showMode = RoomModeConst.RoomShowMode.PORTRAIT;

    private BehaviorSubject<RoomModeConst.RoomShowMode> showModeSubject = BehaviorSubject.createDefault(RoomModeConst.RoomShowMode.PORTRAIT);

    private BehaviorSubject<RoomModeConst.RoomTypeMode> typeModeSubject = BehaviorSubject.createDefault(RoomModeConst.RoomTypeMode.VIDEO_ROOM);

    private RoomModeConst.RoomTypeMode typeMode = RoomModeConst.RoomTypeMode.VIDEO_ROOM;

    private RoomModeManager() {
    }

    public static RoomModeManager getInstance() {
        if (instance == null) {
            synchronized (RoomModeManager.class) {
                if (instance == null) {
                    instance = new RoomModeManager();
                }
            }
        }
        return instance;
    }

    /**
     * Delivery moves to the main thread, so observers get values there even when a setter runs on
     * another thread.
     */
    public Observable<RoomModeConst.RoomShowMode> observeShowMode() {
        return showModeSubject.observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<RoomModeConst.RoomTypeMode> observeTypeMode() {
        return typeModeSubject.observeOn(AndroidSchedulers.mainThread());
    }

    public void setShowMode(RoomModeConst.RoomShowMode mode) {
        if (mode != showMode) {
            this.showMode = mode;
            showModeSubject.onNext(showMode);
        }
    }

    public RoomModeConst.RoomTypeMode getTypeMode() {
        return typeMode;
    }

    public void setTypeMode(RoomModeConst.RoomTypeMode typeMode) {
        if (typeMode != this.typeMode) {
            this.typeMode = typeMode;
            typeModeSubject.onNext(typeMode);
        }
    }

    public RoomModeConst.RoomShowMode getShowMode() {
        return showMode;
    }

    public boolean isPortrait() {
        return showMode == RoomModeConst.RoomShowMode.PORTRAIT;
    }
}

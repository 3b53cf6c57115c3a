/*
 * Observable base type that carries NSSettings, starting from NSSettings.DEFAULT; setSettings
 * returns this so it can be chained on an adapted return value.
 */
package com.dallevex.mtp.hyns.rx;

import com.dallevex.mtp.hyns.NSSettings;

import io.reactivex.Observable;

public abstract class NSObservable<T> extends Observable<T> {
    private NSSettings settings = NSSettings.DEFAULT;

    public NSSettings getSettings() {
        return settings;
    }

    public NSObservable setSettings(NSSettings settings) {
        this.settings = settings;
        return this;
    }
}

/*
 * Sets the launcher icon badge count off the main thread, choosing a manufacturer-specific Badger
 * once and reusing it. applyBadgeCount runs on an RxJava io thread. It resolves the app's launch
 * component and Badger through initBadger when needed, then passes both, with the count, to the
 * Badger. Both are cached in static fields, so the first successful call fixes the Badger for the
 * rest of the process, including the choice made by that call's needUI flag.
 */
package com.dallevex.nimo.push.firebaseMessage.pushIconBadger;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.dallevex.nimo.push.firebaseMessage.pushIconBadger.impl.DefaultBadger;
import com.dallevex.nimo.push.firebaseMessage.pushIconBadger.impl.HuaWeiHomeBadger;
import com.dallevex.nimo.push.firebaseMessage.pushIconBadger.impl.OPPOHomeBadger;
import com.dallevex.nimo.push.firebaseMessage.pushIconBadger.impl.SamsungHomeBadger;
import com.dallevex.nimo.push.firebaseMessage.pushIconBadger.impl.VivoHomeBadger;
import com.dallevex.nimo.utils.LogUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public abstract class PushIconBadgerHelper {

    private static Badger badger;
    private static ComponentName launchComponent;

    static ComponentName getLaunchComponent() {
        return launchComponent;
    }

    static Badger getBadger() {
        return badger;
    }

    /**
     * Returns false only when the package has no launch intent. Otherwise the component field is
     * set, and so is the badger field if it was empty.
     */
    static boolean ensureBadger(Context context, boolean needUI) {
        return initBadger(context, needUI);
    }

    public static void applyBadgeCount(final Context context, final int count, final boolean needUI) {
        LogUtil.debug("pushIconBadgerHelp", "applyBadgeCount:" + count);
        Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> emitter) {
                // Any exception from the lookup or the badger is printed and swallowed, and the
                // finally block always completes the stream, so the empty subscribe() never
                // receives an error.
                try {
                    // launchComponent is set by the same call that creates the badger, so a
                    // non-null badger means the component was already resolved.
                    if (getBadger() != null || ensureBadger(context, needUI)) {
                        getBadger().applyBadge(context, getLaunchComponent(), count);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    emitter.onComplete();
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    private static boolean initBadger(Context context, boolean needUI) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            LogUtil.warn("pushIconBadgerHelp", "Unable to find launch intent for package " + context.getPackageName());
            return false;
        }
        // Refreshed on every successful call, even when a badger already exists.
        launchComponent = intent.getComponent();
        if (badger == null) {
            // With needUI true, only two manufacturers get a dedicated badger. Without it, two
            // more are recognised, one of them under either of two manufacturer strings. Matching
            // ignores case, and every other maker gets DefaultBadger.
            if (needUI) {
                String manufacturer = Build.MANUFACTURER;
                if (manufacturer.equalsIgnoreCase("SAMSUNG")) {
                    badger = new SamsungHomeBadger();
                } else if (manufacturer.equalsIgnoreCase("OPPO")) {
                    badger = new OPPOHomeBadger();
                } else {
                    badger = new DefaultBadger();
                }
            } else {
                String manufacturer = Build.MANUFACTURER;
                if (manufacturer.equalsIgnoreCase("SAMSUNG")) {
                    badger = new SamsungHomeBadger();
                } else if (manufacturer.equalsIgnoreCase("OPPO")) {
                    badger = new OPPOHomeBadger();
                } else if (manufacturer.equalsIgnoreCase("VIVO")) {
                    badger = new VivoHomeBadger();
                } else if (manufacturer.equalsIgnoreCase("HUAWEI") || manufacturer.equalsIgnoreCase("PTAC")) {
                    badger = new HuaWeiHomeBadger();
                } else {
                    badger = new DefaultBadger();
                }
            }
        }
        return true;
    }
}

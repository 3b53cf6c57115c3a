/*
 * Contract for a GDPR component: reports whether consent is required, the country code and
 * agreement state, and checks, lists and requests permissions with results delivered through
 * RxJava callbacks or observers.
 */
package com.dallevex.nimogameassist.gdpr;

import android.app.Activity;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;

import java.util.List;

public interface IGdprFunction {
    boolean isGdprRequired();

    String getCountryCode();

    boolean isAgreed();

    int requestCodePermission = 10001;

    int requestCodeSetting = 10002;

    void checkPermission(final String permissionGroup, Consumer<Boolean> callback);

    void loadPermissionList(Consumer<List<PermissionData>> callback);

    void requestPermission(Activity activity, final int permissionGroup, final boolean isGdprRequired, Observer<Boolean> observer);


}

/*
 * Resolves the device's address once from a location fix and delivers it through
 * OnLocationListener. It calls onFailed instead when permission, providers or geocoding are
 * unavailable. Locating starts in the constructor: the network provider is preferred, GPS is the
 * fallback, and a 5-second timeout message on the handler turns a missing fix into a failure.
 * Either outcome calls release, which unregisters from LocationManager and drops the callback,
 * handler and context, so later events find no callback to call.
 */
package com.dallevex.nimo.usersystem.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.core.content.ContextCompat;

import java.util.List;

/**
 * @Description : SIM卡信息获取不了识别区号时使用Location，如果定位也不可用，则使用设置的语言确定
 */
public class AreaCodeLocationListener implements LocationListener {
    private Context context;
    private LocationManager locationManager;
    private OnLocationListener callback;
    /**
     * Handler() with no Looper binds to the constructing thread's Looper, so the listener must be
     * created on a Looper thread such as the main thread. Any message it receives is treated as
     * the timeout.
     */
    private Handler timeoutHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            onTimeoutMessage(AreaCodeLocationListener.this);
        }
    };

    /**
     * Constructing the object starts locating immediately; there is no separate start call.
     */
    public AreaCodeLocationListener(Context context, OnLocationListener callback) {
        startLocating(context, callback);
    }

    static void onTimeoutMessage(AreaCodeLocationListener listener) {
        listener.fail();
    }

    /**
     * Updates are removed before the references are cleared, and the pending timeout is dropped so
     * it cannot fire after a result has been delivered.
     */
    private void release() {
        if (locationManager != null)
            locationManager.removeUpdates(this);

        callback = null;
        timeoutHandler.removeCallbacksAndMessages(null);
        timeoutHandler = null;
        context = null;
    }

    private void startLocating(Context context, OnLocationListener callback) {
        // Keeps the application context rather than the caller's, so a request that waits for a
        // fix does not hold on to an Activity.
        this.context = context.getApplicationContext();
        this.callback = callback;
        // 检查定位权限
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (locationManager != null) {
                if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                    // minTime 0 and minDistance 0 ask for updates as often as possible; the first
                    // fix that is handled ends the request through release.
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, this);
                    timeoutHandler.sendEmptyMessageDelayed(0, 5 * 1000); //5秒后超时
                } else if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    locationManager.requestLocationUpdates("gps", 0, 0, this);
                    timeoutHandler.sendEmptyMessageDelayed(0, 5 * 1000); //5秒后超时
                } else {
                    fail();
                }
            } else {
                fail();
            }
        } else {
            fail();
        }
    }

    /**
     * The pending timeout is cancelled first so the failure is reported only from here; then
     * everything is released.
     */
    private void fail() {
        timeoutHandler.removeCallbacksAndMessages(null);
        if (callback != null)
            callback.onFailed();
        release();
    }

    @Override
    public void onLocationChanged(Location location) {
        // A null callback means a result was already delivered or the instance already failed, so
        // late fixes are ignored.
        if (callback != null) {
            Geocoder geocoder = new Geocoder(context);
            try {
                // Asks Geocoder for at most one address; any exception thrown by the lookup is
                // turned into a failure.
                List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (addresses != null && addresses.size() > 0) {
                    Address address = addresses.get(0);
                    callback.onAddressResolved(address);
                    release();
                } else {
                    // No address found counts as a failure, so the caller can fall back.
                    fail();
                }
            } catch (Exception e) {
                fail();
            }
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    /**
     * If a provider is disabled while waiting, this fails at once instead of waiting for the
     * timeout.
     */
    @Override
    public void onProviderDisabled(String provider) {
        fail();
    }

    public interface OnLocationListener {
        void onAddressResolved(Address address);

        void onFailed();
    }
}

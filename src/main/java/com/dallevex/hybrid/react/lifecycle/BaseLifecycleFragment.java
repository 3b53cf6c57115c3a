/*
 * Gives a platform android.app.Fragment an AndroidX Lifecycle by passing each of its callbacks on
 * to a LifecycleRegistry, so lifecycle observers can be attached to it. Create, start and resume
 * events are sent after the super call, while pause, stop and destroy are sent before it.
 * Observers therefore see the fragment already in the new state on the way up, and still in the
 * old state on the way down.
 */
package com.dallevex.hybrid.react.lifecycle;

import android.app.Fragment;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class BaseLifecycleFragment extends Fragment implements LifecycleOwner {

    /**
     * Owned by this fragment and handed out by getLifecycle; observers added to it receive only
     * the events that the overrides below send.
     */
    private LifecycleRegistry mLifecycleRegistry = new LifecycleRegistry(this);


    @Override
    public Lifecycle getLifecycle() {
        return mLifecycleRegistry;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public void onStart() {
        super.onStart();
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    public void onResume() {
        super.onResume();
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onPause() {
        // Sent before super.onPause(), the reverse of the order used in onResume, so observers run
        // while the fragment is still resumed.
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }
}

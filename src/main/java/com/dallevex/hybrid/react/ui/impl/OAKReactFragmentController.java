/*
 * Connects the host activity to a React fragment and relays the fragment's events back to the
 * host. attachReactFragment reads a fragment id from the activity's intent extras and picks a
 * fragment. It wires the two listeners below into that fragment and adds it to the container if
 * the container is empty. loadListener turns the fragment's load callbacks into frame-host start,
 * finish and error notifications. controllerDelegate routes page arguments to the toolbar host
 * first and then to the page host. Each notify method does nothing while getFrameHost() returns
 * null.
 */
package com.dallevex.hybrid.react.ui.impl;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;

import com.dallevex.hybrid.framework.ui.CrossPlatformFragmentController;
import com.dallevex.hybrid.framework.ui.CrossPlatformFragmentHost;
import com.dallevex.hybrid.framework.ui.CrossPlatformFragmentHostCallback;
import com.dallevex.hybrid.framework.ui.CrossPlatformFrameHost;
import com.dallevex.hybrid.framework.ui.CrossPlatformToolbarHost;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.controller.ReactPageController;
import com.dallevex.hybrid.react.ui.HYReactFragment;
import com.dallevex.hybrid.react.ui.OnReactLoadListener;
import com.dallevex.hybrid.react.utils.ReactMapManager;

public class OAKReactFragmentController extends CrossPlatformFragmentController {
    /**
     * Intent extra holding a long id, which attachReactFragment passes to
     * ReactMapManager.takeFragment.
     */
    public static final String EXTRA_FRAGMENT_KEY = "extra_oak_react_fragment_key";
    private static final String LOG_TAG = "ReactFragmentController";
    private static final String FRAGMENT_TAG = "oak_react_fragment_tag";

    private final OnReactLoadListener loadListener = new OnReactLoadListener() {
        @Override
        public void onLoadStart() {
            notifyLoadStart();
        }

        @Override
        public void onLoadSuccess() {
            notifyLoadFinished();
        }

        // errorMessage is dropped, because notifyLoadError calls the frame host's onLoadError with
        // no argument.
        @Override
        public void onLoadError(String errorMessage) {
            notifyLoadError();
        }
    };

    private final HYReactFragment.IControllerDelegate controllerDelegate = new HYReactFragment.IControllerDelegate() {
        @Override
        public boolean handleArgument(ReactPageController.Argument argument) {
            // The toolbar host is tried first and the page host second, and the method returns
            // true as soon as invokeCallback reports a match. A null host, or no match on either
            // host, logs and returns false.
            CrossPlatformFragmentHost host = OAKReactFragmentController.this.requireHost().onGetHost();
            if (host != null) {
                CrossPlatformToolbarHost toolbarHost = host.onGetToolbarHost();
                if (toolbarHost != null) {
                    if (ReactPageController.invokeCallback(toolbarHost, argument)) return true;
                }
                if (ReactPageController.invokeCallback(host, argument)) return true;
            }
            ReactLog.debug(LOG_TAG, "host is null??or actionBar and activity has no action to process");
            return false;
        }
    };

    public OAKReactFragmentController(CrossPlatformFragmentHostCallback host) {
        super(host);
    }

    /**
     * A missing activity or missing extras fail before notifyLoadStart is called. Every later
     * failure reports an error after a start has already been reported.
     */
    public void attachReactFragment() {
        Activity activity = requireHost().getActivity();
        if (activity == null) {
            notifyLoadError();
            return;
        }
        Intent intent = activity.getIntent();
        Bundle args = null;
        if (intent != null) {
            args = intent.getExtras();
        }
        if (args == null) {
            notifyLoadError();
            return;
        }
        notifyLoadStart();

        Fragment fragment = null;
        // get() is checked first because getLong returns 0 for an absent key, and 0 would then be
        // looked up as an id.
        if (args.get(EXTRA_FRAGMENT_KEY) != null) {
            long fragmentId = args.getLong(EXTRA_FRAGMENT_KEY);
            fragment = ReactMapManager.getInstance().takeFragment(fragmentId);
        }
        FragmentManager fragmentManager = activity.getFragmentManager();
        if (fragmentManager == null) {
            notifyLoadError();
            return;
        }
        // A fragment already in the container, such as one the FragmentManager restored with the
        // activity, replaces the one fetched by id.
        if (fragmentManager.findFragmentById(requireHost().getFragmentContainer()) != null) {
            fragment = fragmentManager.findFragmentById(requireHost().getFragmentContainer());
        }

        if (fragment == null) {
            notifyLoadError();
            return;
        }

        // Only an HYReactFragment gets the listener and the delegate. A fragment of another type
        // is still attached, but it never reports a load finish.
        if (fragment instanceof HYReactFragment) {
            ((HYReactFragment) fragment).setOnReactLoadListener(loadListener);
            ((HYReactFragment) fragment).setControllerDelegate(controllerDelegate);
        }

        // The fragment is added under FRAGMENT_TAG only when the container is empty, so calling
        // this again never stacks a second fragment.
        if (fragmentManager.findFragmentById(requireHost().getFragmentContainer()) == null) {
            fragmentManager.beginTransaction().add(requireHost().getFragmentContainer(), fragment, FRAGMENT_TAG).commit();
        }
    }

    /**
     * Shows the React debug menu on the current fragment. Nothing happens when the fragment is
     * null or of another type.
     */
    public void refreshReactFragment() {
        Fragment fragment = getFragment();
        if (fragment instanceof HYReactFragment) {
            ((HYReactFragment) fragment).showDebugMenu();
        }
    }

    private void notifyLoadStart() {
        CrossPlatformFrameHost host = getFrameHost();
        if (host != null) {
            host.onLoadStart();
        }
    }

    private void notifyLoadFinished() {
        CrossPlatformFrameHost host = getFrameHost();
        if (host != null) {
            host.onLoadFinished();
        }
    }

    private void notifyLoadError() {
        CrossPlatformFrameHost host = getFrameHost();
        if (host != null) {
            host.onLoadError();
        }
    }

}

/*
 * Supplies the React-specific parts of the cross-platform host activity: an
 * OAKReactFragmentController, a toolbar host, a toolbar style read from the launching intent, and
 * state views that HYReact attaches to or detaches from the React layout. The toolbar host's
 * @Callback methods receive NavigationBar and RNShare calls from the page. Each one reads its
 * options with defaults, posts the view change to the main handler and resolves the promise with
 * null at once. The promise therefore settles before the change is applied.
 */
package com.dallevex.hybrid.react.ui.impl;

import android.view.View;
import android.widget.FrameLayout;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;
import com.dallevex.hybrid.framework.ui.CrossPlatformFragmentController;
import com.dallevex.hybrid.framework.ui.CrossPlatformFragmentHostCallback;
import com.dallevex.hybrid.framework.ui.CrossPlatformHostActivity;
import com.dallevex.hybrid.framework.ui.CrossPlatformToolbarHost;
import com.dallevex.hybrid.framework.ui.CrossPlatformToolbarStyle;
import com.dallevex.hybrid.framework.ui.DayNightColor;
import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.controller.Callback;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.hybrid.react.utils.ThreadCenter;

public class OAKReactHostActivity extends CrossPlatformHostActivity {
    @Override
    public CrossPlatformFragmentController createFragmentController(CrossPlatformFragmentHostCallback callback) {
        return new OAKReactFragmentController(callback);
    }

    @Override
    public CrossPlatformToolbarHost createToolbarHost() {
        return new AbsCrossPlatformToolbarHost(this) {
            @Callback(module = "NavigationBar", method = "setupBackButton")
            public final void setupBackButton(ReadableMap object, Promise promise) {
                // hidden defaults to false, and color defaults to 0xFF000000 (opaque black as an
                // ARGB int) when the map lacks the key.
                boolean hidden = ReactHelper.getBoolean(object, "hidden", false);
                int tintColor = ReactHelper.getInt(object, "color", 0xFF000000);
                // The change runs later on the main thread, so the view is only touched there,
                // whichever thread delivered the call.
                ThreadCenter.getMainHandler().post(() -> applyBackButton(hidden, tintColor));
                if (promise != null) promise.resolve(null);
            }

            private void applyBackButton(boolean hidden, int tintColor) {
                // hidden is inverted into a visible flag, and the same color fills both slots of
                // DayNightColor.
                setBackButtonStyle(!hidden, new DayNightColor(tintColor, tintColor));
            }

            @Callback(module = "NavigationBar", method = "setupTitle")
            public final void setupTitle(ReadableMap object, Promise promise) {
                // A missing text key gives a null title, which is passed to setTitleStyle
                // unchanged.
                String title = ReactHelper.getString(object, "text", null);
                int titleColor = ReactHelper.getInt(object, "color", 0xFF000000);
                ThreadCenter.getMainHandler().post(() -> applyTitle(title, titleColor));
                if (promise != null) promise.resolve(null);
            }

            private void applyTitle(String title, int titleColor) {
                setTitleStyle(title, new DayNightColor(titleColor, titleColor));
            }

            @Callback(module = "NavigationBar", method = "setupBar")
            public final void setupBar(ReadableMap object, Promise promise) {
                // The background defaults to 0xFFFFFFFF, opaque white, when color is absent.
                int backgroundColor = ReactHelper.getInt(object, "color", 0xFFFFFFFF);
                ThreadCenter.getMainHandler().post(() -> applyBar(backgroundColor));
                if (promise != null) promise.resolve(null);
            }

            private void applyBar(int backgroundColor) {
                setActionBarStyle(new DayNightColor(backgroundColor, backgroundColor));
            }

            @Callback(module = "NavigationBar", method = "setupShareButton")
            public final void setupShareButton(ReadableMap object, Promise promise) {
                boolean hidden = ReactHelper.getBoolean(object, "hidden", false);
                int tintColor = ReactHelper.getInt(object, "color", 0xFF000000);
                ThreadCenter.getMainHandler().post(() -> applyShareButton(hidden, tintColor));
                if (promise != null) promise.resolve(null);
            }

            private void applyShareButton(boolean hidden, int tintColor) {
                setShareButtonStyle(!hidden, new DayNightColor(tintColor, tintColor));
            }

            // Only resolves the promise; the map is never read.
            @Callback(module = "RNShare", method = "setShareInfo")
            public final void setShareInfo(ReadableMap object, Promise promise) {
                if (promise != null) promise.resolve(null);
            }
        };
    }

    @Override
    public CrossPlatformToolbarStyle createToolbarStyle() {
        // The style comes from the extras of the intent that started this activity.
        return OAKReactToolbarStyle.fromIntent(getIntent());
    }

    @Override
    public void attachReactLayout(FrameLayout reactLayout) {
        HYReact.getStateViewCreator().attach(reactLayout);
    }

    @Override
    public void detachReactLayout(FrameLayout reactLayout) {
        HYReact.getStateViewCreator().detach(reactLayout);
    }

    /**
     * sender is unused. The call reaches refreshReactFragment only when the controller is an
     * OAKReactFragmentController.
     */
    public void refreshReactFragment(View sender) {
        CrossPlatformFragmentController controller = getCrossPlatformFragmentController();
        if (controller instanceof OAKReactFragmentController) {
            ((OAKReactFragmentController) controller).refreshReactFragment();
        }
    }
}

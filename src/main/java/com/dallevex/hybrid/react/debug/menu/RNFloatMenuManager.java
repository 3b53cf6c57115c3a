/*
 * Manages the floating React Native debug menu and console windows for the whole app. The first
 * accepted ReactInstanceManager creates both windows and a shake listener, which shows or hides
 * the menu. Menu button labels are matched against string resources and mapped to dev-support
 * actions, such as reload, hot reload, remote debugging, the element inspector and the FPS
 * monitor. Those actions run on the last manager passed to updateInstanceManager. Passing a
 * non-developer manager hides the windows, and passing null also turns off the previous manager's
 * dev settings.
 */
package com.dallevex.hybrid.react.debug.menu;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.devsupport.DevInternalSettings;
import com.facebook.react.devsupport.DevSupportManagerImpl;
import com.facebook.react.devsupport.DisabledDevSupportManager;
import com.facebook.react.devsupport.interfaces.DevSupportManager;
import com.facebook.react.modules.debug.interfaces.DeveloperSettings;
import com.dallevex.hybrid.floatwindow.FloatWindow;
import com.dallevex.hybrid.floatwindow.IFloatWindow;
import com.dallevex.hybrid.floatwindow.ViewStateListenerAdapter;
import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.R;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.debug.windows.console.IConsoleWindow;
import com.dallevex.hybrid.react.debug.windows.console.RNConsoleWindow;
import com.dallevex.hybrid.react.debug.windows.menu.IMenuWindow;
import com.dallevex.hybrid.react.debug.windows.menu.RNDebugFWindow;
import com.dallevex.hybrid.react.utils.ThreadCenter;
import com.dallevex.mtp.utils.Reflect;

public class RNFloatMenuManager {

    private static final String DEBUG_MENU_TAG = "rn_debug_menu";
    private static final String CONSOLE_BOARD_TAG = "rn_console_board";

    /**
     * Guards init so the windows and the shake listener are created once.
     */
    private volatile boolean initialized = false;

    private RNDebugFWindow debugWindow;
    private RNConsoleWindow consoleWindow;
    /**
     * Target of every menu action; it is null until an accepted updateInstanceManager call and
     * after a null update.
     */
    private ReactInstanceManager reactInstanceManager;

    private RNFloatMenuManager() {
    }

    public static RNFloatMenuManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Creates the debug window before the console, because the console's close listener resets a
     * button on the debug window.
     */
    public void init() {
        if (initialized) {
            return;
        }
        initialized = true;
        createDebugWindow();
        createConsoleWindow();
    }

    public static boolean isDevSupportImpl(ReactInstanceManager reactInstanceManager) {
        return reactInstanceManager != null &&
                reactInstanceManager.getDevSupportManager() instanceof DevSupportManagerImpl;
    }

    /**
     * A manager whose dev support is disabled, or missing, is ignored entirely and not stored. A
     * DevSupportManagerImpl shows the menu and turns off React's built-in shake menu, since
     * shaking is handled here. Any other manager, or null, hides both windows. Null also triggers
     * disableDevSettings.
     */
    public void updateInstanceManager(ReactInstanceManager reactInstanceManager) {
        if (reactInstanceManager != null &&
                reactInstanceManager.getDevSupportManager() != null &&
                reactInstanceManager.getDevSupportManager() instanceof DisabledDevSupportManager) {
            return;
        }
        if ((reactInstanceManager != null &&
                reactInstanceManager.getDevSupportManager() == null)) {
            return;
        }
        init();
        if (reactInstanceManager != null &&
                reactInstanceManager.getDevSupportManager() instanceof DevSupportManagerImpl) {
            if (debugWindow != null) {
                debugWindow.setVisibility(View.VISIBLE);
            }
            ((DevSupportManagerImpl) reactInstanceManager.getDevSupportManager()).setOriginShakeDebugEnabled(false);
        } else {
            if (debugWindow != null && consoleWindow != null) {
                debugWindow.setVisibility(View.GONE);
                consoleWindow.setVisibility(View.GONE);
            }
            if (reactInstanceManager == null) {
                // Runs before the field is reassigned, so it turns off the settings of the
                // previously stored manager.
                disableDevSettings();
            }
        }
        // Stored last, after the window updates above.
        this.reactInstanceManager = reactInstanceManager;
    }

    /**
     * The window is registered under DEBUG_MENU_TAG, so later show, hide and destroy calls find it
     * by that tag. It refreshes its buttons whenever its view state changes.
     */
    private void createDebugWindow() {
        debugWindow = new RNDebugFWindow(getContext());
        FloatWindow.with(getContext())
                .setView(debugWindow)
                .setTag(DEBUG_MENU_TAG)
                .setY(100)
                .setY(1, 0.7f)
                .setDesktopShow(true)
                .setViewStateListener(new ViewStateListenerAdapter() {
                    @Override
                    public void onViewStateChanged() {
                        debugWindow.refresh();
                    }
                })
                .build();
        setDebugListener(debugWindow);
        registerShakeListener();
    }

    /**
     * Starts hidden at full screen width. Closing it hides it and resets the console button's
     * label on the debug window.
     */
    private void createConsoleWindow() {
        consoleWindow = new RNConsoleWindow(getContext());
        consoleWindow.setVisibility(View.GONE);
        consoleWindow.setOnConsoleWindowListener(new RNConsoleWindow.OnConsoleWindowListener() {
            @Override
            public void onClose() {
                hideConsoleWindow();
                debugWindow.resetButton(getResources2().getString(R.string.extension_debug_console));
            }
        });
        FloatWindow.with(getContext())
                .setView(consoleWindow)
                .setWidth(getResources2().getDisplayMetrics().widthPixels)
                .setTag(CONSOLE_BOARD_TAG)
                .setY(0)
                .setFilter(false, new Class[0])
                .setY(1, 0.3f)
                .setDesktopShow(true)
                .build();
    }

    /**
     * Button states arrive as display strings and are matched against localized resources in
     * order. Nothing runs while there is no manager or its dev support is disabled.
     */
    private void setDebugListener(RNDebugFWindow debugWindow) {
        debugWindow.setRNDebugListener(new RNDebugFWindow.OnDebugBtnStateChange() {

            @Override
            public void onBtnStateChange(String state) {
                if (reactInstanceManager == null
                        || reactInstanceManager.getDevSupportManager() instanceof DisabledDevSupportManager) {
                    return;
                }
                if (state.equals(getResources2().getString(R.string.extension_debug_hot_reload))) {
                    // Toggles the hot-reload flag, then reloads the JS so the change takes effect.
                    DevInternalSettings devSettings = (DevInternalSettings) reactInstanceManager.getDevSupportManager()
                            .getDevSettings();
                    devSettings.setHotModuleReplacementEnabled(!devSettings.isHotModuleReplacementEnabled());
                    reactInstanceManager.getDevSupportManager().handleReloadJS();

                } else if (state.equals(getResources2().getString(R.string.extension_debug_reload))) {
                    reactInstanceManager.getDevSupportManager().handleReloadJS();

                } else if (state.equals(getResources2().getString(R.string.extension_debug_remote))) {
                    // Toggles remote JS debugging and reloads so the bundle runs in the new mode.
                    DeveloperSettings devSettings = reactInstanceManager.getDevSupportManager().getDevSettings();
                    devSettings.setRemoteJSDebugEnabled(!devSettings.isRemoteJSDebugEnabled());
                    reactInstanceManager.getDevSupportManager().handleReloadJS();

                } else if (state.equals(getResources2().getString(R.string.extension_debug_checker))) {
                    DevInternalSettings devSettings = (DevInternalSettings) reactInstanceManager.getDevSupportManager()
                            .getDevSettings();
                    devSettings.setElementInspectorEnabled(!devSettings.isElementInspectorEnabled());
                    reactInstanceManager.getDevSupportManager().toggleElementInspector();
                } else if (state.equals(getResources2().getString(R.string.extension_debug_console))) {
                    // isShown also needs the parent chain visible, so the console is shown
                    // whenever it is not actually on screen.
                    if (consoleWindow != null && consoleWindow.isShown()) {
                        hideConsoleWindow();
                    } else {
                        showConsoleWindow();
                    }

                } else if (state.equals(getResources2().getString(R.string.extension_debug_perf_monitor))) {
                    DevInternalSettings devSettings = (DevInternalSettings) reactInstanceManager.getDevSupportManager()
                            .getDevSettings();
                    // Before the FPS monitor is turned on,
                    // DebugOverlayController.requestPermission is invoked reflectively with the
                    // application context. A failure there is logged, and the flag is still
                    // toggled.
                    if (!devSettings.isFpsDebugEnabled()) {
                        try {
                            Class<?> sDebugOverlayControllerClass = Class.forName("com.facebook.react.devsupport.DebugOverlayController");
                            Reflect.on(sDebugOverlayControllerClass)
                                    .call("requestPermission", new Object[] {getContext()});

                        } catch (Exception e) {
                            e.printStackTrace();
                            ReactLog.error("DEBUG", "Unable to get reference to react activity");
                        }
                    }
                    devSettings.setFpsDebugEnabled(!devSettings.isFpsDebugEnabled());
                }
            }
        });
    }

    /**
     * Clears each of the four dev flags that is on, then resets the menu's button states. It
     * returns early when there is no usable manager or settings object.
     */
    private void disableDevSettings() {
        if (reactInstanceManager == null) {
            return;
        }

        DevSupportManager devSupportManager = reactInstanceManager.getDevSupportManager();
        if (devSupportManager == null || devSupportManager instanceof DisabledDevSupportManager) {
            return;
        }
        DevInternalSettings devInternalSettings = (DevInternalSettings) devSupportManager.getDevSettings();
        if (devInternalSettings == null) {
            return;
        }
        if (devInternalSettings.isHotModuleReplacementEnabled()) {
            devInternalSettings.setHotModuleReplacementEnabled(false);
        }
        if (devInternalSettings.isRemoteJSDebugEnabled()) {
            devInternalSettings.setRemoteJSDebugEnabled(false);
        }
        if (devInternalSettings.isElementInspectorEnabled()) {
            devInternalSettings.setElementInspectorEnabled(false);
        }
        if (devInternalSettings.isFpsDebugEnabled()) {
            devInternalSettings.setFpsDebugEnabled(false);
        }
        if (debugWindow != null) {
            debugWindow.resetAllButtons();
        }
    }

    /**
     * The helper registers itself with the accelerometer in its constructor. After a shake,
     * further shakes are ignored for 300 ms on the main thread, so one physical shake toggles the
     * menu only once.
     */
    private void registerShakeListener() {
        new SensorManagerHelper(getContext()).setOnShakeListener(new SensorManagerHelper.OnShakeListener() {

            boolean canTrigger = true;

            @Override
            public void onShake() {
                if (!canTrigger) {
                    return;
                }
                canTrigger = false;
                ThreadCenter.getMainHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        canTrigger = true;
                    }
                }, 300);
                // A shake hides both windows when the menu is showing; otherwise it shows only the
                // menu.
                IFloatWindow window = FloatWindow.get(DEBUG_MENU_TAG);
                if (window != null && window.isShowing()) {
                    hideDebugWindow();
                    hideConsoleWindow();
                } else {
                    showDebugWindow();
                }
            }
        });
    }

    private void showDebugWindow() {
        IFloatWindow window = FloatWindow.get(DEBUG_MENU_TAG);
        if (window != null) {
            window.show();
        }
    }

    private void hideDebugWindow() {
        IFloatWindow window = FloatWindow.get(DEBUG_MENU_TAG);
        if (window != null) {
            window.hide();
        }
    }

    private void showConsoleWindow() {
        if (consoleWindow != null) {
            consoleWindow.setVisibility(View.VISIBLE);
        }
    }

    private void hideConsoleWindow() {
        if (consoleWindow != null) {
            consoleWindow.setVisibility(View.GONE);
        }
    }

    public IMenuWindow getMenuWindow() {
        return debugWindow;
    }

    public IConsoleWindow getConsoleWindow() {
        return consoleWindow;
    }

    private Resources getResources2() {
        return getContext().getResources();
    }

    /**
     * Windows are built with the application context because the menu outlives single activities.
     */
    private Context getContext() {
        return HYReact.getApplication();
    }

    /**
     * Removes both floating windows by tag.
     */
    public void destroy() {
        FloatWindow.destroy(DEBUG_MENU_TAG);
        FloatWindow.destroy(CONSOLE_BOARD_TAG);
    }

    private static class Holder {
        private static final RNFloatMenuManager INSTANCE = new RNFloatMenuManager();
    }
}

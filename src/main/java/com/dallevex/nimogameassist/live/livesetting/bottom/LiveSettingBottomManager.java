/*
 * Process-wide singleton that owns the bottom bar. init attaches a fresh row to a host ViewGroup;
 * after that, items and listeners can be registered. Badge updates are routed to the item with a
 * matching id, and item clicks are fanned out to every listener. Registration is ignored before
 * init, so those calls must follow it. onDestroy detaches the row and clears both lists, and a
 * second init tears down the previous bar first. Separate locks guard the view list, the listener
 * list and teardown.
 */
package com.dallevex.nimogameassist.live.livesetting.bottom;

import android.view.ViewGroup;

import com.apkfuns.logutils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class LiveSettingBottomManager {

    private static LiveSettingBottomManager instance;

    private List<ILiveSettingBottomView> views = new ArrayList<>();
    private List<LiveBottomListener> listeners = new ArrayList<>();
    private ViewGroup parent;
    private LiveSettingBottomLayout layout;
    /**
     * Gates addListener, addView and the badge updates; it is false before init and after
     * onDestroy.
     */
    private boolean initialized = false;
    private final Object initLock = new Object();
    private final Object viewsLock = new Object();
    private final Object listenersLock = new Object();
    private final Object destroyLock = new Object();

    private LiveSettingBottomManager() {
    }

    public static LiveSettingBottomManager getInstance() {
        // Double-checked creation: the outer test skips locking once the instance exists, and the
        // inner test stops two threads from both creating one.
        if (instance == null) {
            synchronized (LiveSettingBottomManager.class) {
                if (instance == null) {
                    instance = new LiveSettingBottomManager();
                }
            }
        }
        return instance;
    }

    public void init(ViewGroup viewGroup) {
        LogUtils.b("huehn LiveSettingBottomManager init hasInit : " + initialized);
        synchronized (initLock) {
            if (viewGroup == null) {
                return;
            }
            // Re-init tears down the old row, so items and listeners registered earlier are
            // dropped and must be added again.
            if (initialized) {
                onDestroy();
            }
            layout = new LiveSettingBottomLayout(viewGroup.getContext());
            // -1 is MATCH_PARENT, so the row fills the host in both dimensions.
            viewGroup.addView(layout, new ViewGroup.LayoutParams(-1, -1));
            parent = viewGroup;
            initialized = true;
        }
    }

    public LiveSettingBottomManager addListener(LiveBottomListener listener) {
        // Listeners passed before init are ignored, and a listener already present is not added
        // twice.
        if (listener != null && listeners != null && initialized) {
            synchronized (listenersLock) {
                if (!listeners.contains(listener)) {
                    listeners.add(listener);
                }
            }
        }
        return this;
    }

    public LiveSettingBottomManager addView(ILiveSettingBottomView view) {
        if (view != null && initialized) {
            synchronized (viewsLock) {
                // Each item is added at most once, and its position in the row follows the order
                // of the calls.
                if (layout != null && !views.contains(view) && view.getView() != null) {
                    views.add(view);
                    layout.addView(view.getView());
                }
            }
        }
        return this;
    }

    public void updateItem(int settingItem, boolean show) {
        if (!initialized) {
            return;
        }
        // Shows or hides the badge without a count: show=true gives a visible, empty badge.
        updateItemNum(settingItem, show, 0, false);
    }

    public void updateItemNum(int settingItem, boolean showRedNum, int redNum, boolean visible) {
        synchronized (viewsLock) {
            if (views != null && views.size() > 0 && initialized) {
                // Only the first item with a matching id is updated; an unknown id changes
                // nothing.
                for (int i = 0; i < views.size(); i++) {
                    if (views.get(i) != null && views.get(i).getItemId() == settingItem) {
                        views.get(i).updateRedNum(showRedNum, redNum, visible);
                        break;
                    }
                }
            }
        }
    }

    public void notifyListeners(int item) {
        synchronized (listenersLock) {
            if (listeners == null) {
                return;
            }
            for (int i = 0; i < listeners.size(); i++) {
                if (listeners.get(i) != null) {
                    // Callbacks run on the caller's thread while listenersLock is held.
                    dispatch(item, listeners.get(i));
                }
            }
        }
    }

    private void dispatch(int item, LiveBottomListener listener) {
        // Ids other than the three known items fall to default and reach no callback.
        switch (item) {
            case ILiveSettingBottomView.ILiveSettingItem.MESSAGE:
                listener.onMessage();
                break;
            case ILiveSettingBottomView.ILiveSettingItem.RECRUIT:
                listener.onRecruit();
                break;
            case ILiveSettingBottomView.ILiveSettingItem.HELP:
                listener.onHelp();
                break;
            default:
                break;
        }
    }

    public void removeListener(LiveBottomListener listener) {
        synchronized (listenersLock) {
            if (listeners == null || listener == null) {
                return;
            }
            if (listeners.contains(listener)) {
                listeners.remove(listener);
            }
        }
    }

    public void onDestroy() {
        try {
            LogUtils.b("huehn LiveSettingBottomManager onDestroy hasInit : " + initialized);
            synchronized (destroyLock) {
                if (views != null && layout != null && initialized) {
                    layout.removeAllViews();
                    views.clear();
                }
            }
            synchronized (listenersLock) {
                if (listeners != null) {
                    listeners.clear();
                }
            }
            // From this point on, addView, addListener and badge updates do nothing until the next
            // init.
            initialized = false;
            if (parent != null && layout != null) {
                parent.removeView(layout);
            }
            parent = null;
            layout = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

package com.dallevex.oak.miniapp.impl;

import android.os.Handler;
import android.os.Looper;

import com.dallevex.mtp.utils.bind.ViewBinder;
import com.dallevex.oak.miniapp.IOAKMiniAppComponent;
import com.dallevex.oak.miniapp.IOAKMiniAppModule;
import com.dallevex.oak.miniapp.IOAKMiniAppUI;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.core.HyExtManager;
import com.dallevex.oak.miniapp.core.OnRequestExtListCallback;
import com.dallevex.oak.miniapp.core.RequestMiniAppListCallback;
import com.dallevex.oak.miniapp.delegate.IMiniAppFilter;
import com.dallevex.oak.miniapp.impl.internal.MiniAppPushManager;
import com.dallevex.oak.miniapp.logger.HyExtLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The mini-app component: its module keeps the filtered mini-app list of the current room
 * (through {@link HyExtManager}) and shows it on the bound views; the mini-app container UI
 * (popup and panel) is not part of this build.
 */
public final class OAKMiniAppComponent implements IOAKMiniAppComponent {

    private final Module module = new Module();

    @Override
    public IOAKMiniAppModule getModule() {
        return module;
    }

    @Override
    public IOAKMiniAppUI getUi() {
        throw new UnsupportedOperationException("the mini-app containers are not in this build");
    }

    private static final class Module implements IOAKMiniAppModule {
        private static final String TAG = "OAKMiniAppModule";

        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        /** Bound views and their binders; a view that is collected drops out by itself. */
        private final Map<Object, ViewBinder<Object, List<MiniAppInfo>>> binders = new WeakHashMap<>();

        /**
         * Starts listening to the mini-app pushes (offline and update messages).
         */
        @Override
        public void init() {
            MiniAppPushManager.getInstance().registerWatcher();
        }

        /**
         * onStart is called at once; onSuccess, with the filtered list, once the server answers.
         * A failure is only logged, and the list stays as it was.
         */
        @Override
        public void requestList(final RequestMiniAppListCallback callback) {
            if (callback != null) {
                callback.onStart();
            }
            HyExtManager.getInstance().requestExtList(new OnRequestExtListCallback() {
                @Override
                public void onStart() {
                    // HyExtManager calls onStart once the new list is cached.
                    List<MiniAppInfo> list = getMiniAppList();
                    notifyBinders(list);
                    if (callback != null) {
                        mainHandler.post(() -> callback.onSuccess(list));
                    }
                }

                @Override
                public void onFailure(String extUuid, Object fail) {
                    HyExtLogger.e(TAG, "request mini app list failed %s %s", extUuid, fail);
                }
            });
        }

        @Override
        public void addFilter(IMiniAppFilter filter) {
            HyExtManager.getInstance().addFilter(filter);
        }

        /**
         * Unbinds the target: its binder gets no more lists.
         */
        @Override
        public <T> void bind(T target) {
            synchronized (binders) {
                binders.remove(target);
            }
        }

        /**
         * The binder gets the current list at once, then each new list.
         */
        @Override
        @SuppressWarnings("unchecked")
        public <T> void bindWithBinder(T target, ViewBinder<T, List<MiniAppInfo>> binder) {
            synchronized (binders) {
                binders.put(target, (ViewBinder<Object, List<MiniAppInfo>>) (ViewBinder<?, List<MiniAppInfo>>) binder);
            }
            List<MiniAppInfo> list = getMiniAppList();
            runOnMain(() -> binder.bindView(target, list));
        }

        @Override
        public List<MiniAppInfo> getMiniAppList() {
            return HyExtManager.getInstance().getCachedMiniAppList();
        }

        @Override
        public void removeFilter(IMiniAppFilter filter) {
            HyExtManager.getInstance().removeFilter(filter);
        }

        /**
         * Drops the cached list; bound views get the empty list.
         */
        @Override
        public void clear() {
            HyExtManager.getInstance().clearCache();
            notifyBinders(getMiniAppList());
        }

        private void notifyBinders(List<MiniAppInfo> list) {
            final Map<Object, ViewBinder<Object, List<MiniAppInfo>>> snapshot;
            synchronized (binders) {
                snapshot = new WeakHashMap<>(binders);
            }
            runOnMain(() -> {
                for (Map.Entry<Object, ViewBinder<Object, List<MiniAppInfo>>> entry : snapshot.entrySet()) {
                    if (entry.getKey() != null) {
                        entry.getValue().bindView(entry.getKey(), new ArrayList<>(list));
                    }
                }
            });
        }

        private void runOnMain(Runnable runnable) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                runnable.run();
            } else {
                mainHandler.post(runnable);
            }
        }
    }
}

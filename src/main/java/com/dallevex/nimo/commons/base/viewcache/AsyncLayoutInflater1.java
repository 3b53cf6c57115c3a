package com.dallevex.nimo.commons.base.viewcache;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Inflates a layout on a background thread and hands the view to the listener on the main
 * thread. A layout that cannot be inflated off the main thread is inflated again on it, and then
 * reported with async false. The view is not attached to the parent.
 */
public class AsyncLayoutInflater1 {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private final LayoutInflater inflater;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AsyncLayoutInflater1(Context context) {
        inflater = new BasicInflater(context);
    }

    public void inflate(final int resId, final ViewGroup parent, final OnInflateFinishedListener callback) {
        EXECUTOR.execute(() -> {
            View view = null;
            try {
                view = inflater.inflate(resId, parent, false);
            } catch (RuntimeException e) {
                // Some views need the main thread's looper; they are inflated there below.
            }
            final View inflated = view;
            handler.post(() -> {
                if (inflated != null) {
                    callback.onInflateFinished(inflated, resId, parent, true);
                } else {
                    callback.onInflateFinished(inflater.inflate(resId, parent, false), resId, parent, false);
                }
            });
        });
    }

    /**
     * A LayoutInflater that tries the android.widget and android.webkit packages, then
     * android.app, for a tag without a package, as the system's phone inflater does.
     */
    public static class BasicInflater extends LayoutInflater {

        private static final String[] CLASS_PREFIXES = {"android.widget.", "android.webkit.", "android.app."};

        public BasicInflater(Context context) {
            super(context);
        }

        @Override
        public LayoutInflater cloneInContext(Context newContext) {
            return new BasicInflater(newContext);
        }

        @Override
        protected View onCreateView(String name, AttributeSet attrs) throws ClassNotFoundException {
            for (String prefix : CLASS_PREFIXES) {
                try {
                    View view = createView(name, prefix, attrs);
                    if (view != null) {
                        return view;
                    }
                } catch (ClassNotFoundException e) {
                    // Try the next package.
                }
            }
            return super.onCreateView(name, attrs);
        }
    }
}

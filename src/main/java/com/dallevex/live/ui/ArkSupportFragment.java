/*
 * Base fragment that keeps its own LifecycleRegistry and fills it from its callbacks, logging each
 * callback through UILog. ON_CREATE is sent from onActivityCreated, not onCreate, so observers see
 * creation only once the host activity is created. onCreateView picks its layout from an
 * IAFragment annotation, else from getLayoutId, and hands the inflated view to IAHelper.init.
 */
package com.dallevex.live.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.duowan.auk.ui.annotation.IAFragment;
import com.duowan.auk.ui.annotation.IAHelper;
import com.duowan.auk.ui.utils.UILog;
import com.duowan.auk.ui.widget.IGetLayoutId;

public class ArkSupportFragment extends Fragment implements IGetLayoutId, LifecycleOwner {
    private final static String TAG = ArkSupportFragment.class.getName();
    /**
     * getLifecycle returns this registry, so observers see only the events sent to it below.
     */
    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sent after super returns, so observers run once the fragment and activity are both
        // created.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        UILog.lifecycle("onActivityCreated", this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        UILog.lifecycle("onAttach", this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UILog.lifecycle("onCreate", this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        UILog.lifecycle("onCreateView", this);
        View contentView = null;
        // The annotation takes priority; getLayoutId is consulted only when the class has none.
        IAFragment annotation = getClass().getAnnotation(IAFragment.class);
        if (annotation != null) {
            // attachToRoot is false because the fragment manager attaches the returned view to the
            // container itself.
            contentView = inflater.inflate(annotation.value(), container, false);
            IAHelper.init(this, contentView, TAG);
        } else {
            int layoutId = getLayoutId();
            // A layout id of 0 means no layout, so nothing is inflated and the method returns
            // null, leaving the fragment without a view.
            if (layoutId != 0) {
                contentView = inflater.inflate(layoutId, container, false);
                IAHelper.init(this, contentView, TAG);
            }
        }
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sent after super.onDestroy, so observers see ON_DESTROY after the fragment's own
        // teardown.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        UILog.lifecycle("onDestroy", this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        UILog.lifecycle("onDestroyView", this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        UILog.lifecycle("onDetach", this);
    }

    @Override
    public void onPause() {
        super.onPause();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        UILog.lifecycle("onPause", this);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        UILog.lifecycle("onResume", this);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        UILog.lifecycle("onStart", this);
    }

    @Override
    public void onStop() {
        super.onStop();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        UILog.lifecycle("onStop", this);
    }

    @Override
    public int getLayoutId() {
        // Default of 0 means no layout; subclasses without the annotation override this to get a
        // view.
        return 0;
    }
}

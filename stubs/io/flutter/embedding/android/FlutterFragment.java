/*
 * Stand-in for io.flutter.embedding.android.FlutterFragment (Flutter's Android embedding, which Maven Central does not serve).
 * No Dart engine runs here: the page it shows is empty.
 */
package io.flutter.embedding.android;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;

/** A fragment showing a Flutter page of a cached engine: an empty view. */
public class FlutterFragment extends Fragment {

    protected static final String ARG_CACHED_ENGINE_ID = "cached_engine_id";

    protected static final String ARG_FLUTTERVIEW_RENDER_MODE = "flutterview_render_mode";

    public FlutterFragment() {
        setArguments(new Bundle());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(inflater.getContext());
        if (getRenderMode() == RenderMode.surface) {
            FlutterSurfaceView surfaceView = new FlutterSurfaceView(inflater.getContext());
            view.addView(surfaceView);
            onFlutterSurfaceViewCreated(surfaceView);
        }
        return view;
    }

    /** The id of the cached engine this fragment shows, or null. */
    public String getCachedEngineId() {
        return getArguments() == null ? null : getArguments().getString(ARG_CACHED_ENGINE_ID);
    }

    /** The cached engine this fragment shows, or null. */
    public FlutterEngine getFlutterEngine() {
        String engineId = getCachedEngineId();
        return engineId == null ? null : FlutterEngineCache.getInstance().get(engineId);
    }

    public RenderMode getRenderMode() {
        String mode = getArguments() == null ? null : getArguments().getString(ARG_FLUTTERVIEW_RENDER_MODE);
        return mode == null ? RenderMode.surface : RenderMode.valueOf(mode);
    }

    public void onFlutterSurfaceViewCreated(FlutterSurfaceView flutterSurfaceView) {
    }

    public void onPostResume() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onBackPressed() {
    }

    public void onUserLeaveHint() {
    }

    public void onTrimMemory(int level) {
    }

    /** Builds a FlutterFragment, or a subclass, that shows a cached engine. */
    public static class CachedEngineFragmentBuilder {

        private final Class<? extends FlutterFragment> fragmentClass;
        private final String engineId;
        private RenderMode renderMode = RenderMode.surface;

        public CachedEngineFragmentBuilder(Class<? extends FlutterFragment> subclass, String engineId) {
            this.fragmentClass = subclass;
            this.engineId = engineId;
        }

        public CachedEngineFragmentBuilder renderMode(RenderMode renderMode) {
            this.renderMode = renderMode;
            return this;
        }

        @SuppressWarnings("unchecked")
        public <T extends FlutterFragment> T build() {
            try {
                T fragment = (T) fragmentClass.getDeclaredConstructor().newInstance();
                Bundle args = fragment.getArguments() != null ? fragment.getArguments() : new Bundle();
                args.putString(ARG_CACHED_ENGINE_ID, engineId);
                args.putString(ARG_FLUTTERVIEW_RENDER_MODE, renderMode.name());
                fragment.setArguments(args);
                return fragment;
            } catch (Exception e) {
                throw new RuntimeException("Could not make the FlutterFragment " + fragmentClass.getName(), e);
            }
        }
    }
}

/*
 * Fragment base that builds FlutterFragments bound to an engine held in FlutterEngineCache and
 * rendered in surface mode.
 */
package com.dallevex.nimo.flutter.common

import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.android.FlutterSurfaceView
import io.flutter.embedding.android.RenderMode

open class BaseFlutterFragment : FlutterFragment() {
    companion object {
        /**
         * @param engineId The ID of the [FlutterEngine] in the [FlutterEngineCache]
         * to be used for this `FlutterFragment`.
         */
        fun createCachedFragment(
                subclass: Class<out FlutterFragment>,
                engineId: String
        ): FlutterFragment {
            // The builder only stores the id, so the engine must already be cached when the
            // fragment attaches; CommonFlutterFragment.onAttach makes sure of this for its
            // subclasses.
            return FlutterFragment.CachedEngineFragmentBuilder(subclass, engineId)
                    .renderMode(RenderMode.surface)
                    .build()
        }

    }

    /**
     * With both flags false, the Flutter SurfaceView stays behind the window instead of above it
     * or acting as a media overlay.
     */
    override fun onFlutterSurfaceViewCreated(flutterSurfaceView: FlutterSurfaceView) {
        flutterSurfaceView.setZOrderOnTop(false)
        flutterSurfaceView.setZOrderMediaOverlay(false)
    }
}

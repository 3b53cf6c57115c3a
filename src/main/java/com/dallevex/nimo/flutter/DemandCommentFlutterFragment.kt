/*
 * Opens the Flutter comment page for the video held by the host activity's
 * DemandVideoInfoViewModel. Each time demandVideoInfo emits, it strips the video prefix from the
 * resource ID. It then opens comments on the cached engine with comment type 1 and forceDark
 * false.
 */
package com.dallevex.nimo.flutter

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.dallevex.nimo.demand.viewmodel.DemandVideoInfoViewModel
import com.dallevex.nimo.flutter.common.CommonFlutterFragment
import io.flutter.embedding.engine.FlutterEngineCache

class DemandCommentFlutterFragment : CommonFlutterFragment() {
    private var videoInfoViewModel: DemandVideoInfoViewModel? = null
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            // Uses the activity-scoped instance, so it observes the video info set on the host
            // activity's ViewModel.
            videoInfoViewModel = ViewModelProviders.of(it).get(DemandVideoInfoViewModel::class.java)
        }
        videoInfoViewModel?.demandVideoInfo?.observe(viewLifecycleOwner, { t ->
            val videoId = t.resourceId;
            // Example: "v-123" becomes "123". IDs without a "v-" or "V-" prefix, or of length two
            // or less, are ignored.
            if(videoId != null && videoId.length >2 && (videoId.startsWith("v-") || videoId.startsWith("V-"))){
                val realId = videoId.substring(2)
                val engineId = cachedEngineId
                if (engineId != null) {
                    val flutterEngine = FlutterEngineCache.getInstance().get(engineId)
                    FlutterHelper.openCommentPage2(flutterEngine, realId, 1, false)
                }
            }
        })
    }

    companion object {
    }
}

/*
 * Hosts a Flutter comment page on a cached engine. newInstance writes topicId, commentType and
 * forceDark into the fragment's arguments, and onCreate reads them back. onViewCreated then looks
 * up the engine by cachedEngineId and asks FlutterHelper to open the comment page for that topic.
 * Nothing opens when either the engine ID or topicId is null.
 */
package com.dallevex.nimo.flutter

import android.os.Bundle
import android.view.View
import com.dallevex.nimo.flutter.common.CommonFlutterFragment
import com.dallevex.nimo.utils.LogUtil
import io.flutter.embedding.engine.FlutterEngineCache

class CommentFlutterFragment : CommonFlutterFragment() {
    private var topicId: String? = null
    private var commentType = 0
    private var forceDark: Boolean? = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            topicId = it.getString("topicId")
            commentType = it.getInt("commentType")
            // A missing key reads as false, so forceDark is non-null whenever arguments exist.
            forceDark = it.getBoolean("forceDark", false)
        }
        LogUtil.info("CommentFlutterFragment", "onCreate topicId: $topicId")
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val engineId = cachedEngineId
        if (engineId != null) {
            val flutterEngine = FlutterEngineCache.getInstance().get(engineId)
            LogUtil.info("CommentFlutterFragment", "onViewCreated topicId: $topicId")
            if (topicId != null) {
                FlutterHelper.openCommentPage2(flutterEngine, topicId!!, commentType, forceDark)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    companion object {
        fun newInstance(engineId: String, dartEntrypointFunctionName: String, topicId: String, commentType: Int, forceDark: Boolean?): CommentFlutterFragment {
            return (createFragmentWithEntryPoint(CommentFlutterFragment::class.java, engineId, dartEntrypointFunctionName) as CommentFlutterFragment).apply{
                // Writes into the arguments bundle set up by createFragmentWithEntryPoint. If that
                // bundle is null these values are dropped, and onCreate leaves topicId null.
                arguments?.let {
                    it.putString("topicId", topicId)
                    it.putInt("commentType", commentType)
                    // A null forceDark is stored as false.
                    it.putBoolean("forceDark", forceDark ?: false)
                }
            }
        }
    }
}

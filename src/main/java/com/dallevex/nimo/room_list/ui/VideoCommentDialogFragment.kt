/*
 * Shows a full-screen dialog that hosts a comment screen as a child fragment. newInstance packs
 * url, videoId and commentType into the arguments, and onCreate reads them back. onCreate then
 * uses an AB test flag to build either a Flutter comment fragment or a web comment fragment.
 * onViewCreated attaches that child, or reuses one the child fragment manager restored. From
 * onCreate until onDestroyView the dialog is on the event bus and forwards activity callbacks to a
 * Flutter child, so initCommentFragment must run before any view or event code reads the lateinit
 * commentFragment.
 */
package com.dallevex.nimo.room_list.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.commons.base.BaseDialogFragment
import com.dallevex.nimo.demand.activity.DemandCommentWebFragment
import com.dallevex.nimo.event.ActivityMethodEvent
import com.dallevex.nimo.flutter.CommentFlutterFragment
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.utils.LogUtil
import io.flutter.embedding.android.FlutterFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VideoCommentDialogFragment : BaseDialogFragment() {
    private lateinit var commentFragment: Fragment
    private lateinit var url: String //评论url

    private lateinit var videoId: String

    private val tag: String = "VideoCommentDialogFragment"


    /**
     * The flag is read again when events arrive, and only a FlutterFragment child receives
     * forwarded callbacks.
     */
    private fun initCommentFragment() {
        if (ABTestManager.getInstance().isAbCommentImplTypeDefault()) {
            val newInstance = CommentFlutterFragment.newInstance("discover_comment_engine", "discoverComment", videoId, commentType, true)
            commentFragment = newInstance
        } else {
            commentFragment = DemandCommentWebFragment()
        }
    }

    /**
     * Stays 1 unless the arguments carry another commentType, and it is passed unchanged to the
     * Flutter fragment.
     */
    private var commentType = 1

    companion object {
        fun newInstance(url: String, videoId: String, commentType: Int): VideoCommentDialogFragment {
            return VideoCommentDialogFragment().apply {
                val curBundle = Bundle()
                curBundle.putString("url", url)
                curBundle.putString("videoId", videoId)
                curBundle.putInt("commentType", commentType)
                arguments = curBundle
            }
        }
    }

    /**
     * Expands the window to match its parent in both width and height, so the dialog covers the
     * whole screen.
     */
    override fun onConfigureWindow(dialogWindow: Window?) {
        super.onConfigureWindow(dialogWindow)
        val params = dialogWindow!!.attributes
        if (null != params) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            dialogWindow.attributes = params
        }
    }


    /**
     * Delivered on the main thread, so the forwarded calls reach the Flutter fragment on the UI
     * thread like real activity callbacks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onActivityCalledEvent(event: ActivityMethodEvent) {
        LogUtil.debugWithTag(tag, "onActivityCalledEvent:$event")

        if (ABTestManager.getInstance().isAbCommentImplTypeDefault()) {
            // This type check keeps a web child from being cast.
            if (commentFragment !is FlutterFragment) return
            val flutterFragment = commentFragment as FlutterFragment

            // Tags not listed here are ignored. "onPostPause" is mapped to the fragment's onPause.
            when (event.tag) {
                "onPostResume" -> {
                    flutterFragment.onPostResume()
                }
                "onPostPause" -> {
                    flutterFragment.onPause()
                }
                "onNewIntent" -> {
                    flutterFragment.onNewIntent(event.intent)
                }
                "onBackPressed" -> {
                    flutterFragment.onBackPressed()
                }
                "onRequestPermissionsResult" -> {
                    flutterFragment.onRequestPermissionsResult(event.resultCode, event.permissions, event.grantResults)
                }
                "onUserLeaveHint" -> {
                    flutterFragment.onUserLeaveHint()
                }
                "onTrimMemory" -> {
                    flutterFragment.onTrimMemory(event.requestCode)
                }
                else -> {
                }
            }

        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // An exception from the base onCreate is logged and swallowed, so argument reading and
        // child setup still run.
        try {
            super.onCreate(savedInstanceState)

        } catch (e: Exception) {
            LogUtil.error(tag, "comment fragment onCreate exception")
        }
        setStyle(STYLE_NORMAL, R.style.LandInputDialog)
        // Missing keys fall back to empty strings and type 1, and with no arguments the earlier
        // values stay as they are.
        arguments?.apply {
            url = getString("url", "") // 评论链接
            videoId = getString("videoId", "") // 视频id
            commentType = getInt("commentType", 1)
        }
        initCommentFragment()

        // Paired with the unregister in onDestroyView.
        EventBusManager.registerSafely(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        LogUtil.debugWithTag(tag, "comment fragment onCreateView")

        val dialogView = LayoutInflater.from(context).inflate(R.layout.fragment_video_comment_album, null, false)
        val scrollCover = dialogView.findViewById<LinearLayout>(R.id.content)
        // A tap on the root outside the content dismisses the dialog, even after the state has
        // been saved.
        dialogView.setOnClickListener { dismissAllowingStateLoss() }
        // The empty listener consumes taps on the content area, so they don't reach the root's
        // dismiss handler.
        scrollCover.setOnClickListener { }
        return dialogView
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LogUtil.debugWithTag(tag, "comment fragment onDestroyView")
        EventBusManager.unregisterSafely(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A child restored after recreation is reused instead of adding a second one.
        val restoredFragment = childFragmentManager.findFragmentByTag(DemandCommentWebFragment::class.java.simpleName)
        if (restoredFragment != null) {
            commentFragment = restoredFragment
        }

        // Runs on every view creation, including for a restored child, so the web child always
        // gets the current url and night mode.
        if(commentFragment is DemandCommentWebFragment){
            (commentFragment as DemandCommentWebFragment).setUrl(url)
            (commentFragment as DemandCommentWebFragment).setNightMode(true)
        }

        // Both child kinds are added under the web fragment's class name, which lets the lookup
        // above find either kind after recreation.
        if (restoredFragment == null) {
            childFragmentManager.beginTransaction()
                    .add(R.id.childFragment, commentFragment, DemandCommentWebFragment::class.java.simpleName)
                    .show(commentFragment)
                    .commitAllowingStateLoss()
        }

        LogUtil.debugWithTag(tag, "comment fragment onViewCreated")

    }
}

/*
 * Bottom sheet showing a followed anchor's avatar and name, with options to enable or disable
 * push, unfollow, or close. newInstance stores the name, avatar and push flag as arguments.
 * readArguments copies them into fields, and setupViews relies on those fields to bind the views
 * and show the tick for the current push state. Enable, disable and unfollow only forward to an
 * OnActionListener held through a SoftReference, and none of them dismisses the sheet. The ticks
 * change only when the caller invokes updateSelectedState.
 */
package com.dallevex.nimo.common.widget

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dallevex.nimo.commons.ui.dialog.base.BaseBottomDialogFragment
import com.dallevex.nimo.component.buss_views.R
import com.dallevex.nimo.utils.ResourceUtils
import huya.com.image.manager.ImageLoadManager
import java.lang.ref.SoftReference

class FollowOptionDialog : BaseBottomDialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance(anchorName:String,anchorAvatar: String,pushOpened: Boolean): FollowOptionDialog {

            val fragment =
                FollowOptionDialog()
            val data = Bundle()
            data.putString("anchorName", anchorName)
            data.putString("anchorAvatar", anchorAvatar)
            data.putBoolean("pushOpened", pushOpened)
            fragment.arguments = data
            return fragment
        }
    }

    /**
     * Host-side actions; the dialog does not dismiss or update itself after any of them.
     */
    interface OnActionListener {
        fun onUnfollow()
        fun onEnable()
        fun onDisable()
    }

    private var pushOpened: Boolean = false
    /**
     * The tick views are kept as fields so updateSelectedState can toggle them later. Before
     * setupViews they are null, and updates are silently skipped.
     */
    private var enableIcon: ImageView? = null
    private var disableIcon: ImageView? = null
    private var listenerRef: SoftReference<OnActionListener>? = null
    private var anchorAvatar: String = ""
    private var anchorName: String = ""

    /**
     * A missing key falls back to an empty string or false, and a null bundle keeps the defaults.
     */
    override fun readArguments(bundle: Bundle?) {
        bundle?.apply {
            anchorAvatar = getString("anchorAvatar","")
            anchorName = getString("anchorName","")
            pushOpened = getBoolean("pushOpened", false)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_follow_option
    }

    override fun setupViews() {
        setHeight(ResourceUtils.getDimensionPixelSize2(R.dimen.dp262))
        val imageView : ImageView? = contentView?.findViewById(R.id.iv_avatar)
        ImageLoadManager.getInstance()
            .with(context)
            .url(this.anchorAvatar)
            .into(imageView)
        enableIcon = contentView?.findViewById(R.id.iv_enable_selected)
        disableIcon = contentView?.findViewById(R.id.iv_disable_selected)
        contentView?.findViewById<TextView?>(R.id.tv_nick)?.text = anchorName
        // The initial state hides the unselected tick with GONE, while updateSelectedState uses
        // INVISIBLE, which keeps its space.
        if (pushOpened) {
            enableIcon?.visibility = View.VISIBLE
            disableIcon?.visibility = View.GONE
        } else {
            enableIcon?.visibility = View.GONE
            disableIcon?.visibility = View.VISIBLE
        }
        // The handlers are function references taking the clicked View, which each one ignores.
        contentView?.findViewById<TextView?>(R.id.tv_enable)?.setOnClickListener(::onEnableClick)
        contentView?.findViewById<TextView?>(R.id.tv_disable)?.setOnClickListener(::onDisableClick)
        contentView?.findViewById<TextView?>(R.id.tv_unfollow)?.setOnClickListener(::onUnfollowClick)
        contentView?.findViewById<ImageView?>(R.id.iv_close)?.setOnClickListener(::onCloseClick)
    }

    /**
     * get() returns null if no listener was set or it was reclaimed, and the click is then
     * dropped.
     */
    private fun onEnableClick(view: View) {
        listenerRef?.get()?.onEnable()
    }

    private fun onDisableClick(view: View) {
        listenerRef?.get()?.onDisable()
    }

    private fun onUnfollowClick(view: View) {
        listenerRef?.get()?.onUnfollow()
    }

    private fun onCloseClick(view: View) {
        // This dismisses without throwing even after the host's state has been saved.
        dismissAllowingStateLoss()
    }

    /**
     * Each call wraps the listener in a new SoftReference, replacing any earlier one.
     */
    fun setActionListener(listener: OnActionListener) {
        this.listenerRef = SoftReference(listener)
    }

    /**
     * Enabled shows only when both flags are true; for example, permission true with streamer
     * false selects the disable tick.
     */
    fun updateSelectedState(permissionOpen: Boolean, curSteamerOpen: Boolean) {
        this.pushOpened = permissionOpen && curSteamerOpen
        if (pushOpened) {
            enableIcon?.visibility = View.VISIBLE
            disableIcon?.visibility = View.INVISIBLE
        } else {
            enableIcon?.visibility = View.INVISIBLE
            disableIcon?.visibility = View.VISIBLE
        }
    }
}

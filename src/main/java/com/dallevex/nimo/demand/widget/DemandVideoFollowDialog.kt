/*
 * Shows a follow prompt anchored to the top-right of the screen, with the creator's avatar, a
 * follow button carrying a plus icon, and a close icon. onCreate reads the avatar URL from the
 * arguments. onCreateView builds and styles the views, positions the window, schedules an
 * automatic dismissal after ten seconds and logs a show event. Either button logs a click event
 * with the seconds the prompt was visible and the login state, then closes the dialog. Both show
 * and dismiss use state-loss-tolerant transactions, so they still work after the host has saved
 * its state.
 */
package com.dallevex.nimo.demand.widget

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.dallevex.nimo.common.utils.dpToPxExact
import com.dallevex.nimo.commons.views.widget.CornersDrawable
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.utils.ResourceUtils
import huya.com.image.manager.ImageLoadManager
import huya.com.libcommon.R
import io.reactivex.disposables.CompositeDisposable

/**
 * Follow prompt shown over a demand video; it dismisses itself after ten seconds.
 */
class DemandVideoFollowDialog : DialogFragment() {
    companion object

    private var listener: DemandVideoFollowListener? = null
    private val handler = Handler(Looper.getMainLooper())
    private val disposables = CompositeDisposable()
    private var avatarUrl = ""
    /**
     * Posted for 10000 ms on the main looper in onCreateView. It is removed in dismiss and
     * onDestroyView, so a dialog that is already closed is not dismissed a second time.
     */
    private val dismissTask = Runnable { dismiss() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Dialog_DatePicker)
        arguments?.run {
            // An empty value makes onCreateView skip the avatar load.
            avatarUrl = getString("avatar").toString()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_dialog_demand_follow, container, false)
        val llContent = view.findViewById<RelativeLayout>(R.id.ll_content)
        val shape = ResourceUtils.getColor(R.color.color_622df7)
        val radius = dpToPxExact(60f)
        // Uses a 60dp radius for the first and last entries of the corner array and zero for the
        // middle two.
        llContent.background = CornersDrawable(shape, floatArrayOf(radius, 0f, 0f, radius))

        val avatar = view.findViewById<ImageView>(com.dallevex.nimo.libpayment.R.id.iv_avatar)
        // When there is no URL, the image from the layout stays in place.
        if (!TextUtils.isEmpty(avatarUrl)) {
            ImageLoadManager
                .getInstance()
                .with(context)
                .asCircle()
                .url(avatarUrl)
                .placeHolder(R.drawable.place_holder_avatar_circle)
                .into(avatar)
        }

        val followView = view.findViewById<TextView>(R.id.tv_follow)
        // The single space is the character the icon span replaces, so the span covers [0, 1) and
        // the plus icon appears before "Follow".
        val prefix = " "
        val spannable = SpannableString("${prefix}${"Follow"}")
        ResourceUtils.getDrawable(com.dallevex.nimo.libpayment.R.drawable.ic_follow_plus).run {
            // An ImageSpan draws its drawable at the drawable's bounds, so without this call the
            // icon would have no size; here it is a 16dp square.
            setBounds(0, 0, dpToPxExact(16f).toInt(), dpToPxExact(16f).toInt())
            spannable.setSpan(
                VerticalImageSpan(this),
                0,
                prefix.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        followView.text = spannable
        val color = ResourceUtils.getColor(R.color.color_ffffffff)
        val radius2 = dpToPxExact(4f)
        followView.background = CornersDrawable(color, floatArrayOf(radius2, radius2, radius2, radius2))
        // Measured from view creation, and lasting_time is whole seconds: a click 7.8 s later
        // gives 7800 / 1000 = 7, sent as "7".
        val startTime = System.currentTimeMillis()
        followView.setOnClickListener {
            val params = mapOf<String, String>(
                "lasting_time" to ((System.currentTimeMillis() - startTime) / 1000).toString(),
                "login_state" to if (UserMgr.getInstance().hasUserInfo()) "login" else "unlogin",
            )
            DataTrackerManager.getInstance().track("usr/click/videopage_horizontal_follow_popup", params)
            listener?.onFollow()
            dismiss()
        }

        val close = view.findViewById<ImageView>(com.dallevex.nimo.libpayment.R.id.iv_close)
        close.setOnClickListener {
            val params = mapOf<String, String>(
                "lasting_time" to ((System.currentTimeMillis() - startTime) / 1000).toString(),
                "login_state" to if (UserMgr.getInstance().hasUserInfo()) "login" else "unlogin",
            )
            DataTrackerManager.getInstance().track("usr/click/videopage_horizontal_follow_popup_close", params)
            dismiss()
        }

        // Outside touches do not cancel the prompt; it closes only through a button or the timer.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.setGravity(Gravity.TOP or Gravity.RIGHT)
        val attr = dialog?.window?.attributes
        attr?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        attr?.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        dialog?.window?.attributes = attr

        handler.postDelayed(dismissTask, 10000)
        DataTrackerManager.getInstance().track("sys/show/videopage_horizontal_follow_popup", null)
        return view
    }

    /**
     * Adds the fragment without the back stack and uses commitAllowingStateLoss, so showing it
     * after onSaveInstanceState does not throw.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        manager.beginTransaction()
            .add(this, tag)
            .commitAllowingStateLoss()
    }

    /**
     * Removes the timer first so it cannot fire again, then closes with dismissAllowingStateLoss.
     */
    override fun dismiss() {
        handler.removeCallbacks(dismissTask)
        disposables.dispose()
        dismissAllowingStateLoss()
    }

    /**
     * Covers removal paths that do not go through dismiss, such as the host being destroyed.
     */
    override fun onDestroyView() {
        handler.removeCallbacks(dismissTask)
        super.onDestroyView()
    }

    interface DemandVideoFollowListener {
        fun onFollow()
    }
}

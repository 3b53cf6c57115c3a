/*
 * Shows a match-schedule reminder dialog for a ScheduleView passed through the arguments, in a
 * landscape or a portrait layout. onCreateView fills in the start time with a leading icon. When
 * exactly two teams exist, it also fills in the team names. It then wires the subscribe button
 * either to the listener or to a login flow. In landscape, a ten-second auto-close is posted on
 * the main-thread handler. Both dismiss and a back-key cancel reach onClosed, which removes that
 * task. Both show and dismiss commit with state loss allowed.
 */
package com.dallevex.nimo.living_room.ui.fragment

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.dallevex.nimo.LoginUtil
import com.dallevex.nimo.common.utils.TimeUtils
import com.dallevex.nimo.commons.views.widget.CornersDrawable
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.dpToPx
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.ScheduleView
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class EventsSubscriptionDialog : DialogFragment() {
    /**
     * Read from the arguments in onCreate; it picks the layout, the tracking event names, the
     * window placement and whether auto-close runs.
     */
    private var isLand = false
    /**
     * Taken from data.id in onCreateView and handed to the listener on subscribe or cancel.
     */
    private var competitionId = 0L
    private var data: ScheduleView? = null
    private var subscribeTv: TextView? = null

    /**
     * Set only through setListener and not stored in the arguments, so a recreated instance starts
     * with none.
     */
    private var mListener: EventListenerDialog? = null

    /**
     * onSubscribe runs when a logged-in user taps the button. onCancel runs when a logged-out user
     * is sent to login while a listener is set.
     */
    interface EventListenerDialog {
        fun onSubscribe(competitionId: Long)
        fun onCancel(competitionId: Long)
    }

    fun setListener(listener: EventListenerDialog?) {
        this.mListener = listener
    }

    /**
     * Lets the caller close the dialog based on a result: true dismisses it and false leaves it
     * open.
     */
    fun dismissIf(result: Boolean) {
        if (result) {
            dismiss()
        }
    }

    /**
     * Set only by autoCloseTask just before its dismiss, so trackClose reports "auto_close" for
     * that path and "user_close" for every other.
     */
    private var autoClosed: Boolean = false

    /**
     * The close button, the auto-close task, the logged-out subscribe flow and dismissIf close
     * through here. State-loss dismissal avoids a throw if this runs after the state has been
     * saved.
     */
    override fun dismiss() {
        onClosed()
        dismissAllowingStateLoss()
    }

    /**
     * The back key cancels the dialog without going through dismiss.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onClosed()
    }

    /**
     * Every close path, dismiss or back-key cancel, comes through here: landscape close tracking
     * and removal of the pending auto-close.
     */
    private fun onClosed() {
        if (isLand) {
            trackClose()
        }
        handler.removeCallbacks(autoCloseTask)
    }

    private fun trackClose() {
        // content_type uses the same exactly-two-teams test that decides whether the title is
        // shown. With null data, the uid becomes the string "null".
        val params = mapOf(
            "streamer_uid" to data?.anchorId.toString(),
            "content_type" to if (data?.teamViewList?.size == 2) "with_contest_team" else "without_contest_team",
            "type" to if (autoClosed) "auto_close" else "user_close"
        )
        DataTrackerManager.getInstance().track("usr/click/contestroom_schedule_horizontal_popup_close", params)
    }

    private fun trackButtonClick() {
        val params = mapOf(
            "streamer_uid" to data?.anchorId.toString(),
            "content_type" to if (data?.teamViewList?.size == 2) "with_contest_team" else "without_contest_team"
        )
        DataTrackerManager.getInstance()
                .track(
                        if (isLand)
                            "usr/click/contestroom_schedule_horizontal_popup_button" else "usr/click/contestroom_schedule_vertical_popup_button",
                        params)
    }

    private fun trackShow() {
        val params = mapOf(
            "streamer_uid" to data?.anchorId.toString(),
            "content_type" to if (data?.teamViewList?.size == 2) "with_contest_team" else "without_contest_team"
        )
        DataTrackerManager.getInstance().track(
                if (isLand)
                    "sys/show/contestroom_schedule_horizontal_popup" else "sys/show/contestroom_schedule_vertical_popup", params)
    }

    /**
     * Bound to the main looper, so autoCloseTask runs on the UI thread.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Gives month-day hour:minute in English. Its time zone is reset to the device default before
     * every use in onCreateView.
     */
    private val dateFormat = SimpleDateFormat("MM-dd HH:mm", Locale.ENGLISH)

    private fun subscribe(id: Long) {
        mListener?.onSubscribe(id)
    }

    private val autoCloseTask = Runnable {
        autoClosed = true
        dismiss()
    }

    companion object {
        /**
         * Puts isLand and data into the arguments, so onCreate can read them back, also after the
         * fragment is recreated.
         */
        @JvmStatic
        fun createDialog(isLand: Boolean, data: ScheduleView): EventsSubscriptionDialog {
            val dialog = EventsSubscriptionDialog()
            val bundle = Bundle()
            bundle.putBoolean("isLand", isLand)
            bundle.putParcelable("data", data)
            dialog.arguments = bundle
            return dialog
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, huya.com.libcommon.R.style.empty_dialog)
        // With no arguments, isLand stays false and data stays null.
        if (arguments != null) {
            isLand = arguments?.getBoolean("isLand") ?: false
            data = arguments?.getParcelable("data")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // landscape or portrait layout
        val view = inflater.inflate(if (isLand) R.layout.dialog_events_subscription_land else R.layout.dialog_events_subscription_portrait, container, false)
        val root = view.findViewById<LinearLayout>(R.id.llt_body)
        subscribeTv = view.findViewById<TextView>(R.id.btn_schedule)
        val close = view.findViewById<ImageView>(R.id.iv_close)
        close.setOnClickListener {
            dismiss()
        }
        if (isLand) {
            // Only landscape schedules the auto-close, 10 * 1000 ms = 10 s after the view is
            // created; onClosed removes it.
            handler.postDelayed(autoCloseTask, 10 * 1000L)
            // Anchors the landscape dialog at the top-right corner, with a wrap-content width.
            dialog?.window?.setGravity(Gravity.TOP or Gravity.RIGHT)
            val params = dialog?.window?.attributes
            params?.width = WindowManager.LayoutParams.WRAP_CONTENT
            params?.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
            dialog?.window?.attributes = params
        }
        val timeTv = view.findViewById<TextView>(R.id.tv_vote_header_tips)
        dateFormat.timeZone = TimeZone.getDefault()
        // The leading space is a placeholder character that the icon span below covers, as in "
        // 05-12 20:30". data and its startDate must be non-null here.
        val timeText = " " + TimeUtils.formatWithLocalZone(data?.startDate!!, dateFormat)

        val span = SpannableString(timeText)
        val drawable = ResourceUtils.getDrawable2(if (!isLand) R.drawable.ic_schedule_selected else R.drawable.ic_schedule_selected_land)

        // The icon is drawn at 16dp by 16dp, whatever its intrinsic size.
        drawable.setBounds(0, 0, 16f.dpToPx(), 16f.dpToPx())
        // The span covers only index 0, the placeholder space, so the time text follows the icon.
        span.setSpan(VerticalImageSpan(drawable), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        timeTv.text = span

        val teamTv = view.findViewById<TextView>(R.id.tv_title)

        // For example, teams "A" and "B" give "A VS B". Any other team count hides the title.
        if (data?.teamViewList?.size == 2) {
            teamTv.text = data?.teamViewList?.joinToString(separator = " VS ") { team -> team.teamName }
        } else {
            teamTv.visibility = View.GONE
        }

        subscribeTv?.let {
            it.background = CornersDrawable(ResourceUtils.getColor2(huya.com.libcommon.R.color.color_622df7), 4f.dpToPx().toFloat(), 4f.dpToPx().toFloat(), 4f.dpToPx().toFloat(), 4f.dpToPx().toFloat())
        }
        // data.id must be non-null here.
        competitionId = data?.id!!.toLong()
        subscribeTv?.setOnClickListener {
            trackButtonClick()
            if (UserMgr.getInstance().hasUserInfo()) {
                subscribe(competitionId)
            } else {
                // Stops the auto-close while the login screen is opening. Without a listener, the
                // dialog then stays open with no timer.
                handler.removeCallbacks(autoCloseTask)
                val bundle = Bundle()
                bundle.putString("from", "live_gift")
                bundle.putInt("businessType", 1)
                LoginUtil.openLogin(activity, 4024, bundle)
                if (mListener != null) {
                    mListener?.onCancel(competitionId)
                    dismiss()
                }
            }
        }

        // Landscape gets a dark body with all four radii at 8dp. Portrait gets white with 0 for
        // the first two radii and 16dp for the last two.
        if (isLand) {
            root.background = CornersDrawable(ResourceUtils.getColor2(huya.com.libcommon.R.color.color_192161), 8f.dpToPx().toFloat(), 8f.dpToPx().toFloat(), 8f.dpToPx().toFloat(), 8f.dpToPx().toFloat())
        } else {
            root.background = CornersDrawable(Color.parseColor("#ffffffff"), 0f, 0f, 16f.dpToPx().toFloat(), 16f.dpToPx().toFloat())
        }

        // Fires each time the view is created, so recreating the view tracks another show.
        trackShow()
        return view
    }

    override fun onStart() {
        super.onStart()
        // Tapping outside does not close the dialog. It can only close through the close button,
        // the back key, the auto-close or the logged-out subscribe path.
        dialog?.setCanceledOnTouchOutside(false)
    }

    /**
     * Adds the fragment with a state-loss commit, so showing after the host saved its state does
     * not throw. The commit runs asynchronously.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val transaction = manager.beginTransaction()
        transaction.add(this, tag)
        transaction.commitAllowingStateLoss()
    }
}

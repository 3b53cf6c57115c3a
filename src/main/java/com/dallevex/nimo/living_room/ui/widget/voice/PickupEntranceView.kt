/*
 * A draggable floating entry for the voice-room pickup flow that shows a status label, a close or
 * back button and a tips icon, with drag handling supplied by BaseTouchLayout. Setting
 * pickupStatus rewrites the label and close icon, while updateExpandStatus shows or hides the
 * close button, label and text container based on whether the current seat is the user's and on
 * the expand flag. A runnable posted on expand collapses the panel two seconds later, and
 * detaching cancels it. Button taps open dialogs or call PickupViewModel, which is fetched from
 * the host FragmentActivity on each context update; while it is null those calls do nothing.
 */
package com.dallevex.nimo.living_room.ui.widget.voice

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog
import com.dallevex.nimo.commons.base.viewcache.ContextUpdateActivityObserver
import com.dallevex.nimo.commons.base.viewcache.addContextUpdateObserver
import com.dallevex.nimo.commons.base.viewcache.viewToActivity
import com.dallevex.nimo.commons.views.widget.touch.BaseTouchLayout
import com.dallevex.nimogameassist.view.touch.BaseTouchLayout.ViewAction
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.living_room.ui.fragment.audio.CouplePairTipsDialog
import com.dallevex.nimo.living_room.ui.viewmodel.PickupViewModel
import com.dallevex.nimo.livingroom.manager.LivingAudioManager
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.messagebus.NiMoMessageBus
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils

/**
 *
 * 抢单悬浮窗
 */
class PickupEntranceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseTouchLayout(context, attrs, defStyleAttr) {

    /**
     * These are filled by onContentAttached from the inflated content, and every use goes through
     * a safe call, so actions on them are skipped while they are null.
     */
    private var tipsView: ImageView? = null
    private var closeView: ImageView? = null
    private var statusText: TextView? = null
    private var extraView: View? = null

    private var viewModel : PickupViewModel? = null

    /**
     * Starts expanded; the tips button toggles it for the seat owner and collapseRunnable clears
     * it.
     */
    private var isViewExpand = true

    /**
     * Limits the auto-collapse to one posting per attachment: it is set when the runnable is
     * posted and reset only in onDetachedFromWindow, so reopening the panel after a collapse
     * schedules no second collapse.
     */
    private var isCollapseDelayPosted = false

    /**
     * 抢单状态 确保在设置前在主线程中
     */
    var pickupStatus : Int = 0
        set(value) {
            field = value
            // Every assignment, even of the same value, redraws the label and close icon.
            refreshContent()
        }

    /**
     * One array is reused by every getParentViewSize call, so a caller that keeps the returned
     * array sees it overwritten on the next call; NONE takes no lock around its first creation.
     */
    private val mParentSize by lazy(LazyThreadSafetyMode.NONE) {
        IntArray(2)
    }

    override fun isSnapEnabled(): Boolean {
        return false
    }

    override fun isVerticalBounded(): Boolean {
        return true
    }

    override fun getDragMode(): Int {
        return 2
    }


    /**
     * Runs 2000 ms after the first expanded updateExpandStatus in an attachment, and folds the
     * panel by clearing the flag and re-running updateExpandStatus.
     */
    private val collapseRunnable = Runnable {
        isViewExpand = false
        updateExpandStatus()
    }


    override fun getContentLayout(): View {
        return inflate(context, R.layout.layout_pickup_entrance_ui,null)
    }

    private fun getParentSize(): IntArray {
        return mParentSize
    }

    /**
     * Status 3 and status 2 each get their own string, and any other value, including the initial
     * 0, falls back to part1; status 2 also swaps in the back icon, and the close dialog and its
     * confirm action branch on the same value.
     */
    private fun refreshContent() {
        statusText?.text = when (pickupStatus) {
            3 -> ResourceUtils.getString2(R.string.voiceroom_pickup_part3)
            2 -> ResourceUtils.getString2(R.string.voiceroom_pickup_part2)
            else -> ResourceUtils.getString2(R.string.voiceroom_pickup_part1)
        }

        //设置关闭按钮
        if (pickupStatus == 2){
            closeView?.setImageResource(R.drawable.ic_pickup_back)
        }else{
            closeView?.setImageResource(R.drawable.ic_close_five_star)
        }

    }

    /**
     * Registers the close button, label and tips icon with BaseTouchLayout, each with action code
     * 0; the fields are read at call time, so a call before onContentAttached passes null views.
     */
    override fun getViewActions(): List<ViewAction> {
        return ArrayList<ViewAction>().apply {
            //关闭
            add(ViewAction(closeView, 0))

            //情侣抢单状态
            add(ViewAction(statusText, 0))

            //tips
            add(ViewAction(tipsView, 0))

        }
    }

    fun updateExpandStatus(){
        LogUtil.debugWithTag(TAG,"updateExpandStatus called: isAtHost:${LivingAudioManager.getInstance().isCurrentSeatMine} isViewExpand:${isViewExpand}")

        // A user who does not hold the current seat never sees the close button, label or text
        // container, whatever isViewExpand holds; the tips icon is not changed here.
        if (LivingAudioManager.getInstance().isCurrentSeatMine) {
            if (isViewExpand){
                closeView?.visibility = View.VISIBLE
                statusText?.visibility = View.VISIBLE
                extraView?.visibility = View.VISIBLE

                //2秒后自动收起，只投递一次
                if (!isCollapseDelayPosted){
                    postDelayed(collapseRunnable,2000)
                    isCollapseDelayPosted = true
                }

            }else{
                closeView?.visibility = View.GONE
                statusText?.visibility = View.GONE
                extraView?.visibility = View.GONE
            }

        } else {
            closeView?.visibility = View.GONE
            statusText?.visibility = View.GONE
            extraView?.visibility = View.GONE

        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            // Press publishes true and release or cancel publishes false, before the base class
            // handles the event.
            MotionEvent.ACTION_DOWN -> {
                NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_move_pickup_view", Boolean::class.java).value=true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_move_pickup_view", Boolean::class.java).value=false

            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Copies the parent's measured width and height into the shared array, so a 1080x1920 parent
     * yields [1080, 1920]; with no View parent, the previous values (zeros at first) are returned.
     */
    override fun getParentViewSize(): IntArray {
        (parent as? View)?.apply {
            getParentSize()[0] = measuredWidth
            getParentSize()[1] = measuredHeight
        }
        return getParentSize()
    }

    /**
     * Cancelling the pending collapse and clearing the flag lets the next attachment post a fresh
     * two-second collapse.
     */
    override fun onDetachedFromWindow() {
        removeCallbacks(collapseRunnable)
        isCollapseDelayPosted = false
        super.onDetachedFromWindow()
    }



    override fun onContentAttached(contentView: View) {
        closeView = findViewById(R.id.iv_close)
        tipsView = findViewById(R.id.iv_tips)
        statusText = findViewById(R.id.tv_pickup_status)
        extraView = findViewById(R.id.fl_text)

    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The view model is looked up again on each context update, so it follows the view into
        // the new activity's scope; a context that is not a FragmentActivity leaves the old one in
        // place.
        addContextUpdateObserver(object : ContextUpdateActivityObserver{
            override fun onContextUpdate() {
                val activity = viewToActivity() as? FragmentActivity ?: return
                viewModel = ViewModelProviders.of(activity).get(PickupViewModel::class.java)
            }
        })

        // For the seat owner, the tips icon toggles the panel; for anyone else, it opens the
        // couple pairing tips dialog.
        tipsView?.setOnClickListener {
            if (LivingAudioManager.getInstance().isCurrentSeatMine) {
                isViewExpand = !isViewExpand
                updateExpandStatus()
            } else {
                val activity = viewToActivity() as? FragmentActivity ?: return@setOnClickListener
                CouplePairTipsDialog(activity).show()
            }
        }

        closeView?.setOnClickListener {
            val activity = viewToActivity() as? FragmentActivity ?: return@setOnClickListener
            if (CommonViewUtil.isActivityInvalid(activity)) {
                return@setOnClickListener
            }
            // A tap that reaches the close button while it is GONE opens no dialog.
            if (closeView != null && closeView!!.visibility == View.GONE){
                return@setOnClickListener
            }
            // Status 2 asks to return, and any other status asks to close.
            val message =
                if (pickupStatus == 2) ResourceUtils.getString2(R.string.voiceroom_pickup_returnpopups) else ResourceUtils.getString2(R.string.voiceroom_pickup_closepopups)
            CommonTextDialog(activity)
                .setPositiveText(ResourceUtils.getString2(R.string.voiceroom_pickup_popups_confirm))
                .setNegativeText(ResourceUtils.getString2(R.string.voiceroom_pickup_popups_cancel))
                .setMessage(message)
                .setButtonClickListener(object : BaseCommonDialog.DialogButtonClickListener {
                    override fun onPositiveClick(dialog: BaseCommonDialog, view: View) {
                        // Confirming in status 2 calls controlPairingProgress with true for the
                        // current anchor, otherwise controlPairingSwitch2 with 0; both calls are
                        // skipped while viewModel is null.
                        if (pickupStatus == 2){
                            viewModel?.controlPairingProgress(LivingRoomManager.getInstance().currentAnchorId,true)
                        }else{
                            viewModel?.controlPairingSwitch2(LivingRoomManager.getInstance().currentAnchorId, 0)
                        }

                        dialog.dismiss()
                    }

                    override fun onNegativeClick(dialog: BaseCommonDialog, view: View) {
                        dialog.dismiss()
                    }
                }).setCancelable(true)
                .show()
        }

        statusText?.setOnClickListener {
            // The label tap calls controlPairingProgress with only the anchor id, without the true
            // argument that the close-dialog confirm passes.
            viewModel?.controlPairingProgress(LivingRoomManager.getInstance().currentAnchorId)
        }

    }


    companion object {
        private const val TAG = "PickupEntranceView"
    }

}

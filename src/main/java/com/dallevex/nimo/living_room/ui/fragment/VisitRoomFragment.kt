/*
 * Shows a small overlay card driven by the status LiveData of a VisitRoomViewModel scoped to the
 * activity, so any component of that activity that posts a status controls the card. An emission
 * with iStatus 1 makes the card visible, loads a circular avatar, fills the text, wires click and
 * close handlers and tracks a show event. Any other status, including null, makes the card
 * invisible. The close button posts null, which drives the card back to the hidden branch.
 * updateLayoutForOrientation adjusts margins and alpha separately and depends on initViews having
 * run first.
 */
package com.dallevex.nimo.living_room.ui.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomNoteAnimatorFragment
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteType
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteVisible
import com.dallevex.nimo.living_room.ui.viewmodel.VisitRoomViewModel
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.livingroom.utils.GameRoomUtils
import com.dallevex.nimo.repository.home.bean.RoomBean
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import huya.com.image.manager.ImageLoadManager

class VisitRoomFragment : LivingRoomNoteAnimatorFragment<Any, AbsBasePresenter<Any>>() {

    private lateinit var tvContent: TextView
    private lateinit var ivClose: ImageView
    private lateinit var background: View
    private lateinit var animStreaming: NiMoAnimationView

    /**
     * Scoped to the activity rather than the fragment, so the status survives this fragment and is
     * shared with whoever posts it.
     */
    private var viewModel: VisitRoomViewModel? = null
    private var clRoot: ConstraintLayout? = null
    private lateinit var ivAvatar: ImageView
    private lateinit var tvNickName: TextView

    fun onTypeChanged(type: Int) {}

    fun onNoteReset() {}

    /**
     * Reads the lateinit views, so calling it before initViews throws. Example: landscape with the
     * bottom bar gives a 90dp bottom margin and a 20dp start margin; portrait without the bar
     * gives 10dp and 10dp.
     */
    fun updateLayoutForOrientation(isLand: Boolean, bottomBarShowed: Boolean) {

        // If there is no view, or its params are not margin params, the margins are skipped but
        // the alpha is still applied.
        val marginLayoutParams = view?.layoutParams as? ViewGroup.MarginLayoutParams

        if (isLand) {
            marginLayoutParams?.bottomMargin = if (bottomBarShowed) {
                ResourceUtils.getDimensionPixelSize2(huya.com.libcommon.R.dimen.dp90)
            } else {
                ResourceUtils.getDimensionPixelSize2(huya.com.libcommon.R.dimen.dp20)
            }
            marginLayoutParams?.marginStart = ResourceUtils.getDimensionPixelSize2(huya.com.libcommon.R.dimen.dp20)
        } else {
            marginLayoutParams?.bottomMargin = if (bottomBarShowed) {
                ResourceUtils.getDimensionPixelSize2(huya.com.libcommon.R.dimen.dp40)
            } else {
                ResourceUtils.getDimensionPixelSize2(huya.com.libcommon.R.dimen.dp10)
            }
            marginLayoutParams?.marginStart = ResourceUtils.getDimensionPixelSize2(huya.com.libcommon.R.dimen.dp10)
        }

        // Semi-transparent only in landscape while the bottom bar is hidden
        val alpha = if (bottomBarShowed || !isLand) {
            1f
        } else {
            0.8f
        }
        ivAvatar.alpha = alpha
        tvNickName.alpha = alpha
        tvContent.alpha = alpha
        background.alpha = alpha
        animStreaming.alpha = alpha
        // The margins were changed in place on the existing params object, so a layout pass is
        // requested for them to take effect.
        view?.requestLayout()
    }

    override fun updateNodeVisibility(visible: Boolean, animation: Boolean) {
        LogUtil.debugWithTag("VisitRoomFragment", "setNodeVisible:$visible")
        // Only a true value is acted on. Hiding is left to the status observer, and the animation
        // flag is not used.
        if (visible) {
            LivingNoteVisible.setFragmentVisible(visible, visible, this, this)
        }
    }

    override fun getType(): LivingNoteType {
        return LivingNoteType.Attach
    }

    override fun isEventBusEnabled(): Boolean {
        return false
    }

    override fun onEventComing(eventCenter: EventCenter<*>?) {}

    override fun getLayoutId(): Int {
        return R.layout.visit_first_room_fragment_layout
    }

    override fun initViews() {
        LogUtil.debugWithTag("VisitRoomFragment", "initViewsAndEvents")
        // The cast throws if the layout root is not a ConstraintLayout.
        clRoot = view as ConstraintLayout
        ivAvatar = view!!.findViewById(R.id.iv_avatar)
        tvNickName = view!!.findViewById(R.id.ivNickName)
        tvContent = view!!.findViewById(R.id.tvContent)
        ivClose = view!!.findViewById(R.id.iv_close)
        background = view!!.findViewById(R.id.backgroundView)
        animStreaming = view!!.findViewById(R.id.anim_streaming)
        // Throws if the fragment is not attached to an activity.
        viewModel = ViewModelProviders.of(activity!!).get(VisitRoomViewModel::class.java)
        viewModel?.statusLiveData?.observe(this, Observer { statusBean ->
            if (statusBean != null && statusBean.iStatus == 1) {
                LogUtil.debugWithTag("VisitRoomFragment", "正在查房")

                view?.visibility = View.VISIBLE

                ImageLoadManager.getInstance()
                        .with(context)
                        .url(statusBean.sAvatar)
                        .asCircle()
                        .into(ivAvatar)

                // The host room's anchor name takes precedence in the text. statusBean.sNickName
                // is used only when the host room or its name is null.
                val hostRoomBean = LivingRoomManager.getInstance().hostRoomProperty?.propertiesValue as RoomBean?
                val ownerName = hostRoomBean?.anchorName
                tvNickName.text = ResourceUtils.getFormattedString(R.string.check_room_text1, ownerName
                        ?: statusBean.sNickName)

                // The listeners are replaced on every emission, so they always capture the latest
                // statusBean.
                view?.setOnClickListener {
                    GameRoomUtils.openLivingRoom(context, statusBean.lRoomID, statusBean.lAnchorUID, statusBean.iTemplateType, "check_room", "", 0)
                    hostRoomBean?.let {
                        trackVisitEvent(it.roomType, it.anchorId, statusBean.lAnchorUID, "usr/click/visit_entry")
                    }
                }
                ivClose.setOnClickListener {
                    // Posting null re-runs this observer, which takes the else branch and hides
                    // the card.
                    viewModel?.statusLiveData?.value = null
                    hostRoomBean?.let {
                        trackVisitEvent(it.roomType, it.anchorId, statusBean.lAnchorUID, "usr/click/visit_entry_close")
                    }
                }

                hostRoomBean?.let {
                    trackVisitEvent(it.roomType, it.anchorId, statusBean.lAnchorUID, "sys/show/visit_entry")
                }
            } else {
                // INVISIBLE rather than GONE, so the card keeps its layout space.
                view?.visibility = View.INVISIBLE
                LogUtil.debugWithTag("VisitRoomFragment", "没在查房")
            }
        })
    }

    /**
     * Every value is sent as a string under fixed keys, with eventId as the event name.
     */
    fun trackVisitEvent(category: Long, uid: Long, visitUid: Long, eventId: String) {
        val params = java.util.HashMap<String, String>()
        params["category_id"] = category.toString()
        params["uid"] = uid.toString()
        params["visit_uid"] = visitUid.toString()
        DataTrackerManager.getInstance().track(eventId, params)
    }

    override fun createPresenter() = null

    override fun getLoadingTargetView(): View? {
        return null
    }

    companion object {
        @JvmStatic
        fun create(): VisitRoomFragment {
            val fragment = VisitRoomFragment()
            return fragment
        }
    }
}

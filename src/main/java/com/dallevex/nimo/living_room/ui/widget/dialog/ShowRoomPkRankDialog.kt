/*
 * Shows the top three fans of a PK as a bottom panel, holding either the single or the team
 * ranking fragment. A factory packs the ranking data, mode, side flag and a teamPK flag into
 * arguments. onCreate reads the flag and adds the matching child fragment into fl_rank_container.
 * onStart lays the window out at the bottom, full width, with no dim. The dialog closes itself
 * when the open_gift_dialog bus fires or when a LivingShowPkEvent of one set type arrives.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog

import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import com.dallevex.nimo.commons.base.BaseDialogFragment
import com.dallevex.nimo.event.LivingShowPkEvent
import com.dallevex.nimo.living_room.ui.fragment.show.ShowPkTop3Fragment
import com.dallevex.nimo.living_room.ui.fragment.show.ShowTeamPkTop3Fragment
import com.dallevex.nimo.messagebus.NiMoMessageBus
import com.dallevex.nimo.utils.BadTokenHandler
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.pkbase.SyncPKTop3Fans
import com.calnorel.wup.pkbase.SyncTeamPKTop3Fans
import huya.com.libcommon.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ShowRoomPkRankDialog : BaseDialogFragment() {

    /**
     * The two factories store the data under different keys, so in onCreate one of the two reads
     * is null; teamPK decides which is used.
     */
    companion object {
        fun newPkInstance(
            syncPKTop3Fans: SyncPKTop3Fans?,
            pkMode: Int,
            leftIsFrom: Boolean
        ): ShowRoomPkRankDialog {
            val fragment = ShowRoomPkRankDialog()
            val bundle = Bundle()
            bundle.putParcelable("syncPKTop3Fans", syncPKTop3Fans)
            bundle.putInt("pkMode", pkMode)
            bundle.putBoolean("leftIsFrom", leftIsFrom)
            bundle.putBoolean("teamPK", false)
            fragment.arguments = bundle
            return fragment
        }

        fun newTeamPkInstance(
            syncPKTop3Fans: SyncTeamPKTop3Fans?,
            pkMode: Int,
            leftIsFrom: Boolean
        ): ShowRoomPkRankDialog {
            val fragment = ShowRoomPkRankDialog()
            val bundle = Bundle()
            bundle.putParcelable("syncTeamPKTop3Fans", syncPKTop3Fans)
            bundle.putInt("pkMode", pkMode)
            bundle.putBoolean("leftIsFrom", leftIsFrom)
            bundle.putBoolean("teamPK", true)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The event's value is ignored; isAdded keeps a detached dialog from being dismissed.
     */
    private fun onOpenGiftDialog(integer: Int?) {
        if (isAdded) {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Sets gravity to bottom, width to match parent, height to the dp326 dimension and dim to 0.
     * It does nothing without a dialog or window.
     */
    private fun applyBottomSheetLayout() {
        if (dialog != null && dialog!!.window != null) {
            val window = dialog!!.window
            val windowParams = window!!.attributes
            if (windowParams != null) {
                windowParams.gravity = Gravity.BOTTOM
                windowParams.height =
                    ResourceUtils.getDimensionPixelSize2(R.dimen.dp326)
                windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                windowParams.dimAmount = 0.0f
                dialog!!.window!!.attributes = windowParams
            }
        }
    }



    override fun shouldRegisterEventBus(): Boolean = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, com.dallevex.nimo.libpayment.R.style.Dialog_DatePicker)
        // On recreation the child fragment manager restores the ranking fragment by itself, so
        // adding it only on first creation avoids a duplicate. The child is added before this view
        // exists and is placed once fl_rank_container is inflated.
        if (savedInstanceState == null) {
            val bundle = arguments
            if (bundle != null) {
                val syncPKTop3Fans =
                    bundle.getParcelable<Parcelable>("syncPKTop3Fans") as? SyncPKTop3Fans
                val syncTeamPKTop3Fans =
                    bundle.getParcelable<Parcelable>("syncTeamPKTop3Fans") as? SyncTeamPKTop3Fans
                val pkMode = bundle.getInt("pkMode")
                val leftIsFrom = bundle.getBoolean("leftIsFrom")
                if (bundle.getBoolean("teamPK")) {
                    childFragmentManager.beginTransaction().add(
                        R.id.fl_rank_container, ShowTeamPkTop3Fragment.newInstance(
                            syncTeamPKTop3Fans,
                            pkMode,
                            leftIsFrom
                        )
                    ).commit()
                } else {
                    childFragmentManager.beginTransaction().add(
                        R.id.fl_rank_container, ShowPkTop3Fragment.newInstance(
                            syncPKTop3Fans,
                            pkMode,
                            leftIsFrom
                        )
                    ).commit()
                }
            }
        }
        // Passing this as the owner ties the observation to this fragment's lifecycle.
        NiMoMessageBus.getInstance().getOrCreateObservable("open_gift_dialog", Int::class.java)
            .observeEvent(this, Observer {
                onOpenGiftDialog(
                    it
                )
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.top_3_pk_dialog_layout, container, false)
    }

    /**
     * Runs on the main thread; events of any other type leave the dialog open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onLivingShowPk(livingShowPkEvent: LivingShowPkEvent<Any>) {
        if (livingShowPkEvent.getType() == 9737) {
            dismissAllowingStateLoss()
        }
    }

    override fun onStart() {
        super.onStart()

        // Hands the layout step to BadTokenHandler with this fragment's view instead of running it
        // directly; this happens on every start.
        BadTokenHandler.runWhenWindowAttached(view) {
            applyBottomSheetLayout()
        }
    }
}

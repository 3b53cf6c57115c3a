/*
 * Shows a bottom-anchored dialog that hosts a diamond recharge page as a child fragment. The
 * companion helpers compare the cached diamond balance with a cost and show the dialog only when
 * no fragment with its tag is already in the given FragmentManager. anchorId and orderType travel
 * through the arguments Bundle: onViewCreated copies them into fields and forwards them, along
 * with the host room's anchor name, to a page created by class name through FragmentFactory. The
 * dialog dismisses itself when a HideLivingDiamondPanelEvent arrives over EventBus. When an A/B
 * value is positive, it also reports where each touch ends.
 */
package com.dallevex.nimo.living_room.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.commons.base.BaseDialogFragment
import com.dallevex.nimo.commons.utils.setWindowAttributes
import com.dallevex.nimo.event.HideLivingDiamondPanelEvent
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.libpayment.balance.BalanceManager
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.pay.AccountReport
import com.dallevex.nimo.repository.home.bean.RoomBean
import com.dallevex.nimo.router.FragmentFactory
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * des: 充值界面
 */
class RechargePanelFragment : BaseDialogFragment() {

    /**
     * Stays "" until onViewCreated reads the arguments; a null argument also becomes "".
     */
    private var anchorId: String = ""
    private var orderType: String = ""

    override fun onConfigureWindow(window: Window?) {
        super.onConfigureWindow(window)
        window?.let {
            // The height is 54% of the screen height truncated to an Int, so a 2000 px screen
            // gives 1080 px.
            it.setWindowAttributes(0f, Gravity.BOTTOM, -1, (CommonUtil.getScreenHeight(context) * 0.54f).toInt())
        }
    }

    /**
     * Returning true opts into EventBus registration, which onHideEvent needs in order to receive
     * anything.
     */
    override fun shouldRegisterEventBus(): Boolean {
        return true
    }

    companion object {
        /**
         * Returns true when the balance covers the cost. Otherwise it opens the panel, shows a
         * toast and returns false so the caller can stop. The test is strictly less-than: with a
         * balance of 50, a cost of 100 gives false and a cost of 50 gives true.
         */
        fun checkBalanceAndShowRecharge(costDiamond: Long, fm: FragmentManager, anchorId: String?, orderType: String?): Boolean {
            // 余额<当前需要的钻石，那么就展示充值弹窗
            if (BalanceManager.getInstance().getDiamond() < costDiamond) {
                // The toast below still shows even if the panel was already open and this call
                // added nothing.
                showRechargePanel(fm, anchorId, orderType)
                ToastUtil.showShortText(ResourceUtils.getString2(R.string.voiceroom_stage_upgrade_toast2))
                return false
            }
            return true
        }

        fun showRechargePanel(fm: FragmentManager, anchorId: String?, orderType: String?) {
            // The tag lookup keeps a second panel from being stacked on one that is already shown.
            // A null anchorId or orderType is stored as null here.
            if (fm.findFragmentByTag(TAG) == null) {
                val fragment = RechargePanelFragment()
                val arg = Bundle()
                arg.putString("anchorId", anchorId)
                arg.putString("orderType", orderType)
                fragment.arguments = arg
                fragment.show(fm, TAG)
            }
        }

        private const val TAG = "recharge_panel_dialog"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate, before onCreateDialog builds the dialog with this theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_DatePicker)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A positive value selects a Dialog subclass that intercepts touches. Zero or negative
        // values use the default dialog from the superclass.
        val abValue: Int = ABTestManager.getInstance().abReportAccountClickMax
        if (abValue > 0) {
            return object : Dialog(requireContext(), theme) {
                override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
                    if (ev.action == MotionEvent.ACTION_UP) {
                        val rawX = ev.rawX
                        val rawY = ev.rawY
                        // Integer division turns milliseconds into whole seconds, so 12345 ms
                        // becomes 12.
                        val timestamp = System.currentTimeMillis() / 1000
                        AccountReport.addPoint(rawX, rawY, timestamp)
                    }
                    // Each event is always passed on, so recording the point never changes how
                    // touches are handled.
                    return super.dispatchTouchEvent(ev)
                }
            }
        } else {
            return super.onCreateDialog(savedInstanceState)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.livingroom_dialog_fragment_recharge, container, false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHideEvent(event: HideLivingDiamondPanelEvent) {
        LogUtil.info("RechargePanelFragment", "RechargePanelFragment : onHideEvent event from: ${event.from}")
        // Runs on the main thread, and the state-loss variant lets the dismiss go through even
        // after the host has saved its state.
        dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments != null) {
            anchorId = arguments?.getString("anchorId") ?: ""
            orderType = arguments?.getString("orderType") ?: ""
        }
        showDiamondRechargeFragment()
    }

    /**
     * 展示钻石充值界面
     */
    private fun showDiamondRechargeFragment() {
        val childFragmentManager = childFragmentManager
        if (childFragmentManager.findFragmentByTag("diamond_recharge_fragment") == null) {
            // The nullable cast tolerates a missing host room, in which case anchor_name is put as
            // null.
            val hostRoomBean = LivingRoomManager.getInstance().hostRoomProperty.propertiesValue as RoomBean?
            val argument = Bundle()
            argument.putString("anchor_name", hostRoomBean?.anchorName)
            argument.putString("anchorId", anchorId)
            argument.putString("orderType", orderType)
            // If the factory returns null, the method returns and the container stays empty.
            val fragment: Fragment = FragmentFactory.createFragmentWithArgs("com.dallevex.nimo.payments.ui.DiamondRechargeForLivingRoomFragment", argument) ?: return
            childFragmentManager.beginTransaction().add(R.id.diamond_recharge_fragment_container, fragment, "diamond_recharge_fragment").commitAllowingStateLoss()
        }
    }
}

/*
 * Shows the user's customized-gift history as a grid and keeps a shared selection for it.
 * initViews gets a ViewModel scoped to the activity and observes two LiveData streams. History
 * responses fill the list, pick the first gift when nothing is selected yet, and feed the adapter.
 * Successful activation responses and CustomGiftActivedEvent posts both trigger reloadGiftHistory,
 * which queries again and shows a loading state until the next history response arrives. isLand is
 * read from the arguments in onCreate, and initViews uses it to build the adapter and choose the
 * column count.
 */
package com.dallevex.nimo.gift.giftFragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.commons.base.BaseBindingFragment
import com.dallevex.nimo.gift.R
import com.dallevex.nimo.gift.databinding.FragmentCustomGiftDialogBinding
import com.dallevex.nimo.gift.event.CustomGiftActivedEvent
import com.dallevex.nimo.gift.manager.CustomGiftSelected
import com.dallevex.nimo.gift.manager.GiftManager
import com.dallevex.nimo.gift.viewmodel.CustomGiftViewModel
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.giftlist.ActiveCustomizeGiftRsp
import com.calnorel.wup.giftlist.CustomizeGiftInfo
import com.calnorel.wup.giftlist.GetCustomizeGiftHistoryRsp
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CustomGiftFragment :
    BaseBindingFragment<FragmentCustomGiftDialogBinding>(R.layout.fragment_custom_gift_dialog),
    FragmentLifecycle {

    companion object {
        /**
         * The "LAND" key must match the one read back in onCreate.
         */
        fun newInstance(isLandScape: Boolean): CustomGiftFragment {
            val args = Bundle().apply {
                putBoolean("LAND", isLandScape)
            }
            return CustomGiftFragment().apply {
                arguments = args
            }
        }
    }

    private var isLand: Boolean = false
    private var viewModel: CustomGiftViewModel? = null
    private var adapter: CustomListAdapter? = null
    private val customGifts = arrayListOf<CustomizeGiftInfo>()

    override fun getLoadingTargetView(): View = binding.root

    override fun onVisibilityChanged(isView: Boolean) {
        if (isView){
            // Re-apply the current selection when the page becomes visible
            CustomGiftSelected.instance.selectedGift?.let {
                CustomGiftSelected.instance.selectedGift = it
            }
        }
    }

    override fun initViews() {
        adapter = CustomListAdapter(isLand, context, -1)
        // Three columns in landscape and four in portrait.
        val gridLayoutManager = GridLayoutManager(context, if (isLand) 3 else 4)
        binding.backpackRv.layoutManager = gridLayoutManager
        binding.backpackRv.adapter = adapter
        // Scoped to the activity, so other fragments of the same activity that ask for
        // CustomGiftViewModel get the same instance and LiveData. activity!! throws if the
        // fragment is not attached.
        viewModel = ViewModelProviders.of(activity!!).get(CustomGiftViewModel::class.java)
        viewModel!!.historyLiveData.observe(this) {
            handleGiftListData(it)
        }
        viewModel!!.activeLiveData.observe(this) {
            handleActiveGiftResult(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The event bus registration lasts from onCreate to onDestroy, so onGiftActived can fire
        // while the view is not shown.
        EventBusManager.registerSafely(this)
        arguments?.let { bundle ->
            runCatching {
                isLand = bundle.getBoolean("LAND")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.unregisterSafely(this)
    }

    private fun handleGiftListData(rsp: GetCustomizeGiftHistoryRsp?) {
        // Any earlier error view is cleared first. A null response then changes nothing else.
        hideError()
        if (rsp != null) {
            if (rsp.iCode == 0) {
                // On an empty history, customGifts and the adapter keep their previous contents,
                // and only the no-data message with a reload action is shown.
                if (rsp.vHistorys.isNotEmpty()) {
                    customGifts.clear()
                    customGifts.addAll(rsp.vHistorys)
                    CustomGiftSelected.instance.apply {
                        // A selection is only made when none exists. An existing selection is kept
                        // even if it is not in the new list.
                        if (selectedGift == null && customGifts.isNotEmpty()) {
                            selectedGift = customGifts[0]
                        }
                    }
                    adapter?.submitItems(customGifts)
                } else {
                    toggleLoadingWithMessage(true, ResourceUtils.getString2(R.string.hour_rank_nodata)) {
                        reloadGiftHistory()
                    }
                }
            } else {
                // A non-zero iCode is shown as a network error, with a retry that reloads.
                toggleLoadingWithAction(true, ResourceUtils.getString2(R.string.starshow_guest_networkerror)) {
                    reloadGiftHistory()
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGiftActived(event: CustomGiftActivedEvent){
        reloadGiftHistory()
    }

    private fun reloadGiftHistory(){
        // The result comes back through historyLiveData into handleGiftListData.
        viewModel!!.queryGiftHistory(GiftManager.instance.getAnchorId())
        toggleLoadingWithText(true, null)
    }


    private fun handleActiveGiftResult(result: ActiveCustomizeGiftRsp?) {
        // A null result makes iCode null, which fails the check. With no sMessage, nothing is
        // shown.
        if (result?.iCode == 0) {
            reloadGiftHistory()
        } else {
            if (!TextUtils.isEmpty(result?.sMessage)) {
                ToastUtil.showShortTextAlias(result?.sMessage)
            }
        }
    }

}

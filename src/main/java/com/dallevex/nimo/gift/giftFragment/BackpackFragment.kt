/*
 * Shows the user's backpack of virtual props in a grid and lets the selected prop be switched
 * between using and not using. initViews wires the adapter and observes both the view model and
 * the mystery feature. Each list response is rebuilt into propsList, with an optional mystery prop
 * first, and handed to the adapter. A BackpackUseClickEvent sends a use or stop request for the
 * shared PropsSelected selection, and the result updates that selection, the adapter row and the
 * text area through a BackpackUpdateTextEvent.
 */
package com.dallevex.nimo.gift.giftFragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.commons.base.BaseBindingFragment
import com.dallevex.nimo.component.rank_api.IMysteryApi
import com.dallevex.nimo.gift.R
import com.dallevex.nimo.gift.databinding.FragmentBackpackDialogBinding
import com.dallevex.nimo.gift.event.BackpackUpdateTextEvent
import com.dallevex.nimo.gift.event.BackpackUseClickEvent
import com.dallevex.nimo.gift.viewmodel.BackpackViewModel
import com.dallevex.nimo.impl.FeatureManager
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.virtualprops.GetVirtualPropsListRsp
import com.calnorel.wup.mysterorservant.MysterorResult
import com.calnorel.wup.virtualprops.VirtualPropsInfo
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @Description 背包界面
 **/
class BackpackFragment : BaseBindingFragment<FragmentBackpackDialogBinding>(R.layout.fragment_backpack_dialog), FragmentLifecycle {
    private var viewModel: BackpackViewModel? = null

    private var adapter: BackpackAdapter? = null
    private var land: Boolean = false

    /**
     * Holds the rows given to the adapter, so positions here match adapter positions. It is
     * cleared and refilled on each successful list response, and the mystery prop is found in it
     * by MYSTERY_PROPS_SID.
     */
    private val propsList: ArrayList<VirtualPropsInfo> = ArrayList()

    companion object {
        const val TAG = "BackpackFragment"
        const val LAND = "LAND"
        const val MYSTERY_PROPS_SID = "mystery_prop_sid"
        fun newInstance(land: Boolean): BackpackFragment {
            val args = Bundle()
            args.putBoolean(LAND, land)
            val fragment = BackpackFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusManager.registerSafely(this)

        // runCatching leaves land false if reading the argument throws; setLand can still change
        // it before initViews runs.
        arguments?.runCatching {
            land = getBoolean(LAND)
        }
    }

    override fun getLoadingTargetView(): View? {
        return binding.root
    }

    override fun initViews() {
        adapter = BackpackAdapter()
        adapter?.setLandscape(land)
        // Three columns in landscape, four otherwise.
        val layoutManager = GridLayoutManager(context, if (land) 3 else 4)
        binding.backpackRv.layoutManager = layoutManager
        binding.backpackRv.adapter = adapter

        viewModel = ViewModelProviders.of(this).get(BackpackViewModel::class.java)
        viewModel?.apply {
            fetchBackpack()
            propsListLiveData.observe(this@BackpackFragment, Observer {
                initViewPagerData(it)
            })
            operateResultLiveData.observe(this@BackpackFragment, Observer {
                operatePropsObserver(it)
            })

            toggleLoadingWithText(true, null)
        }

        // The mystery result and open state arrive untyped and are cast. Each change updates the
        // mystery row's remaining time or its using state, and does nothing while propsList holds
        // no mystery prop.
        val allResult = FeatureManager.getFeature(IMysteryApi::class.java).observeMysteryResult()
        allResult.observe(this, {
            updateMysteryTime((it as MysterorResult).lRemainExpireSec)
        })
        val mysteryOpen = FeatureManager.getFeature(IMysteryApi::class.java).observeMysteryOpen()
        mysteryOpen.observe(this, {
            updateMysterySelect(it as Boolean)
        })
    }

    /**
     * operateType 1 means use and 2 means stop, as sent by onGiveBtnClickEvent. On iCode 0 the
     * shared selection, if it is the same prop, gets iIsUsing 0 after a stop and 1 otherwise. For
     * example, a selected item with iIsUsing 1 is clicked, operateProps(2) succeeds, iIsUsing
     * becomes 0 and the adapter is passed true. A non-zero code shows sErrMsg only when it is not
     * empty.
     */
    private fun operatePropsObserver(props: BackpackViewModel.OperateProps) {
        val result = props.response
        if (result.iCode == 0) {
            val propsInfo = props.propsInfo
            propsInfo?.let {
                val propsSelected = PropsSelected.instance
                val target = propsSelected.selectedItem
                target?.let {
                    if (target.sid == propsInfo.sid) {
                        target.iIsUsing = if (props.operateType == 2) 0 else 1
                    }
                }

                // Props with iType 3 keep their adapter row unchanged, but the text event is still
                // posted.
                if (propsInfo.iType != 3) {
                    adapter?.updateUsingState(props.operateType != 1, props.propsInfo)
                }

                EventBusManager.postIfHasSubscriber(BackpackUpdateTextEvent(propsSelected.propsInfoWrap))

            }
        } else {
            if (!TextUtils.isEmpty(result.sErrMsg)) {
                ToastUtil.showShortTextAlias(result.sErrMsg)
            }
        }
    }

    private fun addMysteryProp() {
        val mystery = FeatureManager.getFeature(IMysteryApi::class.java)
        // The mystery prop counts as using when the feature is open. Its valid time is the current
        // remaining seconds, or 0 when no result has arrived.
        val isOpen = if (mystery.isMysteryOpen()) {
            1
        } else {
            0
        }

        val prop = VirtualPropsInfo().apply {
            this.sName = ResourceUtils.getString2(R.string.bag_mystery_name)
            this.sIcon = mystery.mysteryBackpackIconUrl()
            this.iValidTime = (mystery.observeMysteryResult().value as MysterorResult?)?.lRemainExpireSec?.toInt()?:0
            this.sid = MYSTERY_PROPS_SID
            this.iIsUsing = isOpen
        }
        propsList.add(prop)
    }

    private fun updateMysterySelect(isOpen: Boolean) {
        LogUtil.debugWithTag(TAG, "updateMysterySelect: isOpen=$isOpen")
        val mysteryItem = propsList.find {
            it.sID == MYSTERY_PROPS_SID
        }

        mysteryItem?.let {
            val propsSelected = PropsSelected.instance
            propsSelected.selectedItem?.let { selectedItem ->
                if (selectedItem.sid == it.sid){
                    selectedItem.iIsUsing = if (isOpen) 1 else 0
                }
            }

            // Passing !isOpen matches operatePropsObserver, where true is passed for a stop.
            if (mysteryItem.iType != 3) {
                adapter?.updateUsingState(!isOpen, mysteryItem)
            }

            EventBusManager.postIfHasSubscriber(BackpackUpdateTextEvent(propsSelected.propsInfoWrap))
        }
    }

    private fun updateMysteryTime(expireTime: Long) {
        LogUtil.debugWithTag(TAG, "updateMysteryTime: expireTime=$expireTime")
        val mysteryItem = propsList.find {
            it.sID == MYSTERY_PROPS_SID
        }

        mysteryItem?.let {
            mysteryItem.iValidTime = expireTime.toInt()
            // Every row whose sid matches is redrawn so the new time shows.
            for (i in 0 until propsList.size) {
                if (mysteryItem.sid == propsList[i].sid) {
                    adapter?.notifyItemChanged(i)
                    LogUtil.debugWithTag(TAG, "notify mystery pos=$i")
                }
            }
        }
    }

    private fun initViewPagerData(rsp: GetVirtualPropsListRsp?) {
        hideError()
        rsp?.let {
            if (rsp.iCode == 0) {
                val mystery = FeatureManager.getFeature(IMysteryApi::class.java)
                val isMystery = mystery.isMystery()
                // With the mystery feature on, the mystery prop is added before the server props,
                // so it takes position 0.
                propsList.clear()
                if (isMystery) {
                    //如果是马甲的话，将礼盒放在第一个的位置
                    addMysteryProp()
                }

                val rspList = rsp.vVirtualProps
                if (rspList.isNotEmpty()) {
                    // Newest first: lGetTime values 100, 300, 200 become 300, 200, 100.
                    propsList.addAll(rspList.sortedByDescending { it.lGetTime })
                }

                if (propsList.isNotEmpty()) {
                    val propsSelected = PropsSelected.instance
                    // A selection kept from earlier survives the refresh. Only when there is none
                    // is the first row selected, which is the mystery prop when it was added.
                    if (propsSelected.selectedItem == null) {
                        if (propsList.size > 0) {
                            propsSelected.selectedItem = propsList[0]
                        }
                    }

                    adapter?.setData(propsList)
                } else {
                    // An empty list shows the no-data message, and its action refetches and
                    // returns to the loading state. The network-error action below does the same
                    // for a non-zero code. A null response only hides the error.
                    toggleLoadingWithMessage(true, ResourceUtils.getString2(R.string.hour_rank_nodata)) {
                        viewModel?.fetchBackpack()
                        toggleLoadingWithText(true, null)
                    }
                }
            } else {
                toggleLoadingWithAction(true, ResourceUtils.getString2(R.string.starshow_guest_networkerror)) {
                    viewModel?.fetchBackpack()
                    toggleLoadingWithText(true, null)
                }
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.unregisterSafely(this)
    }

    /**
     * Toggles the shared selection: iIsUsing 1 sends operateType 2, and any other value sends 1.
     * Nothing is sent when no item is selected; the result returns through operateResultLiveData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGiveBtnClickEvent(event: BackpackUseClickEvent) {
        val propsSelected = PropsSelected.instance
        val selectedItem = propsSelected.selectedItem
        selectedItem?.run {
            if (this.iIsUsing == 1) {
                viewModel?.apply {
                    operateProps(2, this@run)
                }
            } else {
                viewModel?.apply {
                    operateProps(1, this@run)
                }
            }
        }
    }

    fun setLand(land: Boolean) {
        this.land = land
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        if (isVisible) {
            // Each time the page becomes visible the list is refetched. The current selection is
            // also assigned again, so any logic in PropsSelected's selectedItem setter runs for
            // it.
            viewModel?.fetchBackpack()
            val propsWrap = PropsSelected.instance.selectedItem
            propsWrap?.let {
                PropsSelected.instance.selectedItem = it
            }
        }
    }
}

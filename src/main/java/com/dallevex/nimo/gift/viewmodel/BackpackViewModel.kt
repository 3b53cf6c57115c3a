/*
 * Loads the user's virtual-prop backpack and performs operations on single props, publishing
 * results through two LiveData fields. fetchBackpack feeds propsListLiveData and asks the mystery
 * feature to refresh. operateProps either toggles the mystery feature directly or sends an operate
 * request. That request's reply lands in operateResultLiveData, wrapped with its inputs in
 * OperateProps. Every request subscription joins one CompositeDisposable, which onCleared
 * disposes.
 */
package com.dallevex.nimo.gift.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dallevex.nimo.component.rank_api.IMysteryApi
import com.dallevex.nimo.gift.model.MyBackpackModelImpl
import com.dallevex.nimo.impl.FeatureManager
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.virtualprops.GetVirtualPropsListRsp
import com.calnorel.wup.virtualprops.OperateVirtualPropsRsp
import com.calnorel.wup.virtualprops.VirtualPropsInfo
import io.reactivex.disposables.CompositeDisposable

class BackpackViewModel : ViewModel() {
    companion object {
        private const val TAG = "BackpackViewModel"
    }

    val propsListLiveData: MutableLiveData<GetVirtualPropsListRsp> = MutableLiveData()
    val operateResultLiveData: MutableLiveData<OperateProps> = MutableLiveData()

    private val disposables = CompositeDisposable()

    fun fetchBackpack() {
        //请求数据
        disposables.add(MyBackpackModelImpl.instance.getVirtualPropsList2().subscribe({
            LogUtil.debugWithTag("BackpackFragment","我的背包数据:" + it?.vVirtualProps)
            propsListLiveData.value = it
        }, {
            LogUtil.error(TAG, it.message)
            // On failure, observers still get a response object, marked with iCode -1, rather than
            // an unchanged value.
            propsListLiveData.value = GetVirtualPropsListRsp().apply {
                iCode = -1
            }
        }))

        (FeatureManager.getFeature(IMysteryApi::class.java) as IMysteryApi).fetchMysteryInfo()
    }

    /**
     * Pairs the request inputs with the server reply so an observer knows which prop and operation
     * a result belongs to; response stays an empty default until the request succeeds.
     */
    class OperateProps(
            val operateType: Int,
            val propsInfo: VirtualPropsInfo
    ) {
        var response: OperateVirtualPropsRsp = OperateVirtualPropsRsp()
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    private fun switchMysteryStatus2(use: Boolean) {
        val component = FeatureManager.getFeature(IMysteryApi::class.java) as IMysteryApi
        component.switchMysteryStatus(use)
    }

    fun operateProps(operateType: Int, propsWrap: VirtualPropsInfo) {
        //嗐，真的hardcode
        if (propsWrap.sID == "mystery_prop_sid") {
            switchMysteryStatus2(operateType == 1)
            return
        }

        val props = OperateProps(operateType, propsWrap)
        LogUtil.debugWithTag(TAG, "operateVirtualProps:${props}")
        disposables.add(MyBackpackModelImpl.instance.operateVirtualProps2(
props.operateType, propsWrap.getSID()).subscribe({
            LogUtil.debugWithTag(TAG, "operateVirtualProps 请求成功")
            props.response = it!!
            operateResultLiveData.value = props
        }, {
            // Errors only show a toast; operateResultLiveData is not updated.
            ToastUtil.showShortTextAlias(it.message.toString())
        }))
    }
}

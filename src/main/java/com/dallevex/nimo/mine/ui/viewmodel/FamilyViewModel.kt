/*
 * Loads the user's wealth family list page by page and checks whether the user may create a
 * family, publishing each result through its own LiveData. loadFamilyList requests 20 entries for
 * a page, and onFamilyListLoaded builds the list and copies the response flags into companion
 * fields. Those fields are shared by every instance and read through the static getters. On page
 * 0, index 0 always holds the user's own family or a blank placeholder. checkCreateFamilyAuthority
 * posts true on success; on error it shows a toast chosen by error code and then posts false.
 */
package com.dallevex.nimo.mine.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.RegionProvider
import com.dallevex.nimo.common.utils.RequestParamsHelper
import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.repository.mine.api.FamilyService
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.wealthfamilystruct.CheckCreateWealthFamilyAuthorityReq
import com.calnorel.wup.wealthfamilystruct.CheckCreateWealthFamilyAuthorityRsp
import com.calnorel.wup.wealthfamilystruct.GetWealthFamilyListReq
import com.calnorel.wup.wealthfamilystruct.GetWealthFamilyListRsp
import com.calnorel.wup.wealthfamilystruct.WealthFamilyInfo
import huya.com.network.api.ErrorCode

class FamilyViewModel : BaseViewModel() {

    /**
     * Holds the assembled list for the latest loaded page; on page 0, index 0 is the
     * belonged-family slot.
     */
    private val familyListLiveData = MutableLiveData<ArrayList<WealthFamilyInfo>>()

    /**
     * True after a successful authority check, false after any error.
     */
    private val createAuthLiveData = MutableLiveData<Boolean>()

    /**
     * These fields are set only by onFamilyListLoaded from a non-null response. They keep their
     * values until the next such response, even across instances.
     */
    companion object {
        //申请加入的家族id
        private var applyFamilyId = ""
        //响应中 more 是否为 0
        private var noMorePages = false
        //是否有新的申请数
        private var hasNewApply = false
        //是否有创建权限
        private var canCreateFamily = false

        fun getHasNewApply(): Boolean {
            return hasNewApply
        }

        fun getApplyFamilyId(): String {
            return applyFamilyId
        }

        fun getNoMorePages(): Boolean {
            return noMorePages
        }

        fun canCreateFamily(): Boolean {
            return canCreateFamily
        }
    }

    fun getFamilyListLiveData(): MutableLiveData<ArrayList<WealthFamilyInfo>> {
        return familyListLiveData
    }

    fun getCreateAuthLiveData(): MutableLiveData<Boolean> {
        return createAuthLiveData
    }

    fun checkCreateFamilyAuthority() {
        val req = CheckCreateWealthFamilyAuthorityReq()
        req.tUserId = RequestParamsHelper.getUserId()
        subscribeWithCallbacks(NS.get(FamilyService::class.java).checkCreateWealthFamilyAuthority(req),
                { rsp ->
                    onCreateAuthSuccess(this, rsp)
                },
                { e ->
                    onCreateAuthError(this, e)
                })
    }

    /**
     * Any successful response counts as permission; the response body is not read.
     */
    private fun onCreateAuthSuccess(model: FamilyViewModel, rsp: CheckCreateWealthFamilyAuthorityRsp?) {
        model.createAuthLiveData.value = true
    }

    private fun onCreateAuthError(model: FamilyViewModel, e: Throwable) {
        // Codes 2500, 2505 and 2506 share one message, and unknown codes fall back to the network
        // error text; every branch is followed by posting false.
        when (ErrorCode.fromThrowable(e)) {
            2500 -> ToastUtil.showShortText(ResourceUtils.getString2(R.string.wealth_family_3194))
            2504 -> ToastUtil.showShortText(ResourceUtils.getString2(R.string.wealth_family_3455))
            2505, 2506->ToastUtil.showShortText(ResourceUtils.getString2(R.string.wealth_family_3194))
            7->  ToastUtil.showShortText(ResourceUtils.getString2(R.string.recharge_frequent_operation_tips))
            else ->  ToastUtil.showShortText(ResourceUtils.getString2(R.string.network_error))
        }
        model.createAuthLiveData.value = false
    }

    fun loadFamilyList(page: Int) {
        val req = GetWealthFamilyListReq()
        req.tUserId = RequestParamsHelper.getUserId()
        req.iPageSize = 20
        req.iPage = page
        req.sContentCountryCode = RegionProvider.getCountryCode()
        subscribeWithCallbacks(NS.get(FamilyService::class.java).getWealthFamilyList(req),
            { rsp->
                onFamilyListLoaded(page,this, rsp)
            },
            { e->
                onFamilyListError(this, e)
            })
    }

    /**
     * Example: page 0 with three families and tBelongedFamily set gives four entries, belonged
     * family first. Page 0 with no families and no belonged family gives a placeholder plus the
     * padding entry, two in all.
     */
    private fun onFamilyListLoaded(page: Int, model: FamilyViewModel, rsp: GetWealthFamilyListRsp?) {
        LogUtil.error("Xel.reqFamilyList",rsp?.toString())
        // A null response gives an empty list and skips the run block, so the companion flags keep
        // their old values.
        val array = rsp?.vWealthFamily ?: ArrayList()
        rsp?.run {
            if (page == 0) {
                if (tBelongedFamily != null) {
                    array.add(0, tBelongedFamily)
                }else{
                    array.add(0,WealthFamilyInfo())
                }
            }
            hasNewApply = iFamilyNewApplyNum!=0
            LogUtil.error("Xel.iFamilyNewApplyNum",iFamilyNewApplyNum.toString())
            // A more value of 0 marks the last page.
            noMorePages = more == 0
            canCreateFamily = iCreateFamilyAuth ==1
            LogUtil.error("Xel." + "iCreateFamilyAuth", "iCreateFamilyAuth: $iCreateFamilyAuth sApplyFamilyId:$sApplyFamilyId")
            applyFamilyId = sApplyFamilyId
        }
        // Pads a page 0 list holding only the first slot to two entries. A null response on page 0
        // leaves the list empty, so nothing is padded.
        if(array.size == 1 && page == 0){
            array.add(WealthFamilyInfo())
        }
        model.familyListLiveData.value  = array
    }

    /**
     * Posts two blank entries, the same shape as an empty first page.
     */
    private fun onFamilyListError(model: FamilyViewModel, e: Throwable) {
        val array = arrayListOf<WealthFamilyInfo>()
        array.add(WealthFamilyInfo())
        array.add(WealthFamilyInfo())
        model.familyListLiveData.value  = array
    }

}

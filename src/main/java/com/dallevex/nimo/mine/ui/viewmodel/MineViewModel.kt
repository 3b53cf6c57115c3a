/*
 * Gathers the data for the user's own page and publishes each item through its own LiveData field.
 * The items are feature permissions from a black/white list check, the top three wealth family
 * avatars, the anchor bonus info, the VIP assist check and a config switch. Each load method sends
 * one request and routes the result into a handler that sets the matching field, so the UI
 * observes the getters rather than return values. Failures reset fields to null or empty. The
 * exception is the black/white list: a null or empty response leaves the false values set before
 * the request.
 */
package com.dallevex.nimo.mine.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.RegionProvider
import com.dallevex.nimo.common.utils.RequestParamsHelper
import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.im.impl.MessageCenterModelImpl
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.repository.account.bean.FamilyTop3Bean
import com.dallevex.nimo.repository.mine.api.FamilyService
import com.dallevex.nimo.repository.mine.api.MineServiceNs
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.dallevex.nimo.switch_config.SwitchManager
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.msgcenterstruct.CheckVIPAssistRsp
import com.calnorel.wup.nimo_buss.AnchorBounsInfoReq
import com.calnorel.wup.nimo_buss.AnchorBounsInfoRsp
import com.calnorel.wup.nimobase.BlackWhiteListReq
import com.calnorel.wup.nimobase.BlackWhiteListRsp
import com.calnorel.wup.wealthfamilystruct.GetWealthFamilyListReq
import com.calnorel.wup.wealthfamilystruct.GetWealthFamilyListRsp

class MineViewModel : BaseViewModel() {

    private val basePermission = MutableLiveData<Boolean>()

    private val switchStatus = MutableLiveData<Boolean>()

    private val familyTop3 = MutableLiveData<ArrayList<FamilyTop3Bean>>()

    private val switchEnabled = MutableLiveData<Boolean>()

    /**
     * Each permissionFor field mirrors bHasPermission for the function ID in its name, taken from
     * the black/white list response; basePermission mirrors 1001000.
     */
    private val permissionFor10050 = MutableLiveData<Boolean>()

    private val permissionFor10088 = MutableLiveData<Boolean>()

    private val permissionFor10098 = MutableLiveData<Boolean>()

    private val permissionFor10058 = MutableLiveData<Boolean>()

    /**
     * Set to null when the VIP assist check fails.
     */
    private val vipAssistResult = MutableLiveData<CheckVIPAssistRsp?>()

    private val messageCenterModel = MessageCenterModelImpl()

    private val anchorBonusInfo = MutableLiveData<AnchorBounsInfoRsp?>()

    private val anchorBonusState = MutableLiveData<Any>()

    fun getAnchorBonusInfo(): MutableLiveData<AnchorBounsInfoRsp?> {
        return anchorBonusInfo
    }

    fun getPermissionFor10088(): MutableLiveData<Boolean> {
        return permissionFor10088
    }

    fun getPermissionFor10098(): MutableLiveData<Boolean> {
        return permissionFor10098
    }

    fun getFamilyTop3(): MutableLiveData<ArrayList<FamilyTop3Bean>> {
        return familyTop3
    }

    fun getSwitchStatus(): MutableLiveData<Boolean> {
        return switchStatus
    }

    fun getPermissionFor10058(): MutableLiveData<Boolean> {
        return permissionFor10058
    }

    fun getSwitchEnabled(): MutableLiveData<Boolean> {
        return switchEnabled
    }

    fun getVipAssistResult(): MutableLiveData<CheckVIPAssistRsp?> {
        return vipAssistResult
    }

    fun getPermissionFor10050(): MutableLiveData<Boolean> {
        return permissionFor10050
    }

    fun observeSwitchStatus() {
        // Each config value is cast to Boolean? and posted, so updates may come from any thread;
        // the subscription is tracked through addDisposable.
        addDisposable(SwitchManager.getInstance().subscribeConfig {
            switchEnabled.postValue(it as Boolean?)
        })
    }

    fun checkVipAssist() {
        addDisposable(messageCenterModel.checkVipAssist().subscribe({
            vipAssistResult.value = it as CheckVIPAssistRsp?
        }, {
            vipAssistResult.value = null
            LogUtil.info("MineViewModel", "checkVIPAssist ${(it as Throwable).message}")
        }))
    }

    /**
     * isNeedConfigList is passed into the request unchanged; a failure replaces any earlier
     * response with null.
     */
    fun requestAnchorBonusInfo(isNeedConfigList: Int) {
        val req = AnchorBounsInfoReq()
        req.isNeedConfigList = isNeedConfigList
        req.baseParam = RepositoryUtil.buildBaseParam()
        subscribeWithCallbacks(NS.get(MineServiceNs::class.java).getAnchorBounsInfo(req),
                {
                    anchorBonusInfo.setValue(it)
                },
                {
                    anchorBonusInfo.setValue(null)
                }
        )
    }

    /**
     * Sends the same request as the family list screen but asks for only page 0 with three
     * entries; only the avatars are kept.
     */
    fun loadFamilyTop3() {
        val req = GetWealthFamilyListReq()
        req.tUserId = RequestParamsHelper.getUserId()
        req.iPageSize = 3
        req.iPage = 0
        req.sContentCountryCode = RegionProvider.getCountryCode()
        subscribeWithCallbacks(NS.get(FamilyService::class.java).getWealthFamilyList(req),
                { rsp ->
                    onFamilyTop3Loaded(this, rsp)
                },
                { e ->
                    onFamilyTop3Error(this, e)
                })
    }

    fun loadBlackWhiteList() {
        // Only these two fields are reset before the request; the other three permissions keep
        // their last values until a usable response arrives.
        basePermission.value = false
        permissionFor10050.value = false
        val req = BlackWhiteListReq()
        req.tUserId = RequestParamsHelper.getUserId()
        // The response map is read back with these same IDs, and an ID missing from the map
        // resolves to false.
        req.vFunctionIDs = arrayListOf(1001000L, 10050L, 10058L, 10088L, 10098L)
        NS.get(FamilyService::class.java).checkBlackWhiteList(req)
                .safeSubscribe(false) { rsp -> onBlackWhiteListLoaded(this, rsp) }
    }


    /**
     * Returns early on a null response or an empty map, leaving the values reset in
     * loadBlackWhiteList. Example: a map granting only 10088 sets permissionFor10088 true and the
     * other four fields false.
     */
    private fun onBlackWhiteListLoaded(model: MineViewModel, rsp: BlackWhiteListRsp?) {
        if (rsp == null) {
            return
        }
        if (rsp.mIsInList.isEmpty()) {
            return
        }
        basePermission.value = rsp.mIsInList?.get(1001000)?.bHasPermission ?: false
        permissionFor10050.value = rsp.mIsInList?.get(10050)?.bHasPermission ?: false
        permissionFor10058.value = rsp.mIsInList?.get(10058)?.bHasPermission ?: false
        permissionFor10088.value = rsp.mIsInList?.get(10088)?.bHasPermission ?: false
        permissionFor10098.value = rsp.mIsInList?.get(10098)?.bHasPermission ?: false
        // Runs after all fields are set and passes the 10088 result to setFollowed.
        LivingRoomManager.getInstance().setFollowed(permissionFor10088.value)
    }



    /**
     * A null response leaves familyTop3 unchanged, while a null family list posts an empty list.
     * Example: three families yield three beans, each holding only its sFamilyAvatar.
     */
    private fun onFamilyTop3Loaded(model: MineViewModel, rsp: GetWealthFamilyListRsp?) {
        rsp?.run {
            val array = arrayListOf<FamilyTop3Bean>()
            vWealthFamily?.forEach {
                array.add(FamilyTop3Bean(it.sFamilyAvatar))
            }
            familyTop3.setValue(array)
        }
    }

    private fun onFamilyTop3Error(model: MineViewModel, e: Throwable) {
        // Clears the previous avatars on failure.
        familyTop3.setValue(arrayListOf())
    }

    companion object
}

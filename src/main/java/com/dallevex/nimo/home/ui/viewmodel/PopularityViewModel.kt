/*
 * Requests one page of the new-user room list from PopularityService and publishes the rooms
 * through roomListLiveData. The request is built from the base parameters, region codes, current
 * language and the caller's sort type, game type and page. A response carrying data updates the
 * shared last-page flag before posting the list. The second callback posts an empty list and shows
 * the network-error text, so observers get a value in both cases.
 */
package com.dallevex.nimo.home.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.RegionProvider
import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.converter.WupRoomBeanListDataMapper
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.repository.home.api.PopularityService
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.dallevex.nimo.utils.LanguageUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.nimo_buss.ShowNewUserParam

class PopularityViewModel : BaseViewModel() {
    private val roomDataMapper: WupRoomBeanListDataMapper = WupRoomBeanListDataMapper()
    /**
     * Typed as Any because it receives either the response's liveRoomViewList or an empty
     * ArrayList on failure.
     */
    val roomListLiveData = MutableLiveData<Any>()
    
    fun loadRooms(sortType: Int, gameType: Long, page: Int) {
        val req = ShowNewUserParam()
        req.baseParam =  RepositoryUtil.buildBaseParam()
        req.countryCode = RegionProvider.getLanguageCode()
        req.regionCode = RegionProvider.getCountryCode()
        req.language = LanguageUtil.getCurrentLanguage()
        req.gameType = gameType
        // The page size is fixed at 20, and page is sent unchanged.
        req.size = 20
        req.pageNum = page
        req.sortType = sortType
        val api = NS.get(PopularityService::class.java)
        var source = api.showNewUserRoomList(req)
        subscribeWithCallbacks(source,{
            if (it != null) {
                val pageInfo = it.pageControlView
                // The last page is reached only when pageIndex equals pageCount, for example index
                // 3 of count 3. The flag lives in the companion object, so every instance shares
                // it and the latest response wins.
                isLastPage = pageInfo.pageIndex == pageInfo.pageCount
                roomListLiveData.value = it.liveRoomViewList
            }
        },{
            roomListLiveData.value = ArrayList<ArrayList<Any>?>()
            ToastUtil.showShortText(
                ResourceUtils.getString2(
                    R.string.network_error)
            )
        })
    }

    companion object{
        private var isLastPage: Boolean = false
        fun isLastPage(): Boolean {
           return isLastPage
        }
    }
}

/*
 * Holds the state of the discovery live list. It fetches recommended lives through DiscoveryModel,
 * publishes them in recommendedLives, and keeps the sort mode and filter tags that LiveReporter
 * reads. The sort mode starts unresolved at -1 and is fixed by the first non-null response through
 * resolveSortSetting; later responses leave it alone, and only setSortMode changes it afterwards.
 */
package com.dallevex.nimo.app_main.viewmodel

import android.os.SystemClock
import android.util.SparseArray
import com.dallevex.nimo.app_main.model.DiscoveryModel
import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.messagebus.liveEvent.NiMoMuteLiveData
import com.dallevex.nimo.repository.room_list.bean.LiveTagHelper
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.SharedPreferenceManager
import com.calnorel.wup.cardpage.FindRecommendedView2

class DiscoveryViewModel : BaseViewModel() {
    private val TAG: String = "DiscoveryViewModel"

    private val model = DiscoveryModel()
    private val tagHelper = LiveTagHelper()
    private var sortMode =  -1
    @JvmField
    var sortIndex: Int = 0
    private var lastRefreshTime: Long = 0
    private var isDefaultFilter: Boolean

    @JvmField
    val recommendedLives = NiMoMuteLiveData<FindRecommendedView2>()

    init {
        model.initTagHelper(tagHelper)
        // isDefaultFilter is false only when lcIdList holds exactly one id other than 1000; an
        // empty list or several ids count as default.
        isDefaultFilter = tagHelper.lcIdList.size != 1 || tagHelper.lcIdList.get(0) == 1000
    }

    fun canLoadMore(): Boolean {
        return model.shouldRefresh()
    }

    fun getLiveTagHelper(): LiveTagHelper {
        return tagHelper
    }

    fun getSortMode(): Int {
        return sortMode
    }

    /**
     * 获取发现频道数据
     */
    fun loadRecommendedLives(isRefresh:Boolean) {
        // Null responses are dropped, leaving recommendedLives and the sort mode unchanged. The
        // sort is resolved before the value is posted, so observers read the new mode.
        model.fetchDiscovery(isRefresh, sortMode) {
            if(it != null){
                resolveSortSetting(it.group, it.underABTest)
                recommendedLives.value = it
            }
        }
        // The time is taken when the request is issued, not when its result arrives.
        lastRefreshTime = SystemClock.elapsedRealtime()
    }

    /**
     * 取消网络请求
     */
    fun cancelRequest() {
        model.reqTagData()
    }

    /**
     * 更新本地roomIds
     */
    fun updateHomeData(homeDataList: SparseArray<Any>) {
        model.collectHomeRoomIds(homeDataList)
    }

    /**
     * 仅在 sortMode 未确定(-1)时处理：记录下发的 underABTest，
     * 并据此决定使用下发的 group 还是本地保存的排序方式
     */
    private fun resolveSortSetting(group: Int, underABTest: Int) {
        LogUtil.error(DiscoveryViewModel::class.java.simpleName, " from $group  $underABTest xzl.")
        // Example: underABTest 0 with nothing saved and group 2 saves and uses 2; underABTest 0
        // with 1 saved uses 1; underABTest 1 always takes and saves the group. The flag itself is
        // saved each time this runs while the mode is unresolved.
        if (sortMode == -1) {
            SharedPreferenceManager.putInt("home_dis_show_setting_table", "home_dis_show_sort_key", underABTest)
            val preSortMode = SharedPreferenceManager.getInt("home_dis_show_setting_table", "home_dis_show_setting_key", -1)
            if (underABTest == 0 && -1 == preSortMode) {
                SharedPreferenceManager.putInt("home_dis_show_setting_table", "home_dis_show_setting_key", group)
                sortMode = group
            } else if (underABTest == 1) {
                SharedPreferenceManager.putInt("home_dis_show_setting_table", "home_dis_show_setting_key", group)
                sortMode = group
            } else {
                sortMode = preSortMode
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        model.disposeAll()
    }

    fun setSortMode(mode: Int){
        this.sortMode = mode
    }

    companion object
}

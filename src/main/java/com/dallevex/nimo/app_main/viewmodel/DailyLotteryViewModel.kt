package com.dallevex.nimo.app_main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.repository.home.bean.DailyLotterySwitchDataBean
import com.dallevex.nimo.repository.home.model.DailyLotteryModel
import io.reactivex.disposables.CompositeDisposable

/**
 * The daily lottery entry of the home screen: the lottery switch with the user's lottery times,
 * shared by the home activity and its home page.
 */
class DailyLotteryViewModel : ViewModel() {

    /** When the last switch request was made, in milliseconds. */
    @JvmField
    var requestTime = 0L

    private val model = DailyLotteryModel()
    private val disposables = CompositeDisposable()

    val lotterySwitchData = MutableLiveData<DailyLotterySwitchDataBean>()

    /** The same data, under the name the home page reads. */
    val lotterySwitch: MutableLiveData<DailyLotterySwitchDataBean>
        get() = lotterySwitchData

    /**
     * A request from onResume is skipped within a minute of the previous one, so the start's own
     * request is not repeated.
     */
    fun requestLotterySwitch(fromResume: Boolean) {
        val now = System.currentTimeMillis()
        if (fromResume && now - requestTime < RESUME_INTERVAL) {
            return
        }
        requestTime = now
        request()
    }

    fun requestRefresh() {
        requestTime = System.currentTimeMillis()
        request()
    }

    fun reset() {
        disposables.clear()
        requestTime = 0L
        lotterySwitchData.value = null
    }

    fun reportLotteryShow() {
        val params = HashMap<String, String>()
        params["status"] = (lotterySwitchData.value?.status ?: 0).toString()
        DataTrackerManager.getInstance().track("sys/show/home/lottery", params)
    }

    @Suppress("UNCHECKED_CAST")
    private fun request() {
        val switch = model.lotterySwitchWithTimes as io.reactivex.Observable<DailyLotterySwitchDataBean>
        disposables.add(switch.subscribe({ lotterySwitchData.value = it }, { it.printStackTrace() }))
    }

    override fun onCleared() {
        disposables.clear()
    }

    companion object {
        private const val RESUME_INTERVAL = 60_000L
    }
}

/*
 * Fetches a comeback popup and exposes its activity URL through popupUrl, but only when the server
 * reports success and allows the popup. Failures that carry a message are logged.
 */
package com.dallevex.nimo.home.ui.viewmodel

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.repository.home.model.BigRichComebackModel
import com.dallevex.nimo.utils.LogUtil

class HomeBigRichViewModel : BaseViewModel(){

    private val comebackModel = BigRichComebackModel()

    val popupUrl = MutableLiveData<String?>()

    fun fetchPopup() {
        // Skips the request once a non-empty URL is held; a null or empty actUrl leaves the next
        // call free to fetch again.
        if (!popupUrl.value.isNullOrEmpty()) {
            return
        }

        subscribeWithCallbacks(comebackModel.getBigRichComebackPopup2()) { response ->
            if (response != null) {
                if (response.code == 0) { //0:请求成功
                    if (response.popup == 1) {//1：可弹
                        popupUrl.value = response.actUrl
                    }
                } else if (!TextUtils.isEmpty(response.message)) {
                    LogUtil.error("bigRichComeback", "getBigRichComebackPopup error: " + response.message)
                }
            }
        }
    }
}

/*
 * Keeps a singleton that asks the payments model whether the current user has a noble discount and
 * publishes the answer as a Boolean through LiveData.
 */
package com.dallevex.nimo.livingroom.manager

import androidx.lifecycle.MutableLiveData
import com.dallevex.nimo.repository.payments.model.RoyalDiscountModel
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.calnorel.wup.noble.CheckNobleDiscountReq

class RoyalManager {

    companion object {
        val INSTANCE = RoyalManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }

    private val discountModel = RoyalDiscountModel()
    private val discountLiveData = MutableLiveData<Boolean>()
    /**
     * Set only when a response arrives, so every call made before then sends another request.
     */
    @Volatile
    private var discountLoaded = false

    fun requestDiscountCheck() {
        if (!discountLoaded) {
            discountModel.checkNobleDiscount2(CheckNobleDiscountReq().apply {
                tUser = RepositoryUtil.buildUserId()
            }).subscribe {
                discountLoaded = true
                // A null response or any iIsNobleDiscount other than 1 posts false.
                discountLiveData.postValue(it?.run { iIsNobleDiscount == 1 } ?: false)
            }
        }
    }

    fun getDiscountLiveData() = discountLiveData

    fun isDiscountLoaded() = discountLoaded

    /**
     * Reads false until a posted value has been applied.
     */
    fun isNobleDiscount(): Boolean {
        return discountLiveData.value ?: false
    }

}

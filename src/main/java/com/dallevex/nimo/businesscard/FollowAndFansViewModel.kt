/*
 * Holds two Boolean LiveData flags, both false at first, shared through this ViewModel.
 */
package com.dallevex.nimo.businesscard

import androidx.lifecycle.MutableLiveData

import com.dallevex.nimo.commons.base.BaseViewModel

class FollowAndFansViewModel : BaseViewModel() {
    val followFlag = MutableLiveData<Boolean>(false)

    val fansFlag = MutableLiveData<Boolean>(false)
}

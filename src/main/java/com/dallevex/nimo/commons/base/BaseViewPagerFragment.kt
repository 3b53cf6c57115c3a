/*
 * Maps each userVisibleHint set onto onFragmentShow or onFragmentHide, even when the hint did not
 * change. lastUserVisibleHint is updated only after the hook runs, so inside the hook it still
 * holds the previous value.
 */
package com.dallevex.nimo.commons.base

abstract class BaseViewPagerFragment : BaseFragmentKt() {

    protected var lastUserVisibleHint = false

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (getUserVisibleHint()) {
            onFragmentShow()
        } else {
            onFragmentHide()
        }
        lastUserVisibleHint = getUserVisibleHint()
    }

    open fun onFragmentShow() {

    }

    open fun onFragmentHide() {
    }
}

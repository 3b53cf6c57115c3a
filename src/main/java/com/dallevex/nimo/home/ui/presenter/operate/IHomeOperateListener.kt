/*
 * Callback contract that reports either a failure with a reason and code, or one loaded
 * HomeOperateConfig.
 */
package com.dallevex.nimo.home.ui.presenter.operate

import com.dallevex.nimo.repository.home.bean.HomeOperateConfig

interface IHomeOperateListener {

    fun onLoadFailed(reason: String, code: Int)

    fun onConfigLoaded(list: HomeOperateConfig)
}

/*
 * Serializable holder for one optional HomeOperateConfig, null until a caller assigns it.
 */
package com.dallevex.nimo.home.ui.presenter.operate

import com.dallevex.nimo.repository.home.bean.HomeOperateConfig

import java.io.Serializable

class HomeOperateConfigList: Serializable {

    var config: HomeOperateConfig? = null

}

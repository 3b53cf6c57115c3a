/*
 * Serializable holder for a mutable list of HomeOperateHistory entries that starts empty rather
 * than null.
 */
package com.dallevex.nimo.home.ui.presenter.operate

import com.dallevex.nimo.repository.home.bean.HomeOperateHistory

import java.io.Serializable
import java.util.ArrayList

class HomeOperateHistoryList: Serializable {

    var configList: ArrayList<HomeOperateHistory> = ArrayList()
}

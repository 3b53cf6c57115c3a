/*
 * Holds one page of home-tab items and top PK items, plus the paging position.
 */
package com.dallevex.nimo.viewdata.home

data class HomeTabData(val dataList: List<Any>?,val topPkDataList: List<Any>?,val pageIndex: Int,val pageCount:Int)

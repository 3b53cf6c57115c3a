/*
 * Copies an ItemDataBean by a Gson round trip, keeping its runtime class.
 */
package com.dallevex.nimo.mine.ui.util

import com.google.gson.Gson
import com.dallevex.nimo.repository.account.bean.ItemDataBean

fun ItemDataBean.copy(): ItemDataBean {
    val gson = Gson().toJson(this)
    val data = Gson().fromJson(gson, this::class.java)
    return data
}

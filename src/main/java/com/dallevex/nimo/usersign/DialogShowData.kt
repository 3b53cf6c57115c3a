/*
 * Pairs a popup source type with whether the dialog should show.
 */
package com.dallevex.nimo.usersign

class DialogShowData(
    val sourceType: Int, // 1 = 首页弹窗，其它需要弹窗的地方自定义（影响上报数据）
    val show: Boolean
)

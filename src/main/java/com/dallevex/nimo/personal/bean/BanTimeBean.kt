package com.dallevex.nimo.personal.bean

/**
 * isSelect true 选择
 */
data class BanTimeBean(val time:Long,val string:String,var isSelect:Boolean)

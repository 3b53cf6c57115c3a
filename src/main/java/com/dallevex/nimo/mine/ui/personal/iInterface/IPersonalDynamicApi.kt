package com.dallevex.nimo.mine.ui.personal.iInterface

/**
 * 个人动态相关接口
 */
interface IPersonalDynamicApi {

}

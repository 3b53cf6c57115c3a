/*
 * Only nests an empty listener interface; the class itself has no members.
 */
package com.dallevex.nimo.homepage.ui.controller

class SplashDataHandler {

    /**
     * 增加数据更新状态监听
     */
    interface IDataUpdateListener {
    }
}

/*
 * Holds nullable integer share-order lists for general and post-clip sharing; initDefaultValue
 * sets nothing, so both stay null until assigned.
 */
package com.dallevex.nimo.switch_config.bean

import java.io.Serializable

class ShareOrderConfig : IConfig(), Serializable {
    /**
     * 通用分享排序
     */
    var commonShareOrder: List<Int>? = null

    /**
     * 生成剪辑后的分享排序
     */
    var clipShareOrder: List<Int>? = null

    override fun initDefaultValue() {

    }
}

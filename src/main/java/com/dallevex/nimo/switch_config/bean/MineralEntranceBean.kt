package com.dallevex.nimo.switch_config.bean

import java.io.Serializable

/**
 * @description: 矿石入口配置bean
 */
data class MineralEntranceBean(
        var iconUrl: String,    // 入口icon
        var pageUrl: String     // 入口url
): Serializable

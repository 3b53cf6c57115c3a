package com.dallevex.nimo.switch_config.bean

import java.io.Serializable

/**
 * Description: 首页配置模型
 */
data class HomeStyleBean(
        var topBackground: String,
        var bottomBackground: String,
        var homeIcon: String,
        var discoveryIcon: String,
        var followIcon: String,
        var messageIcon: String,
        var meIcon: String,
        var selectedIcon: String
): Serializable

/*
 * Enumerates discovery sub-tabs; HomeBottomTabViewModel starts discoveryTab at UN_KNOW.
 */
package com.dallevex.nimo.home.ui.viewmodel

enum class DiscoveryTab {
    UN_KNOW,
    LIVE,
    POST,
    RECOMMEND
}

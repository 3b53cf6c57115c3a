/*
 * Lists the four card pages, each with a Chinese text id.
 */
package com.dallevex.nimo.businesscard.adapter

/**
 * 名片底部选项Id
 */
enum class CardPageId(val id: String) {
    AnchorInfo("名片"),
    Honor("荣誉"),
    Album("相册"),
    StarLight("星光"),
}

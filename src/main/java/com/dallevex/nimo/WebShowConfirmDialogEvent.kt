package com.dallevex.nimo

/**
 * Event that asks the web layer to show a confirm dialog with one button.
 */
data class WebShowConfirmDialogEvent(
    /**
     * 弹窗内容
     */
    val content: String,
    /**
     * 确定按钮文字
     */
    val okText: String,
)

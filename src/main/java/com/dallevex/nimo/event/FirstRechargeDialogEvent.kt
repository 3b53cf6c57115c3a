package com.dallevex.nimo.event

/**
 * @Description: 接收点击弹窗进入url
 */
class FirstRechargeDialogEvent

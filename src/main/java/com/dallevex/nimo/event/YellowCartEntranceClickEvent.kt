package com.dallevex.nimo.event

/**
 * 点击黄色小推车
 */
class YellowCartEntranceClickEvent {
}

package com.dallevex.nimo.gift.event

/**
 * <pre>
 * Desc： 定制礼物开通成功
 * </pre>
 */
class CustomGiftActivedEvent

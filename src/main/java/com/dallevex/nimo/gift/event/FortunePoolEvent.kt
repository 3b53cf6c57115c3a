package com.dallevex.nimo.gift.event

/**
 * <pre>
 * Desc： 福袋事件
 * </pre>
 */
class FortunePoolEvent

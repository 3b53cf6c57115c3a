package com.dallevex.nimo.gift.event

/**
 * <pre>
 * Desc： 修改了接收人了
 * </pre>
 */
class RecipientChangeEvent

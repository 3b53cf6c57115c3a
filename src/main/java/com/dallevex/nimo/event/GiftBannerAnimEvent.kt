/*
 * Event carrying a type code and a boolean flag to EventCenter.
 */
package com.dallevex.nimo.event

class GiftBannerAnimEvent : EventCenter<Any> {
    constructor(type: Int, flag: Boolean) : super(type, flag)
}

/*
 * Serializable event exposing a non-null follow-or-fan list response as read-only data.
 */
package com.dallevex.nimo.mine.ui.personal.event

import com.calnorel.wup.nimo_buss.GetAnchorFollowOrFanListRsp

import java.io.Serializable

class PersonalFollowChangeEvent(rsp: GetAnchorFollowOrFanListRsp) : Serializable {
    val data: GetAnchorFollowOrFanListRsp = rsp
}

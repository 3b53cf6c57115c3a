/*
 * Serializable holder that pairs an optional delete response with an adapter position and a
 * content id.
 */
package com.dallevex.nimo.minebase.bean

import com.calnorel.wupbean.nimo_buss.DelContentInFeedRsp

import java.io.Serializable

class PersonalDynamicDeleteBean(
    var deleteRsp: DelContentInFeedRsp?,
    var positionInAdapter : Int,
    var contentId: String? = "") : Serializable

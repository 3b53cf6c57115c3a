/*
 * Serializable holder of a delete response, its adapter position and an optional content id.
 */
package com.dallevex.nimo.mine.ui.personal.bean

import com.calnorel.wupbean.nimo_buss.DelContentInFeedRsp

import java.io.Serializable

class PersonalDynamicDeleteBean(var deleteRsp: DelContentInFeedRsp?, var positionInAdapter: Int, var contentId: String? = "") : Serializable

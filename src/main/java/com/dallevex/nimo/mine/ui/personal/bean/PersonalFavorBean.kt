/*
 * Serializable holder of a ThumbsUpView, its adapter position and an optional content id.
 */
package com.dallevex.nimo.mine.ui.personal.bean

import com.calnorel.wup.nimo_buss.ThumbsUpView

import java.io.Serializable

class PersonalFavorBean(var thumbsUpView: ThumbsUpView?, var positionInAdapter: Int, var contentId: String? = "") : Serializable

/*
 * Serializable event whose state field is set by the constructor, stays mutable afterwards and may
 * be null.
 */
package com.dallevex.nimo.mine.ui.personal.event

import com.dallevex.nimo.mine.ui.widget.AppBarStateChangeListener

import java.io.Serializable

/**
 * 个人主页appbar状态变化
 **/
class PersonalAppBarStateChangedEvent : Serializable{
    constructor(state: AppBarStateChangeListener.State?) {
        this.state = state
    }

    var state: AppBarStateChangeListener.State? = null
}

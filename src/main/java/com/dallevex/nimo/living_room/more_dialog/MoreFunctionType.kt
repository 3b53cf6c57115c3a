/*
 * Kinds of panel item; reportItemClick picks its click event from these.
 */
package com.dallevex.nimo.living_room.more_dialog

sealed class MoreFunctionType {

    /// 这只是一个标识，需要继续添加成员也没问题

    /**
     * 活动
     */
    object Activities: MoreFunctionType()

    object InteractivePlay: MoreFunctionType()

}

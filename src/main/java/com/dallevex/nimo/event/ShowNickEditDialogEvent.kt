package com.dallevex.nimo.event

/**
 * 显示修改昵称的空间
 */
class ShowNickEditDialogEvent(val from: String, val isThird: Boolean)

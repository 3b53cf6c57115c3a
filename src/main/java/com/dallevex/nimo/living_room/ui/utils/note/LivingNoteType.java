package com.dallevex.nimo.living_room.ui.utils.note;

/**
 * @description: 直播间组件的类型，LivingNodesHelper 按类型显示或隐藏组件
 */
public enum LivingNoteType {
    /** 基础组件，随点击一起显示/隐藏 */
    Base,
    /** 附着组件 */
    Attach,
    /** 跟随其他组件显示 */
    ShowWith;

    /** LivingNodesHelper picks the nodes of one type with this. */
    public boolean isType(LivingNoteType type) {
        return this == type;
    }
}

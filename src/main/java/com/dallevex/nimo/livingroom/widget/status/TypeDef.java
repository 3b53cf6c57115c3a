/*
 * Lists the status view states: progress, tips, failure and forbidden states, plus a set of
 * living-room states.
 */
package com.dallevex.nimo.livingroom.widget.status;

public enum TypeDef {
    InValid,
    Progress,
    Progress_Slow,
    Progress_Network,
    Failed_Choose_Network,
    TipsOnly,
    TipsSimple,
    TipsDouble,
    TipsRecommend,
    TipsPause,
    Forbidden,

    LivingProgress,
    LivingNetWork,
    LivingTipsSimple,
    LivingSpeaking,
    OnlyVoicePlaying,
    LivingShowAnchorOffine,
}

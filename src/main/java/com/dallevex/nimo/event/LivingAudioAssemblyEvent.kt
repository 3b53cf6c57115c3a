package com.dallevex.nimo.event

/**
 * Description : 语聊房拍卖活动关闭事件类
 */
class LivingAudioAssemblyEvent

package com.dallevex.nimo.event.sendheart

/**
 * 亲密度计时器回调完成事件
 */
class CountdownOnFinishedEvent

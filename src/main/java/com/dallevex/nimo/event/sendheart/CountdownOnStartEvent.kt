package com.dallevex.nimo.event.sendheart

/**
 * 亲密度计时器回调开始事件
 */
class CountdownOnStartEvent

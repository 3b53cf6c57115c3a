package com.dallevex.nimo.event.sendheart

/**
 * 亲密度计时器回调事件
 * @param progress [0,360]
 */
data class CountdownOnTickEvent(val progress: Int)

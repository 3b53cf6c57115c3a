package com.dallevex.nimo.event

/**
 * description 获取国家code
 */
class RegionLocatedEvent {
}

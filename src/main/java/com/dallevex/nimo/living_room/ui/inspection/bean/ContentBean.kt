package com.dallevex.nimo.living_room.ui.inspection.bean

/**
 * Entries in both lists may be null.
 */
class ContentBean(val tabData: List<ItemBean?>, val contentData: Map<Int, List<ItemBean?>>)

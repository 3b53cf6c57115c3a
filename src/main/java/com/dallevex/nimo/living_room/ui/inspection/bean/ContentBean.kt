/*
 * Pairs the tab items with lists of items grouped by an integer key.
 */
package com.dallevex.nimo.living_room.ui.inspection.bean

class ContentBean(val tabData: List<ItemBean>, val contentData: Map<Int, List<ItemBean>>)

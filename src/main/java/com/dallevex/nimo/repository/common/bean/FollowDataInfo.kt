/*
 * Holds an anchor id, a room id and a followed flag.
 */
package com.dallevex.nimo.repository.common.bean

data class FollowDataInfo(val anchorId: Long, val roomId: Long, val isFollow: Boolean)

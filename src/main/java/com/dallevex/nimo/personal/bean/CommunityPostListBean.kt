/*
 * Plain data holder for a post list together with post ids and a game id.
 */
package com.dallevex.nimo.personal.bean

data class CommunityPostListBean(
    var list: List<Any>?,
    var postId: String?,
    var postTopIds: ArrayList<String>?,
    var gameid: Int
)

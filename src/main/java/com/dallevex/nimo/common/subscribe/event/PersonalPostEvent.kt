/*
 * Holds the like, comment, delete and position data for one post or video, and type tells which
 * source filled it, normally one of the companion constants. Each update method overwrites only
 * its own subset of fields. The other fields keep their earlier or default values, so a reader
 * should rely only on the fields that the method matching the type sets. Nullable counts are
 * stored as 0. The class is Serializable, so it can be written with Java serialization.
 */
package com.dallevex.nimo.common.subscribe.event

import java.io.Serializable

class PersonalPostEvent(type: Int) : Serializable {
    var isDelete = false
    var likeCount = 0L
    var commentCount = 0L
    var isLike = false
    var videoId: String? = ""
    var isUseFavourInfo: String? = ""
    var position = 0
    var udbUserId: Long? = 0L
    var contentId: String? = ""
    var resourceId: String? = ""
    /**
     * A mutable copy of the constructor argument. Nothing here checks it against the companion
     * constants.
     */
    var type = type

    companion object {
        const val POST_EVENT = 1
        const val DATA_UPDATE_FROM_DEMAND_PLAY_VIDEO = 2
        const val DATA_UPDATE_FROM_H5 = 3
        const val DATA_UPDATE_FROM_DEMAND_PLAY_VIDEO_COMMIT = 4
        const val DATA_UPDATE_FROM_DETAIL = 5

    }

    /**
     * Sets only the user and resource ids. Counts, like state and position keep whatever they held
     * before.
     */
    fun postData(udbUserId: Long? = 0, resourceId: String? = "") {
        this.udbUserId = udbUserId
        this.resourceId = resourceId
    }

    /**
     * A null likeCount or commentCount is stored as 0, e.g. updateData("c1", true, null, 5) leaves
     * likeCount at 0 and commentCount at 5.
     */
    fun updateData(contentId: String? = "", isLike: Boolean, likeCount: Long? = 0, commentCount: Long? = 0) {
        this.contentId = contentId
        this.isLike = isLike
        this.likeCount = likeCount ?: 0
        this.commentCount = commentCount ?: 0
    }

    fun updateDemandPlayData(udbUserId: Long? = 0, contentId: String? = "", isLike: Boolean, likeCount: Long? = 0, commentCount: Long? = 0, position: Int) {
        this.udbUserId = udbUserId
        this.contentId = contentId
        this.likeCount = likeCount ?: 0
        this.commentCount = commentCount ?: 0
        this.isLike = isLike
        this.position = position
    }

    /**
     * Unlike updateH5Data, this leaves contentId, isLike, likeCount and isDelete untouched.
     */
    fun updateFromDemandPlayH5(udbUserId: Long? = 0, commentCount: Long? = 0, position: Int, videoId: String?, isUseFavourInfo: String?) {
        this.udbUserId = udbUserId
        this.commentCount = commentCount ?: 0
        this.position = position
        this.videoId = videoId
        this.isUseFavourInfo = isUseFavourInfo
    }

    fun updateH5Data(udbUserId: Long? = 0, contentId: String? = "", isLike: Boolean, likeCount: Long? = 0, commentCount: Long? = 0, isDelete: Boolean, position: Int, videoId: String?, isUseFavourInfo: String?) {
        this.udbUserId = udbUserId
        this.contentId = contentId
        this.isLike = isLike
        this.isDelete = isDelete
        this.likeCount = likeCount ?: 0
        this.commentCount = commentCount ?: 0
        this.position = position
        this.videoId = videoId
        this.isUseFavourInfo = isUseFavourInfo
    }

}

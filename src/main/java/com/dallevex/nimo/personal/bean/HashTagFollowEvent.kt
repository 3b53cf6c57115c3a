/*
 * Serializable event carrying a hashtag id and whether that hashtag is now followed.
 */
package com.dallevex.nimo.personal.bean

import java.io.Serializable

class HashTagFollowEvent (hashTagId:String, isFollow: Boolean):Serializable {
    val mHashTagId: String = hashTagId
    val mIsFollow: Boolean = isFollow
}

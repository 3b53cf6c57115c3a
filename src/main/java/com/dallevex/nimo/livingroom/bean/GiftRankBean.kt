/*
 * Holds a room's gift ranking state and fills it from either a pushed GiftRankChange or a
 * GiftRankRsp. Both setters copy the scalar fields one by one and then rebuild anchorRankList as a
 * new list of SimpleAnchorRankBean. Null entries are skipped and null strings become "". An
 * exception stops copying but is swallowed, so fields assigned before it keep their new values.
 */
package com.dallevex.nimo.livingroom.bean

import com.calnorel.wup.nimobase.GiftRankRsp
import com.calnorel.wup.nimotransdown.GiftRankChange
import java.io.Serializable

class GiftRankBean : Serializable {
    var udbUserId: Long? = 0L
    var roomId: Long? = 0L
    var rank: Int = 0
    var distance: Int = 0
    var rankStatus: Int = 0
    var countdownStartTime: Long = 0L
    var countdownEndTime: Long = 0L
    var beforeCountdown: Int = 0
    var afterCountdown: Int = 0
    var finishAfterCountdown: Int = 0
    /**
     * Stays null until a setter reaches its final assignment; after that it is never null, only
     * possibly empty.
     */
    var anchorRankList: ArrayList<SimpleAnchorRankBean>? = null

    //赋值
    fun setDataFromDown(giftRankChange: GiftRankChange) {
        // Unlike setDataFromRsp, this does not accept null input, and it fills each entry's
        // avatarBoxUrl with "" instead of taking a value from the source.
        try {
            udbUserId = giftRankChange.udbUserId
            roomId = giftRankChange.roomId
            rank = giftRankChange.rank
            distance = giftRankChange.distance
            beforeCountdown = giftRankChange.beforeCountdown
            afterCountdown = giftRankChange.afterCountdown
            countdownStartTime = giftRankChange.countdownStartTime
            countdownEndTime = giftRankChange.countdownEndTime
            rankStatus = giftRankChange.rankStatus
            // Converted with toInt() here, while the response version assigns its value directly.
            finishAfterCountdown = giftRankChange.finishAfterCountdown.toInt()
            var resultList = ArrayList<SimpleAnchorRankBean>()
            // When the source list is null this block is skipped, and anchorRankList still becomes
            // an empty list rather than null.
            giftRankChange.anchorRankList?.apply {
                try {
                    for (i in this) {
                        // Null entries are skipped, so five source entries with one null give four
                        // beans.
                        i?.let { item ->
                            val bean = SimpleAnchorRankBean()
                            bean.setData(
                                item.userId,
                                item.udbUserId,
                                item.nickName ?: "",
                                item.avatarUrl ?: "",
                                item.score,
                                item.rank,
                                item.countryCode ?: "",
                                item.liveStatus,
                                item.stringPackage ?: "",
                                item.templateType,
                                ""
                            )
                            resultList.add(bean)
                        }
                    }
                } catch (t: Throwable) {
                    // entries converted before the failure are still kept
                }


            }
            // Runs even when the inner loop stopped partway, so the list may hold only the entries
            // converted before the error.
            anchorRankList = resultList
        } catch (t: Throwable) {

        }
    }

    //赋值
    fun setDataFromRsp(giftRanRsp: GiftRankRsp?) {
        // A null response leaves every field exactly as it was.
        if (giftRanRsp != null) {
            try {
                udbUserId = giftRanRsp.udbUserId
                roomId = giftRanRsp.roomId
                rank = giftRanRsp.rank
                distance = giftRanRsp.distance
                beforeCountdown = giftRanRsp.beforeCountdown
                afterCountdown = giftRanRsp.afterCountdown
                countdownStartTime = giftRanRsp.countdownStartTime
                countdownEndTime = giftRanRsp.countdownEndTime
                rankStatus = giftRanRsp.rankStatus
                finishAfterCountdown = giftRanRsp.finishAfterCountdown
                var resultList = ArrayList<SimpleAnchorRankBean>()
                giftRanRsp.anchorRankList?.apply {
                    try {
                        for (i in this) {
                            // Null entries are skipped here too, so the list can be shorter than
                            // the source.
                            i?.let { item ->
                                val bean = SimpleAnchorRankBean()
                                bean.setData(
                                    item.userId,
                                    item.udbUserId,
                                    item.nickName ?: "",
                                    item.avatarUrl ?: "",
                                    item.score,
                                    item.rank,
                                    item.countryCode ?: "",
                                    item.liveStatus,
                                    item.stringPackage ?: "",
                                    item.templateType,
                                    item.avatarBoxUrl
                                )
                                resultList.add(bean)
                            }
                        }
                    } catch (t: Throwable) {
                        // entries converted before the failure are still kept
                    }
                }
                // Replaces any earlier list, so entries from a previous call are not merged.
                anchorRankList = resultList
            } catch (t: Throwable) {

            }

        }

    }
}

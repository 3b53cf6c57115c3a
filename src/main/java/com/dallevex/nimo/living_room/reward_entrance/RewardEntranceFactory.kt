/*
 * Converts several server payloads (box-gift broadcast, box-gift query, family clump list,
 * interactive gift data and lottery info) into one RewardEntranceWrapper shape. Each method maps
 * its source's status onto the shared draw status codes and tags the result with an activityType.
 * The methods are independent and share no state, so they can be called in any order.
 */
package com.dallevex.nimo.living_room.reward_entrance

import com.calnorel.wup.interactivegiftservant.GetInteractiveGiftDataRsp
import com.calnorel.wup.interactivegiftservant.InteractiveGiftData
import com.calnorel.wup.nimobase.BGBoardcastData
import com.calnorel.wup.nimobase.QueryBoxGiftRsp
import com.calnorel.wup.nimolottery.LotteryInfo
import com.calnorel.wup.familyclumpservant.FamilyClumpSimpleInfo

object RewardEntranceFactory {
    @Retention(AnnotationRetention.SOURCE)
    annotation class RewardEntranceType

    @Retention(AnnotationRetention.SOURCE)
    annotation class RewardStatusType

    //开奖状态 0-等待 1-开始 2-开奖中 3-开奖完成
    // 广播接口中摇奖状态与魔方状态存在硬关联
    fun fromBoardcastData(eggBean: BGBoardcastData): RewardEntranceWrapper {
        // The icon string holds comma-separated URLs. Status 2 takes the first entry and status 3
        // takes the second; any other status leaves the icon empty. For example, "a,b" with status
        // 3 gives "b", while "a" with status 3 gives "".
        val split = eggBean.sBoxIcon.split(",")
        var icon = ""
        if (eggBean.iStatus == 2 && split.isNotEmpty()) {
            icon = split[0]
        } else if (eggBean.iStatus == 3 && split.size > 1) {
            //增加split.size的判断防止服务端不按预期返回icon串的情况
            icon = split[1]
        }
        return RewardEntranceWrapper(
            leftTimeSecond = eggBean.iCountDown.toLong(),
            redPointNumber = eggBean.iBoxNum,
            status = eggBean.iStatus,
            // 彩蛋
            activityType = 3,
            iconUrl = icon,
            currentNickName = eggBean.sNickName,
            currentAvatarUrl = eggBean.sAvatarUrl,
            giftId = eggBean.iGiftId)
    }

    //开奖状态 0-等待 1-开始 2-开奖中 3-开奖完成
    // 查询接口中摇奖状态与魔方状态存在硬关联
    fun fromQueryBoxGift(
        eggBean: QueryBoxGiftRsp
    ): RewardEntranceWrapper {
        // Uses the same icon selection as fromBoardcastData, so changes to one should be mirrored
        // in the other.
        val split = eggBean.sBoxIcon.split(",")
        var icon = ""
        if (eggBean.iStatus == 2 && split.isNotEmpty()) {
            icon = split[0]
        } else if (eggBean.iStatus == 3 && split.size > 1) {
            icon = split[1]
        }
        return RewardEntranceWrapper(
            leftTimeSecond = eggBean.iCountDown.toLong(),
            redPointNumber = eggBean.iBoxNum,
            status = eggBean.iStatus,
            // 彩蛋
            activityType = 3,
            iconUrl = icon,
            currentNickName = eggBean.sNickName,
            currentAvatarUrl = eggBean.sAvatarUrl,
            giftId = eggBean.iGiftId)
    }

    fun fromClumpInfos(vInfo: List<FamilyClumpSimpleInfo>): RewardEntranceWrapper {
        // Only clumps with a non-null setting whose clump type is 2 take part in the status,
        // countdown and count below.
        val clumpInfos = vInfo.filter {
            it.tCSettingInfo != null
                    && it.tCSettingInfo.iClumpType == 2
        }
        // 存在招募中且未超时的团时为开奖中, 否则为开奖完成
        val cubeStatus = if (clumpInfos.any { it.iState == 1 && it.lLeftTimeSec > 0 })
            2 else 3
        // Takes the remaining seconds of the first recruiting, unexpired clump in list order, or
        // -1 when there is none. For example, clumps with (state 1, 0s) and (state 1, 40s) give
        // 40.
        val timeStamp = clumpInfos.filter {
            it.iState == 1 && it.lLeftTimeSec > 0
        }.map { it.lLeftTimeSec }.firstOrNull() ?: -1L
        // Counts every state-1 clump, including expired ones. The red point can therefore be
        // non-zero while the status is 3.
        val clumpNum = clumpInfos.filter {
            it.iState == 1
        }.size
        return RewardEntranceWrapper(
            leftTimeSecond = timeStamp,
            redPointNumber = clumpNum,
            status = cubeStatus,
            // 家族团
            activityType = 5
        )
    }

    fun fromInteractiveGiftRsp(interactiveGiftData: GetInteractiveGiftDataRsp): RewardEntranceWrapper {
        return fromInteractiveGiftData(interactiveGiftData.tData)
    }

    /**
     * The countdown is the difference of the two server times and is not converted, so it is in
     * whatever unit the server sends.
     */
    fun fromInteractiveGiftData(interactiveGiftData: InteractiveGiftData): RewardEntranceWrapper {
        return RewardEntranceWrapper(
            leftTimeSecond = interactiveGiftData.lLotteryEndTime - interactiveGiftData.lSeqTime,
            redPointNumber = interactiveGiftData.iActiveNum,
            // 将服务端状态值+1, 与开奖状态对齐
            status = interactiveGiftData.iStatus + 1,
            // 互动礼物
            activityType = 4
        )
    }

    fun fromLotteryInfo(
        vInfo: LotteryInfo
    ): RewardEntranceWrapper {
        // Lottery type 1 uses lotteryCountDown and real progress values; other types use countdown
        // and -1 progress. Integer division truncates, so 1999 ms becomes 1 s. lotteryStatus 2
        // maps to 3 and every other value maps to 2.
        val isSpecialLotteryType = vInfo.lotteryType == 1
        return RewardEntranceWrapper(
            // 毫秒转秒
            leftTimeSecond = (if (isSpecialLotteryType) vInfo.lotteryCountDown else vInfo.countdown) / 1000,
            redPointNumber = 0,
            status = if (vInfo.lotteryStatus == 2) 3 else 2,
            // 2-带进度抽奖 1-抽奖
            activityType = if (isSpecialLotteryType) 2 else 1,
            iconUrl = vInfo.icon,
            progress = if (isSpecialLotteryType) vInfo.curNum else -1L,
            progressMax = if (isSpecialLotteryType) vInfo.targetNum else -1L
        )
    }
}

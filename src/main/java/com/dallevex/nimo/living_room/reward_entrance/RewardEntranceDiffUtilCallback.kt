/*
 * Supplies DiffUtil with the rules for comparing two lists of RewardEntranceWrapper. The container
 * passes in the adapter's current items and the newly observed list. Identity is type plus giftId,
 * contents are nine fields, and a change produces a list of payload codes, one per changed aspect.
 */
package com.dallevex.nimo.living_room.reward_entrance

import androidx.recyclerview.widget.DiffUtil

class RewardEntranceDiffUtilCallback(
    private var oldList: List<RewardEntranceWrapper>,
    private var newList: List<RewardEntranceWrapper>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldReward = oldList[oldItemPosition]

        val newReward = newList[newItemPosition]

        // Two entries with the same type and giftId count as one item even if everything else
        // changed.
        return newReward.activityType == oldReward.activityType && newReward.giftId == oldReward.giftId
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldReward = oldList[oldItemPosition]

        val newReward = newList[newItemPosition]

        // Fields not listed here, such as currentNickName or currentAvatarUrl, can change without
        // any rebind.
        return newReward.iconUrl == oldReward.iconUrl
                && newReward.status == oldReward.status
                && newReward.activityType == oldReward.activityType
                && newReward.giftId == oldReward.giftId
                && newReward.leftTimeSecond == oldReward.leftTimeSecond
                && newReward.redPointNumber == oldReward.redPointNumber
                && newReward.playLoadingAnimation == oldReward.playLoadingAnimation
                && newReward.progress == oldReward.progress
                && newReward.progressMax == oldReward.progressMax
    }

    /**
     * DiffUtil asks for a payload only for same items whose contents differ. If only progress or
     * progressMax changed on a non-type-2 entry, for example progress 3 to 4 on type 3, the list
     * is empty.
     */
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val oldReward = oldList[oldItemPosition]

        val newReward = newList[newItemPosition]

        val payLoads = mutableListOf<Any>()

        if (oldReward.redPointNumber != newReward.redPointNumber) {
            // 红点数字刷新
            payLoads.add(34)
        }

        if (oldReward.leftTimeSecond != newReward.leftTimeSecond) {
            // 刷新倒计时
            payLoads.add(17)
        }

        if (oldReward.iconUrl != newReward.iconUrl) {
            // 通知更新图标
            payLoads.add(51)
        }
        if (oldReward.status != newReward.status) {
            // 移除loading标志
            payLoads.add(68)
        }

        // Added only when the flag turns true. Turning it false adds nothing here, and only a
        // status change adds 68.
        if (oldReward.playLoadingAnimation != newReward.playLoadingAnimation
            && newReward.playLoadingAnimation == true
        ) {
            // 显示loading标志
            payLoads.add(85)
        }
        // A type 2 entry gets 102 on every change, whichever field changed.
        if (newReward.activityType == 2) {
            // 通知语音播报
            payLoads.add(102)
        }

        return payLoads
    }
}

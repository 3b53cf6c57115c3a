/*
 * Wraps an optional rank entry with a mutable selection flag and compares instances by both
 * values.
 */
package com.dallevex.nimo.mine.ui.personal.bean

import com.dallevex.nimo.component.rank.repository.bean.RankBean

class PersonalAtRankBean(val data: RankBean.Data.Rank?, var isSelected: Boolean) {

    /**
     * Two beans are equal only when both the rank data and isSelected match, so toggling
     * isSelected changes equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PersonalAtRankBean) return false

        if (data != other.data) return false
        if (isSelected != other.isSelected) return false

        return true
    }

    override fun hashCode(): Int {
        // Null data hashes as 0, and the result mixes the same two fields that equals compares.
        var result = data?.hashCode() ?: 0
        result = 31 * result + isSelected.hashCode()
        return result
    }


    override fun toString(): String {
        return "PersonalAtRankBean(data=$data, isSelected=$isSelected)"
    }


}

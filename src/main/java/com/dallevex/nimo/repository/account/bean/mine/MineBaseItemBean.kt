package com.dallevex.nimo.repository.account.bean.mine

open class MineBaseItemBean constructor(open val title: String) {

    override fun hashCode(): Int {
        return title.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MineBaseItemBean

        return title == other.title
    }
}

/*
 * Groups a title with a list of ItemDataBean entries, and equality and hashing cover exactly these
 * two without calling the base class versions.
 */
package com.dallevex.nimo.repository.account.bean.mine

import com.dallevex.nimo.repository.account.bean.ItemDataBean

class MineFunctionItemBean constructor(override val title: String, val list: List<ItemDataBean>)
    : MineBaseItemBean(title) {

    override fun hashCode(): Int {
        // The title hash is multiplied by 31 and the list hash is added, so reordering list
        // elements changes the result.
        return 31 * title.hashCode() + list.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MineFunctionItemBean

        if (title != other.title) return false
        // List equality is ordered and element-wise, so it relies on ItemDataBean's own equals.
        if (list != other.list) return false

        return true
    }

    override fun toString(): String {
        return "MineFunctionItemBean(title='$title', size=${list.size} list=$list)"
    }
}

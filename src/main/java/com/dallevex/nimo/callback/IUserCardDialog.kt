/*
 * Lets callers update the relation, manager, added and banned state of a user card.
 */
package com.dallevex.nimo.callback

interface IUserCardDialog {
    fun setRelation(udbUserId: Long, relation: Int)

    fun setManager(udbUserId: Long, isManager:Boolean)

    fun setAdded(isAdd: Boolean)

    fun setBanned(udbUserId: Long, isBaned: Boolean)
}

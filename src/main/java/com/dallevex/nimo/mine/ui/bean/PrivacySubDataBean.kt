/*
 * Extends the privacy bean with a string subtype, an adapter view type, secondary text and a
 * nullable switch state, all of which can be changed after construction. @JvmOverloads lets Java
 * callers leave out subContent and isSwitchOpen, which then default to empty text and false.
 */
package com.dallevex.nimo.mine.ui.bean

class PrivacySubDataBean @JvmOverloads constructor(
    type: Int?, subType: String, adapterViewType: Int?, content: String?, subContent: String? = "",
    isSwitchOpen: Boolean? = false
) : PrivacyDataBean(type, content) {
    sealed class SubType(val value: String) {
        object DEFAULT : SubType("default")
        object FollowingDisplaySwitch: SubType("FOLLOWING_DETAIL")
        object FollowerDisplaySwitch : SubType("FOLLOWERS_DETAIL")
        object HideWealthDisplaySwitch: SubType("UserHiddenWealthValue")
    }

    var subType: String = subType

    var adapterViewType = adapterViewType

    var subContent = subContent

    var switchOpen: Boolean? = isSwitchOpen

    companion object
}

/*
 * Follow-list screen callbacks that receive following and fan responses separately, either
 * possibly null, and expose the hosting PersonalFollowListActivity.
 */
package com.dallevex.nimo.mine.ui.personal.iInterface

import com.dallevex.nimo.mine.ui.personal.activity.PersonalFollowListActivity
import com.calnorel.wup.nimo_buss.GetAnchorFollowOrFanListRsp

interface IPersonalFollowListView {
    fun onFollowListLoaded(rsp: GetAnchorFollowOrFanListRsp?)
    fun onFanListLoaded(rsp: GetAnchorFollowOrFanListRsp?)
    fun getActivity(): PersonalFollowListActivity?
}

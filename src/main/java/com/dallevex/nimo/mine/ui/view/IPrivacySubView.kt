/*
 * Callbacks a view implements to receive the results of reading and writing user settings, tagged
 * with the business id and keys.
 */
package com.dallevex.nimo.mine.ui.view

import com.calnorel.wup.usersettingbase.GetUserSettingRsp
import com.calnorel.wup.usersettingbase.SetUserSettingRsp

interface IPrivacySubView {
    fun onGetUserSetting(bizId: Int, key: List<String>?, rsp: GetUserSettingRsp?)
    fun onSetUserSetting(bizId: Int, key: String, rsp: SetUserSettingRsp?)
}

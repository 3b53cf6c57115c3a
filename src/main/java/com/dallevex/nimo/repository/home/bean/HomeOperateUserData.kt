/*
 * Pairs a nullable HomeOperateConfig with a nullable GetUserInfoCardRsp in one mutable holder.
 */
package com.dallevex.nimo.repository.home.bean

import com.calnorel.wup.userinfocard.GetUserInfoCardRsp

data class HomeOperateUserData(
        var config: HomeOperateConfig?,//配置
        var userData: GetUserInfoCardRsp?)//个人信息

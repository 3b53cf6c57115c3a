/*
 * Reports login-protection tracking events through DataTrackerManager. The four switch-related
 * methods share one shape: they encode the on/off state as a status_ parameter and differ only in
 * event path. The two button-click methods forward a caller-given button name, and the two show
 * methods send an empty map.
 */
package com.dallevex.nimo.mine.ui.reporter

import com.dallevex.nimo.data_track.datastats.DataTrackerManager

/**
 * 登录保护需求数据上报
 * */
object  LoginProtectionReport{
     /**登录保护点击*/
     fun  reportSignProtectClick(isOpen : Boolean){
          val map = hashMapOf<String, String>()
          // true becomes "1" and false becomes "0"; the same encoding is repeated in the three
          // methods below, so a change to it must be made in all four.
          map["status_"] = if (isOpen)"1" else "0"
          DataTrackerManager.getInstance().onEvent("click/sign_protect", map)
     }
     /**安全中心的登录保护入口点击*/
     fun  reportSignProtectEntranceClick(isOpen : Boolean){
          val map = hashMapOf<String, String>()
          map["status_"] = if (isOpen)"1" else "0"
          DataTrackerManager.getInstance().onEvent("click/sign_protect_entrance", map)
     }
     /**登录保护点击状态上报*/
     fun  reportSignProtectStatus(isOpen : Boolean){
          val map = hashMapOf<String, String>()
          map["status_"] = if (isOpen)"1" else "0"
          DataTrackerManager.getInstance().onEvent("status/sign_protect", map)
     }
     /**登录保护曝光*/
     fun  reportSignProtectShow(isOpen : Boolean){
          val map = hashMapOf<String, String>()
          map["status_"] = if (isOpen)"1" else "0"
          DataTrackerManager.getInstance().onEvent("show/sign_protect", map)
     }
     /** 登录保护绑定提示 */
     fun reportProtectionBindingClick(buttonName: String) {
          val map = hashMapOf<String, String>()
          // The button name goes out unchanged, so the event value is whatever text the caller
          // passes.
          map["button_name_"] = buttonName
          DataTrackerManager.getInstance().onEvent("click/sign_protect_binding", map)
     }

     /** 提示弹窗曝光 */
     fun reportSignProtectBindingShow() {
          DataTrackerManager.getInstance().onEvent("show/sign_protect_binding", hashMapOf<String, String>())
     }

     /** 登录保护点击登录保护弹窗按钮 */
     fun reportAccountBannerClick(buttonName: String) {
          val map = hashMapOf<String, String>()
          map["button_name_"] = buttonName
          DataTrackerManager.getInstance().onEvent("click/account_protect_banner", map)
     }

     /**
      * 展示上报
      */
     fun reportAccountBannerShow() {
          DataTrackerManager.getInstance().onEvent("show/account_protect_banner", hashMapOf<String, String>())
     }

}

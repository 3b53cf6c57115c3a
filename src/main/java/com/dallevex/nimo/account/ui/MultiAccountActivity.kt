/*
 * Hosts MultiAccountFragment for switching between saved accounts. When a login started with
 * request code 3012 returns RESULT_OK, it saves the newly logged-in account to MultiUserMgr and
 * closes. The login data captured when the activity is built is held, so that the account in use
 * before the new login can be stored first when the saved list is empty.
 */
package com.dallevex.nimo.account.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import com.dallevex.nimo.account.ui.login.MultiAccountFragment
import com.dallevex.nimo.accountimpl.R
import com.dallevex.nimo.baseapi.manager.DataReportManager
import com.dallevex.nimo.commons.base.BaseActivityKt
import com.dallevex.nimo.login.manager.MultiUserMgr
import com.dallevex.nimo.login.manager.UserMgr

class MultiAccountActivity : BaseActivityKt() {
    /**
     * Read when the activity object is built, before any login from this screen replaces the
     * current login data.
     */
    private val initialLoginData = UserMgr.getInstance().getLoginData()
    override fun getLayoutId(): Int {
        return R.layout.activity_multi_account
    }
    override fun getLoadingTargetView(): View {
        return findViewById(R.id.root_layout)
    }

    override fun initView() {
        addFragment(R.id.login_layout,MultiAccountFragment(),"MultiAccountFragment")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and cancelled results leave the screen open and change nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == 3012) {
            //第一次/或是多账号列表被清空后添加新账号，需要添加初次登录的账号
            if (MultiUserMgr.getInstance().getLoginList().isEmpty() ) {
                MultiUserMgr.getInstance().addLogin(initialLoginData)
            }

            // By this point the login has finished, so this is the new account's data. Any
            // available user info then overwrites its id, avatar and nickname.
            val loginData = UserMgr.getInstance().getLoginData()
            UserMgr.getInstance().getUserInfo()?.let { appUserInfo ->
                loginData.userId = appUserInfo.userId.toLong()
                loginData.avatarUrl = appUserInfo.avatarUrl
                loginData.nickname = appUserInfo.nickName
            }

                MultiUserMgr.getInstance().addLogin(loginData)

                val map = HashMap<String,String>()
                // The report carries the uid of the account that was just added.
                map["add_uid"] = "${loginData.uid}"
                DataReportManager.getInstance().reportEvent("click/add_account",map)

                finish()
        }
    }
}

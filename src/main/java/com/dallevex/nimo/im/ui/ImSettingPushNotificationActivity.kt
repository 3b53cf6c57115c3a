/*
 * Shows four push switches (likes, comments, chat and @-mentions) and keeps them in step with the
 * server through PushSettingViewModel. initView binds the switch listeners, observes two LiveData
 * streams and starts a status load. A loaded status is cached in lastSwitchStatus and is painted
 * onto the switches only when the app's system notifications are enabled. A user toggle first
 * passes a login check and then goes to the view model with a type code. The result of the update
 * either patches the cache or flips the switch back, while onResume repaints from the cache and a
 * finished login reloads the status.
 */
package com.dallevex.nimo.im.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.dallevex.nimo.commons.base.BaseDisplayActivity
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter
import com.dallevex.nimo.commons.views.widget.ItemCellView
import com.dallevex.nimo.im.R
import com.dallevex.nimo.im.reporter.SessionReporter
import com.dallevex.nimo.im.viewmodel.PushSettingViewModel
import com.dallevex.nimo.impl.FeatureManager
import com.dallevex.nimo.login.api.ui.ILoginSdkApi
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.SwitchStatusView

class ImSettingPushNotificationActivity : BaseDisplayActivity<Any, AbsBasePresenter<Any>>(), View.OnClickListener {

    companion object

    /**
     * Assigned in initView after bindSwitchListeners, so the listeners must not read it until a
     * switch is touched.
     */
    private lateinit var mPushSettingViewModel: PushSettingViewModel

    /**
     * Bound in onBindingComplete and dereferenced in initView and the listeners, so that binding
     * has to come first.
     */
    lateinit var itemLiveEngagementPush: ItemCellView
    lateinit var itemCommentEngagementPush: ItemCellView
    lateinit var itemChatPush: ItemCellView
    lateinit var itemAtView: ItemCellView

    /**
     * Stays null until the first load and is then patched in place by successful toggles, so
     * onResume repaints the newest state.
     */
    private var lastSwitchStatus: SwitchStatusView? = null

    private var fromSource: String = ""

    override fun onBindingComplete() {
        itemLiveEngagementPush = findViewById<ItemCellView>(R.id.item_like_engagement_push)
        itemCommentEngagementPush = findViewById<ItemCellView>(R.id.item_comment_engagement_push)
        itemChatPush = findViewById<ItemCellView>(R.id.item_chat_push)
        itemAtView = findViewById(R.id.item_at_view)
    }

    override fun initData3(extras: Bundle?) {
        super.initData3(extras)
        // A null bundle or a missing "from" key leaves an empty string.
        fromSource = extras?.getString("from") ?: ""
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_im_setting_notification
    }

    override fun initView() {
        initTitle()
        bindSwitchListeners()


        // Scoped to this activity, so the same view model instance is returned across
        // configuration changes.
        mPushSettingViewModel = ViewModelProviders.of(this).get(PushSettingViewModel::class.java)
        mPushSettingViewModel.pushSwitchStatusLiveData.observe(this, Observer { updateStatus ->
            updateSwitchStatus(updateStatus)
        })

        // The reports are sent even when system notifications are off, but in that case the
        // switches keep their current state.
        mPushSettingViewModel.switchStatus.observe(this, Observer {
            lastSwitchStatus = it
            if (NotificationManagerCompat.from(this).areNotificationsEnabled())updateSwitchs(it)
            SessionReporter.reportNotificationSettingShow(it)
            SessionReporter.reportPushSettingShow(it)
        })
        mPushSettingViewModel.loadSwitchStatus()
    }

    /**
     * Repaints from the cache without the notification check used in the observer, and does
     * nothing while the cache is null.
     */
    override fun onResume() {
        super.onResume()
        refreshSwitchStatus()
    }

    fun refreshSwitchStatus() {
        updateSwitchs(lastSwitchStatus)
    }

    private fun bindSwitchListeners() {
        itemLiveEngagementPush.setRightSwitchOnCheckedListener { buttonView, isChecked ->
            if (buttonView!=null && !buttonView.isPressed)return@setRightSwitchOnCheckedListener
            if (ensureLoggedIn()) {
                // The type codes 1006, 1007, 1008 and 1010 must match the branches in
                // updateSwitchStatus.
                mPushSettingViewModel.setNotificationSwitch(isChecked, 1006,0)
                SessionReporter.reportSwitchClick("usr/click/manage/engamentlike",isChecked)
            } else {
                // Turns the switch back at once, because ensureLoggedIn has already opened login
                // instead of sending the change.
                itemLiveEngagementPush.setRightSwitchState(!isChecked)
            }
        }

        itemCommentEngagementPush.setRightSwitchOnCheckedListener { buttonView, isChecked ->
            if (buttonView!=null && !buttonView.isPressed)return@setRightSwitchOnCheckedListener
            if (ensureLoggedIn()) {
                mPushSettingViewModel.setNotificationSwitch(isChecked, 1007,0)
                SessionReporter.reportSwitchClick("usr/click/manage/engamentcomment",isChecked)
            } else {
                itemCommentEngagementPush.setRightSwitchState(!isChecked)
            }
        }

        itemChatPush.setRightSwitchOnCheckedListener { buttonView, isChecked ->
            if (buttonView!=null && !buttonView.isPressed)return@setRightSwitchOnCheckedListener
            if (ensureLoggedIn()) {
                mPushSettingViewModel.setNotificationSwitch(isChecked, 1008,0)
                SessionReporter.reportSwitchClick("usr/click/manage/chat",isChecked)
            } else {
                itemChatPush.setRightSwitchState(!isChecked)
            }
        }

        itemAtView.setRightSwitchOnCheckedListener { buttonView, isChecked ->
            if (buttonView!=null && !buttonView.isPressed)return@setRightSwitchOnCheckedListener
            if (ensureLoggedIn()) {
                mPushSettingViewModel.setNotificationSwitch(isChecked, 1010,0)
                // Unlike the other three rows, this one reports through reportSwitchResultClick.
                SessionReporter.reportSwitchResultClick("usr/click/notification_setting_at_switch",isChecked)
            } else {
                itemAtView.setRightSwitchState(!isChecked)
            }
        }
    }

    override fun onClick(v: View) {

    }

    /**
     * When no user is present this also starts login as a side effect.
     */
    private fun ensureLoggedIn(): Boolean {
        if (UserMgr.getInstance().hasUserInfo()) {
            return true
        }
        launchLogin()
        return false
    }

    private fun launchLogin() {
        val bundle = Bundle()
        bundle.putString("from", "im_push_setting")
        bundle.putBoolean("dialog_mode", getDisplayType() == 2)
        val loginSdkApi = FeatureManager.getFeature(ILoginSdkApi::class.java)
        // If the login feature is absent, nothing opens, and the switch stays reverted.
        loginSdkApi?.launchLogin(this, 1001, bundle)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1001 matches launchLogin. The status is reloaded whenever user info now
        // exists, whatever the resultCode.
        if (1001 == requestCode) {
            if (UserMgr.getInstance().hasUserInfo()) {
                mPushSettingViewModel.loadSwitchStatus()
            }
        }
    }

    private fun initTitle() {
        val toolbar = this.toolbar
        if (toolbar != null) {
            val titleTextView: TextView = toolbar.findViewById<TextView>(R.id.title_text_view)
            titleTextView.text = ResourceUtils.getStringFrom(this, R.string.push_notification_setting)
        }
    }

    /**
     * Only the value 1 counts as on, so 0, -1 or any other value shows as off. A null status
     * changes nothing.
     */
    fun updateSwitchs(switchStatusView: SwitchStatusView?) {
        switchStatusView?.let {
            itemLiveEngagementPush.setRightSwitchState(it.videoLikePushSwitch == 1)
            itemCommentEngagementPush.setRightSwitchState(it.videoCommentPushSwitch == 1)
            itemAtView.setRightSwitchState(it.atMsgPushSwitch == 1)
            itemChatPush.setRightSwitchState(it.chatPushSwitch == 1)
        }

    }

    fun updateSwitchStatus(updateStatus: PushSettingViewModel.PushSwitchUpdateStatus) {
        LogUtil.info("dq-push-m","updateSwitchStatus type ${updateStatus.pushSwitchType} isSuccess ${updateStatus.success}")
        // On success the switch already shows the user's choice, so only the cache is written,
        // with 1 for on and -1 for off. If the cache is still null, nothing is stored.
        if (updateStatus.success){
            when (updateStatus.pushSwitchType) {
                1006 -> lastSwitchStatus?.videoLikePushSwitch = if (updateStatus.toChecked){1}else{-1}// 点赞推送
                1007 -> lastSwitchStatus?.videoCommentPushSwitch= if (updateStatus.toChecked){1}else{-1}// 评论推送
                1010 -> lastSwitchStatus?.atMsgPushSwitch= if (updateStatus.toChecked){1}else{-1}// 提醒推送
                1008 -> lastSwitchStatus?.chatPushSwitch= if (updateStatus.toChecked){1}else{-1}// 聊天推送
            }
        }else{
            // On failure the switch is set opposite to the requested state: turning chat on
            // (toChecked true) with a failed request sets itemChatPush back to off. Type codes
            // other than these four are ignored in both branches.
            when (updateStatus.pushSwitchType) {
                1006 -> itemLiveEngagementPush.setRightSwitchState(!updateStatus.toChecked)// 点赞推送
                1007 -> itemCommentEngagementPush.setRightSwitchState(!updateStatus.toChecked)// 评论推送
                1010 -> itemAtView.setRightSwitchState(!updateStatus.toChecked)// 提醒推送
                1008 -> itemChatPush.setRightSwitchState(!updateStatus.toChecked)// 聊天推送
            }
        }
    }

}

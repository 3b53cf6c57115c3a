/*
 * Lets the user pick who may join a message group, with three choices: anyone, followers or
 * followings. The group info comes in as a parcelable through start. initView uses the views bound
 * in onBindingComplete and the info read in initData3. Tapping a choice sends the new join type
 * through the view model, stores it in the local copy and reports the click. It then checks only
 * that choice. Every exit goes through finish, which returns the latest join type to the caller
 * that used startActivityForResult.
 */
package com.dallevex.nimo.im.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.dallevex.nimo.commons.base.BaseDisplayActivity
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.im.R
import com.dallevex.nimo.im.reporter.SessionReporter
import com.dallevex.nimo.im.viewmodel.MessageCenterViewModel
import com.dallevex.nimo.im.widget.SingleChoiceItemLayout
import com.duowan.Nimo.GetMsgGroupInfoRsp

class MessageGroupJoinSettingActivity : BaseDisplayActivity<Any, AbsBasePresenter<Any>>(),
    View.OnClickListener{

    /**
     * Local copy of the group read from the extras. When it is null, no choice starts checked, and
     * taps only change the check marks, because updateJoinType does nothing.
     */
    private var msgGroupInfo: GetMsgGroupInfoRsp? = null
    /**
     * Assigned only at the end of initView. updateJoinType reads it, so clicks must not reach
     * updateJoinType before initView has run.
     */
    private lateinit var mViewModel: MessageCenterViewModel

    lateinit var anyoneChoice: SingleChoiceItemLayout
    lateinit var followersChoice: SingleChoiceItemLayout
    lateinit var followingsChoice: SingleChoiceItemLayout

    override fun onBindingComplete() {
        anyoneChoice = findViewById(R.id.choice_anyone)
        followersChoice = findViewById(R.id.choice_followers)
        followingsChoice = findViewById(R.id.choice_followings)
    }

    override fun initData3(extras: Bundle?) {
        // This key must match the one that start puts in the bundle.
        msgGroupInfo = extras?.getParcelable<GetMsgGroupInfoRsp>("GetMsgGroupInfoRsp")

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_message_group_join_setting
    }

    override fun getLoadingTargetView(): View? {
        return null
    }

    override fun initView() {
        if (toolbar != null) {
            toolbar!!.findViewById<TextView>(R.id.title_text_view)
                .text = resources.getString(R.string.groupchat_manage_join_permission)
            toolbar!!.findViewById<View>(R.id.back_btn)
                .setOnClickListener(this)
        }

        anyoneChoice.setLable(resources.getString(R.string.groupchat_manage_join_permission_everyone))
        followersChoice.setLable(resources.getString(R.string.groupchat_manage_join_permission_myfollower))
        followingsChoice.setLable(resources.getString(R.string.groupchat_manage_join_permission_myfollowing))
        anyoneChoice.setOnClickListener(this)
        followersChoice.setOnClickListener(this)
        followingsChoice.setOnClickListener(this)
        // join type: 0 anyone, 1 followers, 2 followings
        when(msgGroupInfo?.iJoinType){
            0 -> anyoneChoice.setCheck(true)
            1 -> followersChoice.setCheck(true)
            2 -> followingsChoice.setCheck(true)
        }
        mViewModel = ViewModelProviders.of(this).get(MessageCenterViewModel::class.java)
    }

    override fun onEventReceived(eventCenter: EventCenter<*>?) {
    }

    override fun onNetworkStateChanged(type: Int) {
    }

    override fun onNetworkAvailable() {
    }

    override fun initView2() {
    }

    /**
     * Back and any other close both land here, so the caller always gets RESULT_OK. The result
     * carries the join type stored by updateJoinType. For example, after tapping followers,
     * groupJoinType is 1.
     */
    override fun finish() {
        val intentMsg = Intent()
        intentMsg.putExtra("groupJoinType", msgGroupInfo?.iJoinType)
        setResult(Activity.RESULT_OK, intentMsg)
        super.finish()
    }

    override fun onClick(v: View?) {
        // Each choice branch updates the join type first, then checks its own layout and unchecks
        // the other two, so exactly one shows as selected.
        when(v?.id){
            R.id.back_btn -> finish()
            R.id.choice_anyone -> {
                updateJoinType(0)
                anyoneChoice.setCheck(true)
                followersChoice.setCheck(false)
                followingsChoice.setCheck(false)
            }
            R.id.choice_followers -> {
                updateJoinType(1)
                anyoneChoice.setCheck(false)
                followersChoice.setCheck(true)
                followingsChoice.setCheck(false)
            }
            R.id.choice_followings -> {
                updateJoinType(2)
                anyoneChoice.setCheck(false)
                followersChoice.setCheck(false)
                followingsChoice.setCheck(true)
            }
        }
    }

    private fun updateJoinType(joinType: Int) {
        // The title and description are sent unchanged and only the join type differs. The local
        // iJoinType is set right away, without waiting on any response here, so finish returns the
        // new value.
        msgGroupInfo?.apply {
            mViewModel.updateGroupInfo(lMsgGroupId,sTitle,sDescribe,joinType)
            iJoinType = joinType
            SessionReporter.reportWhoCanJoinClick(joinType,lMsgGroupId)
        }
    }

    override fun useBackStack(): Boolean {
        return true
    }

    override fun createPresenter(): AbsBasePresenter<Any>? {
        return null
    }

    override fun getToolbarLayoutId(): Int {
        return R.layout.message_toolbar_group_info
    }

    companion object{
        @JvmStatic
        fun start(activity: Activity, groupInfoRsp: GetMsgGroupInfoRsp, displayType: Int, requestCode: Int){
            val intent = Intent(activity, MessageGroupJoinSettingActivity::class.java)
            val bundle = Bundle()
            bundle.apply {
                putInt("display_type", displayType)
                putParcelable("GetMsgGroupInfoRsp", groupInfoRsp)
            }
            intent.putExtras(bundle)
            activity.startActivityForResult(intent,requestCode)
        }
    }
}

/*
 * Shows the settings for one message session, passed in as a parcelable through start. A switch
 * turns mute for the session on or off: toggling it writes 1 or 0 into the session copy, then
 * passes that flag to the notify manager and the reporter. A report cell opens a web page whose
 * address combines the server URL, a language parameter and the session id. The back button closes
 * the screen without setting any result.
 */
package com.dallevex.nimo.im.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.dallevex.nimo.baseapi.api.feature.CommonFeatureApi
import com.dallevex.nimo.commons.base.BaseDisplayActivity
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter
import com.dallevex.nimo.commons.views.widget.ItemCellView
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.im.R
import com.dallevex.nimo.im.config.ServerConfig
import com.dallevex.nimo.im.manager.MsgCenterNotifyManager
import com.dallevex.nimo.im.reporter.SessionReporter
import com.dallevex.nimo.im.utils.UrlUtil
import com.dallevex.nimo.impl.FeatureManager
import com.duowan.NimoStreamer.MsgSession

class MessageSessionInfoActivity : BaseDisplayActivity<Any, AbsBasePresenter<Any>>(), View.OnClickListener{

    /**
     * Read from the extras in initData3. When it is null, the switch starts unchecked and toggling
     * it does nothing.
     */
    private var msgSession: MsgSession? = null

    lateinit var mNotificationSwitch: ItemCellView
    lateinit var mIcvReport: ItemCellView

    override fun onBindingComplete() {
        mNotificationSwitch = findViewById(R.id.icv_mute_switch)
        mIcvReport = findViewById(R.id.icv_report)
    }

    override fun initData3(extras: Bundle?) {
        msgSession = extras?.getParcelable<MsgSession>("msgSession")
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_message_session_info
    }

    override fun getLoadingTargetView(): View? {
        return null
    }

    override fun initView() {
        if (toolbar != null) {
            toolbar!!.findViewById<TextView>(R.id.title_text_view)
                .text = resources.getString(R.string.setting)
            toolbar!!.findViewById<View>(R.id.back_btn)
                .setOnClickListener(this)
        }
        // The switch is checked only when iMuteSession is 1. This state is set before the listener
        // is attached, so the initial value does not fire a mute change.
        mNotificationSwitch.rightSwitch.isChecked = msgSession?.iMuteSession == 1
        mNotificationSwitch.setRightSwitchOnCheckedListener { _, isChecked ->
            msgSession?.let {session ->
                session.setIMuteSession(if (isChecked) 1 else 0)
                // The flag is read back from the session, so the manager and the reporter both get
                // the value just written.
                MsgCenterNotifyManager.getInstance().changeSessionMuteStatus(session.lId, session.getIMuteSession())
                SessionReporter.reportMuteSessionClick(session.lId,session.getIMuteSession(),"chat_detail")
            }
        }
        mIcvReport.setOnClickListener {
            // When the feature is not available, tapping the report cell does nothing.
            val featureManager =
                FeatureManager.getFeature(CommonFeatureApi::class.java) as CommonFeatureApi?
            if (featureManager != null) {
                var url = "${ServerConfig.getServerUrl()}"
                url = UrlUtil.appendLangParam(url)
                // The session id is added as reportedUid after the language parameter has been
                // appended.
                url += "&reportedUid=" + msgSession?.lId
                // When jumpH5 is null, the safe call skips opening the page.
                featureManager.jumpH5?.openPage(
                    url,""
                )
            }
        }
    }

    override fun onEventReceived(eventCenter: EventCenter<*>?) {
    }

    override fun onNetworkStateChanged(type: Int) {
    }

    override fun onNetworkAvailable() {
    }

    override fun initView2() {
    }

    override fun onClick(v: View) {
        // Only the toolbar back button is routed here; the other cells use their own listeners.
        when(v.id){
            R.id.back_btn -> finish()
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
        fun start(context: Context, session: MsgSession, displayType: Int){
            val intent = Intent(context, MessageSessionInfoActivity::class.java)
            val bundle = Bundle()
            bundle.apply {
                putInt("display_type", displayType)
                putParcelable("msgSession",  session)
            }
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}

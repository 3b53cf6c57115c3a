/*
 * Shows message sessions from MsgCenterNotifyManager in a RecyclerView, with an empty view when no
 * session qualifies and a tip whose link opens the message settings page. The three lateinit views
 * are looked up in onBindingComplete and must be set before initView builds the adapter and
 * profile observers, and before initView2 subscribes to the session stream. The profile map
 * arrives from two sources, ImSettingViewModel's LiveData and the message-bus observable
 * "im_setting_user_profile". Whichever emits last wins, and its values are what the link click
 * packs into the settings Bundle. The Rx subscription lives until onDestroy disposes it.
 */
package com.dallevex.nimo.im.ui

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.commons.base.BaseDisplayActivity
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.im.R
import com.dallevex.nimo.im.adapter.center.MessageCenterAdapter
import com.dallevex.nimo.im.adapter.center.MessageCenterAdapter.OnDeleteItemViewClickListener
import com.dallevex.nimo.im.constdata.Constant
import com.dallevex.nimo.im.impl.MessageCenterPresenterImpl
import com.dallevex.nimo.im.manager.MsgCenterNotifyManager
import com.dallevex.nimo.im.reporter.SessionReporter
import com.dallevex.nimo.im.ui.adapter.center.CenterAdapterDaoFactory
import com.dallevex.nimo.mine.ui.view.IMessageCenterView
import com.dallevex.nimo.im.viewmodel.ImSettingViewModel
import com.dallevex.nimo.mine.ui.widget.MessageCenterItemDecoration
import com.dallevex.nimo.messagebus.NiMoMessageBus
import com.dallevex.nimo.router.PageFly
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.duowan.NimoStreamer.MsgSession
import com.calnorel.wup.nimobase.GetUserProfileRsp
import com.calnorel.wup.nimobase.SetUserProfileRsp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * @desc [陌生人消息列表页]
 */
class StrangerMessageCenterActivity :
    BaseDisplayActivity<IMessageCenterView, MessageCenterPresenterImpl>(),
    IMessageCenterView,
    OnDeleteItemViewClickListener,
    View.OnClickListener {

    /**
     * Assigned in onBindingComplete; reading any of these three views before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var llt_no_data_message: RelativeLayout
    lateinit var mRev_nimo_message_list: RecyclerView
    lateinit var mTvTips: TextView
    /**
     * Set by subscribeMsgCenterNotify and disposed and cleared in onDestroy, so no emission
     * reaches a destroyed activity.
     */
    private var messageSubscription: Disposable? = null

    /**
     * The session subscription calls setData on this, so initData must have run before the first
     * emission arrives.
     */
    lateinit var msgCenterAdapter: MessageCenterAdapter
    private val logTag = "StrangerMessageCenterActivity"
    /**
     * Latest profile map from either observer, possibly null; only this class can overwrite it,
     * and the settings link reads it on click.
     */
    var userProfile: Map<String, String>? = null
        private set
    lateinit var imSettingViewModel: ImSettingViewModel

    override fun getLayoutId(): Int {
        return R.layout.activity_stranger_message_center
    }

    override fun initView2() {
        subscribeMsgCenterNotify()
    }

    override fun onEventReceived(eventCenter: EventCenter<*>?) {}

    override fun createPresenter(): MessageCenterPresenterImpl {
        return MessageCenterPresenterImpl()
    }

    override fun getLoadingTargetView(): View? {
        return null
    }

    override fun initView() {
        initToolbar()
        initData()
    }

    private fun initData() {
        CommonUtil.setTextDirectionForLocale(mTvTips)
        // The same getDisplayType() value goes to both the DAO factory and the adapter.
        msgCenterAdapter = MessageCenterAdapter(
            this, CenterAdapterDaoFactory.create(
                1,
                getDisplayType()
            ),
            getDisplayType()
        )
        mRev_nimo_message_list.addItemDecoration(MessageCenterItemDecoration())

        mRev_nimo_message_list.adapter = msgCenterAdapter
        val linearLayoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mRev_nimo_message_list.layoutManager = linearLayoutManager
        msgCenterAdapter.setDeleteListener(this)
        imSettingViewModel = ViewModelProviders.of(this).get(
            ImSettingViewModel::class.java
        )
        // A null response is ignored. The tip changes only when the map has
        // AcceptStrangersMessages; without that key it keeps its current visibility.
        imSettingViewModel.userProfileData.observe(this,
            Observer<GetUserProfileRsp> { result ->
                if (result != null) {
                    userProfile = result.mUserProfile
                    if (result.mUserProfile != null) {
                        if (result.mUserProfile.containsKey("AcceptStrangersMessages")) {
                            val s =
                                result.mUserProfile["AcceptStrangersMessages"]
                            // Any value other than exactly "1", including a null value, shows the
                            // tip and reports it. For example, "0" shows it and "1" hides it.
                            if (!("1" == s)) {
                                mTvTips.visibility = View.VISIBLE
                                SessionReporter.reportStrangerBoxSettingReminderShow()
                            } else {
                                mTvTips.visibility = View.INVISIBLE
                            }
                        }
                    }
                }
            })

        LogUtil.debugWithTag("MyMessageCenterActivity", "initData-call=")
        // Same visibility logic as the LiveData observer, but it overwrites userProfile even if
        // that map came from the other source.
        NiMoMessageBus.getInstance().getOrCreateObservable(
            "im_setting_user_profile", SetUserProfileRsp::class.java
        )
            .observe(
                this,
                Observer<SetUserProfileRsp> { o ->
                    if (o !== null) {
                        userProfile = o.mUserProfile
                        if (userProfile != null) {
                            if (userProfile!!.containsKey("AcceptStrangersMessages")) {
                                val s =
                                    userProfile!!["AcceptStrangersMessages"]
                                if (!("1" == s)) {
                                    mTvTips.visibility = View.VISIBLE
                                    SessionReporter.reportStrangerBoxSettingReminderShow()
                                } else {
                                    mTvTips.visibility = View.INVISIBLE
                                }
                            }
                        }
                    }
                })
    }

    /**
     * Subscribes to session list updates from the MsgCenterNotifyManager.
     *
     * Updates are handled on the main thread. If the activity can still be updated and the list
     * contains a session with iDisplayArea of 2, the whole list is passed to the msgCenterAdapter
     * and the empty view is hidden. Otherwise the empty view and the notification setting link
     * are shown.
     */
    private fun subscribeMsgCenterNotify() {
        // Each emission is handled on the main thread. The handler returns early if the activity
        // is no longer usable.
        messageSubscription = MsgCenterNotifyManager.getInstance().sessionList.observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe { msgSessions: List<MsgSession>? ->
            LogUtil.debugWithTag(logTag, "initMsgCenterNotifyListener-call=")
            if (CommonViewUtil.isActivityInvalid(this)) return@subscribe
            var hasData = false
            // A null or empty list skips the loop, so hasData stays false and the empty branch
            // runs.
            msgSessions?.takeIf { it.isNotEmpty() }?.let {
                for (session in msgSessions) {
                    if (session != null) {
                        // The first non-null session with iDisplayArea 2 passes the whole list to
                        // the adapter, not just that session. For example, [area 1, area 2] gives
                        // the adapter both sessions.
                        if (session.iDisplayArea == 2) {
                            llt_no_data_message?.let { v ->
                                v.visibility = View.GONE
                            }
                            msgCenterAdapter.setData(msgSessions)
                            hasData = true
                            break
                        }
                    }
                }
            }
            // No session with area 2: the view model gets an empty list, the empty view is shown
            // and the settings link text is rebuilt.
            if (!hasData) {
                val msgSessionList = ArrayList<MsgSession>()
                imSettingViewModel.updateSessionList(msgSessionList)
                llt_no_data_message?.let {
                    it.visibility = View.VISIBLE
                }
                showNotificationSettingLink()
            }
        }
    }

    /**
     * Joins the description and link strings and makes the part from the link's start to the end
     * clickable and coloured. For example, a 10-char description and a 4-char link give span
     * 10..14.
     */
    private fun showNotificationSettingLink() {
        val currentSettingDescription =
            resources.getString(R.string.im_currentsetting_notification)
        val linkText =
            resources.getString(R.string.im_modify_notification2)
        val sysMsgWelcomeText = currentSettingDescription + linkText

        val sysMsgWelcome = SpannableStringBuilder(sysMsgWelcomeText)
        // indexOf returns the first match, so if the link text also occurs in the description the
        // span starts there. EXCLUSIVE_INCLUSIVE lets text appended at the end join the span.
        sysMsgWelcome.setSpan(
            object : ClickableSpan() {
                // Reads userProfile at click time, so it sees whichever profile source emitted
                // last.
                override fun onClick(widget: View) {
                    //消息设置开关
                    //  1.接受陌生人信息
                    val bundle = Bundle()
                    // A missing level or special-notice key makes error("0") throw
                    // IllegalStateException, and a non-numeric value makes parseInt throw
                    // NumberFormatException. Both are caught here, so the later keys are skipped
                    // but the page still opens.
                    try {
                        // With no profile yet the Bundle stays empty and the settings page is
                        // still started.
                        userProfile?.let {
                            val acceptStrangersMessages =
                                it["AcceptStrangersMessages"]
                            bundle.putBoolean(
                                "AcceptStrangersMessages",
                                java.lang.Boolean.parseBoolean(acceptStrangersMessages)
                            )


                            //2.接收陌生人等级设置
                            val acceptStrangerUserLevel =
                                it["AcceptStrangerUserLevel"]
                                    ?: error("0")
                            bundle.putInt(
                                "AcceptStrangerUserLevel",
                                Integer.parseInt(acceptStrangerUserLevel)
                            )


                            //3.是否接收陌生人特殊消息
                            val strangerSpecialNotice =
                                it["StrangerSpecialNotice"]
                                    ?: error("0")
                            bundle.putInt(
                                "StrangerSpecialNotice",
                                Integer.parseInt(strangerSpecialNotice)
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Runs after the try block whether or not it failed, then reports the click.
                    PageFly.startPageWithExtras(
                        widget.context,
                        "com.dallevex.nimo.im.ui.ImSettingMessageActivity",
                        bundle
                    )
                    SessionReporter.reportStrangerBoxSettingReminderClick()
                }

                // Leaves the paint's colour untouched; the colour comes from the
                // ForegroundColorSpan below.
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            },
            sysMsgWelcomeText.indexOf(linkText),
            sysMsgWelcomeText.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        // Uses the same range as the ClickableSpan, so only the link part is recoloured.
        sysMsgWelcome.setSpan(
            ForegroundColorSpan(
                ResourceUtils.getColorOrDefault(
                    this,
                    R.color.color_622DF7
                )
            ),
            sysMsgWelcomeText.indexOf(linkText),
            sysMsgWelcomeText.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        // Without LinkMovementMethod the TextView would not send touches to the ClickableSpan.
        mTvTips.movementMethod = LinkMovementMethod.getInstance()
        mTvTips?.setText(sysMsgWelcome)
    }

    /**
     * Initializes the toolbar
     *
     * Sets the title from the resources and registers this activity as the back button's
     * click listener, which closes the activity.
     */
    private fun initToolbar() {
        // If there is no toolbar, no title or back handler is set.
        toolbar?.let {
            val title =
                it.findViewById<TextView>(R.id.title_text_view)
            title.text = resources.getString(R.string.im_messagesfromstreager)
            val backBtn = it.findViewById<ImageView>(R.id.back_btn)
            backBtn.setOnClickListener(this)
        }
    }

    override fun onNetworkStateChanged(type: Int) {}
    override fun onNetworkAvailable() {}
    /**
     * Only the toolbar's back button is registered, and it closes the activity.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.back_btn) {
            finish()
        }
    }

    /**
     * Shows the empty view only when the list passed after a delete is empty and the view is
     * currently GONE.
     */
    override fun onItemDelete(sessionList: List<*>?) {
        if (sessionList != null && sessionList.size == 0 && llt_no_data_message != null && llt_no_data_message.visibility == View.GONE) {
            llt_no_data_message.visibility = View.VISIBLE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        messageSubscription?.let {
            it.dispose()
            messageSubscription = null
        }
    }

    /**
     * Binds the lateinit views; this must happen before initView and initView2.
     */
    override fun onBindingComplete() {
        llt_no_data_message = findViewById(R.id.llt_no_message)
        mRev_nimo_message_list = findViewById(R.id.rcv_activity_nimo_message_list)
        mTvTips = findViewById(R.id.tv_tips)
    }

    /**
     * Constant.flag is 2 only while this activity is resumed; onPause sets it back to 0.
     */
    override fun onResume() {
        super.onResume()
        Constant.flag = 2
    }

    override fun useBackStack(): Boolean {
        return false
    }

    override fun onPause() {
        super.onPause()
        Constant.flag = 0
    }
}

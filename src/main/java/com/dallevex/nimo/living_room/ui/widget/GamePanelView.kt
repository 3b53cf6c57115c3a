/*
 * Hosts a web-based game inside a living-room panel: a title bar of icon buttons above a
 * RevenuWebView whose page talks to native code through JS callback plugins. Native-to-page
 * traffic always goes out as evaluateJs or handleJsCall through one WebViewManager, and
 * page-to-native requests arrive through the plugins registered in initWebManager. gameUrl is
 * assigned only by the gameInfo setter, so loadGameUrl does nothing until gameInfo is set with a
 * non-empty sUrl. Socket and business events are passed to the page only when the matching
 * callback object says the page registered for them. destroyWebView undoes the topic subscriptions
 * and plugin attachment made here.
 */
package com.dallevex.nimo.living_room.ui.widget

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.LoginUtil
import com.dallevex.nimo.R
import com.dallevex.nimo.common.websocket.PushNoticeUtil
import com.dallevex.nimo.common.webview.web.manager.JsPluginManager
import com.dallevex.nimo.common.webview.web.manager.WebViewManager
import com.dallevex.nimo.common.webview.web.plugin.BaseWebViewPlugin
import com.dallevex.nimo.common.webview.web.plugin.callback.AudioTaskCallBack
import com.dallevex.nimo.common.webview.web.plugin.callback.GamePanelCallBack
import com.dallevex.nimo.common.webview.web.plugin.callback.GiftPanelJsCallBack
import com.dallevex.nimo.common.webview.web.plugin.callback.NewWebViewJsCallBack
import com.dallevex.nimo.common.webview.web.plugin.callback.OpenFragmentCallBack
import com.dallevex.nimo.common.webview.web.plugin.callback.imp.BusinessCallBackImp
import com.dallevex.nimo.common.webview.web.plugin.callback.imp.RegisterCallBackImp
import com.dallevex.nimo.commons.utils.showSafely
import com.dallevex.nimo.event.H5BusinessMsgBean
import com.dallevex.nimo.event.H5OpenDialogBean
import com.dallevex.nimo.event.H5SocketMsgBean
import com.dallevex.nimo.event.HtmlCacheUpdateEvent
import com.dallevex.nimo.impl.event.LivingVoiceFragmentEvent
import com.dallevex.nimo.living_room.ui.fragment.ActivityWebFragment
import com.dallevex.nimo.living_room.ui.reporter.GamePanelReporter
import com.dallevex.nimo.living_room.ui.widget.dialog.GameInviteUserDialog
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.tracker.NiMoWebViewCollectorHelper
import com.dallevex.nimo.utils.Lock
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.gamehallbase.GameHallInfo
import huya.com.image.manager.ImageLoadManager
import java.net.URL

class GamePanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
): FrameLayout(context, attrs) {

    private lateinit var tvGameName: TextView
    private lateinit var ivClose: ImageView
    private lateinit var ivVoice: ImageView
    private lateinit var ivMini: ImageView
    private lateinit var ivAbout: ImageView
    private lateinit var ivDrag: ImageView
    private lateinit var ivGameIcon: ImageView
    private lateinit var mWebView: RevenuWebView
    private lateinit var ivTitleBg: ImageView

    /**
     * Created during init by initWebManager; every JS call to the page goes through it with a safe
     * call.
     */
    private var webViewManager: WebViewManager? = null
    /**
     * The same list attached to JsPluginManager in initWebManager is handed back to removePlugins
     * in destroyWebView.
     */
    private var plugins: List<BaseWebViewPlugin>? = null
    /**
     * Its containsItem check decides which socket messages reach the page in
     * onEventMainThread(H5SocketMsgBean).
     */
    private var registerCallBack: RegisterCallBackImp? = null
    /**
     * Gates business messages in onEventMainThread(H5BusinessMsgBean), and its selectedKey is the
     * target passed to handleJsCall.
     */
    private var businessCallBack: BusinessCallBackImp? = null

    var receiveInvited: Boolean = false

    /**
     * Receives dialog, fragment and gift panel requests from the page; while it is null those
     * requests are dropped.
     */
    var openDialog: ActivityWebFragment.IOpenDialog? = null

    var iconClickListener: IconClickListener? = null

    var gameInfo: GameHallInfo? = null

        set(value) {
            // Setting null also clears gameUrl, so a later loadGameUrl becomes a no-op.
            field = value
            gameUrl = value?.sUrl

            NiMoWebViewCollectorHelper.tracePageOpenStart(gameUrl)
        }

    private var gameUrl: String? = null

    /**
     * Read only by the close report in onCloseClick.
     */
    var gameStatus: Int = 0

    /**
     * Picks the off or on music icon both in refreshViews and when the page reports an audio
     * status change.
     */
    var voiceOff = false

    /**
     * Passed into the invite dialog's arguments in updateGameData.
     */
    var templateType = 2

    /**
     * Holds the raw JSON id strings the page subscribed with; entries are compared as whole
     * strings, so "[1,2]" and "[2,1]" count as two different subscriptions.
     */
    var topicList = mutableSetOf<String>()

    init {
        initView(context, attrs)
    }

    /**
     * inflate with attachToRoot true returns this panel, so the findViewById calls inside apply
     * search its children. Views are bound before initWebManager and refreshViews, which both use
     * them; during init gameInfo is still null, so refreshViews only sets the close button's
     * visibility.
     */
    private fun initView(context: Context, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.layout_panel_game, this, true).apply {
            ivClose = findViewById(R.id.iv_close)
            ivAbout = findViewById(R.id.iv_rule)
            ivVoice = findViewById(R.id.iv_voice)
            ivDrag = findViewById(R.id.iv_drag)
            ivMini = findViewById(R.id.iv_mini)
            ivGameIcon = findViewById(R.id.iv_game_icon)
            ivTitleBg = findViewById(R.id.icon_bg)
            mWebView = findViewById(R.id.webview)
            tvGameName = findViewById(R.id.tv_game_name)

            tvGameName.setOnClickListener(this@GamePanelView::onTitleClick)

            ivClose.setOnClickListener(this@GamePanelView::onCloseClick)
            ivVoice.setOnClickListener(this@GamePanelView::onVoiceClick)
            ivMini.setOnClickListener(this@GamePanelView::onMiniClick)
            ivAbout.setOnClickListener(this@GamePanelView::onRuleClick)
            mWebView.setOnTouchListener(this@GamePanelView::onWebTouch)
        }

        initWebManager()

        refreshViews()
    }

    private fun onTitleClick(v: View) {

    }

    /**
     * The close event is reported first; the panel does not hide itself and only tells the page
     * that the game should close.
     */
    private fun onCloseClick(v: View) {
        // 发送关闭游戏的埋点
        GamePanelReporter.reportLudoClose(LivingRoomManager.getInstance().currentAnchorId, gameStatus)

        notifyGameClose()
    }

    /**
     * Sends nothing when gameInfo is null, because the event carries the game id.
     */
    private fun notifyGameClose() {
        gameInfo?.let {
            LogUtil.info("GamePanelView", "callH5CloseGame")
            webViewManager?.evaluateJs("javascript:__native_event__(\"gameClose\", {id: ${it.iGameID}})")
        }
    }

    private fun onVoiceClick(v: View) {
        notifyAudioControl()
    }

    /**
     * Only asks the page to toggle audio; the icon changes later, when the page answers through
     * onStatusChanged.
     */
    private fun notifyAudioControl() {
        gameInfo?.let {
            LogUtil.info("GamePanelView", "callH5AudioControl")
            webViewManager?.evaluateJs("javascript:__native_event__(\"audioControl\", {id: ${it.iGameID}})")
        }
    }

    private fun onMiniClick(v: View) {
        iconClickListener?.onIconClick()
    }

    private fun onRuleClick(v: View) {
        notifyRuleClick()
    }

    private fun notifyRuleClick() {
        gameInfo?.let {
            LogUtil.info("GamePanelView", "callH5RuleClick")
            webViewManager?.evaluateJs("javascript:__native_event__(\"gameRule\", {id: ${it.iGameID}})")
        }
    }

    /**
     * Stops ancestors from taking over the gesture, so scrolling inside the game page is not
     * captured by a scrolling parent. Returning false lets the WebView still handle the event
     * itself.
     */
    private fun onWebTouch(v: View?, event: MotionEvent?): Boolean {
        mWebView.requestDisallowInterceptTouchEvent(true)
        return false
    }

    private fun initWebManager() {
        mWebView.let {
            it.initWebView()
            // Requires the view's context to be an Activity; the invite dialog further down also
            // requires a FragmentActivity, and any other context throws ClassCastException.
            webViewManager = WebViewManager(context as Activity).apply {
                bindWebView(it)
                setMode(2)
                registerPlugin("NewWebViewJsCallBack", NewWebViewJsCallBack {
                    openDialogFromBean(it)
                })
                // A resize height is forwarded to openDialog.onGiftPanelClosed and a tab type to
                // onGiftPanelOpened, while the close notification is ignored.
                registerPlugin("GiftPanelJsCallBack", object : GiftPanelJsCallBack{
                    override fun onGiftPanelResize(height: Int) {
                        openDialog?.onGiftPanelClosed(height)
                    }

                    override fun onGiftPanelClose() {
                    }

                    override fun onGiftPanelTab(type: Int) {
                        openDialog?.onGiftPanelOpened(type)
                    }

                })
                // Kept in a field as well as registered, because socket routing later has to query
                // it.
                registerCallBack = RegisterCallBackImp().apply {
                    registerPlugin("RegisterCallBack", this)
                }
                businessCallBack = BusinessCallBackImp().apply {
                    registerPlugin("BusinessCallBack", this)
                }
                registerPlugin("OpenFragmentCallBack", OpenFragmentCallBack {
                    openFragmentFromH5(it)
                })
                registerPlugin("AudioTaskCallBack", object : AudioTaskCallBack{
                    // A guest is sent to login with from "audio_link" and templateType 3; a
                    // logged-in user causes a LivingVoiceFragmentEvent of type 130 to be posted,
                    // and only when that event has a subscriber.
                    override fun onAudioTask() {
                        if (!UserMgr.getInstance().hasUserInfo()) {
                            val bundle = Bundle()
                            bundle.putString("from", "audio_link")
                            bundle.putInt("templateType", 3)
                            LoginUtil.openLoginFromContext(this@GamePanelView.context, bundle)
                        } else {
                            EventBusManager.postIfHasSubscriber(LivingVoiceFragmentEvent<Any>(130))
                        }
                    }

                })
                registerPlugin("GamePanelCallBack", object : GamePanelCallBack{
                    override fun requestGameInfo(ids: String) {
                        doSubH5Topic(ids)
                    }

                    // Opens the invite dialog with the game id, templateType and the page's raw
                    // gameData string; nothing happens while gameInfo is null.
                    override fun updateGameData(gameData: String) {
                        LogUtil.info("GamePanelView", "openInviteDialog callback:$gameData")
                        gameInfo?.let {
                            val dialog = GameInviteUserDialog()
                            val bundle = Bundle()
                            bundle.putInt("gameId", it.iGameID)
                            bundle.putInt("templateType", templateType)
                            bundle.putString("gameData", gameData)
                            dialog.arguments = bundle
                            dialog.showSafely((this@GamePanelView.context as FragmentActivity).supportFragmentManager, "GameInviteUserDialog")
                        }
                    }

                    override fun cancelGames(ids: String) {
                        doUnSubH5Topic(ids)
                    }

                    override fun onStatusChanged(status: String) {
                        LogUtil.info("GamePanelView", "audioStatus callback:$status")
                        // Any status other than "off" in any letter case counts as on: "OFF" mutes
                        // the icon, while "mute" shows the on icon.
                        voiceOff = "off".equals(status, true)
                        // 更新音频按钮状态
                        gameInfo?.let {
                            it.tButtonConf?.let {conf ->
                                ImageLoadManager.getInstance().with(this@GamePanelView.context)
                                    .url(if (voiceOff) conf.sMusicOffIcon else conf.sMusicOnIcon)
                                    .into(ivVoice)
                            }
                        }
                    }
                })
                // Runs after all named plugins are registered on the manager; the WebView's own
                // plugin list is then attached to the global JsPluginManager under this manager.
                plugins = mWebView.initPlugins()
                JsPluginManager.getInstance().attachPlugins(this, plugins)
            }
        }
    }

    private fun openDialogFromBean(dialogBean: H5OpenDialogBean) {
        // When Lock.tryAcquire() returns false the request is dropped rather than queued.
        if (!Lock.tryAcquire()) {
            return
        }
        openDialog?.onOpenDialog(dialogBean.content, dialogBean.title, dialogBean.url)
    }

    private fun openFragmentFromH5(url: String) {
        openDialog?.onOpenFragment(url)
    }

    /**
     * fromClient adds the _authUid parameter. An empty or null gameUrl loads nothing.
     */
    fun loadGameUrl(fromClient: Boolean) {
        if (!TextUtils.isEmpty(gameUrl)) {
            webViewManager?.loadUrlWithCache(buildGameUrl(gameUrl!!, fromClient), null)
        }
    }

    /**
     * queryExist is true when the URL has no query, which picks "?". Example: a url ending in
     * /game, fromOpen true, room 5, host country "ID" gives
     * "/game?_authUid=<uid>&_roomId=5&_rankCountry=ID"; "/game?a=1" with fromOpen false and no
     * host room gives "/game?a=1&_roomId=5". A string java.net.URL cannot parse throws
     * MalformedURLException out of loadGameUrl.
     */
    private fun buildGameUrl(url: String, fromOpen: Boolean): String {
        val realUrl = URL(url)
        val queryExist = TextUtils.isEmpty(realUrl.query)
        val sb = StringBuilder(url).also {
            it.append(if (queryExist) "?" else "&")
            if (fromOpen) {
                it.append("_authUid=${UserMgr.getInstance().udbUserId}")
                it.append("&")
            }

            it.append("_roomId=${LivingRoomManager.getInstance().currentRoomId}")
            LivingRoomManager.getInstance().hostRoomProperty.value?.let { roomBean ->
                it.append("&")
                it.append("_rankCountry=${roomBean.anchorCountryCode}")
            }
        }
        return sb.toString()
    }

    /**
     * The match is on the plain sUrl, and the reload uses loadUrl with that plain URL, without the
     * parameters buildGameUrl appends.
     */
    fun onHtmlCacheUpdate(event: HtmlCacheUpdateEvent) {
        if (TextUtils.equals(event.originalUrl, gameUrl)) {
            webViewManager?.loadUrl(gameUrl, null)
        }
    }

    fun onVoiceFragmentEvent(event: LivingVoiceFragmentEvent<*>) {
        val type = event.type
        // Type 140 reports success to the page and 141 reports failure; every other type is
        // ignored.
        when (type) {
            140 -> notifyMicStatus(true)
            141 -> notifyMicStatus(false)
        }
    }

    private fun notifyMicStatus(success: Boolean) {
        val status = if (success) "success" else "fail"
        LogUtil.info("GamePanelView", "callH5UpMicStatus")
        webViewManager?.evaluateJs("javascript:__native_event__(\"linkMic\", { status: '$status'})")
    }

    fun notifyInvitationResult(uid: Long, roomId: Long, gameData: String, agree: Boolean) {
        gameInfo?.let {
            LogUtil.info("GamePanelView", "callH5InvitationResult")
            val status = if (agree) "agree" else "disagree"
            // gameData is placed inside a single-quoted JS string literal
            val safeGameData = gameData.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r")
            // uid and roomId are inserted unquoted as JS numbers.
            webViewManager?.evaluateJs("javascript:__native_event__(\"invitation\", {id: ${it.iGameID}, opUid: $uid, roomId: $roomId, gameData: '$safeGameData', status:'$status' })")
        }
    }

    interface IconClickListener {
        fun onIconClick()
    }

    fun refreshViews() {
        // 视频没流，房间不是自己的直播间
        if (!LivingRoomManager.getInstance().isLivePlaying && LivingRoomManager.getInstance().currentAnchorId != UserMgr.getInstance().udbUserId) {
            ivClose.visibility = View.GONE
        } else {
            ivClose.visibility = View.VISIBLE
        }

        // 图片标题
        gameInfo?.let {
            ImageLoadManager.getInstance().with(context)
                .url(it.sBackgroundImage)
                .into(ivTitleBg)
            ImageLoadManager.getInstance().with(context)
                .url(it.sIcon)
                .into(ivGameIcon)

            tvGameName.text = it.sName
        }

        // All button icons are reloaded on each call; the voice icon follows the current voiceOff.
        gameInfo?.tButtonConf?.let {
            ImageLoadManager.getInstance().with(context)
                .url(it.sRuleIcon)
                .into(ivAbout)

            ImageLoadManager.getInstance().with(context)
                .url(it.sDragIcon)
                .into(ivDrag)

            ImageLoadManager.getInstance().with(context)
                .url(it.sCloseIcon)
                .into(ivClose)

            ImageLoadManager.getInstance().with(context)
                .url(if (voiceOff) it.sMusicOffIcon else it.sMusicOnIcon)
                .into(ivVoice)

            ImageLoadManager.getInstance().with(context)
                .url(it.sZoomInIcon)
                .into(ivMini)
        }
    }

    /**
     * WebSocketClient消息回调接口
     * @param messageEvent H5SocketMsgBean
     */
    fun onEventMainThread(messageEvent: H5SocketMsgBean) {
        // messageType 1 is keyed by the numeric id as a string and 2 by the protocol name; any
        // other type yields null and the message is dropped.
        val protocol = when {
            messageEvent.messageType == 1 -> messageEvent.id.toString()
            messageEvent.messageType == 2 -> messageEvent.protocol
            else -> null
        }

        // The message reaches the page only when the key is registered, jsonStr is non-null and
        // getUrlByType returns a non-null value for the type, which becomes handleJsCall's second
        // argument.
        protocol?.let { key ->
            registerCallBack?.let { callback ->
                if (callback.containsItem(key)) {
                    messageEvent.jsonStr?.let { message ->
                        webViewManager?.let {
                            it.getUrlByType(messageEvent.messageType)?.let { type ->
                                it.handleJsCall(
                                    "sendSocketMsg",
                                    type,
                                    message
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    fun destroyWebView() {
        LogUtil.info("GamePanelView", "destroy webview")
        // runCatching lets teardown continue past a failed unsubscribe, such as a Gson parse
        // error, but the first failure skips the remaining topics in the copy.
        if (topicList.isNotEmpty()) {
            runCatching {
                // iterate over a copy, doUnSubH5Topic removes from topicList
                topicList.toList().forEach {
                    doUnSubH5Topic(it)
                }
            }
        }
        // After this the manager, plugins and WebView are torn down, so the panel is not meant to
        // load a game again.
        webViewManager?.destroy(null)
        JsPluginManager.getInstance().removePlugins(plugins)
        mWebView.destroy()
    }

    // 订阅H5推送的消息
    fun doSubH5Topic(ids: String) {
        // ids must be a JSON array of ints, e.g. "[101,102]" becomes [101,102]. Invalid JSON
        // throws before the string is recorded, and the string is recorded only after the
        // subscribe message is sent, so a repeat of the same string sends nothing.
        if (!topicList.contains(ids)) {
            val topicIds = Gson().fromJson<List<Int>>(ids, object : TypeToken<List<Int>>() {}.type)
            PushNoticeUtil.getInstance().sendMessages(topicIds)
            topicList.add(ids)
        }
    }

    // 取消订阅H5推送信息
    fun doUnSubH5Topic(ids: String) {
        // The unsubscribe is sent even when ids was never recorded; removal from topicList happens
        // only when it was.
        val topicIds = Gson().fromJson<List<Int>>(ids, object : TypeToken<List<Int>>() {}.type)
        PushNoticeUtil.getInstance().sendBatch(topicIds)
        if (topicList.contains(ids)) {
            topicList.remove(ids)
        }
    }

    /**
     * 业务socket消息回调接口
     * @param h5BusinessMsgBean H5BusinessMsgBean<*>
     */
    fun onEventMainThread(h5BusinessMsgBean: H5BusinessMsgBean<*>?) {
        h5BusinessMsgBean?.let {
            // Both conditions are needed: the message code must be registered and a selectedKey
            // must exist to address the call.
            if (businessCallBack?.containsItem(it.messageCode.toString()) == true && businessCallBack?.selectedKey != null) {
                // The whole bean is serialized, not only its content, but only when content is
                // non-null; a message without content is dropped.
                val messageJson = if (it.content != null) Gson().toJson(h5BusinessMsgBean) else null
                messageJson?.let { json ->
                    webViewManager?.let { manager ->
                        manager.handleJsCall(
                            "sendBusinessMsg",
                            businessCallBack?.selectedKey,
                            json
                        )
                    }
                }
            }
        }
    }
}

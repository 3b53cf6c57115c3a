/*
 * Opens Flutter-backed screens from native Android code and pushes app state (theme, user,
 * language, follow-page flags) into Flutter through Pigeon plugins. Engine references, the last
 * preload time and a launch guard live in the companion object, so every caller shares them.
 * Opening the backpack checks the guard, makes sure the backpack engine exists, syncs theme and
 * user info to every plugin in FlutterEngineManager.pluginList, waits until the engine has existed
 * for about 2000 ms, then sends the open command and starts the activity. Follow-page calls target
 * only the plugin of the engine registered as "follow_engine", while the sync calls broadcast to
 * every plugin in the list.
 */
package com.dallevex.nimo.flutter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.text.TextUtils
import com.dallevex.libnightshift.manager.NightShiftManager
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.flutter.pigeon.FlutterPigeonPlugin
import com.dallevex.nimo.flutter.pigeon.Pigeon
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.login.server.bean.UserInfo
import com.dallevex.nimo.utils.GsonUtil
import com.dallevex.nimo.utils.LogUtil
import huya.com.libdatabase.bean.Language
import io.flutter.embedding.engine.FlutterEngine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class FlutterHelper {

    companion object {

        /**
         * Time in ms of the most recent backpack engine creation; openMyBackpackActivity subtracts
         * it from now to decide how long to wait before opening.
         */
        private var lastPreloadTime:Long = 0

        //背包页是否正在启动中
        private var backpackLaunching = false

        /**
         * Cached backpack engine reused across opens; it stays null until a preload or open
         * creates it.
         */
        private var backpackEngine: FlutterEngine? = null

        private var subscriberEngine:FlutterEngine? = null

        private var preloadDelayMs: Int = 500

        @JvmStatic
        fun releaseBackpackEngine(){
            // Only the reference is dropped, and lastPreloadTime is left as it is; the next
            // preload or open asks FlutterEngineManager for an engine again.
            backpackEngine = null
        }

        @JvmStatic
        fun releaseSubscriberEngine(){
            subscriberEngine = null
        }

        /**
         * Does nothing if an engine is already cached. With userIdle true, creation waits for the
         * calling thread's message queue to go idle, so Looper.myQueue() needs a Looper on that
         * thread.
         */
        @JvmStatic
        fun preloadBackpackEngine(context: Context, userIdle:Boolean) {
            if(backpackEngine != null){
                return
            }
            if(userIdle){
                //主线程空闲时再创建背包引擎
                Looper.myQueue().addIdleHandler {
                    // By the time the idle handler runs, an open may already have created the
                    // engine, which is why createBackpackEngine checks for null again.
                    createBackpackEngine(context)
                    // Returning false makes the MessageQueue remove this handler after one run.
                    return@addIdleHandler false //false仅仅执行一次
                }
            }else{
                createBackpackEngine(context)
            }
        }

        private fun createBackpackEngine(context: Context) {
            if(backpackEngine != null){
                return
            }
            backpackEngine = FlutterEngineManager.createEngine(
                context,
                "my_backpack_engine",
                entryPoint = "myBackpack"
            )
            // Recorded only when an engine was actually requested, so an early return leaves the
            // old timestamp.
            lastPreloadTime = System.currentTimeMillis()
            LogUtil.info("FlutterHelper","pre load backpack engine.")
        }

        @JvmStatic
        fun preloadSubscriberListEngine(context: Context){
            // Unlike the backpack preload there is no existing-engine check, so each call replaces
            // subscriberEngine with whatever createEngine returns.
            subscriberEngine = FlutterEngineManager.createEngine(context,"my_subscriber_list_engine",entryPoint = "mySubscriberList")
        }

        fun openCommentPage2(
            engine: FlutterEngine?,
            topicId: String,
            commentType: Int,
            forceDark: Boolean?
        ) {
            // Opening is refused when there is no engine or when the AB test reports that the
            // comment implementation is not the default type.
            if (engine == null || !ABTestManager.getInstance().isAbCommentImplTypeDefault) {
                LogUtil.error(
                    "FlutterHelper",
                    "engine 未初始化或者评论模块 flutter 开关已关闭，禁止打开 flutter 评论模块"
                )
                return
            }

            // Only for commentType 1 is the id split on "-", and the second piece is kept. For
            // example, "12-34" gives "34", "12-34-56" gives "34", and "1234" is passed through
            // unchanged.
            val subTopicId = if (commentType == 1 && !TextUtils.isEmpty(topicId) && topicId.contains(
                    "-"
                )
            ) {
                val targetIds = topicId.split("-")
                if (targetIds.size >= 2) {
                    targetIds[1]
                } else {
                    topicId
                }
            } else {
                topicId
            }

            // The plugin comes from the given engine, but the emptiness check below uses the
            // global plugin list. A missing plugin or a null flutterApi ends the call with no log.
            val pigeonPlugin =
                engine.plugins.get(FlutterPigeonPlugin::class.java) as FlutterPigeonPlugin?
            if (pigeonPlugin != null) {
                if (FlutterEngineManager.pluginList.isNotEmpty()) {
                    val reply = object :
                        Pigeon.Result<Boolean> {
                        // The reply only logs the outcome; the caller gets no result back.
                        override fun success(result: Boolean) {
                            LogUtil.info("FlutterHelper", "打开成功")
                        }

                        override fun error(error: Throwable) {
                            LogUtil.info("FlutterHelper", "打开失败")
                        }
                    }
                    pigeonPlugin.flutterApi?.sendOpenCommentPage(
                        subTopicId,
                        commentType.toLong(),
                        forceDark,
                        reply
                    )
                } else {
                    LogUtil.error("FlutterHelper", "openCommentPage() pigeon plugin " +
                                    "不存在")
                }
            }
        }


        /**
         * Looks up the engine registered under "follow_engine" and returns quietly if it is
         * absent.
         */
        fun openFollowPage3(){

            openFollowPage2(
                FlutterEngineManager
                    .getEngine("follow_engine"))
        }


        fun openFollowPage2(engine: FlutterEngine?) {
            if (engine == null) {
                return
            }

            val pigeonPlugin =
                engine.plugins.get(FlutterPigeonPlugin::class.java) as FlutterPigeonPlugin?
            if (pigeonPlugin != null) {
                if (FlutterEngineManager.pluginList.isNotEmpty()) {
                    val reply = object :
                        Pigeon.Result<Boolean> {
                        override fun success(result: Boolean) {
                            LogUtil.info("FlutterHelper", "打开 关注页 成功")
                        }

                        override fun error(error: Throwable) {
                            LogUtil.info("FlutterHelper", "打开 关注页 失败")
                        }
                    }
                    pigeonPlugin.flutterApi?.sendOpenFollowPage(
                        reply
                    )
                } else {
                    LogUtil.error("FlutterHelper", "openFollowPage() pigeon plugin " +
                                    "不存在")
                }
            }
        }



        /**
         * The open command is sent to this engine's plugin alone; openMyBackpackActivity passes an
         * empty userinfo string, since the user is synced separately.
         */
        fun openMyBackpack2(engine: FlutterEngine?, userinfo: String) {
            if (engine == null) {
                return
            }

            val pigeonPlugin =
                engine.plugins.get(FlutterPigeonPlugin::class.java) as FlutterPigeonPlugin?
            if (pigeonPlugin != null) {
                if (FlutterEngineManager.pluginList.isNotEmpty()) {
                    val reply = object :
                        Pigeon.Result<Boolean> {
                        override fun success(result: Boolean) {
                            LogUtil.info("FlutterHelper", "打开我的背包成功")
                        }

                        override fun error(error: Throwable) {
                            LogUtil.info("FlutterHelper", "打开我的背包失败")
                        }
                    }
                    pigeonPlugin.flutterApi?.sendOpenMyBackpack(userinfo, reply)
                } else {
                    LogUtil.error("FlutterHelper", "openMyBackpack() pigeon plugin " +
                                    "不存在")
                }
            }
        }

        /**
         * 打开背包页，1500ms 内重复调用会被拦截
         */
        @JvmStatic
        fun openMyBackpackActivity(context: Context) {
            // A second call while the guard is set is dropped. The guard is cleared by the timer
            // at the end of this method, not when the page actually opens.
            if (backpackLaunching) {
                LogUtil.info("FlutterHelper", "MyBackpackDebug 正在启动中，本次启动拦截...")
                return
            }
            backpackLaunching = true

            // Extra wait in ms before the page opens; it stays 0 when the engine is already old
            // enough.
            var waitDelayDisplayTime: Long = 0

            //engine已经初始化
            val pigeonPlugin =
                backpackEngine?.plugins?.get(FlutterPigeonPlugin::class.java)
            // The engine counts as ready only if its plugin is registered too. For example, an
            // engine created 800 ms ago gives duringTime 800, so the wait is 1200 ms; one created
            // 2500 ms ago opens at once.
            if (backpackEngine != null && pigeonPlugin != null) {
                val duringTime = System.currentTimeMillis() - lastPreloadTime
                LogUtil.info("FlutterHelper", "MyBackpackDebug flutter engine 初始化到打开间隔时间 ${duringTime}ms")
                //间隔小于 2000ms 时，延迟补足后再打开
                if (duringTime < 2000) {
                    waitDelayDisplayTime = 2000 - duringTime
                    LogUtil.info(
                        "FlutterHelper",
                        "MyBackpackDebug flutter engine 初始化到打开间隔时间小于 2000ms，延迟 ${waitDelayDisplayTime}ms 后再打开"
                    )
                }

            } else {
                //engine还未开始呢
                LogUtil.info("FlutterHelper", "MyBackpackDebug flutter engine 未初始化，初始化后延迟 600ms...")
                // userIdle=false creates the engine synchronously, so the backpackEngine check
                // below normally sees it in the same call.
                preloadBackpackEngine(context,false)
                // Overrides the timestamp set in createBackpackEngine, and a freshly created
                // engine always gets the full 2000 ms wait.
                lastPreloadTime = System.currentTimeMillis()
                waitDelayDisplayTime = 2000
            }


            // If no engine could be created, nothing is opened, but the guard still clears after
            // 1500 ms.
            if (backpackEngine != null) {
                val isNightMode = NightShiftManager.getInstance().isNightMode
                LogUtil.info( "FlutterHelper","当前主题是否是dark模式:${isNightMode}")
                // Theme and user info go to every registered plugin before the open command, so
                // the page starts with current app state.
                syncCurrentAppTheme2(isNightMode)

                //同步用户信息
                val userInfo = UserMgr.getInstance().userInfo
                syncUserInfo2(userInfo)

                // backpackEngine is read again after the delay, so a release during the wait
                // passes null to openMyBackpack2, which then returns without sending.
                CoroutineScope(Dispatchers.Main).launch {
                    delay(waitDelayDisplayTime)
                    LogUtil.info("FlutterHelper", "MyBackpackDebug flutter engine 初始化完毕，打开背包页面, engineId:${backpackEngine}")
                    openMyBackpack2(backpackEngine, "")

                    val intent = Intent(context, MyBackpackFlutterActivity::class.java)

                    // Starting an activity from a non-Activity context needs
                    // FLAG_ACTIVITY_NEW_TASK.
                    if (context !is Activity) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    context.startActivity(intent)
                }
            }

            // This timer starts at the call, independent of the open delay: it clears the guard
            // 1500 ms later, while the open itself may wait up to 2000 ms.
            CoroutineScope(Dispatchers.Main).launch {
                delay(1500)
                backpackLaunching = false
                LogUtil.info("FlutterHelper", "MyBackpackDebug 已经 delay ${1500}ms，可以再次打开背包")
            }
        }

        /**
         * Syncs theme and user before starting the activity. subscriberEngine is not consulted
         * here, and no FLAG_ACTIVITY_NEW_TASK is added.
         */
        @JvmStatic
        fun openSubscriberListActivity(context: Context){
            //打开之前同步当前主题
            val isNightMode = NightShiftManager.getInstance().isNightMode
            LogUtil.info("FlutterHelper", "当前主题是否是dark模式:${isNightMode}")
            syncCurrentAppTheme2(isNightMode)

            //打开之前同步用户信息
            val userInfo = UserMgr.getInstance().userInfo
            syncUserInfo2(userInfo)

            val intent = Intent(context, MySubscriberListActivity::class.java)
            return context.startActivity(intent)

        }

        /**
         * Returns the default value unless key is non-empty and params is a Map. A missing key
         * makes the cast of null to String throw, and so does a non-String value; both are caught,
         * so the default is returned. For example, {"a": 5} with key "a" and default "x" gives
         * "x".
         */
        fun getStringParam(params: Any, key: String, value: String): String {
            var result = value
            if (!TextUtils.isEmpty(key) && params is Map<*, *>) {
                try {
                    result = params[key] as String
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return result
        }

        // ------------------------------------- 同步 app 数据到 flutter 开始 -------------------------------------

        //同步最新用户信息到flutter
        fun syncUserInfo2(userInfo: UserInfo?) {

            // Logs only the udb id; a null userInfo prints "null".
            LogUtil.info("FlutterHelper", "发送登录信息到flutter udbId:${userInfo?.udbUserId.toString()}")
            val pluginList =
                FlutterEngineManager.pluginList
            if (pluginList.isNotEmpty()) {
                val reply = object :
                    Pigeon.Result<Boolean> {
                    override fun success(result: Boolean) {
                        LogUtil.info("FlutterHelper", "同步 app 登录数据到 flutter 成功")
                    }

                    override fun error(error: Throwable) {
                        LogUtil.info("FlutterHelper", "同步 app 登录数据到 flutter 失败")
                    }
                }

                // Each plugin gets its own JSON serialization and the same shared reply object; a
                // null userInfo is sent as an empty string.
                for (pigeonPlugin in pluginList) {
                    //向flutter 同步 user信息
                    val user = if(userInfo == null) "" else GsonUtil.toJson(userInfo)
                    pigeonPlugin.flutterApi?.sendSyncUserInfo(user, reply)
                }
            } else {
                LogUtil.error("FlutterHelper", "syncUserInfo() pigeon plugin " +
                                "不存在")
            }


        }

        /**
         * Broadcasts the language as JSON to every registered plugin; an empty list only logs an
         * error.
         */
        @JvmStatic
        fun syncCurrentLanguage2(language: Language){

            val pluginList =
                FlutterEngineManager.pluginList
            if (pluginList.isNotEmpty()) {
                val reply = object :
                    Pigeon.Result<Boolean> {
                    override fun success(result: Boolean) {
                        LogUtil.info("FlutterHelper", "同步 app 内更新的语言包成功")
                    }

                    override fun error(error: Throwable) {
                        LogUtil.info("FlutterHelper", "同步 app 内更新的语言包失败")
                    }
                }

                for (pigeonPlugin in pluginList) {
                    //向flutter 同步 语言信息
                    val targetLanguage =  GsonUtil.toJson(language)
                    pigeonPlugin.flutterApi?.sendSyncCurrentLanguage(targetLanguage, reply)
                }
            } else {
                LogUtil.error("FlutterHelper", "syncCurrentLanguage() pigeon plugin " +
                        "不存在")
            }
        }


        //同步当前 app 的主题到flutter
        fun syncCurrentAppTheme2(isDark: Boolean) {
            // Every plugin receives the same flag. When the list is empty nothing is queued, so
            // engines registered later do not learn the theme from this call.
            val pluginList =
                FlutterEngineManager.pluginList
            if (pluginList.isNotEmpty()) {
                val reply = object :
                    Pigeon.Result<Boolean> {
                    override fun success(result: Boolean) {
                        LogUtil.info("FlutterHelper", "同步 app 内设置的主题成功")
                    }

                    override fun error(error: Throwable) {
                        LogUtil.info("FlutterHelper", "同步 app 内设置的主题失败")
                    }
                }

                for (pigeonPlugin in pluginList) {
                    pigeonPlugin.flutterApi?.sendSyncCurrentAppTheme(isDark, reply)
                }
            } else {
                LogUtil.error("FlutterHelper", "syncCurrentAppTheme() pigeon plugin " +
                                "不存在")
            }
        }


        /**
         * The follow-page syncs target only the "follow_engine" plugin and use
         * NullablePigeonResult with a label, because the Flutter side returns Void.
         */
        fun syncFollowPageRequestEnable2(enable:Boolean){
            val engine: FlutterEngine? =
                FlutterEngineManager
                    .getEngine("follow_engine")
            if (engine == null) {
                return
            }
            val pigeonPlugin =
                engine.plugins.get(FlutterPigeonPlugin::class.java) as FlutterPigeonPlugin?
            if (pigeonPlugin != null) {
                if (FlutterEngineManager.pluginList.isNotEmpty()) {
                    // The label includes the flag value, so the logged outcome shows which state
                    // was sent.
                    val reply = NullablePigeonResult<Void>("同步 syncFollowPageRequestEnable=$enable")
                    pigeonPlugin.flutterApi?.sendSyncFollowPageRequestEnable(enable,reply)
                } else {
                    LogUtil.error("FlutterHelper", "syncFollowPageRequestEnable() pigeon plugin " +
                                    "不存在")
                }
            }
        }

        /**
         * Asks the follow page to react to a top background change; no data is sent, only the
         * signal.
         */
        fun syncFollowTopBgChange2( ){
            val engine: FlutterEngine? =
                FlutterEngineManager
                    .getEngine("follow_engine")
            if (engine == null) {
                return
            }

            val pigeonPlugin =
                engine.plugins.get(FlutterPigeonPlugin::class.java) as FlutterPigeonPlugin?
            if (pigeonPlugin != null) {
                if (FlutterEngineManager.pluginList.isNotEmpty()) {
                    val reply = NullablePigeonResult<Void>("同步 syncFollowTopBgChange")
                    pigeonPlugin.flutterApi?.sendSyncFollowTopBgChange(reply)
                } else {
                    LogUtil.error("FlutterHelper", "syncFollowTopBgChange() pigeon plugin " +
                                    "不存在")
                }
            }

        }

        @JvmStatic
        fun syncNativeBottomTabIndex3(index:Int ){
            val engine: FlutterEngine? =
                FlutterEngineManager
                    .getEngine("follow_engine")
            if (engine == null) {
                return
            }

            val pigeonPlugin =
                engine.plugins.get(FlutterPigeonPlugin::class.java) as FlutterPigeonPlugin?
            if (pigeonPlugin != null) {
                if (FlutterEngineManager.pluginList.isNotEmpty()) {
                    val reply = NullablePigeonResult<Void>("同步 native bottom index")
                    // The index is widened to Long because the Pigeon API takes a Long for this
                    // integer.
                    pigeonPlugin.flutterApi?.sendSyncNativeBottomTabIndex(index.toLong(),reply)
                } else {
                    LogUtil.error("FlutterHelper", "syncNativeBottomTabIndex() pigeon plugin " +
                                    "不存在")
                }
            }

        }

        // ------------------------------------- 同步 app 数据到 flutter 结束 -------------------------------------
    }


}

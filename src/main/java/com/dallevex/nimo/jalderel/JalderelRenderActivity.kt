/*
 * Activity that hosts a Kuikly-rendered page. The page name and JSON page data arrive as intent
 * extras and are turned into a parameter map with a fixed app id and the current night-mode flag.
 * That map is passed to a KuiklyRenderViewBaseDelegator attached to the container view. Pause,
 * resume, destroy and back calls are forwarded to the delegator. While the activity lives, a
 * NightShiftManager listener pushes theme changes to the page as events. Extra modules, render
 * views and adapters come from JalderelRenderComponents.
 */
package com.dallevex.nimo.jalderel

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.dallevex.libnightshift.manager.NightShiftChangeListener
import com.dallevex.libnightshift.manager.NightShiftManager
import com.tencent.kuikly.core.render.android.IKuiklyRenderExport
import com.tencent.kuikly.core.render.android.css.ktx.toMap
import com.tencent.kuikly.core.render.android.expand.KuiklyRenderViewBaseDelegator
import com.tencent.kuikly.core.render.android.expand.KuiklyRenderViewBaseDelegatorDelegate
import org.json.JSONObject

/**
 * JalderelRenderActivity
 */
class JalderelRenderActivity : AppCompatActivity(), KuiklyRenderViewBaseDelegatorDelegate {

   companion object {
        /**
         * Runs once, when the class is first initialized and before any instance exists, so
         * adapters are registered before onCreate attaches the delegator.
         */
        init {
            JalderelRenderComponents.registerAdapters()
        }

        fun start(context: Context, pageName: String, pageData: JSONObject) {
            // The JSON is passed as a string extra and parsed back in readPageData.
            context.startActivity(Intent(context, JalderelRenderActivity::class.java).apply {
                putExtra("pageName", pageName)
                putExtra("pageData", pageData.toString())
            })
        }
    }
    private lateinit var hrContainerView: ViewGroup
    private lateinit var overlayView: View
    private lateinit var loadingView: View

    /**
     * The delegator takes this activity as its delegate, so the override methods below act as its
     * callbacks.
     */
    private val delegator = KuiklyRenderViewBaseDelegator(this)
    private var nightShiftListener: NightShiftChangeListener? = null

    /**
     * 解析页面传入的JSON数据
     */
    private fun readPageData(): MutableMap<String, Any> {
        // A missing extra yields an empty map, while malformed JSON makes the JSONObject
        // constructor throw JSONException.
        val pageData = intent.getStringExtra("pageData") ?: return mutableMapOf()
        return JSONObject(pageData).toMap()
    }

    /**
     * 构造页面参数
     */
    private fun buildPageParams(): MutableMap<String, Any> {
        return readPageData().apply {
            // These keys are written after the incoming data, so they replace entries with the
            // same name: pageData {"appId":5} still ends up with appId 1.
            this["appId"] = 1
            this["isNightMode"] =  NightShiftManager.getInstance().isNightMode
        }
    }

    /**
     * 读取页面名,未传默认采用首页
     */
    private fun readPageName(): String {
        // Both a missing extra and an empty one fall back to "drama_home".
        return intent.getStringExtra("pageName").orEmpty().ifEmpty { "drama_home" }
    }

    private fun registerNightShiftListener() {
        // The null check keeps repeated calls from registering a second listener.
        if (nightShiftListener == null) {
            nightShiftListener = object : NightShiftChangeListener {
                override fun onNightModeChanged(isNightMode: Boolean) {
                    // Each night-mode change reaches the page as a themeDidChanged event carrying
                    // the new flag.
                    delegator.sendEvent("themeDidChanged", mapOf("isNightMode" to isNightMode))
                }
            }
            NightShiftManager.getInstance().addListener(nightShiftListener)
        }
    }

    /**
     * 这里需要注意，各种状态栏的类型会影响视图在Contains的渲染，业务侧如有其他需求，可在此方法修改
     */
    private fun applyWindowFlags() {
        window?.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            // This assignment replaces the one above, so the flags in effect are light status bar
            // plus stable fullscreen layout, drawn under the transparent status bar.
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }
    }

    private fun unregisterNightShiftListener() {
        nightShiftListener?.let {
            NightShiftManager.getInstance().removeListener(it)
        }
        // Clearing the field lets registerNightShiftListener register again later.
        nightShiftListener = null
    }

    /**
     * [registerExternalModule]、[registerExternalRenderView]为拓展方法，如未定制无需修改
     */

    override fun registerExternalModule(jalderelRenderExport: IKuiklyRenderExport) {
        super.registerExternalModule(jalderelRenderExport)
        JalderelRenderComponents.registerModules(jalderelRenderExport)
    }

    override fun registerExternalRenderView(jalderelRenderExport: IKuiklyRenderExport) {
        super.registerExternalRenderView(jalderelRenderExport)
        JalderelRenderComponents.registerRenderViews(jalderelRenderExport)
    }

    @Deprecated("Deprecated in Java")
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // The Jalderel page handles back first, and the activity only closes when the page declines.
        if (!delegator.onBackPressed()) {
            @Suppress("DEPRECATION")
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_jalderel_render)

        applyWindowFlags()

        hrContainerView = findViewById(R.id.hr_container_view)
        overlayView = findViewById(R.id.hr_container_overlay_view)
        loadingView = findViewById(R.id.hr_container_loading_view)

        //0 为 LTR 方向
        hrContainerView.layoutDirection = 0

        val pageName = readPageName()
        // Parameters are built here, so isNightMode holds the mode at creation time; later changes
        // reach the page only through the listener registered next.
        delegator.onAttach(hrContainerView, "", pageName, buildPageParams())
        registerNightShiftListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener is removed before detaching, so no theme event is sent to a detached
        // delegator.
        unregisterNightShiftListener()
        delegator.onDetach()
    }

    override fun onPause() {
        super.onPause()
        delegator.onPause()
    }

    override fun onResume() {
        super.onResume()
        delegator.onResume()
    }
}

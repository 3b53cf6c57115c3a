/*
 * Shows a mini-app full screen. onCreate reads the title, rn module and MiniAppInfo extras written
 * by NimoMiniAppRouter. It then sets up the loading, error and fragment containers and an action
 * bar, and adds a MiniAppPanelFragment. That fragment later calls showContent or showError, each
 * of which leaves one container visible. On an error the activity may hand off to a special page
 * for the rn module and finish itself.
 */
package com.dallevex.nimo.react.miniapp

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.dallevex.hybrid.react.HYReact
import com.dallevex.hybrid.react.ReactLog
import com.dallevex.hybrid.react.utils.FixLeakUtil
import com.dallevex.nimo.react.R
import com.dallevex.nimo.react.ReactRouter
import com.dallevex.nimo.react.ui.NimoReactActionBar
import com.dallevex.nimo.react.util.NimoRnUtil
import com.dallevex.oak.miniapp.MiniAppInfo

open class NimoMiniAppActivity : AppCompatActivity(), NimoReactActionBar.OnReactActionBarListener {

    private var actionBar: NimoReactActionBar? = null
    private var loadingContainer: FrameLayout? = null
    private var errorContainer: FrameLayout? = null
    private var fragmentContainer: FrameLayout? = null
    private var title: String? = null
    private var rnModule: String? = null

    /**
     * Bound to the main looper; its queue is emptied in finish through removeCallbacks.
     */
    private val handler = Handler(Looper.getMainLooper())

    companion object {
        private val TAG = NimoMiniAppActivity::class.java.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nimo_mini_app)
        val intent = intent
        if (null != intent) {
            initViews(intent)
            title = intent.getStringExtra("title")
            rnModule = intent.getStringExtra("rnmodule")
            // The title is read before the panel is added, so the snapshot-build toast and the
            // debug log can include it.
            addPanelFragment(intent.getParcelableExtra(NimoMiniAppRouter.EXTRA_MINI_APP_INFO))
        }
    }

    private fun addPanelFragment(miniAppInfo: MiniAppInfo?) {
        // Without MiniAppInfo no panel is added, so neither showContent nor showError will be
        // called by a panel.
        miniAppInfo ?: return
        val panelFragment = MiniAppPanelFragment.newInstance(miniAppInfo)
        fragmentManager.beginTransaction().add(R.id.nm_mini_app_fragment_container, panelFragment).commit()
        if (NimoRnUtil.isSnapshotBuild(this)) {
            Toast.makeText(this, "mini-app > $title", Toast.LENGTH_SHORT).show()
        }
        Log.d("dq-mini-app", "mini-app > $title")
    }

    override fun attachBaseContext(newBase: Context) {
        try {
            // On API 24 and above, newBase's own Configuration object is set to the application's
            // locale list, with its first entry as the primary locale. For example, a list of
            // [fr-FR, en-US] makes fr-FR primary. The activity's resources then follow the
            // application locale.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val config: Configuration = newBase.resources.configuration
                val locales = newBase.applicationContext.resources.configuration.locales
                config.setLocale(locales.get(0))
                config.setLocales(locales)
                super.attachBaseContext(newBase.createConfigurationContext(config))
            } else {
                super.attachBaseContext(newBase)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            super.attachBaseContext(newBase)

        }
    }

    override fun finish() {
        super.finish()
        // Pending handler work is dropped as soon as the activity finishes, rather than waiting
        // for destroy.
        removeCallbacks()
    }

    private fun removeCallbacks() {
        handler.removeCallbacksAndMessages(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        FixLeakUtil.clearInputMethodLeak(this)
    }
    private fun initViews(intent: Intent) {
        initLoadingView()
        initErrorView()
        fragmentContainer = findViewById(R.id.nm_mini_app_fragment_container)

        actionBar = NimoReactActionBar(this)
        actionBar!!.setListener(this)
        // The action bar reads its own settings from the intent and reports clicks back through
        // the listener methods below.
        actionBar!!.applyIntent(intent)
    }

    private fun initLoadingView() {
        loadingContainer = findViewById(R.id.nm_mini_app_loading_container)
        HYReact.getStateViewCreator().attachLoadingView(loadingContainer)
    }

    private fun initErrorView() {
        errorContainer = findViewById(R.id.nm_mini_app_error_container)
        HYReact.getStateViewCreator().attachErrorView(errorContainer)
    }

    /**
     * The three show methods each make one of the loading, error and fragment containers visible
     * and hide the other two.
     */
    fun showLoading() {
        try {
            errorContainer?.visibility = View.GONE
            loadingContainer?.visibility = View.VISIBLE
            fragmentContainer?.visibility = View.GONE
        } catch (e: Exception) {
        }
    }

    fun showContent() {
        try {
            errorContainer?.visibility = View.GONE
            loadingContainer?.visibility = View.GONE
            fragmentContainer?.visibility = View.VISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showError(errMsg: String) {
        try {
            errorContainer?.visibility = View.VISIBLE
            loadingContainer?.visibility = View.GONE
            fragmentContainer?.visibility = View.GONE
            // The toast appears only in snapshot builds, while the debug log is written in every
            // build.
            if (NimoRnUtil.isSnapshotBuild(this)) {
                Toast.makeText(this, "mini-app > e:" + errMsg, Toast.LENGTH_SHORT).show()
            }
            val msg = "mini-app > e:$errMsg"
            ReactLog.debug("dq-mini-app", msg)
            // If ReactRouter opens a special page for rnModule, the activity finishes so that page
            // replaces the error screen; otherwise the error container stays shown.
            if (ReactRouter.openSpecialPage(this, rnModule)) {
                finish()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Back is enabled and share is not, which matches the empty onShareButtonClick.
     */
    override fun isBackButtonEnabled(): Boolean {
        return true
    }

    override fun isShareButtonEnabled(): Boolean {
        return false
    }

    override fun onBackButtonClick(v: View) {
        goBack()
    }

    override fun onShareButtonClick(v: View) {}

    /**
     * The keyboard is hidden before the back press; if either step throws, the error is logged and
     * the activity finishes directly.
     */
    private fun goBack() {
        try {
            hideKeyboard()
            onBackPressed()
        } catch (e: Exception) {
            ReactLog.error(TAG, "finishActivity crashed %s", e)
            finish()
        }
    }

    private fun hideKeyboard() {
        // Hides any soft keyboard bound to this window's decor view token, and does nothing if the
        // service is unavailable.
        val imm = application.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(window.decorView.windowToken, 0)
    }
}

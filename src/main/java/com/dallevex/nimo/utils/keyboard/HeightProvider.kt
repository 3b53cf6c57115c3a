/*
 * Reports an activity's soft keyboard height to listeners that the activity itself implements. As
 * a lifecycle observer it refreshes screenHeight on create and resume and dismisses the popup on
 * destroy, while onGlobalLayout does the real work. When root window insets are unavailable, each
 * layout pass derives the height from the visible display frame and sends it to ImeHeightListener.
 * Otherwise the first pass installs an insets callback on the decor view, and later passes return
 * at once.
 */
package com.dallevex.nimo.utils.keyboard

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.widget.PopupWindow
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class HeightProvider(
    private var activity: Activity
) : PopupWindow(), ViewTreeObserver.OnGlobalLayoutListener, DefaultLifecycleObserver {
    private var screenHeight = 0
    private var navigationBarHeight = 0
    /**
     * Both listeners come from casting the activity; a null result means the activity does not
     * implement that interface, and calls to it are skipped.
     */
    private var heightListener: ImeHeightListener? = activity as? ImeHeightListener
    private var animationListener: ImeAnimationListener? = activity as? ImeAnimationListener
    private lateinit var parentView: View
    /**
     * Evaluated on the first layout pass and then fixed for this instance, so the chosen path
     * never switches later.
     */
    private var insetsSupported: Lazy<Boolean> =
        lazy { ViewCompat.getRootWindowInsets(activity.window.decorView) != null }
    private var callbackInstalled: Boolean = false

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        screenHeight = activity.getMaxWindowHeight()
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        screenHeight = activity.getMaxWindowHeight()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    /**
     * 销毁
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        dismiss()
    }

    /**
     * 监听窗口变化
     * 当高度小于 50dp 时，返回 0
     */
    override fun onGlobalLayout() {
        val rect = Rect()
        if (!::parentView.isInitialized) {
            parentView = activity.window.decorView
        }
        parentView.getWindowVisibleDisplayFrame(rect)
        val rootWindowInsets = ViewCompat.getRootWindowInsets(activity.window.decorView)
        navigationBarHeight =
            rootWindowInsets?.getInsets(WindowInsetsCompat.Type.navigationBars())?.bottom ?: 0
        // 键盘的高度等于，手机屏幕高度可视窗口高度以及导航高度差值
        val keyboardHeight = screenHeight - navigationBarHeight - rect.bottom
        if (!isInsetsSupported()) {
            // Differences under 50 dp count as no keyboard: at density 3 the threshold is 150 px,
            // so screenHeight 2400, navigation 120 and frame bottom 1400 give 880, while a 100 px
            // gap gives 0.
            var ime = if (keyboardHeight < 50.dpToPx(activity)) 0 else keyboardHeight
            heightListener?.onHeightChanged(ime)
        } else {
            if (callbackInstalled) {
                return
            }
            // 在带有 View 动画下
            animationListener?.let {
                // One object serves as both the insets listener and the animation callback, so it
                // can tell settled insets from animated frames; system bars and IME are disjoint
                // types, as its constructor requires.
                val rootInsetsCallback =
                    TranslateDeferringInsetsAnimationCallback(
                        activity.window.decorView,
                        WindowInsetsCompat.Type.systemBars(),
                        WindowInsetsCompat.Type.ime(),
                        it,
                        dispatchMode = WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE
                    )
                ViewCompat.setOnApplyWindowInsetsListener(
                    activity.window.decorView,
                    rootInsetsCallback
                )
                ViewCompat.setWindowInsetsAnimationCallback(
                    activity.window.decorView,
                    rootInsetsCallback
                )
            } ?: run {
                // 没有动画监听时，就不去计算每帧的高度变化
                WindowInsetsCallback(object : ImeHeightListener {
                    override fun onHeightChanged(keyboardHeight: Int) {
                        heightListener?.onHeightChanged(keyboardHeight)
                    }
                }).also {
                    ViewCompat.setOnApplyWindowInsetsListener(
                        activity.window.decorView,
                        it
                    )
                }
            }

            // Set after either branch, so no listener is installed twice.
            callbackInstalled = true
        }
    }

    private fun isInsetsSupported(): Boolean {
        return insetsSupported.value
    }
}

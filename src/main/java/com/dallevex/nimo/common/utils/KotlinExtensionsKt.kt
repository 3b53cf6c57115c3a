/*
 * Small independent extensions that share no state: dp-to-px conversion from the system display
 * metrics, a search down a throwable's cause chain for a WupError, a guarded fragment callback,
 * bounds-tolerant list lookups, and noble VIP badge loading from a bitmap pool with a network
 * fallback. The JvmName fixes the facade class that Java callers use.
 */
@file:JvmName("KotlinExtensionsKt")

package com.dallevex.nimo.common.utils

import android.annotation.SuppressLint
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.dallevex.mtp.hyns.wup.WupError
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.livingroom.utils.NobleVipStyleUtil
import com.dallevex.nimo.utils.BitmapPoolUtil
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.LogUtil

import huya.com.image.manager.ImageLoadManager
import huya.com.libcommon.CommonApplication

/**
 * Adds 0.5 but does not truncate, so 10dp at density 2 gives 20.5f. Rounding happens only if the
 * caller converts the result to Int.
 */
fun Float.dpToPxRound(): Float {
    return this * Resources.getSystem().displayMetrics.density + 0.5f
}

/**
 * Unrounded conversion through TypedValue: 10dp at density 2 gives 20f.
 */
fun Float.dpToPxExact(): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        Resources.getSystem().displayMetrics
    )
}

@JvmName("dpToPxExactOf")
fun dpToPxExact(dp: Float): Float = dp.dpToPxExact()

/**
 * Scales the px size of one dp by the receiver, so 3 at density 2.75 gives 8.25f.
 */
fun Int.intDpToPx() =
//    dpToPxExact() needs a Float receiver, so keep 1f here
    1f.dpToPxExact() * this

/**
 * 获取真正业务错误原因。
 */
fun Throwable.withWupErrorCause(callback: (Throwable?) -> Unit) {
    // Walks the cause chain and stops at the first WupError. The callback gets that error, or null
    // when no throwable in the chain is a WupError.
    var throwable: Throwable? = this
    while (throwable != null && throwable !is WupError) {
        throwable = throwable.cause
    }

    if (throwable != null) {
        callback.invoke(throwable)
    } else {
        callback.invoke(null)
    }
}

fun Fragment.runIfFragmentAdded(callback: () -> Unit) {
    //优先判断是否是否真另一层： activity  and fragment in back stack 才执行逻辑
    if (CommonViewUtil.isActivityInvalid(activity)
        || !isAdded
    ) {
        LogUtil.error(javaClass.simpleName, "fragment is valid from  jdoe.")
        return
    }

    // Any exception thrown by the callback is logged and swallowed, so callers never see it.
    try {
        callback.invoke()
    } catch (e: Throwable) {
        LogUtil.error(javaClass.simpleName, "${e.stackTraceToString()} from  jdoe.")
    }
}

fun View.isVisible(): Boolean {
    return visibility == View.VISIBLE
}

/**
 * Position 0 goes to the fallback branch, which still returns element 0. A negative or
 * past-the-end position returns the first element instead of null: for a list of 3, position 5
 * gives item 0. The result is null only when the list is empty.
 */
fun <T> List<T>.safeGet(position: Int): T? {
    return if (position > 0 && position < this.size) {
        this[position]
    } else if (this.isNotEmpty()) {
        this[0]
    } else {
        LogUtil.error(javaClass.simpleName, "indexOut return null from safeGet jdoe.")
        null
    }
}

/**
 * The call form of safeGet that the adapters use; a null list gives null.
 */
@JvmName("safeGetFrom")
fun <T> safeGet(list: List<T>?, position: Int): T? = list?.safeGet(position)

/**
 * Strict variant that returns null for any index outside 0 until size, with no fallback to the
 * first element.
 */
fun <T> List<T>.safeGetOrNull(position: Int): T? {
    return if (position >= 0 && position < this.size) {
        this[position]
    } else {
        LogUtil.error(javaClass.simpleName, "indexOut return null from safeGetOrNull jdoe.")
        null
    }
}

/**
 * For a positive level it uses the pooled bitmap keyed "NobleVIP_<level>" when that bitmap exists
 * and is not recycled. Otherwise it loads the URL that the pending-styles map holds for that level
 * as a circle image into this view. A level of zero or below hides the view, and a positive level
 * leaves visibility unchanged.
 */
@SuppressLint("CheckResult")
fun ImageView.loadNobleVipBadge(level: Int) {
    if (level > 0) {
        val bitmap = BitmapPoolUtil.getInstance().get("NobleVIP_$level")
        if (bitmap == null || bitmap.isRecycled) {
            val path = NobleVipStyleUtil.getPendingStyles()[level] as String?

            ImageLoadManager.getInstance()
                .with(CommonApplication.getContext())
                .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                .url(path)
                .asCircle()
                .into(this)
        } else {
            setImageBitmap(bitmap)
        }
    } else {
        visibility = View.GONE
    }
}

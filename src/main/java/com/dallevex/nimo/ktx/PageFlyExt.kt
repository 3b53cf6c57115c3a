/*
 * Helpers that let a caller fill page extras inside a BundleParamsBuilder lambda and then hand the
 * resulting Bundle to PageFly, either with intent flags or for a result under a request code.
 */
package com.dallevex.nimo.ktx

import android.app.Activity
import android.content.Context
import com.dallevex.nimo.router.PageFly

fun launchPage(
    context: Context,
    activityClass: String,
    flags: Int,
    buildAction: BundleParamsBuilder.() -> Unit
) {
    // Reading bundle after apply creates it even when buildAction puts nothing, so PageFly always
    // gets a Bundle, possibly empty.
    val bundle = BundleParamsBuilder().apply(buildAction).bundle
    PageFly.startPageWithExtrasAndFlags(context,
        activityClass,
        bundle, flags)
}

/**
 * Opens the page for a result; buildAction fills the extras.
 */
fun startPageForResult(
    activity: Activity,
    activityClass: String,
    requestCode: Int,
    buildAction: BundleParamsBuilder.() -> Unit
) {
    val bundle = BundleParamsBuilder().apply(buildAction).bundle
    PageFly.startPageForResultWithExtras(activity, activityClass, bundle, requestCode)
}

/*
 * Extension helpers that look through a ViewContext to its current base, one wrapper level deep.
 */
@file:JvmName("ViewContextKt")

package com.dallevex.nimo.commons.base.viewcache

import android.app.Activity
import android.content.Context
import android.view.View

/**
 * Outside a ViewContext the observer runs at once instead of waiting.
 */
fun View.addContextUpdateObserver(observer: ContextUpdateActivityObserver) = if (context is ViewContext) (context as ViewContext).addContextUpdateObserver(observer) else observer.onContextUpdate()

fun Context?.contextToActivity(): Activity? = if (this is ViewContext) baseContext as? Activity else this as? Activity

fun View.viewToActivity(): Activity? = if (context is ViewContext) (context as ViewContext).baseContext as? Activity else context as? Activity

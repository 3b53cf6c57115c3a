/*
 * Context wrapper whose base can be swapped after views are built with it, and which runs queued
 * observers when the new base is an Activity.
 */
package com.dallevex.nimo.commons.base.viewcache

import android.app.Activity
import android.content.Context
import android.content.MutableContextWrapper

import com.dallevex.nimo.utils.LogUtil

import java.util.HashSet

class ViewContext(baseContext: Context) : MutableContextWrapper(baseContext) {

    /**
     * HashSet, so adding the same observer twice queues it once.
     */
    private val observers: HashSet<ContextUpdateActivityObserver> = hashSetOf()

    private fun clearObservers() {
        LogUtil.debugWithTag(TAG, "cleanContextUpdateObserver")
        observers.clear()
    }

    private fun notifyContextUpdate() {
        LogUtil.debugWithTag(TAG, "notifyContextUpdate " + this)
        observers.forEach {
            it.onContextUpdate()
        }
        // Observers fire once: the set is emptied after each notification.
        clearObservers()
    }

    fun addContextUpdateObserver(observer: ContextUpdateActivityObserver) {
        LogUtil.debugWithTag(TAG, "add context update observer")
        observers.add(observer)
    }

    fun updateBaseContext(context: Context) {
        baseContext = context
        // Swapping to a non-Activity base leaves observers queued.
        if (context is Activity) {
            notifyContextUpdate()
        }
    }

    override fun toString(): String {
        return super.toString() + baseContext
    }

    companion object {
        private const val TAG = "ViewContext"
    }

}

/*
 * Declares lifecycle hooks for IM code: activity creation, activity results, first visibility to
 * the user and destruction.
 */
package com.dallevex.nimo.im.api

import android.app.Activity
import android.content.Intent

/*
 * Desc: im 生命周期
 */
interface IImLifecycleCallback {

    fun onCreate(activity: Activity?)

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    fun onFirstUserVisible()

    fun onDestroy()

}

/*
 * Stand-in for com.vk.api.sdk.VK (the VK SDK, which no registry serves). Sign-in is not
 * rebuilt: every login answers that the user cancelled.
 */
package com.vk.api.sdk

import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import com.vk.api.sdk.auth.VKAuthenticationResult
import com.vk.api.sdk.auth.VKScope
import com.vk.api.sdk.exceptions.VKAuthException

/** Entry point of the VK SDK. */
object VK {

    /** Registers a login on the activity; each login it launches ends as cancelled by the user. */
    @JvmStatic
    fun login(activity: ComponentActivity, callback: ActivityResultCallback<VKAuthenticationResult>): ActivityResultLauncher<Collection<VKScope>> =
        activity.registerForActivityResult(object : ActivityResultContract<Collection<VKScope>, VKAuthenticationResult>() {
            override fun createIntent(context: Context, input: Collection<VKScope>): Intent =
                Intent("com.vk.api.sdk.AUTH").putExtra("scopes", input.map { it.name }.toTypedArray())

            override fun getSynchronousResult(context: Context, input: Collection<VKScope>): SynchronousResult<VKAuthenticationResult> =
                SynchronousResult(VKAuthenticationResult.Failed(VKAuthException(0, "User canceled request")))

            override fun parseResult(resultCode: Int, intent: Intent?): VKAuthenticationResult =
                VKAuthenticationResult.Failed(VKAuthException(0, "User canceled request"))
        }, callback)
}

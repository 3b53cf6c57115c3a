/*
 * Feature contract for opening the anchor's sensitive-word settings screen.
 */
package com.dallevex.nimo.component.anchorcenter.api

import android.content.Context

interface IAnchorCenterApi {

    fun startSensitiveWordSetting(context: Context)

}

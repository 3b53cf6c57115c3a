/*
 * Anchor center feature implementation: opening the sensitive-word settings starts
 * SensitiveWordActivity from the given context with a plain explicit intent and no extras.
 */
package com.dallevex.nimo.component.anchorcenter_impl.impl

import android.content.Context
import android.content.Intent
import com.dallevex.nimo.baseapi.api.BaseFeatureApi
import com.dallevex.nimo.component.anchorcenter.api.IAnchorCenterApi
import com.dallevex.nimo.component.anchorcenter_impl.SensitiveWordActivity

class AnchorCenterApiImpl : BaseFeatureApi(), IAnchorCenterApi {

    override fun startSensitiveWordSetting(context: Context) {
        context.startActivity(Intent(context, SensitiveWordActivity::class.java))
    }
}

/*
 * Extension helpers: converting dp to pixels with the application's density, and filling "[lang]",
 * "[theme]" and caller-given placeholders in a string.
 */
package com.dallevex.nimo

import com.dallevex.libnightshift.manager.NightShiftManager
import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LanguageUtil

fun Float.dpToPixels(): Int{
    return DensityUtil.dpToPx(NiMoAppApi.application, this)
}

fun String.replaceLangAndThemePlaceholders(extraParams: Map<String, String>?): String {
    val isNightMode = NightShiftManager.getInstance().isNightMode
    val lang = LanguageUtil.getCurrentLanguage()
    val theme = if (isNightMode) "2" else "1"
    // Night mode gives theme "2", otherwise "1"; lang!! throws if there is no current language.
    var result = this.replace("[lang]", lang!!).replace("[theme]", theme)
    extraParams?.forEach{
        result = result.replace(it.key, it.value)
    }
    return result
}

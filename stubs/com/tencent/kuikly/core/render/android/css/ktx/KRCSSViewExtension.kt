/*
 * Stand-in for the extension functions setCommonProp and toMap of com.tencent.kuikly.core.render.android.css.ktx (the Kuikly render engine, which Maven Central does not serve).
 * No Kuikly page code runs here: a page shows an empty container, and its modules and views are
 * registered but never called by a page.
 */
package com.tencent.kuikly.core.render.android.css.ktx

import android.view.View
import com.tencent.kuikly.core.render.android.export.IKuiklyRenderViewExport
import org.json.JSONArray
import org.json.JSONObject

/** Sets a property that every view has; false when it is none of them. */
fun IKuiklyRenderViewExport.setCommonProp(propKey: String, propValue: Any): Boolean {
    val view = view()
    return when (propKey) {
        "opacity" -> { view.alpha = (propValue as Number).toFloat(); true }
        "visibility" -> { view.visibility = if (propValue == 1 || propValue == true) View.VISIBLE else View.GONE; true }
        "backgroundColor" -> { view.setBackgroundColor((propValue as Number).toInt()); true }
        else -> false
    }
}

/** The object's members as a map, nested objects and arrays as maps and lists. */
fun JSONObject.toMap(): MutableMap<String, Any> {
    val map = HashMap<String, Any>()
    val keys = keys()
    while (keys.hasNext()) {
        val key = keys.next()
        map[key] = unwrap(get(key))
    }
    return map
}

private fun unwrap(value: Any): Any = when (value) {
    is JSONObject -> value.toMap()
    is JSONArray -> (0 until value.length()).map { unwrap(value.get(it)) }
    else -> value
}

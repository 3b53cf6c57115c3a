/*
 * Holds a keyboard-open flag and height, and turns them into a two-key JSON string.
 */
package br.com.soltatia.keyboard

import org.json.JSONObject

class KeyboardOptions(private val isKeyboardOpen: Boolean,
                      private val keyboardHeight: Int) {
    fun toJson(): String {
        return JSONObject().apply {
            put("isKeyboardOpen", isKeyboardOpen)
            put("keyboardHeight", keyboardHeight)
        }.toString()
    }
}

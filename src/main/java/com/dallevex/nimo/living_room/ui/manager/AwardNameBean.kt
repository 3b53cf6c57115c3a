/*
 * Holds a language id paired with a text value; @Keep protects it from shrinking.
 */
package com.dallevex.nimo.living_room.ui.manager

import androidx.annotation.Keep

@Keep
data class AwardNameBean(val langId: Int, val value: String)

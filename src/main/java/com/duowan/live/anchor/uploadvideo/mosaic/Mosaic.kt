/*
 * Holds one mosaic effect's type, name, strength level and asset path; @Keep keeps it from being
 * shrunk.
 */
package com.duowan.live.anchor.uploadvideo.mosaic

import androidx.annotation.Keep

@Keep
class Mosaic {

    var type = 0

    var name: String? = null

    var level: Float? = 1.0f

    var path: String? = null

    override fun toString(): String {
        return "Mosaic(type=$type, name=$name, level=$level, path=$path)"
    }


}

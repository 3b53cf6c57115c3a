package com.duowan.live.anchor.uploadvideo.mosaic

import androidx.annotation.Keep

/**
 * The mosaic styles the editor ships, as its mosaic.json lists them, with the list's version (v).
 */
@Keep
class MosaicList {

    var v = 0

    var mosaicList: List<Mosaic> = ArrayList()

    override fun toString(): String {
        return "MosaicList(v=$v, mosaicList=$mosaicList)"
    }
}

/*
 * Encodes one banner as a JCE struct: its image, two titles, video, redirect type and redirect
 * URL. GetDramaHomeRsp decodes a list of these under its tag 2. writeTo mirrors readFrom tag by
 * tag, from 0 to 5.
 */
package com.tencent.Nimo

import com.tencent.kuikly.jce.JceInputStream
import com.tencent.kuikly.jce.JceOutputStream
import com.tencent.kuikly.jce.JceStruct

class DramaBannerInfo : JceStruct {
    var sImageUrl: String? = ""
    var sMainTitle: String? = ""
    var sSecondTitle: String? = ""
    var sVideoUrl: String? = ""
    var iRedirectType: Int = 0
    var sRedirectUrl: String? = ""

    constructor() : super()

    constructor(
        sImageUrl: String,
        sMainTitle: String,
        sSecondTitle: String,
        sVideoUrl: String,
        iRedirectType: Int,
        sRedirectUrl: String
    ) : this() {
        this.sImageUrl = sImageUrl
        this.sMainTitle = sMainTitle
        this.sSecondTitle = sSecondTitle
        this.sVideoUrl = sVideoUrl
        this.iRedirectType = iRedirectType
        this.sRedirectUrl = sRedirectUrl
    }

    override fun getJceQualifiedName(): String = "com.tencent.Nimo.DramaBannerInfo"

    override fun newInit(): JceStruct = DramaBannerInfo()

    /**
     * Fields are read in ascending tag order. A tag missing from the stream is not an error,
     * because each read passes false for required.
     */
    override fun readFrom(jceInputStream: JceInputStream) {
        sImageUrl = jceInputStream.readString(0, false)
        sMainTitle = jceInputStream.readString(1, false)
        sSecondTitle = jceInputStream.readString(2, false)
        sVideoUrl = jceInputStream.readString(3, false)
        iRedirectType = jceInputStream.read(iRedirectType, 4, false)
        sRedirectUrl = jceInputStream.readString(5, false)
    }

    override fun writeTo(jceOutputStream: JceOutputStream) {
        // Null strings are skipped, which leaves gaps in the tags. For example, when only
        // sRedirectUrl is non-null, just tags 4 and 5 are written.
        sImageUrl?.let { jceOutputStream.write(it, 0) }
        sMainTitle?.let { jceOutputStream.write(it, 1) }
        sSecondTitle?.let { jceOutputStream.write(it, 2) }
        sVideoUrl?.let { jceOutputStream.write(it, 3) }
        jceOutputStream.write(iRedirectType, 4)
        sRedirectUrl?.let { jceOutputStream.write(it, 5) }
    }
}

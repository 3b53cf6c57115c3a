/*
 * Encodes a status code, an error message, a banner list and a drama list under JCE tags 0 to 3.
 * The list elements are decoded and encoded through DramaBannerInfo and DramaInfo, so their tag
 * layouts are part of this struct's format.
 */
package com.tencent.Nimo

import com.tencent.kuikly.jce.JceInputStream
import com.tencent.kuikly.jce.JceOutputStream
import com.tencent.kuikly.jce.JceStruct

class GetDramaHomeRsp : JceStruct {
    var iCode: Int = 0
    var sErrMsg: String? = ""
    var vBannerList: List<DramaBannerInfo>? = null
    var vDramaList: List<DramaInfo>? = null

    constructor() : super()

    constructor(
        iCode: Int,
        sErrMsg: String,
        vBannerList: List<DramaBannerInfo>,
        vDramaList: List<DramaInfo>
    ) : this() {
        this.iCode = iCode
        this.sErrMsg = sErrMsg
        this.vBannerList = vBannerList
        this.vDramaList = vDramaList
    }

    override fun getJceQualifiedName(): String = "com.tencent.Nimo.GetDramaHomeRsp"

    override fun newInit(): JceStruct = GetDramaHomeRsp()

    override fun readFrom(jceInputStream: JceInputStream) {
        iCode = jceInputStream.read(iCode, 0, false)
        sErrMsg = jceInputStream.readString(1, false)
        // Each list read is steered by a one-element cache list that names its element type. The
        // result is then cast to the typed list.
        vBannerList = jceInputStream.read(cacheVBannerList, 2, false) as List<DramaBannerInfo>?
        vDramaList = jceInputStream.read(cacheVDramaList, 3, false) as List<DramaInfo>?
    }

    override fun writeTo(jceOutputStream: JceOutputStream) {
        jceOutputStream.write(iCode, 0)
        sErrMsg?.let { jceOutputStream.write(it, 1) }
        vBannerList?.let { jceOutputStream.write(it, 2) }
        vDramaList?.let { jceOutputStream.write(it, 3) }
    }

    /**
     * Created once and shared by all instances. Only their element types matter for decoding.
     */
    companion object {
        private val cacheVBannerList: List<DramaBannerInfo> = mutableListOf<DramaBannerInfo>().apply {
            add(DramaBannerInfo())
        }
        private val cacheVDramaList: List<DramaInfo> = mutableListOf<DramaInfo>().apply {
            add(DramaInfo())
        }
    }
}

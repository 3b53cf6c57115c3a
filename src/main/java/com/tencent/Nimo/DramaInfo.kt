/*
 * Holds one drama's listing data as a JCE struct: id, titles, description, cover, episode counts,
 * heat, trial video and linked anchors. GetDramaHomeRsp decodes these in a list. readFrom and
 * writeTo share tags 0 to 9, and the anchor list at tag 9 is encoded through DramaAnchorInfo's own
 * readFrom and writeTo.
 */
package com.tencent.Nimo

import com.tencent.kuikly.jce.JceInputStream
import com.tencent.kuikly.jce.JceOutputStream
import com.tencent.kuikly.jce.JceStruct

class DramaInfo : JceStruct {
    var lDramaId: Long = 0
    var sMainTitle: String? = ""
    var sSecondTitle: String? = ""
    var sDescription: String? = ""
    var sCoverUrl: String? = ""
    var iTotalEpisodes: Int = 0
    var iCurrentEpisodes: Int = 0
    var lHeat: Long = 0
    var sTrialVideoUrl: String? = ""
    /**
     * Null until it is set or read. When it is null, writeTo leaves tag 9 out of the output.
     */
    var vAnchors: List<DramaAnchorInfo>? = null

    constructor() : super()

    constructor(
        lDramaId: Long,
        sMainTitle: String,
        sSecondTitle: String,
        sDescription: String,
        sCoverUrl: String,
        iTotalEpisodes: Int,
        iCurrentEpisodes: Int,
        lHeat: Long,
        sTrialVideoUrl: String,
        vAnchors: List<DramaAnchorInfo>
    ) : this() {
        this.lDramaId = lDramaId
        this.sMainTitle = sMainTitle
        this.sSecondTitle = sSecondTitle
        this.sDescription = sDescription
        this.sCoverUrl = sCoverUrl
        this.iTotalEpisodes = iTotalEpisodes
        this.iCurrentEpisodes = iCurrentEpisodes
        this.lHeat = lHeat
        this.sTrialVideoUrl = sTrialVideoUrl
        this.vAnchors = vAnchors
    }

    override fun getJceQualifiedName(): String = "com.tencent.Nimo.DramaInfo"

    override fun newInit(): JceStruct = DramaInfo()

    override fun readFrom(jceInputStream: JceInputStream) {
        // Each primitive read takes the field's current value as its first argument. That value
        // picks the read overload matching the field's Long or Int type.
        lDramaId = jceInputStream.read(lDramaId, 0, false)
        sMainTitle = jceInputStream.readString(1, false)
        sSecondTitle = jceInputStream.readString(2, false)
        sDescription = jceInputStream.readString(3, false)
        sCoverUrl = jceInputStream.readString(4, false)
        iTotalEpisodes = jceInputStream.read(iTotalEpisodes, 5, false)
        iCurrentEpisodes = jceInputStream.read(iCurrentEpisodes, 6, false)
        lHeat = jceInputStream.read(lHeat, 7, false)
        sTrialVideoUrl = jceInputStream.readString(8, false)
        // The cached one-element list acts as a template, so the stream decodes each element as a
        // DramaAnchorInfo. The result is cast back because read returns a general type.
        vAnchors = jceInputStream.read(cacheVAnchors, 9, false) as List<DramaAnchorInfo>?
    }

    override fun writeTo(jceOutputStream: JceOutputStream) {
        jceOutputStream.write(lDramaId, 0)
        sMainTitle?.let { jceOutputStream.write(it, 1) }
        sSecondTitle?.let { jceOutputStream.write(it, 2) }
        sDescription?.let { jceOutputStream.write(it, 3) }
        sCoverUrl?.let { jceOutputStream.write(it, 4) }
        jceOutputStream.write(iTotalEpisodes, 5)
        jceOutputStream.write(iCurrentEpisodes, 6)
        jceOutputStream.write(lHeat, 7)
        sTrialVideoUrl?.let { jceOutputStream.write(it, 8) }
        vAnchors?.let { jceOutputStream.write(it, 9) }
    }

    companion object {
        /**
         * Created once and shared by every DramaInfo. It is only used as a type sample for
         * decoding, so it must not be changed or handed out.
         */
        private val cacheVAnchors: List<DramaAnchorInfo> = mutableListOf<DramaAnchorInfo>().apply {
            add(DramaAnchorInfo())
        }
    }
}

/*
 * Carries one anchor's uid, room id, nickname, avatar URL and live status as a JCE struct, and
 * DramaInfo nests a list of these. readFrom and writeTo use the same tags, 0 to 4, so any field
 * change in one must be repeated in the other.
 */
package com.tencent.Nimo

import com.tencent.kuikly.jce.JceInputStream
import com.tencent.kuikly.jce.JceOutputStream
import com.tencent.kuikly.jce.JceStruct

class DramaAnchorInfo : JceStruct {
    var lUid: Long = 0
    var lRoomId: Long = 0
    var sNickname: String? = ""
    var sAvatarUrl: String? = ""
    var iLiveStatus: Int = 0

    constructor() : super()

    constructor(
        lUid: Long,
        lRoomId: Long,
        sNickname: String,
        sAvatarUrl: String,
        iLiveStatus: Int
    ) : this() {
        this.lUid = lUid
        this.lRoomId = lRoomId
        this.sNickname = sNickname
        this.sAvatarUrl = sAvatarUrl
        this.iLiveStatus = iLiveStatus
    }

    override fun getJceQualifiedName(): String = "com.tencent.Nimo.DramaAnchorInfo"

    override fun newInit(): JceStruct = DramaAnchorInfo()

    override fun readFrom(jceInputStream: JceInputStream) {
        lUid = jceInputStream.read(lUid, 0, false)
        lRoomId = jceInputStream.read(lRoomId, 1, false)
        sNickname = jceInputStream.readString(2, false)
        sAvatarUrl = jceInputStream.readString(3, false)
        iLiveStatus = jceInputStream.read(iLiveStatus, 4, false)
    }

    override fun writeTo(jceOutputStream: JceOutputStream) {
        jceOutputStream.write(lUid, 0)
        jceOutputStream.write(lRoomId, 1)
        // A null string is not written at all, so tag 2 or 3 is missing from the output. The
        // optional read at that tag then has to cope with its absence.
        sNickname?.let { jceOutputStream.write(it, 2) }
        sAvatarUrl?.let { jceOutputStream.write(it, 3) }
        jceOutputStream.write(iLiveStatus, 4)
    }
}

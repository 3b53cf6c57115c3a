/*
 * Request struct whose only field, a UserId, goes under JCE tag 0. When tUser is null, writeTo
 * writes nothing at all.
 */
package com.tencent.Nimo

import com.tencent.kuikly.jce.JceInputStream
import com.tencent.kuikly.jce.JceOutputStream
import com.tencent.kuikly.jce.JceStruct

class GetDramaHomeReq : JceStruct {
    var tUser: UserId? = null

    constructor() : super()

    constructor(tUser: UserId) : this() {
        this.tUser = tUser
    }

    override fun getJceQualifiedName(): String {
        return "com.tencent.Nimo.GetDramaHomeReq"
    }

    override fun newInit(): JceStruct {
        return GetDramaHomeReq()
    }

    override fun readFrom(jceInputStream: JceInputStream) {
        tUser = jceInputStream.read(cacheTUser, 0, false) as UserId?
    }

    override fun writeTo(jceOutputStream: JceOutputStream) {
        tUser?.let { jceOutputStream.write(it, 0) }
    }

    companion object {
        /**
         * Prototype that makes readFrom decode tag 0 as a UserId. It is shared by all instances.
         */
        private val cacheTUser = UserId()
    }
}

/*
 * Holds one user's identity and client details as a JCE struct that can be written to a tagged
 * binary stream and rebuilt from one. Each field is bound to a fixed numeric tag from 0 to 13.
 * writeTo emits the fields in ascending tag order and readFrom reads the same tags back, so the
 * two tag tables must stay in step. Numeric fields are public vars. String fields are private, and
 * their getters and setters accept null. A null string is left out when writing, while numbers are
 * always written.
 */
package com.tencent.Nimo

import com.tencent.kuikly.jce.JceInputStream
import com.tencent.kuikly.jce.JceOutputStream
import com.tencent.kuikly.jce.JceStruct

class UserId : JceStruct {
    var lUid: Long = 0
    private var sGuid: String? = ""
    private var sToken: String? = ""
    private var sUA: String? = ""
    private var sCookie: String? = ""
    private var sLang: String? = ""
    private var sUDBVer: String? = ""
    var iRegOrigin: Int = 0
    private var sCountry: String? = ""
    private var sRegion: String? = ""
    private var sOpSeq: String? = ""
    /**
     * Starts at 127 rather than 0, so a blank instance carries 127 here until it is set or
     * decoded.
     */
    var iNetType: Int = 127
    var lDevInstallTime: Long = 0
    private var sAppId: String? = ""

    fun getSAppId(): String? {
        return sAppId
    }

    fun getSCookie(): String? {
        return sCookie
    }

    fun getSCountry(): String? {
        return sCountry
    }

    fun getSGuid(): String? {
        return sGuid
    }

    fun getSLang(): String? {
        return sLang
    }

    fun getSOpSeq(): String? {
        return sOpSeq
    }

    fun getSRegion(): String? {
        return sRegion
    }

    fun getSToken(): String? {
        return sToken
    }

    fun getSUA(): String? {
        return sUA
    }

    fun getSUDBVer(): String? {
        return sUDBVer
    }

    fun setSAppId(sAppId: String?) {
        this.sAppId = sAppId
    }

    fun setSCookie(sCookie: String?) {
        this.sCookie = sCookie
    }

    fun setSCountry(sCountry: String?) {
        this.sCountry = sCountry
    }

    fun setSGuid(sGuid: String?) {
        this.sGuid = sGuid
    }

    fun setSLang(sLang: String?) {
        this.sLang = sLang
    }

    fun setSOpSeq(sOpSeq: String?) {
        this.sOpSeq = sOpSeq
    }

    fun setSRegion(sRegion: String?) {
        this.sRegion = sRegion
    }

    fun setSToken(sToken: String?) {
        this.sToken = sToken
    }

    fun setSUA(sUA: String?) {
        this.sUA = sUA
    }

    fun setSUDBVer(sUDBVer: String?) {
        this.sUDBVer = sUDBVer
    }

    /**
     * Creates a blank instance with every string empty and the numeric defaults above; newInit
     * uses this.
     */
    constructor() : super()

    /**
     * Takes non-null strings, unlike the setters, so an instance built here writes every tag from
     * 0 through 13.
     */
    constructor(
        lUid: Long,
        sGuid: String,
        sToken: String,
        sUA: String,
        sCookie: String,
        sLang: String,
        sUDBVer: String,
        iRegOrigin: Int,
        sCountry: String,
        sRegion: String,
        sOpSeq: String,
        iNetType: Int,
        lDevInstallTime: Long,
        sAppId: String
    ) : super() {
        this.lUid = lUid
        this.sGuid = sGuid
        this.sToken = sToken
        this.sUA = sUA
        this.sCookie = sCookie
        this.sLang = sLang
        this.sUDBVer = sUDBVer
        this.iRegOrigin = iRegOrigin
        this.sCountry = sCountry
        this.sRegion = sRegion
        this.sOpSeq = sOpSeq
        this.iNetType = iNetType
        this.lDevInstallTime = lDevInstallTime
        this.sAppId = sAppId
    }

    /**
     * Every read passes false, so no tag is mandatory. Each numeric read passes the field's
     * current value, which the JCE reader returns when that tag is absent. For example, decoding a
     * stream without tag 11 into a fresh instance leaves iNetType at 127. The tag numbers here
     * must match writeTo exactly, or values land in the wrong fields.
     */
    override fun readFrom(_is: JceInputStream) {
        this.lUid = _is.read(this.lUid, 0, false)
        this.sGuid = _is.readString(1, false)
        this.sToken = _is.readString(2, false)
        this.sUA = _is.readString(3, false)
        this.sCookie = _is.readString(4, false)
        this.sLang = _is.readString(5, false)
        this.sUDBVer = _is.readString(6, false)
        this.iRegOrigin = _is.read(this.iRegOrigin, 7, false)
        this.sCountry = _is.readString(8, false)
        this.sRegion = _is.readString(9, false)
        this.sOpSeq = _is.readString(10, false)
        this.iNetType = _is.read(this.iNetType, 11, false)
        this.lDevInstallTime = _is.read(this.lDevInstallTime, 12, false)
        this.sAppId = _is.readString(13, false)
    }

    /**
     * The name string is fixed, so moving or renaming the class does not change what this reports.
     */
    override fun getJceQualifiedName(): String = "com.tencent.Nimo.UserId"

    /**
     * Returns a fresh blank UserId and copies none of this instance's field values.
     */
    override fun newInit(): JceStruct {
        return UserId()
    }

    /**
     * Tags go out in ascending order 0 to 13, matching readFrom.
     */
    override fun writeTo(_os: JceOutputStream) {
        _os.write(this.lUid, 0)
        // The field is copied to a local so the null check and the write see the same value. A
        // null string writes nothing for its tag.
        val sGuid = this.sGuid
        if (sGuid != null) {
            _os.write(sGuid, 1)
        }
        val sToken = this.sToken
        if (sToken != null) {
            _os.write(sToken, 2)
        }
        val sUA = this.sUA
        if (sUA != null) {
            _os.write(sUA, 3)
        }
        val sCookie = this.sCookie
        if (sCookie != null) {
            _os.write(sCookie, 4)
        }
        val sLang = this.sLang
        if (sLang != null) {
            _os.write(sLang, 5)
        }
        val sUDBVer = this.sUDBVer
        if (sUDBVer != null) {
            _os.write(sUDBVer, 6)
        }
        _os.write(this.iRegOrigin, 7)
        val sCountry = this.sCountry
        if (sCountry != null) {
            _os.write(sCountry, 8)
        }
        val sRegion = this.sRegion
        if (sRegion != null) {
            _os.write(sRegion, 9)
        }
        val sOpSeq = this.sOpSeq
        if (sOpSeq != null) {
            _os.write(sOpSeq, 10)
        }
        // iNetType and lDevInstallTime are written every time, even when they hold their defaults.
        _os.write(this.iNetType, 11)
        _os.write(this.lDevInstallTime, 12)
        val sAppId = this.sAppId
        if (sAppId != null) {
            _os.write(sAppId, 13)
        }
    }
}

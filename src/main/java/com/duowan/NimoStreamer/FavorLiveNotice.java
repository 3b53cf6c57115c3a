/*
 * Carries a live-room notice with sender info, an avatar, a room id, a favor count, a show mode
 * and an operation sequence string, and serializes it by JCE tags 0 through 5. Tags follow the
 * constructor's parameter order rather than the field declaration order, so lRoomId is tag 2
 * although it is declared first. writeTo skips the three reference fields when they are null.
 * readFrom restores all six through the setters, using a static SenderInfo prototype created on
 * the first read.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.dallevex.nimo.entity.jce.SenderInfo;

public final class FavorLiveNotice extends JceStruct implements Cloneable {
    /**
     * A static SenderInfo passed to the read of tag 0. It is made once on the first readFrom and
     * shared by every instance.
     */
    static SenderInfo cache_tUserInfo;
    public long lRoomId = 0;
    public SenderInfo tUserInfo = null;
    public String sAvatar = "";
    public int iFavorNum = 0;
    public int iShowMode = 0;
    public String sOpSeq = "";

    /**
     * Leaves the initializer values in place: null sender, empty strings and zero numbers.
     */
    public FavorLiveNotice() {
        setTUserInfo(this.tUserInfo);
        setSAvatar(this.sAvatar);
        setLRoomId(this.lRoomId);
        setIFavorNum(this.iFavorNum);
        setIShowMode(this.iShowMode);
        setSOpSeq(this.sOpSeq);
    }

    /**
     * The argument order matches the wire tags 0 to 5.
     */
    public FavorLiveNotice(SenderInfo tUserInfo2, String sAvatar2, long lRoomId2, int iFavorNum2, int iShowMode2, String sOpSeq2) {
        setTUserInfo(tUserInfo2);
        setSAvatar(sAvatar2);
        setLRoomId(lRoomId2);
        setIFavorNum(iFavorNum2);
        setIShowMode(iShowMode2);
        setSOpSeq(sOpSeq2);
    }

    public SenderInfo getTUserInfo() {
        return this.tUserInfo;
    }

    public void setTUserInfo(SenderInfo tUserInfo2) {
        this.tUserInfo = tUserInfo2;
    }

    public String getSAvatar() {
        return this.sAvatar;
    }

    public void setSAvatar(String sAvatar2) {
        this.sAvatar = sAvatar2;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId2) {
        this.lRoomId = lRoomId2;
    }

    public int getIFavorNum() {
        return this.iFavorNum;
    }

    public void setIFavorNum(int iFavorNum2) {
        this.iFavorNum = iFavorNum2;
    }

    public int getIShowMode() {
        return this.iShowMode;
    }

    public void setIShowMode(int iShowMode2) {
        this.iShowMode = iShowMode2;
    }

    public String getSOpSeq() {
        return this.sOpSeq;
    }

    public void setSOpSeq(String sOpSeq2) {
        this.sOpSeq = sOpSeq2;
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FavorLiveNotice jceStruct = (FavorLiveNotice) o;
        // Fields are compared in tag order, and the chain stops at the first mismatch.
        if (!JceUtil.a(this.tUserInfo, jceStruct.tUserInfo) || !JceUtil.a(this.sAvatar, jceStruct.sAvatar) || !JceUtil.a(this.lRoomId, jceStruct.lRoomId) || !JceUtil.a(this.iFavorNum, jceStruct.iFavorNum) || !JceUtil.a(this.iShowMode, jceStruct.iShowMode) || !JceUtil.a(this.sOpSeq, jceStruct.sOpSeq)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Always yields 0 after printing a stack trace, regardless of field values.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        // Each reference field is written only when it is non-null, so an instance with null
        // fields omits tags 0, 1 or 5, while tags 2 to 4 always appear.
        if (this.tUserInfo != null) {
            _os.a((JceStruct) this.tUserInfo, 0);
        }
        if (this.sAvatar != null) {
            _os.c(this.sAvatar, 1);
        }
        _os.a(this.lRoomId, 2);
        _os.a(this.iFavorNum, 3);
        _os.a(this.iShowMode, 4);
        if (this.sOpSeq != null) {
            _os.c(this.sOpSeq, 5);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // Creating the prototype before reading tag 0 means the read call never receives null for
        // it.
        if (cache_tUserInfo == null) {
            cache_tUserInfo = new SenderInfo();
        }
        setTUserInfo((SenderInfo) _is.b((JceStruct) cache_tUserInfo, 0, false));
        setSAvatar(_is.a(1, false));
        setLRoomId(_is.a(this.lRoomId, 2, false));
        setIFavorNum(_is.a(this.iFavorNum, 3, false));
        setIShowMode(_is.a(this.iShowMode, 4, false));
        // The string tags 1 and 5 are read without passing the current value, unlike the numeric
        // tags.
        setSOpSeq(_is.a(5, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a((JceStruct) this.tUserInfo, "tUserInfo");
        _ds.a(this.sAvatar, "sAvatar");
        _ds.a(this.lRoomId, "lRoomId");
        _ds.a(this.iFavorNum, "iFavorNum");
        _ds.a(this.iShowMode, "iShowMode");
        _ds.a(this.sOpSeq, "sOpSeq");
    }

    public String className() {
        return "Nimo.FavorLiveNotice";
    }

    /**
     * Yields com.duowan.Nimo.FavorLiveNotice; the Nimo segment differs from this package's
     * NimoStreamer.
     */
    public String fullClassName() {
        return "com.duowan." + className();
    }
}

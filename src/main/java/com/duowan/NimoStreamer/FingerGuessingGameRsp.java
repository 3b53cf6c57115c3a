/*
 * A response with a code, a message, an int value and a long UID, encoded as JCE tags 0 to 3 in
 * constructor-parameter order. writeTo skips the message when it is null and always writes the
 * three numbers; readFrom sets all four back through the setters. equals and hashCode both cover
 * the same four fields, with hashCode folding them through Arrays.hashCode. No static prototype is
 * kept, since no field is a nested struct or list.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class FingerGuessingGameRsp extends JceStruct implements Cloneable {
    public int iCode = 0;
    public int iValue = 0;
    public long lUID = 0;
    public String sMessage = "";

    /**
     * The defaults stay in place: zero numbers and an empty message.
     */
    public FingerGuessingGameRsp() {
        setICode(this.iCode);
        setSMessage(this.sMessage);
        setIValue(this.iValue);
        setLUID(this.lUID);
    }

    public FingerGuessingGameRsp(int iCode2, String sMessage2, int iValue2, long lUID2) {
        setICode(iCode2);
        setSMessage(sMessage2);
        setIValue(iValue2);
        setLUID(lUID2);
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode2) {
        this.iCode = iCode2;
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public void setSMessage(String sMessage2) {
        this.sMessage = sMessage2;
    }

    public int getIValue() {
        return this.iValue;
    }

    public void setIValue(int iValue2) {
        this.iValue = iValue2;
    }

    public long getLUID() {
        return this.lUID;
    }

    public void setLUID(long lUID2) {
        this.lUID = lUID2;
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FingerGuessingGameRsp jceStruct = (FingerGuessingGameRsp) o;
        // Compares the four fields in tag order and stops at the first that differs.
        if (!JceUtil.a(this.iCode, jceStruct.iCode) || !JceUtil.a(this.sMessage, jceStruct.sMessage) || !JceUtil.a(this.iValue, jceStruct.iValue) || !JceUtil.a(this.lUID, jceStruct.lUID)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Folds four entries as 31 * result + value from a start of 1; entries 1, 2, 3 and 4 would
        // give 32, 994, 30817 and finally 955331.
        return Arrays.hashCode(new int[]{JceUtil.a(this.iCode), JceUtil.a(this.sMessage), JceUtil.a(this.iValue), JceUtil.a(this.lUID)});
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
        _os.a(this.iCode, 0);
        // A null message leaves out tag 1; tags 0, 2 and 3 are always written.
        if (this.sMessage != null) {
            _os.c(this.sMessage, 1);
        }
        _os.a(this.iValue, 2);
        _os.a(this.lUID, 3);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        setICode(_is.a(this.iCode, 0, false));
        // The message read passes no current value, while the numeric reads pass theirs.
        setSMessage(_is.a(1, false));
        setIValue(_is.a(this.iValue, 2, false));
        setLUID(_is.a(this.lUID, 3, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iCode, "iCode");
        _ds.a(this.sMessage, "sMessage");
        _ds.a(this.iValue, "iValue");
        _ds.a(this.lUID, "lUID");
    }

    public String className() {
        return "Nimo.FingerGuessingGameRsp";
    }

    public String fullClassName() {
        // A literal name, not built from className.
        return "com.duowan.Nimo.FingerGuessingGameRsp";
    }
}

/*
 * Holds a response of eight fields as a JCE struct: a code, a sender uid and name, an award type,
 * name, number and id, and a gift id. writeTo and readFrom walk the fields in the same order on
 * tags 0 to 7, so each field must keep its tag on both sides. The two String fields are the only
 * ones writeTo may skip, and readFrom fetches them by tag alone, with no current value passed.
 * equals, display and the constructors cover the same eight fields.
 */
package huya.com.libcommon.udb.bean.taf;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/*盒子礼物
 * 获取盒子礼物的返回*/
public final class GetBoxGiftAwardRsp extends JceStruct implements Cloneable {
    public int iCode = 0;
    public long lSenderUid = 0;
    /**
     * Both Strings start as empty text rather than null, so a fresh instance passes them at tags 2
     * and 4 in writeTo.
     */
    public String sSenderName = "";
    public int iAwardType = 0;
    public String sAwardNameLang = "";
    public int iAwardNum = 0;
    public int iAwardId = 0;
    public int iGiftId = 0;

    /**
     * Reapplies each initializer through its setter, leaving 0 in the numbers and empty Strings.
     */
    public GetBoxGiftAwardRsp() {
        this.setICode(this.iCode);
        this.setLSenderUid(this.lSenderUid);
        this.setSSenderName(this.sSenderName);
        this.setIAwardType(this.iAwardType);
        this.setSAwardNameLang(this.sAwardNameLang);
        this.setIAwardNum(this.iAwardNum);
        this.setIAwardId(this.iAwardId);
        this.setIGiftId(this.iGiftId);
    }

    /**
     * Arguments go straight to the setters; a null name is kept as null and is then left out by
     * writeTo.
     */
    public GetBoxGiftAwardRsp(int iCode, long lSenderUid, String sSenderName, int iAwardType, String sAwardNameLang, int iAwardNum, int iAwardId, int iGiftId) {
        this.setICode(iCode);
        this.setLSenderUid(lSenderUid);
        this.setSSenderName(sSenderName);
        this.setIAwardType(iAwardType);
        this.setSAwardNameLang(sAwardNameLang);
        this.setIAwardNum(iAwardNum);
        this.setIAwardId(iAwardId);
        this.setIGiftId(iGiftId);
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public long getLSenderUid() {
        return this.lSenderUid;
    }

    public void setLSenderUid(long lSenderUid) {
        this.lSenderUid = lSenderUid;
    }

    public String getSSenderName() {
        return this.sSenderName;
    }

    public void setSSenderName(String sSenderName) {
        this.sSenderName = sSenderName;
    }

    public int getIAwardType() {
        return this.iAwardType;
    }

    public void setIAwardType(int iAwardType) {
        this.iAwardType = iAwardType;
    }

    public String getSAwardNameLang() {
        return this.sAwardNameLang;
    }

    public void setSAwardNameLang(String sAwardNameLang) {
        this.sAwardNameLang = sAwardNameLang;
    }

    public int getIAwardNum() {
        return this.iAwardNum;
    }

    public void setIAwardNum(int iAwardNum) {
        this.iAwardNum = iAwardNum;
    }

    public int getIAwardId() {
        return this.iAwardId;
    }

    public void setIAwardId(int iAwardId) {
        this.iAwardId = iAwardId;
    }

    public int getIGiftId() {
        return this.iGiftId;
    }

    public void setIGiftId(int iGiftId) {
        this.iGiftId = iGiftId;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            GetBoxGiftAwardRsp other = (GetBoxGiftAwardRsp) o;
            // Needs an exact class match; fields are checked through JceUtil in declaration order,
            // and the first failing check returns false without looking at the rest.
            return !JceUtil.a(this.iCode, other.iCode) ? false : (!JceUtil.a(this.lSenderUid, other.lSenderUid) ? false : (!JceUtil.a(this.sSenderName, other.sSenderName) ? false : (!JceUtil.a(this.iAwardType, other.iAwardType) ? false : (!JceUtil.a(this.sAwardNameLang, other.sAwardNameLang) ? false : (!JceUtil.a(this.iAwardNum, other.iAwardNum) ? false : (!JceUtil.a(this.iAwardId, other.iAwardId) ? false : JceUtil.a(this.iGiftId, other.iGiftId)))))));
        } else {
            return false;
        }
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Gives back whatever super.clone returns, or null when it throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    /**
     * Numeric tags 0, 1, 3, 5, 6 and 7 are passed on every call; tags 2 and 4 are passed only when
     * their String is non-null.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(this.iCode, 0);
        _os.a(this.lSenderUid, 1);
        if (null != this.sSenderName) {
            _os.c(this.sSenderName, 2);
        }

        _os.a(this.iAwardType, 3);
        if (null != this.sAwardNameLang) {
            _os.c(this.sAwardNameLang, 4);
        }

        _os.a(this.iAwardNum, 5);
        _os.a(this.iAwardId, 6);
        _os.a(this.iGiftId, 7);
    }

    /**
     * Numeric reads pass the field's current value with the tag, while the String reads at tags 2
     * and 4 pass only the tag; each result goes through the matching setter.
     */
    public void readFrom(JceInputStream _is) {
        this.setICode(_is.a(this.iCode, 0, false));
        this.setLSenderUid(_is.a(this.lSenderUid, 1, false));
        this.setSSenderName(_is.a(2, false));
        this.setIAwardType(_is.a(this.iAwardType, 3, false));
        this.setSAwardNameLang(_is.a(4, false));
        this.setIAwardNum(_is.a(this.iAwardNum, 5, false));
        this.setIAwardId(_is.a(this.iAwardId, 6, false));
        this.setIGiftId(_is.a(this.iGiftId, 7, false));
    }

    /**
     * Labels are literal strings, so renaming a field means changing its label here by hand.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iCode, "iCode");
        _ds.a(this.lSenderUid, "lSenderUid");
        _ds.a(this.sSenderName, "sSenderName");
        _ds.a(this.iAwardType, "iAwardType");
        _ds.a(this.sAwardNameLang, "sAwardNameLang");
        _ds.a(this.iAwardNum, "iAwardNum");
        _ds.a(this.iAwardId, "iAwardId");
        _ds.a(this.iGiftId, "iGiftId");
    }

    public String className() {
        return "Nimo.GetBoxGiftAwardRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.GetBoxGiftAwardRsp";
    }
}

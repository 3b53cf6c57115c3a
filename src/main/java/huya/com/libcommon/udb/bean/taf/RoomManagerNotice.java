/*
 * Holds iOperType, lRoomId, lUid and sUserName as a JCE struct. writeTo emits them under tags 0 to
 * 3 and readFrom reads the same tags back in that order, so a new field needs a matching tag in
 * both. equals, hashCode and display all cover these same four fields.
 */
package huya.com.libcommon.udb.bean.taf;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class RoomManagerNotice extends JceStruct implements Cloneable {

    /**
     * Field initializers have already run, so each setter call stores the value the field already
     * has: zeros and an empty string.
     */
    public RoomManagerNotice() {
        this.setIOperType(iOperType);
        this.setLRoomId(lRoomId);
        this.setLUid(lUid);
        this.setSUserName(sUserName);
    }

    public RoomManagerNotice(int iOperType, long lRoomId, long lUid, String sUserName) {
        this.setIOperType(iOperType);
        this.setLRoomId(lRoomId);
        this.setLUid(lUid);
        this.setSUserName(sUserName);
    }

    public int iOperType = 0;
    public int getIOperType() { return iOperType; }
    public void setIOperType(int value) { this.iOperType = value; }

    public long lRoomId = 0;
    public long getLRoomId() { return lRoomId; }
    public void setLRoomId(long value) { this.lRoomId = value; }

    public long lUid = 0;
    public long getLUid() { return lUid; }
    public void setLUid(long value) { this.lUid = value; }

    public String sUserName = "";
    public String getSUserName() { return sUserName; }
    public void setSUserName(String value) { this.sUserName = value; }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Using getClass() instead of instanceof means a subclass instance never equals a plain
        // RoomManagerNotice.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RoomManagerNotice r = (RoomManagerNotice) o ;
        if (!JceUtil.a(iOperType, r.iOperType) || !JceUtil.a(lRoomId, r.lRoomId) || !JceUtil.a(lUid, r.lUid) || !JceUtil.a(sUserName, r.sUserName)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Arrays.hashCode folds the elements as 31 times the running total plus the next element,
        // starting from 1. For element values 1, 2, 3 and 4 this gives (((1*31+1)*31+2)*31+3)*31+4
        // = 955331, so the field order matters.
        return (Arrays.hashCode(new int [] { JceUtil.a(iOperType), JceUtil.a(lRoomId), JceUtil.a(lUid), JceUtil.a(sUserName)}));
    }

    public Object clone() {
        Object o = null;
        // A CloneNotSupportedException from super.clone is swallowed, and null is returned.
        try {
            o = (Object) super.clone();
        }
        catch(CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.a(iOperType, 0);
        _os.a(lRoomId, 1);
        _os.a(lUid, 2);
        // sUserName can become null through its setter or direct assignment; in that case tag 3 is
        // not written.
        if (null != sUserName) {
            _os.c(sUserName, 3);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.setIOperType(_is.a(iOperType, 0, false));
        this.setLRoomId(_is.a(lRoomId, 1, false));
        this.setLUid(_is.a(lUid, 2, false));
        this.setSUserName(_is.a(3, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(iOperType, "iOperType");
        _ds.a(lRoomId, "lRoomId");
        _ds.a(lUid, "lUid");
        _ds.a(sUserName, "sUserName");
    }

    public String className() {
        return "Nimo.RoomManagerNotice";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.RoomManagerNotice";
    }
}

/*
 * Carries a UserId and six numbers as a JCE struct: iTaskId, lRoomId, iFromType, lPresenterUid,
 * iVersion and iPrizeType. writeTo passes them on tags 0 to 6, and readFrom takes them back on the
 * same tags, with the UserId read against a static template shared by all instances. iPrizeType
 * stands apart from the rest: the constructors never set it and it has no getter or setter.
 */
package huya.com.libcommon.udb.bean.taf;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

/**
 * Seven-field request with user at number 0 and six numeric fields at 1 to 6. writeTo and readFrom
 * must keep each field on the same number.
 */
public final class GetBoxTaskPrizeReq extends JceStruct implements Cloneable {
    /**
     * Built on the first readFrom and reused afterwards, so all instances pass the same UserId
     * object at tag 0.
     */
    static UserId cacheUser;
    public UserId user = null;
    public int iTaskId = 0;
    public long lRoomId = 0;
    public int iFromType = 0;
    public long lPresenterUid = 0;
    public int iVersion = 0;
    public int iPrizeType = 0;

    /**
     * Runs each setter with the field's current value, leaving user null and the numbers at 0.
     */
    public GetBoxTaskPrizeReq() {
        this.setUser(this.user);
        this.setITaskId(this.iTaskId);
        this.setLRoomId(this.lRoomId);
        this.setIFromType(this.iFromType);
        this.setLPresenterUid(this.lPresenterUid);
        this.setIVersion(this.iVersion);
    }

    /**
     * Takes six of the seven fields; to send a non-zero iPrizeType, assign the field directly
     * after construction.
     */
    public GetBoxTaskPrizeReq(UserId user, int iTaskId, long lRoomId, int iFromType, long lPresenterUid, int iVersion) {
        this.setUser(user);
        this.setITaskId(iTaskId);
        this.setLRoomId(lRoomId);
        this.setIFromType(iFromType);
        this.setLPresenterUid(lPresenterUid);
        this.setIVersion(iVersion);
    }

    public UserId getUser() {
        return this.user;
    }

    public void setUser(UserId user) {
        this.user = user;
    }

    public int getITaskId() {
        return this.iTaskId;
    }

    public void setITaskId(int iTaskId) {
        this.iTaskId = iTaskId;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getIFromType() {
        return this.iFromType;
    }

    public void setIFromType(int iFromType) {
        this.iFromType = iFromType;
    }

    public long getLPresenterUid() {
        return this.lPresenterUid;
    }

    public void setLPresenterUid(long lPresenterUid) {
        this.lPresenterUid = lPresenterUid;
    }

    public int getIVersion() {
        return this.iVersion;
    }

    public void setIVersion(int iVersion) {
        this.iVersion = iVersion;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            GetBoxTaskPrizeReq other = (GetBoxTaskPrizeReq) o;
            // After the exact class match, each field is checked through JceUtil; the last branch
            // joins the iVersion and iPrizeType checks with &&, so both must pass for the result
            // to be true.
            return !JceUtil.a(this.user, other.user) ? false : (!JceUtil.a(this.iTaskId, other.iTaskId) ? false : (!JceUtil.a(this.lRoomId, other.lRoomId) ? false : (!JceUtil.a(this.iFromType, other.iFromType) ? false : (!JceUtil.a(this.lPresenterUid, other.lPresenterUid) ? false : JceUtil.a(this.iVersion, other.iVersion) && JceUtil.a(this.iPrizeType, other.iPrizeType)))));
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

    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // A null user is not passed, so nothing goes out for tag 0, while tags 1 to 6 are passed
        // on every call.
        if (null != this.user) {
            _os.a(this.user, 0);
        }

        _os.a(this.iTaskId, 1);
        _os.a(this.lRoomId, 2);
        _os.a(this.iFromType, 3);
        _os.a(this.lPresenterUid, 4);
        _os.a(this.iVersion, 5);
        _os.a(this.iPrizeType, 6);
    }

    public void readFrom(JceInputStream _is) {
        if (null == cacheUser) {
            cacheUser = new UserId();
        }

        // The tag 0 result is cast to UserId, so the returned object must have the template's
        // type.
        this.setUser((UserId) _is.b(cacheUser, 0, false));
        this.setITaskId(_is.a(this.iTaskId, 1, false));
        this.setLRoomId(_is.a(this.lRoomId, 2, false));
        this.setIFromType(_is.a(this.iFromType, 3, false));
        this.setLPresenterUid(_is.a(this.lPresenterUid, 4, false));
        this.setIVersion(_is.a(this.iVersion, 5, false));
        // Assigned directly because iPrizeType has no setter.
        this.iPrizeType = _is.a(this.iPrizeType, 6, false);
    }

    /**
     * Display order follows the field numbering, 0 to 6.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.user, "user");
        _ds.a(this.iTaskId, "iTaskId");
        _ds.a(this.lRoomId, "lRoomId");
        _ds.a(this.iFromType, "iFromType");
        _ds.a(this.lPresenterUid, "lPresenterUid");
        _ds.a(this.iVersion, "iVersion");
        _ds.a(this.iPrizeType, "iPrizeType");
    }

    public String className() {
        return "Nimo.GetBoxTaskPrizeReq";
    }

    public String fullClassName() {
        return "GetBoxTaskPrizeReq";
    }
}

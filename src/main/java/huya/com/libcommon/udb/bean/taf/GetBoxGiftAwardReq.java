/*
 * Carries a UserId and a room id as a JCE struct, tagged 0 and 1 in both writeTo and readFrom.
 * readFrom relies on a static UserId template shared by all instances and created on the first
 * read. equals, display and the accessors cover the same two fields.
 */
package huya.com.libcommon.udb.bean.taf;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

public final class GetBoxGiftAwardReq extends JceStruct implements Cloneable {
    /**
     * Created lazily by the first readFrom and never replaced, so every instance passes the same
     * object for tag 0.
     */
    static UserId cacheTUserId;
    public UserId tUserId = null;
    public long lRoomId = 0;

    public GetBoxGiftAwardReq() {
        this.setTUserId(this.tUserId);
        this.setLRoomId(this.lRoomId);
    }

    public GetBoxGiftAwardReq(UserId tUserId, long lRoomId) {
        this.setTUserId(tUserId);
        this.setLRoomId(lRoomId);
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            GetBoxGiftAwardReq other = (GetBoxGiftAwardReq) o;
            // After the exact class match, tUserId and lRoomId are each checked through JceUtil; a
            // false on tUserId returns before lRoomId is looked at.
            return !JceUtil.a(this.tUserId, other.tUserId) ? false : JceUtil.a(this.lRoomId, other.lRoomId);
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

    /**
     * A null tUserId is not passed, so nothing is sent for tag 0, while tag 1 is passed on every
     * call.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.tUserId) {
            _os.a(this.tUserId, 0);
        }

        _os.a(this.lRoomId, 1);
    }

    /**
     * The shared template goes in with tag 0, and the returned value is cast to UserId before it
     * is stored.
     */
    public void readFrom(JceInputStream _is) {
        if (null == cacheTUserId) {
            cacheTUserId = new UserId();
        }

        this.setTUserId((UserId) _is.b(cacheTUserId, 0, false));
        this.setLRoomId(_is.a(this.lRoomId, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.tUserId, "tUserId");
        _ds.a(this.lRoomId, "lRoomId");
    }

    public String className() {
        return "Nimo.GetBoxGiftAwardReq";
    }

    public String fullClassName() {
        return "GetBoxGiftAwardReq";
    }
}

/*
 * A Jce request struct that pairs a user id (tag 0) with an anchor id (tag 1), filled by the
 * check-in request code and serialized with writeTo. readFrom reverses the encoding using a shared
 * UserId prototype. equals, hashCode and display each cover the same two fields.
 */
package com.dallevex.nimo.repository.living_room.request;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class GetCheckinInfoReq extends JceStruct implements Cloneable {
    /**
     * Created on the first readFrom and then reused by all instances to tell the stream which type
     * tag 0 holds.
     */
    static UserId cache_user;
    public UserId user = null;
    public long lAnchorId = 0;

    public GetCheckinInfoReq() {
        setUser(this.user);
        // Reassigns each field its own initial value, so user stays null and lAnchorId stays 0.
        setLAnchorId(this.lAnchorId);
    }

    public GetCheckinInfoReq(UserId user, long lAnchorId) {
        setUser(user);
        setLAnchorId(lAnchorId);
    }

    public UserId getUser() {
        return this.user;
    }

    public void setUser(UserId user) {
        this.user = user;
    }

    public long getLAnchorId() {
        return this.lAnchorId;
    }

    public void setLAnchorId(long lAnchorId) {
        this.lAnchorId = lAnchorId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetCheckinInfoReq other = (GetCheckinInfoReq) obj;
        return JceUtil.equals(this.user, other.user) && JceUtil.equals(this.lAnchorId, other.lAnchorId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.user), JceUtil.hashCode(this.lAnchorId)});
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null user is skipped, so only the anchor id is written. The tag order here is user
        // before anchor, the reverse of GetByLanguageReq's id-then-user layout.
        if (this.user != null) {
            jceOutputStream.write(this.user, 0);
        }
        jceOutputStream.write(this.lAnchorId, 1);
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_user == null) {
            cache_user = new UserId();
        }
        setUser((UserId) jceInputStream.read(cache_user, 0, false));
        // The current anchor id is passed as the default, with required set to false for both
        // tags.
        setLAnchorId(jceInputStream.read(this.lAnchorId, 1, false));
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.user, "user");
        jceDisplayer.display(this.lAnchorId, "lAnchorId");
    }

    public String className() {
        return "Nimo.GetCheckinInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.GetCheckinInfoReq";
    }
}

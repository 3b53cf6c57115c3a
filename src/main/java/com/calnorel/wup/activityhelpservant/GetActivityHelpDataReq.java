package com.calnorel.wup.activityhelpservant;


import com.calnorel.wup.nimobase.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetActivityHelpDataReq extends JceStruct implements Cloneable {

    static UserId cache_tUser;

    public long lRoomId = 0;
    public UserId tUser = null;

    public GetActivityHelpDataReq() {
        setLRoomId(this.lRoomId);
        setTUser(this.tUser);
    }

    public GetActivityHelpDataReq(long lRoomId, UserId tUser) {
        setLRoomId(lRoomId);
        setTUser(tUser);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.GetActivityHelpDataReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.activityhelpservant.GetActivityHelpDataReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.lRoomId, "lRoomId");
        displayer.display(this.tUser, "tUser");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetActivityHelpDataReq that = (GetActivityHelpDataReq) o;
        return JceUtil.equals(this.lRoomId, that.lRoomId) && JceUtil.equals(this.tUser, that.tUser);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.tUser)});
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lRoomId, 0);
        if (this.tUser != null) {
            _os.write(this.tUser, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        setLRoomId(_is.read(this.lRoomId, 0, false));
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) _is.read(cache_tUser, 1, false));
    }
}

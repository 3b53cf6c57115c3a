/*
 * Heartbeat request that carries a viewer's UserId under tag 0 and an anchor id under tag 1,
 * encoded as a Jce struct. For Android Parcels it reuses the same encoding: writeToParcel stores
 * the bytes from writeTo, and CREATOR decodes them with readFrom into a default instance.
 */
package com.calnorel.wup.linkmicserverbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

// 上报观众连麦心跳请求
public class AudienceLinkMicWaitHeartbeatReq extends JceStruct implements Cloneable, Parcelable {

    public UserId tUser = null;
    public long lAnchorUID = 0;
    public String className() {
        return "Nimo.AudienceLinkMicWaitHeartbeatReq";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tUser, "tUser");
        _ds.display(lAnchorUID, "lAnchorUID");
    }

    /**
     * A null tUser is left out, so tag 0 is absent from the bytes; lAnchorUID is always written.
     */
    public void writeTo(JceOutputStream _os) {
        if (tUser != null) {
            _os.write(tUser, 0);
        }
        _os.write(lAnchorUID, 1);
    }

    public int hashCode() {
        // Combines the JceUtil hashes of both fields with Arrays.hashCode, covering the same
        // fields as equals.
        final int[] _h_ = { JceUtil.hashCode(tUser),
                JceUtil.hashCode(lAnchorUID) };
        return Arrays.hashCode(_h_);
    }

    public String fullClassName() {
        return "com.calnorel.wup.linkmicserverbase.AudienceLinkMicWaitHeartbeatReq";
    }

    public boolean equals(Object rhs) {
        if (this == rhs) {
            return true;
        }
        if (rhs == null || this.getClass() != rhs.getClass()) {
            return false;
        }

        AudienceLinkMicWaitHeartbeatReq value = (AudienceLinkMicWaitHeartbeatReq) rhs;
        return JceUtil.equals(this.tUser, value.tUser)&&
                JceUtil.equals(this.lAnchorUID, value.lAnchorUID);
    }

    /**
     * Returns null when super.clone throws, because the exception is caught and discarded.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch(CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * Leaves tUser null and lAnchorUID 0; the setters only store the defaults back.
     */
    public AudienceLinkMicWaitHeartbeatReq() {
        this.setTUser(tUser);
        this.setLAnchorUID(lAnchorUID);
    }

    public AudienceLinkMicWaitHeartbeatReq(UserId t_user, long l_anchor_u_i_d) {
        this.setTUser(t_user);
        this.setLAnchorUID(l_anchor_u_i_d);
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId t_user) {
        this.tUser = t_user;
    }

    public long getLAnchorUID() {
        return this.lAnchorUID;
    }

    public void setLAnchorUID(long l_anchor_u_i_d) {
        this.lAnchorUID = l_anchor_u_i_d;
    }

    /**
     * Static, so it is shared by every instance. It is created on the first readFrom call and then
     * passed to the stream as the UserId template for tag 0.
     */
    static UserId cache_tUser;
    public void readFrom(JceInputStream _is) {
        if (null == cache_tUser) {
            cache_tUser = new UserId();
        }
        // Tag 0 is optional here. The cast narrows the stream's struct result back to UserId.
        this.setTUser((UserId) _is.read(cache_tUser, 0, false));
        this.setLAnchorUID(_is.read(this.lAnchorUID, 1, false));
    }

	@Override
	public int describeContents() {
		 return 0;
	}
	
	public static final Creator<AudienceLinkMicWaitHeartbeatReq> CREATOR = new Creator<AudienceLinkMicWaitHeartbeatReq>() {
        @Override
        public AudienceLinkMicWaitHeartbeatReq createFromParcel(Parcel source) {
            byte[] bt = source.createByteArray();
            JceInputStream st = new JceInputStream();
            st.warp(bt);

            AudienceLinkMicWaitHeartbeatReq tmp = new AudienceLinkMicWaitHeartbeatReq();
            tmp.readFrom(st);
            return tmp;
        }

        @Override
        public AudienceLinkMicWaitHeartbeatReq[] newArray(int size) {
            return new AudienceLinkMicWaitHeartbeatReq[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);

        byte[] tmp = _os.toByteArray();
        dest.writeByteArray(tmp);
    }
}

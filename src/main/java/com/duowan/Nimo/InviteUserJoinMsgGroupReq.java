/*
 * Carries a request with a UserId, a long lMsgGroupId and a list of Long invite uids, encoded in
 * the JCE tagged format and also passed between Android components as a Parcelable. writeToParcel
 * encodes the fields through writeTo into one byte array, and CREATOR decodes that array through
 * readFrom into a new instance, so tags 0, 1 and 2 must stay the same in both methods. readFrom
 * relies on static cache fields that are built once and shared by all instances, and equals and
 * hashCode both cover all three fields.
 */
package com.duowan.Nimo;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.ArrayList;
import java.util.Arrays;

public class InviteUserJoinMsgGroupReq extends JceStruct implements Parcelable, Cloneable {
    public UserId tUserId = null;
    public long lMsgGroupId;
    /**
     * Shared by every instance; created on the first readFrom and reused afterwards.
     */
    static UserId cache_tUserId;
    public ArrayList<Long> vInviteUids;
    /**
     * Built on first read holding a single 0L element, and shared by all instances like
     * cache_tUserId.
     */
    static ArrayList<Long> cache_vInviteUids;

    /**
     * tUserId is already null from its initializer and vInviteUids starts null, so a fresh request
     * writes only tag 1.
     */
    public InviteUserJoinMsgGroupReq() {
        this.lMsgGroupId = 0L;
        this.vInviteUids = null;
        this.setTUserId(this.tUserId);
        this.setLMsgGroupId(this.lMsgGroupId);
        this.setVInviteUids(this.vInviteUids);
    }

    public InviteUserJoinMsgGroupReq(UserId tUserId, long lMsgGroupId, ArrayList<Long> vInviteUids) {
        this.lMsgGroupId = 0L;
        this.vInviteUids = null;
        this.setTUserId(tUserId);
        this.setLMsgGroupId(lMsgGroupId);
        this.setVInviteUids(vInviteUids);
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public long getLMsgGroupId() {
        return this.lMsgGroupId;
    }

    public void setLMsgGroupId(long lMsgGroupId) {
        this.lMsgGroupId = lMsgGroupId;
    }

    public ArrayList<Long> getVInviteUids() {
        return this.vInviteUids;
    }

    public void setVInviteUids(ArrayList<Long> vInviteUids) {
        this.vInviteUids = vInviteUids;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            InviteUserJoinMsgGroupReq that = (InviteUserJoinMsgGroupReq) o;
            return JceUtil.a(this.tUserId, that.tUserId) && JceUtil.a(this.lMsgGroupId, that.lMsgGroupId) && JceUtil.a((Object) this.vInviteUids, (Object) that.vInviteUids);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode over three ints h0, h1 and h2 gives 29791 + 961*h0 + 31*h1 + h2, so the
        // field order here fixes the result.
        return Arrays.hashCode(new int[]{JceUtil.a(this.tUserId), JceUtil.a(this.lMsgGroupId), JceUtil.a(this.vInviteUids)});
    }

    @Override
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null user or list is left out of the stream, while lMsgGroupId at tag 1 is always
        // written.
        if (this.tUserId != null) {
            _os.a(this.tUserId, 0);
        }

        _os.a(this.lMsgGroupId, 1);
        if (this.vInviteUids != null) {
            _os.a(this.vInviteUids, 2);
        }

    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }

        this.setTUserId((UserId) _is.b(cache_tUserId, 0, false));
        this.setLMsgGroupId(_is.a(this.lMsgGroupId, 1, false));

        if (cache_vInviteUids == null) {
            cache_vInviteUids = new ArrayList();
            cache_vInviteUids.add(0L);
        }

        // The cast to Object picks the object overload of the read call, and the result is cast
        // back to a raw ArrayList.
        this.setVInviteUids((ArrayList) _is.a((Object) cache_vInviteUids, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.tUserId, "tUserId");
        _ds.a(this.lMsgGroupId, "lMsgGroupId");
        _ds.a(this.vInviteUids, "vInviteUids");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    /**
     * createByteArray reads back the single array that writeToParcel wrote, so the two methods
     * must stay paired.
     */
    public static final Creator<InviteUserJoinMsgGroupReq> CREATOR = new Creator() {
        @Override
        public InviteUserJoinMsgGroupReq createFromParcel(Parcel parcel) {
            byte[] bytData = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(bytData);
            InviteUserJoinMsgGroupReq item = new InviteUserJoinMsgGroupReq();
            item.readFrom(_is);
            return item;
        }

        @Override
        public InviteUserJoinMsgGroupReq[] newArray(int size) {
            return new InviteUserJoinMsgGroupReq[size];
        }
    };

    public String className() {
        return "Nimo.InviteUserJoinMsgGroupReq";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.InviteUserJoinMsgGroupReq";
    }
}

package com.calnorel.wup.msgcenterstruct;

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

/**
 * Request to add users to a group. Tags follow the constructor that MessageCenterModelImpl calls:
 * the caller 0, the uids 1 and the group id 2.
 */
public class AddUserToMsgGroupReq extends JceStruct implements Cloneable, Parcelable {

    static UserId cache_tUserId;
    static ArrayList<Long> cache_vUids;

    public UserId tUserId = null;
    public ArrayList<Long> vUids = null;
    public long lMsgGroupId = 0;

    public AddUserToMsgGroupReq() {
    }

    public AddUserToMsgGroupReq(UserId tUserId, ArrayList<Long> vUids, long lMsgGroupId) {
        this.tUserId = tUserId;
        this.vUids = vUids;
        this.lMsgGroupId = lMsgGroupId;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.AddUserToMsgGroupReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.msgcenterstruct.AddUserToMsgGroupReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.tUserId, "tUserId");
        displayer.display(this.vUids, "vUids");
        displayer.display(this.lMsgGroupId, "lMsgGroupId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AddUserToMsgGroupReq that = (AddUserToMsgGroupReq) o;
        return JceUtil.equals(this.tUserId, that.tUserId) && JceUtil.equals(this.vUids, that.vUids)
                && JceUtil.equals(this.lMsgGroupId, that.lMsgGroupId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.vUids),
                JceUtil.hashCode(this.lMsgGroupId)});
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tUserId != null) {
            _os.write(this.tUserId, 0);
        }
        if (this.vUids != null) {
            _os.write(this.vUids, 1);
        }
        _os.write(this.lMsgGroupId, 2);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        this.tUserId = (UserId) _is.read(cache_tUserId, 0, false);
        if (cache_vUids == null) {
            cache_vUids = new ArrayList<Long>();
            cache_vUids.add(0L);
        }
        this.vUids = (ArrayList<Long>) _is.read(cache_vUids, 1, false);
        this.lMsgGroupId = _is.read(this.lMsgGroupId, 2, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<AddUserToMsgGroupReq> CREATOR = new Parcelable.Creator<AddUserToMsgGroupReq>() {
        public AddUserToMsgGroupReq createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            AddUserToMsgGroupReq jceStruct = new AddUserToMsgGroupReq();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public AddUserToMsgGroupReq[] newArray(int i) {
            return new AddUserToMsgGroupReq[i];
        }
    };
}

package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class QueryLotteryEventFrontReq extends JceStruct implements Cloneable, Parcelable {

    static UserId cache_user;

    public long lRoomId = 0;
    public UserId user = null;

    public QueryLotteryEventFrontReq() {
        setLRoomId(this.lRoomId);
        setUser(this.user);
    }

    public QueryLotteryEventFrontReq(long lRoomId, UserId user) {
        setLRoomId(lRoomId);
        setUser(user);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.QueryLotteryEventFrontReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.QueryLotteryEventFrontReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.lRoomId, "lRoomId");
        displayer.display(this.user, "user");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        QueryLotteryEventFrontReq that = (QueryLotteryEventFrontReq) o;
        return JceUtil.equals(this.lRoomId, that.lRoomId) && JceUtil.equals(this.user, that.user);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.user)});
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public UserId getUser() {
        return this.user;
    }

    public void setUser(UserId user) {
        this.user = user;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lRoomId, 0);
        if (this.user != null) {
            _os.write(this.user, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        setLRoomId(_is.read(this.lRoomId, 0, false));
        if (cache_user == null) {
            cache_user = new UserId();
        }
        setUser((UserId) _is.read(cache_user, 1, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<QueryLotteryEventFrontReq> CREATOR = new Parcelable.Creator<QueryLotteryEventFrontReq>() {
        public QueryLotteryEventFrontReq createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            QueryLotteryEventFrontReq jceStruct = new QueryLotteryEventFrontReq();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public QueryLotteryEventFrontReq[] newArray(int i) {
            return new QueryLotteryEventFrontReq[i];
        }
    };
}

package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class LiveRoomPKInfo extends JceStruct implements Cloneable, Parcelable {

    static LiveRoomView cache_liveRoomViewA;
    static LiveRoomView cache_liveRoomViewB;

    public LiveRoomView liveRoomViewA = null;
    public LiveRoomView liveRoomViewB = null;
    public long pkScoreA = 0;
    public long pkScoreB = 0;

    public LiveRoomPKInfo() {
        setLiveRoomViewA(this.liveRoomViewA);
        setLiveRoomViewB(this.liveRoomViewB);
        setPkScoreA(this.pkScoreA);
        setPkScoreB(this.pkScoreB);
    }

    public LiveRoomPKInfo(LiveRoomView liveRoomViewA, LiveRoomView liveRoomViewB, long pkScoreA, long pkScoreB) {
        setLiveRoomViewA(liveRoomViewA);
        setLiveRoomViewB(liveRoomViewB);
        setPkScoreA(pkScoreA);
        setPkScoreB(pkScoreB);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.LiveRoomPKInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.LiveRoomPKInfo";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.liveRoomViewA, "liveRoomViewA");
        displayer.display(this.liveRoomViewB, "liveRoomViewB");
        displayer.display(this.pkScoreA, "pkScoreA");
        displayer.display(this.pkScoreB, "pkScoreB");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LiveRoomPKInfo that = (LiveRoomPKInfo) o;
        return JceUtil.equals(this.liveRoomViewA, that.liveRoomViewA) && JceUtil.equals(this.liveRoomViewB, that.liveRoomViewB) && JceUtil.equals(this.pkScoreA, that.pkScoreA) && JceUtil.equals(this.pkScoreB, that.pkScoreB);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.liveRoomViewA), JceUtil.hashCode(this.liveRoomViewB), JceUtil.hashCode(this.pkScoreA), JceUtil.hashCode(this.pkScoreB)});
    }

    public LiveRoomView getLiveRoomViewA() {
        return this.liveRoomViewA;
    }

    public void setLiveRoomViewA(LiveRoomView liveRoomViewA) {
        this.liveRoomViewA = liveRoomViewA;
    }

    public LiveRoomView getLiveRoomViewB() {
        return this.liveRoomViewB;
    }

    public void setLiveRoomViewB(LiveRoomView liveRoomViewB) {
        this.liveRoomViewB = liveRoomViewB;
    }

    public long getPkScoreA() {
        return this.pkScoreA;
    }

    public void setPkScoreA(long pkScoreA) {
        this.pkScoreA = pkScoreA;
    }

    public long getPkScoreB() {
        return this.pkScoreB;
    }

    public void setPkScoreB(long pkScoreB) {
        this.pkScoreB = pkScoreB;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.liveRoomViewA != null) {
            _os.write(this.liveRoomViewA, 0);
        }
        if (this.liveRoomViewB != null) {
            _os.write(this.liveRoomViewB, 1);
        }
        _os.write(this.pkScoreA, 2);
        _os.write(this.pkScoreB, 3);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_liveRoomViewA == null) {
            cache_liveRoomViewA = new LiveRoomView();
        }
        setLiveRoomViewA((LiveRoomView) _is.read(cache_liveRoomViewA, 0, false));
        if (cache_liveRoomViewB == null) {
            cache_liveRoomViewB = new LiveRoomView();
        }
        setLiveRoomViewB((LiveRoomView) _is.read(cache_liveRoomViewB, 1, false));
        setPkScoreA(_is.read(this.pkScoreA, 2, false));
        setPkScoreB(_is.read(this.pkScoreB, 3, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<LiveRoomPKInfo> CREATOR = new Parcelable.Creator<LiveRoomPKInfo>() {
        public LiveRoomPKInfo createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            LiveRoomPKInfo jceStruct = new LiveRoomPKInfo();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public LiveRoomPKInfo[] newArray(int i) {
            return new LiveRoomPKInfo[i];
        }
    };
}

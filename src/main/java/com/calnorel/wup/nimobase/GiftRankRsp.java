package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GiftRankRsp extends JceStruct implements Cloneable, Parcelable {

    public long udbUserId = 0;
    public long roomId = 0;
    public int rank = 0;
    public int beforeCountdown = 0;
    public int afterCountdown = 0;
    public long countdownStartTime = 0;
    public long countdownEndTime = 0;
    public int rankStatus = 0;
    public int distance = 0;
    static ArrayList<GiftRankAnchor> cache_anchorRankList;
    public ArrayList<GiftRankAnchor> anchorRankList = null;
    public int finishAfterCountdown = 0;

    public GiftRankRsp() {
        setUdbUserId(this.udbUserId);
        setRoomId(this.roomId);
        setRank(this.rank);
        setBeforeCountdown(this.beforeCountdown);
        setAfterCountdown(this.afterCountdown);
        setCountdownStartTime(this.countdownStartTime);
        setCountdownEndTime(this.countdownEndTime);
        setRankStatus(this.rankStatus);
        setFinishAfterCountdown(this.finishAfterCountdown);
    }

    public GiftRankRsp(long udbUserId, long roomId, int rank, int beforeCountdown, int afterCountdown, long countdownStartTime, long countdownEndTime, int rankStatus, int finishAfterCountdown) {
        setUdbUserId(udbUserId);
        setRoomId(roomId);
        setRank(rank);
        setBeforeCountdown(beforeCountdown);
        setAfterCountdown(afterCountdown);
        setCountdownStartTime(countdownStartTime);
        setCountdownEndTime(countdownEndTime);
        setRankStatus(rankStatus);
        setFinishAfterCountdown(finishAfterCountdown);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.GiftRankRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.GiftRankRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.udbUserId, "udbUserId");
        displayer.display(this.roomId, "roomId");
        displayer.display(this.rank, "rank");
        displayer.display(this.beforeCountdown, "beforeCountdown");
        displayer.display(this.afterCountdown, "afterCountdown");
        displayer.display(this.countdownStartTime, "countdownStartTime");
        displayer.display(this.countdownEndTime, "countdownEndTime");
        displayer.display(this.rankStatus, "rankStatus");
        displayer.display(this.finishAfterCountdown, "finishAfterCountdown");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GiftRankRsp that = (GiftRankRsp) o;
        return JceUtil.equals(this.udbUserId, that.udbUserId) && JceUtil.equals(this.roomId, that.roomId) && JceUtil.equals(this.rank, that.rank) && JceUtil.equals(this.beforeCountdown, that.beforeCountdown) && JceUtil.equals(this.afterCountdown, that.afterCountdown) && JceUtil.equals(this.countdownStartTime, that.countdownStartTime) && JceUtil.equals(this.countdownEndTime, that.countdownEndTime) && JceUtil.equals(this.rankStatus, that.rankStatus) && JceUtil.equals(this.finishAfterCountdown, that.finishAfterCountdown);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.udbUserId), JceUtil.hashCode(this.roomId), JceUtil.hashCode(this.rank), JceUtil.hashCode(this.beforeCountdown), JceUtil.hashCode(this.afterCountdown), JceUtil.hashCode(this.countdownStartTime), JceUtil.hashCode(this.countdownEndTime), JceUtil.hashCode(this.rankStatus), JceUtil.hashCode(this.finishAfterCountdown)});
    }

    public long getUdbUserId() {
        return this.udbUserId;
    }

    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public int getRank() {
        return this.rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getBeforeCountdown() {
        return this.beforeCountdown;
    }

    public void setBeforeCountdown(int beforeCountdown) {
        this.beforeCountdown = beforeCountdown;
    }

    public int getAfterCountdown() {
        return this.afterCountdown;
    }

    public void setAfterCountdown(int afterCountdown) {
        this.afterCountdown = afterCountdown;
    }

    public long getCountdownStartTime() {
        return this.countdownStartTime;
    }

    public void setCountdownStartTime(long countdownStartTime) {
        this.countdownStartTime = countdownStartTime;
    }

    public long getCountdownEndTime() {
        return this.countdownEndTime;
    }

    public void setCountdownEndTime(long countdownEndTime) {
        this.countdownEndTime = countdownEndTime;
    }

    public int getRankStatus() {
        return this.rankStatus;
    }

    public void setRankStatus(int rankStatus) {
        this.rankStatus = rankStatus;
    }

    public int getFinishAfterCountdown() {
        return this.finishAfterCountdown;
    }

    public void setFinishAfterCountdown(int finishAfterCountdown) {
        this.finishAfterCountdown = finishAfterCountdown;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.udbUserId, 0);
        _os.write(this.roomId, 1);
        _os.write(this.rank, 2);
        _os.write(this.beforeCountdown, 3);
        _os.write(this.afterCountdown, 4);
        _os.write(this.countdownStartTime, 5);
        _os.write(this.countdownEndTime, 6);
        _os.write(this.rankStatus, 7);
        _os.write(this.finishAfterCountdown, 8);
        _os.write(this.distance, 9);
        if (this.anchorRankList != null) {
            _os.write(this.anchorRankList, 10);
        }
    }

    public void readFrom(JceInputStream _is) {
        setUdbUserId(_is.read(this.udbUserId, 0, false));
        setRoomId(_is.read(this.roomId, 1, false));
        setRank(_is.read(this.rank, 2, false));
        setBeforeCountdown(_is.read(this.beforeCountdown, 3, false));
        setAfterCountdown(_is.read(this.afterCountdown, 4, false));
        setCountdownStartTime(_is.read(this.countdownStartTime, 5, false));
        setCountdownEndTime(_is.read(this.countdownEndTime, 6, false));
        setRankStatus(_is.read(this.rankStatus, 7, false));
        setFinishAfterCountdown(_is.read(this.finishAfterCountdown, 8, false));
        this.distance = _is.read(this.distance, 9, false);
        if (cache_anchorRankList == null) {
            cache_anchorRankList = new ArrayList<>();
            cache_anchorRankList.add(new GiftRankAnchor());
        }
        this.anchorRankList = (ArrayList<GiftRankAnchor>) _is.read(cache_anchorRankList, 10, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GiftRankRsp> CREATOR = new Parcelable.Creator<GiftRankRsp>() {
        public GiftRankRsp createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            GiftRankRsp jceStruct = new GiftRankRsp();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public GiftRankRsp[] newArray(int i) {
            return new GiftRankRsp[i];
        }
    };
}

package com.calnorel.wup.nimorank;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * One entry of a rank list. The first commit gives no tag numbers: tags 3 to 12 follow the order in
 * which the room's rank list reads the fields.
 */
public class UserRankInfo extends JceStruct implements Cloneable, Parcelable {

    public int rankStatus = 0;
    public int score = 0;
    public int rank = 0;
    public long userId = 0;
    public long udbUserId = 0;
    public String nickName = "";
    public String avatarUrl = "";
    public int gender = 0;
    public String dynamicAvatarBoxUrl = "";
    public FanCard fanCard = null;
    public int royalLevel = 0;
    public UserLevelInfo userLevelInfo = null;
    public int isMystery = 0;

    public UserRankInfo() {
        setRankStatus(this.rankStatus);
        setScore(this.score);
        setRank(this.rank);
    }

    public UserRankInfo(int rankStatus, int score, int rank) {
        setRankStatus(rankStatus);
        setScore(score);
        setRank(rank);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoRank.UserRankInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimorank.UserRankInfo";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.rankStatus, "rankStatus");
        displayer.display(this.score, "score");
        displayer.display(this.rank, "rank");
        displayer.display(this.userId, "userId");
        displayer.display(this.udbUserId, "udbUserId");
        displayer.display(this.nickName, "nickName");
        displayer.display(this.avatarUrl, "avatarUrl");
        displayer.display(this.gender, "gender");
        displayer.display(this.dynamicAvatarBoxUrl, "dynamicAvatarBoxUrl");
        displayer.display(this.fanCard, "fanCard");
        displayer.display(this.royalLevel, "royalLevel");
        displayer.display(this.userLevelInfo, "userLevelInfo");
        displayer.display(this.isMystery, "isMystery");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserRankInfo that = (UserRankInfo) o;
        return JceUtil.equals(this.rankStatus, that.rankStatus) && JceUtil.equals(this.score, that.score) && JceUtil.equals(this.rank, that.rank);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.rankStatus), JceUtil.hashCode(this.score), JceUtil.hashCode(this.rank)});
    }

    public int getRankStatus() {
        return this.rankStatus;
    }

    public void setRankStatus(int rankStatus) {
        this.rankStatus = rankStatus;
    }

    public int getScore() {
        return this.score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getRank() {
        return this.rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.rankStatus, 0);
        _os.write(this.score, 1);
        _os.write(this.rank, 2);
        _os.write(this.userId, 3);
        _os.write(this.udbUserId, 4);
        if (this.nickName != null) {
            _os.write(this.nickName, 5);
        }
        if (this.avatarUrl != null) {
            _os.write(this.avatarUrl, 6);
        }
        _os.write(this.gender, 7);
        if (this.dynamicAvatarBoxUrl != null) {
            _os.write(this.dynamicAvatarBoxUrl, 8);
        }
        if (this.fanCard != null) {
            _os.write(this.fanCard, 9);
        }
        _os.write(this.royalLevel, 10);
        if (this.userLevelInfo != null) {
            _os.write(this.userLevelInfo, 11);
        }
        _os.write(this.isMystery, 12);
    }

    public void readFrom(JceInputStream _is) {
        setRankStatus(_is.read(this.rankStatus, 0, false));
        setScore(_is.read(this.score, 1, false));
        setRank(_is.read(this.rank, 2, false));
        this.userId = _is.read(this.userId, 3, false);
        this.udbUserId = _is.read(this.udbUserId, 4, false);
        this.nickName = _is.readString(5, false);
        this.avatarUrl = _is.readString(6, false);
        this.gender = _is.read(this.gender, 7, false);
        this.dynamicAvatarBoxUrl = _is.readString(8, false);
        this.fanCard = (FanCard) _is.read(new FanCard(), 9, false);
        this.royalLevel = _is.read(this.royalLevel, 10, false);
        this.userLevelInfo = (UserLevelInfo) _is.read(new UserLevelInfo(), 11, false);
        this.isMystery = _is.read(this.isMystery, 12, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<UserRankInfo> CREATOR = new Parcelable.Creator<UserRankInfo>() {
        public UserRankInfo createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            UserRankInfo jceStruct = new UserRankInfo();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public UserRankInfo[] newArray(int i) {
            return new UserRankInfo[i];
        }
    };
}

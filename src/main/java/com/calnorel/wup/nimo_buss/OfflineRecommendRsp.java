package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class OfflineRecommendRsp extends JceStruct implements Cloneable, Parcelable {

    static LiveRoomListView cache_recommends;

    public LiveRoomListView recommends = null;
    public int recommendType = 0;
    // Tag 2 is a guess (the next free tag): the room's offline page reads this list first.
    static com.duowan.NimoBuss.GuildRecommendLiveRoomViewList cache_guildRecommendLiveRoomViewList;
    public com.duowan.NimoBuss.GuildRecommendLiveRoomViewList guildRecommendLiveRoomViewList = null;

    public com.duowan.NimoBuss.GuildRecommendLiveRoomViewList getGuildRecommendLiveRoomViewList() {
        return this.guildRecommendLiveRoomViewList;
    }

    public void setGuildRecommendLiveRoomViewList(com.duowan.NimoBuss.GuildRecommendLiveRoomViewList value) {
        this.guildRecommendLiveRoomViewList = value;
    }

    public OfflineRecommendRsp() {
        setRecommends(this.recommends);
        setRecommendType(this.recommendType);
    }

    public OfflineRecommendRsp(LiveRoomListView recommends, int recommendType) {
        setRecommends(recommends);
        setRecommendType(recommendType);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.OfflineRecommendRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.OfflineRecommendRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.recommends, "recommends");
        displayer.display(this.recommendType, "recommendType");
        displayer.display(this.guildRecommendLiveRoomViewList, "guildRecommendLiveRoomViewList");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        OfflineRecommendRsp that = (OfflineRecommendRsp) o;
        return JceUtil.equals(this.recommends, that.recommends) && JceUtil.equals(this.recommendType, that.recommendType);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.recommends), JceUtil.hashCode(this.recommendType)});
    }

    public LiveRoomListView getRecommends() {
        return this.recommends;
    }

    public void setRecommends(LiveRoomListView recommends) {
        this.recommends = recommends;
    }

    public int getRecommendType() {
        return this.recommendType;
    }

    public void setRecommendType(int recommendType) {
        this.recommendType = recommendType;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.recommends != null) {
            _os.write(this.recommends, 0);
        }
        _os.write(this.recommendType, 1);
        if (this.guildRecommendLiveRoomViewList != null) {
            _os.write(this.guildRecommendLiveRoomViewList, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_recommends == null) {
            cache_recommends = new LiveRoomListView();
        }
        setRecommends((LiveRoomListView) _is.read(cache_recommends, 0, false));
        setRecommendType(_is.read(this.recommendType, 1, false));
        if (cache_guildRecommendLiveRoomViewList == null) {
            cache_guildRecommendLiveRoomViewList = new com.duowan.NimoBuss.GuildRecommendLiveRoomViewList();
        }
        setGuildRecommendLiveRoomViewList((com.duowan.NimoBuss.GuildRecommendLiveRoomViewList) _is.read(cache_guildRecommendLiveRoomViewList, 2, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<OfflineRecommendRsp> CREATOR = new Parcelable.Creator<OfflineRecommendRsp>() {
        public OfflineRecommendRsp createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            OfflineRecommendRsp jceStruct = new OfflineRecommendRsp();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public OfflineRecommendRsp[] newArray(int i) {
            return new OfflineRecommendRsp[i];
        }
    };
}

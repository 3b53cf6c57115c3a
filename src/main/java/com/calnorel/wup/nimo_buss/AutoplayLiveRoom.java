/*
 * Pairs a recommendType and an abTestGroup, at JCE tags 0 and 1, with a Card at tag 3. Neither
 * readFrom nor writeTo uses tag 2, so both must keep data at tag 3 to stay compatible. The
 * Parcelable methods carry the same JCE bytes. The static cache_data is created on the first read
 * and serves as the template for decoding the Card.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AutoplayLiveRoom extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<AutoplayLiveRoom> CREATOR = new Parcelable.Creator<AutoplayLiveRoom>() {
        @Override // android.os.Parcelable.Creator
        public AutoplayLiveRoom createFromParcel(Parcel parcel) {
            // Must mirror writeToParcel: it reads one byte array and decodes it through readFrom
            // into a fresh instance.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            AutoplayLiveRoom autoplayLiveRoom = new AutoplayLiveRoom();
            autoplayLiveRoom.readFrom(jceInputStream);
            return autoplayLiveRoom;
        }

        @Override // android.os.Parcelable.Creator
        public AutoplayLiveRoom[] newArray(int i) {
            return new AutoplayLiveRoom[i];
        }
    };
    /**
     * Shared by every instance. It is passed to the stream only to name the Card type for tag 3,
     * and is created lazily by readFrom.
     */
    static Card cache_data;
    public int recommendType = 0;
    public int abTestGroup = 0;
    public Card data = null;

    /**
     * Sends the initializers through the setters, giving 0 for both ints and a null Card.
     */
    public AutoplayLiveRoom() {
        setRecommendType(this.recommendType);
        setAbTestGroup(this.abTestGroup);
        setData(this.data);
    }

    public AutoplayLiveRoom(int recommendType, int abTestGroup, Card data) {
        setRecommendType(recommendType);
        setAbTestGroup(abTestGroup);
        setData(data);
    }

    public String className() {
        return "NimoBuss.AutoplayLiveRoom";
    }

    @Override // com.duowan.taf.jce.JceStruct, java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.recommendType, "recommendType");
        jceDisplayer.display(this.abTestGroup, "abTestGroup");
        jceDisplayer.display(this.data, "data");
    }

    @Override // com.duowan.taf.jce.JceStruct, java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AutoplayLiveRoom autoplayLiveRoom = (AutoplayLiveRoom) obj;
        // All three fields must match, with the Card compared through JceUtil.equals.
        if (JceUtil.equals(this.recommendType, autoplayLiveRoom.recommendType) && JceUtil.equals(this.abTestGroup, autoplayLiveRoom.abTestGroup) && JceUtil.equals(this.data, autoplayLiveRoom.data)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.AutoplayLiveRoom";
    }

    public int getAbTestGroup() {
        return this.abTestGroup;
    }

    public Card getData() {
        return this.data;
    }

    public int getRecommendType() {
        return this.recommendType;
    }

    public int hashCode() {
        // For hashes a, b and c of recommendType, abTestGroup and data, the result is ((31 + a) *
        // 31 + b) * 31 + c.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.recommendType), JceUtil.hashCode(this.abTestGroup), JceUtil.hashCode(this.data)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The two ints are read as optional with their current values as fallbacks. The read then
        // skips straight from tag 1 to tag 3.
        setRecommendType(jceInputStream.read(this.recommendType, 0, false));
        setAbTestGroup(jceInputStream.read(this.abTestGroup, 1, false));
        // The template must exist before the Card read below, because the stream is handed
        // cache_data as its prototype.
        if (cache_data == null) {
            cache_data = new Card();
        }
        setData((Card) jceInputStream.read(cache_data, 3, false));
    }

    public void setAbTestGroup(int abTestGroup) {
        this.abTestGroup = abTestGroup;
    }

    public void setData(Card data) {
        this.data = data;
    }

    public void setRecommendType(int recommendType) {
        this.recommendType = recommendType;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.recommendType, 0);
        jceOutputStream.write(this.abTestGroup, 1);
        // A null Card is omitted, so a default instance writes only tags 0 and 1.
        Card card = this.data;
        if (card != null) {
            jceOutputStream.write(card, 3);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // Reuses writeTo, so the Parcel payload matches the stream encoding byte for byte.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}

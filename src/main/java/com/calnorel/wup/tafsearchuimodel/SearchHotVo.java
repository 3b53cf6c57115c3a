/*
 * Carries one hot search entry of six fields (type, word, two ids, liveStatus and url) and encodes
 * it in JCE with fixed tags 0 to 5 in that order. readFrom and writeTo must keep the same tag for
 * each field, and display, equals and hashCode walk the fields in that same tag order. Each
 * optional numeric read passes the field's current value as its fallback, so a numeric field
 * missing from the stream keeps what the object already held. Parcels reuse the JCE bytes:
 * writeToParcel stores them and CREATOR decodes them into a new instance.
 */
package com.calnorel.wup.tafsearchuimodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SearchHotVo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Declaration order differs from tag order; the tag numbers in readFrom and writeTo, not this
     * order, decide the encoded layout.
     */
    public long userId = 0;
    public String word = "";
    public int type = 0;
    public long udbUserId = 0;
    public int liveStatus = 0;
    public String url = "";

    public String className() {
        return "NimoAnalysis.SearchHotVo";
    }

    @Override // java.lang.Object
    public Object clone() {
        Object obj = null;
        // Object.clone copies all six fields; the two strings are shared, which is harmless
        // because String is immutable.
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return obj;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.type, "type");
        jceDisplayer.display(this.word, "word");
        jceDisplayer.display(this.userId, "userId");
        jceDisplayer.display(this.udbUserId, "udbUserId");
        jceDisplayer.display(this.liveStatus, "liveStatus");
        jceDisplayer.display(this.url, "url");
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Each setter receives the field's own initializer, so a new entry starts with 0 for every
     * number and an empty string for word and url.
     */
    public SearchHotVo() {
        setType(this.type);
        setWord(this.word);
        setUserId(this.userId);
        setUdbUserId(this.udbUserId);
        setLiveStatus(this.liveStatus);
        setUrl(this.url);
    }

    /**
     * Arguments arrive in tag order, type first and url last, which is not the order the fields
     * are declared in.
     */
    public SearchHotVo(int type, String word, long userId, long udbUserId, int liveStatus, String url) {
        setType(type);
        setWord(word);
        setUserId(userId);
        setUdbUserId(udbUserId);
        setLiveStatus(liveStatus);
        setUrl(url);
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SearchHotVo searchHotVo = (SearchHotVo) obj;
        // An exact class match is required, then all six fields must agree; the checks run in tag
        // order and stop at the first mismatch.
        return JceUtil.equals(this.type, searchHotVo.type) && JceUtil.equals(this.word, searchHotVo.word) && JceUtil.equals(this.userId, searchHotVo.userId) && JceUtil.equals(this.udbUserId, searchHotVo.udbUserId) && JceUtil.equals(this.liveStatus, searchHotVo.liveStatus) && JceUtil.equals(this.url, searchHotVo.url);
    }

    public String fullClassName() {
        return "com.duowan.NimoAnalysis.SearchHotVo";
    }

    public int getLiveStatus() {
        return this.liveStatus;
    }

    public int getType() {
        return this.type;
    }

    public long getUdbUserId() {
        return this.udbUserId;
    }

    public String getUrl() {
        return this.url;
    }

    public long getUserId() {
        return this.userId;
    }

    public String getWord() {
        return this.word;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Per-field hashes go into an int array in tag order, so swapping two values of the same
        // kind, such as userId 5 and udbUserId 7, changes the result.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.type), JceUtil.hashCode(this.word), JceUtil.hashCode(this.userId),
                JceUtil.hashCode(this.udbUserId), JceUtil.hashCode(this.liveStatus), JceUtil.hashCode(this.url)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Passing this.type as the default means a no-arg instance ends with type 0 when tag 0 is
        // missing from the stream.
        setType(jceInputStream.read(this.type, 0, false));
        // readString takes no fallback value, so what word becomes when tag 1 is absent rests on
        // JceInputStream alone.
        setWord(jceInputStream.readString(1, false));
        setUserId(jceInputStream.read(this.userId, 2, false));
        setUdbUserId(jceInputStream.read(this.udbUserId, 3, false));
        setLiveStatus(jceInputStream.read(this.liveStatus, 4, false));
        setUrl(jceInputStream.readString(5, false));
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setWord(String word) {
        this.word = word;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // The four numeric fields are always written, even when 0; only a null word or url is
        // skipped, so tags 1 and 5 may be missing from the output.
        jceOutputStream.write(this.type, 0);
        String str = this.word;
        if (str != null) {
            jceOutputStream.write(str, 1);
        }
        jceOutputStream.write(this.userId, 2);
        jceOutputStream.write(this.udbUserId, 3);
        jceOutputStream.write(this.liveStatus, 4);
        String str2 = this.url;
        if (str2 != null) {
            jceOutputStream.write(str2, 5);
        }
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The whole entry travels as one byte array, which createFromParcel must read back with
        // createByteArray in the same position.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<SearchHotVo> CREATOR = new Parcelable.Creator<SearchHotVo>() {
        @Override // android.os.Parcelable.Creator
        public SearchHotVo createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            // Decoding starts from the no-arg defaults, so any numeric tag absent from the bytes
            // stays at 0.
            SearchHotVo searchHotVo = new SearchHotVo();
            searchHotVo.readFrom(jceInputStream);
            return searchHotVo;
        }

        @Override // android.os.Parcelable.Creator
        public SearchHotVo[] newArray(int i) {
            return new SearchHotVo[i];
        }
    };
}

/*
 * Carries a room animation notice made of three per-platform AnimationContent blocks, a type code,
 * a data string and a room id, each bound to a fixed JCE tag from 0 to 5. writeTo and readFrom
 * must use the same tag for each field so that bytes written by one side decode on the other.
 * Android Parcel transport reuses this encoding: writeToParcel stores the writeTo bytes as one
 * byte array, and CREATOR builds a fresh notice and fills it through readFrom. The static cache
 * fields are shared by every instance and only act as templates when nested structs are decoded.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class RoomAnimationNotice extends JceStruct implements Cloneable, Parcelable {

    /**
     * Created lazily on the first readFrom and then shared by all instances; each is passed to
     * stream.read as the struct template, and the decoded value comes from the read result, not
     * from these objects.
     */
    static AnimationContent cache_tAdrAnimContent;
    static AnimationContent cache_tIosAnimContent;
    static AnimationContent cache_tWebAnimContent;
    public AnimationContent tAdrAnimContent = null;
    public AnimationContent tIosAnimContent = null;
    public AnimationContent tWebAnimContent = null;
    public int iType = 0;
    public String sData = "";
    public long lRoomId = 0;

    /**
     * Field initializers run before this body, so each setter only stores the default already in
     * place: a fresh notice has null contents, iType 0, an empty sData and room id 0.
     */
    public RoomAnimationNotice() {
        setTAdrAnimContent(tAdrAnimContent);
        setTIosAnimContent(tIosAnimContent);
        setTWebAnimContent(tWebAnimContent);
        setIType(iType);
        setSData(sData);
        setLRoomId(lRoomId);
    }

    public RoomAnimationNotice(AnimationContent tAdrAnimContent, AnimationContent tIosAnimContent, AnimationContent tWebAnimContent, int iType, String sData, long lRoomId) {
        setTAdrAnimContent(tAdrAnimContent);
        setTIosAnimContent(tIosAnimContent);
        setTWebAnimContent(tWebAnimContent);
        setIType(iType);
        setSData(sData);
        setLRoomId(lRoomId);
    }

    public String className() {
        return "Nimo.RoomAnimationNotice";
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the same AnimationContent objects and
     * sData string with the original.
     */
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tAdrAnimContent, "tAdrAnimContent");
        displayer.display(this.tIosAnimContent, "tIosAnimContent");
        displayer.display(this.tWebAnimContent, "tWebAnimContent");
        displayer.display(this.iType, "iType");
        displayer.display(this.sData, "sData");
        displayer.display(this.lRoomId, "lRoomId");
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            RoomAnimationNotice other = (RoomAnimationNotice)o;
            // Compares the fields in tag order and stops at the first mismatch; hashCode mixes the
            // same six fields, so equal notices also hash alike.
            return !JceUtil.equals(this.tAdrAnimContent, other.tAdrAnimContent)?false:(!JceUtil.equals(this.tIosAnimContent, other.tIosAnimContent)?false:(!JceUtil.equals(this.tWebAnimContent, other.tWebAnimContent)?false:(!JceUtil.equals(this.iType, other.iType)?false:(!JceUtil.equals(this.sData, other.sData)?false:JceUtil.equals(this.lRoomId, other.lRoomId)))));
        } else {
            return false;
        }
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.RoomAnimationNotice";
    }

    public int getIType() {
        return this.iType;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public String getSData() {
        return this.sData;
    }

    public AnimationContent getTAdrAnimContent() {
        return this.tAdrAnimContent;
    }

    public AnimationContent getTIosAnimContent() {
        return this.tIosAnimContent;
    }

    public AnimationContent getTWebAnimContent() {
        return this.tWebAnimContent;
    }

    public int hashCode() {
        int[] hashes = new int[]{JceUtil.hashCode(this.tAdrAnimContent), JceUtil.hashCode(this.tIosAnimContent), JceUtil.hashCode(this.tWebAnimContent), JceUtil.hashCode(this.iType), JceUtil.hashCode(this.sData), JceUtil.hashCode(this.lRoomId)};
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream stream) {
        if(cache_tAdrAnimContent == null) {
            cache_tAdrAnimContent = new AnimationContent();
        }

        // Tag 0 is read as optional, so a stream with no Android block does not fail the decode.
        this.setTAdrAnimContent((AnimationContent)stream.read(cache_tAdrAnimContent, 0, false));
        if(cache_tIosAnimContent == null) {
            cache_tIosAnimContent = new AnimationContent();
        }

        this.setTIosAnimContent((AnimationContent)stream.read(cache_tIosAnimContent, 1, false));
        if(cache_tWebAnimContent == null) {
            cache_tWebAnimContent = new AnimationContent();
        }

        this.setTWebAnimContent((AnimationContent)stream.read(cache_tWebAnimContent, 2, false));
        // Primitive reads pass the current field value as the default, so a missing tag keeps what
        // the notice already held, which is 0 on a notice built by CREATOR.
        this.setIType(stream.read(this.iType, 3, false));
        this.setSData(stream.readString(4, false));
        this.setLRoomId(stream.read(this.lRoomId, 5, false));
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public void setSData(String sData) {
        this.sData = sData;
    }

    public void setTAdrAnimContent(AnimationContent tAdrAnimContent) {
        this.tAdrAnimContent = tAdrAnimContent;
    }

    public void setTIosAnimContent(AnimationContent tIosAnimContent) {
        this.tIosAnimContent = tIosAnimContent;
    }

    public void setTWebAnimContent(AnimationContent tWebAnimContent) {
        this.tWebAnimContent = tWebAnimContent;
    }

    /**
     * Null references are skipped, while iType and lRoomId are always written; for example a
     * default notice with lRoomId 42 emits tag 3 with 0, tag 4 with the empty string and tag 5
     * with 42, and no tags 0 to 2.
     */
    public void writeTo(JceOutputStream stream) {
        if(this.tAdrAnimContent != null) {
            stream.write(this.tAdrAnimContent, 0);
        }

        if(this.tIosAnimContent != null) {
            stream.write(this.tIosAnimContent, 1);
        }

        if(this.tWebAnimContent != null) {
            stream.write(this.tWebAnimContent, 2);
        }

        stream.write(this.iType, 3);
        if(this.sData != null) {
            stream.write(this.sData, 4);
        }

        stream.write(this.lRoomId, 5);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        // The flag argument is ignored; the whole notice travels as a single JCE-encoded byte
        // array, which createFromParcel reads back with createByteArray.
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Parcelable.Creator<RoomAnimationNotice> CREATOR = new Parcelable.Creator<RoomAnimationNotice>(){

        @Override
        public RoomAnimationNotice createFromParcel(Parcel parcel) {
            // Must stay paired with writeToParcel, which wrote exactly one byte array; the new
            // notice starts from defaults and readFrom then overwrites whichever tags the bytes
            // contain.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            RoomAnimationNotice notice = new RoomAnimationNotice();
            notice.readFrom(stream);
            return notice;
        }

        @Override
        public RoomAnimationNotice[] newArray(int size) {
            return new RoomAnimationNotice[size];
        }
    };
}

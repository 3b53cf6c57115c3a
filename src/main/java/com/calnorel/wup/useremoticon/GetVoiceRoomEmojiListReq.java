/*
 * Holds a request made of a UserId tUser and a long lAnchorId, and converts it to and from JCE
 * bytes. writeTo puts tUser under tag 0 and lAnchorId under tag 1, and readFrom reads them back by
 * the same tags. writeToParcel and CREATOR carry exactly those bytes through an Android Parcel, so
 * the Parcel form is the JCE form. equals and hashCode cover the same two fields, and every
 * instance shares the static cache_tUser as its decode template.
 */
package com.calnorel.wup.useremoticon;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class GetVoiceRoomEmojiListReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Built on the first readFrom and then reused by every later decode, across all instances, as
     * the template passed for tag 0.
     */
    static UserId cache_tUser;
    public long lAnchorId = 0;
    public UserId tUser = null;

    /**
     * Runs each field's initializer through its setter, so a new request holds lAnchorId 0 and
     * tUser null; createFromParcel starts from this state.
     */
    public GetVoiceRoomEmojiListReq() {
        setTUser(this.tUser);
        setLAnchorId(this.lAnchorId);
    }

    public GetVoiceRoomEmojiListReq(UserId tUser, long lAnchorId) {
        setTUser(tUser);
        setLAnchorId(lAnchorId);
    }

    public String className() {
        return "Nimo.GetVoiceRoomEmojiListReq";
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int indent) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, indent);
        jceDisplayer.display(this.tUser, "tUser");
        jceDisplayer.display(this.lAnchorId, "lAnchorId");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            GetVoiceRoomEmojiListReq getVoiceRoomEmojiListReq = (GetVoiceRoomEmojiListReq) obj;
            // Both fields must match by JceUtil.equals, and the getClass check above means a
            // subclass instance never equals this one even with the same fields.
            if (!JceUtil.equals(this.tUser, getVoiceRoomEmojiListReq.tUser) || !JceUtil.equals(this.lAnchorId, getVoiceRoomEmojiListReq.lAnchorId)) {
                return false;
            }
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.Nimo.GetVoiceRoomEmojiListReq";
    }

    public long getLAnchorId() {
        return this.lAnchorId;
    }

    public UserId getTUser() {
        return this.tUser;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the field hashes as 31*(31+h(tUser))+h(lAnchorId), so hashes 0 and
        // 5 give 961+5 = 966; keep this over the same fields as equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUser), JceUtil.hashCode(this.lAnchorId)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        // The cast assumes the decoder returns a UserId built from the cache template.
        setTUser((UserId) jceInputStream.read(cache_tUser, 0, false));
        // The current lAnchorId is passed as the fallback, so a missing tag 1 leaves the field as
        // it was instead of resetting it.
        setLAnchorId(jceInputStream.read(this.lAnchorId, 1, false));
    }

    public void setLAnchorId(long lAnchorId) {
        this.lAnchorId = lAnchorId;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId tUser = this.tUser;
        // A null tUser writes nothing for tag 0, so the bytes read back as if the tag were absent;
        // lAnchorId is always written because a primitive has no null state.
        if (tUser != null) {
            jceOutputStream.write(tUser, 0);
        }
        jceOutputStream.write(this.lAnchorId, 1);
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The whole JCE encoding goes into the Parcel as one byte array, which createFromParcel
        // reads back with createByteArray.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<GetVoiceRoomEmojiListReq> CREATOR = new Parcelable.Creator<GetVoiceRoomEmojiListReq>() {
        @Override
        public GetVoiceRoomEmojiListReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // warp hands the bytes to the stream, and readFrom then fills a freshly built default
            // request.
            jceInputStream.warp(bytes);
            GetVoiceRoomEmojiListReq getVoiceRoomEmojiListReq = new GetVoiceRoomEmojiListReq();
            getVoiceRoomEmojiListReq.readFrom(jceInputStream);
            return getVoiceRoomEmojiListReq;
        }
        
        @Override
        public GetVoiceRoomEmojiListReq[] newArray(int size) {
            return new GetVoiceRoomEmojiListReq[size];
        }
    };
}

/*
 * Carries an int iCode, a String sErrMsg and a list of VoiceRoomEmojiConfig entries, and converts
 * them to and from JCE bytes under tags 0, 1 and 2. readFrom and writeTo must keep the same tag
 * numbers, since each side finds a field only by its tag. writeToParcel and CREATOR move exactly
 * those bytes through an Android Parcel, so any change to the JCE layout changes the Parcel form
 * too. The static cache_vVoiceRoomEmoji list is built once and shared by every instance as the
 * element template for decoding tag 2.
 */
package com.calnorel.wup.useremoticon;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetVoiceRoomEmojiListRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Once built it holds one default VoiceRoomEmojiConfig; generic list types are erased at
     * runtime, so this sample element is what gives the decoder the type to build for each entry
     * of tag 2.
     */
    static ArrayList<VoiceRoomEmojiConfig> cache_vVoiceRoomEmoji;
    public int iCode = 0;
    public String sErrMsg = "";
    /**
     * Starts null rather than empty, so a default response has no list and writeTo omits tag 2 for
     * it.
     */
    public ArrayList<VoiceRoomEmojiConfig> vVoiceRoomEmoji = null;

    /**
     * Passes each initializer through its setter, leaving iCode 0, sErrMsg empty and
     * vVoiceRoomEmoji null.
     */
    public GetVoiceRoomEmojiListRsp() {
        setICode(this.iCode);
        setSErrMsg(this.sErrMsg);
        setVVoiceRoomEmoji(this.vVoiceRoomEmoji);
    }

    public GetVoiceRoomEmojiListRsp(int iCode, String sErrMsg, ArrayList<VoiceRoomEmojiConfig> vVoiceRoomEmoji) {
        setICode(iCode);
        setSErrMsg(sErrMsg);
        setVVoiceRoomEmoji(vVoiceRoomEmoji);
    }

    public String className() {
        return "Nimo.GetVoiceRoomEmojiListRsp";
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
        jceDisplayer.display(this.iCode, "iCode");
        jceDisplayer.display(this.sErrMsg, "sErrMsg");
        jceDisplayer.display(this.vVoiceRoomEmoji, "vVoiceRoomEmoji");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            GetVoiceRoomEmojiListRsp getVoiceRoomEmojiListRsp = (GetVoiceRoomEmojiListRsp) obj;
            // All three fields must match by JceUtil.equals, checked in tag order and stopping at
            // the first mismatch; differing classes never compare equal.
            if (!JceUtil.equals(this.iCode, getVoiceRoomEmojiListRsp.iCode) || !JceUtil.equals(this.sErrMsg, getVoiceRoomEmojiListRsp.sErrMsg) || !JceUtil.equals(this.vVoiceRoomEmoji, getVoiceRoomEmojiListRsp.vVoiceRoomEmoji)) {
                return false;
            }
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.Nimo.GetVoiceRoomEmojiListRsp";
    }

    public int getICode() {
        return this.iCode;
    }

    public String getSErrMsg() {
        return this.sErrMsg;
    }

    public ArrayList<VoiceRoomEmojiConfig> getVVoiceRoomEmoji() {
        return this.vVoiceRoomEmoji;
    }

    @Override
    public int hashCode() {
        // Three field hashes a, b, c combine as 31*(31*(31+a)+b)+c; with a=1, b=0, c=0 that is
        // 31*992 = 30752.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sErrMsg), JceUtil.hashCode(this.vVoiceRoomEmoji)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Passing the current iCode as the fallback keeps 0 on a fresh instance when tag 0 is
        // absent.
        setICode(jceInputStream.read(this.iCode, 0, false));
        // Unlike the int read, readString takes no fallback, so sErrMsg is replaced by whatever
        // the stream returns for tag 1, even when the tag is missing.
        setSErrMsg(jceInputStream.readString(1, false));
        if (cache_vVoiceRoomEmoji == null) {
            cache_vVoiceRoomEmoji = new ArrayList<>();
            cache_vVoiceRoomEmoji.add(new VoiceRoomEmojiConfig());
        }
        // The raw ArrayList cast is unchecked; its elements are whatever the decoder built from
        // the cache template.
        setVVoiceRoomEmoji((ArrayList) jceInputStream.read(cache_vVoiceRoomEmoji, 2, false));
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void setSErrMsg(String sErrMsg) {
        this.sErrMsg = sErrMsg;
    }

    public void setVVoiceRoomEmoji(ArrayList<VoiceRoomEmojiConfig> vVoiceRoomEmoji) {
        this.vVoiceRoomEmoji = vVoiceRoomEmoji;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // iCode is always written, while a null sErrMsg or list below skips its tag entirely.
        jceOutputStream.write(this.iCode, 0);
        String sErrMsg = this.sErrMsg;
        if (sErrMsg != null) {
            jceOutputStream.write(sErrMsg, 1);
        }
        ArrayList<VoiceRoomEmojiConfig> vVoiceRoomEmoji = this.vVoiceRoomEmoji;
        if (vVoiceRoomEmoji != null) {
            jceOutputStream.write(vVoiceRoomEmoji, 2);
        }
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The Parcel holds one byte array with the full JCE encoding; flags are not consulted.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<GetVoiceRoomEmojiListRsp> CREATOR = new Parcelable.Creator<GetVoiceRoomEmojiListRsp>() {
        @Override
        public GetVoiceRoomEmojiListRsp createFromParcel(Parcel parcel) {
            // Reads back the array written by writeToParcel and decodes it into a new default
            // response through readFrom.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetVoiceRoomEmojiListRsp getVoiceRoomEmojiListRsp = new GetVoiceRoomEmojiListRsp();
            getVoiceRoomEmojiListRsp.readFrom(jceInputStream);
            return getVoiceRoomEmojiListRsp;
        }
        
        @Override
        public GetVoiceRoomEmojiListRsp[] newArray(int size) {
            return new GetVoiceRoomEmojiListRsp[size];
        }
    };
}

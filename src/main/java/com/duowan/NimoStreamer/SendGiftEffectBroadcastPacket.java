/*
 * Carries a gift-send broadcast as a JCE struct with fourteen fields, numbered 0 to 13 alike in
 * writeTo, readFrom and display. It also implements Android's Parcelable by wrapping the JCE
 * bytes. writeToParcel runs writeTo into a fresh JceOutputStream and stores the result as one byte
 * array, and CREATOR reads that array back into a new instance through readFrom. Changing any
 * field number therefore changes the wire form and the parcel form together. The map field is read
 * against a static template shared by all instances.
 */
package com.duowan.NimoStreamer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class SendGiftEffectBroadcastPacket extends JceStruct implements Parcelable, Cloneable {
    /**
     * Rebuilds a packet from a parcel by reading the single byte array that writeToParcel wrote;
     * the two must stay paired, since neither side reads or writes anything else.
     */
    public static final Parcelable.Creator<SendGiftEffectBroadcastPacket> CREATOR = new Parcelable.Creator<SendGiftEffectBroadcastPacket>() {

        @Override
        public SendGiftEffectBroadcastPacket[] newArray(int size) {
            return new SendGiftEffectBroadcastPacket[size];
        }

        @Override
        public SendGiftEffectBroadcastPacket createFromParcel(Parcel in) {
            // The bytes go into a new stream and are applied to a freshly constructed packet, so
            // field values start from the no-argument constructor's defaults before readFrom runs.
            byte[] b = in.createByteArray();
            JceInputStream jceIS = new JceInputStream();
            jceIS.a(b);
            SendGiftEffectBroadcastPacket result = new SendGiftEffectBroadcastPacket();
            result.readFrom(jceIS);
            return result;
        }
    };
    /**
     * Template map shared by every instance, created on the first readFrom with the single entry 0
     * mapped to 0L.
     */
    static Map<Integer, Long> cache_mUpgradeEffect;
    public String className() {
        return "Nimo.SendGiftEffectBroadcastPacket";
    }

    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.Nimo.SendGiftEffectBroadcastPacket";
    }

    /**
     * Fields are declared in alphabetical order, but their wire order is the numbering in writeTo,
     * which starts with iItemType at 0 and iItemCount at 1.
     */
    public int iComboScore = 0;
    public int iItemCount = 0;
    public int iItemType = 0;
    public int iJumpType = 0;
    public int iPayType = 0;
    public int iPlay = 0;
    public long lPresenterUid = 0;
    public long lRoomId = 0;
    public long lSenderUid = 0;
    /**
     * Defaults to null rather than an empty map, so a new packet writes no number 9 entry until a
     * map is set.
     */
    public Map<Integer, Long> mUpgradeEffect = null;
    public String sAlise = "";
    public String sJumpUrl = "";
    public String sPresenterNick = "";
    public String sSenderNick = "";

    /**
     * Every setter receives the field's own initializer, which leaves zeros, empty strings and a
     * null map.
     */
    public SendGiftEffectBroadcastPacket() {
        setIItemType(this.iItemType);
        setIItemCount(this.iItemCount);
        setLPresenterUid(this.lPresenterUid);
        setLSenderUid(this.lSenderUid);
        setSPresenterNick(this.sPresenterNick);
        setSSenderNick(this.sSenderNick);
        setLRoomId(this.lRoomId);
        setIComboScore(this.iComboScore);
        setIPayType(this.iPayType);
        setMUpgradeEffect(this.mUpgradeEffect);
        setIPlay(this.iPlay);
        setSAlise(this.sAlise);
        setIJumpType(this.iJumpType);
        setSJumpUrl(this.sJumpUrl);
    }

    /**
     * Parameters follow the wire numbering from 0 to 13, not the declaration order of the fields.
     */
    public SendGiftEffectBroadcastPacket(int iItemType, int iItemCount, long lPresenterUid, long lSenderUid, String sPresenterNick, String sSenderNick, long lRoomId, int iComboScore, int iPayType, Map<Integer, Long> mUpgradeEffect, int iPlay, String sAlise, int iJumpType, String sJumpUrl) {
        setIItemType(iItemType);
        setIItemCount(iItemCount);
        setLPresenterUid(lPresenterUid);
        setLSenderUid(lSenderUid);
        setSPresenterNick(sPresenterNick);
        setSSenderNick(sSenderNick);
        setLRoomId(lRoomId);
        setIComboScore(iComboScore);
        setIPayType(iPayType);
        setMUpgradeEffect(mUpgradeEffect);
        setIPlay(iPlay);
        setSAlise(sAlise);
        setIJumpType(iJumpType);
        setSJumpUrl(sJumpUrl);
    }

    public int getIItemType() {
        return this.iItemType;
    }

    public void setIItemType(int iItemType) {
        this.iItemType = iItemType;
    }

    public int getIItemCount() {
        return this.iItemCount;
    }

    public void setIItemCount(int iItemCount) {
        this.iItemCount = iItemCount;
    }

    public long getLPresenterUid() {
        return this.lPresenterUid;
    }

    public void setLPresenterUid(long lPresenterUid) {
        this.lPresenterUid = lPresenterUid;
    }

    public long getLSenderUid() {
        return this.lSenderUid;
    }

    public void setLSenderUid(long lSenderUid) {
        this.lSenderUid = lSenderUid;
    }

    public String getSPresenterNick() {
        return this.sPresenterNick;
    }

    public void setSPresenterNick(String sPresenterNick) {
        this.sPresenterNick = sPresenterNick;
    }

    public String getSSenderNick() {
        return this.sSenderNick;
    }

    public void setSSenderNick(String sSenderNick) {
        this.sSenderNick = sSenderNick;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getIComboScore() {
        return this.iComboScore;
    }

    public void setIComboScore(int iComboScore) {
        this.iComboScore = iComboScore;
    }

    public int getIPayType() {
        return this.iPayType;
    }

    public void setIPayType(int iPayType) {
        this.iPayType = iPayType;
    }

    public Map<Integer, Long> getMUpgradeEffect() {
        return this.mUpgradeEffect;
    }

    public void setMUpgradeEffect(Map<Integer, Long> mUpgradeEffect) {
        this.mUpgradeEffect = mUpgradeEffect;
    }

    public int getIPlay() {
        return this.iPlay;
    }

    public void setIPlay(int iPlay) {
        this.iPlay = iPlay;
    }

    public String getSAlise() {
        return this.sAlise;
    }

    public void setSAlise(String sAlise) {
        this.sAlise = sAlise;
    }

    public int getIJumpType() {
        return this.iJumpType;
    }

    public void setIJumpType(int iJumpType) {
        this.iJumpType = iJumpType;
    }

    public String getSJumpUrl() {
        return this.sJumpUrl;
    }

    public void setSJumpUrl(String sJumpUrl) {
        this.sJumpUrl = sJumpUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SendGiftEffectBroadcastPacket other = (SendGiftEffectBroadcastPacket) o;
        // Compares all fourteen fields in wire order and returns false at the first difference;
        // the getClass check above keeps a subclass instance from ever matching.
        if (!JceUtil.a(this.iItemType, other.iItemType) || !JceUtil.a(this.iItemCount, other.iItemCount) || !JceUtil.a(this.lPresenterUid, other.lPresenterUid) || !JceUtil.a(this.lSenderUid, other.lSenderUid) || !JceUtil.a((Object) this.sPresenterNick, (Object) other.sPresenterNick) || !JceUtil.a((Object) this.sSenderNick, (Object) other.sSenderNick) || !JceUtil.a(this.lRoomId, other.lRoomId) || !JceUtil.a(this.iComboScore, other.iComboScore) || !JceUtil.a(this.iPayType, other.iPayType) || !JceUtil.a(this.mUpgradeEffect, other.mUpgradeEffect) || !JceUtil.a(this.iPlay, other.iPlay) || !JceUtil.a((Object) this.sAlise, (Object) other.sAlise) || !JceUtil.a(this.iJumpType, other.iJumpType) || !JceUtil.a((Object) this.sJumpUrl, (Object) other.sJumpUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same fourteen fields that equals compares, in the same order, so equal
        // packets share a hash code.
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.a(this.iItemType)), Integer.valueOf(JceUtil.a(this.iItemCount)), Integer.valueOf(JceUtil.a(this.lPresenterUid)), Integer.valueOf(JceUtil.a(this.lSenderUid)), Integer.valueOf(JceUtil.a(this.sPresenterNick)), Integer.valueOf(JceUtil.a(this.sSenderNick)), Integer.valueOf(JceUtil.a(this.lRoomId)), Integer.valueOf(JceUtil.a(this.iComboScore)), Integer.valueOf(JceUtil.a(this.iPayType)), Integer.valueOf(JceUtil.a(this.mUpgradeEffect)), Integer.valueOf(JceUtil.a(this.iPlay)), Integer.valueOf(JceUtil.a(this.sAlise)), Integer.valueOf(JceUtil.a(this.iJumpType)), Integer.valueOf(JceUtil.a(this.sJumpUrl))});
    }

    @Override
    public Object clone() {
        try {
            return (SendGiftEffectBroadcastPacket) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The int and long fields are always passed, while each string and the map is skipped when
        // null. Numbers run from 0 to 13 and must match readFrom exactly.
        _os.a(this.iItemType, 0);
        _os.a(this.iItemCount, 1);
        _os.a(this.lPresenterUid, 2);
        _os.a(this.lSenderUid, 3);
        if (this.sPresenterNick != null) {
            _os.c(this.sPresenterNick, 4);
        }
        if (this.sSenderNick != null) {
            _os.c(this.sSenderNick, 5);
        }
        _os.a(this.lRoomId, 6);
        _os.a(this.iComboScore, 7);
        _os.a(this.iPayType, 8);
        if (this.mUpgradeEffect != null) {
            // Cast to a raw Map for the call; a null map leaves number 9 out of the output.
            _os.a((Map) this.mUpgradeEffect, 9);
        }
        _os.a(this.iPlay, 10);
        if (this.sAlise != null) {
            _os.c(this.sAlise, 11);
        }
        _os.a(this.iJumpType, 12);
        if (this.sJumpUrl != null) {
            _os.c(this.sJumpUrl, 13);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Primitive fields pass their current value along with the number, while the string reads
        // pass only the number and a flag.
        setIItemType(_is.a(this.iItemType, 0, false));
        setIItemCount(_is.a(this.iItemCount, 1, false));
        setLPresenterUid(_is.a(this.lPresenterUid, 2, false));
        setLSenderUid(_is.a(this.lSenderUid, 3, false));
        setSPresenterNick(_is.a(4, false));
        setSSenderNick(_is.a(5, false));
        setLRoomId(_is.a(this.lRoomId, 6, false));
        setIComboScore(_is.a(this.iComboScore, 7, false));
        setIPayType(_is.a(this.iPayType, 8, false));
        // The template is built only once and then reused by every later read on any instance.
        if (cache_mUpgradeEffect == null) {
            cache_mUpgradeEffect = new HashMap<>();
            cache_mUpgradeEffect.put(0, 0L);
        }
        // Whatever the stream call returns is stored through the setter, replacing the map field's
        // previous reference.
        setMUpgradeEffect((Map) _is.a((Object) cache_mUpgradeEffect, 9, false));
        setIPlay(_is.a(this.iPlay, 10, false));
        setSAlise(_is.a(11, false));
        setIJumpType(_is.a(this.iJumpType, 12, false));
        setSJumpUrl(_is.a(13, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iItemType, "iItemType");
        _ds.a(this.iItemCount, "iItemCount");
        _ds.a(this.lPresenterUid, "lPresenterUid");
        _ds.a(this.lSenderUid, "lSenderUid");
        _ds.a(this.sPresenterNick, "sPresenterNick");
        _ds.a(this.sSenderNick, "sSenderNick");
        _ds.a(this.lRoomId, "lRoomId");
        _ds.a(this.iComboScore, "iComboScore");
        _ds.a(this.iPayType, "iPayType");
        _ds.a((Map) this.mUpgradeEffect, "mUpgradeEffect");
        _ds.a(this.iPlay, "iPlay");
        _ds.a(this.sAlise, "sAlise");
        _ds.a(this.iJumpType, "iJumpType");
        _ds.a(this.sJumpUrl, "sJumpUrl");
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The flags argument is not used; the whole packet goes into the parcel as the byte array
        // produced by writeTo.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.b());
    }
}

/*
 * Holds one gift-effect broadcast record of fifteen public fields and moves it between memory, a
 * tagged stream encoding and an Android Parcel. writeTo gives each field a fixed tag from 0 to 14
 * in declaration order, and readFrom reads the same tags back, so the two methods must keep their
 * tag numbers in step with each other and with whatever produces the bytes. Parcel transport
 * reuses that encoding: writeToParcel stores the writeTo output as one byte array, and CREATOR
 * builds a default instance and runs readFrom on it. A static map shared by all instances is built
 * on the first readFrom and passed in for tag 9.
 */
package huya.com.libcommon.udb.bean.taf;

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

/**
 * The getters and setters only read and write the public fields, so a change through either path
 * is seen alike by writeTo, equals and hashCode.
 */
public class SendGiftEffectBroadcastPacket extends JceStruct implements Parcelable, Cloneable {
    public int iItemType = 0;
    public int iItemCount = 0;
    public long lPresenterUid = 0L;
    public long lSenderUid = 0L;
    public String sPresenterNick = "";
    public String sSenderNick = "";
    public long lRoomId = 0L;
    public int iComboScore = 0;
    public int iPayType = 0;
    /**
     * Starts null, unlike the string fields, which start empty; while it stays null, writeTo
     * leaves tag 9 out of the output.
     */
    public Map<Integer, Long> mUpgradeEffect = null;
    public int iPlay = 0;
    public String sAlise = "";
    public int iJumpType = 0;
    public String sJumpUrl = "";
    public String sSenderAvatarUrl = "";

    /**
     * Each setter receives the value its field already holds from the initializer, so a new packet
     * has zeros, empty strings and a null map; CREATOR uses such an instance as the target of
     * readFrom.
     */
    public SendGiftEffectBroadcastPacket() {
        this.setIItemType(this.iItemType);
        this.setIItemCount(this.iItemCount);
        this.setLPresenterUid(this.lPresenterUid);
        this.setLSenderUid(this.lSenderUid);
        this.setSPresenterNick(this.sPresenterNick);
        this.setSSenderNick(this.sSenderNick);
        this.setLRoomId(this.lRoomId);
        this.setIComboScore(this.iComboScore);
        this.setIPayType(this.iPayType);
        this.setMUpgradeEffect(this.mUpgradeEffect);
        this.setIPlay(this.iPlay);
        this.setSAlise(this.sAlise);
        this.setIJumpType(this.iJumpType);
        this.setSJumpUrl(this.sJumpUrl);
        this.setSSenderAvatarUrl(this.sSenderAvatarUrl);
    }

    /**
     * Arguments are stored through the setters in tag order with no checks, so null strings or a
     * null map are kept as given and later skipped by writeTo.
     */
    public SendGiftEffectBroadcastPacket(int iItemType, int iItemCount, long lPresenterUid, long lSenderUid, String sPresenterNick, String sSenderNick, long lRoomId, int iComboScore, int iPayType, Map<Integer, Long> mUpgradeEffect, int iPlay, String sAlise, int iJumpType, String sJumpUrl, String sSenderAvatarUrl) {
        this.setIItemType(iItemType);
        this.setIItemCount(iItemCount);
        this.setLPresenterUid(lPresenterUid);
        this.setLSenderUid(lSenderUid);
        this.setSPresenterNick(sPresenterNick);
        this.setSSenderNick(sSenderNick);
        this.setLRoomId(lRoomId);
        this.setIComboScore(iComboScore);
        this.setIPayType(iPayType);
        this.setMUpgradeEffect(mUpgradeEffect);
        this.setIPlay(iPlay);
        this.setSAlise(sAlise);
        this.setIJumpType(iJumpType);
        this.setSJumpUrl(sJumpUrl);
        this.setSSenderAvatarUrl(sSenderAvatarUrl);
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

    public String getSSenderAvatarUrl() {
        return this.sSenderAvatarUrl;
    }

    public void setSSenderAvatarUrl(String sSenderAvatarUrl) {
        this.sSenderAvatarUrl = sSenderAvatarUrl;
    }

    /**
     * Requires the exact same runtime class, so an instance of a subclass never equals an instance
     * of this class, even with matching fields.
     */
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            SendGiftEffectBroadcastPacket sendGiftEffectBroadcastPacket = (SendGiftEffectBroadcastPacket)o;
            // Pairs are passed to JceUtil.a in tag order 0 to 14; the nested conditionals return
            // false at the first pair for which it returns false, and when all earlier pairs pass,
            // the result for sSenderAvatarUrl decides.
            return !JceUtil.a(this.iItemType, sendGiftEffectBroadcastPacket.iItemType)?false:(!JceUtil.a(this.iItemCount, sendGiftEffectBroadcastPacket.iItemCount)?false:(!JceUtil.a(this.lPresenterUid, sendGiftEffectBroadcastPacket.lPresenterUid)?false:(!JceUtil.a(this.lSenderUid, sendGiftEffectBroadcastPacket.lSenderUid)?false:(!JceUtil.a(this.sPresenterNick, sendGiftEffectBroadcastPacket.sPresenterNick)?false:(!JceUtil.a(this.sSenderNick, sendGiftEffectBroadcastPacket.sSenderNick)?false:(!JceUtil.a(this.lRoomId, sendGiftEffectBroadcastPacket.lRoomId)?false:(!JceUtil.a(this.iComboScore, sendGiftEffectBroadcastPacket.iComboScore)?false:(!JceUtil.a(this.iPayType, sendGiftEffectBroadcastPacket.iPayType)?false:(!JceUtil.a(this.mUpgradeEffect, sendGiftEffectBroadcastPacket.mUpgradeEffect)?false:(!JceUtil.a(this.iPlay, sendGiftEffectBroadcastPacket.iPlay)?false:(!JceUtil.a(this.sAlise, sendGiftEffectBroadcastPacket.sAlise)?false:(!JceUtil.a(this.iJumpType, sendGiftEffectBroadcastPacket.iJumpType)?false:(!JceUtil.a(this.sJumpUrl, sendGiftEffectBroadcastPacket.sJumpUrl)?false:JceUtil.a(this.sSenderAvatarUrl, sendGiftEffectBroadcastPacket.sSenderAvatarUrl))))))))))))));
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Each field goes through JceUtil.a to give one int, and Arrays.hashCode folds the fifteen
        // ints as result = 31 * result + element, starting from 1; for two ints 2 and 3 that gives
        // (31 + 2) * 31 + 3 = 1026. Order matters, so reordering the array changes the hash.
        return Arrays.hashCode(new int[]{JceUtil.a(this.iItemType), JceUtil.a(this.iItemCount), JceUtil.a(this.lPresenterUid), JceUtil.a(this.lSenderUid), JceUtil.a(this.sPresenterNick), JceUtil.a(this.sSenderNick), JceUtil.a(this.lRoomId), JceUtil.a(this.iComboScore), JceUtil.a(this.iPayType), JceUtil.a(this.mUpgradeEffect), JceUtil.a(this.iPlay), JceUtil.a(this.sAlise), JceUtil.a(this.iJumpType), JceUtil.a(this.sJumpUrl), JceUtil.a(this.sSenderAvatarUrl)});
    }

    public Object clone() {
        Object o = null;

        try {
            // If super.clone throws CloneNotSupportedException, the exception is dropped and null
            // is returned, so callers must allow for a null result.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    /**
     * Tags go out in ascending order; the primitive fields are always passed to the stream, while
     * the five strings and the map are passed only when non-null.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(this.iItemType, 0);
        _os.a(this.iItemCount, 1);
        _os.a(this.lPresenterUid, 2);
        _os.a(this.lSenderUid, 3);
        // When sPresenterNick is null, no call is made for tag 4, so that tag is absent from the
        // output; the same holds for tags 5, 9, 11, 13 and 14.
        if(null != this.sPresenterNick) {
            _os.c(this.sPresenterNick, 4);
        }

        if(null != this.sSenderNick) {
            _os.c(this.sSenderNick, 5);
        }

        _os.a(this.lRoomId, 6);
        _os.a(this.iComboScore, 7);
        _os.a(this.iPayType, 8);
        if(null != this.mUpgradeEffect) {
            _os.a(this.mUpgradeEffect, 9);
        }

        _os.a(this.iPlay, 10);
        if(null != this.sAlise) {
            _os.c(this.sAlise, 11);
        }

        _os.a(this.iJumpType, 12);
        if(null != this.sJumpUrl) {
            _os.c(this.sJumpUrl, 13);
        }

        if(null != this.sSenderAvatarUrl) {
            _os.c(this.sSenderAvatarUrl, 14);
        }

    }

    public void readFrom(JceInputStream _is) {
        // Each primitive read passes the field's current value along with its tag and false; on a
        // packet from the default constructor those values are the zeros from the initializers.
        this.setIItemType(_is.a(this.iItemType, 0, false));
        this.setIItemCount(_is.a(this.iItemCount, 1, false));
        this.setLPresenterUid(_is.a(this.lPresenterUid, 2, false));
        this.setLSenderUid(_is.a(this.lSenderUid, 3, false));
        // Strings are read by tag alone, with no current value passed, and the result goes through
        // the setter as is.
        this.setSPresenterNick(_is.a(4, false));
        this.setSSenderNick(_is.a(5, false));
        this.setLRoomId(_is.a(this.lRoomId, 6, false));
        this.setIComboScore(_is.a(this.iComboScore, 7, false));
        this.setIPayType(_is.a(this.iPayType, 8, false));
        // Prototype map that tells the stream the key and value types to read
        if(cacheMUpgradeEffect == null) {
            // Built once and stored in the static field, so later readFrom calls on any instance
            // reuse it; its single entry maps 0 to 0L.
            cacheMUpgradeEffect = new HashMap<>();
            Integer key = Integer.valueOf(0);
            Long value = Long.valueOf(0L);
            cacheMUpgradeEffect.put(key, value);
        }

        // The result comes back as Object and is cast to a raw Map, so the declared
        // Integer-to-Long types are not checked at this point.
        this.setMUpgradeEffect((Map)_is.a((Object)cacheMUpgradeEffect, 9, false));
        this.setIPlay(_is.a(this.iPlay, 10, false));
        this.setSAlise(_is.a(11, false));
        this.setIJumpType(_is.a(this.iJumpType, 12, false));
        this.setSJumpUrl(_is.a(13, false));
        this.setSSenderAvatarUrl(_is.a(14, false));
    }

    public void display(StringBuilder _os, int _level) {
        // Each field is handed to the JceDisplayer with its own name as the label, in the same tag
        // order as writeTo, writing into the given builder at the given level.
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
        _ds.a(this.mUpgradeEffect, "mUpgradeEffect");
        _ds.a(this.iPlay, "iPlay");
        _ds.a(this.sAlise, "sAlise");
        _ds.a(this.iJumpType, "iJumpType");
        _ds.a(this.sJumpUrl, "sJumpUrl");
        _ds.a(this.sSenderAvatarUrl, "sSenderAvatarUrl");
    }

    public int describeContents() {
        // Zero is the Parcelable flag value saying the parcel holds no file descriptors.
        return 0;
    }

    public void writeToParcel(Parcel out, int i) {
        // A fresh stream is made per call, and the whole record enters the Parcel as one
        // length-prefixed byte array, so both sides must agree on the tag layout rather than on
        // Parcel field order.
        JceOutputStream _out = new JceOutputStream();
        this.writeTo(_out);
        out.writeByteArray(_out.b());
    }

    public static final Creator<SendGiftEffectBroadcastPacket> CREATOR = new Creator<SendGiftEffectBroadcastPacket>() {
        public SendGiftEffectBroadcastPacket createFromParcel(Parcel in) {
            // Reads back the array stored by writeToParcel and passes it to the stream through
            // is.a before readFrom fills a default packet.
            byte[] valuesBuff = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.a(valuesBuff);
            SendGiftEffectBroadcastPacket v = new SendGiftEffectBroadcastPacket();
            v.readFrom(is);
            return v;
        }

        public SendGiftEffectBroadcastPacket[] newArray(int i) {
            // Returns an array of i null slots, as Parcelable.Creator expects.
            return new SendGiftEffectBroadcastPacket[i];
        }
    };
    /**
     * Shared by every instance; it stays null until the first readFrom and then holds the
     * one-entry map used for tag 9.
     */
    static Map<Integer, Long> cacheMUpgradeEffect;

    public String className() {
        // Returns a fixed name; fullClassName returns the same name with an added dotted prefix.
        return "Nimo.SendGiftEffectBroadcastPacket";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.SendGiftEffectBroadcastPacket";
    }
}

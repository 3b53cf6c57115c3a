/*
 * Carries a request of a UserId, an anchor id, a game id, an unlock level and a time, and converts
 * it to and from JCE bytes. writeTo and readFrom handle the five fields under tags 0 to 4.
 * writeToParcel and CREATOR send those same bytes through an Android Parcel. equals, hashCode and
 * display cover the same five fields, and the static cache_userId is shared by every instance.
 */
package com.calnorel.wup.showlevelservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class GetShowLevelGiftUnlockReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Prototype that readFrom hands to the input stream so it knows what struct type to decode at
     * tag 0; being static, one object serves all instances and is created on the first readFrom.
     */
    static UserId cache_userId;
    /**
     * May be null: writeTo then leaves tag 0 out of the bytes.
     */
    public UserId userId = null;

    public long anchorId = 0;

    public int gameId = 0;

    public int unlockLevel = 0;

    public long curTime = 0;

    /**
     * Each setter receives the field's own declared default, so a new instance holds a null userId
     * and four zero numbers; createFromParcel builds on this before readFrom.
     */
    public GetShowLevelGiftUnlockReq() {
        this.setUserId(null);
        this.setAnchorId(this.anchorId);
        this.setGameId(this.gameId);
        this.setUnlockLevel(this.unlockLevel);
        this.setCurTime(this.curTime);
    }

    public GetShowLevelGiftUnlockReq(UserId userId, long anchorId, int gameId, int unlockLevel, long curTime) {
        this.setUserId(userId);
        this.setAnchorId(anchorId);
        this.setGameId(gameId);
        this.setUnlockLevel(unlockLevel);
        this.setCurTime(curTime);
    }

    @Override
    public Object clone() {
        // Yields the superclass clone, or null if CloneNotSupportedException is thrown, so callers
        // must allow for null.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public String className() {
        return "NimoSailTaf.GetShowLevelGiftUnlockReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.showlevelservant.GetShowLevelGiftUnlockReq";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.userId, "userId");
        _ds.display(this.anchorId, "anchorId");
        _ds.display(this.gameId, "gameId");
        _ds.display(this.unlockLevel, "unlockLevel");
        _ds.display(this.curTime, "curTime");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GetShowLevelGiftUnlockReq that = (GetShowLevelGiftUnlockReq) o;
        return JceUtil.equals(this.userId, that.userId) &&
                JceUtil.equals(this.anchorId, that.anchorId) &&
                JceUtil.equals(this.gameId, that.gameId) &&
                JceUtil.equals(this.unlockLevel, that.unlockLevel) &&
                JceUtil.equals(this.curTime, that.curTime);
    }

    @Override
    public int hashCode() {
        // One slot per field in declaration order; Arrays.hashCode folds them as ((((31 + h0)*31 +
        // h1)*31 + h2)*31 + h3)*31 + h4, so the slot order matters.
        int[] __result = new int[5];
        __result[0] = JceUtil.hashCode(this.userId);
        __result[1] = JceUtil.hashCode(this.anchorId);
        __result[2] = JceUtil.hashCode(this.gameId);
        __result[3] = JceUtil.hashCode(this.unlockLevel);
        __result[4] = JceUtil.hashCode(this.curTime);
        return Arrays.hashCode(__result);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_userId == null) {
            cache_userId = new UserId();
        }
        // Every read passes required false, so an absent tag does not abort decoding; the tag
        // numbers must match writeTo or a round trip would swap fields.
        this.setUserId((UserId) _is.read(cache_userId, 0, false));
        this.setAnchorId(_is.read(this.anchorId, 1, false));
        this.setGameId(_is.read(this.gameId, 2, false));
        this.setUnlockLevel(_is.read(this.unlockLevel, 3, false));
        this.setCurTime(_is.read(this.curTime, 4, false));
    }

    public void writeTo(JceOutputStream _os) {
        if (null != this.userId) {
            _os.write(this.userId, 0);
        }
        // Primitives have no null case and are written on every call under tags 1 to 4, in the
        // order readFrom reads them.
        _os.write(this.anchorId, 1);
        _os.write(this.gameId, 2);
        _os.write(this.unlockLevel, 3);
        _os.write(this.curTime, 4);
    }

    public int getUnlockLevel() {
        return unlockLevel;
    }

    public void setUnlockLevel(int unlockLevel) {
        this.unlockLevel = unlockLevel;
    }

    public long getCurTime() {
        return curTime;
    }

    public void setCurTime(long curTime) {
        this.curTime = curTime;
    }

    public UserId getUserId() {
        return userId;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public long getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel _parcel, int flags) {
        // flags is not consulted; the whole struct becomes one byte array, which createFromParcel
        // reads back with createByteArray.
        JceOutputStream _jos = new JceOutputStream();
        this.writeTo(_jos);
        _parcel.writeByteArray(_jos.toByteArray());
    }

    public static final Creator<GetShowLevelGiftUnlockReq> CREATOR = new Creator() {
        public GetShowLevelGiftUnlockReq createFromParcel(Parcel _parcel) {
            byte[] _bytes = _parcel.createByteArray();
            JceInputStream _jis = new JceInputStream();
            // The parceled bytes are wrapped, then a default-constructed instance decodes itself
            // through readFrom, mirroring writeToParcel.
            _jis.warp(_bytes);
            GetShowLevelGiftUnlockReq _t = new GetShowLevelGiftUnlockReq();
            _t.readFrom(_jis);
            return _t;
        }

        @Override
        public GetShowLevelGiftUnlockReq[] newArray(int size) {
            return new GetShowLevelGiftUnlockReq[size];
        }
    };

}

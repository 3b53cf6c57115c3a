/*
 * Carries a request of a UserId, an anchor id, a game id and a time, and converts it to and from
 * JCE bytes under tags 0 to 3. writeTo and readFrom must use matching tags, because writeToParcel
 * and CREATOR depend on that encoding round trip. A static UserId prototype, created on the first
 * decode, is shared by every instance. equals, hashCode and display cover the same four fields.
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

public class GetShowLevelPanelReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Prototype handed to the input stream so it decodes tag 0 as a UserId; static and created
     * lazily inside readFrom.
     */
    static UserId cache_userId;
    /**
     * May be null, in which case writeTo omits tag 0.
     */
    public UserId userId = null;
    public long    anchorId    = 0;
    public int     gameId      = 0;
    /**
     * Takes tag 3 in this struct, since tag numbers are local to each struct.
     */
    public long    curTime     = 0;

    /**
     * Each setter receives the field's declared default, leaving userId null and the three numbers
     * zero.
     */
    public GetShowLevelPanelReq() {
        this.setUserId(null);
        this.setAnchorId(this.anchorId);
        this.setGameId(this.gameId);
        this.setCurTime(this.curTime);
    }

    public GetShowLevelPanelReq(UserId userId, long anchorId, int gameId, long curTime) {
        this.setUserId(userId);
        this.setAnchorId(anchorId);
        this.setGameId(gameId);
        this.setCurTime(curTime);
    }

    @Override
    public Object clone() {
        // Yields the superclass clone, or null when CloneNotSupportedException is thrown.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public String className() {
        return "NimoSailTaf.GetShowLevelPanelReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.showlevelservant.GetShowLevelPanelReq";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.userId, "userId");
        _ds.display(this.anchorId, "anchorId");
        _ds.display(this.gameId, "gameId");
        _ds.display(this.curTime, "curTime");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GetShowLevelPanelReq that = (GetShowLevelPanelReq) o;
        return JceUtil.equals(this.userId, that.userId)
                && JceUtil.equals(this.anchorId, that.anchorId)
                && JceUtil.equals(this.gameId, that.gameId)
                && JceUtil.equals(this.curTime, that.curTime);
    }

    @Override
    public int hashCode() {
        // Slots follow declaration order; Arrays.hashCode folds them as (((31 + h0)*31 + h1)*31 +
        // h2)*31 + h3.
        int[] __result = new int[4];
        __result[0] = JceUtil.hashCode(this.userId);
        __result[1] = JceUtil.hashCode(this.anchorId);
        __result[2] = JceUtil.hashCode(this.gameId);
        __result[3] = JceUtil.hashCode(this.curTime);
        return Arrays.hashCode(__result);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_userId == null) {
            cache_userId = new UserId();
        }
        // All reads pass required false so absent tags do not stop decoding; the order of tags 0
        // to 3 mirrors writeTo.
        this.setUserId((UserId) _is.read(cache_userId, 0, false));
        this.setAnchorId(_is.read(this.anchorId, 1, false));
        this.setGameId(_is.read(this.gameId, 2, false));
        this.setCurTime(_is.read(this.curTime, 3, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null userId is skipped, while the three primitives below are written on every call.
        if (null != this.userId) {
            _os.write(this.userId, 0);
        }
        _os.write(this.anchorId, 1);
        _os.write(this.gameId, 2);
        _os.write(this.curTime, 3);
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel _parcel, int flags) {
        // flags is ignored; the full JCE encoding goes into the Parcel as one byte array.
        JceOutputStream _jos = new JceOutputStream();
        this.writeTo(_jos);
        _parcel.writeByteArray(_jos.toByteArray());
    }

    public static final Creator<GetShowLevelPanelReq> CREATOR = new Creator<GetShowLevelPanelReq>() {
        @Override
        public GetShowLevelPanelReq createFromParcel(Parcel _parcel) {
            byte[] _bytes = _parcel.createByteArray();
            JceInputStream _jis = new JceInputStream();
            // The bytes from writeToParcel are wrapped and decoded into a fresh default instance
            // through readFrom.
            _jis.warp(_bytes);
            GetShowLevelPanelReq _t = new GetShowLevelPanelReq();
            _t.readFrom(_jis);
            return _t;
        }

        @Override
        public GetShowLevelPanelReq[] newArray(int size) {
            return new GetShowLevelPanelReq[size];
        }
    };

}

/*
 * Carries a check on whether an extension can be used: a user id, a common request block, a uid,
 * the extension uuid, the game type and id, and a sign channel. writeTo and readFrom encode and
 * decode these seven fields by numeric tags 0 to 6. The Parcelable methods reuse that tagged
 * encoding, so a parcel holds one byte array rather than separate fields. equals and hashCode
 * cover the same seven fields.
 */
package com.duowan.MidExtQuery;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.MidExtComm.ExtCommonRequest;
import com.duowan.MidExtComm.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CheckExtCanUseReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Static templates handed to the reader for tags 0 and 1; they are created lazily on the first
     * readFrom and then shared by every instance.
     */
    static UserId cache_tId = null;
    static ExtCommonRequest cache_request = null;
    public UserId tId = null;
    public ExtCommonRequest request = null;
    public long uid = 0;
    public String extUuid = "";
    public int gameType = 0;
    public int gameId = 0;
    public long signChannel = 0;

    /**
     * Passes each field's initializer value back through its setter, so a new instance has null
     * tId and request, an empty extUuid and zero numbers; readFromParcel decodes into this state.
     */
    public CheckExtCanUseReq() {
        setTId(this.tId);
        setRequest(this.request);
        setUid(this.uid);
        setExtUuid(this.extUuid);
        setGameType(this.gameType);
        setGameId(this.gameId);
        setSignChannel(this.signChannel);
    }

    public CheckExtCanUseReq(UserId tId, ExtCommonRequest request, long uid, String extUuid, int gameType, int gameId, long signChannel) {
        setTId(tId);
        setRequest(request);
        setUid(uid);
        setExtUuid(extUuid);
        setGameType(gameType);
        setGameId(gameId);
        setSignChannel(signChannel);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public ExtCommonRequest getRequest() {
        return this.request;
    }

    public void setRequest(ExtCommonRequest request) {
        this.request = request;
    }

    public long getUid() {
        return this.uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getExtUuid() {
        return this.extUuid;
    }

    public void setExtUuid(String extUuid) {
        this.extUuid = extUuid;
    }

    public int getGameType() {
        return this.gameType;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }

    public int getGameId() {
        return this.gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public long getSignChannel() {
        return this.signChannel;
    }

    public void setSignChannel(long signChannel) {
        this.signChannel = signChannel;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass equality rather than instanceof means an instance of a subclass never equals a
        // plain CheckExtCanUseReq.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CheckExtCanUseReq other = (CheckExtCanUseReq) o;
        // All seven fields are checked in tag order, joined with &&, so evaluation stops at the
        // first pair that differs.
        return JceUtil.a(this.tId, other.tId) && JceUtil.a(this.request, other.request) && JceUtil.a(this.uid, other.uid) && JceUtil.a((Object) this.extUuid, (Object) other.extUuid) && JceUtil.a(this.gameType, other.gameType) && JceUtil.a(this.gameId, other.gameId) && JceUtil.a(this.signChannel, other.signChannel);
    }

    @Override
    public int hashCode() {
        // Uses the same seven fields as equals, in the same order, and hashes the array with
        // Arrays.hashCode; keep both lists in step so that equal objects hash alike.
        int[] value = {JceUtil.a(this.tId), JceUtil.a(this.request), JceUtil.a(this.uid), JceUtil.a(this.extUuid), JceUtil.a(this.gameType), JceUtil.a(this.gameId), JceUtil.a(this.signChannel)};
        return Arrays.hashCode(value);
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Returns null instead of throwing, so a caller of clone must be ready for null.
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream os) {
        // Null references are skipped, so tags 0, 1 and 3 can be absent from the output, while the
        // numeric fields at tags 2, 4, 5 and 6 are always written; a default instance therefore
        // writes tags 2 to 6, tag 3 holding the empty uuid.
        if (this.tId != null) {
            os.a((JceStruct) this.tId, 0);
        }
        if (this.request != null) {
            os.a((JceStruct) this.request, 1);
        }
        os.a(this.uid, 2);
        if (this.extUuid != null) {
            os.c(this.extUuid, 3);
        }
        os.a(this.gameType, 4);
        os.a(this.gameId, 5);
        os.a(this.signChannel, 6);
    }

    @Override
    public void readFrom(JceInputStream is) {
        // The tag numbers read here must match writeTo; a tag changed on one side only would put
        // values into the wrong fields.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) is.b((JceStruct) cache_tId, 0, false));
        if (cache_request == null) {
            cache_request = new ExtCommonRequest();
        }
        setRequest((ExtCommonRequest) is.b((JceStruct) cache_request, 1, false));
        setUid(is.a(this.uid, 2, false));
        setExtUuid(is.a(3, false));
        setGameType(is.a(this.gameType, 4, false));
        setGameId(is.a(this.gameId, 5, false));
        setSignChannel(is.a(this.signChannel, 6, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.a((JceStruct) this.tId, "tId");
        _ds.a((JceStruct) this.request, "request");
        _ds.a(this.uid, "uid");
        _ds.a(this.extUuid, "extUuid");
        _ds.a(this.gameType, "gameType");
        _ds.a(this.gameId, "gameId");
        _ds.a(this.signChannel, "signChannel");
    }

    /**
     * Ignores the flags argument; the whole struct goes into the parcel as a single byte array
     * produced by writeTo.
     */
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int paramInt) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.b());
    }

    public String fullClassName() {
        return "com.duowan.MidExtQuery.CheckExtCanUseReq";
    }

    public String className() {
        return "MidExtQuery.CheckExtCanUseReq";
    }

    /**
     * Returns 0, declaring that the parcel holds no special objects such as file descriptors.
     */
    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds instances by reading back the byte array that writeToParcel wrote, so the two must
     * stay paired.
     */
    public static final Parcelable.Creator<CheckExtCanUseReq> CREATOR = new Parcelable.Creator<CheckExtCanUseReq>() {

        @Override // android.os.Parcelable.Creator
        public CheckExtCanUseReq createFromParcel(Parcel parcel) {
            return (CheckExtCanUseReq) readFromParcel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public CheckExtCanUseReq[] newArray(int paramInt) {
            return (CheckExtCanUseReq[]) createArray(paramInt);
        }

        // Decodes into a fresh default instance through readFrom, which sets every field from its
        // tag.
        public CheckExtCanUseReq readFromParcel(Parcel parcel) {
            byte[] buffer = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(buffer);
            CheckExtCanUseReq result = new CheckExtCanUseReq();
            result.readFrom(jis);
            return result;
        }

        // Only allocates the array; each slot starts as null.
        public CheckExtCanUseReq[] createArray(int paramInt) {
            return new CheckExtCanUseReq[paramInt];
        }
    };
}

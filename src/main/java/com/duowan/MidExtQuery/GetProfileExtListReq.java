/*
 * Holds nine request fields (a nested UserId, a user number, a code string, a nested
 * ExtCommonRequest and five numbers) and converts them to and from JCE bytes and Android Parcels.
 * writeTo hands each field to the output stream under a fixed tag from 0 to 8, and readFrom reads
 * the same tags back in the same order. writeToParcel and CREATOR wrap that byte form, so a Parcel
 * carries a single byte array. equals, hashCode and display walk the fields in tag order. Two
 * static templates used by readFrom are shared by every instance and built on first read.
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

public class GetProfileExtListReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Each setter receives the field's own initializer value, so a default instance keeps the
     * declared defaults: null structs, an empty code, zeros and iScreenType 1. CREATOR builds this
     * form before readFrom fills it.
     */
    public GetProfileExtListReq() {
        setTId(tId);
        setUid(uid);
        setExtExperienceCode(extExperienceCode);
        setRequest(request);
        setGameType(gameType);
        setGameId(gameId);
        setSignChannel(signChannel);
        setIScreenType(iScreenType);
        setISourceType(iSourceType);
    }

    /**
     * Stores the arguments without checks; a null tId, extExperienceCode or request is allowed,
     * and writeTo then leaves that tag out.
     */
    public GetProfileExtListReq(UserId tId, long uid, String extExperienceCode, ExtCommonRequest request, int gameType, int gameId, long signChannel, int iScreenType, int iSourceType) {
        setTId(tId);
        setUid(uid);
        setExtExperienceCode(extExperienceCode);
        setRequest(request);
        setGameType(gameType);
        setGameId(gameId);
        setSignChannel(signChannel);
        setIScreenType(iScreenType);
        setISourceType(iSourceType);
    }

    public UserId tId = null;

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long uid = 0;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String extExperienceCode = "";

    public String getExtExperienceCode() {
        return extExperienceCode;
    }

    public void setExtExperienceCode(String extExperienceCode) {
        this.extExperienceCode = extExperienceCode;
    }

    public ExtCommonRequest request = null;

    public ExtCommonRequest getRequest() {
        return request;
    }

    public void setRequest(ExtCommonRequest request) {
        this.request = request;
    }

    public int gameType = 0;

    public int getGameType() {
        return gameType;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }

    public int gameId = 0;

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public long signChannel = 0;

    public long getSignChannel() {
        return signChannel;
    }

    public void setSignChannel(long signChannel) {
        this.signChannel = signChannel;
    }

    /**
     * Defaults to 1, unlike the other numeric fields, so a new request carries screen type 1
     * unless it is set.
     */
    public int iScreenType = 1;

    public int getIScreenType() {
        return iScreenType;
    }

    public void setIScreenType(int iScreenType) {
        this.iScreenType = iScreenType;
    }

    public int iSourceType = 0;

    public int getISourceType() {
        return iSourceType;
    }

    public void setISourceType(int iSourceType) {
        this.iSourceType = iSourceType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // GetProfileExtListReq.
        if (o == null || getClass() != o.getClass()) return false;
        GetProfileExtListReq that = (GetProfileExtListReq) o;
        return JceUtil.a(tId, that.tId) && JceUtil.a(uid, that.uid) && JceUtil.a((Object) extExperienceCode, (Object) that.extExperienceCode) && JceUtil.a(request, that.request) && JceUtil.a(gameType, that.gameType) && JceUtil.a(gameId, that.gameId) && JceUtil.a(signChannel, that.signChannel) && JceUtil.a(iScreenType, that.iScreenType) && JceUtil.a(iSourceType, that.iSourceType);
    }

    @Override
    public int hashCode() {
        // Builds one int per field, in the same order as equals, and combines them with
        // Arrays.hashCode.
        return Arrays.hashCode(new int[]{
                JceUtil.a(tId)
                , JceUtil.a(uid)
                , JceUtil.a(extExperienceCode)
                , JceUtil.a(request)
                , JceUtil.a(gameType)
                , JceUtil.a(gameId)
                , JceUtil.a(signChannel)
                , JceUtil.a(iScreenType)
                , JceUtil.a(iSourceType)
        });
    }

    @Override
    public Object clone() {
        // If the superclass throws CloneNotSupportedException, the exception is swallowed and null
        // is returned, so callers must handle a null copy.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }

    /**
     * The tags here must match the tags in readFrom one for one; renumbering or reusing a tag
     * breaks reading bytes written by the other side.
     */
    @Override
    public void writeTo(JceOutputStream os) {
        // Null references are skipped, while primitives are always written. A default instance
        // writes tag 2 with an empty string and tags 1 and 4 to 8, but it omits tags 0 and 3.
        if (tId != null) {
            os.a((JceStruct) tId, 0);
        }
        os.a(uid, 1);
        if (extExperienceCode != null) {
            os.c(extExperienceCode, 2);
        }
        if (request != null) {
            os.a((JceStruct) request, 3);
        }
        os.a(gameType, 4);
        os.a(gameId, 5);
        os.a(signChannel, 6);
        os.a(iScreenType, 7);
        os.a(iSourceType, 8);
    }

    /**
     * Static templates shared by all instances; readFrom creates each one lazily and never
     * replaces it.
     */
    static UserId cache_tId;

    static ExtCommonRequest cache_request;

    @Override
    public void readFrom(JceInputStream is) {
        // Built only on the first readFrom call and reused by every later call on any instance.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) is.b(cache_tId, 0, false));
        // The field's current value is passed along with the tag; on an instance from CREATOR that
        // is the declared default.
        setUid(is.a(uid, 1, false));
        setExtExperienceCode(is.a(2, false));
        if (cache_request == null) {
            cache_request = new ExtCommonRequest();
        }
        setRequest((ExtCommonRequest) is.b(cache_request, 3, false));
        setGameType(is.a(gameType, 4, false));
        setGameId(is.a(gameId, 5, false));
        setSignChannel(is.a(signChannel, 6, false));
        setIScreenType(is.a(iScreenType, 7, false));
        setISourceType(is.a(iSourceType, 8, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a((JceStruct) tId, "tId");
        _ds.a(uid, "uid");
        _ds.a(extExperienceCode, "extExperienceCode");
        _ds.a((JceStruct) request, "request");
        _ds.a(gameType, "gameType");
        _ds.a(gameId, "gameId");
        _ds.a(signChannel, "signChannel");
        _ds.a(iScreenType, "iScreenType");
        _ds.a(iSourceType, "iSourceType");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo and writes the result as one byte array; flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        this.writeTo(outputStream);
        dest.writeByteArray(outputStream.b());
    }

    public static final Parcelable.Creator<GetProfileExtListReq> CREATOR = new Parcelable.Creator<GetProfileExtListReq>() {
        @Override
        public GetProfileExtListReq createFromParcel(Parcel source) {
            // Reverses writeToParcel: it takes the byte array, loads it into a new input stream
            // and fills a default instance through readFrom.
            byte[] mByte = source.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.a(mByte);
            GetProfileExtListReq req = new GetProfileExtListReq();
            req.readFrom(inputStream);
            return req;
        }

        @Override
        public GetProfileExtListReq[] newArray(int size) {
            return new GetProfileExtListReq[size];
        }
    };

    /**
     * Returns the name without the com.duowan prefix that fullClassName keeps.
     */
    public String className() {
        return "MidExtQuery.GetProfileExtListReq";
    }

    public String fullClassName() {
        return "com.duowan.MidExtQuery.GetProfileExtListReq";
    }
}

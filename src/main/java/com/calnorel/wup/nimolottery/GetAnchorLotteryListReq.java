/*
 * Carries a lottery-list request made of an optional UserId and two long ids, encoded with Jce
 * tags 0 to 2. writeTo emits the fields in tag order and skips tUser when it is null. readFrom
 * decodes them back, using a shared static UserId as the type template for tag 0. Parceling wraps
 * that same Jce encoding in one byte array, so writeToParcel and CREATOR must stay symmetric with
 * writeTo and readFrom. equals and hashCode compare the three fields through JceUtil.
 */
package com.calnorel.wup.nimolottery;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class GetAnchorLotteryListReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Static template shared by every instance; readFrom creates it lazily, and it only tells the
     * stream which struct type to decode at tag 0.
     */
    static UserId cache_tUser;
    public UserId tUser = null;
    public long udbUserId = 0L;
    public long anchorId = 0L;

    public GetAnchorLotteryListReq() {
        // tUser starts null, unlike the two long fields, which start at 0.
        this.setTUser(null);
        this.setUdbUserId(udbUserId);
        this.setAnchorId(anchorId);
    }

    public GetAnchorLotteryListReq(UserId tUser, long udbUserId, long anchorId) {
        this.setTUser(tUser);
        this.setUdbUserId(udbUserId);
        this.setAnchorId(anchorId);
    }

    public static final Creator<GetAnchorLotteryListReq> CREATOR = new Creator<GetAnchorLotteryListReq>() {
        @Override
        public GetAnchorLotteryListReq createFromParcel(Parcel in) {
            // Mirrors writeToParcel: a single byte array holds the whole Jce encoding and is
            // decoded into a new instance via readFrom.
            byte[] data = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            GetAnchorLotteryListReq req = new GetAnchorLotteryListReq();
            req.readFrom(jis);
            return req;
        }

        @Override
        public GetAnchorLotteryListReq[] newArray(int size) {
            return new GetAnchorLotteryListReq[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        GetAnchorLotteryListReq other = (GetAnchorLotteryListReq) obj;
        return JceUtil.equals(tUser, other.tUser) &&
                JceUtil.equals(udbUserId, other.udbUserId) &&
                JceUtil.equals(anchorId, other.anchorId);
    }

    @Override
    public int hashCode() {
        // Field hashes combine in array order as ((31 + h0) * 31 + h1) * 31 + h2, so keep this
        // order aligned with the field list.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(tUser),
                JceUtil.hashCode(udbUserId),
                JceUtil.hashCode(anchorId)
        });
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ignored) {
            return null;
        }
    }

    /**
     * Returns the dotted struct name, which is separate from the Java path returned by
     * fullClassName.
     */
    public String className() {
        return "NimoLottery.GetAnchorLotteryListReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimolottery.GetAnchorLotteryListReq";
    }

    @Override
    public void writeTo(JceOutputStream jos) {
        // A null tUser is left out of the stream, so tag 0 is absent for the receiver.
        if (tUser != null) {
            jos.write(tUser, 0);
        }
        jos.write(udbUserId, 1);
        jos.write(anchorId, 2);
    }

    @Override
    public void readFrom(JceInputStream jis) {
        // The template is built once, on the first decode, and every later call from any instance
        // reuses it.
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) jis.read(cache_tUser, 0, false));
        // The current field values serve as fallbacks, so a missing tag 1 or 2 keeps udbUserId or
        // anchorId as it was before the call.
        setUdbUserId(jis.read(udbUserId, 1, false));
        setAnchorId(jis.read(anchorId, 2, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(tUser, "tUser");
        displayer.display(udbUserId, "udbUserId");
        displayer.display(anchorId, "anchorId");
    }

    public UserId getTUser() {
        return tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public long getUdbUserId() {
        return udbUserId;
    }

    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
    }

    public long getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }
}

/*
 * Bundles a sender UserId, a MsgSendReq, a list of receiver uids, a share type and an anchor id as
 * a JCE structure under tags 0 to 4, with Parcelable support that carries the JCE-encoded bytes.
 * writeTo emits the fields in tag order and skips any null object field. readFrom decodes them
 * back, using static prototype objects for the three object-typed tags. CREATOR chains a
 * byte-array read, a stream wrap and readFrom, and equals and hashCode both cover all five fields.
 */
package com.calnorel.wup.liveshareservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.duowan.NimoStreamer.MsgSendReq;
import com.calnorel.wup.nimobase.UserId;

import java.util.ArrayList;
import java.util.Arrays;

public class InternalShareReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * The three cache fields are static prototypes shared by every instance; readFrom builds each
     * one lazily on first use and passes it to the stream as the type template for its tag.
     */
    static UserId cache_tUserId = null;
    static MsgSendReq cache_tMsgReq = null;
    static ArrayList<Long> cache_vRcvrUids = null;
    public UserId tUserId = null;
    public MsgSendReq tMsgReq = null;
    /**
     * Receiver uids, null by default and omitted from the encoding while null; an empty list is
     * not null and is still written under tag 2.
     */
    public ArrayList<Long> vRcvrUids = null;
    public int iShareType = 0;
    public long lAnchorId = 0;

    public String className() {
        return "Nimo.InternalShareReq";
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tUserId, "tUserId");
        displayer.display(this.tMsgReq, "tMsgReq");
        displayer.display(this.vRcvrUids, "vRcvrUids");
        displayer.display(this.iShareType, "iShareType");
        displayer.display(this.lAnchorId, "lAnchorId");
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o == null) {
            return false;
        } else if(this.getClass() != o.getClass()) {
            return false;
        } else {
            InternalShareReq other = (InternalShareReq)o;
            return JceUtil.equals(this.tUserId, other.tUserId) && JceUtil.equals(this.tMsgReq, other.tMsgReq) && JceUtil.equals(this.vRcvrUids, other.vRcvrUids) && JceUtil.equals(this.iShareType, other.iShareType) && JceUtil.equals(this.lAnchorId, other.lAnchorId);
        }
    }

    public String fullClassName() {
        return "com.calnorel.wup.liveshareservant.InternalShareReq";
    }

    public int getIShareType() {
        return this.iShareType;
    }

    public long getLAnchorId() {
        return this.lAnchorId;
    }

    public MsgSendReq getTMsgReq() {
        return this.tMsgReq;
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    public ArrayList<Long> getVRcvrUids() {
        return this.vRcvrUids;
    }

    public int hashCode() {
        // The array order matches the field order of equals; a new field must go into both so that
        // equal objects keep equal hashes.
        int[] hexInt = new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.tMsgReq), JceUtil.hashCode(this.vRcvrUids), JceUtil.hashCode(this.iShareType), JceUtil.hashCode(this.lAnchorId)};
        return Arrays.hashCode(hexInt);
    }

    public void readFrom(JceInputStream stream) {
        if(cache_tUserId == null) {
            cache_tUserId = new UserId();
        }

        setTUserId((UserId)stream.read(cache_tUserId, 0, false));
        if(cache_tMsgReq == null) {
            cache_tMsgReq = new MsgSendReq();
        }

        setTMsgReq((MsgSendReq)stream.read(cache_tMsgReq, 1, false));
        // The single 0L entry serves as the element template for decoding the tag-2 list as longs;
        // it is added only when the prototype is first built.
        if(cache_vRcvrUids == null) {
            cache_vRcvrUids = new ArrayList();
            Long uid = 0L;
            cache_vRcvrUids.add(uid);
        }

        // The raw cast assumes the stream hands back an ArrayList shaped like the prototype.
        setVRcvrUids((ArrayList)stream.read(cache_vRcvrUids, 2, false));
        setIShareType(stream.read(this.iShareType, 3, false));
        setLAnchorId(stream.read(this.lAnchorId, 4, false));
    }

    public void setIShareType(int iShareType) {
        this.iShareType = iShareType;
    }

    public void setLAnchorId(long lAnchorId) {
        this.lAnchorId = lAnchorId;
    }

    public void setTMsgReq(MsgSendReq tMsgReq) {
        this.tMsgReq = tMsgReq;
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public void setVRcvrUids(ArrayList<Long> vRcvrUids) {
        this.vRcvrUids = vRcvrUids;
    }

    /**
     * Example: with only iShareType 2 and lAnchorId 5 set, tags 0, 1 and 2 are all skipped and the
     * output holds just tags 3 and 4.
     */
    public void writeTo(JceOutputStream stream) {
        if(this.tUserId != null) {
            stream.write(this.tUserId, 0);
        }

        if(this.tMsgReq != null) {
            stream.write(this.tMsgReq, 1);
        }

        if(this.vRcvrUids != null) {
            stream.write(this.vRcvrUids, 2);
        }

        stream.write(this.iShareType, 3);
        stream.write(this.lAnchorId, 4);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Creator<InternalShareReq> CREATOR = new Creator<InternalShareReq>() {
        // Decoding fills a fresh instance, so if tag 3 or 4 is absent from the bytes, iShareType
        // or lAnchorId stays at its default of 0.
        public InternalShareReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream in = new JceInputStream();
            in.warp(bytes);
            InternalShareReq string = new InternalShareReq();
            string.readFrom(in);
            return string;
        }
        public InternalShareReq[] newArray(int size) {
            return new InternalShareReq[size];
        }
    };

    public InternalShareReq() {
        setTUserId(this.tUserId);
        setTMsgReq(this.tMsgReq);
        setVRcvrUids(this.vRcvrUids);
        setIShareType(this.iShareType);
        setLAnchorId(this.lAnchorId);
    }

    /**
     * Stores the given objects as they are; the message request and uid list are not copied, so
     * later changes by the caller show through in this request.
     */
    public InternalShareReq(UserId tUserId, MsgSendReq tMsgReq, ArrayList<Long> vRcvrUids, int iShareType, long lAnchorId) {
        setTUserId(tUserId);
        setTMsgReq(tMsgReq);
        setVRcvrUids(vRcvrUids);
        setIShareType(iShareType);
        setLAnchorId(lAnchorId);
    }
}

/*
 * Carries a request made of an optional BaseParam block plus a guild id and an anchor id, encoded
 * as a JCE tagged struct at tags 0, 1 and 2. readFrom decodes the same tags. Parcelable support
 * wraps that encoding in a single byte array. equals and hashCode both use all three fields.
 */
package com.calnorel.wup.guild;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimo_buss.BaseParam;

import java.util.Arrays;

public class GuildCommonReq extends JceStruct implements Cloneable, Parcelable {

    public BaseParam baseParam = null;
    public long guildId = 0L;
    public long anchorId = 0L;
    /**
     * Re-applies the initial values through the setters, leaving baseParam null and both ids at 0.
     */
    public GuildCommonReq() {
        setBaseParam(baseParam);
        setGuildId(guildId);
        setAnchorId(anchorId);
    }

    public GuildCommonReq(BaseParam baseParam, long guildId, long anchorId) {
        setBaseParam(baseParam);
        setGuildId(guildId);
        setAnchorId(anchorId);
    }

    public String className() {
        return "NimoBuss.GuildCommonReq";
    }
    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }
    public BaseParam getBaseParam() {
        return baseParam;
    }
    public void setGuildId(long guildId) {
        this.guildId = guildId;
    }
    public long getGuildId() {
        return guildId;
    }
    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }
    public long getAnchorId() {
        return anchorId;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null baseParam is skipped, so tag 0 is missing from the output. The two long ids are
        // written whatever their value, even 0.
        if (null != baseParam) {
            _os.write(baseParam, 0);
        }
        _os.write(guildId, 1);
        _os.write(anchorId, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // cache_baseParam is a single static sample shared by all instances. It is built on the
        // first decode and handed to the stream so the stream decodes tag 0 as a BaseParam.
        if (null == cache_baseParam) {
            cache_baseParam = new BaseParam();
        }
        this.setBaseParam((BaseParam) _is.read(cache_baseParam, 0, false));
        // The current guildId is passed as the value kept when tag 1 is missing, since none of
        // these reads are required.
        this.setGuildId(_is.read(guildId, 1, false));
        this.setAnchorId(_is.read(anchorId, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(baseParam, "baseParam");
        _ds.display(guildId, "guildId");
        _ds.display(anchorId, "anchorId");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other == null || getClass() != other.getClass())
            return false;
        GuildCommonReq th = (GuildCommonReq) other;
        return JceUtil.equals(this.baseParam, th.baseParam) && JceUtil.equals(this.guildId, th.guildId) && JceUtil.equals(this.anchorId, th.anchorId);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GuildCommonReq";
    }

    @Override
    public int hashCode() {
        // Combines the three field hashes as ((31 + h0) * 31 + h1) * 31 + h2. With hashes 0, 5 and
        // 7 this gives (961 + 5) * 31 + 7 = 29953.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(baseParam), JceUtil.hashCode(guildId), JceUtil.hashCode(anchorId)});
    }

    @Override
    public Object clone() {
        // Returns the super.clone result, or null when CloneNotSupportedException is caught.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The parcel flags i are ignored, and the whole struct becomes one JCE byte array.
        JceOutputStream buf = new JceOutputStream();
        this.writeTo(buf);
        parcel.writeByteArray(buf.toByteArray());
    }
    public static final Creator<GuildCommonReq> CREATOR = new Creator<GuildCommonReq>() {
        @Override
        public GuildCommonReq createFromParcel(Parcel parcel) {
            // Reverses writeToParcel: warp wraps the byte array, and the bytes are decoded into a
            // new default instance, so a long id whose tag is absent stays 0.
            byte[] reps = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(reps);
            GuildCommonReq rsp = new GuildCommonReq();
            rsp.readFrom(stream);
            return rsp;
        }

        @Override
        public GuildCommonReq[] newArray(int size) {
            return new GuildCommonReq[size];
        }
    };

    static BaseParam cache_baseParam;
}

/*
 * Holds five integer settings and moves them through the JCE tagged format with tags 0 to 4 in
 * field order. They travel either directly through writeTo and readFrom or inside an Android
 * Parcel as a single byte array. Every field is a primitive int, so writeTo emits all five tags on
 * each call and needs no null checks. equals and hashCode cover the same five fields.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class RedDotCfg extends JceStruct implements Cloneable, Parcelable
{
    public int iConfigId = 0;
    public int iRedId = 0;
    public int iParentId = 0;
    public int iRedType = 0;
    public int iDisappaerPolicy = 0;

    /**
     * Each setter receives the value the field already holds from its initializer, so all five
     * ints end up zero.
     */
    public RedDotCfg()
    {
        setIConfigId(0);
        setIRedId(this.iRedId);
        setIParentId(this.iParentId);
        setIRedType(this.iRedType);
        setIDisappaerPolicy(this.iDisappaerPolicy);
    }

    /**
     * Arguments are stored unchanged and unchecked; any int, negative values included, is
     * accepted.
     */
    public RedDotCfg(int configId, int redId, int parentId, int redType, int disappearPolicy)
    {
        setIConfigId(configId);
        setIRedId(redId);
        setIParentId(parentId);
        setIRedType(redType);
        setIDisappaerPolicy(disappearPolicy);
    }

    public String className()
    {
        return "Nimo.RedDotCfg";
    }

    public Object clone()
    {
        Object cloned = null;
        try
        {
            // All fields are primitives, so the shallow copy from Object.clone is a fully
            // independent copy. Null is returned only if CloneNotSupportedException is thrown.
            cloned = super.clone();
            return cloned;
        }
        catch (CloneNotSupportedException ignored) {
        }
        return cloned;
    }

    public int describeContents()
    {
        return 0;
    }

    public void display(StringBuilder builder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.iConfigId, "iConfigId");
        displayer.display(this.iRedId, "iRedId");
        displayer.display(this.iParentId, "iParentId");
        displayer.display(this.iRedType, "iRedType");
        displayer.display(this.iDisappaerPolicy, "iDisappaerPolicy");
    }

    public boolean equals(Object other)
    {
        if (this == other)
            return true;
        // Comparing getClass keeps subclass instances from comparing equal to this class.
        if ((other == null) || (getClass() != other.getClass()))
            return false;
        RedDotCfg cfg = (RedDotCfg)other;
        return JceUtil.equals(this.iConfigId, cfg.iConfigId) && JceUtil.equals(this.iRedId, cfg.iRedId)
                && JceUtil.equals(this.iParentId, cfg.iParentId) && JceUtil.equals(this.iRedType, cfg.iRedType)
                && JceUtil.equals(this.iDisappaerPolicy, cfg.iDisappaerPolicy);
    }

    /**
     * The returned name is a fixed string, not derived from getClass, so renaming or moving the
     * class leaves it unchanged.
     */
    public String fullClassName()
    {
        return "com.duowan.Nimo.RedDotCfg";
    }

    public int getIConfigId()
    {
        return this.iConfigId;
    }

    public int getIDisappaerPolicy()
    {
        return this.iDisappaerPolicy;
    }

    public int getIParentId()
    {
        return this.iParentId;
    }

    public int getIRedId()
    {
        return this.iRedId;
    }

    public int getIRedType()
    {
        return this.iRedType;
    }

    public int hashCode()
    {
        // Hashes exactly the fields that equals compares, so equal configs get equal codes.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.iConfigId),
                JceUtil.hashCode(this.iRedId),
                JceUtil.hashCode(this.iParentId),
                JceUtil.hashCode(this.iRedType),
                JceUtil.hashCode(this.iDisappaerPolicy) });
    }

    public void readFrom(JceInputStream inputStream)
    {
        // Passing the current value as the fallback, with required set to false, means a missing
        // tag leaves the field untouched. For example, bytes carrying only tags 0 and 1 change
        // iConfigId and iRedId and leave the other three fields as they were.
        setIConfigId(inputStream.read(this.iConfigId, 0, false));
        setIRedId(inputStream.read(this.iRedId, 1, false));
        setIParentId(inputStream.read(this.iParentId, 2, false));
        setIRedType(inputStream.read(this.iRedType, 3, false));
        setIDisappaerPolicy(inputStream.read(this.iDisappaerPolicy, 4, false));
    }

    public void setIConfigId(int iConfigId)
    {
        this.iConfigId = iConfigId;
    }

    public void setIDisappaerPolicy(int iDisappaerPolicy)
    {
        this.iDisappaerPolicy = iDisappaerPolicy;
    }

    public void setIParentId(int iParentId)
    {
        this.iParentId = iParentId;
    }

    public void setIRedId(int iRedId)
    {
        this.iRedId = iRedId;
    }

    public void setIRedType(int iRedType)
    {
        this.iRedType = iRedType;
    }

    public void writeTo(JceOutputStream outputStream)
    {
        // Tags written here must match the tags read in readFrom; a mismatch would load values
        // into the wrong fields.
        outputStream.write(this.iConfigId, 0);
        outputStream.write(this.iRedId, 1);
        outputStream.write(this.iParentId, 2);
        outputStream.write(this.iRedType, 3);
        outputStream.write(this.iDisappaerPolicy, 4);
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        // Only the JCE bytes go into the parcel; the flags argument is not used.
        parcel.writeByteArray(outputStream.toByteArray());
    }

    public static final Creator<RedDotCfg> CREATOR = new Creator<RedDotCfg>() {
        public RedDotCfg createFromParcel(Parcel parcel)
        {
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(parcel.createByteArray());
            // Reading into a fresh default instance means tags absent from the bytes come back as
            // zero.
            RedDotCfg cfg = new RedDotCfg();
            cfg.readFrom(inputStream);
            return cfg;
        }

        public RedDotCfg[] newArray(int size)
        {
            return new RedDotCfg[size];
        }
    };
}

/*
 * Holds a bullet-message effect as a resource string and a long trigger value, and moves it
 * through the Jce stream classes and Android parcels. writeTo and readFrom both use the number 0
 * for the resource and 1 for the trigger, so the two methods must be changed together.
 * writeToParcel stores the writeTo output in a parcel as a single byte array. CREATOR builds a
 * fresh object and runs readFrom on that array, so the parcel path only works while the stream
 * path stays in step.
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

public class BulletMsgEffect extends JceStruct implements Parcelable, Cloneable{

    public String sResource = "";
    public long lTriggerCondition = 0;

    /**
     * Leaves the fields at their initial values, an empty resource and 0, by passing them back
     * through the setters.
     */
    public BulletMsgEffect()
    {
        setSResource(this.sResource);
        setLTriggerCondition(this.lTriggerCondition);
    }

    public BulletMsgEffect(String sResource, long lTriggerCondition)
    {
        setSResource(sResource);
        setLTriggerCondition(lTriggerCondition);
    }

    public String getSResource()
    {
        return this.sResource;
    }

    public void setSResource(String sResource)
    {
        this.sResource = sResource;
    }

    public long getLTriggerCondition()
    {
        return this.lTriggerCondition;
    }

    public void setLTriggerCondition(long lTriggerCondition)
    {
        this.lTriggerCondition = lTriggerCondition;
    }

    @Override
    public boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        // Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
        // BulletMsgEffect.
        if ((other == null) || (getClass() != other.getClass()))
        {
            return false;
        }
        BulletMsgEffect bulletMsgEffect = (BulletMsgEffect) other;
        return (JceUtil.a((Object) this.sResource, (Object) bulletMsgEffect.sResource)) && (JceUtil.a(this.lTriggerCondition, bulletMsgEffect.lTriggerCondition));

    }

    public int hashCode()
    {
        // Arrays.hashCode combines the two per-field values h0 and h1 as 31*(31+h0)+h1. For values
        // 5 and 7 this gives 31*36+7 = 1123.
        int[] hashes = {JceUtil.a(this.sResource), JceUtil.a(this.lTriggerCondition)};

        return Arrays.hashCode(hashes);
    }

    /**
     * If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
     * returned instead of a copy.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }catch (CloneNotSupportedException ignored)
        {
        }
        return o;
    }

    public void writeTo(JceOutputStream stream)
    {
        // A null resource is skipped, so the output then carries only number 1.
        if (this.sResource != null)
        {
            stream.c(this.sResource, 0);
        }
        stream.a(this.lTriggerCondition, 1);
    }

    public void readFrom(JceInputStream stream)
    {
        // The resource call passes only the number 0. The trigger call passes the field's current
        // value as well as the number 1.
        setSResource(stream.a(0, false));

        setLTriggerCondition(stream.a(this.lTriggerCondition, 1, false));
    }

    public void display(StringBuilder builder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.sResource, "sResource");
        displayer.a(this.lTriggerCondition, "lTriggerCondition");
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        // The parcel carries the Jce-encoded bytes of this struct.
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.b());
    }

    public static final Creator<BulletMsgEffect> CREATOR = new Creator<BulletMsgEffect>()
    {
        public BulletMsgEffect createFromParcel(Parcel parcel)
        {
            // createByteArray takes back the one array that writeToParcel wrote, so both sides
            // must keep to that single-array layout.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            BulletMsgEffect effect = new BulletMsgEffect();
            effect.readFrom(stream);
            return effect;
        }

        public BulletMsgEffect[] newArray(int size)
        {
            return new BulletMsgEffect[size];
        }
    };

    /**
     * Returning 0 states that the parcel holds no file descriptors.
     */
    public int describeContents()
    {
        return 0;
    }

    /**
     * Both returned names use the Nimo namespace, not this class's Java package.
     */
    public String className() {
        return "Nimo.BulletMsgEffect";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.BulletMsgEffect";
    }
}

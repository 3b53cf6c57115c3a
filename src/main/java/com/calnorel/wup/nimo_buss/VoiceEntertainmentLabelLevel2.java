/*
 * Describes a second-level label with an id, a weight, a relatedEntertainment value and a name,
 * encoded as a JCE struct under tags 0, 2, 3 and 4. The Parcelable methods carry those same bytes
 * in a Parcel. VoiceEntertainmentLabelLevel1 holds lists of these under its own tag 4, so changing
 * this tag layout also changes how those nested entries are encoded. Both writeTo and readFrom
 * skip tag 1.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class VoiceEntertainmentLabelLevel2 extends JceStruct
        implements
            Cloneable,
            Parcelable
{

    public int labelId;
    public int weight;
    public int relatedEntertainment;
    public String labelName;

    /**
     * All three ints default to 0 and the name to an empty string, and createFromParcel starts
     * from this state before decoding.
     */
    public VoiceEntertainmentLabelLevel2()
    {
        labelId = 0;
        weight = 0;
        relatedEntertainment = 0;
        labelName = "";
        setLabelId(labelId);
        setWeight(weight);
        setRelatedEntertainment(relatedEntertainment);
        setLabelName(labelName);
    }

    /**
     * Fields are reset to their defaults before the setters run, so every field passes through its
     * setter exactly once.
     */
    public VoiceEntertainmentLabelLevel2(int id, int weightValue, int related, String name)
    {
        labelId = 0;
        weight = 0;
        relatedEntertainment = 0;
        labelName = "";
        setLabelId(id);
        setWeight(weightValue);
        setRelatedEntertainment(related);
        setLabelName(name);
    }

    public String className()
    {
        return "NimoBuss.VoiceEntertainmentLabelLevel2";
    }

    /**
     * With three ints and an immutable String, the shallow copy from Object.clone shares nothing
     * that can change.
     */
    public Object clone()
    {
        Object obj = null;
        try
        {
            obj = super.clone();
        }
        catch (CloneNotSupportedException clonenotsupportedexception) { }
        return obj;
    }

    public int describeContents()
    {
        return 0;
    }

    public void display(StringBuilder stringbuilder, int level)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
        jcedisplayer.display(labelId, "labelId");
        jcedisplayer.display(weight, "weight");
        jcedisplayer.display(relatedEntertainment, "relatedEntertainment");
        jcedisplayer.display(labelName, "labelName");
    }

    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null || getClass() != obj.getClass())
        {
            return false;
        }
        obj = (VoiceEntertainmentLabelLevel2)obj;
        // Equality covers all four fields, and hashCode hashes the same four, so equal labels give
        // equal hashes.
        if (!JceUtil.equals(labelId, ((VoiceEntertainmentLabelLevel2) (obj)).labelId) || !JceUtil.equals(weight, ((VoiceEntertainmentLabelLevel2) (obj)).weight) || !JceUtil.equals(relatedEntertainment, ((VoiceEntertainmentLabelLevel2) (obj)).relatedEntertainment) || !JceUtil.equals(labelName, ((VoiceEntertainmentLabelLevel2) (obj)).labelName))
        {
            return false;
        }
        return true;
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.nimo_buss.VoiceEntertainmentLabelLevel2";
    }

    public int getLabelId()
    {
        return labelId;
    }

    public String getLabelName()
    {
        return labelName;
    }

    public int getRelatedEntertainment()
    {
        return relatedEntertainment;
    }

    public int getWeight()
    {
        return weight;
    }

    public int hashCode()
    {
        return Arrays.hashCode(new int[] {
            JceUtil.hashCode(labelId), JceUtil.hashCode(weight), JceUtil.hashCode(relatedEntertainment), JceUtil.hashCode(labelName)
        });
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        // Each int read passes the current value as the fallback and marks the tag optional, so a
        // missing tag keeps the default of 0.
        setLabelId(jceinputstream.read(labelId, 0, false));
        // Tags 2 and 3 must line up with writeTo; reading weight from tag 3 would swap it with
        // relatedEntertainment.
        setWeight(jceinputstream.read(weight, 2, false));
        setRelatedEntertainment(jceinputstream.read(relatedEntertainment, 3, false));
        setLabelName(jceinputstream.readString(4, false));
    }

    public void setLabelId(int id)
    {
        labelId = id;
    }

    public void setLabelName(String name)
    {
        labelName = name;
    }

    public void setRelatedEntertainment(int related)
    {
        relatedEntertainment = related;
    }

    public void setWeight(int weightValue)
    {
        weight = weightValue;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        // The three ints are always written: labelId 7, weight 3, relatedEntertainment 0 and a
        // null name give tags 0, 2 and 3 and no tag 4.
        jceoutputstream.write(labelId, 0);
        jceoutputstream.write(weight, 2);
        jceoutputstream.write(relatedEntertainment, 3);
        if (labelName != null)
        {
            jceoutputstream.write(labelName, 4);
        }
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream jceoutputstream = new JceOutputStream();
        // writeTo fills a fresh buffer whose bytes become the single array stored in the Parcel.
        writeTo(jceoutputstream);
        parcel.writeByteArray(jceoutputstream.toByteArray());
    }

    public static final Parcelable.Creator<VoiceEntertainmentLabelLevel2> CREATOR = new Parcelable.Creator<VoiceEntertainmentLabelLevel2>() {

        public VoiceEntertainmentLabelLevel2 createFromParcel(Parcel parcel)
        {
            // Reads back the single byte array that writeToParcel stored and decodes it with
            // readFrom.
            byte bytes[] = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.warp(bytes);
            VoiceEntertainmentLabelLevel2 voiceentertainmentlabellevel2 = new VoiceEntertainmentLabelLevel2();
            voiceentertainmentlabellevel2.readFrom(jceinputstream);
            return voiceentertainmentlabellevel2;
        }

        public VoiceEntertainmentLabelLevel2[] newArray(int size)
        {
            return new VoiceEntertainmentLabelLevel2[size];
        }

    };

}

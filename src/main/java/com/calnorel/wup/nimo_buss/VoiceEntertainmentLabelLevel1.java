/*
 * Describes a first-level label with an id, a sort value, a name and a nested list of
 * VoiceEntertainmentLabelLevel2 entries, encoded as a JCE struct under tags 0, 2, 3 and 4. writeTo
 * and readFrom walk the same tags in the same order, and neither of them uses tag 1. Nested
 * entries are encoded with their own writeTo and decoded through the prototype held in the static
 * cache list. The Parcelable methods carry the same JCE bytes in a Parcel and rebuild a default
 * instance on the receiving side.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class VoiceEntertainmentLabelLevel1 extends JceStruct
        implements
            Cloneable,
            Parcelable
{

    public int labelId;
    public int sort;
    public String labelName;
    /**
     * Null by default, and writeTo omits tag 4 while it is null.
     */
    public ArrayList<VoiceEntertainmentLabelLevel2> labelLevel2List;

    /**
     * labelName starts as an empty string rather than null, so a default instance still writes tag
     * 3.
     */
    public VoiceEntertainmentLabelLevel1()
    {
        labelId = 0;
        sort = 0;
        labelName = "";
        labelLevel2List = null;
        setLabelId(labelId);
        setSort(sort);
        setLabelName(labelName);
        setLabelLevel2List(labelLevel2List);
    }

    public VoiceEntertainmentLabelLevel1(int id, int sortValue, String name, ArrayList<VoiceEntertainmentLabelLevel2> list)
    {
        labelId = 0;
        sort = 0;
        labelName = "";
        labelLevel2List = null;
        setLabelId(id);
        setSort(sortValue);
        setLabelName(name);
        setLabelLevel2List(list);
    }

    public String className()
    {
        return "NimoBuss.VoiceEntertainmentLabelLevel1";
    }

    /**
     * Object.clone copies field references only, so the clone shares labelLevel2List and its
     * Level2 entries with this instance.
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
        jcedisplayer.display(sort, "sort");
        jcedisplayer.display(labelName, "labelName");
        jcedisplayer.display(labelLevel2List, "labelLevel2List");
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
        obj = (VoiceEntertainmentLabelLevel1)obj;
        // All four fields must match, including the nested list, and hashCode draws on the same
        // four fields.
        if (!JceUtil.equals(labelId, ((VoiceEntertainmentLabelLevel1) (obj)).labelId) || !JceUtil.equals(sort, ((VoiceEntertainmentLabelLevel1) (obj)).sort) || !JceUtil.equals(labelName, ((VoiceEntertainmentLabelLevel1) (obj)).labelName) || !JceUtil.equals(labelLevel2List, ((VoiceEntertainmentLabelLevel1) (obj)).labelLevel2List))
        {
            return false;
        }
        return true;
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.nimo_buss.VoiceEntertainmentLabelLevel1";
    }

    public int getLabelId()
    {
        return labelId;
    }

    public ArrayList<VoiceEntertainmentLabelLevel2> getLabelLevel2List()
    {
        return labelLevel2List;
    }

    public String getLabelName()
    {
        return labelName;
    }

    public int getSort()
    {
        return sort;
    }

    public int hashCode()
    {
        return Arrays.hashCode(new int[] {
            JceUtil.hashCode(labelId), JceUtil.hashCode(sort), JceUtil.hashCode(labelName), JceUtil.hashCode(labelLevel2List)
        });
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        // The current value is the fallback and false marks the tag as optional, so a missing tag
        // 0 or 2 keeps the int default of 0.
        setLabelId(jceinputstream.read(labelId, 0, false));
        // Tag 2 follows tag 0 directly, mirroring writeTo; tag 1 is neither read nor written.
        setSort(jceinputstream.read(sort, 2, false));
        setLabelName(jceinputstream.readString(3, false));
        // the cached list with one element tells the stream which element type to read
        if (cache_labelLevel2List == null)
        {
            cache_labelLevel2List = new ArrayList<>();
            VoiceEntertainmentLabelLevel2 voiceentertainmentlabellevel2 = new VoiceEntertainmentLabelLevel2();
            cache_labelLevel2List.add(voiceentertainmentlabellevel2);
        }
        // The prototype list makes the stream build Level2 objects for tag 4, and the result is
        // cast back to ArrayList before it is stored.
        setLabelLevel2List((ArrayList)jceinputstream.read(cache_labelLevel2List, 4, false));
    }

    public void setLabelId(int id)
    {
        labelId = id;
    }

    public void setLabelLevel2List(ArrayList<VoiceEntertainmentLabelLevel2> list)
    {
        labelLevel2List = list;
    }

    public void setLabelName(String name)
    {
        labelName = name;
    }

    public void setSort(int sortValue)
    {
        sort = sortValue;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        // The two int fields are always written. A null name or a null list is skipped, so its tag
        // is absent: labelId 5, sort 1, a null name and a two-entry list give tags 0, 2 and 4
        // only.
        jceoutputstream.write(labelId, 0);
        jceoutputstream.write(sort, 2);
        if (labelName != null)
        {
            jceoutputstream.write(labelName, 3);
        }
        if (labelLevel2List != null)
        {
            jceoutputstream.write(labelLevel2List, 4);
        }
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        // Encodes into a fresh buffer and hands the Parcel one byte array holding the whole
        // struct, nested list included.
        JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);
        parcel.writeByteArray(jceoutputstream.toByteArray());
    }

    public static final Parcelable.Creator<VoiceEntertainmentLabelLevel1> CREATOR = new Parcelable.Creator<VoiceEntertainmentLabelLevel1>() {

        public VoiceEntertainmentLabelLevel1 createFromParcel(Parcel parcel)
        {
            byte bytes[] = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.warp(bytes);
            // Decoding starts from the defaults: 0 for both ints, an empty name and a null list.
            VoiceEntertainmentLabelLevel1 voiceentertainmentlabellevel1 = new VoiceEntertainmentLabelLevel1();
            voiceentertainmentlabellevel1.readFrom(jceinputstream);
            return voiceentertainmentlabellevel1;
        }

        public VoiceEntertainmentLabelLevel1[] newArray(int size)
        {
            return new VoiceEntertainmentLabelLevel1[size];
        }

    };
    /**
     * Shared by all instances and built lazily by the first readFrom, with a single default Level2
     * element.
     */
    static ArrayList<VoiceEntertainmentLabelLevel2> cache_labelLevel2List;

}

/*
 * Holds one record of seven fields and converts it to and from the JCE tagged binary format, using
 * tags 0 to 6 in field order. writeTo and readFrom must give each field the same tag.
 * writeToParcel and CREATOR reuse those two methods so that an Android Parcel carries the record
 * as a single JCE byte array. equals, hashCode and display each cover all seven fields. A static
 * template list, built on the first read, is shared by every instance.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class RedBagGiftEffect extends JceStruct implements Cloneable, Parcelable
{
    public int iGiftId = 0;
    public int iType = 0;
    public String sUniqueId = "";
    public int iCreateTime = 0;
    public int iShowTime = 0;
    public ArrayList<Long> vWinner = null;
    public long lAnchorId = 0L;

    /**
     * Calls each setter with the field's own initializer value, so the result matches the declared
     * defaults: numbers are zero and the winner list is null.
     */
    public RedBagGiftEffect()
    {
        setIGiftId(0);
        setIType(this.iType);
        setSUniqueId(this.sUniqueId);
        setICreateTime(this.iCreateTime);
        setIShowTime(this.iShowTime);
        setVWinner(this.vWinner);
        setLAnchorId(this.lAnchorId);
    }

    /**
     * Stores the arguments as given, without copying them. The caller's winners list stays shared
     * with this object and may be null, in which case writeTo leaves tag 5 out.
     */
    public RedBagGiftEffect(int giftId, int type, String uniqueId, int createTime, int showTime, ArrayList<Long> winners, long anchorId)
    {
        setIGiftId(giftId);
        setIType(type);
        setSUniqueId(uniqueId);
        setICreateTime(createTime);
        setIShowTime(showTime);
        setVWinner(winners);
        setLAnchorId(anchorId);
    }

    public String className()
    {
        return "Nimo.RedBagGiftEffect";
    }

    public Object clone()
    {
        Object cloned = null;
        try
        {
            // Object.clone makes a shallow copy, so the clone and the original share the same
            // vWinner list. If CloneNotSupportedException is thrown, the method returns null.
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
        displayer.display(this.iGiftId, "iGiftId");
        displayer.display(this.iType, "iType");
        displayer.display(this.sUniqueId, "sUniqueId");
        displayer.display(this.iCreateTime, "iCreateTime");
        displayer.display(this.iShowTime, "iShowTime");
        displayer.display(this.vWinner, "vWinner");
        displayer.display(this.lAnchorId, "lAnchorId");
    }

    public boolean equals(Object other)
    {
        if (this == other)
            return true;
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // RedBagGiftEffect.
        if ((other == null) || (getClass() != other.getClass()))
            return false;
        RedBagGiftEffect effect = (RedBagGiftEffect)other;
        return JceUtil.equals(this.iGiftId, effect.iGiftId) && JceUtil.equals(this.iType, effect.iType)
                && JceUtil.equals(this.sUniqueId, effect.sUniqueId) && JceUtil.equals(this.iCreateTime, effect.iCreateTime)
                && JceUtil.equals(this.iShowTime, effect.iShowTime) && JceUtil.equals(this.vWinner, effect.vWinner)
                && JceUtil.equals(this.lAnchorId, effect.lAnchorId);
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.nimobase.RedBagGiftEffect";
    }

    public int getICreateTime()
    {
        return this.iCreateTime;
    }

    public int getIGiftId()
    {
        return this.iGiftId;
    }

    public int getIShowTime()
    {
        return this.iShowTime;
    }

    public int getIType()
    {
        return this.iType;
    }

    public long getLAnchorId()
    {
        return this.lAnchorId;
    }

    public String getSUniqueId()
    {
        return this.sUniqueId;
    }

    public ArrayList<Long> getVWinner()
    {
        return this.vWinner;
    }

    public int hashCode()
    {
        // Hashes the same seven fields that equals compares, so equal objects give equal codes.
        // Arrays.hashCode folds the per-field hashes in order.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.iGiftId),
                JceUtil.hashCode(this.iType),
                JceUtil.hashCode(this.sUniqueId),
                JceUtil.hashCode(this.iCreateTime),
                JceUtil.hashCode(this.iShowTime),
                JceUtil.hashCode(this.vWinner),
                JceUtil.hashCode(this.lAnchorId) });
    }

    public void readFrom(JceInputStream inputStream)
    {
        // Each read passes the field's current value as the fallback and false for required, so a
        // tag missing from the stream leaves that field as it was. Calling this on a fresh
        // instance therefore yields the defaults for absent tags.
        setIGiftId(inputStream.read(this.iGiftId, 0, false));
        setIType(inputStream.read(this.iType, 1, false));
        setSUniqueId(inputStream.readString(2, false));
        setICreateTime(inputStream.read(this.iCreateTime, 3, false));
        setIShowTime(inputStream.read(this.iShowTime, 4, false));
        // The cached list with one element tells the stream the element type to read
        if (cache_vWinner == null)
        {
            cache_vWinner = new ArrayList();
            Long defaultWinner = Long.valueOf(0L);
            cache_vWinner.add(defaultWinner);
        }
        // The list comes back as a raw ArrayList and is cast unchecked; its element type follows
        // the template built above.
        setVWinner((ArrayList)inputStream.read(cache_vWinner, 5, false));
        setLAnchorId(inputStream.read(this.lAnchorId, 6, false));
    }

    public void setICreateTime(int iCreateTime)
    {
        this.iCreateTime = iCreateTime;
    }

    public void setIGiftId(int iGiftId)
    {
        this.iGiftId = iGiftId;
    }

    public void setIShowTime(int iShowTime)
    {
        this.iShowTime = iShowTime;
    }

    public void setIType(int iType)
    {
        this.iType = iType;
    }

    public void setLAnchorId(long lAnchorId)
    {
        this.lAnchorId = lAnchorId;
    }

    public void setSUniqueId(String sUniqueId)
    {
        this.sUniqueId = sUniqueId;
    }

    public void setVWinner(ArrayList<Long> vWinner)
    {
        this.vWinner = vWinner;
    }

    public void writeTo(JceOutputStream outputStream)
    {
        // Primitive fields are written on every call. The string and the list go out only when
        // non-null, so tags 2 and 5 can be absent from the bytes.
        outputStream.write(this.iGiftId, 0);
        outputStream.write(this.iType, 1);
        if (this.sUniqueId != null)
            outputStream.write(this.sUniqueId, 2);
        outputStream.write(this.iCreateTime, 3);
        outputStream.write(this.iShowTime, 4);
        if (this.vWinner != null)
            outputStream.write(this.vWinner, 5);
        outputStream.write(this.lAnchorId, 6);
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        // The whole struct travels as one byte array, so createFromParcel must read it back with
        // createByteArray.
        parcel.writeByteArray(outputStream.toByteArray());
    }

    /**
     * Static, so one template list serves every instance and is built once, on the first readFrom
     * call.
     */
    static ArrayList<Long> cache_vWinner;
    public static final Creator<RedBagGiftEffect> CREATOR = new Creator<RedBagGiftEffect>() {
        public RedBagGiftEffect createFromParcel(Parcel parcel)
        {
            byte[] bytes = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(bytes);
            // Starts from a default instance, so any tag absent from the bytes keeps its default
            // after readFrom fills in the rest.
            RedBagGiftEffect effect = new RedBagGiftEffect();
            effect.readFrom(inputStream);
            return effect;
        }

        public RedBagGiftEffect[] newArray(int size)
        {
            return new RedBagGiftEffect[size];
        }
    };
}

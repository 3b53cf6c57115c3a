/*
 * Holds a room number and a list of words and converts them to and from the JCE tagged format,
 * with the room at tag 0 and the list at tag 1. writeToParcel and CREATOR wrap those same bytes in
 * an Android Parcel as one byte array. Decoding the list relies on a static single-element
 * template that is built on first use and shared by all instances.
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

public class RemoveSensitiveWordRsp extends JceStruct implements Cloneable, Parcelable
{
    public long lRoomId = 0L;
    public ArrayList<String> vSensitiveWord = null;

    public RemoveSensitiveWordRsp()
    {
        // Sets the room to zero and passes the list field's own null back to its setter, so a new
        // response has no list.
        setLRoomId(0L);
        setVSensitiveWord(this.vSensitiveWord);
    }

    /**
     * Keeps the caller's list itself rather than a copy.
     */
    public RemoveSensitiveWordRsp(long roomId, ArrayList<String> sensitiveWords)
    {
        setLRoomId(roomId);
        setVSensitiveWord(sensitiveWords);
    }

    public String className()
    {
        return "Nimo.RemoveSensitiveWordRsp";
    }

    public Object clone()
    {
        Object cloned = null;
        try
        {
            // Object.clone copies only the list reference, so the clone and the original share one
            // vSensitiveWord list.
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
        displayer.display(this.lRoomId, "lRoomId");
        displayer.display(this.vSensitiveWord, "vSensitiveWord");
    }

    public boolean equals(Object other)
    {
        if (this == other)
            return true;
        if ((other == null) || (getClass() != other.getClass()))
            return false;
        RemoveSensitiveWordRsp rsp = (RemoveSensitiveWordRsp)other;
        return JceUtil.equals(this.lRoomId, rsp.lRoomId) && JceUtil.equals(this.vSensitiveWord, rsp.vSensitiveWord);
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.nimobase.RemoveSensitiveWordRsp";
    }

    public long getLRoomId()
    {
        return this.lRoomId;
    }

    public ArrayList<String> getVSensitiveWord()
    {
        return this.vSensitiveWord;
    }

    public int hashCode()
    {
        // Built from the same two fields as equals, so equal responses hash alike.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.lRoomId),
                JceUtil.hashCode(this.vSensitiveWord) });
    }

    public void readFrom(JceInputStream inputStream)
    {
        // The current lRoomId is the fallback and the field is optional, so bytes without tag 0
        // leave the room unchanged.
        setLRoomId(inputStream.read(this.lRoomId, 0, false));
        // The cached list with one element tells the stream the element type to read
        if (cache_vSensitiveWord == null)
        {
            cache_vSensitiveWord = new ArrayList();
            String word = "";
            cache_vSensitiveWord.add(word);
        }
        // The result is cast from a raw ArrayList to the field's list type; its entries take the
        // element type of the template above.
        setVSensitiveWord((ArrayList)inputStream.read(cache_vSensitiveWord, 1, false));
    }

    public void setLRoomId(long lRoomId)
    {
        this.lRoomId = lRoomId;
    }

    public void setVSensitiveWord(ArrayList<String> vSensitiveWord)
    {
        this.vSensitiveWord = vSensitiveWord;
    }

    public void writeTo(JceOutputStream outputStream)
    {
        outputStream.write(this.lRoomId, 0);
        // A null list is not written, so tag 1 is then absent and only the room goes out.
        if (this.vSensitiveWord != null)
            outputStream.write(this.vSensitiveWord, 1);
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        parcel.writeByteArray(outputStream.toByteArray());
    }

    /**
     * Static and filled lazily in readFrom, so the template is made once for the class.
     */
    static ArrayList<String> cache_vSensitiveWord;
    public static final Creator<RemoveSensitiveWordRsp> CREATOR = new Creator<RemoveSensitiveWordRsp>() {
        public RemoveSensitiveWordRsp createFromParcel(Parcel parcel)
        {
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(parcel.createByteArray());
            RemoveSensitiveWordRsp rsp = new RemoveSensitiveWordRsp();
            rsp.readFrom(inputStream);
            return rsp;
        }

        public RemoveSensitiveWordRsp[] newArray(int size)
        {
            return new RemoveSensitiveWordRsp[size];
        }
    };
}

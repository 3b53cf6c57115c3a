/*
 * Carries a request of three fields (a UserId struct, a room number and one word) and encodes it
 * in the JCE tagged format with tags 0 to 2. It travels either directly or wrapped as one byte
 * array in an Android Parcel. The nested UserId is written and read as a struct through a shared
 * static template. The two object fields are optional on the wire, because writeTo skips them when
 * they are null.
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

public class RemoveSensitiveWordReq extends JceStruct implements Cloneable, Parcelable
{
    public UserId tUser = null;
    public long lRoomId = 0L;
    public String sSensitiveWord = "";

    public RemoveSensitiveWordReq()
    {
        // Leaves tUser null, so writeTo omits tag 0 until a user is set.
        setTUser(null);
        setLRoomId(this.lRoomId);
        setSSensitiveWord(this.sSensitiveWord);
    }

    /**
     * The UserId reference is stored as given, not copied, so later changes to that object show up
     * in this request.
     */
    public RemoveSensitiveWordReq(UserId user, long roomId, String sensitiveWord)
    {
        setTUser(user);
        setLRoomId(roomId);
        setSSensitiveWord(sensitiveWord);
    }

    public String className()
    {
        return "Nimo.RemoveSensitiveWordReq";
    }

    public Object clone()
    {
        Object cloned = null;
        try
        {
            // This is a shallow copy, so the clone shares the same tUser object. Null comes back
            // only if CloneNotSupportedException is thrown.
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
        displayer.display(this.tUser, "tUser");
        displayer.display(this.lRoomId, "lRoomId");
        displayer.display(this.sSensitiveWord, "sSensitiveWord");
    }

    public boolean equals(Object other)
    {
        if (this == other)
            return true;
        if ((other == null) || (getClass() != other.getClass()))
            return false;
        RemoveSensitiveWordReq req = (RemoveSensitiveWordReq)other;
        return JceUtil.equals(this.tUser, req.tUser) && JceUtil.equals(this.lRoomId, req.lRoomId)
                && JceUtil.equals(this.sSensitiveWord, req.sSensitiveWord);
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.nimobase.RemoveSensitiveWordReq";
    }

    public long getLRoomId()
    {
        return this.lRoomId;
    }

    public String getSSensitiveWord()
    {
        return this.sSensitiveWord;
    }

    public UserId getTUser()
    {
        return this.tUser;
    }

    public int hashCode()
    {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.tUser),
                JceUtil.hashCode(this.lRoomId),
                JceUtil.hashCode(this.sSensitiveWord) });
    }

    public void readFrom(JceInputStream inputStream)
    {
        // A UserId instance is built once and kept static to tell the stream which struct type to
        // decode at tag 0. It is shared by every instance of this class.
        if (cache_tUser == null)
            cache_tUser = new UserId();
        setTUser((UserId)inputStream.read(cache_tUser, 0, false));
        // The current room value is the fallback, so a missing tag 1 keeps it.
        setLRoomId(inputStream.read(this.lRoomId, 1, false));
        setSSensitiveWord(inputStream.readString(2, false));
    }

    public void setLRoomId(long lRoomId)
    {
        this.lRoomId = lRoomId;
    }

    public void setSSensitiveWord(String sSensitiveWord)
    {
        this.sSensitiveWord = sSensitiveWord;
    }

    public void setTUser(UserId tUser)
    {
        this.tUser = tUser;
    }

    public void writeTo(JceOutputStream outputStream)
    {
        // The null checks keep tags 0 and 2 out of the bytes instead of writing a null. lRoomId at
        // tag 1 is always written.
        if (this.tUser != null)
            outputStream.write(this.tUser, 0);
        outputStream.write(this.lRoomId, 1);
        if (this.sSensitiveWord != null)
            outputStream.write(this.sSensitiveWord, 2);
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        parcel.writeByteArray(outputStream.toByteArray());
    }

    static UserId cache_tUser;
    public static final Creator<RemoveSensitiveWordReq> CREATOR = new Creator<RemoveSensitiveWordReq>() {
        public RemoveSensitiveWordReq createFromParcel(Parcel parcel)
        {
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(parcel.createByteArray());
            // Reads into a default instance, so fields whose tags are absent keep their defaults.
            RemoveSensitiveWordReq req = new RemoveSensitiveWordReq();
            req.readFrom(inputStream);
            return req;
        }

        public RemoveSensitiveWordReq[] newArray(int size)
        {
            return new RemoveSensitiveWordReq[size];
        }
    };
}

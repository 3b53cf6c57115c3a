/*
 * Carries a turntable request naming the user, anchor, room and setting info, and turns it into
 * Jce-tagged bytes and back. writeTo and readFrom are the two halves of one wire layout and must
 * agree on tags 0 to 3. The Parcelable methods reuse them, so a parcel holds exactly the byte
 * array writeTo produces. Equality, hashing and display all walk the same four fields in tag
 * order.
 */
package com.calnorel.wup.turntableservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

/*
 抽奖请求
*/
public class StartTurntableReq
  extends JceStruct
  implements Cloneable, Parcelable
{

    /**
     * Prototypes shared by every instance, created lazily on the first readFrom and handed to the
     * stream as the template for the struct at tags 0 and 3.
     */
    static UserId cache_tUserId;
    static TurntableSettingInfo cache_tSettingInfo;
    public UserId tUserId = null;
    public long lAnchorUid = 0L;
    public long lRoomId = 0L;
    public TurntableSettingInfo tSettingInfo = null;
    
    public static final Parcelable.Creator<StartTurntableReq> CREATOR = new Parcelable.Creator<StartTurntableReq>()
    {
      public StartTurntableReq createFromParcel(Parcel parcel)
      {
        // The parcel holds the single byte array written by writeToParcel; wrapping it and calling
        // readFrom decodes the fields by tag, so this depends on writeTo's layout.
        byte[] byte_array = parcel.createByteArray();
        JceInputStream stream = new JceInputStream();
        stream.warp(byte_array);
        StartTurntableReq model = new StartTurntableReq();
        model.readFrom(stream);
        return model;
      }
      
      public StartTurntableReq[] newArray(int size)
      {
        return new StartTurntableReq[size];
      }
    };
    
    public StartTurntableReq()
    {
      // Passing each field's own initializer through its setter leaves the defaults as they are:
      // null objects and zero ids.
      setTUserId(this.tUserId);
      setLAnchorUid(this.lAnchorUid);
      setLRoomId(this.lRoomId);
      setTSettingInfo(this.tSettingInfo);
    }
    
    public StartTurntableReq(UserId tUserId, long lAnchorUid, long lRoomId, TurntableSettingInfo tSettingInfo)
    {
      setTUserId(tUserId);
      setLAnchorUid(lAnchorUid);
      setLRoomId(lRoomId);
      setTSettingInfo(tSettingInfo);
    }
    
    public int describeContents()
    {
      return 0;
    }
    
    public String className()
    {
      return "Nimo.StartTurntableReq";
    }
    
    public Object clone()
    {
        Object copy = null;
      try
      {
          copy = super.clone();
      }
      catch (CloneNotSupportedException e)
      {
      }
      return copy;
    }
    
    public boolean equals(Object other)
    {
        boolean bool=true;
      if (this == other) {
        return true;
      }
      if ((other == null) || (getClass() != other.getClass())) {
        return false;
      }
      
      StartTurntableReq req = (StartTurntableReq)other;
      bool &= JceUtil.equals(this.tUserId, req.tUserId);
      bool &= JceUtil.equals(this.lAnchorUid, req.lAnchorUid);
      bool &= JceUtil.equals(this.lRoomId, req.lRoomId);
      bool &= JceUtil.equals(this.tSettingInfo, req.tSettingInfo);
      return bool;
    }
    
    public int hashCode()
    {
        int[] hashes = new int[4];
        // Slot 0 is filled directly, so the counter starts at 1 and post-increments through slots
        // 1, 2 and 3, ending at 4, the array length; a new field needs a larger array too.
        int i = 0 + 1;
        hashes[0] = JceUtil.hashCode(this.tUserId);
        hashes[i++] = JceUtil.hashCode(this.lAnchorUid);
        hashes[i++] = JceUtil.hashCode(this.lRoomId);
        hashes[i++] = JceUtil.hashCode(this.tSettingInfo);
        // Arrays.hashCode folds the slots as 31 * result + slot from a start of 1, so for slots a,
        // b, c, d the result is (((31 + a) * 31 + b) * 31 + c) * 31 + d.
        int j = Arrays.hashCode(hashes);
        return j;
    }
    
    public void display(StringBuilder builder, int level)
    {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.tUserId, "tUserId");
      displayer.display(this.lAnchorUid, "lAnchorUid");
      displayer.display(this.lRoomId, "lRoomId");
      displayer.display(this.tSettingInfo, "tSettingInfo");
    }
    
    public String fullClassName()
    {
      return "com.calnorel.wup.turntableservant.StartTurntableReq";
    }
    
    public void readFrom(JceInputStream stream)
    {
      if (cache_tUserId == null) {
        cache_tUserId = new UserId();
      }
      // Each read passes the shared prototype or the current value with its tag and false, so an
      // absent optional tag does not fail the decode; these tag numbers must match writeTo.
      setTUserId((UserId)stream.read(cache_tUserId, 0, false));
      setLAnchorUid(stream.read(this.lAnchorUid, 1, false));
      setLRoomId(stream.read(this.lRoomId, 2, false));
      if (cache_tSettingInfo == null) {
        cache_tSettingInfo = new TurntableSettingInfo();
      }
      setTSettingInfo((TurntableSettingInfo)stream.read(cache_tSettingInfo, 3, false));
    }
    
    public void writeToParcel(Parcel parcel, int flags)
    {
      JceOutputStream stream = new JceOutputStream();
      writeTo(stream);
      parcel.writeByteArray(stream.toByteArray());
    }
    
    public void setTUserId(UserId tUserId)
    {
      this.tUserId = tUserId;
    }
    
    public void setLAnchorUid(long lAnchorUid)
    {
      this.lAnchorUid = lAnchorUid;
    }
    
    public void setLRoomId(long lRoomId)
    {
      this.lRoomId = lRoomId;
    }
    
    public void setTSettingInfo(TurntableSettingInfo tSettingInfo)
    {
      this.tSettingInfo = tSettingInfo;
    }
    
    public UserId getTUserId()
    {
      return this.tUserId;
    }
    
    public long getLAnchorUid()
    {
      return this.lAnchorUid;
    }
    
    public long getLRoomId()
    {
      return this.lRoomId;
    }
    
    public TurntableSettingInfo getTSettingInfo()
    {
      return this.tSettingInfo;
    }
    
    public void writeTo(JceOutputStream stream)
    {
      // A null object field is left out of the output entirely, while both longs are always
      // written, even when zero.
      if (this.tUserId != null) {
        stream.write(this.tUserId, 0);
      }
      stream.write(this.lAnchorUid, 1);
      stream.write(this.lRoomId, 2);
      if (this.tSettingInfo != null) {
        stream.write(this.tSettingInfo, 3);
      }
    }
}

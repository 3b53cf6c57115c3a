/*
 * Pairs a long user id with a platform string as a JCE struct, using tag 0 for the id and tag 1
 * for the platform. writeTo and readFrom are the two halves of that encoding. The Parcelable
 * methods move the same bytes as a single byte array, so a parcel round trip equals a JCE round
 * trip. equals, hashCode and display all use both fields.
 */
package com.calnorel.wup.nimosailtafoperation;

import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class ClientInfo extends JceStruct implements Cloneable,Parcelable{

    /**
     * Defaults to 0L. writeTo always emits it, even when the value is zero.
     */
    public long userId = 0L;
    public String platform = "";

    public ClientInfo(){
        setUserId(userId);
        setPlatform(platform);
    }

    public ClientInfo(long userId, String platform){
        setUserId(userId);
        setPlatform(platform);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flag) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public String className(){
        return "NimoSailTaf.ClientInfo";
    }

    @Override
    public Object clone(){
        Object o = null;
        try{
            o = super.clone();
        }catch (CloneNotSupportedException e) {}
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level){
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(userId, "userId");
        _ds.display(platform, "platform");
    }

    @Override
    public boolean equals(Object o){
        if(this == o){
            return true;
        }else if(o == null || getClass() != o.getClass()){
            return false;
        }else{
            ClientInfo tt = (ClientInfo) o;
            return (JceUtil.equals(this.userId, tt.userId))&& (JceUtil.equals(this.platform, tt.platform));
        }
    }

    public String fullClassName(){
        return "com.calnorel.wup.nimosailtafoperation.ClientInfo";
    }

    public String getPlatform(){
        return platform;
    }

    public long getUserId(){
        return userId;
    }

    @Override
    public int hashCode(){
        int result = 1;
        result = 31 * result + JceUtil.hashCode(this.userId);
        result = 31 * result + JceUtil.hashCode(this.platform);
        return result;
    }

    @Override
    public void readFrom(JceInputStream _is){
        // The cast narrows the generic read back to long. If tag 0 is absent, the current userId
        // is the fallback.
        this.setUserId((long)_is.read(userId,0, false));
        this.setPlatform(_is.readString(1, false));
    }

    public void setPlatform(String platform){
        this.platform = platform;
    }

    public void setUserId(long userId){
        this.userId = userId;
    }

    @Override
    public void writeTo(JceOutputStream _os){
        _os.write(this.userId, 0);
        // A platform set to null through setPlatform is not written, so tag 1 is absent for the
        // reader.
        if (null != this.platform) {
            _os.write(this.platform, 1);
    }
    }

    public static final android.os.Parcelable.Creator<ClientInfo> CREATOR = new android.os.Parcelable.Creator<ClientInfo>() {
        @Override
        public ClientInfo createFromParcel(android.os.Parcel parcel) {
            byte[] tmpBytes = parcel.createByteArray();

            com.duowan.taf.jce.JceInputStream _is = new com.duowan.taf.jce.JceInputStream();
            _is.warp(tmpBytes);

            // Starts from the defaults of the no-arg constructor before readFrom overwrites the
            // fields found in the bytes.
            ClientInfo result = new ClientInfo();
            result.readFrom(_is);

            return result;
        }

        @Override
        public ClientInfo[] newArray(int size) {
            return new ClientInfo[size];
        }
    };

}

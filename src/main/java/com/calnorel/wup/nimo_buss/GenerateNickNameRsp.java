/*
 * Holds a response of an int code, a message string and a list of strings, and converts it to and
 * from the JCE tagged binary format under tags 0, 1 and 2. writeTo and readFrom must agree on
 * those tags. writeToParcel and CREATOR carry the encoded bytes through an Android Parcel as one
 * byte array. A static one-element template list, built on the first readFrom, is shared across
 * instances for decoding tag 2.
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

public class GenerateNickNameRsp extends JceStruct implements Cloneable, Parcelable {

    public int code = 0;
    public String message = "";
    /**
     * Starts null and is then omitted from writeTo output, whereas message starts empty and is
     * written as an empty string.
     */
    public ArrayList<String> nicknameList = null;

    public GenerateNickNameRsp() {
        setCode(this.code);
        setMessage(this.message);
        setNicknameList(this.nicknameList);
    }

    //get method
    public int getCode() {
        return this.code;
    }
    public String getMessage() {
        return this.message;
    }
    /**
     * Returns the stored list itself, so edits made by the caller change what writeTo, equals and
     * hashCode later see.
     */
    public ArrayList<String> getNicknameList() {
        return this.nicknameList;
    }

    //set method
    public void setCode(int code) {
        this.code = code;
    }
    public void setMessage(String message) {
        this.message = message;
    }
    public void setNicknameList(ArrayList<String> nicknameList) {
        this.nicknameList = nicknameList;
    }

    public String className() {
        return "NimoBuss.GenerateNickNameRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GenerateNickNameRsp";
    }

    /**
     * Shallow copy through Object.clone: the clone shares the same nicknameList object with the
     * original.
     */
    @Override
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch(CloneNotSupportedException e) {
        }
        return obj;
    }

    @Override
    public void writeTo(JceOutputStream msg) {
        // code is written every time, even when 0. message and nicknameList are written only when
        // non-null, so a null list leaves tag 2 out entirely.
        msg.write(this.code, 0);
        if(this.message != null) {
            msg.write(this.message, 1);
        }
        if(this.nicknameList != null) {
            msg.write(this.nicknameList, 2);
        }
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.code, "code");
        _ds.display(this.message, "message");
        _ds.display(this.nicknameList, "nicknameList");
    }

    /**
     * True only for an object of exactly this class whose code, message and nicknameList all match
     * through JceUtil.equals.
     */
    @Override
    public boolean equals(Object ob) {
        if(this == ob) {
            return true;
        }
        if(ob == null) {
            return false;
        }
        if(getClass() != ob.getClass()) {
            return false;
        }
        GenerateNickNameRsp other = (GenerateNickNameRsp) ob;
        return (
            JceUtil.equals(this.code, other.code) &&
            JceUtil.equals(this.message, other.message) &&
            JceUtil.equals(this.nicknameList, other.nicknameList)
        );
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(this.code),
            JceUtil.hashCode(this.message),
            JceUtil.hashCode(this.nicknameList)
        });
    }

    static ArrayList<String> cache_nicknameList;
    @Override
    public void readFrom(JceInputStream msg) {
        // Every read here passes false, marking the tag as optional. The read for code passes the
        // current value as its fallback, which is 0 on an instance built by createFromParcel.
        setCode(msg.read(this.code, 0, false));
        setMessage(msg.readString(1, false));
        // The template holds one empty string, so the read for tag 2 is handed an element instance
        // with the list. It is built only on the first readFrom that finds it null and reused
        // afterwards.
        if(null == GenerateNickNameRsp.cache_nicknameList) {
            GenerateNickNameRsp.cache_nicknameList = new ArrayList<String>();
            
            String tmp = "";
            GenerateNickNameRsp.cache_nicknameList.add(tmp);
        }
        // The field receives the list returned by the read, not the shared template.
        setNicknameList((ArrayList<String>) msg.read(cache_nicknameList, 2, false));
    }

    /**
     * Stores each argument as given, so a null message or list is accepted and is simply skipped
     * by writeTo.
     */
    public GenerateNickNameRsp(int code, String message, ArrayList<String> nicknameList) {
        setCode(code);
        setMessage(message);
        setNicknameList(nicknameList);
    }

    public static final Parcelable.Creator<GenerateNickNameRsp> CREATOR = new Parcelable.Creator<GenerateNickNameRsp>() {  

        @Override    
        public GenerateNickNameRsp createFromParcel(Parcel source) {  
            byte [] byteBuffer = source.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();   //读取类
            jceinputstream.warp(byteBuffer);
            GenerateNickNameRsp jceStruct = new GenerateNickNameRsp();
            jceStruct.readFrom(jceinputstream);
            return jceStruct;
        }    

        @Override  
        public GenerateNickNameRsp[] newArray(int size) {  
            return new GenerateNickNameRsp[size];  
        }  
    };    

    @Override  
    public int describeContents() {  
        return 0;  
    }    

    @Override  
    public void writeToParcel(Parcel dest, int flags) {  
        // Encodes through writeTo and writes the result as one byte array, ignoring flags.
        // createFromParcel must read the same array back.
        JceOutputStream jceoutputStream = new JceOutputStream();    //写出类
        this.writeTo(jceoutputStream);  
        dest.writeByteArray(jceoutputStream.toByteArray());  
    }
}

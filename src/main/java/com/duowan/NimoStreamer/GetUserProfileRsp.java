/*
 * Holds a response made of an int code and a String-to-String profile map. It is written to a
 * JceOutputStream with iCode always at tag 0 and the map at tag 1 only when present. readFrom
 * fills both from a JceInputStream, using a static one-entry HashMap template that is built once
 * and shared by all instances. equals compares both fields, and hashCode returns 0 for every
 * instance.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class GetUserProfileRsp extends JceStruct implements Cloneable {

    public int iCode = 0;
    public Map<String,String> mUserProfile = null;

    /**
     * Routes 0 and null through the setters, so the code stays 0 and the map stays null.
     */
    public GetUserProfileRsp() {
        this.setICode(this.iCode);
        this.setMUserProfile( this.mUserProfile);
    }

    public GetUserProfileRsp(int iCode, Map<String,String> mUserProfile) {
        this.setICode(iCode);
        this.setMUserProfile(mUserProfile);
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public Map<String,String> getMUserProfile() {
        return this.mUserProfile;
    }

    public void setMUserProfile(Map<String,String> mUserProfile) {
        this.mUserProfile = mUserProfile;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            GetUserProfileRsp other = (GetUserProfileRsp) o;
            // The map is compared only when the two codes are equal.
            return !JceUtil.a(this.iCode, other.iCode) ? false : (!JceUtil.a(this.mUserProfile, other.mUserProfile) ? false:true);
        } else {
            return false;
        }
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    /**
     * A null map is skipped, so a default instance writes only tag 0.
     */
    public void writeTo(JceOutputStream stream) {
        stream.a(this.iCode, 0);
        if (this.mUserProfile != null) {
            stream.a(this.mUserProfile, 1);
        }
    }

    /**
     * Static, so one map serves every instance; it is created on the first readFrom call.
     */
    static Map<String,String> cache_mUserProfile;
    public void readFrom(JceInputStream stream) {
        this.setICode(stream.a(this.iCode, 0, false));
        if (cache_mUserProfile == null){
            cache_mUserProfile = new HashMap<String,String>();
            // The template gets exactly one entry when it is built, and later reads reuse it as
            // is.
            cache_mUserProfile.put("","");
        }
        // The cast to Map<String,String> is unchecked, so the entry types are not verified here.
        this.setMUserProfile( (Map<String,String>)stream.a((Object)cache_mUserProfile, 1, false));
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.a(this.iCode, "iCode");
        // Prints the code first and then the map, each under its field name.
        displayer.a((Map)this.mUserProfile, "mUserProfile");
    }

    public String className() {
        return "Nimo.GetUserProfileRsp";
    }

    public String fullClassName() {
        return "com.duowan.NimoStreamer.GetUserProfileRsp";
    }
}

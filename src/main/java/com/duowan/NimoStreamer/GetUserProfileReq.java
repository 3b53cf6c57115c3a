/*
 * Holds a request made of a UserId and a list of String arguments. writeTo sends each field to a
 * JceOutputStream only when it is set, and readFrom fills both from a JceInputStream at tags 0 and
 * 1. readFrom uses two static templates, a UserId and a one-element list, which are created on
 * first use and shared by all instances. equals compares both fields, and hashCode is 0 for every
 * instance.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import com.calnorel.wup.nimobase.UserId;

public final class GetUserProfileReq extends JceStruct implements Cloneable {

    public UserId tUserId = null;
    public ArrayList<String> vArgs = null;
    /**
     * Both fields stay null after construction, since the setters only assign what they are given.
     */
    public GetUserProfileReq() {
       this.setTUserId(this.tUserId);
       this.setVArgs(this.vArgs);
    }

    public GetUserProfileReq(UserId tUserId, ArrayList<String> vArgs) {
       this.setTUserId(tUserId);
       this.setVArgs(vArgs);
    }

    public UserId getTUserId() {
       return this.tUserId;
    }

    public void setTUserId(UserId tUserId) {
       this.tUserId = tUserId;
    }

    public ArrayList<String> getVArgs() {
       return this.vArgs;
    }

    public void setVArgs(ArrayList<String> vArgs) {
       this.vArgs = vArgs;
    }
    public boolean equals(Object o) {
       if(this == o) {
          return true;
       } else if(o != null && this.getClass() == o.getClass()) {
          GetUserProfileReq other = (GetUserProfileReq)o;
          // tUserId is compared first, and vArgs only when the users match.
          return !JceUtil.a(this.tUserId, other.tUserId)?false:(!JceUtil.a((Object)this.vArgs, (Object)other.vArgs)?false:true);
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
     * Each field is written only when non-null, so an instance built with the default constructor
     * writes nothing at all.
     */
    public void writeTo(JceOutputStream stream) {
       if(this.tUserId != null) {
          stream.a((JceStruct)this.tUserId, 0);
       }

       if(this.vArgs != null) {
          stream.a(this.vArgs, 1);
       }

    }
    /**
     * Both templates are static, so every instance shares them, and they are built only on the
     * first readFrom call.
     */
    static UserId cache_tUserId;
    static ArrayList<String> cache_vArgs;
    public void readFrom(JceInputStream stream) {
       if (cache_tUserId == null){
          cache_tUserId = new UserId();
       }
       this.setTUserId((UserId)stream.b(cache_tUserId, 0, false));
       // The template list gets its single String element when it is created and is not changed
       // again in this class.
       if(cache_vArgs == null) {
          cache_vArgs = new ArrayList<>();
          cache_vArgs.add("");
       }

       // The cast to raw ArrayList leaves the element type unchecked at this point.
       this.setVArgs((ArrayList)stream.a((Object)cache_vArgs, 1, false));
    }

    public void display(StringBuilder builder, int indent) {
       JceDisplayer displayer = new JceDisplayer(builder, indent);
       displayer.a((JceStruct)this.tUserId, "tUserId");
       displayer.a(this.vArgs, "vArgs");
    }

    public String className() {
       return "Nimo.GetUserProfileReq";
    }

    public String fullClassName() {
       return "com.duowan.NimoStreamer.GetUserProfileReq";
    }
}

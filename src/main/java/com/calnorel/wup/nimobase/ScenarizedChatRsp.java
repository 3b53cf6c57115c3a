/*
 * Wraps a list of SceneChat entries as a Jce struct with one field at tag 0. It crosses Android
 * Parcels by writing its Jce bytes in writeToParcel and decoding them through readFrom in CREATOR.
 * Decoding a list needs a sample element to fix the element type, so readFrom builds a one-element
 * template list once and keeps it in a static field shared by all instances.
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

public class ScenarizedChatRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<ScenarizedChatRsp> CREATOR = new Creator<ScenarizedChatRsp>() {
        public ScenarizedChatRsp createFromParcel(Parcel source) {
            byte[] cache = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(cache);
            ScenarizedChatRsp im = new ScenarizedChatRsp();
            im.readFrom(is);
            return im;
        }

        public ScenarizedChatRsp[] newArray(int size) {
            return new ScenarizedChatRsp[size];
        }
    };

    /**
     * Null by default. writeTo skips a null list, so tag 0 is then absent from the output.
     */
    public ArrayList<SceneChat> vScenarizedChat = null;

    public ScenarizedChatRsp() {
        this.setVScenarizedChat(vScenarizedChat);
    }

    public ScenarizedChatRsp(ArrayList<SceneChat> vScenarizedChat) {
        this.setVScenarizedChat(vScenarizedChat);
    }

    public ArrayList<SceneChat> getVScenarizedChat() {
        return vScenarizedChat;
    }

    public void setVScenarizedChat(ArrayList<SceneChat> vScenarizedChat) {
        this.vScenarizedChat = vScenarizedChat;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Shallow copy: the clone shares the same ArrayList and SceneChat objects, so changes made
     * through either are seen by both.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = (ScenarizedChatRsp) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }

        ScenarizedChatRsp t = (ScenarizedChatRsp) o;
        // Delegates the list comparison to JceUtil, so the outcome rests on how it compares two
        // lists of SceneChat.
        return (JceUtil.equals(this.vScenarizedChat, t.vScenarizedChat));
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.vScenarizedChat)});
    }

    /**
     * Type template for decoding tag 0: a list holding one default SceneChat. It is built lazily
     * on the first readFrom and reused afterwards.
     */
    static volatile ArrayList<SceneChat> cacheVScenarizedChat;

    @Override
    public void readFrom(JceInputStream _is) {
        // If two threads race here, each builds an identical template, and the volatile write
        // publishes the finished list to other threads.
        if (null == cacheVScenarizedChat) {
            ArrayList<SceneChat> template = new ArrayList<SceneChat>();
            SceneChat chat = new SceneChat();
            template.add(chat);
            cacheVScenarizedChat = template;
        }
        // The decoded list replaces the field; the unchecked cast relies on the template's element
        // type.
        this.setVScenarizedChat((ArrayList<SceneChat>) _is.read(cacheVScenarizedChat, 0, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.vScenarizedChat != null) {
            _os.write(this.vScenarizedChat, 0);
        }
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vScenarizedChat, "vScenarizedChat");
    }

    public String className() {
        return "Nimo.ScenarizedChatRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.ScenarizedChatRsp";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes the struct with writeTo and writes the resulting bytes as a single array, which
        // is the layout CREATOR expects.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }
}

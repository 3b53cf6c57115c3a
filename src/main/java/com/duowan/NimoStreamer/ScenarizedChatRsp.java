/*
 * Wraps a list of SceneChat entries as a JCE struct, carried under number 0 by writeTo and
 * readFrom. On each read, readFrom hands the stream a shared one-element template list, built on
 * first use, together with that number. equals compares only the list, and display prints it under
 * its field name.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class ScenarizedChatRsp extends JceStruct implements Cloneable {
    /**
     * Shared by every instance and built only once, on the first readFrom call, as a list holding
     * one default SceneChat.
     */
    static ArrayList<SceneChat> cache_vScenarizedChat = null;
    public ArrayList<SceneChat> vScenarizedChat = null;

    public ScenarizedChatRsp() {
        setVScenarizedChat(this.vScenarizedChat);
    }

    public ScenarizedChatRsp(ArrayList<SceneChat> vScenarizedChat) {
        setVScenarizedChat(vScenarizedChat);
    }

    public ArrayList<SceneChat> getVScenarizedChat() {
        return this.vScenarizedChat;
    }

    public void setVScenarizedChat(ArrayList<SceneChat> vScenarizedChat) {
        this.vScenarizedChat = vScenarizedChat;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return JceUtil.a((Object) this.vScenarizedChat, (Object) ((ScenarizedChatRsp) o).vScenarizedChat);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        try {
            return (ScenarizedChatRsp) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null list is skipped entirely, so a response built with the no-argument constructor
        // writes nothing.
        if (this.vScenarizedChat != null) {
            _os.a(this.vScenarizedChat, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The template is created only while it is still null, so later reads on any instance
        // reuse the same list instead of building a new one per call.
        if (cache_vScenarizedChat == null) {
            cache_vScenarizedChat = new ArrayList<>();
            cache_vScenarizedChat.add(new SceneChat());
        }
        // The stream's result is cast to a raw ArrayList and stored through the setter, replacing
        // whatever list the field held before.
        setVScenarizedChat((ArrayList) _is.a((Object) cache_vScenarizedChat, 0, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).a(this.vScenarizedChat, "vScenarizedChat");
    }

    public String className() {
        return "Nimo.ScenarizedChatRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.ScenarizedChatRsp";
    }
}

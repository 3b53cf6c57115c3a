/*
 * Holds a list of quick-chat text strings together with a long iCD and an int weight, and moves
 * them to and from the Jce streams under numbers 0, 1 and 2. writeToParcel wraps writeTo's output
 * as one byte array, and CREATOR reverses it by running readFrom on a new instance. A static cache
 * list, shared by all instances, is created on the first readFrom.
 */
package com.duowan.Nimo;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class QuickChatItem extends JceStruct implements Parcelable,Cloneable {

/**
 * Decodes instances written by writeToParcel; the byte array it reads must be the one that method
 * wrote.
 */
public static final Parcelable.Creator<QuickChatItem> CREATOR = new Parcelable.Creator<QuickChatItem>() {
    @Override
    public QuickChatItem[] newArray(int size) {
        return new QuickChatItem[size];
    }

    public QuickChatItem decodeFromParcel(Parcel source) {
        byte[] data = source.createByteArray();
        JceInputStream jceInputStream = new JceInputStream();
        jceInputStream.a(data);

        QuickChatItem jceBean = new QuickChatItem();
        jceBean.readFrom(jceInputStream);

        return jceBean;
    }

    @Override
    public QuickChatItem createFromParcel(Parcel source) {
        return decodeFromParcel(source);
    }
};


        /**
         * Written unconditionally under number 0, and compared and hashed along with the other two
         * fields.
         */
        public long iCD = 0;

        /**
         * @zh 快捷文本聊天
         */
        public ArrayList<String> vQuickChat = null;

        /**
         * @zh 权重
         */
        public int iWeight = 0;

    /**
     * Leaves iCD and iWeight at 0 and the list null.
     */
    public QuickChatItem() {
        setICD(this.iCD);
        setVQuickChat(this.vQuickChat);
        setIWeight(this.iWeight);
    }
    /**
     * Keeps the caller's list object itself, so the caller's later edits to it change this item.
     */
    public QuickChatItem(long iCD, ArrayList<String> vQuickChat, int iWeight) {
        setICD(iCD);
        setVQuickChat(vQuickChat);
        setIWeight(iWeight);
    }

    public long getICD() {
        return this.iCD;
    }

    public void setICD(long iCD) {
        this.iCD = iCD;
    }

    public ArrayList<String> getVQuickChat() {
        return this.vQuickChat;
    }

    public void setVQuickChat(ArrayList<String> vQuickChat) {
        this.vQuickChat = vQuickChat;
    }
    
    

    public int getIWeight() {
        return this.iWeight;
    }

    public void setIWeight(int iWeight) {
        this.iWeight = iWeight;
    }
    


    /**
     * After the exact-class check, compares iCD, then the list, then iWeight.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        QuickChatItem other = (QuickChatItem)obj;

        return (
                   JceUtil.a(iCD, other.iCD) &&
                   JceUtil.a(vQuickChat, other.vQuickChat) &&
                   JceUtil.a(iWeight, other.iWeight) &&
            true );
    }

    /**
     * Arrays.hashCode folds three per-field ints starting from 1, each step being 31 * result +
     * value; values 1, 2 and 3 give ((31 + 1) * 31 + 2) * 31 + 3 = 30817.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] {
                   JceUtil.a(iCD),
                   JceUtil.a(vQuickChat),
                   JceUtil.a(iWeight),
            });
    }

    /**
     * Shallow copy; the clone shares the same vQuickChat list object.
     */
    @Override
    public Object clone() {
        Object o = null ;
        try { 
            o = super.clone();
        } catch (CloneNotSupportedException e) {}

        return o;
    }

    /**
     * The list is handed over under 1 only when non-null, while iCD and iWeight always go out
     * under 0 and 2.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.a(iCD, 0);
        
        if (null != vQuickChat) {
            _os.a(vQuickChat, 1);
        }
        
        _os.a(iWeight, 2);
    }
    
    static ArrayList<String> cache_vQuickChat;
    
            

    @Override
    public void readFrom(JceInputStream _is) {
        setICD(_is.a(iCD, 0, false));
        // Only the first readFrom on any instance creates the static list, with a single
        // empty-string element. The list is passed along with number 1, and the result is cast
        // back to ArrayList<String>.
        if (null == cache_vQuickChat) {
            cache_vQuickChat = new ArrayList<String>();
            
            String tmp_vQuickChat_Entry = "";
            
            cache_vQuickChat.add(tmp_vQuickChat_Entry);
        }

        setVQuickChat((ArrayList<String>)_is.a(cache_vQuickChat, 1, false));
        setIWeight(_is.a(iWeight, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(iCD, "iCD");
        _ds.a(vQuickChat, "vQuickChat");
        _ds.a(iWeight, "iWeight");
    }

    public String className() {
        return "Nimo.QuickChatItem";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.QuickChatItem";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo into a fresh stream and writes the resulting bytes as one array;
     * flag is not read.
     */
    @Override
    public void writeToParcel(Parcel p, int flag) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        p.writeByteArray(jceOutputStream.b());
    }
}

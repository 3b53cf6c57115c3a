/*
 * Holds a room id and a list of strings and moves them to and from the Jce stream classes, paired
 * with the numbers 0 and 1. writeTo always sends lRoomId but leaves out a null list. readFrom
 * reads the list through a static one-element prototype that is built on first use and shared by
 * all instances. equals compares both fields, and hashCode gives 0 for every instance.
 */
package com.dallevex.nimo.entity.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetSensitiveWordListRsp extends JceStruct implements Cloneable {

    /**
     * 默认构造函数
     */
    public GetSensitiveWordListRsp() {
        // Field initializers have already run, so lRoomId stays 0L and vSensitiveWord stays null.
        setLRoomId(this.lRoomId);
        setVSensitiveWord(this.vSensitiveWord);
    }

    /**
     * 构造函数
     *
     * @param lRoomId 房间ID
     * @param vSensitiveWord 敏感词列表
     */
    public GetSensitiveWordListRsp(long lRoomId, ArrayList<String> vSensitiveWord) {
        // The list is kept by reference, so later changes by the caller show through this object.
        setLRoomId(lRoomId);
        setVSensitiveWord(vSensitiveWord);
    }

    /**
     * 房间ID
     */
    public long lRoomId = 0L;
    public long getLRoomId() {
        return this.lRoomId;
    }
    public void setLRoomId(final long l) {
        lRoomId = l;
    }

    /**
     * 敏感词列表
     */
    public ArrayList<String> vSensitiveWord = null;
    public ArrayList<String> getVSensitiveWord() {
        return this.vSensitiveWord;
    }
    public void setVSensitiveWord(final ArrayList<String> list) {
        vSensitiveWord = list;
    }

    /**
     * 比较互相包含的属性的值是否相等
     * @return true if all attributes equal, or false
     */
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        GetSensitiveWordListRsp o = (GetSensitiveWordListRsp) obj;
        // The room ids are compared first, and the lists are compared only when the ids match.
        return (JceUtil.a(lRoomId,          o.lRoomId)
                && JceUtil.a((Object)vSensitiveWord,    (Object)o.vSensitiveWord));
    }

    /**
     * 未定义主键，打印异常并返回0
     */
    public int hashCode() {
        // Every call prints a stack trace and returns 0, so all instances share one hash code.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;
        try {
            // If the clone fails with CloneNotSupportedException, null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * 写入JceOutputStream
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(lRoomId, 0);
        // A null list is not written, so the output then holds only number 0.
        if (null != vSensitiveWord) {
            _os.a(vSensitiveWord, 1);
        }
    }

    /**
     * 读取从JceInputStream
     */
    public void readFrom(JceInputStream _is) {
        setLRoomId(_is.a(lRoomId, 0, false));
        // The prototype list holds one empty string, is built once and is reused by later readFrom
        // calls on any instance.
        if (null == cache_vSensitiveWord) {
            cache_vSensitiveWord = new ArrayList<String>();
            String tmp_1 = "";
            cache_vSensitiveWord.add(tmp_1);
        }
        // The result is cast to ArrayList<String> and replaces vSensitiveWord.
        setVSensitiveWord((ArrayList<String>) _is.a((Object) cache_vSensitiveWord, 1, false));
    }

    /**
     * 用StringBuilder打印各成员的字符串值
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(lRoomId,"lRoomId");
        _ds.a(vSensitiveWord,"vSensitiveWord");
    }

    /**
    * 用于缓存实体类的vSensitiveWord属性
    */
    static ArrayList<String> cache_vSensitiveWord;

    /**
    * 获取当前类名称
    * 
    * @return 类名称字符串
    */
    public String className() {
        return "Nimo.GetSensitiveWordListRsp";
    }

    /**
    * 获取当前类的全名
    * 
    * @return 类的全名
    */
    public String fullClassName() {
        // fullClassName returns a package-qualified name that differs from the "Nimo." name
        // returned by className.
        return "com.duowan.Nimo.GetSensitiveWordListRsp";
    }
}

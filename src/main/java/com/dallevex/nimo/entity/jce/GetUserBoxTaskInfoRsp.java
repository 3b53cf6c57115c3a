/*
 * Holds a user id, an int count and a list of BoxTaskUserInfo, and moves them to and from the Jce
 * stream classes under the numbers 0 to 2. writeTo always sends the two numbers and sends the list
 * only when it is non-null. readFrom reads the list through a static one-element prototype that is
 * built on first use and shared by all instances. equals compares all three fields, and hashCode
 * gives 0 for every instance.
 */
package com.dallevex.nimo.entity.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import com.duowan.NimoStreamer.BoxTaskUserInfo;

public final class GetUserBoxTaskInfoRsp extends JceStruct implements Cloneable {

    /**
     * 默认构造函数
     */
    public GetUserBoxTaskInfoRsp() {
        // Field initializers have already run, so lUid and iBoxListSize stay 0 and vBoxList stays
        // null.
        setLUid(this.lUid);
        setIBoxListSize(this.iBoxListSize);
        setVBoxList(this.vBoxList);
    }

    /**
     * 构造函数
     *
     * @param lUid UID
     * @param iBoxListSize  箱子列表size
     * @param vBoxList 箱子列表{@link BoxTaskUserInfo}
     */
    public GetUserBoxTaskInfoRsp(long lUid, int iBoxListSize, ArrayList<BoxTaskUserInfo> vBoxList) {
        // Nothing here ties iBoxListSize to vBoxList.size(); each value is stored as given, and
        // callers keep the two in step.
        setLUid(lUid);
        setIBoxListSize(iBoxListSize);
        setVBoxList(vBoxList);
    }

    /**
     * UID
     */
    public long lUid = 0L;
    public long getLUid() {
        return this.lUid;
    }
    public void setLUid(final long l) {
        lUid = l;
    }

    /**
     * 箱子列表size
     */
    public int iBoxListSize = 0;
    public int getIBoxListSize() {
        return this.iBoxListSize;
    }
    public void setIBoxListSize(final int  i) {
        iBoxListSize = i;
    }

    /**
     * 箱子列表
     */
    public ArrayList<BoxTaskUserInfo> vBoxList = null;
    public ArrayList<BoxTaskUserInfo> getVBoxList() {
        return this.vBoxList;
    }
    public void setVBoxList(final ArrayList<BoxTaskUserInfo> list) {
        vBoxList = list;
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
        GetUserBoxTaskInfoRsp o = (GetUserBoxTaskInfoRsp) obj;
        // The fields are compared in declaration order, and the Object casts route the list
        // through the Object-parameter overload of JceUtil.a.
        return (JceUtil.a(lUid,          o.lUid)
                && JceUtil.a(iBoxListSize,  o.iBoxListSize)
                && JceUtil.a((Object)vBoxList,      (Object)o.vBoxList));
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
        _os.a(lUid, 0);
        _os.a(iBoxListSize, 1);
        // A null list is not written; iBoxListSize is still written, so a count such as 3 can
        // travel with no list at all.
        if (null != vBoxList) {
            _os.a(vBoxList, 2);
        }
    }

    /**
     * 读取从JceInputStream
     */
    public void readFrom(JceInputStream _is) {
        setLUid(_is.a(lUid, 0, false));
        setIBoxListSize(_is.a(iBoxListSize, 1, false));
        // The prototype list holds one fresh BoxTaskUserInfo, is built once and is reused by later
        // readFrom calls on any instance.
        if (null == cache_vBoxList) {
            cache_vBoxList = new ArrayList<BoxTaskUserInfo>();
            BoxTaskUserInfo tmp_1 = new BoxTaskUserInfo();
            cache_vBoxList.add(tmp_1);
        }
        // The result is cast to ArrayList<BoxTaskUserInfo> and replaces vBoxList.
        setVBoxList((ArrayList<BoxTaskUserInfo>) _is.a((Object) cache_vBoxList, 2, false));
    }

    /**
     * 用StringBuilder打印各成员的字符串值
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(lUid,"lUid");
        _ds.a(iBoxListSize,"iBoxListSize");
        _ds.a(vBoxList,"vBoxList");
    }

    /**
    * 用于缓存实体类的vBoxList属性
    */
    static ArrayList<BoxTaskUserInfo> cache_vBoxList;

    /**
    * 获取当前类名称
    * 
    * @return 类名称字符串
    */
    public String className() {
        return "Nimo.GetUserBoxTaskInfoRsp";
    }

    /**
    * 获取当前类的全名
    * 
    * @return 类的全名
    */
    public String fullClassName() {
        // fullClassName returns a package-qualified name, while className returns the name with
        // the "Nimo." prefix.
        return "com.duowan.Nimo.GetUserBoxTaskInfoRsp";
    }
}

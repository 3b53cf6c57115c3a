/*
 * Holds one page of a room's manager list (room id, page size, maximum and current page, a list of
 * UserInfo, and a map from Long keys to Integer values) and moves it to and from the Jce stream
 * classes. writeTo passes the four numbers first, then the list and the map when they are
 * non-null, each paired with a fixed number from 0 to 5. readFrom reads the fields back in the
 * same order with the same numbers, so the two methods must be changed together. readFrom also
 * depends on static prototype objects that are built on first use and shared by all instances.
 * equals compares all six fields, while hashCode gives 0 for every instance.
 */
package com.dallevex.nimo.entity.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import com.dallevex.nimogameassist.bean.tafbean.UserInfo;

/**
 * 获取房间管理员列表
 */
public class GetRoomManagerListRsp extends JceStruct implements Cloneable {

    /**
     * 默认构造函数
     */
    public GetRoomManagerListRsp() {
        // Field initializers have already run, so each setter receives its declared default (0L, 0
        // or null) and the values stay as declared.
        setLRoomId(this.lRoomId);
        setIPageSize(this.iPageSize);
        setIMaxPage(this.iMaxPage);
        setICurPage(this.iCurPage);
        setIUserList(this.iUserList);
        setMRelationShip(this.mRelationShip);
    }

    /**
     * 构造函数
     *
     * @param lRoomId 房间ID
     * @param iPageSize 房间管理人员页面大小
     * @param iMaxPage 房间管理人员最大分页
     * @param iCurPage 房间管理人员当前分页
     * @param iUserList 房间管理人员列表
     * @param mRelationShip 房间管理人员关联类型
     */
    public GetRoomManagerListRsp(long lRoomId, int iPageSize, int iMaxPage, int iCurPage, ArrayList<UserInfo> iUserList, Map<Long, Integer> mRelationShip) {
        // The list and map are stored by reference, so later changes the caller makes to them show
        // through this object.
        setLRoomId(lRoomId);
        setIPageSize(iPageSize);
        setIMaxPage(iMaxPage);
        setICurPage(iCurPage);
        setIUserList(iUserList);
        setMRelationShip(mRelationShip);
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
     * 房间管理人员页面大小
     */
    public int iPageSize = 0;
    public int getIPageSize() {
        return this.iPageSize;
    }
    public void setIPageSize(final int  i) {
        iPageSize = i;
    }

    /**
     * 房间管理人员最大分页
     */
    public int iMaxPage = 0;
    public int getIMaxPage() {
        return this.iMaxPage;
    }
    public void setIMaxPage(final int i) {
        iMaxPage = i;
    }

    /**
     * 房间管理人员当前分页
     */
    public int iCurPage = 0;
    public int getICurPage() {
        return this.iCurPage;
    }
    public void setICurPage(final int i) {
        iCurPage = i;
    }

    /**
     * 房间管理人员列表
     */
    public ArrayList<UserInfo> iUserList = null;
    public ArrayList<UserInfo> getIUserList() {
        return this.iUserList;
    }
    public void setIUserList(final ArrayList<UserInfo> list) {
        iUserList = list;
    }

    /**
     * 房间管理人员关联类型
     */
    public Map<Long, Integer> mRelationShip = null;
    public Map<Long, Integer> getMRelationShip() {
        return this.mRelationShip;
    }
    public void setMRelationShip(final Map<Long, Integer> map) {
        mRelationShip = map;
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
        GetRoomManagerListRsp o = (GetRoomManagerListRsp) obj;
        // Compares the fields in declaration order and stops at the first mismatch; the Object
        // casts select the Object-parameter overload of JceUtil.a for the list.
        return (JceUtil.a(lRoomId,       o.lRoomId)
                && JceUtil.a(iPageSize,         o.iPageSize)
                && JceUtil.a(iMaxPage,          o.iMaxPage)
                && JceUtil.a(iCurPage,          o.iCurPage)
                && JceUtil.a((Object)iUserList,         (Object)o.iUserList)
                && JceUtil.a(mRelationShip,     o.mRelationShip));
    }

    /**
     * 未定义主键，打印异常并返回0
     */
    public int hashCode() {
        // Throws and catches its own exception on every call, printing a stack trace to standard
        // error and returning 0, so every instance shares one hash code.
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
            // If super.clone throws CloneNotSupportedException, the empty catch leaves o null and
            // null is returned.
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
        _os.a(iPageSize, 1);
        _os.a(iMaxPage, 2);
        _os.a(iCurPage, 3);
        // A null list or map is skipped rather than written empty; for example, with iUserList
        // null and mRelationShip set, only numbers 0, 1, 2, 3 and 5 are written.
        if (null != iUserList) {
            _os.a(iUserList, 4);
        }
        if (null != mRelationShip) {
            _os.a((Map) mRelationShip, 5);
        }
    }

    /**
     * 读取从JceInputStream
     */
    public void readFrom(JceInputStream _is) {
        // The numbers passed here must match those in writeTo, from lRoomId as 0 to mRelationShip
        // as 5, and each read passes the field's current value along with its number.
        setLRoomId(_is.a(lRoomId, 0, false));
        setIPageSize(_is.a(iPageSize, 1, false));
        setIMaxPage(_is.a(iMaxPage, 2, false));
        setICurPage(_is.a(iCurPage, 3, false));
        // The prototype list holds one fresh UserInfo and is built only once; because it sits in a
        // static field, later readFrom calls on any instance reuse it.
        if (null == cache_iUserList) {
            cache_iUserList = new ArrayList<UserInfo>();
            UserInfo tmp_1 = new UserInfo();
            cache_iUserList.add(tmp_1);
        }
        // The result is cast to ArrayList<UserInfo> and replaces whatever iUserList held before.
        setIUserList((ArrayList<UserInfo>) _is.a((Object) cache_iUserList, 4, false));
        // Likewise, a one-entry HashMap with key 0L and value 0 is built once and then reused for
        // number 5.
        if (null == cache_mRelationShip) {
            cache_mRelationShip = new HashMap<Long, Integer>();
            Long _key_1 = 0L;
            Integer _val_1 = 0;
            cache_mRelationShip.put(_key_1, _val_1);
        }
        setMRelationShip((Map<Long, Integer>) _is.a((Object) cache_mRelationShip, 5, false));
    }

    /**
     * 用StringBuilder打印各成员的字符串值
     */
    public void display(StringBuilder _os, int _level) {
        // Passes each field and its name, in declaration order, to one JceDisplayer that wraps the
        // given builder and level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(lRoomId,"lRoomId");
        _ds.a(iPageSize,"iPageSize");
        _ds.a(iMaxPage,"iMaxPage");
        _ds.a(iCurPage,"iCurPage");
        _ds.a(iUserList,"iUserList");
        _ds.a(mRelationShip,"mRelationShip");
    }

    /**
    * 用于缓存实体类的iUserList属性
    */
    static ArrayList<UserInfo> cache_iUserList;

    /**
    * 用于缓存实体类的mRelationShip属性
    */
    static Map<Long, Integer> cache_mRelationShip;

    /**
    * 获取当前类名称
    * 
    * @return 类名称字符串
    */
    public String className() {
        // className returns the name with a "Nimo." prefix, while fullClassName returns only the
        // bare class name.
        return "Nimo.GetRoomManagerListRsp";
    }

    /**
    * 获取当前类的全名
    * 
    * @return 类的全名
    */
    public String fullClassName() {
        return "GetRoomManagerListRsp";
    }
}

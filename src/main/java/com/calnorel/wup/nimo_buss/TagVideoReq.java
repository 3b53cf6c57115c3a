/*
 * Holds 25 request fields and serialises them in the JCE tagged format. The fields cover paging,
 * region and language, tag and search settings, and several id lists, under tags 0 to 24 in
 * declaration order. writeTo and readFrom must stay aligned on those tags. The Parcelable path
 * only wraps the JCE bytes, so it follows from them automatically. readFrom relies on static
 * prototype objects, created lazily on the first read and shared by every instance, to tell the
 * input stream which struct or list element type to decode. display, equals and hashCode each walk
 * the same 25 fields in tag order.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * Mutable struct: every field is public, and its setter stores the argument as given, so lists are
 * never copied.
 */
public class TagVideoReq extends JceStruct implements Cloneable, android.os.Parcelable {

    /**
     * 基本请求参数
     */
    public BaseParam baseParam = null;

    /**
     * 主播ID
     */
    public long anchorId = 0;

    /**
     * Element type Integer. The list is null until set, and while it is null writeTo leaves out
     * tag 2.
     */
    public ArrayList<Integer> dotTypeList = null;

    /**
     * 分页，每页条数
     */
    public int pageSize = 0;

    /**
     * 分页，第几页
     */
    public int pageNum = 0;

    /**
     * 排序列名称
     */
    public String orderColumn = "";

    /**
     * 区域代码
     */
    public String regionCode = "";

    /**
     * 语言
     */
    public String language = "";

    /**
     * 国家代码
     */
    public String countryCode = "";

    /**
     * 游戏ID
     */
    public long gameId = 0;

    /**
     * 用户id
     */
    public long authorId = 0;

    /**
     * Written under tag 11 as a primitive, so it is present in every encoding, including when it
     * is 0.
     */
    public int roomSort = 0;

    /**
     * 标签唯一ID
     */
    public String tagId = "";

    /**
     * 标签类型
     */
    public int tagType = 0;

    /**
     * 搜索类型
     */
    public int searchType = 0;

    /**
     * 主播id列表
     */
    public ArrayList<Long> anchorIdList = null;

    /**
     * 用户id列表
     */
    public ArrayList<Long> authorIdList = null;

    /**
     * 标签ID列表
     */
    public ArrayList<String> tagIdList = null;

    /**
     * 标签类型列表
     */
    public ArrayList<Integer> tagTypeList = null;

    /**
     * 活动id列表
     */
    public ArrayList<Integer> activityIdList = null;

    /**
     * 活动类型列表
     */
    public ArrayList<Integer> activityTypeList = null;

    /**
     * 游戏分类列表ID
     */
    public ArrayList<Long> categoryList = null;

    /**
     * 语言习惯
     */
    public String clang = "";

    /**
     * 用于标示请求的tabId
     */
    public int tabId = 0;

    /**
     * 视频ID
     */
    public long videoId = 0;

    /**
     * Every field stays at its declared default: null for baseParam and all seven lists, empty
     * strings, and zero for the numbers.
     */
    public TagVideoReq() {
        setBaseParam(this.baseParam);
        setAnchorId(this.anchorId);
        setDotTypeList(this.dotTypeList);
        setPageSize(this.pageSize);
        setPageNum(this.pageNum);
        setOrderColumn(this.orderColumn);
        setRegionCode(this.regionCode);
        setLanguage(this.language);
        setCountryCode(this.countryCode);
        setGameId(this.gameId);
        setAuthorId(this.authorId);
        setRoomSort(this.roomSort);
        setTagId(this.tagId);
        setTagType(this.tagType);
        setSearchType(this.searchType);
        setAnchorIdList(this.anchorIdList);
        setAuthorIdList(this.authorIdList);
        setTagIdList(this.tagIdList);
        setTagTypeList(this.tagTypeList);
        setActivityIdList(this.activityIdList);
        setActivityTypeList(this.activityTypeList);
        setCategoryList(this.categoryList);
        setClang(this.clang);
        setTabId(this.tabId);
        setVideoId(this.videoId);
    }

    /**
     * Takes all 25 fields in tag order and stores each reference as passed. Lists are shared with
     * the caller, so the caller's later changes show through this object.
     */
    public TagVideoReq(BaseParam baseParam, long anchorId, ArrayList<Integer> dotTypeList, int pageSize, int pageNum,
        String orderColumn, String regionCode, String language, String countryCode, long gameId, long authorId,
        int roomSort, String tagId, int tagType, int searchType, ArrayList<Long> anchorIdList,
        ArrayList<Long> authorIdList, ArrayList<String> tagIdList, ArrayList<Integer> tagTypeList,
        ArrayList<Integer> activityIdList, ArrayList<Integer> activityTypeList, ArrayList<Long> categoryList,
        String clang, int tabId, long videoId) {
        setBaseParam(baseParam);
        setAnchorId(anchorId);
        setDotTypeList(dotTypeList);
        setPageSize(pageSize);
        setPageNum(pageNum);
        setOrderColumn(orderColumn);
        setRegionCode(regionCode);
        setLanguage(language);
        setCountryCode(countryCode);
        setGameId(gameId);
        setAuthorId(authorId);
        setRoomSort(roomSort);
        setTagId(tagId);
        setTagType(tagType);
        setSearchType(searchType);
        setAnchorIdList(anchorIdList);
        setAuthorIdList(authorIdList);
        setTagIdList(tagIdList);
        setTagTypeList(tagTypeList);
        setActivityIdList(activityIdList);
        setActivityTypeList(activityTypeList);
        setCategoryList(categoryList);
        setClang(clang);
        setTabId(tabId);
        setVideoId(videoId);
    }

    public String className() {
        return "NimoBuss.TagVideoReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.TagVideoReq";
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public long getAnchorId() {
        return this.anchorId;
    }

    public void setDotTypeList(ArrayList<Integer> dotTypeList) {
        this.dotTypeList = dotTypeList;
    }

    public ArrayList<Integer> getDotTypeList() {
        return this.dotTypeList;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageNum() {
        return this.pageNum;
    }

    public void setOrderColumn(String orderColumn) {
        this.orderColumn = orderColumn;
    }

    public String getOrderColumn() {
        return this.orderColumn;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getRegionCode() {
        return this.regionCode;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getLanguage() {
        return this.language;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public long getGameId() {
        return this.gameId;
    }

    public void setAuthorId(long authorId) {
        this.authorId = authorId;
    }

    public long getAuthorId() {
        return this.authorId;
    }

    public void setRoomSort(int roomSort) {
        this.roomSort = roomSort;
    }

    public int getRoomSort() {
        return this.roomSort;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getTagId() {
        return this.tagId;
    }

    public void setTagType(int tagType) {
        this.tagType = tagType;
    }

    public int getTagType() {
        return this.tagType;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public int getSearchType() {
        return this.searchType;
    }

    public void setAnchorIdList(ArrayList<Long> anchorIdList) {
        this.anchorIdList = anchorIdList;
    }

    public ArrayList<Long> getAnchorIdList() {
        return this.anchorIdList;
    }

    public void setAuthorIdList(ArrayList<Long> authorIdList) {
        this.authorIdList = authorIdList;
    }

    public ArrayList<Long> getAuthorIdList() {
        return this.authorIdList;
    }

    public void setTagIdList(ArrayList<String> tagIdList) {
        this.tagIdList = tagIdList;
    }

    public ArrayList<String> getTagIdList() {
        return this.tagIdList;
    }

    public void setTagTypeList(ArrayList<Integer> tagTypeList) {
        this.tagTypeList = tagTypeList;
    }

    public ArrayList<Integer> getTagTypeList() {
        return this.tagTypeList;
    }

    public void setActivityIdList(ArrayList<Integer> activityIdList) {
        this.activityIdList = activityIdList;
    }

    public ArrayList<Integer> getActivityIdList() {
        return this.activityIdList;
    }

    public void setActivityTypeList(ArrayList<Integer> activityTypeList) {
        this.activityTypeList = activityTypeList;
    }

    public ArrayList<Integer> getActivityTypeList() {
        return this.activityTypeList;
    }

    public void setCategoryList(ArrayList<Long> categoryList) {
        this.categoryList = categoryList;
    }

    public ArrayList<Long> getCategoryList() {
        return this.categoryList;
    }

    public void setClang(String clang) {
        this.clang = clang;
    }

    public String getClang() {
        return this.clang;
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }

    public int getTabId() {
        return this.tabId;
    }

    public void setVideoId(long videoId) {
        this.videoId = videoId;
    }

    public long getVideoId() {
        return this.videoId;
    }

    /**
     * Writes fields in tag order 0 to 24. Object fields (baseParam, the lists and the strings) are
     * written only when non-null, so a null field leaves its tag absent. Every primitive is
     * written, even when it is zero. Example: a default instance emits tags 1, 3 to 14, 22, 23 and
     * 24, but omits 0, 2 and 15 to 21, because baseParam and the lists are null while the strings
     * are empty but not null.
     */
    public void writeTo(JceOutputStream _os) {
        BaseParam __var = null;
        if (null != (__var = baseParam)) {
            _os.write(__var, 0);
        }
        _os.write(anchorId, 1);
        ArrayList<Integer> __dotTypeList = null;
        if (null != (__dotTypeList = dotTypeList)) {
            _os.write(__dotTypeList, 2);
        }
        _os.write(pageSize, 3);
        _os.write(pageNum, 4);
        // One String temporary is reused for all six string fields: tags 5, 6, 7, 8, 12 and 22.
        String __str = null;
        if (null != (__str = orderColumn)) {
            _os.write(__str, 5);
        }
        if (null != (__str = regionCode)) {
            _os.write(__str, 6);
        }
        if (null != (__str = language)) {
            _os.write(__str, 7);
        }
        if (null != (__str = countryCode)) {
            _os.write(__str, 8);
        }
        _os.write(gameId, 9);
        _os.write(authorId, 10);
        _os.write(roomSort, 11);
        if (null != (__str = tagId)) {
            _os.write(__str, 12);
        }
        _os.write(tagType, 13);
        _os.write(searchType, 14);
        ArrayList<Long> __anchorIdList = null;
        if (null != (__anchorIdList = anchorIdList)) {
            _os.write(__anchorIdList, 15);
        }
        ArrayList<Long> __authorIdList = null;
        if (null != (__authorIdList = authorIdList)) {
            _os.write(__authorIdList, 16);
        }
        ArrayList<String> __tagIdList = null;
        if (null != (__tagIdList = tagIdList)) {
            _os.write(__tagIdList, 17);
        }
        ArrayList<Integer> __tagTypeList = null;
        if (null != (__tagTypeList = tagTypeList)) {
            _os.write(__tagTypeList, 18);
        }
        ArrayList<Integer> __activityIdList = null;
        if (null != (__activityIdList = activityIdList)) {
            _os.write(__activityIdList, 19);
        }
        ArrayList<Integer> __activityTypeList = null;
        if (null != (__activityTypeList = activityTypeList)) {
            _os.write(__activityTypeList, 20);
        }
        ArrayList<Long> __categoryList = null;
        if (null != (__categoryList = categoryList)) {
            _os.write(__categoryList, 21);
        }
        if (null != (__str = clang)) {
            _os.write(__str, 22);
        }
        // tabId and videoId close the sequence as tags 23 and 24. A new field would take tag 25
        // and must also be added to readFrom, display, equals and hashCode.
        _os.write(tabId, 23);
        _os.write(videoId, 24);
    }

    /**
     * Reads tags in the same order writeTo writes them, and none is required. Primitives pass
     * their current value as the default argument to read. The struct and list fields pass a
     * static prototype instead.
     */
    public void readFrom(JceInputStream _is) {
        // The prototype BaseParam is created only on the first call and is then reused by every
        // later read, across all instances.
        if (null == cache_baseParam) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) _is.read(cache_baseParam, 0, false));
        setAnchorId(_is.read(this.anchorId, 1, false));
        // The one-element list acts as a type template: its single element tells the stream which
        // element type to decode for tag 2.
        if (null == cache_dotTypeList) {
            cache_dotTypeList = new ArrayList<Integer>();
            cache_dotTypeList.add(0);
        }
        setDotTypeList((ArrayList<Integer>) _is.read(cache_dotTypeList, 2, false));
        setPageSize(_is.read(this.pageSize, 3, false));
        setPageNum(_is.read(this.pageNum, 4, false));
        setOrderColumn(_is.readString(5, false));
        setRegionCode(_is.readString(6, false));
        setLanguage(_is.readString(7, false));
        setCountryCode(_is.readString(8, false));
        setGameId(_is.read(this.gameId, 9, false));
        setAuthorId(_is.read(this.authorId, 10, false));
        setRoomSort(_is.read(this.roomSort, 11, false));
        setTagId(_is.readString(12, false));
        setTagType(_is.read(this.tagType, 13, false));
        setSearchType(_is.read(this.searchType, 14, false));
        // Long lists use 0L, so the template element is a Long rather than an Integer. The same
        // pattern repeats for tags 16 and 21.
        if (null == cache_anchorIdList) {
            cache_anchorIdList = new ArrayList<Long>();
            cache_anchorIdList.add(0L);
        }
        setAnchorIdList((ArrayList<Long>) _is.read(cache_anchorIdList, 15, false));
        if (null == cache_authorIdList) {
            cache_authorIdList = new ArrayList<Long>();
            cache_authorIdList.add(0L);
        }
        setAuthorIdList((ArrayList<Long>) _is.read(cache_authorIdList, 16, false));
        // For the String list under tag 17, the template element is an empty string.
        if (null == cache_tagIdList) {
            cache_tagIdList = new ArrayList<String>();
            cache_tagIdList.add("");
        }
        setTagIdList((ArrayList<String>) _is.read(cache_tagIdList, 17, false));
        if (null == cache_tagTypeList) {
            cache_tagTypeList = new ArrayList<Integer>();
            cache_tagTypeList.add(0);
        }
        setTagTypeList((ArrayList<Integer>) _is.read(cache_tagTypeList, 18, false));
        if (null == cache_activityIdList) {
            cache_activityIdList = new ArrayList<Integer>();
            cache_activityIdList.add(0);
        }
        setActivityIdList((ArrayList<Integer>) _is.read(cache_activityIdList, 19, false));
        if (null == cache_activityTypeList) {
            cache_activityTypeList = new ArrayList<Integer>();
            cache_activityTypeList.add(0);
        }
        setActivityTypeList((ArrayList<Integer>) _is.read(cache_activityTypeList, 20, false));
        if (null == cache_categoryList) {
            cache_categoryList = new ArrayList<Long>();
            cache_categoryList.add(0L);
        }
        setCategoryList((ArrayList<Long>) _is.read(cache_categoryList, 21, false));
        setClang(_is.readString(22, false));
        setTabId(_is.read(this.tabId, 23, false));
        setVideoId(_is.read(this.videoId, 24, false));
    }

    /**
     * Appends each field, with its name, to the builder at the given indent level, in tag order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.baseParam, "baseParam");
        _ds.display(this.anchorId, "anchorId");
        _ds.display(this.dotTypeList, "dotTypeList");
        _ds.display(this.pageSize, "pageSize");
        _ds.display(this.pageNum, "pageNum");
        _ds.display(this.orderColumn, "orderColumn");
        _ds.display(this.regionCode, "regionCode");
        _ds.display(this.language, "language");
        _ds.display(this.countryCode, "countryCode");
        _ds.display(this.gameId, "gameId");
        _ds.display(this.authorId, "authorId");
        _ds.display(this.roomSort, "roomSort");
        _ds.display(this.tagId, "tagId");
        _ds.display(this.tagType, "tagType");
        _ds.display(this.searchType, "searchType");
        _ds.display(this.anchorIdList, "anchorIdList");
        _ds.display(this.authorIdList, "authorIdList");
        _ds.display(this.tagIdList, "tagIdList");
        _ds.display(this.tagTypeList, "tagTypeList");
        _ds.display(this.activityIdList, "activityIdList");
        _ds.display(this.activityTypeList, "activityTypeList");
        _ds.display(this.categoryList, "categoryList");
        _ds.display(this.clang, "clang");
        _ds.display(this.tabId, "tabId");
        _ds.display(this.videoId, "videoId");
    }

    /**
     * Compares all 25 fields through JceUtil.equals, including baseParam and the lists. The
     * classes must match exactly, so an instance of a subclass never equals an instance of this
     * class.
     */
    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null || getClass() != _o.getClass()) {
            return false;
        }
        TagVideoReq _t = (TagVideoReq) _o;
        return JceUtil.equals(this.baseParam, _t.baseParam)
            && JceUtil.equals(this.anchorId, _t.anchorId)
            && JceUtil.equals(this.dotTypeList, _t.dotTypeList)
            && JceUtil.equals(this.pageSize, _t.pageSize)
            && JceUtil.equals(this.pageNum, _t.pageNum)
            && JceUtil.equals(this.orderColumn, _t.orderColumn)
            && JceUtil.equals(this.regionCode, _t.regionCode)
            && JceUtil.equals(this.language, _t.language)
            && JceUtil.equals(this.countryCode, _t.countryCode)
            && JceUtil.equals(this.gameId, _t.gameId)
            && JceUtil.equals(this.authorId, _t.authorId)
            && JceUtil.equals(this.roomSort, _t.roomSort)
            && JceUtil.equals(this.tagId, _t.tagId)
            && JceUtil.equals(this.tagType, _t.tagType)
            && JceUtil.equals(this.searchType, _t.searchType)
            && JceUtil.equals(this.anchorIdList, _t.anchorIdList)
            && JceUtil.equals(this.authorIdList, _t.authorIdList)
            && JceUtil.equals(this.tagIdList, _t.tagIdList)
            && JceUtil.equals(this.tagTypeList, _t.tagTypeList)
            && JceUtil.equals(this.activityIdList, _t.activityIdList)
            && JceUtil.equals(this.activityTypeList, _t.activityTypeList)
            && JceUtil.equals(this.categoryList, _t.categoryList)
            && JceUtil.equals(this.clang, _t.clang)
            && JceUtil.equals(this.tabId, _t.tabId)
            && JceUtil.equals(this.videoId, _t.videoId);
    }

    /**
     * Slot i holds the hash of the field with tag i, and Arrays.hashCode folds the slots starting
     * from 1 as 31 times the running result plus the next slot. Example with only two slots a and
     * b: (31 + a) * 31 + b. Overflow wraps silently in int arithmetic.
     */
    @Override
    public int hashCode() {
        // The size 25 matches the field count, so adding a field needs a larger array and a new
        // slot.
        int[] _value = new int[25];
        _value[0] = JceUtil.hashCode(this.baseParam);
        _value[1] = JceUtil.hashCode(this.anchorId);
        _value[2] = JceUtil.hashCode(this.dotTypeList);
        _value[3] = JceUtil.hashCode(this.pageSize);
        _value[4] = JceUtil.hashCode(this.pageNum);
        _value[5] = JceUtil.hashCode(this.orderColumn);
        _value[6] = JceUtil.hashCode(this.regionCode);
        _value[7] = JceUtil.hashCode(this.language);
        _value[8] = JceUtil.hashCode(this.countryCode);
        _value[9] = JceUtil.hashCode(this.gameId);
        _value[10] = JceUtil.hashCode(this.authorId);
        _value[11] = JceUtil.hashCode(this.roomSort);
        _value[12] = JceUtil.hashCode(this.tagId);
        _value[13] = JceUtil.hashCode(this.tagType);
        _value[14] = JceUtil.hashCode(this.searchType);
        _value[15] = JceUtil.hashCode(this.anchorIdList);
        _value[16] = JceUtil.hashCode(this.authorIdList);
        _value[17] = JceUtil.hashCode(this.tagIdList);
        _value[18] = JceUtil.hashCode(this.tagTypeList);
        _value[19] = JceUtil.hashCode(this.activityIdList);
        _value[20] = JceUtil.hashCode(this.activityTypeList);
        _value[21] = JceUtil.hashCode(this.categoryList);
        _value[22] = JceUtil.hashCode(this.clang);
        _value[23] = JceUtil.hashCode(this.tabId);
        _value[24] = JceUtil.hashCode(this.videoId);
        return java.util.Arrays.hashCode(_value);
    }

    /**
     * Shallow copy: the clone shares baseParam and every list with the original, so changing a
     * list through one object is visible in the other. Returns null if the superclass clone
     * refuses, since the exception is caught.
     */
    @Override
    public Object clone() {
        Object _o = null;
        try {
            _o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return _o;
    }

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes the whole struct through writeTo and stores it in the parcel as a single byte array.
     * The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    /**
     * Lets Android rebuild instances from a Parcel. newArray only allocates an empty typed array.
     */
    public static final Creator<TagVideoReq> CREATOR = new Creator<TagVideoReq>() {

        // Reads back the byte array, wraps it in a JCE input stream and fills a default instance
        // through readFrom. The result is correct only while writeTo and readFrom use the same
        // tags.
        public TagVideoReq createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_b);
            TagVideoReq _o = new TagVideoReq();
            _o.readFrom(_is);
            return _o;
        }

        public TagVideoReq[] newArray(int size) {
            return new TagVideoReq[size];
        }
    };

    /**
     * Shared prototype for decoding tag 0. It is null until the first readFrom and is never reset
     * afterwards.
     */
    static BaseParam cache_baseParam;

    /**
     * Each of these list prototypes is shared by all instances. readFrom fills one only while it
     * is null, so each keeps the single template element added there, which gives the element type
     * for its tag.
     */
    static ArrayList<Integer> cache_dotTypeList;

    static ArrayList<Long> cache_anchorIdList;

    static ArrayList<Long> cache_authorIdList;

    static ArrayList<String> cache_tagIdList;

    static ArrayList<Integer> cache_tagTypeList;

    static ArrayList<Integer> cache_activityIdList;

    static ArrayList<Integer> cache_activityTypeList;

    static ArrayList<Long> cache_categoryList;
}

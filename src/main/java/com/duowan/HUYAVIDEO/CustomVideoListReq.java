package com.duowan.HUYAVIDEO;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CustomVideoListReq extends JceStruct implements Cloneable {

    static UserId cache_userId;

    public UserId userId = null;
    public String keyword = "";
    public long id = 0;
    public int pageIndex = 0;
    public int pageSize = 0;

    public CustomVideoListReq() {
        setUserId(this.userId);
        setKeyword(this.keyword);
        setId(this.id);
        setPageIndex(this.pageIndex);
        setPageSize(this.pageSize);
    }

    public CustomVideoListReq(UserId userId, String keyword, long id, int pageIndex, int pageSize) {
        setUserId(userId);
        setKeyword(keyword);
        setId(id);
        setPageIndex(pageIndex);
        setPageSize(pageSize);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYAVIDEO.CustomVideoListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYAVIDEO.CustomVideoListReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.userId, "userId");
        displayer.display(this.keyword, "keyword");
        displayer.display(this.id, "id");
        displayer.display(this.pageIndex, "pageIndex");
        displayer.display(this.pageSize, "pageSize");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CustomVideoListReq that = (CustomVideoListReq) o;
        return JceUtil.equals(this.userId, that.userId) && JceUtil.equals(this.keyword, that.keyword) && JceUtil.equals(this.id, that.id) && JceUtil.equals(this.pageIndex, that.pageIndex) && JceUtil.equals(this.pageSize, that.pageSize);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.userId), JceUtil.hashCode(this.keyword), JceUtil.hashCode(this.id), JceUtil.hashCode(this.pageIndex), JceUtil.hashCode(this.pageSize)});
    }

    public UserId getUserId() {
        return this.userId;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public String getKeyword() {
        return this.keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getPageIndex() {
        return this.pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.userId != null) {
            _os.write(this.userId, 0);
        }
        if (this.keyword != null) {
            _os.write(this.keyword, 1);
        }
        _os.write(this.id, 2);
        _os.write(this.pageIndex, 3);
        _os.write(this.pageSize, 4);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_userId == null) {
            cache_userId = new UserId();
        }
        setUserId((UserId) _is.read(cache_userId, 0, false));
        setKeyword(_is.readString(1, false));
        setId(_is.read(this.id, 2, false));
        setPageIndex(_is.read(this.pageIndex, 3, false));
        setPageSize(_is.read(this.pageSize, 4, false));
    }
}

/*
 * Paged request struct with nine fields encoded under JCE tags 0 through 8, in declaration order.
 * writeTo and readFrom must keep the same tag numbers. writeTo skips the three reference fields —
 * baseParam, language and mid — when they are null, and always writes the six numeric fields.
 * readFrom treats every tag as optional, so short or partial byte arrays still decode. The Parcel
 * methods carry the whole struct as one JCE byte array, and equals, hashCode and display each
 * cover all nine fields.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetRecommendVideoListReq extends JceStruct implements Cloneable, Parcelable{

    public BaseParam baseParam = null;

    /**
     * Defaults to the empty string, not null, so a new object encodes tag 1.
     */
    public String language = "";

    /**
     * The only 64-bit field in this struct. It is written at tag 2 and read back with a long
     * default.
     */
    public long anchorId = 0L;

    public int tabId = 0;

    public int fromPage = 0;

    public int gameId = 0;

    /**
     * Like language, this starts as the empty string and is omitted from the encoding only if it
     * is set to null.
     */
    public String mid = "";

    public int pageNum = 0;

    public int pageSize = 0;

    public GetRecommendVideoListReq()
    {
        // Each setter gets the field's own initializer value, so a new object starts with null
        // baseParam, empty strings and zero numbers.
        setBaseParam(null);
        setLanguage(this.language);
        setAnchorId(this.anchorId);
        setTabId(this.tabId);
        setFromPage(this.fromPage);
        setGameId(this.gameId);
        setMid(this.mid);
        setPageNum(this.pageNum);
        setPageSize(this.pageSize);
    }

    /**
     * Arguments are in tag order, 0 to 8, which matches the sequence used in writeTo and readFrom.
     */
    public GetRecommendVideoListReq(BaseParam baseParam, String language, long anchorId, int tabId, int fromPage, int gameId, String mid, int pageNum, int pageSize)
    {
        setBaseParam(baseParam);
        setLanguage(language);
        setAnchorId(anchorId);
        setTabId(tabId);
        setFromPage(fromPage);
        setGameId(gameId);
        setMid(mid);
        setPageNum(pageNum);
        setPageSize(pageSize);
    }

    public String className()
    {
        return "NimoBuss.GetRecommendVideoListReq";
    }

    @Override
    public Object clone()
    {
        // Because the catch block is empty, a CloneNotSupportedException from super.clone makes
        // this return null.
        Object obj = null;
        try
        {
            obj = super.clone();
        }
        catch (CloneNotSupportedException e)
        {

        }
        return obj;
    }

    public void display(StringBuilder sb, int level)
    {
        // Lists the fields in tag order under their own names, at the given nesting level in sb.
        JceDisplayer dp = new JceDisplayer(sb,level);
        dp.display(this.baseParam, "baseParam");
        dp.display(this.language, "language");
        dp.display(this.anchorId, "anchorId");
        dp.display(this.tabId, "tabId");
        dp.display(this.fromPage, "fromPage");
        dp.display(this.gameId, "gameId");
        dp.display(this.mid, "mid");
        dp.display(this.pageNum, "pageNum");
        dp.display(this.pageSize, "pageSize");
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }


        // The exact class must match, so a subclass instance with identical fields is still
        // unequal.
        if (null == obj || getClass() != obj.getClass())
        {
            return false;
        }
        GetRecommendVideoListReq o = (GetRecommendVideoListReq)obj;
        // Compares the nine fields in tag order. The && chain stops at the first field that
        // differs.
        return (JceUtil.equals(this.baseParam,o.baseParam) && JceUtil.equals(this.language,o.language) && JceUtil.equals(this.anchorId,o.anchorId) && JceUtil.equals(this.tabId,o.tabId) && JceUtil.equals(this.fromPage,o.fromPage) && JceUtil.equals(this.gameId,o.gameId) && JceUtil.equals(this.mid,o.mid) && JceUtil.equals(this.pageNum,o.pageNum) && JceUtil.equals(this.pageSize,o.pageSize));
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.nimo_buss.GetRecommendVideoListReq";
    }

    public long getAnchorId()
    {
        return this.anchorId;
    }

    public BaseParam getBaseParam()
    {
        return this.baseParam;
    }

    public int getFromPage()
    {
        return this.fromPage;
    }

    public int getGameId()
    {
        return this.gameId;
    }

    public String getLanguage()
    {
        return this.language;
    }

    public String getMid()
    {
        return this.mid;
    }

    public int getPageNum()
    {
        return this.pageNum;
    }

    public int getPageSize()
    {
        return this.pageSize;
    }

    public int getTabId()
    {
        return this.tabId;
    }

    @Override
    public int hashCode()
    {
        // Builds a nine-entry array of per-field hashes in the same order equals uses, so equal
        // requests get the same hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.language),
                JceUtil.hashCode(this.anchorId), JceUtil.hashCode(this.tabId), JceUtil.hashCode(this.fromPage),
                JceUtil.hashCode(this.gameId), JceUtil.hashCode(this.mid), JceUtil.hashCode(this.pageNum),
                JceUtil.hashCode(this.pageSize)});
    }

    public void readFrom(JceInputStream _is)
    {
        // cache_baseParam is static and shared by every instance. It is allocated on the first
        // decode and reused afterwards for tag 0.
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam)_is.read(cache_baseParam, 0, false));
        // The strings at tags 1 and 6 are read without a default argument, unlike the numeric
        // fields below.
        setLanguage(_is.readString(1, false));
        // Each numeric read passes the field's current value as the default and marks the tag
        // optional, so a missing number does not fail the read.
        setAnchorId(_is.read(this.anchorId, 2, false));
        setTabId(_is.read(this.tabId, 3, false));
        setFromPage(_is.read(this.fromPage, 4, false));
        setGameId(_is.read(this.gameId, 5, false));
        setMid(_is.readString(6, false));
        // With pageNum 2 and pageSize 20, writeTo emits 2 at tag 7 and 20 at tag 8. These two
        // reads restore exactly those values.
        setPageNum(_is.read(this.pageNum, 7, false));
        setPageSize(_is.read(this.pageSize, 8, false));
    }

    public void setAnchorId(long anchorId)
    {
        this.anchorId = anchorId;
    }

    public void setBaseParam(BaseParam baseParam)
    {
        this.baseParam = baseParam;
    }

    public void setFromPage(int fromPage)
    {
        this.fromPage = fromPage;
    }

    public void setGameId(int gameId)
    {
        this.gameId = gameId;
    }

    public void setLanguage(String language)
    {
        this.language = language;
    }

    public void setMid(String mid)
    {
        this.mid = mid;
    }

    public void setPageNum(int pageNum)
    {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize)
    {
        this.pageSize = pageSize;
    }

    public void setTabId(int tabId)
    {
        this.tabId = tabId;
    }

    public void writeTo(JceOutputStream _os)
    {
        if (null != this.baseParam)
        {
            _os.write(this.baseParam, 0);
        }
        // The null checks here and for mid keep null strings out of the stream. Those tags are
        // simply absent, which readFrom tolerates.
        if (null != this.language)
        {
            _os.write(this.language, 1);
        }
        // Numeric fields are written even when zero, so tags 2 to 5, 7 and 8 are always present in
        // the output.
        _os.write(this.anchorId, 2);
        _os.write(this.tabId, 3);
        _os.write(this.fromPage, 4);
        _os.write(this.gameId, 5);
        if (null != this.mid)
        {
            _os.write(this.mid, 6);
        }
        _os.write(this.pageNum, 7);
        _os.write(this.pageSize, 8);
    }

    static BaseParam cache_baseParam;

    public static final Creator<GetRecommendVideoListReq> CREATOR = new Creator<GetRecommendVideoListReq>() {
        /**
         * 实现从Parcel容器中读取传递数据值，封装成Parcelable对象返回逻辑层
         * */
        @Override
        public GetRecommendVideoListReq createFromParcel(Parcel source) {
            // Expects the single byte array that writeToParcel stores and decodes it through
            // readFrom.
            final byte[] tmpbyte = source.createByteArray();
            final JceInputStream jis = new JceInputStream();
            jis.warp(tmpbyte);
            final GetRecommendVideoListReq object = new GetRecommendVideoListReq();

            object.readFrom(jis);
            return object;
        }

        @Override
        public GetRecommendVideoListReq[] newArray(int size) {
            return new GetRecommendVideoListReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     *  把当前对象写入到指定的Parcel容器中
     * */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Flattens all nine fields through writeTo and writes them as one array. flags plays no
        // part.
        final JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

}

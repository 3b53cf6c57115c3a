/*
 * Holds one extension version record as twenty public fields and moves it through the JCE stream
 * classes and the Android Parcel. writeTo hands each field to a JceOutputStream with a fixed tag
 * from 0 to 19 in declaration order, and readFrom asks a JceInputStream for the same tags, so the
 * two must stay in step. writeToParcel wraps the bytes from writeTo in a Parcel, and CREATOR turns
 * those bytes back into a new instance through readFrom. equals, hashCode and display each walk
 * the same twenty fields in the same order.
 */
package com.duowan.MidExtQuery;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 扩展版本信息
 */
public class ExtVersion extends JceStruct implements Parcelable,Cloneable{


    /**
     * Every field already holds its declared default before this body runs, so each setter only
     * stores that value again. The endpoint list and the tag map therefore stay null.
     */
    public ExtVersion() {
        setExtVersionId(extVersionId);
        setExtName(extName);
        setExtAuthorName(extAuthorName);
        setExtVersion(extVersion);
        setExtVersionType(extVersionType);
        setExtVersionAudit(extVersionAudit);
        setExtVersionDisable(extVersionDisable);
        setExtIsEbs(extIsEbs);
        setExtEbsDomain(extEbsDomain);
        setExtTestUri(extTestUri);
        setExtResourceUrl(extResourceUrl);
        setExtBuildUrl(extBuildUrl);
        setExtLogo(extLogo);
        setExtIcon(extIcon);
        setExtBrief(extBrief);
        setExtDesc(extDesc);
        setExtEndpoints(extEndpoints);
        setExtSdkVersion(extSdkVersion);
        setExtVersionOnline(extVersionOnline);
        setExtTagInfos(extTagInfos);
    }
    /**
     * Stores each argument through its plain setter with no checks or copying. The endpoint list
     * and the tag map are kept as the caller's own objects, so later changes made by the caller
     * show up here.
     */
    public ExtVersion(
            int extVersionId,
            String extName,
            String extAuthorName,
            String extVersion,
            int extVersionType,
            int extVersionAudit,
            int extVersionDisable,
            int extIsEbs,
            String extEbsDomain,
            String extTestUri,
            String extResourceUrl,
            String extBuildUrl,
            String extLogo,
            String extIcon,
            String extBrief,
            String extDesc,
            ArrayList<ExtComEndpoint> extEndpoints,
            String extSdkVersion,
            int extVersionOnline,
            Map<Long, String> extTagInfos
    ) {
        setExtVersionId(extVersionId);
        setExtName(extName);
        setExtAuthorName(extAuthorName);
        setExtVersion(extVersion);
        setExtVersionType(extVersionType);
        setExtVersionAudit(extVersionAudit);
        setExtVersionDisable(extVersionDisable);
        setExtIsEbs(extIsEbs);
        setExtEbsDomain(extEbsDomain);
        setExtTestUri(extTestUri);
        setExtResourceUrl(extResourceUrl);
        setExtBuildUrl(extBuildUrl);
        setExtLogo(extLogo);
        setExtIcon(extIcon);
        setExtBrief(extBrief);
        setExtDesc(extDesc);
        setExtEndpoints(extEndpoints);
        setExtSdkVersion(extSdkVersion);
        setExtVersionOnline(extVersionOnline);
        setExtTagInfos(extTagInfos);
    }

    public int getExtVersionId() {
        return extVersionId;
    }
    public void setExtVersionId(int extVersionId) {
        this.extVersionId = extVersionId;
    }

    public String getExtName() {
        return extName;
    }
    public void setExtName(String extName) {
        this.extName = extName;
    }

    public String getExtAuthorName() {
        return extAuthorName;
    }
    public void setExtAuthorName(String extAuthorName) {
        this.extAuthorName = extAuthorName;
    }

    public String getExtVersion() {
        return extVersion;
    }
    public void setExtVersion(String extVersion) {
        this.extVersion = extVersion;
    }

    /**
     * 扩展类型
     */
    public int getExtVersionType() {
        return extVersionType;
    }
    public void setExtVersionType(int extVersionType) {
        this.extVersionType = extVersionType;
    }

    /**
     * 审核情况
     */
    public int getExtVersionAudit() {
        return extVersionAudit;
    }
    public void setExtVersionAudit(int extVersionAudit) {
        this.extVersionAudit = extVersionAudit;
    }

    /**
     * 是否禁用
     */
    public int getExtVersionDisable() {
        return extVersionDisable;
    }
    public void setExtVersionDisable(int extVersionDisable) {
        this.extVersionDisable = extVersionDisable;
    }

    /**
     * 是否EBS项目
     */
    public int getExtIsEbs() {
        return extIsEbs;
    }
    public void setExtIsEbs(int extIsEbs) {
        this.extIsEbs = extIsEbs;
    }

    /**
     * EBS域名
     */
    public String getExtEbsDomain() {
        return extEbsDomain;
    }
    public void setExtEbsDomain(String extEbsDomain) {
        this.extEbsDomain = extEbsDomain;
    }

    /**
     * 测试地址
     */
    public String getExtTestUri() {
        return extTestUri;
    }
    public void setExtTestUri(String extTestUri) {
        this.extTestUri = extTestUri;
    }

    /**
     * 资源地址
     */
    public String getExtResourceUrl() {
        return extResourceUrl;
    }
    public void setExtResourceUrl(String extResourceUrl) {
        this.extResourceUrl = extResourceUrl;
    }

    /**
     * 构建地址
     */
    public String getExtBuildUrl() {
        return extBuildUrl;
    }
    public void setExtBuildUrl(String extBuildUrl) {
        this.extBuildUrl = extBuildUrl;
    }

    /**
     * Logo
     */
    public String getExtLogo() {
        return extLogo;
    }
    public void setExtLogo(String extLogo) {
        this.extLogo = extLogo;
    }

    /**
     * 图标
     */
    public String getExtIcon() {
        return extIcon;
    }
    public void setExtIcon(String extIcon) {
        this.extIcon = extIcon;
    }

    /**
     * 简介
     */
    public String getExtBrief() {
        return extBrief;
    }
    public void setExtBrief(String extBrief) {
        this.extBrief = extBrief;
    }

    /**
     * 详细描述
     */
    public String getExtDesc() {
        return extDesc;
    }
    public void setExtDesc(String extDesc) {
        this.extDesc = extDesc;
    }

    /**
     * 扩展包含的功能
     */
    public ArrayList<ExtComEndpoint> getExtEndpoints() {
        // Returns the stored list object itself, which is null on an instance made with the no-arg
        // constructor.
        return extEndpoints;
    }
    public void setExtEndpoints(ArrayList<ExtComEndpoint> extEndpoints) {
        this.extEndpoints = extEndpoints;
    }

    /**
     * SDK版本
     */
    public String getExtSdkVersion() {
        return extSdkVersion;
    }
    public void setExtSdkVersion(String extSdkVersion) {
        this.extSdkVersion = extSdkVersion;
    }

    /**
     * 上线版本号
     */
    public int getExtVersionOnline() {
        return extVersionOnline;
    }
    public void setExtVersionOnline(int extVersionOnline) {
        this.extVersionOnline = extVersionOnline;
    }

    /**
     * 标签
     */
    public Map<Long, String> getExtTagInfos() {
        // Returns the stored map object itself, which is null on an instance made with the no-arg
        // constructor.
        return extTagInfos;
    }
    public void setExtTagInfos(Map<Long, String> extTagInfos) {
        this.extTagInfos = extTagInfos;
    }

    /**
     * Two instances are equal only when their runtime classes are identical and all twenty fields
     * match pairwise through JceUtil. Because of the getClass check, an instance of a subclass
     * never equals an instance of this class.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other == null)
            return false;
        if (getClass() != other.getClass())
            return false;
    	ExtVersion o = (ExtVersion) other;

        // The constant true only opens the && chain, so every field line has the same shape. The
        // (Object) casts choose the Object-typed overload for the reference fields.
        return (1 == 1)
                && JceUtil.a(extVersionId, o.extVersionId)
                && JceUtil.a((Object) extName, (Object) o.extName)
                && JceUtil.a((Object) extAuthorName, (Object) o.extAuthorName)
                && JceUtil.a((Object) extVersion, (Object) o.extVersion)
                && JceUtil.a(extVersionType, o.extVersionType)
                && JceUtil.a(extVersionAudit, o.extVersionAudit)
                && JceUtil.a(extVersionDisable, o.extVersionDisable)
                && JceUtil.a(extIsEbs, o.extIsEbs)
                && JceUtil.a((Object) extEbsDomain, (Object) o.extEbsDomain)
                && JceUtil.a((Object) extTestUri, (Object) o.extTestUri)
                && JceUtil.a((Object) extResourceUrl, (Object) o.extResourceUrl)
                && JceUtil.a((Object) extBuildUrl, (Object) o.extBuildUrl)
                && JceUtil.a((Object) extLogo, (Object) o.extLogo)
                && JceUtil.a((Object) extIcon, (Object) o.extIcon)
                && JceUtil.a((Object) extBrief, (Object) o.extBrief)
                && JceUtil.a((Object) extDesc, (Object) o.extDesc)
                && JceUtil.a((Object) extEndpoints, (Object) o.extEndpoints)
                && JceUtil.a((Object) extSdkVersion, (Object) o.extSdkVersion)
                && JceUtil.a(extVersionOnline, o.extVersionOnline)
                && JceUtil.a(extTagInfos, o.extTagInfos)
        ;
    }

    /**
     * Fills one slot per field, in the order equals uses, and combines the slots with
     * Arrays.hashCode, so equal instances hash alike. The array size of 20 must grow with any new
     * field, or the extra idx++ store throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public int hashCode() {
        int[] hc = new int[20];
        int idx = 0;

        hc[idx++] = JceUtil.a(extVersionId);
        hc[idx++] = JceUtil.a(extName);
        hc[idx++] = JceUtil.a(extAuthorName);
        hc[idx++] = JceUtil.a(extVersion);
        hc[idx++] = JceUtil.a(extVersionType);
        hc[idx++] = JceUtil.a(extVersionAudit);
        hc[idx++] = JceUtil.a(extVersionDisable);
        hc[idx++] = JceUtil.a(extIsEbs);
        hc[idx++] = JceUtil.a(extEbsDomain);
        hc[idx++] = JceUtil.a(extTestUri);
        hc[idx++] = JceUtil.a(extResourceUrl);
        hc[idx++] = JceUtil.a(extBuildUrl);
        hc[idx++] = JceUtil.a(extLogo);
        hc[idx++] = JceUtil.a(extIcon);
        hc[idx++] = JceUtil.a(extBrief);
        hc[idx++] = JceUtil.a(extDesc);
        hc[idx++] = JceUtil.a(extEndpoints);
        hc[idx++] = JceUtil.a(extSdkVersion);
        hc[idx++] = JceUtil.a(extVersionOnline);
        hc[idx++] = JceUtil.a(extTagInfos);
        return Arrays.hashCode(hc);
    }

    /**
     * Returns null instead of throwing when super.clone raises CloneNotSupportedException, so
     * callers get either an ExtVersion or null.
     */
    @Override
    public Object clone()  {
        Object o = null;
        try {
            o = (ExtVersion) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * The five int fields are passed on every call. Each String field, the endpoint list and the
     * tag map are skipped when null, so a null field leaves its tag out of the output. Tags run
     * from 0 to 19 in field order and must match the numbers readFrom asks for.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.a(extVersionId, 0);
        if (null != this.extName) {
            _os.c(this.extName, 1);
        }
        if (null != this.extAuthorName) {
            _os.c(this.extAuthorName, 2);
        }
        if (null != this.extVersion) {
            _os.c(this.extVersion, 3);
        }
        _os.a(extVersionType, 4);
        _os.a(extVersionAudit, 5);
        _os.a(extVersionDisable, 6);
        _os.a(extIsEbs, 7);
        if (null != this.extEbsDomain) {
            _os.c(this.extEbsDomain, 8);
        }
        if (null != this.extTestUri) {
            _os.c(this.extTestUri, 9);
        }
        if (null != this.extResourceUrl) {
            _os.c(this.extResourceUrl, 10);
        }
        if (null != this.extBuildUrl) {
            _os.c(this.extBuildUrl, 11);
        }
        if (null != this.extLogo) {
            _os.c(this.extLogo, 12);
        }
        if (null != this.extIcon) {
            _os.c(this.extIcon, 13);
        }
        if (null != this.extBrief) {
            _os.c(this.extBrief, 14);
        }
        if (null != this.extDesc) {
            _os.c(this.extDesc, 15);
        }
        if (null != this.extEndpoints) {
            _os.a(this.extEndpoints, 16);
        }
        if (null != this.extSdkVersion) {
            _os.c(this.extSdkVersion, 17);
        }
        _os.a(extVersionOnline, 18);
        if (null != this.extTagInfos) {
            _os.a(this.extTagInfos, 19);
        }
    }

    /**
     * Sample list holding one default ExtComEndpoint. It is created on the first readFrom and then
     * reused by every later call on any instance. It is passed to the input stream for tag 16 so
     * that the call has an element of the concrete type, which the erased generic type does not
     * carry at runtime.
     */
    @SuppressWarnings("unchecked")
    static java.util.ArrayList<com.duowan.MidExtQuery.ExtComEndpoint> cache_extEndpoints;
    /**
     * Sample map with a single entry whose key is 0L, passed for tag 19. It is built lazily, once,
     * in the same way as cache_extEndpoints.
     */
    static java.util.Map<Long, String> cache_extTagInfos;
    /**
     * Replaces every field through its setter, asking for tags 0 to 19 in the order writeTo uses.
     * For the int fields the current value is passed in along with the tag. The two collection
     * results come back as Object and are cast, so the cached samples must keep the element types
     * that the casts name.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.setExtVersionId(_is.a(this.extVersionId, 0, false));
        this.setExtName(_is.a( 1, false));
        this.setExtAuthorName(_is.a( 2, false));
        this.setExtVersion(_is.a( 3, false));
        this.setExtVersionType(_is.a(this.extVersionType, 4, false));
        this.setExtVersionAudit(_is.a(this.extVersionAudit, 5, false));
        this.setExtVersionDisable(_is.a(this.extVersionDisable, 6, false));
        this.setExtIsEbs(_is.a(this.extIsEbs, 7, false));
        this.setExtEbsDomain(_is.a( 8, false));
        this.setExtTestUri(_is.a( 9, false));
        this.setExtResourceUrl(_is.a( 10, false));
        this.setExtBuildUrl(_is.a( 11, false));
        this.setExtLogo(_is.a( 12, false));
        this.setExtIcon(_is.a( 13, false));
        this.setExtBrief(_is.a( 14, false));
        this.setExtDesc(_is.a( 15, false));
        if (null == cache_extEndpoints) {
            cache_extEndpoints = new java.util.ArrayList<com.duowan.MidExtQuery.ExtComEndpoint>();
            com.duowan.MidExtQuery.ExtComEndpoint tmp_extEndpoints = new com.duowan.MidExtQuery.ExtComEndpoint();
            cache_extEndpoints.add(tmp_extEndpoints);
        }
        this.setExtEndpoints( (ArrayList<ExtComEndpoint>) _is.a((Object) cache_extEndpoints, 16, false));
        this.setExtSdkVersion(_is.a( 17, false));
        this.setExtVersionOnline(_is.a(this.extVersionOnline, 18, false));
        if (null == cache_extTagInfos) {
            cache_extTagInfos = new java.util.HashMap<Long, String>();
            long tmp_extTagInfos_k0 = 0L;
            String tmp_extTagInfos_v0 = "";
            cache_extTagInfos.put(tmp_extTagInfos_k0, tmp_extTagInfos_v0);
        }
        this.setExtTagInfos( (Map<Long, String>) _is.a((Object) cache_extTagInfos, 19, false));
    }

    /**
     * Appends each field, paired with its name, to the given builder at the given level through a
     * JceDisplayer. Fields appear in tag order from 0 to 19.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(extVersionId, "extVersionId");
        _ds.a(extName, "extName");
        _ds.a(extAuthorName, "extAuthorName");
        _ds.a(extVersion, "extVersion");
        _ds.a(extVersionType, "extVersionType");
        _ds.a(extVersionAudit, "extVersionAudit");
        _ds.a(extVersionDisable, "extVersionDisable");
        _ds.a(extIsEbs, "extIsEbs");
        _ds.a(extEbsDomain, "extEbsDomain");
        _ds.a(extTestUri, "extTestUri");
        _ds.a(extResourceUrl, "extResourceUrl");
        _ds.a(extBuildUrl, "extBuildUrl");
        _ds.a(extLogo, "extLogo");
        _ds.a(extIcon, "extIcon");
        _ds.a(extBrief, "extBrief");
        _ds.a(extDesc, "extDesc");
        _ds.a(extEndpoints, "extEndpoints");
        _ds.a(extSdkVersion, "extSdkVersion");
        _ds.a(extVersionOnline, "extVersionOnline");
        _ds.a(extTagInfos, "extTagInfos");
    }


    /**
     *  扩展版本号
     */
    public int extVersionId = 0;
    /**
     * String fields default to an empty string rather than null, so on an untouched instance
     * writeTo passes every one of them.
     */
    public String extName = "";
    public String extAuthorName = "";
    public String extVersion = "";
    public int extVersionType = 0;
    public int extVersionAudit = 0;
    public int extVersionDisable = 0;
    public int extIsEbs = 0;
    public String extEbsDomain = "";
    public String extTestUri = "";
    public String extResourceUrl = "";
    public String extBuildUrl = "";
    public String extLogo = "";
    public String extIcon = "";
    public String extBrief = "";
    public String extDesc = "";
    /**
     * Null by default, unlike the String fields, so writeTo leaves out tag 16 until a list is set
     * or read in.
     */
    public ArrayList<ExtComEndpoint> extEndpoints = null;
    public String extSdkVersion = "";
    public int extVersionOnline = 0;
    /**
     * Null by default, so writeTo leaves out tag 19 until a map is set or read in.
     */
    public Map<Long, String> extTagInfos = null;

    /**
     * Puts the whole struct into the Parcel as a single byte array built by writeTo; flags is not
     * used. createFromParcel reads back exactly that one array, so anything else written here
     * would also need a matching change there.
     */
    public void writeToParcel(Parcel _os, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte[] byteArray = jos.b();
        _os.writeByteArray(byteArray);
    }
    /**
     * Short name without the package prefix; fullClassName returns the package-qualified form.
     */
    public String className() {
        return "MidExtQuery.ExtVersion";
    }
    /**
     * Rebuilds an instance from a Parcel written by writeToParcel. It takes the one byte array,
     * loads it into a fresh JceInputStream and runs readFrom on a new no-arg instance.
     */
    public static final Parcelable.Creator<ExtVersion> CREATOR = new Parcelable.Creator()
    {
        public Object createFromParcel(Parcel _is) {
            byte[] byteArray = _is.createByteArray();
            com.duowan.taf.jce.JceInputStream jis = new com.duowan.taf.jce.JceInputStream();
            jis.a(byteArray);
            com.duowan.MidExtQuery.ExtVersion o = new com.duowan.MidExtQuery.ExtVersion();
            o.readFrom(jis);
            return o;
        }
        // Returns a typed ExtVersion array of the requested size with every entry null.
        public Object[] newArray(int size) {
            return new ExtVersion[size];
        }
    };
    /**
     * Returns 0 because the Parcel holds only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }
    public String fullClassName() {
        return "com.duowan.MidExtQuery.ExtVersion";
    }
}

/*
 * Describes a request to show an entrance for a user. It carries appId, extUuid and a numeric pid,
 * a list of component type tags, an int countDown, a cornerMarkId and a common request block.
 * writeTo serializes the eight fields under numbers 0 to 7, and readFrom reads them back under the
 * same numbers. readFrom uses lazily built static caches for the two struct fields and the list.
 * The Parcelable path stores writeTo's bytes in a Parcel, and CREATOR's fromParcel rebuilds the
 * object through readFrom. equals, hashCode and display walk the same eight fields in one shared
 * order.
 */
package com.duowan.MidExtCapability;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.MidExtComm.ExtCommonRequest;
import com.duowan.MidExtComm.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/*
 * @brief 展示入口的请求
 */
public class ShowEntranceReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * The three caches are static, so every instance shares them, and each is created once, on the
     * first readFrom call.
     */
    static UserId cache_tId;
    static ExtCommonRequest cache_request;
    static ArrayList<String> cache_extComponentTypeTag;
    public static final Creator<ShowEntranceReq> CREATOR = new Creator<ShowEntranceReq>()
    {
        @Override
        public ShowEntranceReq createFromParcel(Parcel parcel)
        {
            return fromParcel(parcel);
        }

        @Override
        public ShowEntranceReq[] newArray(int i)
        {
            return createArray(i);
        }

        // Decodes into a new default instance, so extComponentTypeTag starts null and is replaced
        // by the value readFrom obtains for number 5.
        public ShowEntranceReq fromParcel(Parcel parcel)
        {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(byteArray);
            ShowEntranceReq showEntranceReq = new ShowEntranceReq();
            showEntranceReq.readFrom(jceInputStream);
            return showEntranceReq;
        }

        public ShowEntranceReq[] createArray(int i)
        {
            return new ShowEntranceReq[i];
        }
    };
    public UserId tId = null;
    public ExtCommonRequest request = null;
    public String appId = "";
    public String extUuid = "";
    public long pid = 0;
    /**
     * Starts null, unlike the string fields, so writeTo skips number 5 until a list is set.
     */
    public ArrayList<String> extComponentTypeTag = null;
    /**
     * Primitive, so writeTo always emits it under number 6, even when it is 0.
     */
    public int countDown = 0;
    public String cornerMarkId = "";

    public ShowEntranceReq() {
        setTId(this.tId);
        setRequest(this.request);
        setAppId(this.appId);
        setExtUuid(this.extUuid);
        setPid(this.pid);
        setExtComponentTypeTag(this.extComponentTypeTag);
        setCountDown(this.countDown);
        setCornerMarkId(this.cornerMarkId);
    }

    /**
     * The list is stored as given, not copied, so later changes the caller makes to it show
     * through this object. The argument i becomes countDown.
     */
    public ShowEntranceReq(UserId userId, ExtCommonRequest extCommonRequest, String appId, String extUuid, long pid, ArrayList<String> arrayList, int i, String cornerMarkId) {
        setTId(userId);
        setRequest(extCommonRequest);
        setAppId(appId);
        setExtUuid(extUuid);
        setPid(pid);
        setExtComponentTypeTag(arrayList);
        setCountDown(i);
        setCornerMarkId(cornerMarkId);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public ExtCommonRequest getRequest() {
        return this.request;
    }

    public void setRequest(ExtCommonRequest extCommonRequest) {
        this.request = extCommonRequest;
    }

    public String getAppId() {
        return this.appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getExtUuid() {
        return this.extUuid;
    }

    public void setExtUuid(String extUuid) {
        this.extUuid = extUuid;
    }

    public long getPid() {
        return this.pid;
    }

    public void setPid(long pid) {
        this.pid = pid;
    }

    public ArrayList<String> getExtComponentTypeTag() {
        return this.extComponentTypeTag;
    }

    public void setExtComponentTypeTag(ArrayList<String> arrayList) {
        this.extComponentTypeTag = arrayList;
    }

    public int getCountDown() {
        return this.countDown;
    }

    public void setCountDown(int i) {
        this.countDown = i;
    }

    public String getCornerMarkId() {
        return this.cornerMarkId;
    }

    public void setCornerMarkId(String cornerMarkId) {
        this.cornerMarkId = cornerMarkId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ShowEntranceReq showEntranceReq = (ShowEntranceReq) obj;
        // All eight fields must match. They are compared in declaration order, the same order
        // hashCode uses.
        return JceUtil.a(this.tId, showEntranceReq.tId) && JceUtil.a(this.request, showEntranceReq.request) && JceUtil.a((Object) this.appId, (Object) showEntranceReq.appId) && JceUtil.a((Object) this.extUuid, (Object) showEntranceReq.extUuid) && JceUtil.a(this.pid, showEntranceReq.pid) && JceUtil.a((Object) this.extComponentTypeTag, (Object) showEntranceReq.extComponentTypeTag) && JceUtil.a(this.countDown, showEntranceReq.countDown) && JceUtil.a((Object) this.cornerMarkId, (Object) showEntranceReq.cornerMarkId);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.tId), JceUtil.a(this.request), JceUtil.a(this.appId), JceUtil.a(this.extUuid), JceUtil.a(this.pid), JceUtil.a(this.extComponentTypeTag), JceUtil.a(this.countDown), JceUtil.a(this.cornerMarkId)});
    }

    @Override
    public Object clone() {
        try {
            return (ShowEntranceReq) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Numbers follow declaration order: tId 0, request 1, appId 2, extUuid 3, pid 4, tags 5,
     * countDown 6, cornerMarkId 7. Null object fields are skipped, while the two primitives are
     * always written.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tId != null) {
            jceOutputStream.a((JceStruct) this.tId, 0);
        }
        if (this.request != null) {
            jceOutputStream.a((JceStruct) this.request, 1);
        }
        if (this.appId != null) {
            jceOutputStream.c(this.appId, 2);
        }
        if (this.extUuid != null) {
            jceOutputStream.c(this.extUuid, 3);
        }
        jceOutputStream.a(this.pid, 4);
        if (this.extComponentTypeTag != null) {
            jceOutputStream.a(this.extComponentTypeTag, 5);
        }
        jceOutputStream.a(this.countDown, 6);
        if (this.cornerMarkId != null) {
            jceOutputStream.c(this.cornerMarkId, 7);
        }
    }

    /**
     * Reads in the same numbered order as writeTo. Each struct cache is built just before the read
     * that uses it.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) jceInputStream.b((JceStruct) cache_tId, 0, false));
        if (cache_request == null) {
            cache_request = new ExtCommonRequest();
        }
        setRequest((ExtCommonRequest) jceInputStream.b((JceStruct) cache_request, 1, false));
        setAppId(jceInputStream.a(2, false));
        setExtUuid(jceInputStream.a(3, false));
        // Passes the current pid, and countDown is passed the same way below. For an instance made
        // by fromParcel, both values are 0.
        setPid(jceInputStream.a(this.pid, 4, false));
        // Because generic types are erased, the cached list's element type exists at run time only
        // through its single empty-string element.
        if (cache_extComponentTypeTag == null) {
            cache_extComponentTypeTag = new ArrayList<String>();
            cache_extComponentTypeTag.add("");
        }
        // The returned object replaces whatever list was set before, including on an instance that
        // is read into a second time.
        setExtComponentTypeTag((ArrayList) jceInputStream.a((Object) cache_extComponentTypeTag, 5, false));
        setCountDown(jceInputStream.a(this.countDown, 6, false));
        setCornerMarkId(jceInputStream.a(7, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a((JceStruct) this.tId, "tId");
        jceDisplayer.a((JceStruct) this.request, "request");
        jceDisplayer.a(this.appId, "appId");
        jceDisplayer.a(this.extUuid, "extUuid");
        jceDisplayer.a(this.pid, "pid");
        jceDisplayer.a(this.extComponentTypeTag, "extComponentTypeTag");
        jceDisplayer.a(this.countDown, "countDown");
        jceDisplayer.a(this.cornerMarkId, "cornerMarkId");
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // Only the serialized bytes go into the Parcel; the flags argument i is not used.
        parcel.writeByteArray(jceOutputStream.b());
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "MidExtCapability.ShowEntranceReq";
    }

    public String fullClassName() {
        return "com.duowan.MidExtCapability.ShowEntranceReq";
    }
}

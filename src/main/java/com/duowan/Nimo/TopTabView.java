/*
 * Holds ten public fields (a long, five ints, three strings and a SubGameItem list) and converts
 * them to and from a numbered Jce field stream. writeTo passes each field with a fixed number from
 * 0 to 9, and readFrom reads them back in the same order through the setters. writeToParcel and
 * CREATOR wrap that pair so an Android Parcel carries the whole struct as one byte array. The
 * numbers in writeTo and readFrom must stay in step, or a Parcel round trip puts values into the
 * wrong fields. equals, hashCode and display walk the same ten fields in declaration order.
 */
package com.duowan.Nimo;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.NimoBuss.SubGameItem;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The fields are public and can also be changed through setters. The setters only store the value
 * and add no checks, so code anywhere may change a field directly.
 */
public class TopTabView extends JceStruct implements Parcelable, Cloneable {

    public long roomType;
    public String gameName;
    public int jumpType;
    public int sort;
    public int templateType;
    public int type;
    /**
     * Starts null in the no-argument constructor. writeTo passes it only when it is non-null, so
     * an empty list is still sent under 6, while a null list leaves no entry 6.
     */
    public ArrayList<SubGameItem> subGameItemList;
    public int nameType;
    public String h5Url;
    public String tabTitle;

    /**
     * Gives every field its zero or empty value and leaves the list null. The setter calls that
     * follow store the same values a second time.
     */
    public TopTabView() {
        this.roomType = 0L;
        this.gameName = "";
        this.jumpType = 0;
        this.sort = 0;
        this.templateType = 0;
        this.type = 0;
        this.subGameItemList = null;
        this.nameType = 0;
        this.h5Url = "";
        this.tabTitle = "";
        setRoomType(this.roomType);
        setGameName(this.gameName);
        setJumpType(this.jumpType);
        setSort(this.sort);
        setTemplateType(this.templateType);
        setType(this.type);
        setSubGameItemList(this.subGameItemList);
        setNameType(this.nameType);
        setH5Url(this.h5Url);
        setTabTitle(this.tabTitle);
    }

    /**
     * Stores each argument through its setter as given, with no null or range checks. A null
     * string or list passed here makes writeTo skip that field's number.
     */
    public TopTabView(long roomType, String gameName, int jumpType, int sort, int templateType, int type, ArrayList<SubGameItem> subGameItemList, int nameType, String h5Url, String tabTitle) {
        this.roomType = 0L;
        this.gameName = "";
        this.jumpType = 0;
        this.sort = 0;
        this.templateType = 0;
        this.type = 0;
        this.subGameItemList = null;
        this.nameType = 0;
        this.h5Url = "";
        this.tabTitle = "";
        setRoomType(roomType);
        setGameName(gameName);
        setJumpType(jumpType);
        setSort(sort);
        setTemplateType(templateType);
        setType(type);
        setSubGameItemList(subGameItemList);
        setNameType(nameType);
        setH5Url(h5Url);
        setTabTitle(tabTitle);
    }

    public long getRoomType() {
        return this.roomType;
    }

    public void setRoomType(long roomType) {
        this.roomType = roomType;
    }

    public String getGameName() {
        return this.gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public int getJumpType() {
        return this.jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public int getSort() {
        return this.sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getTemplateType() {
        return this.templateType;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ArrayList<SubGameItem> getSubGameItemList() {
        return this.subGameItemList;
    }

    public void setSubGameItemList(ArrayList<SubGameItem> subGameItemList) {
        this.subGameItemList = subGameItemList;
    }

    public int getNameType() {
        return this.nameType;
    }

    public void setNameType(int nameType) {
        this.nameType = nameType;
    }

    public String getH5Url() {
        return this.h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public String getTabTitle() {
        return this.tabTitle;
    }

    public void setTabTitle(String tabTitle) {
        this.tabTitle = tabTitle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Using getClass rather than instanceof means an instance of a subclass is never equal to
        // a TopTabView.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TopTabView topTabView = (TopTabView) obj;
        // Compares the ten fields in declaration order through JceUtil.a and stops at the first
        // pair that fails. The list is compared as a single object.
        if (JceUtil.a(this.roomType, topTabView.roomType) && JceUtil.a((Object) this.gameName, (Object) topTabView.gameName) && JceUtil.a(this.jumpType, topTabView.jumpType) && JceUtil.a(this.sort, topTabView.sort) && JceUtil.a(this.templateType, topTabView.templateType) && JceUtil.a(this.type, topTabView.type) && JceUtil.a((Object) this.subGameItemList, (Object) topTabView.subGameItemList) && JceUtil.a(this.nameType, topTabView.nameType) && JceUtil.a((Object) this.h5Url, (Object) topTabView.h5Url) && JceUtil.a((Object) this.tabTitle, (Object) topTabView.tabTitle)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode starts at 1 and, for each of the ten values, multiplies the running
        // result by 31 before adding the value. Reordering the fields therefore changes the hash.
        return Arrays.hashCode(new int[]{JceUtil.a(this.roomType), JceUtil.a(this.gameName), JceUtil.a(this.jumpType), JceUtil.a(this.sort), JceUtil.a(this.templateType), JceUtil.a(this.type), JceUtil.a(this.subGameItemList), JceUtil.a(this.nameType), JceUtil.a(this.h5Url), JceUtil.a(this.tabTitle)});
    }

    @Override
    public Object clone() {
        try {
            // Returns whatever super.clone gives. The catch turns a CloneNotSupportedException
            // into a null result, so a caller can receive null here.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // roomType, jumpType, sort, templateType, type and nameType are passed on every call, so a
        // value of 0 is still sent under its number.
        jceOutputStream.a(this.roomType, 0);
        // Strings and the list are passed only when non-null. A default instance still sends
        // gameName as an empty string under 1, while one built with a null gameName has no entry 1
        // at all.
        if (this.gameName != null) {
            jceOutputStream.c(this.gameName, 1);
        }
        jceOutputStream.a(this.jumpType, 2);
        jceOutputStream.a(this.sort, 3);
        jceOutputStream.a(this.templateType, 4);
        jceOutputStream.a(this.type, 5);
        if (this.subGameItemList != null) {
            jceOutputStream.a(this.subGameItemList, 6);
        }
        jceOutputStream.a(this.nameType, 7);
        if (this.h5Url != null) {
            jceOutputStream.c(this.h5Url, 8);
        }
        if (this.tabTitle != null) {
            jceOutputStream.c(this.tabTitle, 9);
        }
    }

    /**
     * Built on the first readFrom, then shared by every TopTabView. It holds one new SubGameItem
     * and is passed to the read for number 6 in place of this instance's own list.
     */
    static ArrayList<SubGameItem> cache_subGameItemList;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each primitive read is given the field's present value along with its number, and the
        // setter then stores whatever the read returns.
        setRoomType(jceInputStream.a(this.roomType, 0, false));
        // String reads take only the number. Their result replaces the field whether or not entry
        // 1 was in the stream.
        setGameName(jceInputStream.a(1, false));
        setJumpType(jceInputStream.a(this.jumpType, 2, false));
        setSort(jceInputStream.a(this.sort, 3, false));
        setTemplateType(jceInputStream.a(this.templateType, 4, false));
        setType(jceInputStream.a(this.type, 5, false));
        if (cache_subGameItemList == null) {
            cache_subGameItemList = new ArrayList<>();
            SubGameItem subGameItem = new SubGameItem();
            cache_subGameItemList.add(subGameItem);
        }
        // The result is cast to the raw ArrayList type and stored as the new subGameItemList.
        setSubGameItemList((ArrayList) jceInputStream.a((Object) cache_subGameItemList, 6, false));
        setNameType(jceInputStream.a(this.nameType, 7, false));
        setH5Url(jceInputStream.a(8, false));
        setTabTitle(jceInputStream.a(9, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        // Hands sb and the depth i to a JceDisplayer, then passes every field with its name, in
        // the same order as writeTo.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.roomType, "roomType");
        jceDisplayer.a(this.gameName, "gameName");
        jceDisplayer.a(this.jumpType, "jumpType");
        jceDisplayer.a(this.sort, "sort");
        jceDisplayer.a(this.templateType, "templateType");
        jceDisplayer.a(this.type, "type");
        jceDisplayer.a(this.subGameItemList, "subGameItemList");
        jceDisplayer.a(this.nameType, "nameType");
        jceDisplayer.a(this.h5Url, "h5Url");
        jceDisplayer.a(this.tabTitle, "tabTitle");
    }

    /**
     * Both name strings are fixed literals, not derived from getClass, so moving or renaming the
     * class leaves them unchanged.
     */
    public String className() {
        return "NimoBuss.TopTabView";
    }

    public String fullClassName() {
        return "com.duowan.NimoBuss.TopTabView";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A fresh stream is built on each call, and the flags argument i is not used.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    @Override
    public int describeContents() {
        // Returning 0 tells the platform that the parcel carries no file descriptors.
        return 0;
    }

    public static final Parcelable.Creator<TopTabView> CREATOR = new Parcelable.Creator<TopTabView>() {
        @Override
        public TopTabView createFromParcel(Parcel parcel) {
            return readTopTabViewFromParcel(parcel);
        }

        @Override
        public TopTabView[] newArray(int i) {
            return newTopTabViewArray(i);
        }

        // Mirrors writeToParcel. It reads the single byte array, wraps it in a JceInputStream and
        // fills a no-argument instance through readFrom.
        public TopTabView readTopTabViewFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            TopTabView topTabView = new TopTabView();
            topTabView.readFrom(jceInputStream);
            return topTabView;
        }

        // Only allocates an array of i null slots, as Parcelable.Creator requires.
        public TopTabView[] newTopTabViewArray(int i) {
            return new TopTabView[i];
        }
    };
}

package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PageControlView extends JceStruct implements Cloneable, Parcelable {

    public int pageIndex = 0;
    public int pageCount = 0;
    public int pageSize = 0;

    public PageControlView() {
        setPageIndex(this.pageIndex);
        setPageCount(this.pageCount);
    }

    public PageControlView(int pageIndex, int pageCount) {
        setPageIndex(pageIndex);
        setPageCount(pageCount);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.PageControlView";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.PageControlView";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.pageIndex, "pageIndex");
        displayer.display(this.pageCount, "pageCount");
        displayer.display(this.pageSize, "pageSize");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PageControlView that = (PageControlView) o;
        return JceUtil.equals(this.pageIndex, that.pageIndex) && JceUtil.equals(this.pageCount, that.pageCount) && JceUtil.equals(this.pageSize, that.pageSize);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.pageIndex), JceUtil.hashCode(this.pageCount), JceUtil.hashCode(this.pageSize)});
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

    public int getPageCount() {
        return this.pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.pageIndex, 0);
        _os.write(this.pageCount, 1);
        _os.write(this.pageSize, 2);
    }

    public void readFrom(JceInputStream _is) {
        setPageIndex(_is.read(this.pageIndex, 0, false));
        setPageCount(_is.read(this.pageCount, 1, false));
        this.pageSize = _is.read(this.pageSize, 2, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<PageControlView> CREATOR = new Parcelable.Creator<PageControlView>() {
        public PageControlView createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            PageControlView jceStruct = new PageControlView();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public PageControlView[] newArray(int i) {
            return new PageControlView[i];
        }
    };
}

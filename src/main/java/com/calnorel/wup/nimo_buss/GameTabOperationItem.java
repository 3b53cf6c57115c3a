/*
 * Holds a title, image, jump type, url and id as a five-field JCE struct that can be carried in an
 * Android parcel. The fields keep fixed tags 0 to 4 in the order title, img, jumpType, url, id,
 * and writeTo, readFrom and display all walk them in that order. Parcelling encodes with writeTo
 * into bytes, and CREATOR decodes those bytes with readFrom into a new instance.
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

public class GameTabOperationItem extends JceStruct implements Cloneable, Parcelable {
    /**
     * Field declaration order differs from tag order; the tags used in writeTo and readFrom, not
     * this order, define the encoding.
     */
    public String img = "";
    public int jumpType = 0;
    public int id = 0;
    public String title = "";
    public String url = "";

    public GameTabOperationItem() {
        // Defaults are empty strings and 0, and the setters only re-store them.
        setTitle(this.title);
        setImg(this.img);
        setJumpType(this.jumpType);
        setUrl(this.url);
        setId(this.id);
    }

    /**
     * Argument order matches tag order, not field declaration order.
     */
    public GameTabOperationItem(String title, String img, int jumpType, String url, int id) {
        setTitle(title);
        setImg(img);
        setJumpType(jumpType);
        setUrl(url);
        setId(id);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<GameTabOperationItem> CREATOR = new Creator<GameTabOperationItem>() {
        public GameTabOperationItem createFromParcel(Parcel source) {
            byte[] _data = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(_data);
            GameTabOperationItem _tcls = new GameTabOperationItem();
            _tcls.readFrom(jceInputStream);
            return _tcls;
        }

        public GameTabOperationItem[] newArray(int size) {
            return new GameTabOperationItem[size];
        }
    };

    public String className() {
        return "NimoBuss.GameTabOperationItem";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GameTabOperationItem";
    }

    public void writeTo(JceOutputStream _os) {
        // Each string field is skipped when null, while the two int fields, tags 2 and 4, are
        // written on every call.
        if (this.title != null) {
            _os.write(this.title, 0);
        }
        if (this.img != null) {
            _os.write(this.img, 1);
        }
        _os.write(this.jumpType, 2);
        if (this.url != null) {
            _os.write(this.url, 3);
        }
        _os.write(this.id, 4);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.title, "title");
        _ds.display(this.img, "img");
        _ds.display(this.jumpType, "jumpType");
        _ds.display(this.url, "url");
        _ds.display(this.id, "id");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GameTabOperationItem that = (GameTabOperationItem) o;
        // All five fields must match for equality. hashCode combines the same five hashes in tag
        // order, so equal items hash alike.
        if (!JceUtil.equals(this.title, that.title) || !JceUtil.equals(this.img, that.img) || !JceUtil.equals(this.jumpType, that.jumpType) || !JceUtil.equals(this.url, that.url) || !JceUtil.equals(this.id, that.id)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.title), JceUtil.hashCode(this.img), JceUtil.hashCode(this.jumpType), JceUtil.hashCode(this.url), JceUtil.hashCode(this.id)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Null signals that cloning was refused rather than throwing.
            return null;
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return this.title;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImg() {
        return this.img;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public int getJumpType() {
        return this.jumpType;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return this.url;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }

    public void readFrom(JceInputStream _is) {
        // Reads follow tag order 0 to 4, mirroring writeTo, and every tag is optional.
        setTitle(_is.readString(0, false));
        setImg(_is.readString(1, false));
        // Passing the current jumpType as the default keeps 0 on a new instance when tag 2 is
        // missing; id on tag 4 works the same way.
        setJumpType(_is.read(this.jumpType, 2, false));
        setUrl(_is.readString(3, false));
        setId(_is.read(this.id, 4, false));
    }
}

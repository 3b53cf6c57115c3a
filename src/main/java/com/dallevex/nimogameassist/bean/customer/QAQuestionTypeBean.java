/*
 * Parcelable bean for a customer question type: an id, a name, an int flag, a description and an
 * untyped list of subtypes. writeToParcel and the Parcel constructor must handle the fields in the
 * same order, which is typeId, typeName, flag, desc, then subType. CREATOR is what Android uses to
 * rebuild instances from a parcel.
 */
package com.dallevex.nimogameassist.bean.customer;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class QAQuestionTypeBean implements Parcelable {

    private String typeId;
    private String typeName;
    private int flag;
    private String desc;
    /**
     * A raw List, so its element type is not fixed here. On the parcel path it is written with
     * writeList and read back with readList.
     */
    private List subType;

    public QAQuestionTypeBean() {
    }

    /**
     * Reads back in exactly the order writeToParcel writes. Reordering either side shifts every
     * later value.
     */
    protected QAQuestionTypeBean(Parcel in) {
        typeId = in.readString();
        typeName = in.readString();
        flag = in.readInt();
        desc = in.readString();
        // A fresh list is created before readList fills it, so the unparceled object never shares
        // the sender's list.
        subType = new ArrayList();
        in.readList(subType, null);
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List getSubType() {
        return subType;
    }

    public void setSubType(List subType) {
        this.subType = subType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must stay in step with the Parcel constructor above.
        dest.writeString(typeId);
        dest.writeString(typeName);
        dest.writeInt(flag);
        dest.writeString(desc);
        dest.writeList(subType);
    }

    public static final Creator<QAQuestionTypeBean> CREATOR = new Creator<QAQuestionTypeBean>() {
        @Override
        public QAQuestionTypeBean createFromParcel(Parcel in) {
            return new QAQuestionTypeBean(in);
        }

        @Override
        public QAQuestionTypeBean[] newArray(int size) {
            return new QAQuestionTypeBean[size];
        }
    };
}

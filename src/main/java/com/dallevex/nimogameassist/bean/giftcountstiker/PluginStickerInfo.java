/*
 * Describes a plugin sticker loaded from JSON through Gson field mappings: its name and type,
 * title and text styling, margins, image names and file paths, and a list of GiftCountInfo
 * entries. It is also Parcelable, but the parcel carries only a subset of the fields. itemId,
 * secondCategory, maskImageName and maskImageFilePath are never written, so they return to their
 * defaults after passing through a parcel.
 */
package com.dallevex.nimogameassist.bean.giftcountstiker;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PluginStickerInfo implements Parcelable {

    @SerializedName("stickerName")
    public String stickerName;
    /**
     * The JSON key "stickerType" fills the field named type.
     */
    @SerializedName("stickerType")
    public int type;

    @SerializedName("titleTextSize")
    public float titleTextSize;
    @SerializedName("title")
    public String title;
    /**
     * Colors are kept as strings. Nothing here parses or checks their format.
     */
    @SerializedName("titleTextStrokeColor")
    public String titleTextStrokeColor;
    @SerializedName("titleTextFlashColor")
    public String titleTextFlashColor;
    @SerializedName("titleTextColor")
    public String titleTextColor;

    @SerializedName("textColor")
    public String textColor;
    @SerializedName("textStrokeColor")
    public String textStrokeColor;
    @SerializedName("textFlashColor")
    public String textFlashColor;

    @SerializedName("stickerImageName")
    public String stickerImageName;
    @SerializedName("topMargin")
    public int topMargin;
    @SerializedName("leftMargin")
    public int leftMargin;
    @SerializedName("rightMargin")
    public int rightMargin;
    @SerializedName("bottomMargin")
    public int bottomMargin;
    /** 图片真实路径 */
    @SerializedName("stickerImageFilePath")
    public String stickerImageFilePath;

    /**
     * Not parceled, so this is 0 after unparceling.
     */
    @SerializedName("itemId")
    public int itemId;
    @SerializedName("giftCountInfos")
    public List<GiftCountInfo> giftCountInfos = new ArrayList<>();
    /**
     * 倒计时完成后，显示的效果
     */
    @SerializedName("finishImageName")
    public String finishImageName;
    @SerializedName("finishImageFilePath")
    public String finishImageFilePath;
    @SerializedName("progressBgColor")
    public String progressBgColor;
    /**
     * This field and both mask fields below are not parceled, so they come back as 0 or null.
     */
    @SerializedName("secondCategory")
    public int secondCategory;
    @SerializedName("maskImageName")
    public String maskImageName;
    @SerializedName("maskImageFilePath")
    public String maskImageFilePath;

    public PluginStickerInfo() {

    }

    /**
     * Reads in the exact order writeToParcel writes. Adding a field means adding it at the same
     * position on both sides.
     */
    protected PluginStickerInfo(Parcel in) {
        stickerName = in.readString();
        type = in.readInt();
        titleTextSize = in.readFloat();
        title = in.readString();
        titleTextStrokeColor = in.readString();
        titleTextFlashColor = in.readString();
        titleTextColor = in.readString();
        textColor = in.readString();
        textStrokeColor = in.readString();
        textFlashColor = in.readString();
        stickerImageName = in.readString();
        topMargin = in.readInt();
        leftMargin = in.readInt();
        rightMargin = in.readInt();
        bottomMargin = in.readInt();
        stickerImageFilePath = in.readString();
        // Each entry is rebuilt through GiftCountInfo.CREATOR, so every entry loses its saveStatus
        // and giftIconUrl on the way through.
        giftCountInfos = in.createTypedArrayList(GiftCountInfo.CREATOR);
        finishImageName = in.readString();
        finishImageFilePath = in.readString();
        progressBgColor = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(stickerName);
        dest.writeInt(type);
        dest.writeFloat(titleTextSize);
        dest.writeString(title);
        dest.writeString(titleTextStrokeColor);
        dest.writeString(titleTextFlashColor);
        dest.writeString(titleTextColor);
        dest.writeString(textColor);
        dest.writeString(textStrokeColor);
        dest.writeString(textFlashColor);
        dest.writeString(stickerImageName);
        dest.writeInt(topMargin);
        dest.writeInt(leftMargin);
        dest.writeInt(rightMargin);
        dest.writeInt(bottomMargin);
        dest.writeString(stickerImageFilePath);
        // Each entry is written through GiftCountInfo.writeToParcel, so only the fields that
        // method writes are kept.
        dest.writeTypedList(giftCountInfos);
        dest.writeString(finishImageName);
        dest.writeString(finishImageFilePath);
        dest.writeString(progressBgColor);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PluginStickerInfo> CREATOR = new Creator<PluginStickerInfo>() {
        @Override
        public PluginStickerInfo createFromParcel(Parcel in) {
            return new PluginStickerInfo(in);
        }

        @Override
        public PluginStickerInfo[] newArray(int size) {
            return new PluginStickerInfo[size];
        }
    };
}

/*
 * Holds the full editable state of one caption: text, track and id, placement, in and out points,
 * and the text, stroke and background colors, each with its own alpha. It also holds the font,
 * size, config paths and the in, out and loop text animations. clone copies it field by field
 * through the accessors. The Parcel methods let it pass between Android components, with LevelBean
 * handling its own part through super.
 */
package com.duowan.live.anchor.uploadvideo.sdk.data;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;

public class CaptionInfo extends LevelBean {
    private int m_trackId = 0;
    private int id;
    private String m_text = null;
    /**
     * Scale 1.0 and rotation 0.0 leave the caption untransformed until they are set.
     */
    private float m_scaleFactor = 1.0f;
    private float m_rotation = 0.0f;
    /**
     * Null until setTranslation is called; clone passes this same PointF object on, so the copy
     * and the original share it.
     */
    private PointF m_translation = null;
    private long m_inPoint = 0;
    private long m_outPoint = 0;
    /**
     * The text color starts empty, while stroke and background below start with a fixed color
     * string; each alpha starts at 1.0.
     */
    private String m_captionColor = "";
    private float m_captionColorAlpha = 1.0f;
    private String m_captionFont = "";
    /**
     * Starts negative and stays at -1.0 until setCaptionSize gives a size.
     */
    private float m_captionSize = -1.0f;
    private String m_captionStrokeColor = "#00000000";
    private float m_captionStrokeColorAlpha = 1.0f;
    private String m_captionBackgroundColor = "#00000000";
    private float m_captionBackgroundColorAlpha = 1.0f;
    private String m_captionFancyFontConfigPath = null;
    private String m_captionBoxConfigPath = null;
    private int mFontAddLastType;
    /**
     * Any of the three animations may be null; the clear methods set them back to null, and
     * writeParcelable and readParcelable carry null through.
     */
    private TextAnimation inTextAnimation = null;
    private TextAnimation outTextAnimation = null;
    private TextAnimation loopTextAnimation = null;

    public TextAnimation getLoopTextAnimation() {
        return loopTextAnimation;
    }

    public long getOutPoint() {
        return m_outPoint;
    }

    public TextAnimation getOutTextAnimation() {
        return outTextAnimation;
    }

    public float getRotation() {
        return m_rotation;
    }

    public float getScaleFactor() {
        return m_scaleFactor;
    }

    public String getText() {
        return m_text;
    }

    public int getTrackId() {
        return m_trackId;
    }

    public PointF getTranslation() {
        return m_translation;
    }

    public void clearInTextAnimation() {
        inTextAnimation = null;
    }

    public void clearLoopTextAnimation() {
        loopTextAnimation = null;
    }

    public void clearOutTextAnimation() {
        outTextAnimation = null;
    }

    public void setCaptionBackgroundColor(String backgroundColor) {
        m_captionBackgroundColor = backgroundColor;
    }

    public void setCaptionBackgroundColorAlpha(float backgroundAlpha) {
        m_captionBackgroundColorAlpha = backgroundAlpha;
    }

    public void setCaptionBoxConfigPath(String boxConfigPath) {
        m_captionBoxConfigPath = boxConfigPath;
    }

    public void setCaptionColor(String color) {
        m_captionColor = color;
    }

    public void setCaptionColorAlpha(float alpha) {
        m_captionColorAlpha = alpha;
    }


    public void setCaptionFancyFontConfigPath(String sFancyFontConfigPath) {
        m_captionFancyFontConfigPath = sFancyFontConfigPath;
    }

    public void setCaptionFont(String font) {
        m_captionFont = font;
    }

    public void setCaptionSize(float captionSize) {
        m_captionSize = captionSize;
    }

    public void setCaptionStrokeColor(String captionStrokeColor) {
        m_captionStrokeColor = captionStrokeColor;
    }

    public void setCaptionStrokeColorAlpha(float captionStrokeColorAlpha) {
        m_captionStrokeColorAlpha = captionStrokeColorAlpha;
    }

    public void setFontAddLastType(int fontAddLastType) {
        mFontAddLastType = fontAddLastType;
    }

    @Override
    public CaptionInfo clone() {
        CaptionInfo captionInfo = new CaptionInfo();
        captionInfo.setLevel(getLevel());
        captionInfo.setTrackId(getTrackId());
        captionInfo.setId(getId());
        captionInfo.setText(getText());
        captionInfo.setCaptionColor(getCaptionColor());
        captionInfo.setRotation(getRotation());
        captionInfo.setScaleFactor(getScaleFactor());
        captionInfo.setTranslation(getTranslation());
        captionInfo.setInPoint(getInPoint());
        captionInfo.setOutPoint(getOutPoint());
        captionInfo.setCaptionColor(getCaptionColor());
        captionInfo.setCaptionColorAlpha(getCaptionColorAlpha());
        captionInfo.setCaptionFont(getCaptionFont());
        captionInfo.setCaptionSize(getCaptionSize());
        captionInfo.setCaptionStrokeColor(getCaptionStrokeColor());
        captionInfo.setCaptionStrokeColorAlpha(getCaptionStrokeColorAlpha());
        captionInfo.setCaptionBackgroundColor(getCaptionBackgroundColor());
        captionInfo.setCaptionBackgroundColorAlpha(getCaptionBackgroundColorAlpha());
        captionInfo.setCaptionFontBean(getCaptionFontBean());
        captionInfo.setLevel(getLevel());
        captionInfo.setCaptionFancyFontConfigPath(getCaptionFancyFontConfigPath());
        captionInfo.setCaptionBoxConfigPath(getCaptionBoxConfigPath());
        captionInfo.setFontAddLastType(getFontAddLastType());
        captionInfo.setInTextAnimation(getInTextAnimation());
        captionInfo.setOutTextAnimation(getOutTextAnimation());
        captionInfo.setLoopTextAnimation(getLoopTextAnimation());
        return captionInfo;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCaptionBackgroundColor() {
        return m_captionBackgroundColor;
    }

    public void setInPoint(long inPoint) {
        m_inPoint = inPoint;
    }

    public float getCaptionBackgroundColorAlpha() {
        return m_captionBackgroundColorAlpha;
    }

    public void setInTextAnimation(TextAnimation inTextAnimation) {
        this.inTextAnimation = inTextAnimation;
    }

    public String getCaptionBoxConfigPath() {
        return m_captionBoxConfigPath;
    }

    public void setLoopTextAnimation(TextAnimation loopTextAnimation) {
        this.loopTextAnimation = loopTextAnimation;
    }

    public String getCaptionColor() {
        return m_captionColor;
    }

    public void setOutPoint(long outPoint) {
        m_outPoint = outPoint;
    }

    public float getCaptionColorAlpha() {
        return m_captionColorAlpha;
    }

    public void setOutTextAnimation(TextAnimation outTextAnimation) {
        this.outTextAnimation = outTextAnimation;
    }

    public String getCaptionFancyFontConfigPath() {
        return m_captionFancyFontConfigPath;
    }

    public void setRotation(float rotation) {
        m_rotation = rotation;
    }

    public String getCaptionFont() {
        return m_captionFont;
    }

    public void setScaleFactor(float scaleFactor) {
        m_scaleFactor = scaleFactor;
    }

    public CaptionFontBean getCaptionFontBean() {
        // Not null on a new instance, since the constructor sets a default bean, but
        // setCaptionFontBean accepts any value, null included.
        return mCaptionFontBean;
    }

    public void setText(String text) {
        m_text = text;
    }

    public float getCaptionSize() {
        return m_captionSize;
    }

    public void setTrackId(int trackId) {
        m_trackId = trackId;
    }

    public String getCaptionStrokeColor() {
        return m_captionStrokeColor;
    }

    public void setTranslation(PointF translation) {
        m_translation = translation;
    }

    public float getCaptionStrokeColorAlpha() {
        return m_captionStrokeColorAlpha;
    }

    public int getFontAddLastType() {
        return mFontAddLastType;
    }

    public int getId() {
        return id;
    }

    public long getInPoint() {
        return m_inPoint;
    }

    public TextAnimation getInTextAnimation() {
        return inTextAnimation;
    }

    /**
     * Declared after the methods but assigned in the no-argument constructor, so it needs no
     * initializer.
     */
    private CaptionFontBean mCaptionFontBean;

    public CaptionInfo() {
        // The default bean has the id caption_font_default, the name 黑体 and an empty path, so a
        // new caption starts with that font.
        mCaptionFontBean = new CaptionFontBean("caption_font_default", "黑体", "");
    }

    public void setCaptionFontBean(CaptionFontBean captionFontBean) {
        mCaptionFontBean = captionFontBean;
    }

    /************************************ Parcel序列化支持 begin ***********************************************/

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // LevelBean writes its own fields first. This class then writes in a fixed order that the
        // Parcel constructor reads back field for field: in each color pair the alpha comes before
        // the color string, and translation sits between scale and rotation. Changing the order or
        // a type on one side only shifts every later read.
        super.writeToParcel(dest, flags);

        dest.writeInt(this.m_trackId);
        dest.writeInt(this.id);
        dest.writeString(this.m_text);
        dest.writeFloat(this.m_scaleFactor);
        dest.writeParcelable(this.m_translation, flags);
        dest.writeFloat(this.m_rotation);
        dest.writeLong(this.m_inPoint);
        dest.writeLong(this.m_outPoint);
        dest.writeFloat(this.m_captionColorAlpha);
        dest.writeString(this.m_captionColor);
        dest.writeString(this.m_captionFont);
        dest.writeFloat(this.m_captionSize);
        dest.writeFloat(this.m_captionStrokeColorAlpha);
        dest.writeString(this.m_captionStrokeColor);
        dest.writeFloat(this.m_captionBackgroundColorAlpha);
        dest.writeString(this.m_captionBackgroundColor);
        dest.writeString(this.m_captionFancyFontConfigPath);
        dest.writeString(this.m_captionBoxConfigPath);
        dest.writeInt(this.mFontAddLastType);
        // writeParcelable records the object's class name before the object, or a null marker, so
        // readParcelable can rebuild the right type.
        dest.writeParcelable(this.inTextAnimation, flags);
        dest.writeParcelable(this.outTextAnimation, flags);
        dest.writeParcelable(this.loopTextAnimation, flags);
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written values is a file descriptor.
        return 0;
    }

    protected CaptionInfo(Parcel in) {
        // Must mirror writeToParcel: LevelBean reads first, then each value follows in the same
        // order and type.
        super(in);
        this.m_trackId = in.readInt();
        this.id = in.readInt();
        this.m_text = in.readString();
        this.m_scaleFactor = in.readFloat();
        // The class loader of PointF lets readParcelable find that class and its CREATOR.
        this.m_translation = in.readParcelable(PointF.class.getClassLoader());
        this.m_rotation = in.readFloat();
        this.m_inPoint = in.readLong();
        this.m_outPoint = in.readLong();
        this.m_captionColorAlpha = in.readFloat();
        this.m_captionColor = in.readString();
        this.m_captionFont = in.readString();
        this.m_captionSize = in.readFloat();
        this.m_captionStrokeColorAlpha = in.readFloat();
        this.m_captionStrokeColor = in.readString();
        this.m_captionBackgroundColorAlpha = in.readFloat();
        this.m_captionBackgroundColor = in.readString();
        this.m_captionFancyFontConfigPath = in.readString();
        this.m_captionBoxConfigPath = in.readString();
        this.mFontAddLastType = in.readInt();
        this.inTextAnimation = in.readParcelable(TextAnimation.class.getClassLoader());
        this.outTextAnimation = in.readParcelable(TextAnimation.class.getClassLoader());
        this.loopTextAnimation = in.readParcelable(TextAnimation.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild a CaptionInfo from a Parcel.
     * createFromParcel calls the protected constructor, and newArray makes typed arrays.
     */
    public static final Parcelable.Creator<CaptionInfo> CREATOR = new Parcelable.Creator<CaptionInfo>() {
        @Override
        public CaptionInfo createFromParcel(Parcel source) {
            return new CaptionInfo(source);
        }

        @Override
        public CaptionInfo[] newArray(int size) {
            return new CaptionInfo[size];
        }
    };

    /************************************ Parcel序列化支持  end ***********************************************/
}

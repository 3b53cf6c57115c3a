/*
 * Holds a broadcast record of twenty-three fields: seven ints, four longs, six strings, three
 * maps, a string list and two nested structs. It converts the record to and from the Jce tagged
 * binary format. writeTo emits each field under a fixed tag from 0 to 22, and readFrom reads the
 * same tags in the same order, so a new field needs a matching tag on both sides. Android
 * parceling wraps that encoding. Static cache_ prototypes are built lazily on the first decode and
 * shared by all instances, and they give the stream the shape of each map, list and struct field.
 */
package com.calnorel.wup.nimobase;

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
import com.duowan.Nimo.RichText;

public class SendGiftEffectBroadcastPacket
        extends JceStruct
        implements Cloneable, Parcelable {
    /**
     * These prototypes are used only by readFrom. Each starts null, is created the first time any
     * packet is decoded, and is then reused by every later decode across all instances, so they
     * must not be changed.
     */
    static Map<String, String> cache_mBigAnimEffectImage;
    static Map<String, String> cache_mBigAnimEffectText;
    static Map<Integer, Long> cache_mUpgradeEffect;
    static GiftEffectID cache_tEffectID;
    static RichText cache_tRichText;
    static ArrayList<String> cache_vAvatarUrls;
    /**
     * Decodes a packet from the single Jce byte array that writeToParcel stored. The parcel layout
     * is therefore just that array, and both sides must agree on it.
     */
    public static final Parcelable.Creator<SendGiftEffectBroadcastPacket> CREATOR =
            new Parcelable.Creator<SendGiftEffectBroadcastPacket>() {
                public SendGiftEffectBroadcastPacket createFromParcel(Parcel parcel) {
                    byte[] bytes = parcel.createByteArray();
                    JceInputStream inputStream = new JceInputStream();
                    inputStream.warp(bytes);
                    SendGiftEffectBroadcastPacket packet = new SendGiftEffectBroadcastPacket();
                    packet.readFrom(inputStream);
                    return packet;
                }

                public SendGiftEffectBroadcastPacket[] newArray(int size) {
                    return new SendGiftEffectBroadcastPacket[size];
                }
            };
    /**
     * These initial values double as the fallbacks readFrom keeps when an optional tag is absent.
     * The map, list and struct fields start null and stay null until set or decoded.
     */
    public int iComboScore = 0;
    public int iGiftEffectSource = 0;
    public int iItemCount = 0;
    public int iItemType = 0;
    public int iJumpType = 0;
    public int iPayType = 0;
    public int iPlay = 0;
    public long lPresenterUid = 0L;
    public long lRecipientId = 0L;
    public long lRoomId = 0L;
    public long lSenderUid = 0L;
    public Map<String, String> mBigAnimEffectImage = null;
    public Map<String, String> mBigAnimEffectText = null;
    public Map<Integer, Long> mUpgradeEffect = null;
    public String sAlise = "";
    public String sJumpUrl = "";
    public String sPresenterNick = "";
    public String sRecipientNick = "";
    public String sSenderAvatarUrl = "";
    public String sSenderNick = "";
    public GiftEffectID tEffectID = null;
    public RichText tRichText = null;
    public ArrayList<String> vAvatarUrls = null;

    /**
     * Routes each initial field value back through its setter in tag order 0 to 22. Every field
     * ends up unchanged, with the maps, list and structs still null.
     */
    public SendGiftEffectBroadcastPacket() {
        setIItemType(this.iItemType);
        setIItemCount(this.iItemCount);
        setLPresenterUid(this.lPresenterUid);
        setLSenderUid(this.lSenderUid);
        setSPresenterNick(this.sPresenterNick);
        setSSenderNick(this.sSenderNick);
        setLRoomId(this.lRoomId);
        setIComboScore(this.iComboScore);
        setIPayType(this.iPayType);
        setMUpgradeEffect(this.mUpgradeEffect);
        setIPlay(this.iPlay);
        setSAlise(this.sAlise);
        setIJumpType(this.iJumpType);
        setSJumpUrl(this.sJumpUrl);
        setSSenderAvatarUrl(this.sSenderAvatarUrl);
        setSRecipientNick(this.sRecipientNick);
        setLRecipientId(this.lRecipientId);
        setMBigAnimEffectText(this.mBigAnimEffectText);
        setMBigAnimEffectImage(this.mBigAnimEffectImage);
        setIGiftEffectSource(this.iGiftEffectSource);
        setTEffectID(this.tEffectID);
        setVAvatarUrls(this.vAvatarUrls);
        setTRichText(this.tRichText);
    }

    /**
     * Parameters come in tag order, not field declaration order. Each reference is stored as
     * given, with no copy, so a caller that later changes a passed map or list also changes this
     * packet.
     */
    public SendGiftEffectBroadcastPacket(int iItemType, int iItemCount, long lPresenterUid, long lSenderUid, String sPresenterNick, String sSenderNick, long lRoomId, int iComboScore,
                                         int iPayType, Map<Integer, Long> mUpgradeEffect, int iPlay, String sAlise, int iJumpType, String sJumpUrl, String sSenderAvatarUrl,
                                         String sRecipientNick, long lRecipientId, Map<String, String> mBigAnimEffectText, Map<String, String> mBigAnimEffectImage, int iGiftEffectSource, GiftEffectID tEffectID, ArrayList<String> vAvatarUrls, RichText tRichText) {
        setIItemType(iItemType);
        setIItemCount(iItemCount);
        setLPresenterUid(lPresenterUid);
        setLSenderUid(lSenderUid);
        setSPresenterNick(sPresenterNick);
        setSSenderNick(sSenderNick);
        setLRoomId(lRoomId);
        setIComboScore(iComboScore);
        setIPayType(iPayType);
        setMUpgradeEffect(mUpgradeEffect);
        setIPlay(iPlay);
        setSAlise(sAlise);
        setIJumpType(iJumpType);
        setSJumpUrl(sJumpUrl);
        setSSenderAvatarUrl(sSenderAvatarUrl);
        setSRecipientNick(sRecipientNick);
        setLRecipientId(lRecipientId);
        setMBigAnimEffectText(mBigAnimEffectText);
        setMBigAnimEffectImage(mBigAnimEffectImage);
        setIGiftEffectSource(iGiftEffectSource);
        setTEffectID(tEffectID);
        setVAvatarUrls(vAvatarUrls);
        setTRichText(tRichText);
    }

    public String className() {
        return "Nimo.SendGiftEffectBroadcastPacket";
    }

    public Object clone() {
        try {
            Object cloned = super.clone();
            return cloned;
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }

    /**
     * Zero tells Android the parcel carries no file descriptors, only the encoded byte array.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Prints every field with its name at the given indent level, in the same tag order writeTo
     * uses. A dump therefore lines up with the wire layout.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.iItemType, "iItemType");
        displayer.display(this.iItemCount, "iItemCount");
        displayer.display(this.lPresenterUid, "lPresenterUid");
        displayer.display(this.lSenderUid, "lSenderUid");
        displayer.display(this.sPresenterNick, "sPresenterNick");
        displayer.display(this.sSenderNick, "sSenderNick");
        displayer.display(this.lRoomId, "lRoomId");
        displayer.display(this.iComboScore, "iComboScore");
        displayer.display(this.iPayType, "iPayType");
        displayer.display(this.mUpgradeEffect, "mUpgradeEffect");
        displayer.display(this.iPlay, "iPlay");
        displayer.display(this.sAlise, "sAlise");
        displayer.display(this.iJumpType, "iJumpType");
        displayer.display(this.sJumpUrl, "sJumpUrl");
        displayer.display(this.sSenderAvatarUrl, "sSenderAvatarUrl");
        displayer.display(this.sRecipientNick, "sRecipientNick");
        displayer.display(this.lRecipientId, "lRecipientId");
        displayer.display(this.mBigAnimEffectText, "mBigAnimEffectText");
        displayer.display(this.mBigAnimEffectImage, "mBigAnimEffectImage");
        displayer.display(this.iGiftEffectSource, "iGiftEffectSource");
        displayer.display(this.tEffectID, "tEffectID");
        displayer.display(this.vAvatarUrls, "vAvatarUrls");
        displayer.display(this.tRichText, "tRichText");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass instead of using instanceof means an instance of a subclass is never
        // equal to an instance of this class.
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        SendGiftEffectBroadcastPacket other = (SendGiftEffectBroadcastPacket) o;
        // Compares all twenty-three fields in tag order. A new field has to be added here, to
        // hashCode, display, readFrom and writeTo together, or the methods drift apart.
        return (JceUtil.equals(this.iItemType, other.iItemType)) && (JceUtil.equals(this.iItemCount, other.iItemCount)) && (JceUtil.equals(this.lPresenterUid, other.lPresenterUid)) && (JceUtil.equals(this.lSenderUid, other.lSenderUid)) && (JceUtil.equals(this.sPresenterNick, other.sPresenterNick)) && (JceUtil.equals(this.sSenderNick, other.sSenderNick)) && (JceUtil.equals(this.lRoomId, other.lRoomId)) && (JceUtil.equals(this.iComboScore, other.iComboScore)) && (JceUtil.equals(this.iPayType, other.iPayType)) && (JceUtil.equals(this.mUpgradeEffect, other.mUpgradeEffect)) && (JceUtil.equals(this.iPlay, other.iPlay)) && (JceUtil.equals(this.sAlise, other.sAlise)) && (JceUtil.equals(this.iJumpType, other.iJumpType)) && (JceUtil.equals(this.sJumpUrl, other.sJumpUrl)) && (JceUtil.equals(this.sSenderAvatarUrl, other.sSenderAvatarUrl)) && (JceUtil.equals(this.sRecipientNick, other.sRecipientNick)) && (JceUtil.equals(this.lRecipientId, other.lRecipientId)) && (JceUtil.equals(this.mBigAnimEffectText, other.mBigAnimEffectText)) && (JceUtil.equals(this.mBigAnimEffectImage, other.mBigAnimEffectImage)) && (JceUtil.equals(this.iGiftEffectSource, other.iGiftEffectSource)) && (JceUtil.equals(this.tEffectID, other.tEffectID)) && (JceUtil.equals(this.vAvatarUrls, other.vAvatarUrls)) && (JceUtil.equals(this.tRichText, other.tRichText));
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.SendGiftEffectBroadcastPacket";
    }

    public int getIComboScore() {
        return this.iComboScore;
    }

    public int getIGiftEffectSource() {
        return this.iGiftEffectSource;
    }

    public int getIItemCount() {
        return this.iItemCount;
    }

    public int getIItemType() {
        return this.iItemType;
    }

    public int getIJumpType() {
        return this.iJumpType;
    }

    public int getIPayType() {
        return this.iPayType;
    }

    public int getIPlay() {
        return this.iPlay;
    }

    public long getLPresenterUid() {
        return this.lPresenterUid;
    }

    public long getLRecipientId() {
        return this.lRecipientId;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public long getLSenderUid() {
        return this.lSenderUid;
    }

    public Map<String, String> getMBigAnimEffectImage() {
        return this.mBigAnimEffectImage;
    }

    public Map<String, String> getMBigAnimEffectText() {
        return this.mBigAnimEffectText;
    }

    public Map<Integer, Long> getMUpgradeEffect() {
        return this.mUpgradeEffect;
    }

    public String getSAlise() {
        return this.sAlise;
    }

    public String getSJumpUrl() {
        return this.sJumpUrl;
    }

    public String getSPresenterNick() {
        return this.sPresenterNick;
    }

    public String getSRecipientNick() {
        return this.sRecipientNick;
    }

    public String getSSenderAvatarUrl() {
        return this.sSenderAvatarUrl;
    }

    public String getSSenderNick() {
        return this.sSenderNick;
    }

    public GiftEffectID getTEffectID() {
        return this.tEffectID;
    }

    public RichText getTRichText() {
        return this.tRichText;
    }

    public ArrayList<String> getVAvatarUrls() {
        return this.vAvatarUrls;
    }

    public int hashCode() {
        // Hashes exactly the fields equals compares, in the same order, so packets that are equal
        // produce equal hash codes. A field added here but not to equals would break that
        // contract.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iItemType), JceUtil.hashCode(this.iItemCount), JceUtil.hashCode(this.lPresenterUid), JceUtil.hashCode(this.lSenderUid), JceUtil.hashCode(this.sPresenterNick), JceUtil.hashCode(this.sSenderNick),
                JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.iComboScore), JceUtil.hashCode(this.iPayType), JceUtil.hashCode(this.mUpgradeEffect), JceUtil.hashCode(this.iPlay), JceUtil.hashCode(this.sAlise), JceUtil.hashCode(this.iJumpType),
                JceUtil.hashCode(this.sJumpUrl), JceUtil.hashCode(this.sSenderAvatarUrl), JceUtil.hashCode(this.sRecipientNick), JceUtil.hashCode(this.lRecipientId), JceUtil.hashCode(this.mBigAnimEffectText), JceUtil.hashCode(this.mBigAnimEffectImage),
                JceUtil.hashCode(this.iGiftEffectSource), JceUtil.hashCode(this.tEffectID), JceUtil.hashCode(this.vAvatarUrls), JceUtil.hashCode(this.tRichText)});
    }

    /**
     * Each primitive read passes the current field value as its default, with required set to
     * false. A missing tag therefore keeps what the object already holds. For example, decoding
     * bytes that carry only tags 0 and 1 into a fresh packet sets iItemType and iItemCount but
     * leaves lRoomId and iPlay at 0.
     */
    public void readFrom(JceInputStream inputStream) {
        setIItemType(inputStream.read(this.iItemType, 0, false));
        setIItemCount(inputStream.read(this.iItemCount, 1, false));
        setLPresenterUid(inputStream.read(this.lPresenterUid, 2, false));
        setLSenderUid(inputStream.read(this.lSenderUid, 3, false));
        setSPresenterNick(inputStream.readString(4, false));
        setSSenderNick(inputStream.readString(5, false));
        setLRoomId(inputStream.read(this.lRoomId, 6, false));
        setIComboScore(inputStream.read(this.iComboScore, 7, false));
        setIPayType(inputStream.read(this.iPayType, 8, false));
        // The cached prototypes tell the stream which element types to decode.
        if (cache_mUpgradeEffect == null) {
            cache_mUpgradeEffect = new HashMap();
            cache_mUpgradeEffect.put(Integer.valueOf(0), Long.valueOf(0L));
        }
        // The cast is unchecked, so the map's element types rest only on the stream matching the
        // prototype's shape.
        setMUpgradeEffect((Map) inputStream.read(cache_mUpgradeEffect, 9, false));
        setIPlay(inputStream.read(this.iPlay, 10, false));
        setSAlise(inputStream.readString(11, false));
        setIJumpType(inputStream.read(this.iJumpType, 12, false));
        setSJumpUrl(inputStream.readString(13, false));
        setSSenderAvatarUrl(inputStream.readString(14, false));
        setSRecipientNick(inputStream.readString(15, false));
        setLRecipientId(inputStream.read(this.lRecipientId, 16, false));
        // Tags 17 and 18 have the same String-to-String shape, but each keeps its own prototype,
        // built once with a single empty entry.
        if (cache_mBigAnimEffectText == null) {
            cache_mBigAnimEffectText = new HashMap();
            cache_mBigAnimEffectText.put("", "");
        }
        setMBigAnimEffectText((Map) inputStream.read(cache_mBigAnimEffectText, 17, false));
        if (cache_mBigAnimEffectImage == null) {
            cache_mBigAnimEffectImage = new HashMap();
            cache_mBigAnimEffectImage.put("", "");
        }
        setMBigAnimEffectImage((Map) inputStream.read(cache_mBigAnimEffectImage, 18, false));
        setIGiftEffectSource(inputStream.read(this.iGiftEffectSource, 19, false));
        // An empty GiftEffectID tells the stream which struct type to decode at tag 20.
        if (cache_tEffectID == null) {
            cache_tEffectID = new GiftEffectID();
        }
        setTEffectID((GiftEffectID) inputStream.read(cache_tEffectID, 20, false));
        // One empty string marks the elements of the tag 21 list as strings.
        if (cache_vAvatarUrls == null) {
            cache_vAvatarUrls = new ArrayList();
            cache_vAvatarUrls.add("");
        }
        setVAvatarUrls((ArrayList) inputStream.read(cache_vAvatarUrls, 21, false));
        // An empty RichText plays the same role for tag 22, the last tag read, matching the last
        // tag writeTo emits.
        if (cache_tRichText == null) {
            cache_tRichText = new RichText();
        }
        setTRichText((RichText) inputStream.read(cache_tRichText, 22, false));
    }

    /**
     * Each setter assigns directly, with no copy or null check. Both constructors and readFrom
     * send every field through these setters, so logic added to a setter also runs during
     * decoding.
     */
    public void setIComboScore(int iComboScore) {
        this.iComboScore = iComboScore;
    }

    public void setIGiftEffectSource(int iGiftEffectSource) {
        this.iGiftEffectSource = iGiftEffectSource;
    }

    public void setIItemCount(int iItemCount) {
        this.iItemCount = iItemCount;
    }

    public void setIItemType(int iItemType) {
        this.iItemType = iItemType;
    }

    public void setIJumpType(int iJumpType) {
        this.iJumpType = iJumpType;
    }

    public void setIPayType(int iPayType) {
        this.iPayType = iPayType;
    }

    public void setIPlay(int iPlay) {
        this.iPlay = iPlay;
    }

    public void setLPresenterUid(long lPresenterUid) {
        this.lPresenterUid = lPresenterUid;
    }

    public void setLRecipientId(long lRecipientId) {
        this.lRecipientId = lRecipientId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public void setLSenderUid(long lSenderUid) {
        this.lSenderUid = lSenderUid;
    }

    public void setMBigAnimEffectImage(Map<String, String> mBigAnimEffectImage) {
        this.mBigAnimEffectImage = mBigAnimEffectImage;
    }

    public void setMBigAnimEffectText(Map<String, String> mBigAnimEffectText) {
        this.mBigAnimEffectText = mBigAnimEffectText;
    }

    public void setMUpgradeEffect(Map<Integer, Long> mUpgradeEffect) {
        this.mUpgradeEffect = mUpgradeEffect;
    }

    public void setSAlise(String sAlise) {
        this.sAlise = sAlise;
    }

    public void setSJumpUrl(String sJumpUrl) {
        this.sJumpUrl = sJumpUrl;
    }

    public void setSPresenterNick(String sPresenterNick) {
        this.sPresenterNick = sPresenterNick;
    }

    public void setSRecipientNick(String sRecipientNick) {
        this.sRecipientNick = sRecipientNick;
    }

    public void setSSenderAvatarUrl(String sSenderAvatarUrl) {
        this.sSenderAvatarUrl = sSenderAvatarUrl;
    }

    public void setSSenderNick(String sSenderNick) {
        this.sSenderNick = sSenderNick;
    }

    public void setTEffectID(GiftEffectID tEffectID) {
        this.tEffectID = tEffectID;
    }

    public void setTRichText(RichText tRichText) {
        this.tRichText = tRichText;
    }

    public void setVAvatarUrls(ArrayList<String> vAvatarUrls) {
        this.vAvatarUrls = vAvatarUrls;
    }

    /**
     * Primitive fields are always written, even when 0. Each string, map, list or struct is
     * written only when it is non-null. A null field therefore produces no tag, and the decoding
     * side gets whatever its optional read yields for a missing tag.
     */
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.iItemType, 0);
        outputStream.write(this.iItemCount, 1);
        outputStream.write(this.lPresenterUid, 2);
        outputStream.write(this.lSenderUid, 3);
        if (this.sPresenterNick != null) {
            outputStream.write(this.sPresenterNick, 4);
        }
        if (this.sSenderNick != null) {
            outputStream.write(this.sSenderNick, 5);
        }
        outputStream.write(this.lRoomId, 6);
        outputStream.write(this.iComboScore, 7);
        outputStream.write(this.iPayType, 8);
        // Tag 9 is skipped entirely when the map is null. An empty but non-null map is still
        // written under its tag.
        if (this.mUpgradeEffect != null) {
            outputStream.write(this.mUpgradeEffect, 9);
        }
        outputStream.write(this.iPlay, 10);
        if (this.sAlise != null) {
            outputStream.write(this.sAlise, 11);
        }
        outputStream.write(this.iJumpType, 12);
        if (this.sJumpUrl != null) {
            outputStream.write(this.sJumpUrl, 13);
        }
        if (this.sSenderAvatarUrl != null) {
            outputStream.write(this.sSenderAvatarUrl, 14);
        }
        if (this.sRecipientNick != null) {
            outputStream.write(this.sRecipientNick, 15);
        }
        outputStream.write(this.lRecipientId, 16);
        if (this.mBigAnimEffectText != null) {
            outputStream.write(this.mBigAnimEffectText, 17);
        }
        if (this.mBigAnimEffectImage != null) {
            outputStream.write(this.mBigAnimEffectImage, 18);
        }
        outputStream.write(this.iGiftEffectSource, 19);
        // Nested structs are written as self-contained sub-structures under tags 20 and 22, so
        // their own inner field tags do not clash with this packet's tags.
        if (this.tEffectID != null) {
            outputStream.write(this.tEffectID, 20);
        }
        if (this.vAvatarUrls != null) {
            outputStream.write(this.vAvatarUrls, 21);
        }
        if (this.tRichText != null) {
            outputStream.write(this.tRichText, 22);
        }
    }

    /**
     * Encodes the whole packet with writeTo first, then stores the bytes as one array. CREATOR
     * reads back exactly that array, so nothing else may be written to the parcel between them.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        parcel.writeByteArray(outputStream.toByteArray());
    }
}

/*
 * Holds a flat record of 34 public fields (numbers, strings, maps, lists, a nested GiftEffectID
 * and a byte array) and converts it to and from the Jce tagged binary format. writeTo emits each
 * field under a fixed numeric tag in ascending order. readFrom pulls the same tags back in that
 * order through the setters, using static sample objects to tell the reader which key and element
 * types to expect. Android Parcel transport wraps that same Jce encoding as one byte array, so
 * parceling and stream decoding share one format. equals, hashCode and display each walk all 34
 * fields in declaration order.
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
import com.duowan.NimoStreamer.DecorationInfo;

/**
 * Extending JceStruct lets Jce streams nest and encode this type through writeTo and readFrom.
 * Parcelable lets it cross Android process or component boundaries through CREATOR and
 * writeToParcel. The static cache_ fields are not wire data; only the instance fields are written,
 * compared, hashed and displayed.
 */
public class SendItemSubBroadcastPacket extends JceStruct implements Cloneable, Parcelable {
    /**
     * Each static cache_ field is one sample value shared by all instances. readFrom creates it
     * the first time it finds it null, then passes it to the reader as the type sample for the
     * matching tag.
     */
    static Map<Integer, Long> cache_mUpgradeEffect;
    /**
     * Type sample for tag 15; readFrom seeds it with one default DecorationInfo so the reader has
     * an element to take the list's element type from.
     */
    static ArrayList<DecorationInfo> cache_vDecorationPrefix;
    /**
     * Type sample for tag 16, seeded with a single Integer element on first use.
     */
    static ArrayList<Integer> cache_vOverlayEffect;
    /**
     * Type sample for tag 18; its one entry pairs an Integer key with a default StreamerEffect so
     * the reader knows both key and value types.
     */
    static Map<Integer, StreamerEffect> cache_mStreamerEffect;
    /**
     * Type sample for tag 28; the single entry only supplies String key and value types, and
     * readFrom also uses this shape for tag 29.
     */
    static Map<String, String> cache_mBigAnimEffectText;
    static Map<String, String> cache_mBigAnimEffectImage;
    /**
     * Type sample for the nested struct at tag 30, created with the no-argument GiftEffectID
     * constructor.
     */
    static GiftEffectID cache_tEffectID;
    /**
     * Type sample for tag 34, a one-element byte array that marks the field as raw bytes rather
     * than a list of numbers.
     */
    static byte[] cache_vBussData;
    /**
     * Wire tag 0. Primitive fields like this one are written on every writeTo call, even when they
     * hold 0, because writeTo has no null check for them.
     */
    public int iItemType;
    public int iItemCount;
    public long lPresenterUid;
    public long lSenderUid;
    /**
     * Wire tag 4. String fields start as empty strings rather than null, so writeTo emits them by
     * default. The tag drops out of the stream only after null has been stored through a setter or
     * by readFrom.
     */
    public String sPresenterNick;
    public String sSenderNick;
    /**
     * Wire tag 6; it sits between the two nickname strings in tag order, so its place in writeTo
     * and readFrom is fixed by the tag, not by field grouping.
     */
    public long lRoomId;
    public String sSendContent;
    public int iSuperPupleLevel;
    public int iComboScore;
    public String sExpand;
    public int iColorEffectType;
    public String sSenderAvatarUrl;
    public int iPayType;
    /**
     * Wire tag 14. The maps, lists, nested struct and byte array start as null, so a freshly built
     * instance omits their tags from writeTo until a value is set.
     */
    public Map<Integer, Long> mUpgradeEffect;
    public ArrayList<DecorationInfo> vDecorationPrefix;
    public ArrayList<Integer> vOverlayEffect;
    /**
     * Wire tag 17, the only float field; it is encoded on every write like the other primitives.
     */
    public float fItemPrice;
    public Map<Integer, StreamerEffect> mStreamerEffect;
    /**
     * Wire tag 20. No field uses tag 19, so the tags jump from 18 to 20 here, and readFrom follows
     * the same gap. Tags are the wire identity of each field, so changing one breaks decoding of
     * data encoded with the old number.
     */
    public String sConsumeIndex;
    public int iActivityId;
    public String sRecipientNick;
    public long lRecipientId;
    public int iIsFold;
    public int iIsShow;
    public int iUserLevel;
    public int iIsContributeUser;
    public Map<String, String> mBigAnimEffectText;
    public Map<String, String> mBigAnimEffectImage;
    /**
     * Wire tag 30, a nested struct encoded inside this one; null means the tag is left out.
     */
    public GiftEffectID tEffectID;
    public int iIsMysteryMan;
    public int iShowRecipientNick;
    public int iBussType;
    /**
     * Wire tag 34, the highest tag used; raw bytes with no structure that this class interprets.
     */
    public byte[] vBussData;

    /**
     * Gives every one of the 34 fields its starting value: 0 for numbers, empty string for strings
     * and null for containers, the struct and the byte array. CREATOR builds through this
     * constructor before readFrom overwrites fields, so these values are what a decoded instance
     * keeps for any primitive tag missing from the stream.
     */
    public SendItemSubBroadcastPacket() {
        this.iItemType = 0;
        this.iItemCount = 0;
        this.lPresenterUid = 0L;
        this.lSenderUid = 0L;
        this.sPresenterNick = "";
        this.sSenderNick = "";
        this.lRoomId = 0L;
        this.sSendContent = "";
        this.iSuperPupleLevel = 0;
        this.iComboScore = 0;
        this.sExpand = "";
        this.iColorEffectType = 0;
        this.sSenderAvatarUrl = "";
        this.iPayType = 0;
        this.mUpgradeEffect = null;
        this.vDecorationPrefix = null;
        this.vOverlayEffect = null;
        this.fItemPrice = 0f;
        this.mStreamerEffect = null;
        this.sConsumeIndex = "";
        this.iActivityId = 0;
        this.sRecipientNick = "";
        this.lRecipientId = 0L;
        this.iIsFold = 0;
        this.iIsShow = 0;
        this.iUserLevel = 0;
        this.iIsContributeUser = 0;
        this.mBigAnimEffectText = null;
        this.mBigAnimEffectImage = null;
        this.tEffectID = null;
        this.iIsMysteryMan = 0;
        this.iShowRecipientNick = 0;
        this.iBussType = 0;
        this.vBussData = null;
    }

    /**
     * Returns whatever super.clone produces, typed as Object, so callers must cast the result
     * back. If super.clone throws CloneNotSupportedException, the exception is swallowed and null
     * is returned, so callers that dereference the result without a check can fail there.
     */
    @Override
    public Object clone() {
        Object serializable = null;
        try {
            // The cast to Object only matches the declared return type. The class declares
            // Cloneable, which is what the Object clone contract checks before copying.
            serializable = (Object) super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return serializable;
    }

    /**
     * Full constructor taking one argument per field in declaration order. It first assigns the
     * same defaults as the no-argument constructor, then routes each argument through its setter.
     * The setters store references as given, so maps, lists, the byte array and the GiftEffectID
     * stay shared with the caller. Passing null for a string argument leaves that field null, and
     * writeTo then omits its tag.
     */
    public SendItemSubBroadcastPacket(int iItemType, int iItemCount, long lPresenterUid, long lSenderUid,
            String sPresenterNick, String sSenderNick, long lRoomId, String sSendContent, int iSuperPupleLevel,
            int iComboScore, String sExpand, int iColorEffectType, String sSenderAvatarUrl, int iPayType,
            Map<Integer, Long> mUpgradeEffect, ArrayList<DecorationInfo> vDecorationPrefix,
            ArrayList<Integer> vOverlayEffect, float fItemPrice, Map<Integer, StreamerEffect> mStreamerEffect,
            String sConsumeIndex, int iActivityId, String sRecipientNick, long lRecipientId, int iIsFold, int iIsShow,
            int iUserLevel, int iIsContributeUser, Map<String, String> mBigAnimEffectText,
            Map<String, String> mBigAnimEffectImage, GiftEffectID tEffectID, int iIsMysteryMan,
            int iShowRecipientNick, int iBussType, byte[] vBussData) {
        // These default assignments are all replaced by the setter calls below, because every
        // field has a matching argument. They only matter if a setter call were removed.
        this.iItemType = 0;
        this.iItemCount = 0;
        this.lPresenterUid = 0L;
        this.lSenderUid = 0L;
        this.sPresenterNick = "";
        this.sSenderNick = "";
        this.lRoomId = 0L;
        this.sSendContent = "";
        this.iSuperPupleLevel = 0;
        this.iComboScore = 0;
        this.sExpand = "";
        this.iColorEffectType = 0;
        this.sSenderAvatarUrl = "";
        this.iPayType = 0;
        this.mUpgradeEffect = null;
        this.vDecorationPrefix = null;
        this.vOverlayEffect = null;
        this.fItemPrice = 0f;
        this.mStreamerEffect = null;
        this.sConsumeIndex = "";
        this.iActivityId = 0;
        this.sRecipientNick = "";
        this.lRecipientId = 0L;
        this.iIsFold = 0;
        this.iIsShow = 0;
        this.iUserLevel = 0;
        this.iIsContributeUser = 0;
        this.mBigAnimEffectText = null;
        this.mBigAnimEffectImage = null;
        this.tEffectID = null;
        this.iIsMysteryMan = 0;
        this.iShowRecipientNick = 0;
        this.iBussType = 0;
        this.vBussData = null;
        // Assignment goes through the setters rather than direct field writes, matching readFrom,
        // so any logic later added to a setter applies to construction and decoding alike.
        this.setIItemType(iItemType);
        this.setIItemCount(iItemCount);
        this.setLPresenterUid(lPresenterUid);
        this.setLSenderUid(lSenderUid);
        this.setSPresenterNick(sPresenterNick);
        this.setSSenderNick(sSenderNick);
        this.setLRoomId(lRoomId);
        this.setSSendContent(sSendContent);
        this.setISuperPupleLevel(iSuperPupleLevel);
        this.setIComboScore(iComboScore);
        this.setSExpand(sExpand);
        this.setIColorEffectType(iColorEffectType);
        this.setSSenderAvatarUrl(sSenderAvatarUrl);
        this.setIPayType(iPayType);
        this.setMUpgradeEffect(mUpgradeEffect);
        this.setVDecorationPrefix(vDecorationPrefix);
        this.setVOverlayEffect(vOverlayEffect);
        this.setFItemPrice(fItemPrice);
        this.setMStreamerEffect(mStreamerEffect);
        this.setSConsumeIndex(sConsumeIndex);
        this.setIActivityId(iActivityId);
        this.setSRecipientNick(sRecipientNick);
        this.setLRecipientId(lRecipientId);
        this.setIIsFold(iIsFold);
        this.setIIsShow(iIsShow);
        this.setIUserLevel(iUserLevel);
        this.setIIsContributeUser(iIsContributeUser);
        this.setMBigAnimEffectText(mBigAnimEffectText);
        this.setMBigAnimEffectImage(mBigAnimEffectImage);
        this.setTEffectID(tEffectID);
        this.setIIsMysteryMan(iIsMysteryMan);
        this.setIShowRecipientNick(iShowRecipientNick);
        this.setIBussType(iBussType);
        this.setVBussData(vBussData);
    }

    /**
     * Returns a fixed dotted name for the struct, distinct from the Java class name that
     * fullClassName returns; neither value is derived from the runtime class, so renaming or
     * moving the class leaves both strings unchanged.
     */
    public String className() {
        return "Nimo.SendItemSubBroadcastPacket";
    }

    /**
     * Returns the Java fully qualified name as a literal string; it must be edited by hand if the
     * package or class name changes.
     */
    public String fullClassName() {
        return "com.calnorel.wup.nimobase.SendItemSubBroadcastPacket";
    }

    /**
     * Writes fields in ascending tag order: primitives unconditionally, reference fields only when
     * non-null. For a default-constructed instance, tags 0 to 13 are written (strings as empty
     * strings), 14, 15 and 16 are skipped, 17 is written, 18 is skipped, 20 to 27 are written, 28,
     * 29 and 30 are skipped, 31 to 33 are written and 34 is skipped.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // The int and long overloads chosen here are picked by the Java static type of each field.
        // Changing a field's type changes the overload and so the encoding for that tag.
        jceOutputStream.write(this.iItemType, 0);
        jceOutputStream.write(this.iItemCount, 1);
        jceOutputStream.write(this.lPresenterUid, 2);
        jceOutputStream.write(this.lSenderUid, 3);
        // The null guards let a nullable field simply vanish from the stream. Its tag is then
        // absent on the reading side rather than present with an empty value.
        if (this.sPresenterNick != null) {
            jceOutputStream.write(this.sPresenterNick, 4);
        }
        if (this.sSenderNick != null) {
            jceOutputStream.write(this.sSenderNick, 5);
        }
        jceOutputStream.write(this.lRoomId, 6);
        if (this.sSendContent != null) {
            jceOutputStream.write(this.sSendContent, 7);
        }
        jceOutputStream.write(this.iSuperPupleLevel, 8);
        jceOutputStream.write(this.iComboScore, 9);
        if (this.sExpand != null) {
            jceOutputStream.write(this.sExpand, 10);
        }
        jceOutputStream.write(this.iColorEffectType, 11);
        if (this.sSenderAvatarUrl != null) {
            jceOutputStream.write(this.sSenderAvatarUrl, 12);
        }
        jceOutputStream.write(this.iPayType, 13);
        // Maps and lists are passed whole to the stream, which encodes their entries under this
        // one tag; element types come from the runtime objects inside.
        if (this.mUpgradeEffect != null) {
            jceOutputStream.write(this.mUpgradeEffect, 14);
        }
        if (this.vDecorationPrefix != null) {
            jceOutputStream.write(this.vDecorationPrefix, 15);
        }
        if (this.vOverlayEffect != null) {
            jceOutputStream.write(this.vOverlayEffect, 16);
        }
        // The float overload keeps tag 17 as a float on the wire; readFrom reads it back with the
        // matching float fallback.
        jceOutputStream.write(this.fItemPrice, 17);
        if (this.mStreamerEffect != null) {
            jceOutputStream.write(this.mStreamerEffect, 18);
        }
        // The next tag after 18 is 20. This order must stay ascending and match readFrom.
        if (this.sConsumeIndex != null) {
            jceOutputStream.write(this.sConsumeIndex, 20);
        }
        jceOutputStream.write(this.iActivityId, 21);
        if (this.sRecipientNick != null) {
            jceOutputStream.write(this.sRecipientNick, 22);
        }
        jceOutputStream.write(this.lRecipientId, 23);
        jceOutputStream.write(this.iIsFold, 24);
        jceOutputStream.write(this.iIsShow, 25);
        jceOutputStream.write(this.iUserLevel, 26);
        jceOutputStream.write(this.iIsContributeUser, 27);
        if (this.mBigAnimEffectText != null) {
            jceOutputStream.write(this.mBigAnimEffectText, 28);
        }
        if (this.mBigAnimEffectImage != null) {
            jceOutputStream.write(this.mBigAnimEffectImage, 29);
        }
        // The GiftEffectID is written as a nested struct under tag 30. Its own fields use their
        // own tag numbering inside that nesting.
        if (this.tEffectID != null) {
            jceOutputStream.write(this.tEffectID, 30);
        }
        jceOutputStream.write(this.iIsMysteryMan, 31);
        jceOutputStream.write(this.iShowRecipientNick, 32);
        jceOutputStream.write(this.iBussType, 33);
        // The byte array is written as one bytes value under the final tag 34; null skips it.
        if (this.vBussData != null) {
            jceOutputStream.write(this.vBussData, 34);
        }
    }

    /**
     * Reads each tag in the same ascending order writeTo used, which the reader's forward scan
     * through the stream relies on. Every read is optional (the false flag), and each result is
     * stored through the matching setter. Container and struct reads first make sure their static
     * type sample exists.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // For primitives the current field value is passed as the fallback, so an absent tag
        // leaves the field unchanged. On a fresh instance that is 0; on an instance that was read
        // before, it is the earlier value.
        this.setIItemType(jceInputStream.read(this.iItemType, 0, false));
        this.setIItemCount(jceInputStream.read(this.iItemCount, 1, false));
        this.setLPresenterUid(jceInputStream.read(this.lPresenterUid, 2, false));
        this.setLSenderUid(jceInputStream.read(this.lSenderUid, 3, false));
        // Strings are read with no fallback argument, unlike the primitives, so the stored value
        // comes wholly from the reader's result for tag 4.
        this.setSPresenterNick(jceInputStream.readString(4, false));
        this.setSSenderNick(jceInputStream.readString(5, false));
        this.setLRoomId(jceInputStream.read(this.lRoomId, 6, false));
        this.setSSendContent(jceInputStream.readString(7, false));
        this.setISuperPupleLevel(jceInputStream.read(this.iSuperPupleLevel, 8, false));
        this.setIComboScore(jceInputStream.read(this.iComboScore, 9, false));
        this.setSExpand(jceInputStream.readString(10, false));
        this.setIColorEffectType(jceInputStream.read(this.iColorEffectType, 11, false));
        this.setSSenderAvatarUrl(jceInputStream.readString(12, false));
        this.setIPayType(jceInputStream.read(this.iPayType, 13, false));
        // A Java Map carries no element types at runtime, so the reader gets an example map with
        // one Integer key and one Long value. Building it only while the cache is null means the
        // sample is made once and reused by later reads on any instance.
        if (cache_mUpgradeEffect == null) {
            cache_mUpgradeEffect = new HashMap();
            Integer integer = Integer.valueOf(0);
            Long upgradeValue = Long.valueOf(0L);
            cache_mUpgradeEffect.put(integer, upgradeValue);
        }
        // The reader's result is cast back to Map before the setter; the cast is unchecked because
        // the sample map is raw.
        this.setMUpgradeEffect((Map) jceInputStream.read(cache_mUpgradeEffect, 14, false));
        // The sample list holds one default DecorationInfo, which gives the reader a concrete
        // struct type to decode each element of tag 15 into.
        if (cache_vDecorationPrefix == null) {
            cache_vDecorationPrefix = new ArrayList();
            DecorationInfo decorationInfo = new DecorationInfo();
            cache_vDecorationPrefix.add(decorationInfo);
        }
        this.setVDecorationPrefix((ArrayList) jceInputStream.read(cache_vDecorationPrefix, 15, false));
        // Same sample pattern as the decoration list, but with an Integer element for tag 16.
        if (cache_vOverlayEffect == null) {
            cache_vOverlayEffect = new ArrayList();
            Integer overlayEffect = Integer.valueOf(0);
            cache_vOverlayEffect.add(overlayEffect);
        }
        this.setVOverlayEffect((ArrayList) jceInputStream.read(cache_vOverlayEffect, 16, false));
        // Tag 17 uses the float read with the current price as fallback.
        this.setFItemPrice(jceInputStream.read(this.fItemPrice, 17, false));
        // The sample entry pairs Integer with a default StreamerEffect so that the values under
        // tag 18 decode as structs.
        if (cache_mStreamerEffect == null) {
            cache_mStreamerEffect = new HashMap();
            Integer streamerKey = Integer.valueOf(0);
            StreamerEffect streamerEffect = new StreamerEffect();
            cache_mStreamerEffect.put(streamerKey, streamerEffect);
        }
        this.setMStreamerEffect((Map) jceInputStream.read(cache_mStreamerEffect, 18, false));
        // Reading resumes at tag 20 because nothing is written under tag 19.
        this.setSConsumeIndex(jceInputStream.readString(20, false));
        this.setIActivityId(jceInputStream.read(this.iActivityId, 21, false));
        this.setSRecipientNick(jceInputStream.readString(22, false));
        this.setLRecipientId(jceInputStream.read(this.lRecipientId, 23, false));
        this.setIIsFold(jceInputStream.read(this.iIsFold, 24, false));
        this.setIIsShow(jceInputStream.read(this.iIsShow, 25, false));
        this.setIUserLevel(jceInputStream.read(this.iUserLevel, 26, false));
        this.setIIsContributeUser(jceInputStream.read(this.iIsContributeUser, 27, false));
        // The two String-to-String maps at tags 28 and 29 each get their own one-entry sample. The
        // entries only carry the String types.
        if (cache_mBigAnimEffectText == null) {
            cache_mBigAnimEffectText = new HashMap();
            cache_mBigAnimEffectText.put("", "");
        }
        this.setMBigAnimEffectText((Map) jceInputStream.read(cache_mBigAnimEffectText, 28, false));
        if (cache_mBigAnimEffectImage == null) {
            cache_mBigAnimEffectImage = new HashMap();
            cache_mBigAnimEffectImage.put("", "");
        }
        this.setMBigAnimEffectImage((Map) jceInputStream.read(cache_mBigAnimEffectImage, 29, false));
        // The struct sample is a default GiftEffectID; the reader uses it to decode the nested
        // struct under tag 30.
        if (cache_tEffectID == null) {
            cache_tEffectID = new GiftEffectID();
        }
        // The cast narrows the reader's result to GiftEffectID before the setter stores it.
        this.setTEffectID((GiftEffectID) jceInputStream.read(cache_tEffectID, 30, false));
        this.setIIsMysteryMan(jceInputStream.read(this.iIsMysteryMan, 31, false));
        this.setIShowRecipientNick(jceInputStream.read(this.iShowRecipientNick, 32, false));
        this.setIBussType(jceInputStream.read(this.iBussType, 33, false));
        // The one-byte sample selects the byte-array read for tag 34; its content is irrelevant.
        if (cache_vBussData == null) {
            byte[] bussData = new byte[1];
            bussData[0] = (byte) 0;
            cache_vBussData = bussData;
        }
        // Tag 34 is the last read, matching the last write in writeTo.
        this.setVBussData(jceInputStream.read(cache_vBussData, 34, false));
    }

    /**
     * Appends a readable dump of all 34 fields to the given builder, each labelled with its field
     * name. The levels argument is handed to JceDisplayer, which controls how deeply nested output
     * is laid out. Fields are listed in declaration order, which also matches tag order.
     */
    public void display(StringBuilder stringBuilder, int levels) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, levels);
        jceDisplayer.display(this.iItemType, "iItemType");
        jceDisplayer.display(this.iItemCount, "iItemCount");
        jceDisplayer.display(this.lPresenterUid, "lPresenterUid");
        jceDisplayer.display(this.lSenderUid, "lSenderUid");
        jceDisplayer.display(this.sPresenterNick, "sPresenterNick");
        jceDisplayer.display(this.sSenderNick, "sSenderNick");
        jceDisplayer.display(this.lRoomId, "lRoomId");
        jceDisplayer.display(this.sSendContent, "sSendContent");
        jceDisplayer.display(this.iSuperPupleLevel, "iSuperPupleLevel");
        jceDisplayer.display(this.iComboScore, "iComboScore");
        jceDisplayer.display(this.sExpand, "sExpand");
        jceDisplayer.display(this.iColorEffectType, "iColorEffectType");
        jceDisplayer.display(this.sSenderAvatarUrl, "sSenderAvatarUrl");
        jceDisplayer.display(this.iPayType, "iPayType");
        jceDisplayer.display(this.mUpgradeEffect, "mUpgradeEffect");
        jceDisplayer.display(this.vDecorationPrefix, "vDecorationPrefix");
        jceDisplayer.display(this.vOverlayEffect, "vOverlayEffect");
        jceDisplayer.display(this.fItemPrice, "fItemPrice");
        jceDisplayer.display(this.mStreamerEffect, "mStreamerEffect");
        jceDisplayer.display(this.sConsumeIndex, "sConsumeIndex");
        jceDisplayer.display(this.iActivityId, "iActivityId");
        jceDisplayer.display(this.sRecipientNick, "sRecipientNick");
        jceDisplayer.display(this.lRecipientId, "lRecipientId");
        jceDisplayer.display(this.iIsFold, "iIsFold");
        jceDisplayer.display(this.iIsShow, "iIsShow");
        jceDisplayer.display(this.iUserLevel, "iUserLevel");
        jceDisplayer.display(this.iIsContributeUser, "iIsContributeUser");
        jceDisplayer.display(this.mBigAnimEffectText, "mBigAnimEffectText");
        jceDisplayer.display(this.mBigAnimEffectImage, "mBigAnimEffectImage");
        jceDisplayer.display(this.tEffectID, "tEffectID");
        jceDisplayer.display(this.iIsMysteryMan, "iIsMysteryMan");
        jceDisplayer.display(this.iShowRecipientNick, "iShowRecipientNick");
        jceDisplayer.display(this.iBussType, "iBussType");
        jceDisplayer.display(this.vBussData, "vBussData");
    }

    /**
     * Two packets are equal only when they have exactly the same runtime class and all 34 fields
     * match under JceUtil.equals. The check stops at the first mismatch, in declaration order. The
     * identity test returns early, and a null argument gives false before any field is touched.
     */
    public boolean equals(Object target) {
        if (this == target) {
            return true;
        }

        if (target == null) {
            return false;
        }

        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // plain instance, which keeps equals symmetric.
        if (this.getClass() != target.getClass()) {
            return false;
        }

        // The cast cannot fail here because the class check above already matched.
        SendItemSubBroadcastPacket other = (SendItemSubBroadcastPacket) target;
        // Each link of the chained conditional returns false on a mismatch and moves on otherwise;
        // only when the final pair, vBussData, also matches does it return true. New fields must
        // be added both here and to hashCode to keep the two consistent.
        return !JceUtil.equals(this.iItemType, other.iItemType) ? false
                : !JceUtil.equals(this.iItemCount, other.iItemCount) ? false : !JceUtil.equals(this.lPresenterUid,
                        other.lPresenterUid) ? false
                                : !JceUtil.equals(this.lSenderUid, other.lSenderUid) ? false : !JceUtil.equals(
                                        this.sPresenterNick, other.sPresenterNick) ? false
                                                : !JceUtil.equals(this.sSenderNick, other.sSenderNick) ? false
                                                        : !JceUtil.equals(this.lRoomId, other.lRoomId) ? false
                                                                : !JceUtil.equals(this.sSendContent, other.sSendContent)
                                                                        ? false
                                                                        : !JceUtil.equals(this.iSuperPupleLevel,
                                                                                other.iSuperPupleLevel) ? false
                                                                                        : !JceUtil.equals(
                                                                                                this.iComboScore,
                                                                                                other.iComboScore) ? false
                                                                                                        : !JceUtil
                                                                                                                .equals(this.sExpand,
                                                                                                                        other.sExpand)
                                                                                                                                ? false
                                                                                                                                : !JceUtil
                                                                                                                                        .equals(this.iColorEffectType,
                                                                                                                                                other.iColorEffectType)
                                                                                                                                                        ? false
                                                                                                                                                        : !JceUtil
                                                                                                                                                                .equals(this.sSenderAvatarUrl,
                                                                                                                                                                        other.sSenderAvatarUrl)
                                                                                                                                                                                ? false
                                                                                                                                                                                : !JceUtil
                                                                                                                                                                                        .equals(this.iPayType,
                                                                                                                                                                                                other.iPayType)
                                                                                                                                                                                                        ? false
                                                                                                                                                                                                        : !JceUtil
                                                                                                                                                                                                                .equals(this.mUpgradeEffect,
                                                                                                                                                                                                                        other.mUpgradeEffect)
                                                                                                                                                                                                                                ? false
                                                                                                                                                                                                                                : !JceUtil
                                                                                                                                                                                                                                        .equals(this.vDecorationPrefix,
                                                                                                                                                                                                                                                other.vDecorationPrefix)
                                                                                                                                                                                                                                                        ? false
                                                                                                                                                                                                                                                        : !JceUtil
                                                                                                                                                                                                                                                                .equals(this.vOverlayEffect,
                                                                                                                                                                                                                                                                        other.vOverlayEffect)
                                                                                                                                                                                                                                                                                ? false
                                                                                                                                                                                                                                                                                : !JceUtil
                                                                                                                                                                                                                                                                                        .equals(this.fItemPrice,
                                                                                                                                                                                                                                                                                                other.fItemPrice)
                                                                                                                                                                                                                                                                                                        ? false
                                                                                                                                                                                                                                                                                                        : !JceUtil
                                                                                                                                                                                                                                                                                                                .equals(this.mStreamerEffect,
                                                                                                                                                                                                                                                                                                                        other.mStreamerEffect)
                                                                                                                                                                                                                                                                                                                                ? false
                                                                                                                                                                                                                                                                                                                                : !JceUtil
                                                                                                                                                                                                                                                                                                                                        .equals(this.sConsumeIndex,
                                                                                                                                                                                                                                                                                                                                                other.sConsumeIndex)
                                                                                                                                                                                                                                                                                                                                                        ? false
                                                                                                                                                                                                                                                                                                                                                        : !JceUtil.equals(
                                                                                                                                                                                                                                                                                                                                                                this.iActivityId,
                                                                                                                                                                                                                                                                                                                                                                other.iActivityId)
                                                                                                                                                                                                                                                                                                                                                                        ? false
                                                                                                                                                                                                                                                                                                                                                                        : !JceUtil.equals(
                                                                                                                                                                                                                                                                                                                                                                                this.sRecipientNick,
                                                                                                                                                                                                                                                                                                                                                                                other.sRecipientNick)
                                                                                                                                                                                                                                                                                                                                                                                        ? false
                                                                                                                                                                                                                                                                                                                                                                                        : !JceUtil.equals(
                                                                                                                                                                                                                                                                                                                                                                                                this.lRecipientId,
                                                                                                                                                                                                                                                                                                                                                                                                other.lRecipientId)
                                                                                                                                                                                                                                                                                                                                                                                                        ? false
                                                                                                                                                                                                                                                                                                                                                                                                        : !JceUtil.equals(
                                                                                                                                                                                                                                                                                                                                                                                                                this.iIsFold,
                                                                                                                                                                                                                                                                                                                                                                                                                other.iIsFold)
                                                                                                                                                                                                                                                                                                                                                                                                                        ? false
                                                                                                                                                                                                                                                                                                                                                                                                                        : !JceUtil.equals(
                                                                                                                                                                                                                                                                                                                                                                                                                                this.iIsShow,
                                                                                                                                                                                                                                                                                                                                                                                                                                other.iIsShow)
                                                                                                                                                                                                                                                                                                                                                                                                                                        ? false
                                                                                                                                                                                                                                                                                                                                                                                                                                        : !JceUtil.equals(
                                                                                                                                                                                                                                                                                                                                                                                                                                                this.iUserLevel,
                                                                                                                                                                                                                                                                                                                                                                                                                                                other.iUserLevel)
                                                                                                                                                                                                                                                                                                                                                                                                                                                        ? false
                                                                                                                                                                                                                                                                                                                                                                                                                                                        : !JceUtil.equals(
                                                                                                                                                                                                                                                                                                                                                                                                                                                                this.iIsContributeUser,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                other.iIsContributeUser)
                                                                                                                                                                                                                                                                                                                                                                                                                                                                        ? false
                                                                                                                                                                                                                                                                                                                                                                                                                                                                        : !JceUtil.equals(
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                this.mBigAnimEffectText,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                other.mBigAnimEffectText)
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                        ? false
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                        : !JceUtil.equals(
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                this.mBigAnimEffectImage,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                other.mBigAnimEffectImage)
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                        ? false
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                        : !JceUtil.equals(
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                this.tEffectID,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                other.tEffectID)
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                        ? false
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                        : !JceUtil.equals(
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                this.iIsMysteryMan,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                other.iIsMysteryMan)
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                        ? false
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                        : !JceUtil.equals(
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                this.iShowRecipientNick,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                other.iShowRecipientNick)
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                        ? false
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                        : !JceUtil.equals(
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                this.iBussType,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                other.iBussType)
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                        ? false
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                        : !JceUtil.equals(
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                this.vBussData,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                other.vBussData)
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                        ? false
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                        : true;
    }

    /**
     * Combines a per-field hash for each of the 34 fields with Arrays.hashCode, which starts at 1
     * and for each element computes 31 times the running value plus the element. With only two
     * elements a and b, that gives 31 times (31 plus a) plus b, which is 961 plus 31a plus b. The
     * same fields that equals compares feed the hash, so equal packets hash equally.
     */
    @Override
    public int hashCode() {
        // The array length must equal the field count; adding a field without enlarging it throws
        // an index error on the new slot.
        int[] hashes = new int[34];
        hashes[0] = JceUtil.hashCode(this.iItemType);
        hashes[1] = JceUtil.hashCode(this.iItemCount);
        hashes[2] = JceUtil.hashCode(this.lPresenterUid);
        hashes[3] = JceUtil.hashCode(this.lSenderUid);
        hashes[4] = JceUtil.hashCode(this.sPresenterNick);
        hashes[5] = JceUtil.hashCode(this.sSenderNick);
        hashes[6] = JceUtil.hashCode(this.lRoomId);
        hashes[7] = JceUtil.hashCode(this.sSendContent);
        hashes[8] = JceUtil.hashCode(this.iSuperPupleLevel);
        hashes[9] = JceUtil.hashCode(this.iComboScore);
        hashes[10] = JceUtil.hashCode(this.sExpand);
        hashes[11] = JceUtil.hashCode(this.iColorEffectType);
        hashes[12] = JceUtil.hashCode(this.sSenderAvatarUrl);
        hashes[13] = JceUtil.hashCode(this.iPayType);
        hashes[14] = JceUtil.hashCode(this.mUpgradeEffect);
        hashes[15] = JceUtil.hashCode(this.vDecorationPrefix);
        hashes[16] = JceUtil.hashCode(this.vOverlayEffect);
        hashes[17] = JceUtil.hashCode(this.fItemPrice);
        hashes[18] = JceUtil.hashCode(this.mStreamerEffect);
        // Array slots follow field order, not wire tags: from here on each slot is one below its
        // field's tag, because tag 19 is unused. Slot 19 holds sConsumeIndex, whose tag is 20.
        hashes[19] = JceUtil.hashCode(this.sConsumeIndex);
        hashes[20] = JceUtil.hashCode(this.iActivityId);
        hashes[21] = JceUtil.hashCode(this.sRecipientNick);
        hashes[22] = JceUtil.hashCode(this.lRecipientId);
        hashes[23] = JceUtil.hashCode(this.iIsFold);
        hashes[24] = JceUtil.hashCode(this.iIsShow);
        hashes[25] = JceUtil.hashCode(this.iUserLevel);
        hashes[26] = JceUtil.hashCode(this.iIsContributeUser);
        hashes[27] = JceUtil.hashCode(this.mBigAnimEffectText);
        hashes[28] = JceUtil.hashCode(this.mBigAnimEffectImage);
        hashes[29] = JceUtil.hashCode(this.tEffectID);
        hashes[30] = JceUtil.hashCode(this.iIsMysteryMan);
        hashes[31] = JceUtil.hashCode(this.iShowRecipientNick);
        hashes[32] = JceUtil.hashCode(this.iBussType);
        hashes[33] = JceUtil.hashCode(this.vBussData);
        // Element order matters to Arrays.hashCode, so reordering these assignments changes every
        // hash value even though equality is unaffected.
        return Arrays.hashCode(hashes);
    }

    /**
     * Plain accessors, one getter and one setter per field. readFrom and the full constructor
     * route all assignments through these setters, so a change to any setter also changes decoding
     * and construction.
     */
    public int getIItemType() {
        return iItemType;
    }

    public void setIItemType(int iItemType) {
        this.iItemType = iItemType;
    }

    public int getIItemCount() {
        return iItemCount;
    }

    public void setIItemCount(int iItemCount) {
        this.iItemCount = iItemCount;
    }

    public long getLPresenterUid() {
        return lPresenterUid;
    }

    public void setLPresenterUid(long lPresenterUid) {
        this.lPresenterUid = lPresenterUid;
    }

    public long getLSenderUid() {
        return lSenderUid;
    }

    public void setLSenderUid(long lSenderUid) {
        this.lSenderUid = lSenderUid;
    }

    public String getSPresenterNick() {
        return sPresenterNick;
    }

    public void setSPresenterNick(String sPresenterNick) {
        this.sPresenterNick = sPresenterNick;
    }

    public String getSSenderNick() {
        return sSenderNick;
    }

    public void setSSenderNick(String sSenderNick) {
        this.sSenderNick = sSenderNick;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public String getSSendContent() {
        return sSendContent;
    }

    public void setSSendContent(String sSendContent) {
        this.sSendContent = sSendContent;
    }

    public int getISuperPupleLevel() {
        return iSuperPupleLevel;
    }

    public void setISuperPupleLevel(int iSuperPupleLevel) {
        this.iSuperPupleLevel = iSuperPupleLevel;
    }

    public int getIComboScore() {
        return iComboScore;
    }

    public void setIComboScore(int iComboScore) {
        this.iComboScore = iComboScore;
    }

    public String getSExpand() {
        return sExpand;
    }

    public void setSExpand(String sExpand) {
        this.sExpand = sExpand;
    }

    public int getIColorEffectType() {
        return iColorEffectType;
    }

    public void setIColorEffectType(int iColorEffectType) {
        this.iColorEffectType = iColorEffectType;
    }

    public String getSSenderAvatarUrl() {
        return sSenderAvatarUrl;
    }

    public void setSSenderAvatarUrl(String sSenderAvatarUrl) {
        this.sSenderAvatarUrl = sSenderAvatarUrl;
    }

    public int getIPayType() {
        return iPayType;
    }

    public void setIPayType(int iPayType) {
        this.iPayType = iPayType;
    }

    /**
     * Returns the stored map itself, so changes made by the caller are seen by this packet's
     * writeTo, equals and hashCode.
     */
    public Map<Integer, Long> getMUpgradeEffect() {
        return mUpgradeEffect;
    }

    /**
     * Stores the caller's map reference; passing null makes writeTo skip tag 14.
     */
    public void setMUpgradeEffect(Map<Integer, Long> mUpgradeEffect) {
        this.mUpgradeEffect = mUpgradeEffect;
    }

    public ArrayList<DecorationInfo> getVDecorationPrefix() {
        return vDecorationPrefix;
    }

    public void setVDecorationPrefix(ArrayList<DecorationInfo> vDecorationPrefix) {
        this.vDecorationPrefix = vDecorationPrefix;
    }

    public ArrayList<Integer> getVOverlayEffect() {
        return vOverlayEffect;
    }

    public void setVOverlayEffect(ArrayList<Integer> vOverlayEffect) {
        this.vOverlayEffect = vOverlayEffect;
    }

    public float getFItemPrice() {
        return fItemPrice;
    }

    public void setFItemPrice(float fItemPrice) {
        this.fItemPrice = fItemPrice;
    }

    public Map<Integer, StreamerEffect> getMStreamerEffect() {
        return mStreamerEffect;
    }

    public void setMStreamerEffect(Map<Integer, StreamerEffect> mStreamerEffect) {
        this.mStreamerEffect = mStreamerEffect;
    }

    public String getSConsumeIndex() {
        return sConsumeIndex;
    }

    public void setSConsumeIndex(String sConsumeIndex) {
        this.sConsumeIndex = sConsumeIndex;
    }

    public int getIActivityId() {
        return iActivityId;
    }

    public void setIActivityId(int iActivityId) {
        this.iActivityId = iActivityId;
    }

    public String getSRecipientNick() {
        return sRecipientNick;
    }

    public void setSRecipientNick(String sRecipientNick) {
        this.sRecipientNick = sRecipientNick;
    }

    public long getLRecipientId() {
        return lRecipientId;
    }

    public void setLRecipientId(long lRecipientId) {
        this.lRecipientId = lRecipientId;
    }

    public int getIIsFold() {
        return iIsFold;
    }

    public void setIIsFold(int iIsFold) {
        this.iIsFold = iIsFold;
    }

    public int getIIsShow() {
        return iIsShow;
    }

    public void setIIsShow(int iIsShow) {
        this.iIsShow = iIsShow;
    }

    public int getIUserLevel() {
        return iUserLevel;
    }

    public void setIUserLevel(int iUserLevel) {
        this.iUserLevel = iUserLevel;
    }

    public int getIIsContributeUser() {
        return iIsContributeUser;
    }

    public void setIIsContributeUser(int iIsContributeUser) {
        this.iIsContributeUser = iIsContributeUser;
    }

    public Map<String, String> getMBigAnimEffectText() {
        return mBigAnimEffectText;
    }

    public void setMBigAnimEffectText(Map<String, String> mBigAnimEffectText) {
        this.mBigAnimEffectText = mBigAnimEffectText;
    }

    public Map<String, String> getMBigAnimEffectImage() {
        return mBigAnimEffectImage;
    }

    public void setMBigAnimEffectImage(Map<String, String> mBigAnimEffectImage) {
        this.mBigAnimEffectImage = mBigAnimEffectImage;
    }

    public GiftEffectID getTEffectID() {
        return tEffectID;
    }

    public void setTEffectID(GiftEffectID tEffectID) {
        this.tEffectID = tEffectID;
    }

    public int getIIsMysteryMan() {
        return iIsMysteryMan;
    }

    public void setIIsMysteryMan(int iIsMysteryMan) {
        this.iIsMysteryMan = iIsMysteryMan;
    }

    public int getIShowRecipientNick() {
        return iShowRecipientNick;
    }

    public void setIShowRecipientNick(int iShowRecipientNick) {
        this.iShowRecipientNick = iShowRecipientNick;
    }

    public int getIBussType() {
        return iBussType;
    }

    public void setIBussType(int iBussType) {
        this.iBussType = iBussType;
    }

    /**
     * Returns the stored array itself, so writes into it change what writeTo emits and what equals
     * and hashCode see.
     */
    public byte[] getVBussData() {
        return vBussData;
    }

    public void setVBussData(byte[] vBussData) {
        this.vBussData = vBussData;
    }

    /**
     * Returns 0, the standard flag value for parcels that hold no file descriptors; the parcel
     * here only ever carries one byte array.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes the whole packet with writeTo into a fresh JceOutputStream, then writes the result
     * as one length-prefixed byte array. The flags argument is ignored.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream out = new JceOutputStream();
        this.writeTo(out);
        // writeByteArray is paired with createByteArray in CREATOR; both sides must use the same
        // call pair or the parcel will be read out of step.
        parcel.writeByteArray(out.toByteArray());
    }

    /**
     * Required Parcelable factory. It rebuilds a packet by decoding the Jce bytes that
     * writeToParcel stored.
     */
    public static final Parcelable.Creator<SendItemSubBroadcastPacket> CREATOR = new Parcelable.Creator<SendItemSubBroadcastPacket>() {
        @Override
        public SendItemSubBroadcastPacket createFromParcel(Parcel parcel) {
            // Reads back the single byte array written by writeToParcel; the Jce bytes inside it
            // are everything needed to restore the fields.
            byte[] buff_data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            // warp attaches the byte array to the input stream as its source before any read.
            _is.warp(buff_data);
            // Decoding starts from a default-constructed packet, so any primitive tag absent from
            // the bytes keeps its default of 0.
            SendItemSubBroadcastPacket item = new SendItemSubBroadcastPacket();
            item.readFrom(_is);
            return item;
        }

        // Allocates an empty array of the requested size, as the Parcelable.Creator contract
        // expects.
        @Override
        public SendItemSubBroadcastPacket[] newArray(int size) {
            return new SendItemSubBroadcastPacket[size];
        }
    };
}

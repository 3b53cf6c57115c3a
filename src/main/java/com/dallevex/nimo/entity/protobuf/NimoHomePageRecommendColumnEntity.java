/*
 * Defines an immutable protocol-buffer message of sixteen scalar fields (eight UTF-8 strings, six
 * 32-bit and two 64-bit integers), together with its builder, its parser and the descriptor that
 * backs reflection. Incoming bytes go through the static parseFrom methods to the shared PARSER,
 * which runs the private stream constructor tag by tag. Outgoing data goes through writeTo and
 * getSerializedSize, which both skip every field still at its default. Builders start from the
 * shared default instance, collect values through setters or merges, and copy them into a new
 * message in buildPartial. The outer class's static block must run before any descriptor lookup,
 * because getDescriptor and the accessor table read the static fields that block fills.
 */
package com.dallevex.nimo.entity.protobuf;

import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Holder that is never instantiated. Its static block builds the file descriptor once, and the
 * nested message and Builder read descriptor and fieldAccessorTable from here for the reflective
 * field API.
 */
public final class NimoHomePageRecommendColumnEntity {
    /**
     * Not final because it is assigned from inside the anonymous assigner callback in the static
     * block, and a static final field cannot be assigned there.
     */
    private static com.google.protobuf.Descriptors.FileDescriptor fileDescriptor;
    /**
     * The first message type of the file descriptor, resolved at the end of the static block and
     * returned by every getDescriptor and getDescriptorForType in this file.
     */
    private static final Descriptors.Descriptor descriptor;
    /**
     * Maps each field of descriptor to its getter and setter methods, using the names listed in
     * the static block. The accessors are bound lazily through ensureFieldAccessorsInitialized.
     */
    private static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;

    /**
     * Private so the holder cannot be created; it only serves static members.
     */
    private NimoHomePageRecommendColumnEntity() {}

    /**
     * Widens the full registry to its lite type and delegates, so both overloads behave the same
     * way.
     */
    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {
        registerAllExtensions(
                (com.google.protobuf.ExtensionRegistryLite) registry);
    }

    /**
     * Empty body, so registering extensions for this file adds nothing to the registry.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {}

    /**
     * Read view shared by the message and its Builder, so code can read fields without caring
     * whether it holds a finished message or one still being built. Each string field comes as a
     * pair: a String form and a UTF-8 ByteString form, both read from the same stored value.
     */
    public interface NMHomePageRecommendColumnEntityOrBuilder extends com.google.protobuf.MessageOrBuilder {

        /**
         * Returns "" rather than null when the field was never set, because proto3 strings have no
         * separate presence flag.
         */
        String getContent();
        /**
         * The same value encoded as UTF-8 bytes; an unset field yields an empty ByteString.
         */
        ByteString getContentBytes();


        String getContentDetail();
        ByteString getContentDetailBytes();


        /**
         * An unset 32-bit field reads as 0 and cannot be told apart from an explicit 0.
         */
        int getContentNum();

        String getCountryCode();
        ByteString getCountryCodeBytes();


        /**
         * 64-bit value; it reads as 0 when unset.
         */
        long getCreateTime();

        int getId();

        String getJumpType();
        ByteString getJumpTypeBytes();


        int getLcid();

        String getLogo();
        ByteString getLogoBytes();


        String getTitle();
        ByteString getTitleBytes();


        String getTitleLang();
        ByteString getTitleLangBytes();


        long getUpdateTime();

        int getSort();

        String getContentId();
        ByteString getContentIdBytes();


        int getStatus();

        int getBusinessType();
    }

    /**
     * Field values do not change after construction. The string getters only swap a field between
     * its String and ByteString forms, and the size, hash and initialisation results are cached
     * after their first computation.
     */
    public static final class NMHomePageRecommendColumnEntity extends GeneratedMessageV3 implements
            NMHomePageRecommendColumnEntityOrBuilder {
        private static final long serialVersionUID = 0L;

        /**
         * Used by Builder.buildPartial, which fills every field right after this call;
         * super(builder) takes over the builder's unknown fields.
         */
        private NMHomePageRecommendColumnEntity(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }
        /**
         * Sets every field to its proto3 default. It backs DEFAULT_INSTANCE and is also the first
         * step of the parsing constructor, so any field missing from the input keeps these values.
         */
        private NMHomePageRecommendColumnEntity() {
            content_ = "";
            contentDetail_ = "";
            contentNum_ = 0;
            countryCode_ = "";
            createTime_ = 0L;
            id_ = 0;
            jumpType_ = "";
            lcid_ = 0;
            logo_ = "";
            title_ = "";
            titleLang_ = "";
            updateTime_ = 0L;
            sort_ = 0;
            contentId_ = "";
            status_ = 0;
            businessType_ = 0;
        }

        /**
         * Unknown fields kept from parsing or merging; writeTo writes them back out, so tags this
         * class does not recognise survive a parse and serialise round trip.
         */
        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }
        /**
         * Reads the wire format tag by tag until readTag returns 0 at the end of input. Each known
         * tag overwrites its field, so if a field appears twice the last occurrence wins; every
         * other tag goes into unknownFields. Only PARSER calls this constructor.
         */
        private NMHomePageRecommendColumnEntity(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            this();
            // A null registry fails fast with NullPointerException before any input is consumed.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // Collects the tags that match no case below; it becomes the message's unknownFields
            // in the finally block.
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    // A tag packs the field number and wire type as (number << 3) | type, so each
                    // case label below stands for one field with one expected wire type.
                    int tag = input.readTag();
                    switch (tag) {
                        // readTag returns 0 when the input is exhausted, which ends the message.
                        case 0:
                            done = true;
                            break;
                        // 10 = (1 << 3) | 2, meaning field 1 as a length-delimited string.
                        // readStringRequireUtf8 throws InvalidProtocolBufferException on bytes
                        // that are not valid UTF-8, so a parsed string field always decodes
                        // cleanly later.
                        case 10: {
                            String s = input.readStringRequireUtf8();

                            content_ = s;
                            break;
                        }
                        // 18 = (2 << 3) | 2, meaning field 2 as a length-delimited string.
                        case 18: {
                            String s = input.readStringRequireUtf8();

                            contentDetail_ = s;
                            break;
                        }
                        // 24 = (3 << 3) | 0, meaning field 3 as a varint. If field 3 arrived with
                        // another wire type, for example tag 26, it would miss this case and be
                        // kept as an unknown field by the default branch.
                        case 24: {

                            contentNum_ = input.readInt32();
                            break;
                        }
                        // 34 = (4 << 3) | 2.
                        case 34: {
                            String s = input.readStringRequireUtf8();

                            countryCode_ = s;
                            break;
                        }
                        // 40 = (5 << 3) | 0; readInt64 decodes the full 64-bit varint.
                        case 40: {

                            createTime_ = input.readInt64();
                            break;
                        }
                        // 48 = (6 << 3) | 0.
                        case 48: {

                            id_ = input.readInt32();
                            break;
                        }
                        // 58 = (7 << 3) | 2.
                        case 58: {
                            String s = input.readStringRequireUtf8();

                            jumpType_ = s;
                            break;
                        }
                        // 64 = (8 << 3) | 0.
                        case 64: {

                            lcid_ = input.readInt32();
                            break;
                        }
                        // 74 and 82 are fields 9 and 10 with wire type 2.
                        case 74: {
                            String s = input.readStringRequireUtf8();

                            logo_ = s;
                            break;
                        }
                        case 82: {
                            String s = input.readStringRequireUtf8();

                            title_ = s;
                            break;
                        }
                        // 90 = (11 << 3) | 2.
                        case 90: {
                            String s = input.readStringRequireUtf8();

                            titleLang_ = s;
                            break;
                        }
                        // 96 = (12 << 3) | 0, the second 64-bit field.
                        case 96: {

                            updateTime_ = input.readInt64();
                            break;
                        }
                        // 104 and 120 are fields 13 and 15 as varints; 114 between them is field
                        // 14 as a string.
                        case 104: {

                            sort_ = input.readInt32();
                            break;
                        }
                        case 114: {
                            String s = input.readStringRequireUtf8();

                            contentId_ = s;
                            break;
                        }
                        case 120: {

                            status_ = input.readInt32();
                            break;
                        }
                        // 128 = (16 << 3) | 0. Field numbers from 16 up take two bytes of tag on
                        // the wire (0x80 0x01), but readTag has already decoded those bytes to
                        // this int.
                        case 128: {

                            businessType_ = input.readInt32();
                            break;
                        }
                        // Unrecognised tags, including known field numbers sent with an unexpected
                        // wire type, are stored in unknownFields. A false return stops the loop.
                        default: {
                            if (!parseUnknownFieldProto3(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the fields read so far, so callers such as Builder.mergeFrom can still
                // use the partial message before the error propagates.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Plain I/O failures are wrapped so callers see a single exception type, with the
                // partial message attached in the same way.
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure, so the unfinished message attached above still
                // has its unknown fields set.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }
        /**
         * Static access to this message type's descriptor. Reading it triggers the outer class's
         * static block if that block has not run yet.
         */
        public static final Descriptors.Descriptor getDescriptor() {
            return NimoHomePageRecommendColumnEntity.descriptor;
        }

        /**
         * Used by the reflective field API. ensureFieldAccessorsInitialized binds the names in
         * fieldAccessorTable to the methods of this class and its Builder on first use.
         */
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return NimoHomePageRecommendColumnEntity.fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.class, NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder.class);
        }

        /**
         * Field numbers are part of the wire format, since the parser's case labels and writeTo
         * depend on them; changing one makes previously serialised data read into the wrong field
         * or into unknownFields. They also feed hashCode.
         */
        public static final int CONTENT_FIELD_NUMBER = 1;
        /**
         * Holds either a String or a ByteString, and the getters convert between the two and cache
         * the result. volatile makes the swapped reference visible to other threads reading the
         * same message.
         */
        private volatile Object content_;

        /**
         * If the stored value is a ByteString, as it is right after parsing, this decodes it as
         * UTF-8 once and replaces it with the String, so later calls return without decoding.
         */
        public String getContent() {
            Object ref = content_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                content_ = s;
                return s;
            }
        }

        /**
         * Mirror of getContent: it encodes a stored String to UTF-8 once and caches the
         * ByteString, which writeTo and getSerializedSize then reuse.
         */
        public ByteString getContentBytes() {
            Object ref = content_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                content_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field 2, tag 18 on the wire; stored and cached the same way as content_.
         */
        public static final int CONTENTDETAIL_FIELD_NUMBER = 2;
        private volatile Object contentDetail_;

        /**
         * Same lazy decode-and-cache as getContent.
         */
        public String getContentDetail() {
            Object ref = contentDetail_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                contentDetail_ = s;
                return s;
            }
        }

        public ByteString getContentDetailBytes() {
            Object ref = contentDetail_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                contentDetail_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field 3, tag 24; a plain int needs no String or ByteString caching.
         */
        public static final int CONTENTNUM_FIELD_NUMBER = 3;
        private int contentNum_;

        public int getContentNum() {
            return contentNum_;
        }

        /**
         * Field 4, tag 34; the same dual storage as the other strings.
         */
        public static final int COUNTRYCODE_FIELD_NUMBER = 4;
        private volatile Object countryCode_;

        public String getCountryCode() {
            Object ref = countryCode_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                countryCode_ = s;
                return s;
            }
        }

        public ByteString getCountryCodeBytes() {
            Object ref = countryCode_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                countryCode_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field 5, tag 40, written as a 64-bit varint.
         */
        public static final int CREATETIME_FIELD_NUMBER = 5;
        private long createTime_;

        public long getCreateTime() {
            return createTime_;
        }

        /**
         * Field 6, tag 48.
         */
        public static final int ID_FIELD_NUMBER = 6;
        private int id_;

        public int getId() {
            return id_;
        }

        /**
         * Field 7, tag 58.
         */
        public static final int JUMPTYPE_FIELD_NUMBER = 7;
        private volatile Object jumpType_;

        public String getJumpType() {
            Object ref = jumpType_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                jumpType_ = s;
                return s;
            }
        }

        public ByteString getJumpTypeBytes() {
            Object ref = jumpType_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                jumpType_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field 8, tag 64.
         */
        public static final int LCID_FIELD_NUMBER = 8;
        private int lcid_;

        public int getLcid() {
            return lcid_;
        }

        /**
         * Field 9, tag 74.
         */
        public static final int LOGO_FIELD_NUMBER = 9;
        private volatile Object logo_;

        public String getLogo() {
            Object ref = logo_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                logo_ = s;
                return s;
            }
        }

        public ByteString getLogoBytes() {
            Object ref = logo_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                logo_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field 10, tag 82.
         */
        public static final int TITLE_FIELD_NUMBER = 10;
        private volatile Object title_;

        public String getTitle() {
            Object ref = title_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                title_ = s;
                return s;
            }
        }

        public ByteString getTitleBytes() {
            Object ref = title_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                title_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field 11, tag 90.
         */
        public static final int TITLELANG_FIELD_NUMBER = 11;
        private volatile Object titleLang_;

        public String getTitleLang() {
            Object ref = titleLang_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                titleLang_ = s;
                return s;
            }
        }

        public ByteString getTitleLangBytes() {
            Object ref = titleLang_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                titleLang_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field 12, tag 96, the other 64-bit field.
         */
        public static final int UPDATETIME_FIELD_NUMBER = 12;
        private long updateTime_;

        public long getUpdateTime() {
            return updateTime_;
        }

        /**
         * Field 13, tag 104.
         */
        public static final int SORT_FIELD_NUMBER = 13;
        private int sort_;

        public int getSort() {
            return sort_;
        }

        /**
         * Field 14, tag 114, the last string field.
         */
        public static final int CONTENTID_FIELD_NUMBER = 14;
        private volatile Object contentId_;

        public String getContentId() {
            Object ref = contentId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                contentId_ = s;
                return s;
            }
        }

        public ByteString getContentIdBytes() {
            Object ref = contentId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                contentId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field 15, tag 120.
         */
        public static final int STATUS_FIELD_NUMBER = 15;
        private int status_;

        public int getStatus() {
            return status_;
        }

        /**
         * Field 16, tag 128, the only field whose tag needs two bytes.
         */
        public static final int BUSINESSTYPE_FIELD_NUMBER = 16;
        private int businessType_;

        public int getBusinessType() {
            return businessType_;
        }

        /**
         * -1 means not yet computed, 1 means true and 0 means false.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * There are no required fields to check, so the first call stores 1 and every call returns
         * true.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes the fields in ascending field-number order and then the unknown fields. Under
         * proto3 rules an empty string or a zero number is skipped, so after a round trip such
         * values cannot be told apart from unset ones.
         */
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws IOException {
            // Calling getContentBytes converts content_ to a ByteString and caches it, so
            // writeString below receives bytes that are already encoded.
            if (!getContentBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, content_);
            }
            if (!getContentDetailBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, contentDetail_);
            }
            // A negative int32 is written as a ten-byte varint because it is sign-extended to 64
            // bits.
            if (contentNum_ != 0) {
                output.writeInt32(3, contentNum_);
            }
            if (!getCountryCodeBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 4, countryCode_);
            }
            if (createTime_ != 0L) {
                output.writeInt64(5, createTime_);
            }
            // Example: a message with only id_ = 5 writes two bytes in total, the tag 0x30 (48)
            // followed by 0x05.
            if (id_ != 0) {
                output.writeInt32(6, id_);
            }
            if (!getJumpTypeBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 7, jumpType_);
            }
            if (lcid_ != 0) {
                output.writeInt32(8, lcid_);
            }
            if (!getLogoBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 9, logo_);
            }
            if (!getTitleBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 10, title_);
            }
            if (!getTitleLangBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 11, titleLang_);
            }
            if (updateTime_ != 0L) {
                output.writeInt64(12, updateTime_);
            }
            if (sort_ != 0) {
                output.writeInt32(13, sort_);
            }
            if (!getContentIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 14, contentId_);
            }
            if (status_ != 0) {
                output.writeInt32(15, status_);
            }
            // Field 16 needs a two-byte tag, so businessType_ = 1 costs three bytes.
            if (businessType_ != 0) {
                output.writeInt32(16, businessType_);
            }
            // Unknown fields always come last, after every known field.
            unknownFields.writeTo(output);
        }

        /**
         * Must mirror writeTo exactly, with the same conditions on the same fields, because
         * callers size their buffers from this value before writing.
         */
        public int getSerializedSize() {
            int size = memoizedSize;
            // memoizedSize is -1 until the first computation; the result is then cached, since the
            // message's values do not change.
            if (size != -1) return size;

            size = 0;
            // Same emptiness checks as writeTo. They also cache each string as a ByteString, which
            // computeStringSize then measures.
            if (!getContentBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, content_);
            }
            if (!getContentDetailBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, contentDetail_);
            }
            if (contentNum_ != 0) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(3, contentNum_);
            }
            if (!getCountryCodeBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(4, countryCode_);
            }
            if (createTime_ != 0L) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt64Size(5, createTime_);
            }
            // Worked case: id_ = 5 adds computeInt32Size(6, 5), which is 1 tag byte + 1 value byte
            // = 2.
            if (id_ != 0) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(6, id_);
            }
            if (!getJumpTypeBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(7, jumpType_);
            }
            if (lcid_ != 0) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(8, lcid_);
            }
            if (!getLogoBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(9, logo_);
            }
            if (!getTitleBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(10, title_);
            }
            if (!getTitleLangBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(11, titleLang_);
            }
            if (updateTime_ != 0L) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt64Size(12, updateTime_);
            }
            if (sort_ != 0) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(13, sort_);
            }
            if (!getContentIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(14, contentId_);
            }
            if (status_ != 0) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(15, status_);
            }
            // Worked case: businessType_ = 1 adds 2 tag bytes + 1 value byte = 3.
            if (businessType_ != 0) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(16, businessType_);
            }
            // Unknown fields count too, matching the final write in writeTo.
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            // Objects of any other type go to the base class comparison.
            if (!(obj instanceof NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity)) {
                return super.equals(obj);
            }
            NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity other = (NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity) obj;

            // Each step is guarded by result, so comparison stops doing work after the first
            // mismatch.
            boolean result = true;
            result = result && getContent()
                    .equals(other.getContent());
            result = result && getContentDetail()
                    .equals(other.getContentDetail());
            result = result && (getContentNum()
                    == other.getContentNum());
            result = result && getCountryCode()
                    .equals(other.getCountryCode());
            result = result && (getCreateTime()
                    == other.getCreateTime());
            result = result && (getId()
                    == other.getId());
            result = result && getJumpType()
                    .equals(other.getJumpType());
            result = result && (getLcid()
                    == other.getLcid());
            result = result && getLogo()
                    .equals(other.getLogo());
            result = result && getTitle()
                    .equals(other.getTitle());
            result = result && getTitleLang()
                    .equals(other.getTitleLang());
            result = result && (getUpdateTime()
                    == other.getUpdateTime());
            result = result && (getSort()
                    == other.getSort());
            result = result && getContentId()
                    .equals(other.getContentId());
            result = result && (getStatus()
                    == other.getStatus());
            result = result && (getBusinessType()
                    == other.getBusinessType());
            // Two messages with equal known fields but different unknown fields are not equal.
            result = result && unknownFields.equals(other.unknownFields);
            return result;
        }

        @Override
        public int hashCode() {
            // 0 doubles as "not computed", so a message whose hash happens to be 0 is recomputed
            // on every call, though the value returned is the same each time.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + CONTENT_FIELD_NUMBER;
            hash = (53 * hash) + getContent().hashCode();
            hash = (37 * hash) + CONTENTDETAIL_FIELD_NUMBER;
            hash = (53 * hash) + getContentDetail().hashCode();
            hash = (37 * hash) + CONTENTNUM_FIELD_NUMBER;
            hash = (53 * hash) + getContentNum();
            hash = (37 * hash) + COUNTRYCODE_FIELD_NUMBER;
            hash = (53 * hash) + getCountryCode().hashCode();
            hash = (37 * hash) + CREATETIME_FIELD_NUMBER;
            // Internal.hashLong folds the 64-bit value into an int by XOR-ing its high and low
            // halves.
            hash = (53 * hash) + Internal.hashLong(
                    getCreateTime());
            hash = (37 * hash) + ID_FIELD_NUMBER;
            hash = (53 * hash) + getId();
            hash = (37 * hash) + JUMPTYPE_FIELD_NUMBER;
            hash = (53 * hash) + getJumpType().hashCode();
            hash = (37 * hash) + LCID_FIELD_NUMBER;
            hash = (53 * hash) + getLcid();
            hash = (37 * hash) + LOGO_FIELD_NUMBER;
            hash = (53 * hash) + getLogo().hashCode();
            hash = (37 * hash) + TITLE_FIELD_NUMBER;
            hash = (53 * hash) + getTitle().hashCode();
            hash = (37 * hash) + TITLELANG_FIELD_NUMBER;
            hash = (53 * hash) + getTitleLang().hashCode();
            hash = (37 * hash) + UPDATETIME_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(
                    getUpdateTime());
            hash = (37 * hash) + SORT_FIELD_NUMBER;
            hash = (53 * hash) + getSort();
            hash = (37 * hash) + CONTENTID_FIELD_NUMBER;
            hash = (53 * hash) + getContentId().hashCode();
            hash = (37 * hash) + STATUS_FIELD_NUMBER;
            hash = (53 * hash) + getStatus();
            hash = (37 * hash) + BUSINESSTYPE_FIELD_NUMBER;
            hash = (53 * hash) + getBusinessType();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Each parseFrom overload delegates to PARSER, which ends in the private stream
         * constructor; the in-memory overloads throw InvalidProtocolBufferException on malformed
         * input.
         */
        public static NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity parseFrom(
                ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity parseFrom(
                ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        /**
         * Stream overloads go through parseWithIOException, so I/O errors surface as IOException
         * instead of being wrapped.
         */
        public static NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity parseFrom(
                InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        /**
         * Reads a varint length prefix and then exactly that many bytes, so several messages can
         * follow one another on one stream. It returns null if the stream is already at its end.
         */
        public static NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }
        public static NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity parseDelimitedFrom(
                InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        /**
         * Takes a CodedInputStream directly, for reading this message from a stream that is
         * already being decoded.
         */
        public static NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Every new builder starts from DEFAULT_INSTANCE's values.
         */
        public NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder newBuilderForType() { return newBuilder(); }
        public static NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder newBuilder() {
            // toBuilder on the default instance skips merging and returns a fresh Builder, because
            // every field is already at its default.
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder newBuilder(NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity prototype) {
            // Merging copies only the non-default fields of prototype, which are the only ones
            // that differ from a fresh builder.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        public NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder toBuilder() {
            // Any other message is merged into a new builder, so the builder starts with the same
            // values while the message itself stays unchanged.
            return this == DEFAULT_INSTANCE
                    ? new NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder() : new NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder().mergeFrom(this);
        }

        @Override
        protected NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder newBuilderForType(
                BuilderParent parent) {
            // A builder with a parent reports its changes to that parent through onChanged, for
            // when this message is edited inside an enclosing builder.
            NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder builder = new NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder(parent);
            return builder;
        }
        /**
         * Mutable counterpart of the message. Setters, clears and merges change its private
         * fields, and buildPartial copies them into a new message, so later edits on the builder
         * do not affect messages already built.
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder> implements
                NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntityOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return NimoHomePageRecommendColumnEntity.descriptor;
            }

            /**
             * Same accessor table as the message, so reflective reads and writes on the builder
             * resolve to the Builder's own getters and setters.
             */
            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return NimoHomePageRecommendColumnEntity.fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.class, NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder.class);
            }

            private Builder() {
                // Called from both constructors; the check it makes has nothing to set up, because
                // this message has only scalar fields and no nested builders.
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            private void maybeForceBuilderInitialization() {
                if (NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.alwaysUseFieldBuilders) {
                }
            }
            public NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder clear() {
                // super.clear() drops the unknown fields; the lines below reset each field to the
                // value a fresh builder has.
                super.clear();
                content_ = "";

                contentDetail_ = "";

                contentNum_ = 0;

                countryCode_ = "";

                createTime_ = 0L;

                id_ = 0;

                jumpType_ = "";

                lcid_ = 0;

                logo_ = "";

                title_ = "";

                titleLang_ = "";

                updateTime_ = 0L;

                sort_ = 0;

                contentId_ = "";

                status_ = 0;

                businessType_ = 0;

                return this;
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return NimoHomePageRecommendColumnEntity.descriptor;
            }

            /**
             * Returns the shared all-defaults message, the same one newBuilder starts from.
             */
            public NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity getDefaultInstanceForType() {
                return NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.getDefaultInstance();
            }

            /**
             * isInitialized is always true here, so build never throws and gives the same result
             * as buildPartial.
             */
            public NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity build() {
                NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity buildPartial() {
                // The constructor takes the builder's unknown fields. Each field is then copied in
                // whatever form it is currently held, String or ByteString, so no encoding or
                // decoding happens here.
                NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity result = new NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity(this);
                result.content_ = content_;
                result.contentDetail_ = contentDetail_;
                result.contentNum_ = contentNum_;
                result.countryCode_ = countryCode_;
                result.createTime_ = createTime_;
                result.id_ = id_;
                result.jumpType_ = jumpType_;
                result.lcid_ = lcid_;
                result.logo_ = logo_;
                result.title_ = title_;
                result.titleLang_ = titleLang_;
                result.updateTime_ = updateTime_;
                result.sort_ = sort_;
                result.contentId_ = contentId_;
                result.status_ = status_;
                result.businessType_ = businessType_;
                // Tells the base builder that a message was built, so the next change reports to a
                // parent builder again.
                onBuilt();
                return result;
            }

            /**
             * These overrides only narrow the return type to this Builder, so chained calls keep
             * the concrete type without casts.
             */
            public NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder clone() {
                return super.clone();
            }
            public NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }
            public NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }
            public NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }
            public NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }
            public NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }
            /**
             * Generic merge: a message of this type takes the typed path below, and anything else
             * goes to the reflective base-class merge, which matches fields by descriptor.
             */
            public NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder mergeFrom(Message other) {
                if (other instanceof NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity) {
                    return mergeFrom((NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder mergeFrom(NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity other) {
                // Merging the default instance would change nothing, so the method returns at
                // once.
                if (other == NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.getDefaultInstance()) return this;
                // Only non-default values overwrite: merging a message with an empty content
                // leaves this builder's content unchanged. Likewise, a builder with id 7 merged
                // with a message whose id is 0 keeps 7, and one merged with a message whose id is
                // 9 ends with 9.
                if (!other.getContent().isEmpty()) {
                    // Copies the stored reference directly; the getContent() call above has
                    // already left it in String form.
                    content_ = other.content_;
                    onChanged();
                }
                if (!other.getContentDetail().isEmpty()) {
                    contentDetail_ = other.contentDetail_;
                    onChanged();
                }
                // Numeric fields merge through their setters, each of which also calls onChanged.
                if (other.getContentNum() != 0) {
                    setContentNum(other.getContentNum());
                }
                if (!other.getCountryCode().isEmpty()) {
                    countryCode_ = other.countryCode_;
                    onChanged();
                }
                if (other.getCreateTime() != 0L) {
                    setCreateTime(other.getCreateTime());
                }
                if (other.getId() != 0) {
                    setId(other.getId());
                }
                if (!other.getJumpType().isEmpty()) {
                    jumpType_ = other.jumpType_;
                    onChanged();
                }
                if (other.getLcid() != 0) {
                    setLcid(other.getLcid());
                }
                if (!other.getLogo().isEmpty()) {
                    logo_ = other.logo_;
                    onChanged();
                }
                if (!other.getTitle().isEmpty()) {
                    title_ = other.title_;
                    onChanged();
                }
                if (!other.getTitleLang().isEmpty()) {
                    titleLang_ = other.titleLang_;
                    onChanged();
                }
                if (other.getUpdateTime() != 0L) {
                    setUpdateTime(other.getUpdateTime());
                }
                if (other.getSort() != 0) {
                    setSort(other.getSort());
                }
                if (!other.getContentId().isEmpty()) {
                    contentId_ = other.contentId_;
                    onChanged();
                }
                if (other.getStatus() != 0) {
                    setStatus(other.getStatus());
                }
                if (other.getBusinessType() != 0) {
                    setBusinessType(other.getBusinessType());
                }
                // Unknown fields are combined with the ones already held, not replaced.
                this.mergeUnknownFields(other.unknownFields);
                // Runs even when no field differed, so every merge of a non-default message counts
                // as a change.
                onChanged();
                return this;
            }

            /**
             * There are no required fields, so a builder is always ready to build.
             */
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses from the stream and merges the result. On a parse error the partially read
             * message is still merged in the finally block before the error is rethrown, so this
             * builder keeps every field that was read before the failure.
             */
            public NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity) e.getUnfinishedMessage();
                    // unwrapIOException rethrows the underlying IOException when the failure came
                    // from I/O, and otherwise the parse exception itself.
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Same dual String and ByteString storage as in the message, starting at the proto3
             * default "".
             */
            private Object content_ = "";

            /**
             * Same lazy decode-and-cache as the message getter, with the two branches in the
             * opposite order.
             */
            public String getContent() {
                Object ref = content_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    content_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getContentBytes() {
                Object ref = content_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    content_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Null is rejected with NullPointerException and the old value stays in place; use
             * clearContent to return to "".
             */
            public NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder setContent(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                content_ = value;
                onChanged();
                return this;
            }

            /**
             * Resets to the default instance's value, which is "".
             */
            public NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder clearContent() {

                content_ = getDefaultInstance().getContent();
                onChanged();
                return this;
            }

            /**
             * Unlike setContent, the bytes need checking: checkByteStringIsUtf8 throws
             * IllegalArgumentException for invalid UTF-8, which keeps the stored value decodable
             * by getContent.
             */
            public NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder setContentBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                content_ = value;
                onChanged();
                return this;
            }

            /**
             * Starts at "". It holds a String after setContentDetail or a merge, and a ByteString
             * after setContentDetailBytes until a getter converts it.
             */
            private Object contentDetail_ = "";

            public String getContentDetail() {
                Object ref = contentDetail_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    contentDetail_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getContentDetailBytes() {
                Object ref = contentDetail_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    contentDetail_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Null throws NullPointerException and leaves the previous value in place.
             */
            public NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder setContentDetail(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                contentDetail_ = value;
                onChanged();
                return this;
            }

            public NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder clearContentDetail() {

                contentDetail_ = getDefaultInstance().getContentDetail();
                onChanged();
                return this;
            }

            /**
             * Checked for valid UTF-8 before storing; invalid bytes throw and leave the field
             * unchanged.
             */
            public NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder setContentDetailBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                contentDetail_ = value;
                onChanged();
                return this;
            }

            /**
             * Starts at 0, the proto3 default.
             */
            private int contentNum_ ;

            public int getContentNum() {
                return contentNum_;
            }

            /**
             * Any int is accepted, including negatives. Setting 0 has the same effect as clearing,
             * since 0 is never written to the wire.
             */
            public NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder setContentNum(int value) {

                contentNum_ = value;
                onChanged();
                return this;
            }

            /**
             * Sets 0 directly, the same value the default instance holds.
             */
            public NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder clearContentNum() {

                contentNum_ = 0;
                onChanged();
                return this;
            }

            /**
             * Same String and ByteString storage; beyond the null and UTF-8 checks, the text's
             * length and format are not validated.
             */
            private Object countryCode_ = "";

            public String getCountryCode() {
                Object ref = countryCode_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    countryCode_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getCountryCodeBytes() {
                Object ref = countryCode_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    countryCode_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Accepts any non-null text.
             */
            public NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder setCountryCode(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                countryCode_ = value;
                onChanged();
                return this;
            }

            public NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder clearCountryCode() {

                countryCode_ = getDefaultInstance().getCountryCode();
                onChanged();
                return this;
            }

            /**
             * Checked for UTF-8 like the other byte setters.
             */
            public NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder setCountryCodeBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                countryCode_ = value;
                onChanged();
                return this;
            }

            /**
             * 64-bit field; values outside the int range are kept in full.
             */
            private long createTime_ ;

            public long getCreateTime() {
                return createTime_;
            }

            /**
             * Setting 0L cannot be told apart from unset once the message is serialised.
             */
            public NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder setCreateTime(long value) {

                createTime_ = value;
                onChanged();
                return this;
            }

            public NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder clearCreateTime() {

                createTime_ = 0L;
                onChanged();
                return this;
            }

            /**
             * Starts at 0. A 0 id is dropped by writeTo and reads back as 0, so it cannot be told
             * apart from an absent id.
             */
            private int id_ ;

            public int getId() {
                return id_;
            }

            /**
             * No range check; negative values are stored and later cost ten bytes on the wire.
             */
            public NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder setId(int value) {

                id_ = value;
                onChanged();
                return this;
            }

            public NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder clearId() {

                id_ = 0;
                onChanged();
                return this;
            }

            /**
             * Same dual storage as the other strings, starting at "".
             */
            private Object jumpType_ = "";

            public String getJumpType() {
                Object ref = jumpType_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    jumpType_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getJumpTypeBytes() {
                Object ref = jumpType_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    jumpType_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Null is rejected and the old value stays in place.
             */
            public NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder setJumpType(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                jumpType_ = value;
                onChanged();
                return this;
            }

            public NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder clearJumpType() {

                jumpType_ = getDefaultInstance().getJumpType();
                onChanged();
                return this;
            }

            /**
             * Checked for UTF-8 before storing.
             */
            public NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder setJumpTypeBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                jumpType_ = value;
                onChanged();
                return this;
            }

            /**
             * Starts at 0.
             */
            private int lcid_ ;

            public int getLcid() {
                return lcid_;
            }

            /**
             * Any int is stored as given.
             */
            public NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder setLcid(int value) {

                lcid_ = value;
                onChanged();
                return this;
            }

            public NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder clearLcid() {

                lcid_ = 0;
                onChanged();
                return this;
            }

            /**
             * Same dual storage, starting at "".
             */
            private Object logo_ = "";

            public String getLogo() {
                Object ref = logo_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    logo_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getLogoBytes() {
                Object ref = logo_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    logo_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Null is rejected; an empty string is accepted and is then skipped by writeTo.
             */
            public NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder setLogo(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                logo_ = value;
                onChanged();
                return this;
            }

            public NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder clearLogo() {

                logo_ = getDefaultInstance().getLogo();
                onChanged();
                return this;
            }

            /**
             * Checked for UTF-8 before storing.
             */
            public NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder setLogoBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                logo_ = value;
                onChanged();
                return this;
            }

            /**
             * Same dual storage, starting at "".
             */
            private Object title_ = "";

            public String getTitle() {
                Object ref = title_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    title_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getTitleBytes() {
                Object ref = title_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    title_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Null is rejected and the old value stays in place.
             */
            public NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder setTitle(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                title_ = value;
                onChanged();
                return this;
            }

            public NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder clearTitle() {

                title_ = getDefaultInstance().getTitle();
                onChanged();
                return this;
            }

            /**
             * Checked for UTF-8 before storing.
             */
            public NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder setTitleBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                title_ = value;
                onChanged();
                return this;
            }

            /**
             * Same dual storage, starting at "".
             */
            private Object titleLang_ = "";

            public String getTitleLang() {
                Object ref = titleLang_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    titleLang_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getTitleLangBytes() {
                Object ref = titleLang_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    titleLang_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Null is rejected and the old value stays in place.
             */
            public NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder setTitleLang(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                titleLang_ = value;
                onChanged();
                return this;
            }

            public NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder clearTitleLang() {

                titleLang_ = getDefaultInstance().getTitleLang();
                onChanged();
                return this;
            }

            /**
             * Checked for UTF-8 before storing.
             */
            public NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder setTitleLangBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                titleLang_ = value;
                onChanged();
                return this;
            }

            /**
             * 64-bit field starting at 0L.
             */
            private long updateTime_ ;

            public long getUpdateTime() {
                return updateTime_;
            }

            /**
             * Stored as given; 0L is skipped by writeTo.
             */
            public NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder setUpdateTime(long value) {

                updateTime_ = value;
                onChanged();
                return this;
            }

            public NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder clearUpdateTime() {

                updateTime_ = 0L;
                onChanged();
                return this;
            }

            /**
             * Starts at 0.
             */
            private int sort_ ;

            public int getSort() {
                return sort_;
            }

            /**
             * Any int is stored as given; 0 cannot be told apart from unset after serialising.
             */
            public NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder setSort(int value) {

                sort_ = value;
                onChanged();
                return this;
            }

            public NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder clearSort() {

                sort_ = 0;
                onChanged();
                return this;
            }

            /**
             * Same dual storage, starting at "".
             */
            private Object contentId_ = "";

            public String getContentId() {
                Object ref = contentId_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    contentId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getContentIdBytes() {
                Object ref = contentId_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    contentId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Null is rejected and the old value stays in place.
             */
            public NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder setContentId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                contentId_ = value;
                onChanged();
                return this;
            }

            public NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder clearContentId() {

                contentId_ = getDefaultInstance().getContentId();
                onChanged();
                return this;
            }

            /**
             * Checked for UTF-8 before storing.
             */
            public NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder setContentIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                contentId_ = value;
                onChanged();
                return this;
            }

            /**
             * Starts at 0.
             */
            private int status_ ;

            public int getStatus() {
                return status_;
            }

            /**
             * Any int is stored as given; no set of allowed values is enforced.
             */
            public NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder setStatus(int value) {

                status_ = value;
                onChanged();
                return this;
            }

            public NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder clearStatus() {

                status_ = 0;
                onChanged();
                return this;
            }

            /**
             * Starts at 0; as field 16 it costs two tag bytes whenever it is non-zero.
             */
            private int businessType_ ;

            public int getBusinessType() {
                return businessType_;
            }

            /**
             * Any int is stored as given; 0 is skipped by writeTo.
             */
            public NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder setBusinessType(int value) {

                businessType_ = value;
                onChanged();
                return this;
            }

            /**
             * Sets 0 directly, the same value the default instance holds.
             */
            public NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder clearBusinessType() {

                businessType_ = 0;
                onChanged();
                return this;
            }

            /**
             * Replaces the held unknown fields through the proto3 variant of the base method.
             */
            public final NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFieldsProto3(unknownFields);
            }

            /**
             * Combines the given unknown fields with those already held; mergeFrom(message) relies
             * on this.
             */
            public final NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

        }

        /**
         * Shared all-defaults instance: the starting point of newBuilder and what
         * getDefaultInstance returns.
         */
        private static final NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity DEFAULT_INSTANCE;
        static {
            // Built with the no-argument constructor, so every field holds its proto3 default and
            // unknownFields holds the base class's initial empty set.
            DEFAULT_INSTANCE = new NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity();
        }

        public static NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * The single parser for this type; each parse creates a new message through the stream
         * constructor. AbstractParser's parseFrom methods also check that the result is
         * initialised, which always holds here.
         */
        private static final com.google.protobuf.Parser<NMHomePageRecommendColumnEntity>
                PARSER = new com.google.protobuf.AbstractParser<NMHomePageRecommendColumnEntity>() {
            @Override
            public NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity parsePartialFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return new NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity(input, extensionRegistry);
            }
        };

        /**
         * Gives other code the shared parser, for example to read this message from their own
         * streams.
         */
        public static com.google.protobuf.Parser<NMHomePageRecommendColumnEntity> parser() {
            return PARSER;
        }

        @Override
        public com.google.protobuf.Parser<NMHomePageRecommendColumnEntity> getParserForType() {
            return PARSER;
        }

        public NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Returns the file descriptor filled in by the static block below.
     */
    public static Descriptors.FileDescriptor
    getFileDescriptor() {
        return fileDescriptor;
    }
    static {
        // Serialized descriptor of NimoHomePageRecommendColumnEntity.proto
        String[] descriptorData = {
                "\n\'NimoHomePageRecommendColumnEntity.prot" +
                        "o\"\275\002\n\037NMHomePageRecommendColumnEntity\022\017\n\007c" +
                        "ontent\030\001 \001(\t\022\025\n\rcontentDetail\030\002 \001(\t\022\022\n\nc" +
                        "ontentNum\030\003 \001(\005\022\023\n\013countryCode\030\004 \001(\t\022\022\n\n" +
                        "createTime\030\005 \001(\003\022\n\n\002id\030\006 \001(\005\022\020\n\010jumpType" +
                        "\030\007 \001(\t\022\014\n\004lcid\030\010 \001(\005\022\014\n\004logo\030\t \001(\t\022\r\n\005ti" +
                        "tle\030\n \001(\t\022\021\n\ttitleLang\030\013 \001(\t\022\022\n\nupdateT" +
                        "ime\030\014 \001(\003\022\014\n\004sort\030\r \001(\005\022\021\n\tcontentId\030\016 " +
                        "\001(\t\022\016\n\006status\030\017 \001(\005\022\024\n\014businessType\030\020 \001" +
                        "(\005BI\n$com.dallevex.nimo.homepage.data.proto" +
                        "bufB!NimoHomePageRecommendColumnEntityb\006" +
                        "proto3"
        };
        // The callback that internalBuildGeneratedFileFrom uses to hand back the finished
        // FileDescriptor; it stores that descriptor and returns null, so no extension registry is
        // supplied.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        fileDescriptor = root;
                        return null;
                    }
                };
        // Parses the serialised descriptor data with an empty dependency array and calls the
        // assigner before returning.
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[] {
                        }, assigner);
        // Must come after the build call above, because getFileDescriptor returns null until the
        // assigner has run.
        descriptor =
                getFileDescriptor().getMessageTypes().get(0);
        // The names are the camel-case field names in field-number order. The base class looks up
        // the get and set methods by these names, so renaming an accessor without changing its
        // name here breaks reflective access.
        fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                descriptor,
                new String[] { "Content", "ContentDetail", "ContentNum", "CountryCode", "CreateTime", "Id", "JumpType", "Lcid", "Logo", "Title", "TitleLang", "UpdateTime", "Sort", "ContentId", "Status", "BusinessType", });
    }
}

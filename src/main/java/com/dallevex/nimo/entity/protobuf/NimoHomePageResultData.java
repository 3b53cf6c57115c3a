/*
 * Defines a protocol-buffers message that holds three repeated sub-message lists (banner views,
 * game details, recommend module views) and one int32 field, in three forms: an immutable message
 * class, its mutable Builder, and a read-only interface that both implement. A static block builds
 * the file descriptor from a serialized descriptor and the descriptors of the three dependency
 * files. Both the message and the Builder use the resulting descriptor and field accessor table
 * for reflection. Bytes come in through PARSER, which runs the parsing constructor, or through the
 * Builder, whose buildPartial hands its lists to a new message. They go out through writeTo, whose
 * byte count getSerializedSize computes and caches.
 */
package com.dallevex.nimo.entity.protobuf;

/**
 * Outer holder class: it only carries the descriptor state and the nested types, and its private
 * constructor keeps it from being instantiated.
 */
public final class NimoHomePageResultData {

    /**
     * The cast selects the ExtensionRegistryLite overload, so this forwards to it instead of
     * recursing into itself.
     */
    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {
        registerAllExtensions((com.google.protobuf.ExtensionRegistryLite) registry);
    }

    /**
     * The body is empty because this file declares no extensions, so calling it leaves the
     * registry as it was.
     */
    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
    }

    /**
     * Not final because it is assigned from inside the anonymous assigner callback, and Java does
     * not allow a static final field to be set from an inner class.
     */
    private static com.google.protobuf.Descriptors.FileDescriptor descriptor;
    /**
     * Message-type descriptor that the message and its Builder both return from getDescriptor; it
     * is set once in the static block and read only after that.
     */
    private static final com.google.protobuf.Descriptors.Descriptor resultDataDescriptor;
    /**
     * Maps the four field names to reflective get/set methods; the methods are resolved lazily on
     * the first call to ensureFieldAccessorsInitialized.
     */
    private static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable resultDataFieldAccessorTable;

    // Builds the file descriptor from its serialized form and resolves the message type.
    static {
        // Serialized descriptor bytes, written as escaped string pieces that the library joins and
        // parses; the field numbers and wire types it declares must agree with the tags handled in
        // the parsing constructor and in writeTo, so the bytes must not be edited by hand.
        java.lang.String[] descriptorData = {
                "\n\034NimoHomePageResultData.proto\032\034NimoHom"
                        + "ePageBannerView.proto\032\034NimoHomePageGameD"
                        + "etail.proto\032%NimoHomePageRecommendModule"
                        + "View.proto\"\303\001\n\024NMHomePageResultData\022-\n\016"
                        + "bannerViewList\030\001 \003(\0132\025.NMHomePageBanner"
                        + "View\022-\n\016gameDetailList\030\002 \003(\0132\025.NMHomePa"
                        + "geGameDetail\022\014\n\004LCID\030\003 \001(\005\022?\n\027recommend"
                        + "ModuleViewList\030\004 \003(\0132\036.NMHomePageRecomme"
                        + "ndModuleViewB>\n$com.dallevex.nimo.homepage.d"
                        + "ata.protobufB\026NimoHomePageResultDatab\006pr"
                        + "oto3"
        };

        // The library calls this once with the built root descriptor, and storing it here is what
        // makes getFileDescriptor return non-null; returning null supplies no extension registry,
        // which matches the empty registerAllExtensions.
        com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    // Overrides the single callback that
                    // FileDescriptor.internalBuildGeneratedFileFrom invokes after it has built the
                    // root descriptor.
                    @java.lang.Override
                    public com.google.protobuf.ExtensionRegistry assignDescriptors(
                            com.google.protobuf.Descriptors.FileDescriptor root) {
                        descriptor = root;
                        return null;
                    }
                };
        // The dependency descriptors are evaluated first, which runs the static initialisers of
        // those three classes; the descriptor built here needs them to resolve the message types
        // of its three repeated fields.
        com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new com.google.protobuf.Descriptors.FileDescriptor[] {
                        com.dallevex.nimo.entity.protobuf.NimoHomePageBannerView.getFileDescriptor(),
                        com.dallevex.nimo.entity.protobuf.NimoHomePageGameDetail.getFileDescriptor(),
                        com.dallevex.nimo.entity.protobuf.NimoHomePageRecommendModuleView.getFileDescriptor(),
                }, assigner);
        // Takes the first message type in this file's descriptor; this line depends on the
        // assigner above having stored the root descriptor, and would throw a NullPointerException
        // if the order of the two steps were swapped.
        resultDataDescriptor = getFileDescriptor().getMessageTypes().get(0);
        // The accessor table joins each name with prefixes such as get and set to find methods by
        // reflection, so "LCID" resolves getLCID and the Builder's setLCID; the names follow the
        // order of the fields in the descriptor.
        resultDataFieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                resultDataDescriptor,
                new java.lang.String[] {"BannerViewList", "GameDetailList", "LCID", "RecommendModuleViewList"});
        com.dallevex.nimo.entity.protobuf.NimoHomePageBannerView.getFileDescriptor();
        com.dallevex.nimo.entity.protobuf.NimoHomePageGameDetail.getFileDescriptor();
        com.dallevex.nimo.entity.protobuf.NimoHomePageRecommendModuleView.getFileDescriptor();
    }

    /**
     * Returns null only while the static block is still running, before the assigner has stored
     * the root; after class initialisation it returns the same descriptor on every call.
     */
    public static com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
        return descriptor;
    }

    private NimoHomePageResultData() {}

    /**
     * Immutable message: its lists are either unmodifiable wrappers or the shared empty list, and
     * serialization, equality and hashing all derive from the three lists, lCID_ and the unknown
     * fields.
     */
    public static final class NMHomePageResultData extends
            com.google.protobuf.GeneratedMessageV3 implements
            NMHomePageResultDataOrBuilder {

        private static final long serialVersionUID = 0L;
        private int bitField0_;

        /**
         * Used only by Builder.buildPartial, which fills in the list fields and lCID_ right after
         * this constructor returns.
         */
        private NMHomePageResultData(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Gives every field its proto3 default: the shared immutable empty list for each repeated
         * field and 0 for lCID_. DEFAULT_INSTANCE is built here, and the parsing constructor calls
         * this first so that fields missing from the input keep these values.
         */
        private NMHomePageResultData() {
            bannerViewList_ = java.util.Collections.emptyList();
            gameDetailList_ = java.util.Collections.emptyList();
            lCID_ = 0;
            recommendModuleViewList_ = java.util.Collections.emptyList();
        }

        /**
         * Unknown fields hold tags that this class does not recognise; writeTo writes them back
         * out, so a parse followed by a write keeps data from newer senders.
         */
        @java.lang.Override
        public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Parses one message from the stream: it reads tags until it reaches tag 0, and each tag
         * combines the field number and wire type as (number << 3) | type. For example, tag 10 is
         * (1 << 3) | 2, which is field 1 with the length-delimited wire type.
         */
        private NMHomePageResultData(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            this();
            // A null registry is rejected before anything is read, even though this message
            // declares no extensions.
            if (extensionRegistry == null) {
                throw new java.lang.NullPointerException();
            }
            // Local bits that record which list has already been replaced by a fresh ArrayList:
            // 0x1 for banner views, 0x2 for game details and 0x8 for recommend module views. The
            // first occurrence of a field allocates its list, and later occurrences append to it.
            int mutable_bitField0_ = 0;
            com.google.protobuf.UnknownFieldSet.Builder unknownFields =
                    com.google.protobuf.UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at the end of the input, or at the current length limit
                    // when this message is nested inside another, which ends the loop through case
                    // 0.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Catches any tag not listed below, including a known field number that
                        // arrives with an unexpected wire type. The field is stored in
                        // unknownFields, and a false return from parseUnknownFieldProto3 ends the
                        // loop. Java matches case labels by value, so placing default before the
                        // cases changes nothing.
                        default: {
                            if (!parseUnknownFieldProto3(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 10 is field 1 with wire type 2: a length-prefixed banner view
                        // message.
                        case 10: {
                            if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                                bannerViewList_ = new java.util.ArrayList<com.dallevex.nimo.entity.protobuf.NimoHomePageBannerView.NMHomePageBannerView>();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            // readMessage reads the length prefix and then parses exactly that
                            // many bytes with the element type's parser; each occurrence adds one
                            // element, so the wire order is kept.
                            bannerViewList_.add(
                                    input.readMessage(com.dallevex.nimo.entity.protobuf.NimoHomePageBannerView.NMHomePageBannerView.parser(), extensionRegistry));
                            break;
                        }
                        // Tag 18 is (2 << 3) | 2: field 2, a length-prefixed game detail message,
                        // tracked by bit 0x2.
                        case 18: {
                            if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                                gameDetailList_ = new java.util.ArrayList<com.dallevex.nimo.entity.protobuf.NimoHomePageGameDetail.NMHomePageGameDetail>();
                                mutable_bitField0_ |= 0x00000002;
                            }
                            gameDetailList_.add(
                                    input.readMessage(com.dallevex.nimo.entity.protobuf.NimoHomePageGameDetail.NMHomePageGameDetail.parser(), extensionRegistry));
                            break;
                        }
                        // Tag 24 is (3 << 3) | 0: field 3 as a varint. If the field appears
                        // several times, each read overwrites the last, so the final value wins.
                        case 24: {

                            lCID_ = input.readInt32();
                            break;
                        }
                        // Tag 34 is (4 << 3) | 2: field 4, tracked by bit 0x8. Bit 0x4 is never
                        // used in this constructor.
                        case 34: {
                            if (!((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
                                recommendModuleViewList_ = new java.util.ArrayList<com.dallevex.nimo.entity.protobuf.NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView>();
                                mutable_bitField0_ |= 0x00000008;
                            }
                            recommendModuleViewList_.add(
                                    input.readMessage(com.dallevex.nimo.entity.protobuf.NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView.parser(), extensionRegistry));
                            break;
                        }
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // Attaching the partly filled message lets Builder.mergeFrom keep the fields that
                // were read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                // Other I/O failures are wrapped, so this constructor throws only
                // InvalidProtocolBufferException, which is the one type the parser signature
                // allows.
                throw new com.google.protobuf.InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // Runs on both success and failure, so even the unfinished message attached to an
                // exception holds unmodifiable lists. A list that was never allocated is still the
                // shared empty list and needs no wrapping.
                if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                    bannerViewList_ = java.util.Collections.unmodifiableList(bannerViewList_);
                }
                if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                    gameDetailList_ = java.util.Collections.unmodifiableList(gameDetailList_);
                }
                if (((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
                    recommendModuleViewList_ = java.util.Collections.unmodifiableList(recommendModuleViewList_);
                }
                // Freezes the collected unknown fields into this message; each tag that went
                // through the default branch ends up here.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        /**
         * Static, and returns the same descriptor as Builder.getDescriptor, because both read the
         * one field that the outer class's static block set.
         */
        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            return com.dallevex.nimo.entity.protobuf.NimoHomePageResultData.resultDataDescriptor;
        }

        /**
         * The reflection base class uses this table; ensureFieldAccessorsInitialized resolves the
         * accessors against both the message class and the Builder class on the first call, and
         * returns the same table afterwards.
         */
        @java.lang.Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return com.dallevex.nimo.entity.protobuf.NimoHomePageResultData.resultDataFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            com.dallevex.nimo.entity.protobuf.NimoHomePageResultData.NMHomePageResultData.class, com.dallevex.nimo.entity.protobuf.NimoHomePageResultData.NMHomePageResultData.Builder.class);
        }

        /**
         * Field numbers 1 to 4 are the values shifted into the tags 10, 18, 24 and 34 read by the
         * parsing constructor; writeTo uses the same numbers, and hashCode mixes these constants
         * in.
         */
        public static final int BANNERVIEWLIST_FIELD_NUMBER = 1;
        private java.util.List<com.dallevex.nimo.entity.protobuf.NimoHomePageBannerView.NMHomePageBannerView> bannerViewList_;

        /**
         * Returns the internal list directly and does not copy it; parsing and buildPartial leave
         * it unmodifiable or as the shared empty list, so callers cannot change the message
         * through it.
         */
        public java.util.List<com.dallevex.nimo.entity.protobuf.NimoHomePageBannerView.NMHomePageBannerView> getBannerViewListList() {
            return bannerViewList_;
        }

        /**
         * The same list, typed as the OrBuilder view; a built message serves as its own read-only
         * view.
         */
        public java.util.List<? extends com.dallevex.nimo.entity.protobuf.NimoHomePageBannerView.NMHomePageBannerViewOrBuilder>
        getBannerViewListOrBuilderList() {
            return bannerViewList_;
        }

        public int getBannerViewListCount() {
            return bannerViewList_.size();
        }

        /**
         * An index outside 0 to count minus 1 throws IndexOutOfBoundsException from List.get.
         */
        public com.dallevex.nimo.entity.protobuf.NimoHomePageBannerView.NMHomePageBannerView getBannerViewList(int index) {
            return bannerViewList_.get(index);
        }

        public com.dallevex.nimo.entity.protobuf.NimoHomePageBannerView.NMHomePageBannerViewOrBuilder getBannerViewListOrBuilder(
                int index) {
            return bannerViewList_.get(index);
        }

        public static final int GAMEDETAILLIST_FIELD_NUMBER = 2;
        private java.util.List<com.dallevex.nimo.entity.protobuf.NimoHomePageGameDetail.NMHomePageGameDetail> gameDetailList_;

        public java.util.List<com.dallevex.nimo.entity.protobuf.NimoHomePageGameDetail.NMHomePageGameDetail> getGameDetailListList() {
            return gameDetailList_;
        }

        public java.util.List<? extends com.dallevex.nimo.entity.protobuf.NimoHomePageGameDetail.NMHomePageGameDetailOrBuilder>
        getGameDetailListOrBuilderList() {
            return gameDetailList_;
        }

        public int getGameDetailListCount() {
            return gameDetailList_.size();
        }

        public com.dallevex.nimo.entity.protobuf.NimoHomePageGameDetail.NMHomePageGameDetail getGameDetailList(int index) {
            return gameDetailList_.get(index);
        }

        public com.dallevex.nimo.entity.protobuf.NimoHomePageGameDetail.NMHomePageGameDetailOrBuilder getGameDetailListOrBuilder(
                int index) {
            return gameDetailList_.get(index);
        }

        public static final int LCID_FIELD_NUMBER = 3;
        /**
         * Holds 0 when the field was absent, so under proto3 rules an absent value cannot be told
         * apart from an explicit 0.
         */
        private int lCID_;

        public int getLCID() {
            return lCID_;
        }

        public static final int RECOMMENDMODULEVIEWLIST_FIELD_NUMBER = 4;
        private java.util.List<com.dallevex.nimo.entity.protobuf.NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView> recommendModuleViewList_;

        public java.util.List<com.dallevex.nimo.entity.protobuf.NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView> getRecommendModuleViewListList() {
            return recommendModuleViewList_;
        }

        public java.util.List<? extends com.dallevex.nimo.entity.protobuf.NimoHomePageRecommendModuleView.NMHomePageRecommendModuleViewOrBuilder>
        getRecommendModuleViewListOrBuilderList() {
            return recommendModuleViewList_;
        }

        public int getRecommendModuleViewListCount() {
            return recommendModuleViewList_.size();
        }

        public com.dallevex.nimo.entity.protobuf.NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView getRecommendModuleViewList(int index) {
            return recommendModuleViewList_.get(index);
        }

        public com.dallevex.nimo.entity.protobuf.NimoHomePageRecommendModuleView.NMHomePageRecommendModuleViewOrBuilder getRecommendModuleViewListOrBuilder(
                int index) {
            return recommendModuleViewList_.get(index);
        }

        /**
         * Cache for isInitialized: -1 means not yet computed, 0 means false and 1 means true. The
         * message has no required fields, so the first call stores 1.
         */
        private byte memoizedIsInitialized = -1;
        @java.lang.Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes fields in ascending number order and list elements in list order, then the
         * unknown fields. A message element goes out as its tag, its length and then its bytes,
         * and an lCID_ of 0 is skipped.
         */
        @java.lang.Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            for (int i = 0; i < bannerViewList_.size(); i++) {
                output.writeMessage(1, bannerViewList_.get(i));
            }
            for (int i = 0; i < gameDetailList_.size(); i++) {
                output.writeMessage(2, gameDetailList_.get(i));
            }
            // The proto3 default 0 is left off the wire, and a reader gets 0 back because the
            // field is absent.
            if (lCID_ != 0) {
                output.writeInt32(3, lCID_);
            }
            for (int i = 0; i < recommendModuleViewList_.size(); i++) {
                output.writeMessage(4, recommendModuleViewList_.get(i));
            }
            unknownFields.writeTo(output);
        }

        /**
         * memoizedSize starts at -1 in the base class, and since the message never changes, the
         * first computed value is cached and returned on every later call.
         */
        @java.lang.Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            // Each element costs its tag, a varint length and its body; for example, a banner view
            // of 5 bytes adds 1 + 1 + 5 = 7.
            for (int i = 0; i < bannerViewList_.size(); i++) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(1, bannerViewList_.get(i));
            }
            for (int i = 0; i < gameDetailList_.size(); i++) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(2, gameDetailList_.get(i));
            }
            // Adds one tag byte plus the varint size of the value: an lCID_ of 150 gives 1 + 2 = 3
            // bytes, while a negative value such as -1 is sign-extended to a 10-byte varint and
            // gives 11.
            if (lCID_ != 0) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(3, lCID_);
            }
            for (int i = 0; i < recommendModuleViewList_.size(); i++) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(4, recommendModuleViewList_.get(i));
            }
            // Unknown fields are counted too, so the size matches what writeTo actually writes.
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        /**
         * Two messages of this type are equal when all four fields and the unknown fields match.
         * List comparison is order-sensitive and calls each element's equals, and objects of any
         * other type go to the base class.
         */
        @java.lang.Override
        public boolean equals(final java.lang.Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof com.dallevex.nimo.entity.protobuf.NimoHomePageResultData.NMHomePageResultData)) {
                return super.equals(obj);
            }
            com.dallevex.nimo.entity.protobuf.NimoHomePageResultData.NMHomePageResultData other = (com.dallevex.nimo.entity.protobuf.NimoHomePageResultData.NMHomePageResultData) obj;

            boolean result = true;
            result = result && getBannerViewListList()
                    .equals(other.getBannerViewListList());
            result = result && getGameDetailListList()
                    .equals(other.getGameDetailListList());
            result = result && (getLCID()
                    == other.getLCID());
            result = result && getRecommendModuleViewListList()
                    .equals(other.getRecommendModuleViewListList());
            result = result && unknownFields.equals(other.unknownFields);
            return result;
        }

        /**
         * A cached value of 0 means not yet computed, so a hash that really is 0 is recomputed on
         * every call. Each list is mixed in only when it is non-empty, while LCID is always mixed
         * in, including when it is 0. Equal messages get equal hashes because equals compares the
         * same fields.
         */
        @java.lang.Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            // Mixing in the descriptor's hash separates this type from others whose field values
            // happen to match.
            hash = (19 * hash) + getDescriptor().hashCode();
            if (getBannerViewListCount() > 0) {
                hash = (37 * hash) + BANNERVIEWLIST_FIELD_NUMBER;
                hash = (53 * hash) + getBannerViewListList().hashCode();
            }
            if (getGameDetailListCount() > 0) {
                hash = (37 * hash) + GAMEDETAILLIST_FIELD_NUMBER;
                hash = (53 * hash) + getGameDetailListList().hashCode();
            }
            hash = (37 * hash) + LCID_FIELD_NUMBER;
            hash = (53 * hash) + getLCID();
            if (getRecommendModuleViewListCount() > 0) {
                hash = (37 * hash) + RECOMMENDMODULEVIEWLIST_FIELD_NUMBER;
                hash = (53 * hash) + getRecommendModuleViewListList().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Every parseFrom overload delegates to PARSER, which runs the parsing constructor. The
         * byte-based forms report malformed input as InvalidProtocolBufferException.
         */
        public static com.dallevex.nimo.entity.protobuf.NimoHomePageResultData.NMHomePageResultData parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static com.dallevex.nimo.entity.protobuf.NimoHomePageResultData.NMHomePageResultData parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static com.dallevex.nimo.entity.protobuf.NimoHomePageResultData.NMHomePageResultData parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static com.dallevex.nimo.entity.protobuf.NimoHomePageResultData.NMHomePageResultData parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static com.dallevex.nimo.entity.protobuf.NimoHomePageResultData.NMHomePageResultData parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static com.dallevex.nimo.entity.protobuf.NimoHomePageResultData.NMHomePageResultData parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        /**
         * The stream and CodedInputStream forms go through parseWithIOException and declare
         * java.io.IOException, so stream errors reach the caller as that type.
         */
        public static com.dallevex.nimo.entity.protobuf.NimoHomePageResultData.NMHomePageResultData parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static com.dallevex.nimo.entity.protobuf.NimoHomePageResultData.NMHomePageResultData parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        /**
         * Expects a varint length prefix before the message body, so several messages written back
         * to back with delimiters can be read from one stream.
         */
        public static com.dallevex.nimo.entity.protobuf.NimoHomePageResultData.NMHomePageResultData parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }
        public static com.dallevex.nimo.entity.protobuf.NimoHomePageResultData.NMHomePageResultData parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static com.dallevex.nimo.entity.protobuf.NimoHomePageResultData.NMHomePageResultData parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static com.dallevex.nimo.entity.protobuf.NimoHomePageResultData.NMHomePageResultData parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @java.lang.Override
        public Builder newBuilderForType() { return newBuilder(); }
        /**
         * DEFAULT_INSTANCE.toBuilder() takes the branch that returns a fresh, empty Builder.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Merges the prototype into a fresh Builder; its lists are adopted by reference and are
         * copied only when the Builder first edits them.
         */
        public static Builder newBuilder(com.dallevex.nimo.entity.protobuf.NimoHomePageResultData.NMHomePageResultData prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        /**
         * The default instance has nothing to merge, so this skips mergeFrom for it; any other
         * message is merged field by field.
         */
        @java.lang.Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        /**
         * The parent link lets a Builder nested inside another builder report its edits upward
         * through onChanged.
         */
        @java.lang.Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Mutable counterpart of the message. Each repeated field lives in one of two modes: a
         * plain list guarded by a copy-on-write bit, or a RepeatedFieldBuilderV3 that holds nested
         * element builders. A list switches to builder mode the first time a field builder is
         * requested, and it stays there unless mergeFrom drops an empty field builder, which
         * happens only when alwaysUseFieldBuilders is off.
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
                com.dallevex.nimo.entity.protobuf.NimoHomePageResultData.NMHomePageResultDataOrBuilder {
            public static final com.google.protobuf.Descriptors.Descriptor
            getDescriptor() {
                return com.dallevex.nimo.entity.protobuf.NimoHomePageResultData.resultDataDescriptor;
            }

            @java.lang.Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return com.dallevex.nimo.entity.protobuf.NimoHomePageResultData.resultDataFieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                com.dallevex.nimo.entity.protobuf.NimoHomePageResultData.NMHomePageResultData.class, com.dallevex.nimo.entity.protobuf.NimoHomePageResultData.NMHomePageResultData.Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            /**
             * When the library flag alwaysUseFieldBuilders is set, all three lists switch to
             * builder mode at once; otherwise each one stays a plain list until one of its builder
             * accessors is called.
             */
            private void maybeForceBuilderInitialization() {
                if (com.google.protobuf.GeneratedMessageV3
                        .alwaysUseFieldBuilders) {
                    getBannerViewListFieldBuilder();
                    getGameDetailListFieldBuilder();
                    getRecommendModuleViewListFieldBuilder();
                }
            }
            /**
             * Resets every field to its default while keeping each list's current mode.
             */
            @java.lang.Override
            public Builder clear() {
                super.clear();
                if (bannerViewListBuilder_ == null) {
                    // Replaces the list instead of clearing it in place, because the old list may
                    // be shared with a message already built; clearing bit 0x1 makes the next edit
                    // allocate a fresh copy.
                    bannerViewList_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                } else {
                    bannerViewListBuilder_.clear();
                }
                if (gameDetailListBuilder_ == null) {
                    gameDetailList_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000002);
                } else {
                    gameDetailListBuilder_.clear();
                }
                // lCID_ goes back to 0, which writeTo treats as absent.
                lCID_ = 0;

                if (recommendModuleViewListBuilder_ == null) {
                    recommendModuleViewList_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000008);
                } else {
                    recommendModuleViewListBuilder_.clear();
                }
                return this;
            }

            @java.lang.Override
            public com.google.protobuf.Descriptors.Descriptor
            getDescriptorForType() {
                return com.dallevex.nimo.entity.protobuf.NimoHomePageResultData.resultDataDescriptor;
            }

            @java.lang.Override
            public com.dallevex.nimo.entity.protobuf.NimoHomePageResultData.NMHomePageResultData getDefaultInstanceForType() {
                return com.dallevex.nimo.entity.protobuf.NimoHomePageResultData.NMHomePageResultData.getDefaultInstance();
            }

            /**
             * build checks isInitialized, but this message has no required fields and that method
             * always returns true, so for this type build gives the same result as buildPartial.
             */
            @java.lang.Override
            public com.dallevex.nimo.entity.protobuf.NimoHomePageResultData.NMHomePageResultData build() {
                com.dallevex.nimo.entity.protobuf.NimoHomePageResultData.NMHomePageResultData result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Creates a message from the current state without validating it. In list mode the
             * Builder and the new message end up sharing one unmodifiable list; in builder mode
             * the field builder's build() supplies the list.
             */
            @java.lang.Override
            public com.dallevex.nimo.entity.protobuf.NimoHomePageResultData.NMHomePageResultData buildPartial() {
                com.dallevex.nimo.entity.protobuf.NimoHomePageResultData.NMHomePageResultData result = new com.dallevex.nimo.entity.protobuf.NimoHomePageResultData.NMHomePageResultData(this);
                if (bannerViewListBuilder_ == null) {
                    // Wrapping the list and clearing its ownership bit means the next edit in this
                    // Builder goes through the ensure method, which copies the list, so the
                    // message just returned never sees that edit.
                    if (((bitField0_ & 0x00000001) == 0x00000001)) {
                        bannerViewList_ = java.util.Collections.unmodifiableList(bannerViewList_);
                        bitField0_ = (bitField0_ & ~0x00000001);
                    }
                    result.bannerViewList_ = bannerViewList_;
                } else {
                    result.bannerViewList_ = bannerViewListBuilder_.build();
                }
                // Game details follow the same freeze-and-share steps as banner views, using bit
                // 0x2.
                if (gameDetailListBuilder_ == null) {
                    if (((bitField0_ & 0x00000002) == 0x00000002)) {
                        gameDetailList_ = java.util.Collections.unmodifiableList(gameDetailList_);
                        bitField0_ = (bitField0_ & ~0x00000002);
                    }
                    result.gameDetailList_ = gameDetailList_;
                } else {
                    result.gameDetailList_ = gameDetailListBuilder_.build();
                }
                result.lCID_ = lCID_;
                // Recommend module views follow the same steps, using bit 0x8.
                if (recommendModuleViewListBuilder_ == null) {
                    if (((bitField0_ & 0x00000008) == 0x00000008)) {
                        recommendModuleViewList_ = java.util.Collections.unmodifiableList(recommendModuleViewList_);
                        bitField0_ = (bitField0_ & ~0x00000008);
                    }
                    result.recommendModuleViewList_ = recommendModuleViewList_;
                } else {
                    result.recommendModuleViewList_ = recommendModuleViewListBuilder_.build();
                }
                result.bitField0_ = 0;
                onBuilt();
                return result;
            }

            /**
             * These overrides only call the base class, narrowing the return type to Builder so
             * that calls can be chained.
             */
            @java.lang.Override
            public Builder clone() {
                return super.clone();
            }
            @java.lang.Override
            public Builder setField(
                    com.google.protobuf.Descriptors.FieldDescriptor field,
                    java.lang.Object value) {
                return super.setField(field, value);
            }
            @java.lang.Override
            public Builder clearField(
                    com.google.protobuf.Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }
            @java.lang.Override
            public Builder clearOneof(
                    com.google.protobuf.Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }
            @java.lang.Override
            public Builder setRepeatedField(
                    com.google.protobuf.Descriptors.FieldDescriptor field,
                    int index, java.lang.Object value) {
                return super.setRepeatedField(field, index, value);
            }
            @java.lang.Override
            public Builder addRepeatedField(
                    com.google.protobuf.Descriptors.FieldDescriptor field,
                    java.lang.Object value) {
                return super.addRepeatedField(field, value);
            }
            /**
             * A message of this exact type takes the typed, field-aware merge below; any other
             * Message goes to the base class's descriptor-driven merge.
             */
            @java.lang.Override
            public Builder mergeFrom(com.google.protobuf.Message other) {
                if (other instanceof com.dallevex.nimo.entity.protobuf.NimoHomePageResultData.NMHomePageResultData) {
                    return mergeFrom((com.dallevex.nimo.entity.protobuf.NimoHomePageResultData.NMHomePageResultData)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Repeated fields are concatenated with this Builder's elements first, lCID_ is
             * overwritten only by a non-zero value, and unknown fields are merged. For example,
             * banner views [A] merged with [B, C] give [A, B, C], and an lCID_ of 5 merged with 0
             * stays 5.
             */
            public Builder mergeFrom(com.dallevex.nimo.entity.protobuf.NimoHomePageResultData.NMHomePageResultData other) {
                if (other == com.dallevex.nimo.entity.protobuf.NimoHomePageResultData.NMHomePageResultData.getDefaultInstance()) return this;
                if (bannerViewListBuilder_ == null) {
                    if (!other.bannerViewList_.isEmpty()) {
                        // When this list is empty, it adopts the other message's list by reference
                        // without copying it, and clears bit 0x1 to mark the list as not owned, so
                        // a later edit copies it first.
                        if (bannerViewList_.isEmpty()) {
                            bannerViewList_ = other.bannerViewList_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                        } else {
                            ensureBannerViewListIsMutable();
                            bannerViewList_.addAll(other.bannerViewList_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.bannerViewList_.isEmpty()) {
                        // An empty field builder is thrown away so that the other list can be
                        // adopted by reference in list mode; a field builder is created again only
                        // if alwaysUseFieldBuilders forces it.
                        if (bannerViewListBuilder_.isEmpty()) {
                            bannerViewListBuilder_.dispose();
                            bannerViewListBuilder_ = null;
                            bannerViewList_ = other.bannerViewList_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                            bannerViewListBuilder_ =
                                    com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders ?
                                            getBannerViewListFieldBuilder() : null;
                        } else {
                            // A field builder that already holds elements appends copies of the
                            // other message's elements instead of switching modes.
                            bannerViewListBuilder_.addAllMessages(other.bannerViewList_);
                        }
                    }
                }
                if (gameDetailListBuilder_ == null) {
                    if (!other.gameDetailList_.isEmpty()) {
                        if (gameDetailList_.isEmpty()) {
                            gameDetailList_ = other.gameDetailList_;
                            bitField0_ = (bitField0_ & ~0x00000002);
                        } else {
                            ensureGameDetailListIsMutable();
                            gameDetailList_.addAll(other.gameDetailList_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.gameDetailList_.isEmpty()) {
                        if (gameDetailListBuilder_.isEmpty()) {
                            gameDetailListBuilder_.dispose();
                            gameDetailListBuilder_ = null;
                            gameDetailList_ = other.gameDetailList_;
                            bitField0_ = (bitField0_ & ~0x00000002);
                            gameDetailListBuilder_ =
                                    com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders ?
                                            getGameDetailListFieldBuilder() : null;
                        } else {
                            gameDetailListBuilder_.addAllMessages(other.gameDetailList_);
                        }
                    }
                }
                // Because 0 means unset under proto3, merging a message whose value is 0 never
                // clears a value that this Builder already holds.
                if (other.getLCID() != 0) {
                    setLCID(other.getLCID());
                }
                if (recommendModuleViewListBuilder_ == null) {
                    if (!other.recommendModuleViewList_.isEmpty()) {
                        if (recommendModuleViewList_.isEmpty()) {
                            recommendModuleViewList_ = other.recommendModuleViewList_;
                            bitField0_ = (bitField0_ & ~0x00000008);
                        } else {
                            ensureRecommendModuleViewListIsMutable();
                            recommendModuleViewList_.addAll(other.recommendModuleViewList_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.recommendModuleViewList_.isEmpty()) {
                        if (recommendModuleViewListBuilder_.isEmpty()) {
                            recommendModuleViewListBuilder_.dispose();
                            recommendModuleViewListBuilder_ = null;
                            recommendModuleViewList_ = other.recommendModuleViewList_;
                            bitField0_ = (bitField0_ & ~0x00000008);
                            recommendModuleViewListBuilder_ =
                                    com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders ?
                                            getRecommendModuleViewListFieldBuilder() : null;
                        } else {
                            recommendModuleViewListBuilder_.addAllMessages(other.recommendModuleViewList_);
                        }
                    }
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            /**
             * Has no required fields to check, so it always reports true.
             */
            @java.lang.Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses a whole message first and merges it afterwards. If parsing fails, the finally
             * block merges the partly read message before the exception propagates, so fields read
             * before the error stay in the Builder.
             */
            @java.lang.Override
            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                com.dallevex.nimo.entity.protobuf.NimoHomePageResultData.NMHomePageResultData parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    parsedMessage = (com.dallevex.nimo.entity.protobuf.NimoHomePageResultData.NMHomePageResultData) e.getUnfinishedMessage();
                    // unwrapIOException rethrows the underlying IOException when the failure came
                    // from the stream and was not a format error.
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            /**
             * Builder ownership bits: when a bit is set, its list is an ArrayList private to this
             * Builder and may be changed in place; when it is clear, the list may be shared with
             * the empty singleton, another message or a built result. The bits are 0x1 for banner
             * views, 0x2 for game details and 0x8 for recommend module views.
             */
            private int bitField0_;

            /**
             * Starts as the shared immutable empty list with its bit clear, so the first edit
             * allocates a real list.
             */
            private java.util.List<com.dallevex.nimo.entity.protobuf.NimoHomePageBannerView.NMHomePageBannerView> bannerViewList_ =
                    java.util.Collections.emptyList();
            /**
             * Copy-on-write step: the first edit after sharing makes a private ArrayList copy and
             * sets bit 0x1, and later edits reuse that copy.
             */
            private void ensureBannerViewListIsMutable() {
                if (!((bitField0_ & 0x00000001) == 0x00000001)) {
                    bannerViewList_ = new java.util.ArrayList<com.dallevex.nimo.entity.protobuf.NimoHomePageBannerView.NMHomePageBannerView>(bannerViewList_);
                    bitField0_ |= 0x00000001;
                }
            }

            /**
             * Null while in list mode; once created, bannerViewList_ is set to null and every
             * accessor goes through this field builder instead.
             */
            private com.google.protobuf.RepeatedFieldBuilderV3<
                    com.dallevex.nimo.entity.protobuf.NimoHomePageBannerView.NMHomePageBannerView, com.dallevex.nimo.entity.protobuf.NimoHomePageBannerView.NMHomePageBannerView.Builder, com.dallevex.nimo.entity.protobuf.NimoHomePageBannerView.NMHomePageBannerViewOrBuilder> bannerViewListBuilder_;

            public java.util.List<com.dallevex.nimo.entity.protobuf.NimoHomePageBannerView.NMHomePageBannerView> getBannerViewListList() {
                if (bannerViewListBuilder_ == null) {
                    // Returns a read-only view, so callers cannot change the list without going
                    // through the copy step and onChanged.
                    return java.util.Collections.unmodifiableList(bannerViewList_);
                } else {
                    return bannerViewListBuilder_.getMessageList();
                }
            }

            public int getBannerViewListCount() {
                if (bannerViewListBuilder_ == null) {
                    return bannerViewList_.size();
                } else {
                    return bannerViewListBuilder_.getCount();
                }
            }

            public com.dallevex.nimo.entity.protobuf.NimoHomePageBannerView.NMHomePageBannerView getBannerViewList(int index) {
                if (bannerViewListBuilder_ == null) {
                    return bannerViewList_.get(index);
                } else {
                    return bannerViewListBuilder_.getMessage(index);
                }
            }

            /**
             * Null is rejected here only in list mode; in builder mode the value goes to
             * RepeatedFieldBuilderV3. An index out of range throws IndexOutOfBoundsException from
             * List.set.
             */
            public Builder setBannerViewList(
                    int index, com.dallevex.nimo.entity.protobuf.NimoHomePageBannerView.NMHomePageBannerView value) {
                if (bannerViewListBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureBannerViewListIsMutable();
                    bannerViewList_.set(index, value);
                    onChanged();
                } else {
                    bannerViewListBuilder_.setMessage(index, value);
                }
                return this;
            }

            /**
             * Stores a snapshot from builderForValue.build(), so later changes to builderForValue
             * do not show up in this list.
             */
            public Builder setBannerViewList(
                    int index, com.dallevex.nimo.entity.protobuf.NimoHomePageBannerView.NMHomePageBannerView.Builder builderForValue) {
                if (bannerViewListBuilder_ == null) {
                    ensureBannerViewListIsMutable();
                    bannerViewList_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    bannerViewListBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * Appends one element after the copy-on-write step and reports the change to any
             * parent through onChanged.
             */
            public Builder addBannerViewList(com.dallevex.nimo.entity.protobuf.NimoHomePageBannerView.NMHomePageBannerView value) {
                if (bannerViewListBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureBannerViewListIsMutable();
                    bannerViewList_.add(value);
                    onChanged();
                } else {
                    bannerViewListBuilder_.addMessage(value);
                }
                return this;
            }

            public Builder addBannerViewList(
                    int index, com.dallevex.nimo.entity.protobuf.NimoHomePageBannerView.NMHomePageBannerView value) {
                if (bannerViewListBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureBannerViewListIsMutable();
                    bannerViewList_.add(index, value);
                    onChanged();
                } else {
                    bannerViewListBuilder_.addMessage(index, value);
                }
                return this;
            }

            public Builder addBannerViewList(
                    com.dallevex.nimo.entity.protobuf.NimoHomePageBannerView.NMHomePageBannerView.Builder builderForValue) {
                if (bannerViewListBuilder_ == null) {
                    ensureBannerViewListIsMutable();
                    bannerViewList_.add(builderForValue.build());
                    onChanged();
                } else {
                    bannerViewListBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addBannerViewList(
                    int index, com.dallevex.nimo.entity.protobuf.NimoHomePageBannerView.NMHomePageBannerView.Builder builderForValue) {
                if (bannerViewListBuilder_ == null) {
                    ensureBannerViewListIsMutable();
                    bannerViewList_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    bannerViewListBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * In list mode the list is made private first, and the library helper then appends
             * each value in iteration order.
             */
            public Builder addAllBannerViewList(
                    java.lang.Iterable<? extends com.dallevex.nimo.entity.protobuf.NimoHomePageBannerView.NMHomePageBannerView> values) {
                if (bannerViewListBuilder_ == null) {
                    ensureBannerViewListIsMutable();
                    com.google.protobuf.AbstractMessageLite.Builder.addAll(
                            values, bannerViewList_);
                    onChanged();
                } else {
                    bannerViewListBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * Swaps in the shared empty list rather than clearing in place, because the current
             * list may belong to a message that was already built.
             */
            public Builder clearBannerViewList() {
                if (bannerViewListBuilder_ == null) {
                    bannerViewList_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                    onChanged();
                } else {
                    bannerViewListBuilder_.clear();
                }
                return this;
            }

            /**
             * Copies first if the list is shared, so removing an element never touches a built
             * message's list.
             */
            public Builder removeBannerViewList(int index) {
                if (bannerViewListBuilder_ == null) {
                    ensureBannerViewListIsMutable();
                    bannerViewList_.remove(index);
                    onChanged();
                } else {
                    bannerViewListBuilder_.remove(index);
                }
                return this;
            }

            /**
             * Forces the list into builder mode for good; edits made through the returned element
             * builder show up in this Builder.
             */
            public com.dallevex.nimo.entity.protobuf.NimoHomePageBannerView.NMHomePageBannerView.Builder getBannerViewListBuilder(
                    int index) {
                return getBannerViewListFieldBuilder().getBuilder(index);
            }

            /**
             * Gives a read-only view of one element without forcing builder mode; a plain list
             * holds messages, which also serve as their own OrBuilder.
             */
            public com.dallevex.nimo.entity.protobuf.NimoHomePageBannerView.NMHomePageBannerViewOrBuilder getBannerViewListOrBuilder(
                    int index) {
                if (bannerViewListBuilder_ == null) {
                    return bannerViewList_.get(index);  } else {
                    return bannerViewListBuilder_.getMessageOrBuilder(index);
                }
            }

            public java.util.List<? extends com.dallevex.nimo.entity.protobuf.NimoHomePageBannerView.NMHomePageBannerViewOrBuilder>
            getBannerViewListOrBuilderList() {
                if (bannerViewListBuilder_ != null) {
                    return bannerViewListBuilder_.getMessageOrBuilderList();
                } else {
                    return java.util.Collections.unmodifiableList(bannerViewList_);
                }
            }

            /**
             * Appends a new element that starts as the default banner view and returns its builder
             * for in-place editing.
             */
            public com.dallevex.nimo.entity.protobuf.NimoHomePageBannerView.NMHomePageBannerView.Builder addBannerViewListBuilder() {
                return getBannerViewListFieldBuilder().addBuilder(
                        com.dallevex.nimo.entity.protobuf.NimoHomePageBannerView.NMHomePageBannerView.getDefaultInstance());
            }

            public com.dallevex.nimo.entity.protobuf.NimoHomePageBannerView.NMHomePageBannerView.Builder addBannerViewListBuilder(
                    int index) {
                return getBannerViewListFieldBuilder().addBuilder(
                        index, com.dallevex.nimo.entity.protobuf.NimoHomePageBannerView.NMHomePageBannerView.getDefaultInstance());
            }

            public java.util.List<com.dallevex.nimo.entity.protobuf.NimoHomePageBannerView.NMHomePageBannerView.Builder>
            getBannerViewListBuilderList() {
                return getBannerViewListFieldBuilder().getBuilderList();
            }
            /**
             * Creates the field builder lazily, passing in the current list, whether this Builder
             * owns it (bit 0x1), the parent link and the clean flag; the list reference is then
             * set to null so that no stale copy remains outside the field builder.
             */
            private com.google.protobuf.RepeatedFieldBuilderV3<
                    com.dallevex.nimo.entity.protobuf.NimoHomePageBannerView.NMHomePageBannerView, com.dallevex.nimo.entity.protobuf.NimoHomePageBannerView.NMHomePageBannerView.Builder, com.dallevex.nimo.entity.protobuf.NimoHomePageBannerView.NMHomePageBannerViewOrBuilder>
            getBannerViewListFieldBuilder() {
                if (bannerViewListBuilder_ == null) {
                    bannerViewListBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
                            com.dallevex.nimo.entity.protobuf.NimoHomePageBannerView.NMHomePageBannerView, com.dallevex.nimo.entity.protobuf.NimoHomePageBannerView.NMHomePageBannerView.Builder, com.dallevex.nimo.entity.protobuf.NimoHomePageBannerView.NMHomePageBannerViewOrBuilder>(
                            bannerViewList_,
                            ((bitField0_ & 0x00000001) == 0x00000001),
                            getParentForChildren(),
                            isClean());
                    bannerViewList_ = null;
                }
                return bannerViewListBuilder_;
            }

            /**
             * Game details use the same two-mode, copy-on-write scheme as banner views, guarded by
             * bit 0x2.
             */
            private java.util.List<com.dallevex.nimo.entity.protobuf.NimoHomePageGameDetail.NMHomePageGameDetail> gameDetailList_ =
                    java.util.Collections.emptyList();
            /**
             * The first edit after sharing copies the list into a private ArrayList and sets bit
             * 0x2.
             */
            private void ensureGameDetailListIsMutable() {
                if (!((bitField0_ & 0x00000002) == 0x00000002)) {
                    gameDetailList_ = new java.util.ArrayList<com.dallevex.nimo.entity.protobuf.NimoHomePageGameDetail.NMHomePageGameDetail>(gameDetailList_);
                    bitField0_ |= 0x00000002;
                }
            }

            private com.google.protobuf.RepeatedFieldBuilderV3<
                    com.dallevex.nimo.entity.protobuf.NimoHomePageGameDetail.NMHomePageGameDetail, com.dallevex.nimo.entity.protobuf.NimoHomePageGameDetail.NMHomePageGameDetail.Builder, com.dallevex.nimo.entity.protobuf.NimoHomePageGameDetail.NMHomePageGameDetailOrBuilder> gameDetailListBuilder_;

            /**
             * List mode returns a read-only view; builder mode returns the field builder's message
             * list.
             */
            public java.util.List<com.dallevex.nimo.entity.protobuf.NimoHomePageGameDetail.NMHomePageGameDetail> getGameDetailListList() {
                if (gameDetailListBuilder_ == null) {
                    return java.util.Collections.unmodifiableList(gameDetailList_);
                } else {
                    return gameDetailListBuilder_.getMessageList();
                }
            }

            public int getGameDetailListCount() {
                if (gameDetailListBuilder_ == null) {
                    return gameDetailList_.size();
                } else {
                    return gameDetailListBuilder_.getCount();
                }
            }

            public com.dallevex.nimo.entity.protobuf.NimoHomePageGameDetail.NMHomePageGameDetail getGameDetailList(int index) {
                if (gameDetailListBuilder_ == null) {
                    return gameDetailList_.get(index);
                } else {
                    return gameDetailListBuilder_.getMessage(index);
                }
            }

            /**
             * Null is checked only in list mode, and an index outside the list throws from
             * List.set.
             */
            public Builder setGameDetailList(
                    int index, com.dallevex.nimo.entity.protobuf.NimoHomePageGameDetail.NMHomePageGameDetail value) {
                if (gameDetailListBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureGameDetailListIsMutable();
                    gameDetailList_.set(index, value);
                    onChanged();
                } else {
                    gameDetailListBuilder_.setMessage(index, value);
                }
                return this;
            }

            public Builder setGameDetailList(
                    int index, com.dallevex.nimo.entity.protobuf.NimoHomePageGameDetail.NMHomePageGameDetail.Builder builderForValue) {
                if (gameDetailListBuilder_ == null) {
                    ensureGameDetailListIsMutable();
                    gameDetailList_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    gameDetailListBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addGameDetailList(com.dallevex.nimo.entity.protobuf.NimoHomePageGameDetail.NMHomePageGameDetail value) {
                if (gameDetailListBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureGameDetailListIsMutable();
                    gameDetailList_.add(value);
                    onChanged();
                } else {
                    gameDetailListBuilder_.addMessage(value);
                }
                return this;
            }

            public Builder addGameDetailList(
                    int index, com.dallevex.nimo.entity.protobuf.NimoHomePageGameDetail.NMHomePageGameDetail value) {
                if (gameDetailListBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureGameDetailListIsMutable();
                    gameDetailList_.add(index, value);
                    onChanged();
                } else {
                    gameDetailListBuilder_.addMessage(index, value);
                }
                return this;
            }

            public Builder addGameDetailList(
                    com.dallevex.nimo.entity.protobuf.NimoHomePageGameDetail.NMHomePageGameDetail.Builder builderForValue) {
                if (gameDetailListBuilder_ == null) {
                    ensureGameDetailListIsMutable();
                    gameDetailList_.add(builderForValue.build());
                    onChanged();
                } else {
                    gameDetailListBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addGameDetailList(
                    int index, com.dallevex.nimo.entity.protobuf.NimoHomePageGameDetail.NMHomePageGameDetail.Builder builderForValue) {
                if (gameDetailListBuilder_ == null) {
                    ensureGameDetailListIsMutable();
                    gameDetailList_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    gameDetailListBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * Makes the list private, then appends every value in order; in builder mode the field
             * builder appends them instead.
             */
            public Builder addAllGameDetailList(
                    java.lang.Iterable<? extends com.dallevex.nimo.entity.protobuf.NimoHomePageGameDetail.NMHomePageGameDetail> values) {
                if (gameDetailListBuilder_ == null) {
                    ensureGameDetailListIsMutable();
                    com.google.protobuf.AbstractMessageLite.Builder.addAll(
                            values, gameDetailList_);
                    onChanged();
                } else {
                    gameDetailListBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * Drops the possibly shared list in favour of the empty singleton and clears bit 0x2,
             * so nothing already built is changed.
             */
            public Builder clearGameDetailList() {
                if (gameDetailListBuilder_ == null) {
                    gameDetailList_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000002);
                    onChanged();
                } else {
                    gameDetailListBuilder_.clear();
                }
                return this;
            }

            public Builder removeGameDetailList(int index) {
                if (gameDetailListBuilder_ == null) {
                    ensureGameDetailListIsMutable();
                    gameDetailList_.remove(index);
                    onChanged();
                } else {
                    gameDetailListBuilder_.remove(index);
                }
                return this;
            }

            /**
             * Switches game details to builder mode permanently and returns the live builder at
             * the given index.
             */
            public com.dallevex.nimo.entity.protobuf.NimoHomePageGameDetail.NMHomePageGameDetail.Builder getGameDetailListBuilder(
                    int index) {
                return getGameDetailListFieldBuilder().getBuilder(index);
            }

            public com.dallevex.nimo.entity.protobuf.NimoHomePageGameDetail.NMHomePageGameDetailOrBuilder getGameDetailListOrBuilder(
                    int index) {
                if (gameDetailListBuilder_ == null) {
                    return gameDetailList_.get(index);  } else {
                    return gameDetailListBuilder_.getMessageOrBuilder(index);
                }
            }

            public java.util.List<? extends com.dallevex.nimo.entity.protobuf.NimoHomePageGameDetail.NMHomePageGameDetailOrBuilder>
            getGameDetailListOrBuilderList() {
                if (gameDetailListBuilder_ != null) {
                    return gameDetailListBuilder_.getMessageOrBuilderList();
                } else {
                    return java.util.Collections.unmodifiableList(gameDetailList_);
                }
            }

            public com.dallevex.nimo.entity.protobuf.NimoHomePageGameDetail.NMHomePageGameDetail.Builder addGameDetailListBuilder() {
                return getGameDetailListFieldBuilder().addBuilder(
                        com.dallevex.nimo.entity.protobuf.NimoHomePageGameDetail.NMHomePageGameDetail.getDefaultInstance());
            }

            public com.dallevex.nimo.entity.protobuf.NimoHomePageGameDetail.NMHomePageGameDetail.Builder addGameDetailListBuilder(
                    int index) {
                return getGameDetailListFieldBuilder().addBuilder(
                        index, com.dallevex.nimo.entity.protobuf.NimoHomePageGameDetail.NMHomePageGameDetail.getDefaultInstance());
            }

            public java.util.List<com.dallevex.nimo.entity.protobuf.NimoHomePageGameDetail.NMHomePageGameDetail.Builder>
            getGameDetailListBuilderList() {
                return getGameDetailListFieldBuilder().getBuilderList();
            }
            /**
             * Hands the list and its ownership bit 0x2 to a new field builder, then sets
             * gameDetailList_ to null so that all access goes through the field builder.
             */
            private com.google.protobuf.RepeatedFieldBuilderV3<
                    com.dallevex.nimo.entity.protobuf.NimoHomePageGameDetail.NMHomePageGameDetail, com.dallevex.nimo.entity.protobuf.NimoHomePageGameDetail.NMHomePageGameDetail.Builder, com.dallevex.nimo.entity.protobuf.NimoHomePageGameDetail.NMHomePageGameDetailOrBuilder>
            getGameDetailListFieldBuilder() {
                if (gameDetailListBuilder_ == null) {
                    gameDetailListBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
                            com.dallevex.nimo.entity.protobuf.NimoHomePageGameDetail.NMHomePageGameDetail, com.dallevex.nimo.entity.protobuf.NimoHomePageGameDetail.NMHomePageGameDetail.Builder, com.dallevex.nimo.entity.protobuf.NimoHomePageGameDetail.NMHomePageGameDetailOrBuilder>(
                            gameDetailList_,
                            ((bitField0_ & 0x00000002) == 0x00000002),
                            getParentForChildren(),
                            isClean());
                    gameDetailList_ = null;
                }
                return gameDetailListBuilder_;
            }

            /**
             * Any int is accepted; 0 doubles as unset, so a 0 is never written and does not
             * override anything in mergeFrom.
             */
            private int lCID_ ;

            public int getLCID() {
                return lCID_;
            }

            /**
             * No range check: negative values are stored as given and later cost 10 varint bytes
             * on the wire.
             */
            public Builder setLCID(int value) {

                lCID_ = value;
                onChanged();
                return this;
            }

            /**
             * Returns the field to 0, the same state as never having set it.
             */
            public Builder clearLCID() {

                lCID_ = 0;
                onChanged();
                return this;
            }

            /**
             * Recommend module views use the same two-mode scheme as the other lists, guarded by
             * bit 0x8.
             */
            private java.util.List<com.dallevex.nimo.entity.protobuf.NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView> recommendModuleViewList_ =
                    java.util.Collections.emptyList();
            /**
             * The first edit after sharing copies the list into a private ArrayList and sets bit
             * 0x8.
             */
            private void ensureRecommendModuleViewListIsMutable() {
                if (!((bitField0_ & 0x00000008) == 0x00000008)) {
                    recommendModuleViewList_ = new java.util.ArrayList<com.dallevex.nimo.entity.protobuf.NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView>(recommendModuleViewList_);
                    bitField0_ |= 0x00000008;
                }
            }

            private com.google.protobuf.RepeatedFieldBuilderV3<
                    com.dallevex.nimo.entity.protobuf.NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView, com.dallevex.nimo.entity.protobuf.NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView.Builder, com.dallevex.nimo.entity.protobuf.NimoHomePageRecommendModuleView.NMHomePageRecommendModuleViewOrBuilder> recommendModuleViewListBuilder_;

            public java.util.List<com.dallevex.nimo.entity.protobuf.NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView> getRecommendModuleViewListList() {
                if (recommendModuleViewListBuilder_ == null) {
                    return java.util.Collections.unmodifiableList(recommendModuleViewList_);
                } else {
                    return recommendModuleViewListBuilder_.getMessageList();
                }
            }

            public int getRecommendModuleViewListCount() {
                if (recommendModuleViewListBuilder_ == null) {
                    return recommendModuleViewList_.size();
                } else {
                    return recommendModuleViewListBuilder_.getCount();
                }
            }

            public com.dallevex.nimo.entity.protobuf.NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView getRecommendModuleViewList(int index) {
                if (recommendModuleViewListBuilder_ == null) {
                    return recommendModuleViewList_.get(index);
                } else {
                    return recommendModuleViewListBuilder_.getMessage(index);
                }
            }

            /**
             * Null is rejected only in list mode; in builder mode the value goes to the field
             * builder.
             */
            public Builder setRecommendModuleViewList(
                    int index, com.dallevex.nimo.entity.protobuf.NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView value) {
                if (recommendModuleViewListBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureRecommendModuleViewListIsMutable();
                    recommendModuleViewList_.set(index, value);
                    onChanged();
                } else {
                    recommendModuleViewListBuilder_.setMessage(index, value);
                }
                return this;
            }

            public Builder setRecommendModuleViewList(
                    int index, com.dallevex.nimo.entity.protobuf.NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView.Builder builderForValue) {
                if (recommendModuleViewListBuilder_ == null) {
                    ensureRecommendModuleViewListIsMutable();
                    recommendModuleViewList_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    recommendModuleViewListBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addRecommendModuleViewList(com.dallevex.nimo.entity.protobuf.NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView value) {
                if (recommendModuleViewListBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureRecommendModuleViewListIsMutable();
                    recommendModuleViewList_.add(value);
                    onChanged();
                } else {
                    recommendModuleViewListBuilder_.addMessage(value);
                }
                return this;
            }

            public Builder addRecommendModuleViewList(
                    int index, com.dallevex.nimo.entity.protobuf.NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView value) {
                if (recommendModuleViewListBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureRecommendModuleViewListIsMutable();
                    recommendModuleViewList_.add(index, value);
                    onChanged();
                } else {
                    recommendModuleViewListBuilder_.addMessage(index, value);
                }
                return this;
            }

            public Builder addRecommendModuleViewList(
                    com.dallevex.nimo.entity.protobuf.NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView.Builder builderForValue) {
                if (recommendModuleViewListBuilder_ == null) {
                    ensureRecommendModuleViewListIsMutable();
                    recommendModuleViewList_.add(builderForValue.build());
                    onChanged();
                } else {
                    recommendModuleViewListBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addRecommendModuleViewList(
                    int index, com.dallevex.nimo.entity.protobuf.NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView.Builder builderForValue) {
                if (recommendModuleViewListBuilder_ == null) {
                    ensureRecommendModuleViewListIsMutable();
                    recommendModuleViewList_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    recommendModuleViewListBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * The list is made private before appending, so a list shared with a built message is
             * never extended in place.
             */
            public Builder addAllRecommendModuleViewList(
                    java.lang.Iterable<? extends com.dallevex.nimo.entity.protobuf.NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView> values) {
                if (recommendModuleViewListBuilder_ == null) {
                    ensureRecommendModuleViewListIsMutable();
                    com.google.protobuf.AbstractMessageLite.Builder.addAll(
                            values, recommendModuleViewList_);
                    onChanged();
                } else {
                    recommendModuleViewListBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * Swaps in the empty singleton and clears bit 0x8 instead of clearing a list that a
             * built message may still hold.
             */
            public Builder clearRecommendModuleViewList() {
                if (recommendModuleViewListBuilder_ == null) {
                    recommendModuleViewList_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000008);
                    onChanged();
                } else {
                    recommendModuleViewListBuilder_.clear();
                }
                return this;
            }

            public Builder removeRecommendModuleViewList(int index) {
                if (recommendModuleViewListBuilder_ == null) {
                    ensureRecommendModuleViewListIsMutable();
                    recommendModuleViewList_.remove(index);
                    onChanged();
                } else {
                    recommendModuleViewListBuilder_.remove(index);
                }
                return this;
            }

            /**
             * Permanently switches this list to builder mode and returns the element builder at
             * the given index.
             */
            public com.dallevex.nimo.entity.protobuf.NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView.Builder getRecommendModuleViewListBuilder(
                    int index) {
                return getRecommendModuleViewListFieldBuilder().getBuilder(index);
            }

            public com.dallevex.nimo.entity.protobuf.NimoHomePageRecommendModuleView.NMHomePageRecommendModuleViewOrBuilder getRecommendModuleViewListOrBuilder(
                    int index) {
                if (recommendModuleViewListBuilder_ == null) {
                    return recommendModuleViewList_.get(index);  } else {
                    return recommendModuleViewListBuilder_.getMessageOrBuilder(index);
                }
            }

            public java.util.List<? extends com.dallevex.nimo.entity.protobuf.NimoHomePageRecommendModuleView.NMHomePageRecommendModuleViewOrBuilder>
            getRecommendModuleViewListOrBuilderList() {
                if (recommendModuleViewListBuilder_ != null) {
                    return recommendModuleViewListBuilder_.getMessageOrBuilderList();
                } else {
                    return java.util.Collections.unmodifiableList(recommendModuleViewList_);
                }
            }

            public com.dallevex.nimo.entity.protobuf.NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView.Builder addRecommendModuleViewListBuilder() {
                return getRecommendModuleViewListFieldBuilder().addBuilder(
                        com.dallevex.nimo.entity.protobuf.NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView.getDefaultInstance());
            }

            public com.dallevex.nimo.entity.protobuf.NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView.Builder addRecommendModuleViewListBuilder(
                    int index) {
                return getRecommendModuleViewListFieldBuilder().addBuilder(
                        index, com.dallevex.nimo.entity.protobuf.NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView.getDefaultInstance());
            }

            public java.util.List<com.dallevex.nimo.entity.protobuf.NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView.Builder>
            getRecommendModuleViewListBuilderList() {
                return getRecommendModuleViewListFieldBuilder().getBuilderList();
            }
            /**
             * Moves the list and its ownership bit 0x8 into a new field builder and sets
             * recommendModuleViewList_ to null, so the field builder becomes its only holder.
             */
            private com.google.protobuf.RepeatedFieldBuilderV3<
                    com.dallevex.nimo.entity.protobuf.NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView, com.dallevex.nimo.entity.protobuf.NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView.Builder, com.dallevex.nimo.entity.protobuf.NimoHomePageRecommendModuleView.NMHomePageRecommendModuleViewOrBuilder>
            getRecommendModuleViewListFieldBuilder() {
                if (recommendModuleViewListBuilder_ == null) {
                    recommendModuleViewListBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
                            com.dallevex.nimo.entity.protobuf.NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView, com.dallevex.nimo.entity.protobuf.NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView.Builder, com.dallevex.nimo.entity.protobuf.NimoHomePageRecommendModuleView.NMHomePageRecommendModuleViewOrBuilder>(
                            recommendModuleViewList_,
                            ((bitField0_ & 0x00000008) == 0x00000008),
                            getParentForChildren(),
                            isClean());
                    recommendModuleViewList_ = null;
                }
                return recommendModuleViewListBuilder_;
            }
            /**
             * Delegates to the base class's proto3 variant of setUnknownFields, keeping the return
             * type as Builder.
             */
            @java.lang.Override
            public final Builder setUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                return super.setUnknownFieldsProto3(unknownFields);
            }

            @java.lang.Override
            public final Builder mergeUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

        }

        /**
         * Every message of this type reports the one shared default instance as its default.
         */
        @java.lang.Override
        public com.dallevex.nimo.entity.protobuf.NimoHomePageResultData.NMHomePageResultData getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Created once in the static initialiser by the field-default constructor; newBuilder and
         * mergeFrom compare against this instance by reference.
         */
        private static final com.dallevex.nimo.entity.protobuf.NimoHomePageResultData.NMHomePageResultData DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new com.dallevex.nimo.entity.protobuf.NimoHomePageResultData.NMHomePageResultData();
        }

        public static com.dallevex.nimo.entity.protobuf.NimoHomePageResultData.NMHomePageResultData getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Its single override runs the parsing constructor. The parseFrom helpers of
         * AbstractParser build on parsePartialFrom and then check isInitialized, which always
         * passes for this type.
         */
        private static final com.google.protobuf.Parser<NMHomePageResultData>
                PARSER = new com.google.protobuf.AbstractParser<NMHomePageResultData>() {
            @java.lang.Override
            public NMHomePageResultData parsePartialFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return new NMHomePageResultData(input, extensionRegistry);
            }
        };

        /**
         * Other messages that contain this one as a field can pass this parser to readMessage.
         */
        public static com.google.protobuf.Parser<NMHomePageResultData> parser() {
            return PARSER;
        }

        @java.lang.Override
        public com.google.protobuf.Parser<NMHomePageResultData> getParserForType() {
            return PARSER;
        }

    }

    /**
     * Read-only view shared by the immutable message and its Builder, so code can read either one
     * through the same methods without building a message first.
     */
    public interface NMHomePageResultDataOrBuilder extends
            com.google.protobuf.MessageOrBuilder {

        /**
         * On a built message the list is the internal unmodifiable one; on a Builder it is a
         * read-only view or the field builder's message list.
         */
        java.util.List<com.dallevex.nimo.entity.protobuf.NimoHomePageBannerView.NMHomePageBannerView> getBannerViewListList();

        com.dallevex.nimo.entity.protobuf.NimoHomePageBannerView.NMHomePageBannerView getBannerViewList(int index);

        /**
         * Count of elements in the list; it is 0 both when the field was absent and when it was
         * cleared.
         */
        int getBannerViewListCount();

        java.util.List<? extends com.dallevex.nimo.entity.protobuf.NimoHomePageBannerView.NMHomePageBannerViewOrBuilder>
        getBannerViewListOrBuilderList();

        com.dallevex.nimo.entity.protobuf.NimoHomePageBannerView.NMHomePageBannerViewOrBuilder getBannerViewListOrBuilder(
                int index);

        java.util.List<com.dallevex.nimo.entity.protobuf.NimoHomePageGameDetail.NMHomePageGameDetail> getGameDetailListList();

        com.dallevex.nimo.entity.protobuf.NimoHomePageGameDetail.NMHomePageGameDetail getGameDetailList(int index);

        int getGameDetailListCount();

        java.util.List<? extends com.dallevex.nimo.entity.protobuf.NimoHomePageGameDetail.NMHomePageGameDetailOrBuilder>
        getGameDetailListOrBuilderList();

        com.dallevex.nimo.entity.protobuf.NimoHomePageGameDetail.NMHomePageGameDetailOrBuilder getGameDetailListOrBuilder(
                int index);

        /**
         * Returns 0 when the field was never set, because 0 is the proto3 default.
         */
        int getLCID();

        java.util.List<com.dallevex.nimo.entity.protobuf.NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView> getRecommendModuleViewListList();

        com.dallevex.nimo.entity.protobuf.NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView getRecommendModuleViewList(int index);

        /**
         * Count used, among other places, by hashCode, which mixes this list in only when the
         * count is above 0.
         */
        int getRecommendModuleViewListCount();

        java.util.List<? extends com.dallevex.nimo.entity.protobuf.NimoHomePageRecommendModuleView.NMHomePageRecommendModuleViewOrBuilder>
        getRecommendModuleViewListOrBuilderList();

        com.dallevex.nimo.entity.protobuf.NimoHomePageRecommendModuleView.NMHomePageRecommendModuleViewOrBuilder getRecommendModuleViewListOrBuilder(
                int index);
    }
}

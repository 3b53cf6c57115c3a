/*
 * Defines a protobuf message that holds an ordered list of live-room view messages as field 1 and
 * an optional recommend-column entity as field 2, together with the descriptor wiring that
 * reflection needs. The static initializer builds this file's descriptor from the embedded
 * serialized form and the descriptors of the two files it depends on, then derives the message
 * descriptor and the accessor table that the message and its Builder both read. Parsing runs from
 * PARSER into the stream-reading constructor, which consumes tags until the input ends. Building
 * runs through Builder, which keeps each field either as a plain value or in a lazily created
 * field builder, and buildPartial copies whichever form is active into a new message.
 * Serialization writes field 1 entries in list order, then field 2, then any unknown fields kept
 * from parsing.
 */
package com.dallevex.nimo.entity.protobuf;

public final class NimoHomePageRecommendModuleView {
    /**
     * Descriptor of the message type, taken as entry 0 of the file's message types in the static
     * block; both getDescriptor methods and getDescriptorForType return it, so it must be assigned
     * before any message is used.
     */
    private static final com.google.protobuf.Descriptors.Descriptor
            internal_static_NMHomePageRecommendModuleView_descriptor;
    /**
     * Pairs the message descriptor with the camel-case field names "LiveRoomViewList" and
     * "RecommendColumnEntity"; reflective get, set and has calls resolve accessor methods from
     * these names, so the names and their order must follow the descriptor's field order.
     */
    private static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_NMHomePageRecommendModuleView_fieldAccessorTable;
    /**
     * Not final because it is assigned inside the assigner callback rather than directly in the
     * static block; it stays null until internalBuildGeneratedFileFrom calls that callback.
     */
    private static com.google.protobuf.Descriptors.FileDescriptor
            descriptor;

    static {
        // Serialized descriptor of the .proto file, stored as an escaped string; the library
        // parses these bytes to rebuild the schema, so any edit to the text changes or breaks the
        // field layout that the parsing and writing code below assumes.
        java.lang.String[] descriptorData = {
                "\n%NimoHomePageRecommendModuleView.proto" +
                        "\032\036NimoHomePageLiveRoomView.proto\032\'NimoHomePageR" +
                        "ecommendColumnEntity.proto\"\223\001\n\035NMHomePageR" +
                        "ecommendModuleView\0221\n\020liveRoomViewList\030\001 " +
                        "\003(\0132\027.NMHomePageLiveRoomView\022?\n\025recommend" +
                        "ColumnEntity\030\002 \001(\0132 .NMHomePageRecommendC" +
                        "olumnEntityBG\n$com.dallevex.nimo.homepage.dat" +
                        "a.protobufB\037NimoHomePageRecommendModuleV" +
                        "iewb\006proto3"
        };
        // Callback that receives the finished root descriptor and stores it in the static field;
        // returning null means no extension registry is handed back for re-reading the
        // descriptor's options.
        com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    @java.lang.Override
                    public com.google.protobuf.ExtensionRegistry assignDescriptors(
                            com.google.protobuf.Descriptors.FileDescriptor root) {
                        descriptor = root;
                        return null;
                    }
                };
        // Builds the file descriptor from the serialized data plus the two dependency descriptors,
        // which must supply the message types that fields 1 and 2 refer to; this call must finish
        // before the next statement, because getDescriptor returns null until the assigner has
        // run.
        com.google.protobuf.Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new com.google.protobuf.Descriptors.FileDescriptor[]{
                                NimoHomePageLiveRoomView.getDescriptor4(),
                                NimoHomePageRecommendColumnEntity.getFileDescriptor(),
                        }, assigner);
        // Index 0 selects the first message type declared in the file descriptor; this lookup
        // depends on the ordering inside the serialized data.
        internal_static_NMHomePageRecommendModuleView_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // The accessor table is only constructed here; its per-field accessors are resolved later,
        // on first use, by ensureFieldAccessorsInitialized.
        internal_static_NMHomePageRecommendModuleView_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_NMHomePageRecommendModuleView_descriptor,
                new java.lang.String[]{"LiveRoomViewList", "RecommendColumnEntity",});
        // These calls repeat the dependency accessors used when building the descriptor; their
        // return values are discarded.
        NimoHomePageLiveRoomView.getDescriptor4();
        NimoHomePageRecommendColumnEntity.getFileDescriptor();
    }

    /**
     * The outer class only holds static descriptor state and the nested types, so its constructor
     * is private and nothing in this file creates an instance.
     */
    private NimoHomePageRecommendModuleView() {
    }

    /**
     * Casts the full registry to its lite type and forwards to the overload below, whose body is
     * empty, so calling either overload adds nothing to the registry.
     */
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistry registry) {
        registerAllExtensions(
                (com.google.protobuf.ExtensionRegistryLite) registry);
    }

    /**
     * Returns the file descriptor stored by the assigner in the static initializer.
     */
    public static com.google.protobuf.Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }

    /**
     * Read-only view shared by the message and its Builder, so code that only reads fields can
     * take either one; the list getters come in plain and OrBuilder forms because a Builder may
     * hold nested builders instead of built messages.
     */
    public interface NMHomePageRecommendModuleViewOrBuilder extends
            // @@protoc_insertion_point(interface_extends:NMHomePageRecommendModuleView)
            com.google.protobuf.MessageOrBuilder {

        /**
         * <code>repeated .NMHomePageLiveRoomView liveRoomViewList = 1;</code>
         */
        java.util.List<NimoHomePageLiveRoomView.NMHomePageLiveRoomView>
        getLiveRoomViewListList();

        /**
         * <code>repeated .NMHomePageLiveRoomView liveRoomViewList = 1;</code>
         */
        NimoHomePageLiveRoomView.NMHomePageLiveRoomView getLiveRoomViewList(int index);

        /**
         * <code>repeated .NMHomePageLiveRoomView liveRoomViewList = 1;</code>
         */
        int getLiveRoomViewListCount();

        /**
         * <code>repeated .NMHomePageLiveRoomView liveRoomViewList = 1;</code>
         */
        java.util.List<? extends NimoHomePageLiveRoomView.NMHomePageLiveRoomViewOrBuilder>
        getLiveRoomViewListOrBuilderList();

        /**
         * <code>repeated .NMHomePageLiveRoomView liveRoomViewList = 1;</code>
         */
        NimoHomePageLiveRoomView.NMHomePageLiveRoomViewOrBuilder getLiveRoomViewListOrBuilder(
                int index);

        /**
         * <code>.NMHomePageRecommendColumnEntity recommendColumnEntity = 2;</code>
         */
        boolean hasRecommendColumnEntity();

        /**
         * <code>.NMHomePageRecommendColumnEntity recommendColumnEntity = 2;</code>
         */
        NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity getRecommendColumnEntity();

        /**
         * <code>.NMHomePageRecommendColumnEntity recommendColumnEntity = 2;</code>
         */
        NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntityOrBuilder getRecommendColumnEntityOrBuilder();
    }

    /**
     * Protobuf type {@code NMHomePageRecommendModuleView}
     */
    public static final class NMHomePageRecommendModuleView extends
            com.google.protobuf.GeneratedMessageV3 implements
            // @@protoc_insertion_point(message_implements:NMHomePageRecommendModuleView)
            NMHomePageRecommendModuleViewOrBuilder {
        /**
         * Field numbers from the schema; hashCode mixes them in, and the wire tag for each
         * length-delimited field is (number << 3) | 2, so field 1 is read as tag 10.
         */
        public static final int LIVEROOMVIEWLIST_FIELD_NUMBER = 1;
        /**
         * With the same formula field 2 gives (2 << 3) | 2 = 18, which is the case label the
         * parsing constructor uses for the entity.
         */
        public static final int RECOMMENDCOLUMNENTITY_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0L;
        /**
         * Shared empty message built by the no-argument constructor, so its list is empty and its
         * entity is null; toBuilder and mergeFrom compare against this exact instance to skip
         * copying work.
         */
        private static final NMHomePageRecommendModuleView DEFAULT_INSTANCE =
                new NMHomePageRecommendModuleView();
        /**
         * Each parse creates a new message through the stream constructor; parsePartialFrom does
         * not check isInitialized, and the static parseFrom helpers reach this parser through the
         * base class.
         */
        private static final com.google.protobuf.Parser<NMHomePageRecommendModuleView>
                PARSER = new com.google.protobuf.AbstractParser<NMHomePageRecommendModuleView>() {
            @java.lang.Override
            public NMHomePageRecommendModuleView parsePartialFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return new NMHomePageRecommendModuleView(input,
                        extensionRegistry);
            }
        };

        /**
         * Use NMHomePageRecommendModuleView.newBuilder() to construct.
         */
        private NMHomePageRecommendModuleView(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
            // The base constructor takes only builder-level state; buildPartial assigns the list
            // and entity fields right after this constructor returns.
            super(builder);
        }

        /**
         * Starting from the shared empty list keeps the list non-null, so size, equals, hashCode
         * and writeTo all work on a message with no entries; a null entity means field 2 is
         * absent.
         */
        private NMHomePageRecommendModuleView() {
            liveRoomViewList_ = java.util.Collections.emptyList();
        }

        private NMHomePageRecommendModuleView(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // Runs the no-argument constructor first so the list is valid even if parsing fails
            // before any field 1 entry is read.
            this();
            // A null registry is rejected before any input is read, rather than failing later when
            // a nested message is read.
            if (extensionRegistry == null) {
                throw new java.lang.NullPointerException();
            }
            // Bit 0x1 records whether the list has been swapped for a fresh ArrayList; the shared
            // empty list from the constructor cannot take add calls, so the first field 1 entry
            // must replace it.
            int mutable_bitField0_ = 0;
            com.google.protobuf.UnknownFieldSet.Builder unknownFields =
                    com.google.protobuf.UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 once the input is exhausted, which the case below turns
                    // into the end of the loop.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Each tag-10 occurrence appends one parsed live-room view, so entries
                        // keep their wire order; for example, three tag-10 records give a list of
                        // size 3 in the order they were read.
                        case 10: {
                            if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                                liveRoomViewList_ = new java.util.ArrayList<NimoHomePageLiveRoomView.NMHomePageLiveRoomView>();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            liveRoomViewList_.add(
                                    input.readMessage(NimoHomePageLiveRoomView.NMHomePageLiveRoomView.parser(),
                                            extensionRegistry));
                            break;
                        }
                        // If field 2 appears more than once, the later occurrence is merged into
                        // the earlier one through a builder instead of replacing it; with two
                        // records carrying different set fields, the result keeps both, and the
                        // later value wins where both set the same field.
                        case 18: {
                            NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder subBuilder = null;
                            if (recommendColumnEntity_ != null) {
                                subBuilder = recommendColumnEntity_.toBuilder();
                            }
                            recommendColumnEntity_ = input.readMessage(
                                    NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.parser(),
                                    extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(recommendColumnEntity_);
                                recommendColumnEntity_ = subBuilder.buildPartial();
                            }
                            break;
                        }
                        // Any other tag is kept in unknownFields so it can be written back out;
                        // when parseUnknownFieldProto3 returns false, the loop ends.
                        default: {
                            if (!parseUnknownFieldProto3(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // Attaches the partly filled message so a caller such as Builder.mergeFrom can
                // recover the fields read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                // Other I/O failures are wrapped into the protobuf exception type so they can
                // carry the partial message in the same way.
                throw new com.google.protobuf.InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // The finally block runs on both success and failure, so the list is frozen as
                // unmodifiable and unknownFields is built before any caller, including an
                // exception handler, can see this message.
                if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                    liveRoomViewList_ = java.util.Collections.unmodifiableList(liveRoomViewList_);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        /**
         * Static accessor for the message descriptor held by the outer class.
         */
        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            return NimoHomePageRecommendModuleView.internal_static_NMHomePageRecommendModuleView_descriptor;
        }

        /**
         * Resolves reflective accessors against both the message class and the Builder class on
         * first use, then returns the same table.
         */
        @java.lang.Override
        protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return NimoHomePageRecommendModuleView.internal_static_NMHomePageRecommendModuleView_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView.class,
                            NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView.Builder.class);
        }

        /**
         * The ByteBuffer, ByteString and byte array overloads go straight through PARSER and
         * report malformed data as InvalidProtocolBufferException.
         */
        public static NMHomePageRecommendModuleView parseFrom(java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static NMHomePageRecommendModuleView parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static NMHomePageRecommendModuleView parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static NMHomePageRecommendModuleView parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static NMHomePageRecommendModuleView parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static NMHomePageRecommendModuleView parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * The InputStream and CodedInputStream overloads go through parseWithIOException, so a
         * failure of the underlying stream reaches the caller as an IOException instead of a
         * wrapped protobuf exception.
         */
        public static NMHomePageRecommendModuleView parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static NMHomePageRecommendModuleView parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER, input,
                    extensionRegistry);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes, which lets several
         * messages be read one after another from one stream.
         */
        public static NMHomePageRecommendModuleView parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3.parseDelimitedWithIOException(PARSER,
                    input);
        }

        public static NMHomePageRecommendModuleView parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3.parseDelimitedWithIOException(PARSER,
                    input, extensionRegistry);
        }

        public static NMHomePageRecommendModuleView parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static NMHomePageRecommendModuleView parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER, input,
                    extensionRegistry);
        }

        /**
         * The default instance's toBuilder returns a fresh empty Builder, so this does no merging.
         */
        public static NMHomePageRecommendModuleView.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Starts empty and merges the prototype in; that copies its list entries and entity, and a
         * default-instance prototype leaves the builder empty.
         */
        public static NMHomePageRecommendModuleView.Builder newBuilder(NMHomePageRecommendModuleView prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Returns the shared empty message; its list is empty and hasRecommendColumnEntity is
         * false.
         */
        public static NMHomePageRecommendModuleView getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static com.google.protobuf.Parser<NMHomePageRecommendModuleView> parser() {
            return PARSER;
        }

        @java.lang.Override
        public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @java.lang.Override
        public com.google.protobuf.Parser<NMHomePageRecommendModuleView> getParserForType() {
            return PARSER;
        }

        @java.lang.Override
        public NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView.Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * The default instance has nothing to copy, so it gets a bare Builder; any other message
         * is merged in, which shares its list until the builder first changes it.
         */
        @java.lang.Override
        public NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView.Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView.Builder() : new NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView.Builder().mergeFrom(this);
        }

        /**
         * Builder with a parent, used when this message is nested in another message's builder so
         * changes here are reported upward.
         */
        @java.lang.Override
        protected NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView.Builder newBuilderForType(
                com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
            NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView.Builder builder = new NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView.Builder(parent);
            return builder;
        }

        @java.lang.Override
        public NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * The message has no checks to run, so the first call caches 1 and every call returns
         * true.
         */
        @java.lang.Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        @java.lang.Override
        public int getSerializedSize() {
            // A cached size is returned at once, which is correct only because nothing on the
            // message changes its fields after it is built.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            // Each entry costs its tag, a varint length and its body; for a 5-byte live-room view
            // that is 1 + 1 + 5 = 7 bytes, so two such entries add 14.
            for (int i = 0; i < liveRoomViewList_.size(); i++) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(1, liveRoomViewList_.get(i));
            }
            // An absent entity adds nothing, while a present but empty one still adds 2 bytes: tag
            // 18 and a zero length.
            if (recommendColumnEntity_ != null) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(2, getRecommendColumnEntity());
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @java.lang.Override
        public boolean equals(final java.lang.Object obj) {
            // Compares the list element by element through List.equals, then presence of field 2,
            // then the entity, then unknown fields; an object of another type falls back to the
            // base class comparison.
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView)) {
                return super.equals(obj);
            }
            NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView other = (NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView) obj;

            if (!getLiveRoomViewListList()
                    .equals(other.getLiveRoomViewListList())) return false;
            // Presence is compared before values, because getRecommendColumnEntity returns the
            // default instance when absent, which would make absent and empty-but-present look
            // equal.
            if (hasRecommendColumnEntity() != other.hasRecommendColumnEntity()) return false;
            if (hasRecommendColumnEntity()) {
                if (!getRecommendColumnEntity()
                        .equals(other.getRecommendColumnEntity())) return false;
            }
            if (!getUnknownFields().equals(other.getUnknownFields())) return false;
            return true;
        }

        @java.lang.Override
        public int hashCode() {
            // A stored value of 0 means not yet computed, so a hash that really comes out as 0 is
            // recomputed on each call but stays the same.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Fields that are empty or absent add nothing, keeping the hash consistent with
            // equals; each present field mixes in its number before its value, so the same value
            // in a different field hashes differently.
            int hash = 779 + getDescriptor().hashCode();
            if (getLiveRoomViewListCount() > 0) {
                hash = (37 * hash) + LIVEROOMVIEWLIST_FIELD_NUMBER;
                hash = (53 * hash) + getLiveRoomViewListList().hashCode();
            }
            if (hasRecommendColumnEntity()) {
                hash = (37 * hash) + RECOMMENDCOLUMNENTITY_FIELD_NUMBER;
                hash = (53 * hash) + getRecommendColumnEntity().hashCode();
            }
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Protobuf type {@code NMHomePageRecommendModuleView}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:NMHomePageRecommendModuleView)
                NimoHomePageRecommendModuleView.NMHomePageRecommendModuleViewOrBuilder {
            /**
             * Bit 0x1 set means liveRoomViewList_ is an ArrayList owned by this builder; when
             * clear, the list may be the shared empty list or another message's list and must be
             * copied before any change.
             */
            private int bitField0_;
            /**
             * Plain list used until the field builder is created; getLiveRoomViewListFieldBuilder
             * then moves its contents into the field builder and sets this to null.
             */
            private java.util.List<NimoHomePageLiveRoomView.NMHomePageLiveRoomView> liveRoomViewList_ =
                    java.util.Collections.emptyList();
            /**
             * Once this is non-null, every list read and write goes through it instead of the
             * plain list.
             */
            private com.google.protobuf.RepeatedFieldBuilderV3<
                    NimoHomePageLiveRoomView.NMHomePageLiveRoomView, NimoHomePageLiveRoomView.NMHomePageLiveRoomView.Builder, NimoHomePageLiveRoomView.NMHomePageLiveRoomViewOrBuilder>
                    liveRoomViewListBuilder_;
            /**
             * Plain value for field 2; null means absent, unless the field builder below exists.
             */
            private NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity recommendColumnEntity_ = null;
            /**
             * Created lazily by getRecommendColumnEntityFieldBuilder; while it exists, reads and
             * writes of field 2 go through it.
             */
            private com.google.protobuf.SingleFieldBuilderV3<
                    NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity, NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder, NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntityOrBuilder>
                    recommendColumnEntityBuilder_;

            // Construct using NMHomePageRecommendModuleView.newBuilder()
            private Builder() {
                // Only the list field builder is created eagerly, and only when the base class's
                // alwaysUseFieldBuilders flag is set; the entity builder stays lazy.
                maybeForceBuilderInitialization();
            }

            private Builder(
                    com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
                // The parent receives change notifications from this builder, so a nested
                // builder's edits can mark its parent builder as changed.
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getLiveRoomViewListFieldBuilder();
                }
            }

            public static final com.google.protobuf.Descriptors.Descriptor
            getDescriptor() {
                return NimoHomePageRecommendModuleView.internal_static_NMHomePageRecommendModuleView_descriptor;
            }

            @java.lang.Override
            protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return NimoHomePageRecommendModuleView.internal_static_NMHomePageRecommendModuleView_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView.class,
                                NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView.Builder.class);
            }

            /**
             * Resets both fields to empty; for field 2 the field builder is dropped rather than
             * cleared, so a nested builder handed out earlier no longer affects this one.
             */
            @java.lang.Override
            public Builder clear() {
                super.clear();
                if (liveRoomViewListBuilder_ == null) {
                    liveRoomViewList_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                } else {
                    liveRoomViewListBuilder_.clear();
                }
                if (recommendColumnEntityBuilder_ == null) {
                    recommendColumnEntity_ = null;
                } else {
                    recommendColumnEntity_ = null;
                    recommendColumnEntityBuilder_ = null;
                }
                return this;
            }

            @java.lang.Override
            public com.google.protobuf.Descriptors.Descriptor
            getDescriptorForType() {
                return NimoHomePageRecommendModuleView.internal_static_NMHomePageRecommendModuleView_descriptor;
            }

            @java.lang.Override
            public NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView getDefaultInstanceForType() {
                return NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView.getDefaultInstance();
            }

            /**
             * Since isInitialized on the message always returns true, this returns the same result
             * as buildPartial.
             */
            @java.lang.Override
            public NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView build() {
                NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @java.lang.Override
            public NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView buildPartial() {
                // Builds with the private builder constructor, then fills the list and the entity,
                // taking the entity from its field builder when one exists.
                NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView result = new NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView(this);
                buildPartialRepeatedFields(result);
                if (recommendColumnEntityBuilder_ == null) {
                    result.recommendColumnEntity_ = recommendColumnEntity_;
                } else {
                    result.recommendColumnEntity_ = recommendColumnEntityBuilder_.build();
                }
                result.bitField0_ = 0;
                onBuilt();
                return result;
            }

            /**
             * Freezes a builder-owned list and clears bit 0x1, so the message and the builder
             * never share a list the builder can still change; for example, add A, buildPartial
             * gives a message with [A], then adding B copies first, leaving the builder with [A,
             * B] and the message with [A].
             */
            private void buildPartialRepeatedFields(NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView result) {
                if (liveRoomViewListBuilder_ == null) {
                    if (((bitField0_ & 0x00000001) != 0)) {
                        liveRoomViewList_ = java.util.Collections.unmodifiableList(liveRoomViewList_);
                        bitField0_ = (bitField0_ & ~0x00000001);
                    }
                    result.liveRoomViewList_ = liveRoomViewList_;
                } else {
                    result.liveRoomViewList_ = liveRoomViewListBuilder_.build();
                }
            }

            /**
             * This override and the setField, clearField, clearOneof and repeated-field overrides
             * below only forward to the base class while narrowing the return type to this
             * Builder.
             */
            @java.lang.Override
            public Builder clone() {
                return super.clone();
            }

            @java.lang.Override
            public Builder setField(com.google.protobuf.Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @java.lang.Override
            public Builder clearField(com.google.protobuf.Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @java.lang.Override
            public Builder clearOneof(com.google.protobuf.Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @java.lang.Override
            public Builder setRepeatedField(com.google.protobuf.Descriptors.FieldDescriptor field,
                                            int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @java.lang.Override
            public Builder addRepeatedField(com.google.protobuf.Descriptors.FieldDescriptor field,
                                            Object value) {
                return super.addRepeatedField(field, value);
            }

            /**
             * A message of this exact type takes the field-by-field merge below; any other Message
             * goes through the base class's reflective merge.
             */
            @java.lang.Override
            public Builder mergeFrom(com.google.protobuf.Message other) {
                if (other instanceof NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView) {
                    return mergeFrom((NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView other) {
                // Merging the default instance changes nothing, so it returns early without
                // calling onChanged.
                if (other == NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView.getDefaultInstance())
                    return this;
                if (liveRoomViewListBuilder_ == null) {
                    // When this builder's list is empty it simply adopts the other message's list
                    // and clears the ownership bit, deferring a copy until the next change;
                    // otherwise entries are appended, so [A] merged with [B, C] gives [A, B, C].
                    if (!other.liveRoomViewList_.isEmpty()) {
                        if (liveRoomViewList_.isEmpty()) {
                            liveRoomViewList_ = other.liveRoomViewList_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                        } else {
                            ensureLiveRoomViewListIsMutable();
                            liveRoomViewList_.addAll(other.liveRoomViewList_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.liveRoomViewList_.isEmpty()) {
                        // An empty field builder is disposed and replaced by the other message's
                        // list, and a new field builder is created only when
                        // alwaysUseFieldBuilders is set; a non-empty one appends the other
                        // message's entries.
                        if (liveRoomViewListBuilder_.isEmpty()) {
                            liveRoomViewListBuilder_.dispose();
                            liveRoomViewListBuilder_ = null;
                            liveRoomViewList_ = other.liveRoomViewList_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                            liveRoomViewListBuilder_ =
                                    com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders ?
                                            getLiveRoomViewListFieldBuilder() : null;
                        } else {
                            liveRoomViewListBuilder_.addAllMessages(other.liveRoomViewList_);
                        }
                    }
                }
                // Field 2 is merged only when the other message has it, so an absent entity there
                // never clears the one here.
                if (other.hasRecommendColumnEntity()) {
                    mergeRecommendColumnEntity(other.getRecommendColumnEntity());
                }
                this.mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            @java.lang.Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses a whole message first and then merges it; on a parse error the partial
             * message is still merged in the finally block before the exception leaves, so fields
             * read before the failure stay in this builder.
             */
            @java.lang.Override
            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    parsedMessage = (NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView) e.getUnfinishedMessage();
                    // unwrapIOException returns the underlying IOException when the parse error
                    // wrapped one, and the protobuf exception itself otherwise.
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Copy-on-write step: a list this builder does not own is copied into a new ArrayList
             * and bit 0x1 is set, so later calls skip the copy; for example, after adopting
             * another message's [B], the first add copies it before adding.
             */
            private void ensureLiveRoomViewListIsMutable() {
                if (!((bitField0_ & 0x00000001) != 0)) {
                    liveRoomViewList_ = new java.util.ArrayList<NimoHomePageLiveRoomView.NMHomePageLiveRoomView>(liveRoomViewList_);
                    bitField0_ |= 0x00000001;
                }
            }

            /**
             * <code>repeated .NMHomePageLiveRoomView liveRoomViewList = 1;</code>
             */
            public java.util.List<NimoHomePageLiveRoomView.NMHomePageLiveRoomView> getLiveRoomViewListList() {
                // Wraps the current list object so callers cannot change the builder's contents
                // through the returned list.
                if (liveRoomViewListBuilder_ == null) {
                    return java.util.Collections.unmodifiableList(liveRoomViewList_);
                } else {
                    return liveRoomViewListBuilder_.getMessageList();
                }
            }

            /**
             * <code>repeated .NMHomePageLiveRoomView liveRoomViewList = 1;</code>
             */
            public int getLiveRoomViewListCount() {
                if (liveRoomViewListBuilder_ == null) {
                    return liveRoomViewList_.size();
                } else {
                    return liveRoomViewListBuilder_.getCount();
                }
            }

            /**
             * <code>repeated .NMHomePageLiveRoomView liveRoomViewList = 1;</code>
             */
            public NimoHomePageLiveRoomView.NMHomePageLiveRoomView getLiveRoomViewList(int index) {
                // With no field builder this reads the plain list, so an out-of-range index throws
                // as List.get does.
                if (liveRoomViewListBuilder_ == null) {
                    return liveRoomViewList_.get(index);
                } else {
                    return liveRoomViewListBuilder_.getMessage(index);
                }
            }

            /**
             * <code>repeated .NMHomePageLiveRoomView liveRoomViewList = 1;</code>
             */
            public Builder setLiveRoomViewList(
                    int index, NimoHomePageLiveRoomView.NMHomePageLiveRoomView value) {
                // On the plain-list path a null value is rejected before the list is copied or
                // changed.
                if (liveRoomViewListBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureLiveRoomViewListIsMutable();
                    liveRoomViewList_.set(index, value);
                    onChanged();
                } else {
                    liveRoomViewListBuilder_.setMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .NMHomePageLiveRoomView liveRoomViewList = 1;</code>
             */
            public Builder setLiveRoomViewList(
                    int index, NimoHomePageLiveRoomView.NMHomePageLiveRoomView.Builder builderForValue) {
                // The passed builder is built at call time, so later edits to it do not reach this
                // list.
                if (liveRoomViewListBuilder_ == null) {
                    ensureLiveRoomViewListIsMutable();
                    liveRoomViewList_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    liveRoomViewListBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .NMHomePageLiveRoomView liveRoomViewList = 1;</code>
             */
            public Builder addLiveRoomViewList(NimoHomePageLiveRoomView.NMHomePageLiveRoomView value) {
                // Appends to the end; on the plain path a null value is rejected before any copy
                // is made.
                if (liveRoomViewListBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureLiveRoomViewListIsMutable();
                    liveRoomViewList_.add(value);
                    onChanged();
                } else {
                    liveRoomViewListBuilder_.addMessage(value);
                }
                return this;
            }

            /**
             * <code>repeated .NMHomePageLiveRoomView liveRoomViewList = 1;</code>
             */
            public Builder addLiveRoomViewList(
                    int index, NimoHomePageLiveRoomView.NMHomePageLiveRoomView value) {
                // Inserts at index and shifts later entries right; as with List.add, index may
                // range from 0 to the current size.
                if (liveRoomViewListBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureLiveRoomViewListIsMutable();
                    liveRoomViewList_.add(index, value);
                    onChanged();
                } else {
                    liveRoomViewListBuilder_.addMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .NMHomePageLiveRoomView liveRoomViewList = 1;</code>
             */
            public Builder addLiveRoomViewList(
                    NimoHomePageLiveRoomView.NMHomePageLiveRoomView.Builder builderForValue) {
                // Builds the given builder now and appends the result.
                if (liveRoomViewListBuilder_ == null) {
                    ensureLiveRoomViewListIsMutable();
                    liveRoomViewList_.add(builderForValue.build());
                    onChanged();
                } else {
                    liveRoomViewListBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .NMHomePageLiveRoomView liveRoomViewList = 1;</code>
             */
            public Builder addLiveRoomViewList(
                    int index, NimoHomePageLiveRoomView.NMHomePageLiveRoomView.Builder builderForValue) {
                if (liveRoomViewListBuilder_ == null) {
                    ensureLiveRoomViewListIsMutable();
                    liveRoomViewList_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    liveRoomViewListBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .NMHomePageLiveRoomView liveRoomViewList = 1;</code>
             */
            public Builder addAllLiveRoomViewList(
                    Iterable<? extends NimoHomePageLiveRoomView.NMHomePageLiveRoomView> values) {
                // Copies the list into this builder's own ArrayList if needed and then appends
                // every value in iteration order.
                if (liveRoomViewListBuilder_ == null) {
                    ensureLiveRoomViewListIsMutable();
                    com.google.protobuf.AbstractMessageLite.Builder.addAll(
                            values, liveRoomViewList_);
                    onChanged();
                } else {
                    liveRoomViewListBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * <code>repeated .NMHomePageLiveRoomView liveRoomViewList = 1;</code>
             */
            public Builder clearLiveRoomViewList() {
                // Goes back to the shared empty list and clears the ownership bit, so the next add
                // copies into a fresh ArrayList.
                if (liveRoomViewListBuilder_ == null) {
                    liveRoomViewList_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                    onChanged();
                } else {
                    liveRoomViewListBuilder_.clear();
                }
                return this;
            }

            /**
             * <code>repeated .NMHomePageLiveRoomView liveRoomViewList = 1;</code>
             */
            public Builder removeLiveRoomViewList(int index) {
                // Removes the entry at index and shifts later entries left, after making sure the
                // list is this builder's own copy.
                if (liveRoomViewListBuilder_ == null) {
                    ensureLiveRoomViewListIsMutable();
                    liveRoomViewList_.remove(index);
                    onChanged();
                } else {
                    liveRoomViewListBuilder_.remove(index);
                }
                return this;
            }

            /**
             * <code>repeated .NMHomePageLiveRoomView liveRoomViewList = 1;</code>
             */
            public NimoHomePageLiveRoomView.NMHomePageLiveRoomView.Builder getLiveRoomViewListBuilder(
                    int index) {
                // Switches the list into field-builder mode for good, and returns a nested builder
                // whose edits appear in the next built message.
                return getLiveRoomViewListFieldBuilder().getBuilder(index);
            }

            /**
             * <code>repeated .NMHomePageLiveRoomView liveRoomViewList = 1;</code>
             */
            public NimoHomePageLiveRoomView.NMHomePageLiveRoomViewOrBuilder getLiveRoomViewListOrBuilder(
                    int index) {
                // Returns a built message on the plain path or, in field-builder mode, either a
                // message or a live nested builder.
                if (liveRoomViewListBuilder_ == null) {
                    return liveRoomViewList_.get(index);
                } else {
                    return liveRoomViewListBuilder_.getMessageOrBuilder(index);
                }
            }

            /**
             * <code>repeated .NMHomePageLiveRoomView liveRoomViewList = 1;</code>
             */
            public java.util.List<? extends NimoHomePageLiveRoomView.NMHomePageLiveRoomViewOrBuilder>
            getLiveRoomViewListOrBuilderList() {
                if (liveRoomViewListBuilder_ != null) {
                    return liveRoomViewListBuilder_.getMessageOrBuilderList();
                } else {
                    return java.util.Collections.unmodifiableList(liveRoomViewList_);
                }
            }

            /**
             * <code>repeated .NMHomePageLiveRoomView liveRoomViewList = 1;</code>
             */
            public NimoHomePageLiveRoomView.NMHomePageLiveRoomView.Builder addLiveRoomViewListBuilder() {
                // Appends an empty live-room view and returns its builder; the entry counts toward
                // the list even if the returned builder is never edited.
                return getLiveRoomViewListFieldBuilder().addBuilder(
                        NimoHomePageLiveRoomView.NMHomePageLiveRoomView.getDefaultInstance());
            }

            /**
             * <code>repeated .NMHomePageLiveRoomView liveRoomViewList = 1;</code>
             */
            public NimoHomePageLiveRoomView.NMHomePageLiveRoomView.Builder addLiveRoomViewListBuilder(
                    int index) {
                return getLiveRoomViewListFieldBuilder().addBuilder(
                        index, NimoHomePageLiveRoomView.NMHomePageLiveRoomView.getDefaultInstance());
            }

            /**
             * <code>repeated .NMHomePageLiveRoomView liveRoomViewList = 1;</code>
             */
            public java.util.List<NimoHomePageLiveRoomView.NMHomePageLiveRoomView.Builder>
            getLiveRoomViewListBuilderList() {
                // Returns builders for every entry, which also forces field-builder mode.
                return getLiveRoomViewListFieldBuilder().getBuilderList();
            }

            private com.google.protobuf.RepeatedFieldBuilderV3<
                    NimoHomePageLiveRoomView.NMHomePageLiveRoomView, NimoHomePageLiveRoomView.NMHomePageLiveRoomView.Builder, NimoHomePageLiveRoomView.NMHomePageLiveRoomViewOrBuilder>
            getLiveRoomViewListFieldBuilder() {
                // Hands the current list and its ownership bit to a new field builder, then nulls
                // the plain list so only the field builder holds entries from here on.
                if (liveRoomViewListBuilder_ == null) {
                    liveRoomViewListBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
                            NimoHomePageLiveRoomView.NMHomePageLiveRoomView, NimoHomePageLiveRoomView.NMHomePageLiveRoomView.Builder, NimoHomePageLiveRoomView.NMHomePageLiveRoomViewOrBuilder>(
                            liveRoomViewList_,
                            ((bitField0_ & 0x00000001) != 0),
                            getParentForChildren(),
                            isClean());
                    liveRoomViewList_ = null;
                }
                return liveRoomViewListBuilder_;
            }

            /**
             * <code>.NMHomePageRecommendColumnEntity recommendColumnEntity = 2;</code>
             */
            public boolean hasRecommendColumnEntity() {
                // True once a field builder exists even if it was never edited; for example,
                // calling getRecommendColumnEntityBuilder alone makes the built message carry an
                // empty entity as present.
                return recommendColumnEntityBuilder_ != null || recommendColumnEntity_ != null;
            }

            /**
             * <code>.NMHomePageRecommendColumnEntity recommendColumnEntity = 2;</code>
             */
            public NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity getRecommendColumnEntity() {
                // Absent returns the default instance rather than null, so has must be used to
                // tell absent from empty.
                if (recommendColumnEntityBuilder_ == null) {
                    return recommendColumnEntity_ == null ? NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.getDefaultInstance() : recommendColumnEntity_;
                } else {
                    return recommendColumnEntityBuilder_.getMessage();
                }
            }

            /**
             * <code>.NMHomePageRecommendColumnEntity recommendColumnEntity = 2;</code>
             */
            public Builder setRecommendColumnEntity(NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity value) {
                // On the plain path a null value is rejected; a valid value replaces any earlier
                // one without merging.
                if (recommendColumnEntityBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    recommendColumnEntity_ = value;
                    onChanged();
                } else {
                    recommendColumnEntityBuilder_.setMessage(value);
                }
                return this;
            }

            /**
             * <code>.NMHomePageRecommendColumnEntity recommendColumnEntity = 2;</code>
             */
            public Builder setRecommendColumnEntity(
                    NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder builderForValue) {
                // The passed builder is built at call time, so later edits to it do not reach this
                // field.
                if (recommendColumnEntityBuilder_ == null) {
                    recommendColumnEntity_ = builderForValue.build();
                    onChanged();
                } else {
                    recommendColumnEntityBuilder_.setMessage(builderForValue.build());
                }
                return this;
            }

            /**
             * <code>.NMHomePageRecommendColumnEntity recommendColumnEntity = 2;</code>
             */
            public Builder mergeRecommendColumnEntity(NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity value) {
                // If an entity is already present, the value is merged into a copy of it, so
                // fields set only in the old entity survive; if absent, the value is taken as it
                // is.
                if (recommendColumnEntityBuilder_ == null) {
                    if (recommendColumnEntity_ != null) {
                        recommendColumnEntity_ =
                                NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.newBuilder(recommendColumnEntity_)
                                        .mergeFrom(value).buildPartial();
                    } else {
                        recommendColumnEntity_ = value;
                    }
                    onChanged();
                } else {
                    recommendColumnEntityBuilder_.mergeFrom(value);
                }
                return this;
            }

            /**
             * <code>.NMHomePageRecommendColumnEntity recommendColumnEntity = 2;</code>
             */
            public Builder clearRecommendColumnEntity() {
                // Drops the field builder instead of clearing it, so the field becomes absent and
                // an earlier nested builder no longer affects this one.
                if (recommendColumnEntityBuilder_ == null) {
                    recommendColumnEntity_ = null;
                    onChanged();
                } else {
                    recommendColumnEntity_ = null;
                    recommendColumnEntityBuilder_ = null;
                }
                return this;
            }

            /**
             * <code>.NMHomePageRecommendColumnEntity recommendColumnEntity = 2;</code>
             */
            public NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder getRecommendColumnEntityBuilder() {
                // Calls onChanged first and then creates the field builder, which from then on
                // marks field 2 as present.
                onChanged();
                return getRecommendColumnEntityFieldBuilder().getBuilder();
            }

            /**
             * <code>.NMHomePageRecommendColumnEntity recommendColumnEntity = 2;</code>
             */
            public NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntityOrBuilder getRecommendColumnEntityOrBuilder() {
                // In field-builder mode this may return a live nested builder; otherwise it
                // returns the stored entity or the default instance.
                if (recommendColumnEntityBuilder_ != null) {
                    return recommendColumnEntityBuilder_.getMessageOrBuilder();
                } else {
                    return recommendColumnEntity_ == null ?
                            NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.getDefaultInstance() : recommendColumnEntity_;
                }
            }

            /**
             * <code>.NMHomePageRecommendColumnEntity recommendColumnEntity = 2;</code>
             */
            private com.google.protobuf.SingleFieldBuilderV3<
                    NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity, NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder, NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntityOrBuilder>
            getRecommendColumnEntityFieldBuilder() {
                // Seeds the new field builder with the current entity, or the default one if
                // absent, then nulls the plain value so the field builder alone holds field 2.
                if (recommendColumnEntityBuilder_ == null) {
                    recommendColumnEntityBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                            NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity, NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder, NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntityOrBuilder>(
                            getRecommendColumnEntity(),
                            getParentForChildren(),
                            isClean());
                    recommendColumnEntity_ = null;
                }
                return recommendColumnEntityBuilder_;
            }

            @java.lang.Override
            public final Builder setUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                // Goes through the proto3 variant of the base class's setter for unknown fields.
                return super.setUnknownFieldsProto3(unknownFields);
            }

            @java.lang.Override
            public final Builder mergeUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }

        private int bitField0_;
        /**
         * Never null: set to the shared empty list by the constructor, frozen by parsing, or
         * supplied by buildPartial.
         */
        private java.util.List<NimoHomePageLiveRoomView.NMHomePageLiveRoomView> liveRoomViewList_;
        /**
         * Null means field 2 is absent; the getter below turns that into the default instance.
         */
        private NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity recommendColumnEntity_;
        /**
         * -1 means not yet checked and 1 means initialized; isInitialized caches its answer here.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * Returns the stored list with no copy or wrapper, so callers receive the same list object
         * every time.
         */
        @java.lang.Override
        public java.util.List<NimoHomePageLiveRoomView.NMHomePageLiveRoomView> getLiveRoomViewListList() {
            return liveRoomViewList_;
        }

        /**
         * The same list object is returned under the OrBuilder element type, since each element
         * message also implements its OrBuilder interface.
         */
        @java.lang.Override
        public java.util.List<? extends NimoHomePageLiveRoomView.NMHomePageLiveRoomViewOrBuilder>
        getLiveRoomViewListOrBuilderList() {
            return liveRoomViewList_;
        }

        public int getLiveRoomViewListCount() {
            return liveRoomViewList_.size();
        }

        @java.lang.Override
        public NimoHomePageLiveRoomView.NMHomePageLiveRoomView getLiveRoomViewList(int index) {
            return liveRoomViewList_.get(index);
        }

        @java.lang.Override
        public NimoHomePageLiveRoomView.NMHomePageLiveRoomViewOrBuilder getLiveRoomViewListOrBuilder(
                int index) {
            return liveRoomViewList_.get(index);
        }

        @java.lang.Override
        public boolean hasRecommendColumnEntity() {
            // Presence of field 2 is tracked only by whether the reference is null.
            return recommendColumnEntity_ != null;
        }

        @java.lang.Override
        public NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity getRecommendColumnEntity() {
            // Returns the default instance when absent, so callers never get null here.
            return recommendColumnEntity_ == null ? NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.getDefaultInstance() : recommendColumnEntity_;
        }

        @java.lang.Override
        public NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntityOrBuilder getRecommendColumnEntityOrBuilder() {
            // A built message has no nested builders, so the OrBuilder form is the message itself.
            return getRecommendColumnEntity();
        }

        @java.lang.Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            // The write order must match getSerializedSize: all field 1 entries in list order,
            // then field 2, then unknown fields; an empty list and an absent entity write no
            // bytes.
            for (int i = 0; i < liveRoomViewList_.size(); i++) {
                output.writeMessage(1, liveRoomViewList_.get(i));
            }
            if (recommendColumnEntity_ != null) {
                output.writeMessage(2, getRecommendColumnEntity());
            }
            getUnknownFields().writeTo(output);
        }
    }
}

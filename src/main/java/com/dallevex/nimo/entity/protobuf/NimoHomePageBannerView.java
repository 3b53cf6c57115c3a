package com.dallevex.nimo.entity.protobuf;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NimoHomePageBannerView {

    private static Descriptors.FileDescriptor fileDescriptor;
    private static final Descriptors.Descriptor internal_static_NMHomePageBannerView_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_NMHomePageBannerView_fieldAccessorTable;

    private NimoHomePageBannerView() {

    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite)registry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static Descriptors.FileDescriptor getFileDescriptor() {
        return fileDescriptor;
    }

    static {
        String[] descriptorData = {"\n\u001cNimoHomePageBannerView.proto\u001a\u001eNimoHomePageBannerEntity.proto\u001a'NimoHomePageBannerRecommendEntity.proto\"\u008a\u0001\n\u0014NMHomePageBannerView\u00121\n\u0010bannerEntityList\u0018\u0001 \u0003(\u000b2\u0017.NMHomePageBannerEntity\u0012?\n\u0015bannerRecommendEntity\u0018\u0002 \u0001(\u000b2 .NMHomePageBannerRecommendEntityB>\n$com.dallevex.nimo.homepage.data.protobufB\u0016NimoHomePageBannerViewb\u0006proto3"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor descriptor) {
                NimoHomePageBannerView.fileDescriptor = descriptor;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{NimoHomePageBannerEntity.getFileDescriptor(), NimoHomePageBannerRecommendEntity.getFileDescriptor()}, assigner);
        internal_static_NMHomePageBannerView_descriptor = (Descriptors.Descriptor)getFileDescriptor().getMessageTypes().get(0);
        internal_static_NMHomePageBannerView_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_NMHomePageBannerView_descriptor, new String[]{"BannerEntityList", "BannerRecommendEntity"});
        NimoHomePageBannerEntity.getFileDescriptor();
        NimoHomePageBannerRecommendEntity.getFileDescriptor();
    }

    public interface NMHomePageBannerViewOrBuilder extends MessageOrBuilder {
        List<NimoHomePageBannerEntity.NMHomePageBannerEntity> getBannerEntityListList();

        NimoHomePageBannerEntity.NMHomePageBannerEntity getBannerEntityList(int index);

        int getBannerEntityListCount();

        List<? extends NimoHomePageBannerEntity.NMHomePageBannerEntityOrBuilder> getBannerEntityListOrBuilderList();

        NimoHomePageBannerEntity.NMHomePageBannerEntityOrBuilder getBannerEntityListOrBuilder(int index);

        boolean hasBannerRecommendEntity();

        NimoHomePageBannerRecommendEntity.NMHomePageBannerRecommendEntity getBannerRecommendEntity();

        NimoHomePageBannerRecommendEntity.NMHomePageBannerRecommendEntityOrBuilder getBannerRecommendEntityOrBuilder();
    }

    public static final class NMHomePageBannerView extends GeneratedMessageV3 implements NMHomePageBannerViewOrBuilder {
        private int bitField0_;
        public static final int BANNERENTITYLIST_FIELD_NUMBER = 1;
        private List<NimoHomePageBannerEntity.NMHomePageBannerEntity> bannerEntityList_;
        public static final int BANNERRECOMMENDENTITY_FIELD_NUMBER = 2;
        private NimoHomePageBannerRecommendEntity.NMHomePageBannerRecommendEntity bannerRecommendEntity_;
        private byte memoizedIsInitialized;
        private static final long serialVersionUID = 0L;
        private static final NimoHomePageBannerView.NMHomePageBannerView DEFAULT_INSTANCE = new NimoHomePageBannerView.NMHomePageBannerView();
        private static final Parser<NimoHomePageBannerView.NMHomePageBannerView> PARSER = new AbstractParser<NimoHomePageBannerView.NMHomePageBannerView>() {
            @Override
            public NimoHomePageBannerView.NMHomePageBannerView parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new NimoHomePageBannerView.NMHomePageBannerView(input, extensionRegistry);
            }
        };

        private NMHomePageBannerView(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private NMHomePageBannerView() {
            this.memoizedIsInitialized = -1;
            this.bannerEntityList_ = Collections.emptyList();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private NMHomePageBannerView(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            } else {
                UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
                boolean done = false;
                int mutableBitField0 = 0;

                try {
                    while(!done) {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else {
                            NimoHomePageBannerRecommendEntity.NMHomePageBannerRecommendEntity.Builder recommendBuilder;
                            if (tag == 10) {
                                if ((mutableBitField0 & 1) != 1) {
                                    this.bannerEntityList_ = new ArrayList<>();
                                    mutableBitField0 |= 1;
                                }

                                this.bannerEntityList_.add(input.readMessage(NimoHomePageBannerEntity.NMHomePageBannerEntity.parser(), extensionRegistry));
                            } else if (tag == 18) {
                                recommendBuilder = null;
                                if (this.bannerRecommendEntity_ != null) {
                                    recommendBuilder = this.bannerRecommendEntity_.toBuilder();
                                }

                                this.bannerRecommendEntity_ = input.readMessage(NimoHomePageBannerRecommendEntity.NMHomePageBannerRecommendEntity.parser(), extensionRegistry);
                                if (recommendBuilder != null) {
                                    recommendBuilder.mergeFrom(this.bannerRecommendEntity_);
                                    this.bannerRecommendEntity_ = recommendBuilder.buildPartial();
                                }
                            } else if (!this.parseUnknownFieldProto3(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                done = true;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
                } finally {
                    if ((mutableBitField0 & 1) == 1) {
                        this.bannerEntityList_ = Collections.unmodifiableList(this.bannerEntityList_);
                    }

                    this.unknownFields = unknownFieldsBuilder.build();
                    this.makeExtensionsImmutable();
                }

            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return NimoHomePageBannerView.internal_static_NMHomePageBannerView_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return NimoHomePageBannerView.internal_static_NMHomePageBannerView_fieldAccessorTable.ensureFieldAccessorsInitialized(NimoHomePageBannerView.NMHomePageBannerView.class, NimoHomePageBannerView.NMHomePageBannerView.Builder.class);
        }

        @Override
        public List<NimoHomePageBannerEntity.NMHomePageBannerEntity> getBannerEntityListList() {
            return this.bannerEntityList_;
        }

        @Override
        public List<? extends NimoHomePageBannerEntity.NMHomePageBannerEntityOrBuilder> getBannerEntityListOrBuilderList() {
            return this.bannerEntityList_;
        }

        @Override
        public int getBannerEntityListCount() {
            return this.bannerEntityList_.size();
        }

        @Override
        public NimoHomePageBannerEntity.NMHomePageBannerEntity getBannerEntityList(int index) {
            return this.bannerEntityList_.get(index);
        }

        @Override
        public NimoHomePageBannerEntity.NMHomePageBannerEntityOrBuilder getBannerEntityListOrBuilder(int index) {
            return this.bannerEntityList_.get(index);
        }

        @Override
        public boolean hasBannerRecommendEntity() {
            return this.bannerRecommendEntity_ != null;
        }

        @Override
        public NimoHomePageBannerRecommendEntity.NMHomePageBannerRecommendEntity getBannerRecommendEntity() {
            return this.bannerRecommendEntity_ == null ? NimoHomePageBannerRecommendEntity.NMHomePageBannerRecommendEntity.getDefaultInstance() : this.bannerRecommendEntity_;
        }

        @Override
        public NimoHomePageBannerRecommendEntity.NMHomePageBannerRecommendEntityOrBuilder getBannerRecommendEntityOrBuilder() {
            return this.getBannerRecommendEntity();
        }

        @Override
        public final boolean isInitialized() {
            byte memoized = this.memoizedIsInitialized;
            if (memoized == 1) {
                return true;
            } else if (memoized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            for(int i = 0; i < this.bannerEntityList_.size(); ++i) {
                output.writeMessage(1, this.bannerEntityList_.get(i));
            }

            if (this.bannerRecommendEntity_ != null) {
                output.writeMessage(2, this.getBannerRecommendEntity());
            }

            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;

                for(int i = 0; i < this.bannerEntityList_.size(); ++i) {
                    size += CodedOutputStream.computeMessageSize(1, this.bannerEntityList_.get(i));
                }

                if (this.bannerRecommendEntity_ != null) {
                    size += CodedOutputStream.computeMessageSize(2, this.getBannerRecommendEntity());
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof NimoHomePageBannerView.NMHomePageBannerView)) {
                return super.equals(obj);
            } else {
                NimoHomePageBannerView.NMHomePageBannerView other = (NimoHomePageBannerView.NMHomePageBannerView)obj;
                boolean result = this.getBannerEntityListList().equals(other.getBannerEntityListList());
                result = result && this.hasBannerRecommendEntity() == other.hasBannerRecommendEntity();
                if (this.hasBannerRecommendEntity()) {
                    result = result && this.getBannerRecommendEntity().equals(other.getBannerRecommendEntity());
                }

                result = result && this.unknownFields.equals(other.unknownFields);
                return result;
            }
        }

        @Override
        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 779 + getDescriptor().hashCode();
                if (this.getBannerEntityListCount() > 0) {
                    hash = 37 * hash + 1;
                    hash = 53 * hash + this.getBannerEntityListList().hashCode();
                }

                if (this.hasBannerRecommendEntity()) {
                    hash = 37 * hash + 2;
                    hash = 53 * hash + this.getBannerRecommendEntity().hashCode();
                }

                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static NimoHomePageBannerView.NMHomePageBannerView parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static NimoHomePageBannerView.NMHomePageBannerView parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static NimoHomePageBannerView.NMHomePageBannerView parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static NimoHomePageBannerView.NMHomePageBannerView parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static NimoHomePageBannerView.NMHomePageBannerView parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static NimoHomePageBannerView.NMHomePageBannerView parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static NimoHomePageBannerView.NMHomePageBannerView parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static NimoHomePageBannerView.NMHomePageBannerView parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static NimoHomePageBannerView.NMHomePageBannerView parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static NimoHomePageBannerView.NMHomePageBannerView parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static NimoHomePageBannerView.NMHomePageBannerView parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static NimoHomePageBannerView.NMHomePageBannerView parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public NimoHomePageBannerView.NMHomePageBannerView.Builder newBuilderForType() {
            return newBuilder();
        }

        public static NimoHomePageBannerView.NMHomePageBannerView.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static NimoHomePageBannerView.NMHomePageBannerView.Builder newBuilder(NimoHomePageBannerView.NMHomePageBannerView prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public NimoHomePageBannerView.NMHomePageBannerView.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new NimoHomePageBannerView.NMHomePageBannerView.Builder() : (new NimoHomePageBannerView.NMHomePageBannerView.Builder()).mergeFrom(this);
        }

        @Override
        protected NimoHomePageBannerView.NMHomePageBannerView.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            NimoHomePageBannerView.NMHomePageBannerView.Builder builder = new NimoHomePageBannerView.NMHomePageBannerView.Builder(parent);
            return builder;
        }

        public static NimoHomePageBannerView.NMHomePageBannerView getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<NimoHomePageBannerView.NMHomePageBannerView> parser() {
            return PARSER;
        }

        @Override
        public Parser<NimoHomePageBannerView.NMHomePageBannerView> getParserForType() {
            return PARSER;
        }

        @Override
        public NimoHomePageBannerView.NMHomePageBannerView getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<NimoHomePageBannerView.NMHomePageBannerView.Builder> implements NimoHomePageBannerView.NMHomePageBannerViewOrBuilder {
            private int bitField0_;
            private List<NimoHomePageBannerEntity.NMHomePageBannerEntity> bannerEntityList_;
            private RepeatedFieldBuilderV3<NimoHomePageBannerEntity.NMHomePageBannerEntity, NimoHomePageBannerEntity.NMHomePageBannerEntity.Builder, NimoHomePageBannerEntity.NMHomePageBannerEntityOrBuilder> bannerEntityListBuilder_;
            private NimoHomePageBannerRecommendEntity.NMHomePageBannerRecommendEntity bannerRecommendEntity_;
            private SingleFieldBuilderV3<NimoHomePageBannerRecommendEntity.NMHomePageBannerRecommendEntity, NimoHomePageBannerRecommendEntity.NMHomePageBannerRecommendEntity.Builder, NimoHomePageBannerRecommendEntity.NMHomePageBannerRecommendEntityOrBuilder> bannerRecommendEntityBuilder_;

            public static final Descriptors.Descriptor
            getDescriptor() {
                return NimoHomePageBannerView.internal_static_NMHomePageBannerView_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return NimoHomePageBannerView.internal_static_NMHomePageBannerView_fieldAccessorTable.ensureFieldAccessorsInitialized(NimoHomePageBannerView.NMHomePageBannerView.class, NimoHomePageBannerView.NMHomePageBannerView.Builder.class);
            }

            private Builder() {
                this.bannerEntityList_ = Collections.emptyList();
                this.bannerRecommendEntity_ = null;
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.bannerEntityList_ = Collections.emptyList();
                this.bannerRecommendEntity_ = null;
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (NimoHomePageBannerView.NMHomePageBannerView.alwaysUseFieldBuilders) {
                    this.getBannerEntityListFieldBuilder();
                }

            }

            @Override
            public NimoHomePageBannerView.NMHomePageBannerView.Builder clear() {
                super.clear();
                if (this.bannerEntityListBuilder_ == null) {
                    this.bannerEntityList_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                } else {
                    this.bannerEntityListBuilder_.clear();
                }

                if (this.bannerRecommendEntityBuilder_ == null) {
                    this.bannerRecommendEntity_ = null;
                } else {
                    this.bannerRecommendEntity_ = null;
                    this.bannerRecommendEntityBuilder_ = null;
                }

                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return NimoHomePageBannerView.internal_static_NMHomePageBannerView_descriptor;
            }

            @Override
            public NimoHomePageBannerView.NMHomePageBannerView getDefaultInstanceForType() {
                return NimoHomePageBannerView.NMHomePageBannerView.getDefaultInstance();
            }

            @Override
            public NimoHomePageBannerView.NMHomePageBannerView build() {
                NimoHomePageBannerView.NMHomePageBannerView result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            @Override
            public NimoHomePageBannerView.NMHomePageBannerView buildPartial() {
                NimoHomePageBannerView.NMHomePageBannerView result = new NimoHomePageBannerView.NMHomePageBannerView(this);
                int fromBitField0 = this.bitField0_;
                if (this.bannerEntityListBuilder_ == null) {
                    if ((fromBitField0 & 1) == 1) {
                        this.bannerEntityList_ = Collections.unmodifiableList(this.bannerEntityList_);
                        this.bitField0_ &= -2;
                    }

                    result.bannerEntityList_ = this.bannerEntityList_;
                } else {
                    result.bannerEntityList_ = this.bannerEntityListBuilder_.build();
                }

                if (this.bannerRecommendEntityBuilder_ == null) {
                    result.bannerRecommendEntity_ = this.bannerRecommendEntity_;
                } else {
                    result.bannerRecommendEntity_ = this.bannerRecommendEntityBuilder_.build();
                }

                result.bitField0_ = 0;
                this.onBuilt();
                return result;
            }

            @Override
            public NimoHomePageBannerView.NMHomePageBannerView.Builder clone() {
                return super.clone();
            }

            @Override
            public NimoHomePageBannerView.NMHomePageBannerView.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public NimoHomePageBannerView.NMHomePageBannerView.Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public NimoHomePageBannerView.NMHomePageBannerView.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public NimoHomePageBannerView.NMHomePageBannerView.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public NimoHomePageBannerView.NMHomePageBannerView.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public NimoHomePageBannerView.NMHomePageBannerView.Builder mergeFrom(Message other) {
                if (other instanceof NimoHomePageBannerView.NMHomePageBannerView) {
                    return this.mergeFrom((NimoHomePageBannerView.NMHomePageBannerView)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public NimoHomePageBannerView.NMHomePageBannerView.Builder mergeFrom(NimoHomePageBannerView.NMHomePageBannerView other) {
                if (other == NimoHomePageBannerView.NMHomePageBannerView.getDefaultInstance()) {
                    return this;
                } else {
                    if (this.bannerEntityListBuilder_ == null) {
                        if (!other.bannerEntityList_.isEmpty()) {
                            if (this.bannerEntityList_.isEmpty()) {
                                this.bannerEntityList_ = other.bannerEntityList_;
                                this.bitField0_ &= -2;
                            } else {
                                this.ensureBannerEntityListIsMutable();
                                this.bannerEntityList_.addAll(other.bannerEntityList_);
                            }

                            this.onChanged();
                        }
                    } else if (!other.bannerEntityList_.isEmpty()) {
                        if (this.bannerEntityListBuilder_.isEmpty()) {
                            this.bannerEntityListBuilder_.dispose();
                            this.bannerEntityListBuilder_ = null;
                            this.bannerEntityList_ = other.bannerEntityList_;
                            this.bitField0_ &= -2;
                            this.bannerEntityListBuilder_ = NimoHomePageBannerView.NMHomePageBannerView.alwaysUseFieldBuilders ? this.getBannerEntityListFieldBuilder() : null;
                        } else {
                            this.bannerEntityListBuilder_.addAllMessages(other.bannerEntityList_);
                        }
                    }

                    if (other.hasBannerRecommendEntity()) {
                        this.mergeBannerRecommendEntity(other.getBannerRecommendEntity());
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public NimoHomePageBannerView.NMHomePageBannerView.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                NimoHomePageBannerView.NMHomePageBannerView parsedMessage = null;

                try {
                    parsedMessage = (NimoHomePageBannerView.NMHomePageBannerView)NimoHomePageBannerView.NMHomePageBannerView.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (NimoHomePageBannerView.NMHomePageBannerView)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            private void ensureBannerEntityListIsMutable() {
                if ((this.bitField0_ & 1) != 1) {
                    this.bannerEntityList_ = new ArrayList<>(this.bannerEntityList_);
                    this.bitField0_ |= 1;
                }

            }

            @Override
            public List<NimoHomePageBannerEntity.NMHomePageBannerEntity> getBannerEntityListList() {
                return this.bannerEntityListBuilder_ == null ? Collections.unmodifiableList(this.bannerEntityList_) : this.bannerEntityListBuilder_.getMessageList();
            }

            @Override
            public int getBannerEntityListCount() {
                return this.bannerEntityListBuilder_ == null ? this.bannerEntityList_.size() : this.bannerEntityListBuilder_.getCount();
            }

            @Override
            public NimoHomePageBannerEntity.NMHomePageBannerEntity getBannerEntityList(int index) {
                return this.bannerEntityListBuilder_ == null ? this.bannerEntityList_.get(index) : this.bannerEntityListBuilder_.getMessage(index);
            }

            public NimoHomePageBannerView.NMHomePageBannerView.Builder setBannerEntityList(int index, NimoHomePageBannerEntity.NMHomePageBannerEntity value) {
                if (this.bannerEntityListBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureBannerEntityListIsMutable();
                    this.bannerEntityList_.set(index, value);
                    this.onChanged();
                } else {
                    this.bannerEntityListBuilder_.setMessage(index, value);
                }

                return this;
            }

            public NimoHomePageBannerView.NMHomePageBannerView.Builder setBannerEntityList(int index, NimoHomePageBannerEntity.NMHomePageBannerEntity.Builder builderForValue) {
                if (this.bannerEntityListBuilder_ == null) {
                    this.ensureBannerEntityListIsMutable();
                    this.bannerEntityList_.set(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.bannerEntityListBuilder_.setMessage(index, builderForValue.build());
                }

                return this;
            }

            public NimoHomePageBannerView.NMHomePageBannerView.Builder addBannerEntityList(NimoHomePageBannerEntity.NMHomePageBannerEntity value) {
                if (this.bannerEntityListBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureBannerEntityListIsMutable();
                    this.bannerEntityList_.add(value);
                    this.onChanged();
                } else {
                    this.bannerEntityListBuilder_.addMessage(value);
                }

                return this;
            }

            public NimoHomePageBannerView.NMHomePageBannerView.Builder addBannerEntityList(int index, NimoHomePageBannerEntity.NMHomePageBannerEntity value) {
                if (this.bannerEntityListBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureBannerEntityListIsMutable();
                    this.bannerEntityList_.add(index, value);
                    this.onChanged();
                } else {
                    this.bannerEntityListBuilder_.addMessage(index, value);
                }

                return this;
            }

            public NimoHomePageBannerView.NMHomePageBannerView.Builder addBannerEntityList(NimoHomePageBannerEntity.NMHomePageBannerEntity.Builder builderForValue) {
                if (this.bannerEntityListBuilder_ == null) {
                    this.ensureBannerEntityListIsMutable();
                    this.bannerEntityList_.add(builderForValue.build());
                    this.onChanged();
                } else {
                    this.bannerEntityListBuilder_.addMessage(builderForValue.build());
                }

                return this;
            }

            public NimoHomePageBannerView.NMHomePageBannerView.Builder addBannerEntityList(int index, NimoHomePageBannerEntity.NMHomePageBannerEntity.Builder builderForValue) {
                if (this.bannerEntityListBuilder_ == null) {
                    this.ensureBannerEntityListIsMutable();
                    this.bannerEntityList_.add(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.bannerEntityListBuilder_.addMessage(index, builderForValue.build());
                }

                return this;
            }

            public NimoHomePageBannerView.NMHomePageBannerView.Builder addAllBannerEntityList(Iterable<? extends NimoHomePageBannerEntity.NMHomePageBannerEntity> values) {
                if (this.bannerEntityListBuilder_ == null) {
                    this.ensureBannerEntityListIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.bannerEntityList_);
                    this.onChanged();
                } else {
                    this.bannerEntityListBuilder_.addAllMessages(values);
                }

                return this;
            }

            public NimoHomePageBannerView.NMHomePageBannerView.Builder clearBannerEntityList() {
                if (this.bannerEntityListBuilder_ == null) {
                    this.bannerEntityList_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                    this.onChanged();
                } else {
                    this.bannerEntityListBuilder_.clear();
                }

                return this;
            }

            public NimoHomePageBannerView.NMHomePageBannerView.Builder removeBannerEntityList(int index) {
                if (this.bannerEntityListBuilder_ == null) {
                    this.ensureBannerEntityListIsMutable();
                    this.bannerEntityList_.remove(index);
                    this.onChanged();
                } else {
                    this.bannerEntityListBuilder_.remove(index);
                }

                return this;
            }

            public NimoHomePageBannerEntity.NMHomePageBannerEntity.Builder getBannerEntityListBuilder(int index) {
                return (NimoHomePageBannerEntity.NMHomePageBannerEntity.Builder)this.getBannerEntityListFieldBuilder().getBuilder(index);
            }

            @Override
            public NimoHomePageBannerEntity.NMHomePageBannerEntityOrBuilder getBannerEntityListOrBuilder(int index) {
                return this.bannerEntityListBuilder_ == null ? this.bannerEntityList_.get(index) : this.bannerEntityListBuilder_.getMessageOrBuilder(index);
            }

            @Override
            public List<? extends NimoHomePageBannerEntity.NMHomePageBannerEntityOrBuilder> getBannerEntityListOrBuilderList() {
                return this.bannerEntityListBuilder_ != null ? this.bannerEntityListBuilder_.getMessageOrBuilderList() : Collections.unmodifiableList(this.bannerEntityList_);
            }

            public NimoHomePageBannerEntity.NMHomePageBannerEntity.Builder addBannerEntityListBuilder() {
                return (NimoHomePageBannerEntity.NMHomePageBannerEntity.Builder)this.getBannerEntityListFieldBuilder().addBuilder(NimoHomePageBannerEntity.NMHomePageBannerEntity.getDefaultInstance());
            }

            public NimoHomePageBannerEntity.NMHomePageBannerEntity.Builder addBannerEntityListBuilder(int index) {
                return (NimoHomePageBannerEntity.NMHomePageBannerEntity.Builder)this.getBannerEntityListFieldBuilder().addBuilder(index, NimoHomePageBannerEntity.NMHomePageBannerEntity.getDefaultInstance());
            }

            public List<NimoHomePageBannerEntity.NMHomePageBannerEntity.Builder> getBannerEntityListBuilderList() {
                return this.getBannerEntityListFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<NimoHomePageBannerEntity.NMHomePageBannerEntity, NimoHomePageBannerEntity.NMHomePageBannerEntity.Builder, NimoHomePageBannerEntity.NMHomePageBannerEntityOrBuilder> getBannerEntityListFieldBuilder() {
                if (this.bannerEntityListBuilder_ == null) {
                    this.bannerEntityListBuilder_ = new RepeatedFieldBuilderV3<>(this.bannerEntityList_, (this.bitField0_ & 1) == 1, this.getParentForChildren(), this.isClean());
                    this.bannerEntityList_ = null;
                }

                return this.bannerEntityListBuilder_;
            }

            @Override
            public boolean hasBannerRecommendEntity() {
                return this.bannerRecommendEntityBuilder_ != null || this.bannerRecommendEntity_ != null;
            }

            @Override
            public NimoHomePageBannerRecommendEntity.NMHomePageBannerRecommendEntity getBannerRecommendEntity() {
                if (this.bannerRecommendEntityBuilder_ == null) {
                    return this.bannerRecommendEntity_ == null ? NimoHomePageBannerRecommendEntity.NMHomePageBannerRecommendEntity.getDefaultInstance() : this.bannerRecommendEntity_;
                } else {
                    return this.bannerRecommendEntityBuilder_.getMessage();
                }
            }

            public NimoHomePageBannerView.NMHomePageBannerView.Builder setBannerRecommendEntity(NimoHomePageBannerRecommendEntity.NMHomePageBannerRecommendEntity value) {
                if (this.bannerRecommendEntityBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.bannerRecommendEntity_ = value;
                    this.onChanged();
                } else {
                    this.bannerRecommendEntityBuilder_.setMessage(value);
                }

                return this;
            }

            public NimoHomePageBannerView.NMHomePageBannerView.Builder setBannerRecommendEntity(NimoHomePageBannerRecommendEntity.NMHomePageBannerRecommendEntity.Builder builderForValue) {
                if (this.bannerRecommendEntityBuilder_ == null) {
                    this.bannerRecommendEntity_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.bannerRecommendEntityBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            public NimoHomePageBannerView.NMHomePageBannerView.Builder mergeBannerRecommendEntity(NimoHomePageBannerRecommendEntity.NMHomePageBannerRecommendEntity value) {
                if (this.bannerRecommendEntityBuilder_ == null) {
                    if (this.bannerRecommendEntity_ != null) {
                        this.bannerRecommendEntity_ = NimoHomePageBannerRecommendEntity.NMHomePageBannerRecommendEntity.newBuilder(this.bannerRecommendEntity_).mergeFrom(value).buildPartial();
                    } else {
                        this.bannerRecommendEntity_ = value;
                    }

                    this.onChanged();
                } else {
                    this.bannerRecommendEntityBuilder_.mergeFrom(value);
                }

                return this;
            }

            public NimoHomePageBannerView.NMHomePageBannerView.Builder clearBannerRecommendEntity() {
                if (this.bannerRecommendEntityBuilder_ == null) {
                    this.bannerRecommendEntity_ = null;
                    this.onChanged();
                } else {
                    this.bannerRecommendEntity_ = null;
                    this.bannerRecommendEntityBuilder_ = null;
                }

                return this;
            }

            public NimoHomePageBannerRecommendEntity.NMHomePageBannerRecommendEntity.Builder getBannerRecommendEntityBuilder() {
                this.onChanged();
                return (NimoHomePageBannerRecommendEntity.NMHomePageBannerRecommendEntity.Builder)this.getBannerRecommendEntityFieldBuilder().getBuilder();
            }

            @Override
            public NimoHomePageBannerRecommendEntity.NMHomePageBannerRecommendEntityOrBuilder getBannerRecommendEntityOrBuilder() {
                return this.bannerRecommendEntityBuilder_ != null ? this.bannerRecommendEntityBuilder_.getMessageOrBuilder() : (this.bannerRecommendEntity_ == null ? NimoHomePageBannerRecommendEntity.NMHomePageBannerRecommendEntity.getDefaultInstance() : this.bannerRecommendEntity_);
            }

            private SingleFieldBuilderV3<NimoHomePageBannerRecommendEntity.NMHomePageBannerRecommendEntity, NimoHomePageBannerRecommendEntity.NMHomePageBannerRecommendEntity.Builder, NimoHomePageBannerRecommendEntity.NMHomePageBannerRecommendEntityOrBuilder> getBannerRecommendEntityFieldBuilder() {
                if (this.bannerRecommendEntityBuilder_ == null) {
                    this.bannerRecommendEntityBuilder_ = new SingleFieldBuilderV3<>(this.getBannerRecommendEntity(), this.getParentForChildren(), this.isClean());
                    this.bannerRecommendEntity_ = null;
                }

                return this.bannerRecommendEntityBuilder_;
            }

            @Override
            public final NimoHomePageBannerView.NMHomePageBannerView.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFieldsProto3(unknownFields);
            }

            @Override
            public final NimoHomePageBannerView.NMHomePageBannerView.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }
}

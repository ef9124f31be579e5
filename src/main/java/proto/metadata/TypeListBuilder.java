/*
 * Builds PackageMessage instances from three lists, a type table and a version requirement table,
 * along with extension and unknown fields. bitField0 marks which lists this builder owns as
 * mutable copies and which tables were set, and buildPartial turns that into the message's own
 * presence bits. Lists are shared with built messages and copied before any later append.
 */
package proto.metadata;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;

import protobuf.CodedInputStream;
import protobuf.ExtendableBuilder;
import protobuf.ExtensionRegistryLite;
import protobuf.GeneratedBuilder;
import protobuf.GeneratedMessage;
import protobuf.MessageLite;
import protobuf.MessageLiteBuilder;

public final class TypeListBuilder extends ExtendableBuilder {

    /**
     * 0x1, 0x2 and 0x4 mean first, second and third are owned mutable copies; 0x8 marks typeTable
     * as set and 0x10 marks versionRequirementTable.
     */
    public int bitField0;
    public List first;
    public List second;
    public List third;
    public TypeTableMessage typeTable;
    public VersionRequirementTableMessage versionRequirementTable;

    public static TypeListBuilder newBuilder() {
        TypeListBuilder builder = new TypeListBuilder();
        // Every list starts as an immutable empty list and each table as its default instance.
        builder.first = Collections.emptyList();
        builder.second = Collections.emptyList();
        builder.third = Collections.emptyList();
        builder.typeTable = TypeTableMessage.DEFAULT_INSTANCE;
        builder.versionRequirementTable = VersionRequirementTableMessage.DEFAULT_INSTANCE;
        return builder;
    }

    @Override
    public final Object clone() {
        TypeListBuilder builder = newBuilder();
        // buildPartial freezes the lists, so the clone and this builder can share them until one
        // of them copies a list on its next append.
        builder.mergeFrom(buildPartial());
        return builder;
    }

    @Override
    public final MessageLite build() {
        PackageMessage result = buildPartial();
        // Throws when isInitialized reports false; buildPartial does not check this.
        if (!result.isInitialized()) {
            throw new UninitializedMessageException();
        }
        return result;
    }

    @Override
    public final MessageLiteBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        PackageMessage unfinished = null;
        PackageMessage parsedMessage;
        try {
            try {
                // Only an InvalidProtocolBufferException carries a partly read message; other
                // failures merge nothing before being rethrown.
                parsedMessage = (PackageMessage) PackageMessage.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                unfinished = (PackageMessage) e.unfinishedMessage;
                throw e;
            }
        } catch (Throwable e) {
            // Keep whatever was read before the failure.
            if (unfinished != null) {
                mergeFrom(unfinished);
            }
            throw e;
        }
        mergeFrom(parsedMessage);
        return this;
    }

    @Override
    public final GeneratedBuilder mergeFrom(GeneratedMessage message) {
        mergeFrom((PackageMessage) message);
        return this;
    }

    /**
     * Each owned list is wrapped as unmodifiable and loses its ownership bit. The built message
     * shares it, and the builder's next append makes a fresh copy first.
     */
    public final PackageMessage buildPartial() {
        PackageMessage result = new PackageMessage(this);
        int from_bitField0_ = bitField0;
        int to_bitField0_ = 1;
        if ((from_bitField0_ & 1) == 1) {
            first = Collections.unmodifiableList(first);
            bitField0 &= ~1;
        }
        result.first = first;
        if ((bitField0 & 2) == 2) {
            second = Collections.unmodifiableList(second);
            bitField0 &= ~2;
        }
        result.second = second;
        if ((bitField0 & 4) == 4) {
            third = Collections.unmodifiableList(third);
            bitField0 &= ~4;
        }
        result.third = third;
        // Builder bit 0x8 becomes message bit 0x1 for the type table, and builder bit 0x10 becomes
        // message bit 0x2 for the requirement table.
        if ((from_bitField0_ & 8) != 8) {
            to_bitField0_ = 0;
        }
        result.typeTable = typeTable;
        int resultBits = (from_bitField0_ & 0x10) == 16 ? to_bitField0_ | 2 : to_bitField0_;
        result.versionRequirementTable = versionRequirementTable;
        result.bitField0 = resultBits;
        return result;
    }

    public final void mergeFrom(PackageMessage other) {
        // The default instance carries nothing, so there is nothing to merge.
        if (other == PackageMessage.DEFAULT_INSTANCE) {
            return;
        }
        if (!other.first.isEmpty()) {
            // An empty list on this side is replaced by the incoming one, shared and not owned. A
            // non-empty one is copied once and then appended to: [x] merged with [y] gives [x, y].
            if (first.isEmpty()) {
                first = other.first;
                bitField0 &= ~1;
            } else {
                if ((bitField0 & 1) != 1) {
                    first = new ArrayList<>(first);
                    bitField0 |= 1;
                }
                first.addAll(other.first);
            }
        }
        if (!other.second.isEmpty()) {
            if (second.isEmpty()) {
                second = other.second;
                bitField0 &= ~2;
            } else {
                if ((bitField0 & 2) != 2) {
                    second = new ArrayList<>(second);
                    bitField0 |= 2;
                }
                second.addAll(other.second);
            }
        }
        if (!other.third.isEmpty()) {
            if (third.isEmpty()) {
                third = other.third;
                bitField0 &= ~4;
            } else {
                if ((bitField0 & 4) != 4) {
                    third = new ArrayList<>(third);
                    bitField0 |= 4;
                }
                third.addAll(other.third);
            }
        }
        if ((other.bitField0 & 1) == 1) {
            TypeTableMessage otherTable = other.typeTable;
            TypeTableMessage currentTable;
            // Both tables are merged only when this side already holds a set, non-default one.
            // Otherwise the incoming table replaces the current one.
            if ((bitField0 & 8) == 8 && (currentTable = typeTable) != TypeTableMessage.DEFAULT_INSTANCE) {
                CombinedBuilder tableBuilder = TypeTableMessage.newBuilder(currentTable);
                tableBuilder.mergeTypeTable(otherTable);
                typeTable = tableBuilder.buildTypeTable();
            } else {
                typeTable = otherTable;
            }
            bitField0 |= 8;
        }
        if ((other.bitField0 & 2) == 2) {
            VersionRequirementTableMessage otherRequirements = other.versionRequirementTable;
            VersionRequirementTableMessage currentRequirements;
            // The same rule applies to the version requirement table, merged through MultiBuilder.
            if ((bitField0 & 0x10) == 16
                    && (currentRequirements = versionRequirementTable) != VersionRequirementTableMessage.DEFAULT_INSTANCE) {
                MultiBuilder requirementsBuilder = new MultiBuilder(2);
                requirementsBuilder.mergeRequirementTable(currentRequirements);
                requirementsBuilder.mergeRequirementTable(otherRequirements);
                versionRequirementTable = requirementsBuilder.buildRequirementTable();
            } else {
                versionRequirementTable = otherRequirements;
            }
            bitField0 |= 0x10;
        }
        // Extensions are merged before the unknown fields are joined, this builder's first.
        mergeExtensionFields(other);
        unknownFields = unknownFields.concat(other.unknownFields);
    }
}

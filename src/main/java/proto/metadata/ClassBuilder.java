/*
 * Builds ArgumentValueMessage instances: it collects scalar fields, an annotation and a list of
 * array elements, and records in bitField0_ which fields were set. Values come in through
 * mergeFrom, either from another message or by parsing a stream, and buildPartial copies them into
 * a message whose own presence bits use a shifted layout. The element list is shared with built
 * messages and copied only before it is changed. build adds a check that the message is
 * initialized.
 */
package proto.metadata;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;

import protobuf.CodedInputStream;
import protobuf.ExtensionRegistryLite;
import protobuf.GeneratedBuilder;
import protobuf.GeneratedMessage;
import protobuf.MessageLite;
import protobuf.MessageLiteBuilder;

public final class ClassBuilder extends GeneratedBuilder {
    public List arrayElementValueList;
    public int dimension;
    public int modifiers;
    /**
     * Bits 0x1 to 0x80 mark type, long, float, double, flags, offset, limit and annotation as set.
     * 0x100 means arrayElementValueList is a private mutable copy, 0x200 marks dimension and 0x400
     * marks modifiers.
     */
    public int bitField0_;
    public ValueType type;
    public long longValue;
    public float floatValue;
    public double doubleValue;
    public int flags;
    public int offset;
    public int limit;
    public AnnotationMessage annotationValue;

    public static ClassBuilder newBuilder() {
        ClassBuilder builder = new ClassBuilder();
        // Default values before any merge: type BYTE, the default annotation and an immutable
        // empty list.
        builder.type = ValueType.BYTE;
        builder.annotationValue = AnnotationMessage.DEFAULT_INSTANCE;
        builder.arrayElementValueList = Collections.emptyList();
        return builder;
    }

    @Override
    public final Object clone() {
        ClassBuilder builder = newBuilder();
        // buildPartial freezes the element list, so the clone and this builder can share it safely
        // until either one copies it on its next append.
        builder.mergeFrom(buildPartial());
        return builder;
    }

    @Override
    public final MessageLite build() {
        ArgumentValueMessage result = buildPartial();
        // Throws when isInitialized reports false, for example when required content is missing;
        // buildPartial skips this check.
        if (!result.isInitialized()) {
            throw new UninitializedMessageException();
        }
        return result;
    }

    @Override
    public final MessageLiteBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        ArgumentValueMessage unfinished = null;
        ArgumentValueMessage parsedMessage;
        try {
            try {
                // Only an InvalidProtocolBufferException carries a partly read message; any other
                // failure leaves unfinished null and merges nothing.
                parsedMessage = (ArgumentValueMessage) ArgumentValueMessage.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                unfinished = (ArgumentValueMessage) e.unfinishedMessage;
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
        mergeFrom((ArgumentValueMessage) message);
        return this;
    }

    /**
     * Values are copied whether or not their bit is set; the bits only record presence. Builder
     * bits 0x1 to 0x80 map to the same message bits, while builder 0x200 and 0x400 map down to
     * message 0x100 and 0x200.
     */
    public final ArgumentValueMessage buildPartial() {
        ArgumentValueMessage result = new ArgumentValueMessage(this);
        int from_bitField0_ = bitField0_;
        // Starts as 1 and is cleared when type was never set.
        int to_bitField0_ = 1;
        if ((from_bitField0_ & 1) != 1) {
            to_bitField0_ = 0;
        }
        result.type = type;
        if ((from_bitField0_ & 2) == 2) {
            to_bitField0_ |= 2;
        }
        result.longValue = longValue;
        if ((from_bitField0_ & 4) == 4) {
            to_bitField0_ |= 4;
        }
        result.floatValue = floatValue;
        if ((from_bitField0_ & 8) == 8) {
            to_bitField0_ |= 8;
        }
        result.doubleValue = doubleValue;
        if ((from_bitField0_ & 0x10) == 16) {
            to_bitField0_ |= 0x10;
        }
        result.flags = flags;
        if ((from_bitField0_ & 0x20) == 32) {
            to_bitField0_ |= 0x20;
        }
        result.offset = offset;
        if ((from_bitField0_ & 0x40) == 64) {
            to_bitField0_ |= 0x40;
        }
        result.limit = limit;
        if ((from_bitField0_ & 0x80) == 128) {
            to_bitField0_ |= 0x80;
        }
        result.annotationValue = annotationValue;
        // A mutable list is wrapped as unmodifiable and its ownership bit cleared, so the message
        // and the builder share it. The next append in mergeFrom then makes a new copy instead of
        // changing the built message.
        if ((from_bitField0_ & 0x100) == 256) {
            arrayElementValueList = Collections.unmodifiableList(arrayElementValueList);
            bitField0_ &= ~0x100;
        }
        result.arrayElementValueList = arrayElementValueList;
        if ((from_bitField0_ & 0x200) == 512) {
            to_bitField0_ |= 0x100;
        }
        result.dimension = dimension;
        // Builder bit 0x400 for modifiers becomes message bit 0x200.
        int resultBits = (from_bitField0_ & 0x400) == 1024 ? to_bitField0_ | 0x200 : to_bitField0_;
        result.modifiers = modifiers;
        result.bitField0 = resultBits;
        return result;
    }

    public final void mergeFrom(ArgumentValueMessage other) {
        // The default instance has nothing set, so merging it would change nothing.
        if (other == ArgumentValueMessage.DEFAULT_INSTANCE) {
            return;
        }
        // Message bits are read in the message's layout: dimension is 0x100 and modifiers 0x200
        // there, but 0x200 and 0x400 in this builder.
        if ((other.bitField0 & 1) == 1) {
            ValueType otherType = other.type;
            // A set type must not be null; this throws before any field of this builder changes.
            if (otherType == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 1;
            type = otherType;
        }
        int otherBits = other.bitField0;
        if ((otherBits & 2) == 2) {
            long otherLong = other.longValue;
            bitField0_ |= 2;
            longValue = otherLong;
        }
        if ((otherBits & 4) == 4) {
            float otherFloat = other.floatValue;
            bitField0_ |= 4;
            floatValue = otherFloat;
        }
        if ((otherBits & 8) == 8) {
            double otherDouble = other.doubleValue;
            bitField0_ |= 8;
            doubleValue = otherDouble;
        }
        if ((otherBits & 0x10) == 16) {
            int otherFlags = other.flags;
            bitField0_ |= 0x10;
            flags = otherFlags;
        }
        if ((otherBits & 0x20) == 32) {
            int otherOffset = other.offset;
            bitField0_ |= 0x20;
            offset = otherOffset;
        }
        if ((otherBits & 0x40) == 64) {
            int otherLimit = other.limit;
            bitField0_ |= 0x40;
            limit = otherLimit;
        }
        if ((otherBits & 0x80) == 128) {
            AnnotationMessage otherAnnotation = other.annotationValue;
            AnnotationMessage currentAnnotation;
            // When both sides have a non-default annotation, they are merged field by field
            // through CombinedBuilder. Otherwise the incoming annotation replaces the current one.
            if ((bitField0_ & 0x80) == 128 && (currentAnnotation = annotationValue) != AnnotationMessage.DEFAULT_INSTANCE) {
                CombinedBuilder annotationBuilder = new CombinedBuilder(0);
                annotationBuilder.mergeAnnotation(currentAnnotation);
                annotationBuilder.mergeAnnotation(otherAnnotation);
                annotationValue = annotationBuilder.buildAnnotation();
            } else {
                annotationValue = otherAnnotation;
            }
            bitField0_ |= 0x80;
        }
        if (!other.arrayElementValueList.isEmpty()) {
            // If this side is empty, the other list is shared and not owned, so an append later
            // copies it first. For example, [a] merged with [b, c] gives [a, b, c] in a new
            // ArrayList.
            if (arrayElementValueList.isEmpty()) {
                arrayElementValueList = other.arrayElementValueList;
                bitField0_ &= ~0x100;
            } else {
                if ((bitField0_ & 0x100) != 256) {
                    arrayElementValueList = new ArrayList<>(arrayElementValueList);
                    bitField0_ |= 0x100;
                }
                arrayElementValueList.addAll(other.arrayElementValueList);
            }
        }
        int otherBitsAfterList = other.bitField0;
        if ((otherBitsAfterList & 0x100) == 256) {
            int otherDimension = other.dimension;
            bitField0_ |= 0x200;
            dimension = otherDimension;
        }
        if ((otherBitsAfterList & 0x200) == 512) {
            int otherModifiers = other.modifiers;
            bitField0_ |= 0x400;
            modifiers = otherModifiers;
        }
        // Fields this parser does not know are kept by joining both sets, this builder's first.
        unknownFields = unknownFields.concat(other.unknownFields);
    }
}

/*
 * Parses protobuf messages from a coded input stream, with one class serving many message types.
 * The kind given at construction picks which message constructor reads the stream, so each parser
 * instance always yields one type. Some constructors take the extension registry and others read
 * the stream alone.
 */
package proto.metadata;

import jvm.FieldSignatureMessage;
import jvm.MethodSignatureMessage;
import jvm.PropertySignatureMessage;
import jvm.StringTableRecordMessage;
import jvm.StringTableTypesMessage;

import protobuf.AbstractParser;
import protobuf.CodedInputStream;
import protobuf.ExtensionRegistryLite;
import protobuf.GeneratedMessage;

public final class MessageFactory extends AbstractParser {
    /**
     * Fixed at construction; values 0 to 27 select a named message and any other value, negative
     * ones included, selects StringTableRecordMessage.
     */
    public final int kind;

    public MessageFactory(int kind) {
        this.kind = kind;
    }

    // Each kind parses a different message type.
    public final GeneratedMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        // For example, kind 2 yields an ArgumentValueMessage, and kind 28 or -1 falls to the
        // default. Kinds 14, 15, 22, 24 and 25 and the default pass no extension registry, so
        // extensions are not resolved for those types.
        switch (kind) {
            case 0:
                return new AnnotationMessage(input, extensionRegistry);
            case 1:
                return new AnnotationArgumentMessage(input, extensionRegistry);
            case 2:
                return new ArgumentValueMessage(input, extensionRegistry);
            case 3:
                return new ClassMessage(input, extensionRegistry);
            case 4:
                return new ConstructorMessage(input, extensionRegistry);
            case 5:
                return new ContractMessage(input, extensionRegistry);
            case 6:
                return new EffectMessage(input, extensionRegistry);
            case 7:
                return new EnumEntryMessage(input, extensionRegistry);
            case 8:
                return new ExpressionMessage(input, extensionRegistry);
            case 9:
                return new FunctionMessage(input, extensionRegistry);
            case 10:
                return new PackageMessage(input, extensionRegistry);
            case 11:
                return new PackageFragmentMessage(input, extensionRegistry);
            case 12:
                return new PropertyMessage(input, extensionRegistry);
            case 13:
                return new QualifiedNameTableMessage(input, extensionRegistry);
            // These message types are read without the extension registry.
            case 14:
                return new QualifiedNameMessage(input);
            case 15:
                return new StringTableMessage(input);
            case 16:
                return new TypeMessage(input, extensionRegistry);
            case 17:
                return new TypeArgumentMessage(input, extensionRegistry);
            case 18:
                return new TypeAliasMessage(input, extensionRegistry);
            case 19:
                return new TypeParameterMessage(input, extensionRegistry);
            case 20:
                return new TypeTableMessage(input, extensionRegistry);
            case 21:
                return new ValueParameterMessage(input, extensionRegistry);
            case 22:
                return new VersionRequirementMessage(input);
            case 23:
                return new VersionRequirementTableMessage(input, extensionRegistry);
            case 24:
                return new FieldSignatureMessage(input);
            case 25:
                return new MethodSignatureMessage(input);
            case 26:
                return new PropertySignatureMessage(input, extensionRegistry);
            case 27:
                return new StringTableTypesMessage(input, extensionRegistry);
            default:
                return new StringTableRecordMessage(input);
        }
    }
}

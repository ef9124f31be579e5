/*
 * Maps each diagnostic severity to the wire number returned by getNumber: WARNING 0, ERROR 1 and
 * HIDDEN 2.
 */
package proto.metadata;

import kotlin.reflect.jvm.internal.impl.protobuf.Internal.EnumLite;

public enum DiagnosticSeverity implements EnumLite {
    
    WARNING (0),
    
    ERROR (1),
    
    HIDDEN (2),
    ;

    public final int value;

    @Override
    public final int getNumber() { return value; }

    private DiagnosticSeverity(int value) {
        this.value = value;
    }
}

/*
 * Maps each version kind to the wire number returned by getNumber: LANGUAGE_VERSION 0,
 * COMPILER_VERSION 1 and API_VERSION 2.
 */
package proto.metadata;

import kotlin.reflect.jvm.internal.impl.protobuf.Internal.EnumLite;

public enum VersionKind implements EnumLite {
    
    LANGUAGE_VERSION (0),
    
    COMPILER_VERSION (1),
    
    API_VERSION (2),
    ;

    public final int value;

    @Override
    public final int getNumber() { return value; }

    private VersionKind(int value) {
        this.value = value;
    }
}

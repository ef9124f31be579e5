/*
 * Maps each modality to the wire number returned by getNumber: FINAL 0, OPEN 1, ABSTRACT 2 and
 * SEALED 3.
 */
package proto.metadata;

import kotlin.reflect.jvm.internal.impl.protobuf.Internal.EnumLite;

public enum Modality implements EnumLite {
    
    FINAL (0),
    
    OPEN (1),
    
    ABSTRACT (2),
    
    SEALED (3),
    ;

    public final int value;

    @Override
    public final int getNumber() { return value; }

    private Modality(int value) {
        this.value = value;
    }
}

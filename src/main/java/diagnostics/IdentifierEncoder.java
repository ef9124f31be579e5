/*
 * Writes a single field named identifier, taken from an IdentifierData value. obj must be that
 * data object and obj2 an EncoderContext; other types make the casts throw ClassCastException.
 */
package diagnostics;

import encoding.EncoderContext;
import encoding.FieldKey;
import encoding.ValueEncoder;

import java.io.IOException;

public final class IdentifierEncoder implements ValueEncoder {
    public static final IdentifierEncoder INSTANCE = new IdentifierEncoder();
    public static final FieldKey IDENTIFIER_KEY = FieldKey.named("identifier");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        IdentifierBase installationId = (IdentifierBase) obj;
        ((EncoderContext) obj2).addValue(IDENTIFIER_KEY, ((IdentifierData) installationId).identifier);
    }
}

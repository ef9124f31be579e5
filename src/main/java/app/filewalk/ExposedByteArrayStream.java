/*
 * Byte stream whose internal buffer callers can read without a copy.
 */
package app.filewalk;

import java.io.ByteArrayOutputStream;

import kotlin.jvm.internal.Intrinsics;

public final class ExposedByteArrayStream extends ByteArrayOutputStream {
    /**
     * The live backing array is sized to capacity; only the first size() bytes hold written data.
     */
    public final byte[] getBuffer() {
        byte[] buf = this.buf;
        Intrinsics.checkNotNullExpressionValue(buf, "buf");
        return buf;
    }

    public ExposedByteArrayStream(int size) {
        super(size);
    }
}

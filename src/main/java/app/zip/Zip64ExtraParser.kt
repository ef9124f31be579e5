/*
 * Reads the zip64 extra field, id 1, into Ref holders shared with the caller, and ignores every
 * other id. seenZip64 is set before the length check, so a repeated field throws even when the
 * first one was too short.
 */
package app.zip

import java.io.IOException
import kotlin.jvm.internal.Ref
import okio.BufferedSource

public class Zip64ExtraParser(
    private val seenZip64: Ref.BooleanRef,
    private val minimumLength: Long,
    private val size: Ref.LongRef,
    private val source: BufferedSource,
    private val compressedSize: Ref.LongRef,
    private val localHeaderOffset: Ref.LongRef,
) : (Int, Long) -> Unit {

  public override fun invoke(id: Int, length: Long) {
    if (id == 1) {
      if (seenZip64.element) {
        throw IOException("bad zip: zip64 extra repeated")
      }
      seenZip64.element = true
      if (length < minimumLength) {
        throw IOException("bad zip: zip64 extra too short")
      }

      // Values are read in the order size, compressed size, local header offset. Size is replaced
      // only when it holds the 0xffffffff marker; for example, a size of 0xffffffff consumes the
      // next 8 bytes.
      size.element = if (size.element == 0xffff_ffffL) source.readLongLe() else size.element
      compressedSize.element = if (compressedSize.element == 0xffff_ffffL) source.readLongLe() else 0L
      localHeaderOffset.element =
        if (localHeaderOffset.element == 0xffff_ffffL) source.readLongLe() else 0L
    }
  }
}

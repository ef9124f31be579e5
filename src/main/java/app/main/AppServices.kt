/*
 * Implements seven interfaces with bitmap allocation and recycling, a configuration copy, empty
 * callbacks, and a choice of instantiator for a class based on the running VM. The companion holds
 * standalone helpers: running a suspend update and then the cleanups it collected, triangle and
 * determinant math, and packing width and height bounds into one Long. The fixed* helpers check
 * their sizes and then delegate to that packing. No state is held.
 */
package app.main

import android.graphics.Bitmap
import java.io.IOException
import java.io.NotSerializableException
import java.io.ObjectInputStream
import java.io.Serializable
import java.lang.reflect.Method
import java.security.MessageDigest
import java.util.ArrayList
import org.objenesis.ObjenesisException

open class AppServices : pj.h_2, d8.f_2, h8.d_2, o5.e_2, t4.a_2, w7.a_2, yn.a_2 {
  override fun a(value: Int) = Unit

  /**
   * Allocates a new bitmap on each call; f does the same.
   */
  override fun b(width: Int, height: Int, config: Bitmap.Config): Bitmap = Bitmap.createBitmap(width, height, config)

  /**
   * Frees the pixel memory, so the bitmap must not be drawn afterward.
   */
  override fun c(bitmap: Bitmap) = bitmap.recycle()

  /**
   * Copies fields a through e, in order, into a new p5.f_2.
   */
  override fun d(configuration: o5.d_2): o5.f_2 =
    p5.f_2(configuration.a, configuration.b, configuration.c, configuration.d, configuration.e)

  override fun e(keyBytes: ByteArray, value: Any?, digest: MessageDigest) = Unit

  override fun f(width: Int, height: Int, config: Bitmap.Config): Bitmap = Bitmap.createBitmap(width, height, config)

  override fun g() = Unit

  /**
   * Picks by the VM name in yn.b_2.a. HotSpot and OpenJDK use the checks at the end. Dalvik checks
   * yn.b_2.c and then the version in yn.b_2.b. Three other names get their own type, and any other
   * name gets xn.a_2.
   */
  override fun newInstantiatorOf(r: Class<*>): un.a_2 {
    val vmName = yn.b_2.a
    if (!vmName.startsWith("Java HotSpot") && !vmName.startsWith("OpenJDK")) {
      if (vmName.startsWith("Dalvik")) {
        if (yn.b_2.c) {
          return xn.a_2(r)
        }
        val androidVersion = yn.b_2.b
        // Up to version 10, ObjectInputStream's private newInstance(Class, Class) is looked up and
        // made accessible; any failure becomes an ObjenesisException.
        if (androidVersion <= 10) {
          val instantiator = af.g_2()
          instantiator.r = r
          val declaredMethod: Method
          try {
            declaredMethod = ObjectInputStream::class.java
              .getDeclaredMethod("newInstance", Class::class.java, Class::class.java)
            declaredMethod.isAccessible = true
          } catch (e: RuntimeException) {
            throw ObjenesisException(e)
          } catch (e: NoSuchMethodException) {
            throw ObjenesisException(e)
          }
          instantiator.q = declaredMethod
          return instantiator
        }
        // For example, version 17 passes 22 and version 18 passes 23.
        if (androidVersion <= 17) {
          return q8.a_2(r, 22)
        }
        return q8.a_2(r, 23)
      }
      if (vmName.startsWith("BEA")) {
        return td.e_2(r, 2)
      }
      if (vmName.startsWith("GNU libgcj")) {
        return wn.a_2(r)
      }
      if (vmName.startsWith("PERC")) {
        return tk.a_2(r)
      }
      return xn.a_2(r)
    }
    // A non-null yn.b_2.d lets Serializable classes use an ObjectInputStream over vn.a_2(r); other
    // classes get td.e_2 with 1, and a null yn.b_2.d gives td.e_2 with 2.
    if (yn.b_2.d != null) {
      if (Serializable::class.java.isAssignableFrom(r)) {
        val instantiator = com.squareup.moshi.a0_2()
        if (!Serializable::class.java.isAssignableFrom(r)) {
          throw ObjenesisException(NotSerializableException("$r not serializable"))
        }
        try {
          instantiator.q = ObjectInputStream(vn.a_2(r))
          return instantiator
        } catch (e: IOException) {
          throw Error("IOException: " + e.message)
        }
      }
      return td.e_2(r, 1)
    }
    return td.e_2(r, 2)
  }

  fun noOp() = Unit

  companion object {
    /**
     * Runs the update with [list] and then every cleanup it collected. A failing cleanup does not
     * stop the others; the first failure is rethrown at the end with later ones suppressed.
     */
    @JvmStatic
    suspend fun invokeAllSuspend(list: List<*>, initializer: t4.y_2) {
      val cleanups = ArrayList<suspend () -> Unit>()
      // If the update throws, none of the cleanups run.
      initializer.a(t4.f_2(list, cleanups, null))
      var firstException: Throwable? = null
      // Cleanups run in the order they were added, and each is awaited before the next starts.
      for (cleanup in cleanups) {
        try {
          cleanup()
        } catch (t: Throwable) {
          if (firstException == null) {
            firstException = t
          } else {
            firstException.addSuppressed(t)
          }
        }
      }
      firstException?.let { value ->
        throw value
      }
    }

    @JvmStatic
    fun triangleArea(points: FloatArray): Float {
      val x1 = points[0]
      val y1 = points[1]
      val x2 = points[2]
      val y2 = points[3]
      val x3 = points[4]
      val y3 = points[5]
      // Applies the shoelace formula to the first six entries. For example, (0,0),(4,0),(0,3)
      // gives 12 * 0.5 = 6, and the sign that comes from winding order is dropped below.
      val area = (x2 * y3 + (y1 * x3 + x1 * y2) - y2 * x3 - y1 * x2 - x1 * y3) * 0.5f
      return if (area < 0) -area else area
    }

    @JvmStatic
    fun determinant(x1: Float, y1: Float, x2: Float, y2: Float): Float = x1 * y2 - y1 * x2

    /** Number of bits needed to store [size] in packed constraints. */
    @JvmStatic
    fun bitsNeeded(size: Int): Int = when {
      size < 8191 -> 13
      size < 32767 -> 15
      size < 65535 -> 16
      size < 262143 -> 18
      else -> throw IllegalArgumentException(
        "Can't represent a size of $size in Constraints")
    }

    @JvmStatic
    fun packConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
      // An unbounded max is sized by its min, since the max itself is stored as 0.
      val height = if (maxHeight == Int.MAX_VALUE) minHeight else maxHeight
      val heightBits = bitsNeeded(height)
      val width = if (maxWidth == Int.MAX_VALUE) minWidth else maxWidth
      val widthBits = bitsNeeded(width)
      // For example, a width needing 16 bits allows a height of up to 15 bits, while an 18-bit
      // width allows only 13.
      require(heightBits + widthBits <= 31) {
        "Can't represent a width of $width and height of $height in Constraints"
      }

      // The format can express four possible combinations, which are encoded in two bits.
      val type = when (widthBits) {
        13 -> /* 0b11 */ 3L
        15 -> /* 0b10 */ 2L
        16 -> /* 0b00 */ 0L
        18 -> /* 0b01 */ 1L
        else -> error("Should only have the provided constants.")
      }

      // Max values are stored as max + 1, so that 0 can stand for Int.MAX_VALUE.
      val maxW = if (maxWidth == Int.MAX_VALUE) 0 else maxWidth + 1
      val maxH = if (maxHeight == Int.MAX_VALUE) 0 else maxHeight + 1

      // Where the height values start depends on the type.
      val minHeightOffset = j3.a_2.b[type.toInt()]

      // From the low end: the type takes two bits, minWidth starts at bit 2, maxW starts at bit
      // 33, and the heights sit at the table offset. fixedSize(100, 200) gives type 3, maxW 101
      // and maxH 201.
      return (maxW.toLong() shl 33) or
        (type or (minWidth.toLong() shl 2)) or
        (minHeight.toLong() shl minHeightOffset) or
        (maxH.toLong() shl (minHeightOffset + 31))
    }

    /**
     * Fixes the constraints to [width] wide and [height] high.
     */
    @JvmStatic
    fun fixedSize(width: Int, height: Int): Long {
      require(width >= 0 && height >= 0) {
        "width($width) and height($height) must be >= 0"
      }
      return packConstraints(
        width,
        width, height, height
      )
    }

    /**
     * Fixes the constraints to [height] high and whatever width the incoming
     * constraints allow.
     */
    @JvmStatic
    fun fixedHeight(height: Int): Long {
      require(height >= 0) { "height($height) must be >= 0" }
      // The width's min of 0 costs 13 bits, which leaves the height up to 18 bits.
      return packConstraints(0, Int.MAX_VALUE, height, height)
    }

    /**
     * Fixes the constraints to [width] wide and whatever height the incoming
     * constraints allow.
     */
    @JvmStatic
    fun fixedWidth(width: Int): Long {
      require(width >= 0) { "width($width) must be >= 0" }
      // The height's min of 0 costs 13 bits, which leaves the width up to 18.
      return packConstraints(width, width, 0, Int.MAX_VALUE)
    }
  }
}

/*
 * Converts a Number to Int and returns AppHelpers.floorMod of it with 1073741823 and mask.
 * Non-Number input throws on the cast.
 */
package app.content3

import app.ui.AppHelpers
import kotlin.jvm.internal.Lambda

internal class MaskedIntMapper(private val mask: Int) : Lambda<Int>(1), (Any?) -> Int {
    override fun invoke(value: Any?): Int {
        return AppHelpers.floorMod((value as Number).toInt(), 1073741823, mask)
    }
}

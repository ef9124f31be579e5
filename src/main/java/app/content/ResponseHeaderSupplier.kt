/*
 * A no-argument function over response.f: archetype 0 passes it to h_2.o; otherwise the
 * Content-Type result of f.b goes through b_2.F, or null when absent.
 */
package app.content

import kotlin.jvm.internal.Lambda
import vl.b_2
import vl.h_2

class ResponseHeaderSupplier(
    private val response: Response,
    private val archetype: Int
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        return when (archetype) {
            0 -> h_2.o(response.f)
            else -> response.f.b("Content-Type")?.let { b_2.F(it) }
        }
    }
}

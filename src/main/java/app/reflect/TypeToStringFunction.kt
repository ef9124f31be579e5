/*
 * Turns a reflection Type into a String by passing it to h0_2.o.
 */
package app.reflect

import app.reflect.h0_2

import java.lang.reflect.Type

object TypeToStringFunction : Function1<Type, String> {
    override fun invoke(
        p1: Type,
    ): String {
        return h0_2.o(p1)
    }
}

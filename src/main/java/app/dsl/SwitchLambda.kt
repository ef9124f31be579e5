/*
 * Bundles many one-argument lambdas over one string, value. Kinds 0 and 1 write it as an Intent
 * extra, 2 to 4 pass it to Semantics.set, 5 to 25 declare inputs, outputs or a boolean return on a
 * FunctionScope, and any other kind prepends it to a string argument. invoke does the cast and
 * dispatch, and each helper relies on that cast having matched its kind.
 */
package app.dsl

import android.content.Intent
import dl.FunctionScope
import dl.SchemaTypes
import kotlin.jvm.internal.Lambda
import tl.PrimitiveType
import v2.Semantics
import v2.SemanticsScope

// Several small lambdas share this class; [kind] selects the body that runs.
class SwitchLambda(val value: String, val kind: Int) : Lambda<Any>(1), (Any?) -> Any {
    /**
     * Kinds 0 to 25 return Unit, and only the string branch yields a value: with value "ab" and
     * argument "cd" it returns "abcd". An argument of the wrong type throws ClassCastException.
     */
    override fun invoke(e: Any?): Any = when (kind) {
        0 -> {
            e as Intent
            // Inside this branch kind is 0, so the CODENAME extra is written.
            if (kind == 0) e.putExtra("CODENAME", value) else e.putExtra("SLUG", value)
            Unit
        }
        1 -> {
            e as Intent
            // Here kind is 1, so the test chooses the SLUG extra.
            if (kind == 0) e.putExtra("CODENAME", value) else e.putExtra("SLUG", value)
            Unit
        }
        // Kinds 2, 3 and 4 all run the same call.
        2, 3, 4 -> applySemantics(e as SemanticsScope)
        5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25 -> buildFunction(e as FunctionScope)
        else -> value + (e as String)
    }

    /**
     * Every call passes the same value string as its name, so kinds such as 7, 9 and 18 declare it
     * more than once. Kinds 12 and 13 make identical calls, and so do 16 and 17.
     */
    fun buildFunction(fn: FunctionScope) {
        when (kind) {
            5 -> fn.input(value, SchemaTypes.NOT_PLATFORM, SchemaTypes.NOT_PLATFORM)
            6 -> fn.input(value, SchemaTypes.NOT_PLATFORM)
            7 -> {
                fn.input(value, SchemaTypes.NOT_PLATFORM)
                fn.input(value, SchemaTypes.NOT_PLATFORM)
            }
            8 -> {
                fn.input(value, SchemaTypes.NOT_PLATFORM)
                fn.output(value, SchemaTypes.NOT_PLATFORM)
            }
            9 -> {
                fn.input(value, SchemaTypes.NOT_PLATFORM)
                fn.input(value, SchemaTypes.NOT_PLATFORM)
                fn.output(value, SchemaTypes.NOT_PLATFORM)
            }
            10 -> fn.output(value, SchemaTypes.NOT_PLATFORM)
            11 -> {
                fn.input(value, SchemaTypes.NOT_PLATFORM, SchemaTypes.NOT_PLATFORM)
                // Kinds 11, 18, 24 and the else branch end with returns(BOOLEAN) after their
                // inputs, and no other kind calls returns.
                fn.returns(PrimitiveType.BOOLEAN)
            }
            12 -> fn.output(value, SchemaTypes.NOT_PLATFORM, SchemaTypes.NOT_PLATFORM)
            13 -> fn.output(value, SchemaTypes.NOT_PLATFORM, SchemaTypes.NOT_PLATFORM)
            14 -> fn.input(value, SchemaTypes.NOT_PLATFORM, SchemaTypes.NOT_PLATFORM)
            15 -> fn.input(value, SchemaTypes.NOT_PLATFORM, SchemaTypes.NOT_PLATFORM, SchemaTypes.NOT_PLATFORM)
            16 -> {
                fn.input(value, SchemaTypes.NOT_PLATFORM)
                fn.input(value, SchemaTypes.NOT_PLATFORM)
                fn.output(value, SchemaTypes.NULLABLE)
            }
            17 -> {
                fn.input(value, SchemaTypes.NOT_PLATFORM)
                fn.input(value, SchemaTypes.NOT_PLATFORM)
                fn.output(value, SchemaTypes.NULLABLE)
            }
            18 -> {
                fn.input(value, SchemaTypes.NOT_PLATFORM)
                fn.input(value, SchemaTypes.NOT_PLATFORM)
                fn.input(value, SchemaTypes.NOT_PLATFORM)
                fn.returns(PrimitiveType.BOOLEAN)
            }
            19 -> fn.input(
                value,
                SchemaTypes.NOT_PLATFORM,
                SchemaTypes.NOT_PLATFORM,
                SchemaTypes.NOT_PLATFORM,
                SchemaTypes.NOT_PLATFORM
            )
            20 -> fn.output(value, SchemaTypes.NOT_PLATFORM, SchemaTypes.NOT_NULL)
            21 -> fn.output(value, SchemaTypes.NOT_NULL)
            22 -> fn.input(value, SchemaTypes.NOT_PLATFORM, SchemaTypes.NOT_NULL)
            23 -> fn.output(value, SchemaTypes.NULLABLE)
            24 -> {
                fn.input(value, SchemaTypes.NOT_PLATFORM)
                fn.returns(PrimitiveType.BOOLEAN)
            }
            else -> {
                // Through invoke this runs only for kind 25, but a direct call with any kind
                // outside 5 to 24 also lands here.
                fn.input(value, SchemaTypes.NOT_PLATFORM)
                fn.input(value, SchemaTypes.NOT_PLATFORM)
                fn.returns(PrimitiveType.BOOLEAN)
            }
        }
    }

    fun applySemantics(s: SemanticsScope) {
        // The scope and value pass through unchanged, so the kind plays no part here.
        Semantics.set(s, value)
    }
}

/*
 * Bundles unrelated helpers. The class itself holds a database migration step that changes a zero
 * last_enqueue_time to -1, open text-view hooks that return their input unchanged so a subclass
 * can override any one of them, and two empty members. The companion object binds SQLite arguments
 * by type, rebuilds a SavedStateHandle from a Bundle, tests for one outer pair of parentheses, and
 * looks up and caches navigator names.
 */
package app.savedstate

import android.os.Bundle
import android.os.Parcelable
import android.text.InputFilter
import android.text.method.KeyListener
import android.text.method.TransformationMethod
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.lifecycle.SavedStateHandle
import androidx.room.a0_2
import f5.m0_2
import f5.o0_2
import j5.c_2
import l5.a_2
import p5.b_2
import java.util.HashMap
import java.util.LinkedHashMap

open class BundleUtils : c_2, a_2 {
    constructor(variant: Int)

    constructor()

    final override fun b(db: b_2) {
        // Only rows whose value is exactly 0 change. Other values keep their stored time.
        db.l("UPDATE WorkSpec SET `last_enqueue_time` = -1 WHERE `last_enqueue_time` = 0")
    }

    open fun getInputFilters(filters: Array<InputFilter>): Array<InputFilter> {
        return filters
    }

    open fun getKeyListener(listener: KeyListener?): KeyListener? {
        return listener
    }

    open fun getCompletionEnabled(): Boolean {
        return false
    }

    open fun wrapInputConnection(connection: InputConnection?, info: EditorInfo): InputConnection? {
        return connection
    }

    open fun setTextFlag(flag: Boolean) {}

    open fun setEnabledState(enabled: Boolean) {}

    open fun getTransformationMethod(method: TransformationMethod?): TransformationMethod? {
        return method
    }

    final override fun n() {}

    final override fun p(index: Int, value: Any?) {}

    companion object {
        // SQLite bind indices start at 1.
        @JvmStatic
        fun bindArgs(
            db: a0_2,
            args: Array<Any?>?,
        ) {
            // A null array binds nothing and is not an error.
            if (args == null) {
                return
            }

            for ((index, value) in args.withIndex()) {
                // For example, element 0 binds to index 1.
                val sqliteIndex = index + 1
                // Float widens to double, Int, Short and Byte widen to long, and Boolean binds 1
                // or 0. Any other type, such as Char, throws, and arguments before it stay bound.
                when (value) {
                    null -> db.v(sqliteIndex)
                    is ByteArray -> db.d0(value, sqliteIndex)
                    is Float -> db.p(value.toDouble(), sqliteIndex)
                    is Double -> db.p(value, sqliteIndex)
                    is Long -> db.N(sqliteIndex, value)
                    is Int -> db.N(sqliteIndex, value.toLong())
                    is Short -> db.N(sqliteIndex, value.toLong())
                    is Byte -> db.N(sqliteIndex, value.toLong())
                    is String -> db.m(sqliteIndex, value)
                    is Boolean -> db.N(sqliteIndex, if (value) 1L else 0L)
                    else -> throw IllegalArgumentException(
                        "Cannot bind $value at index $sqliteIndex Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String"
                    )
                }
            }
        }

        @JvmStatic
        fun restoreState(inState: Bundle?, defaultState: Bundle?): SavedStateHandle {
            // With no saved state, the defaults are copied key by key into a new map. If there are
            // no defaults either, an empty handle is returned.
            if (inState == null) {
                if (defaultState == null) {
                    return SavedStateHandle()
                }
                val initialState = HashMap<String, Any?>()
                for (key in defaultState.keySet()) {
                    initialState[key] = defaultState.get(key)
                }
                return SavedStateHandle(initialState)
            }

            // Saved state must hold parallel "keys" and "values" lists of equal length. A missing
            // list or a size mismatch throws.
            val keys = inState.getParcelableArrayList<Parcelable>("keys")
            val values = inState.getParcelableArrayList<Parcelable>("values")
            if (keys == null || values == null || keys.size != values.size) {
                throw IllegalStateException("Invalid bundle passed as restored state")
            }

            // The insertion-ordered map keeps the saved key order. Each key must be a String, or
            // the cast throws.
            val initialState = LinkedHashMap<String, Any?>()
            for (index in keys.indices) {
                initialState[keys[index] as String] = values[index]
            }
            return SavedStateHandle(initialState)
        }

        // True when current equals cleaned, or is wrapped in a single outer pair of parentheses around it.
        @JvmStatic
        fun matchesParenthesized(current: String, cleaned: String?): Boolean {
            if (current == cleaned) {
                return true
            }
            if (current.isEmpty()) {
                return false
            }

            // The scan tracks nesting depth. "(a)" closes to depth 0 only at its last index and
            // passes, but "(a)(b)" reaches depth 0 at index 2 and is rejected.
            var depth = 0
            var index = 0
            while (index < current.length) {
                val ch = current[index]
                if (index == 0 && ch != '(') {
                    return false
                }
                if (ch == '(') {
                    depth++
                } else if (ch == ')') {
                    depth--
                    if (depth == 0 && index != current.lastIndex) {
                        return false
                    }
                }
                index++
            }

            // Leftover opening parentheses, as in "((a)", fail here.
            if (depth != 0) {
                return false
            }

            // Only one outer pair is stripped, and inner spaces are trimmed. "( a )" matches "a",
            // but "((a))" gives "(a)" and does not.
            val unwrapped = current.substring(1, current.length - 1).trim()
            return unwrapped == cleaned
        }

        @JvmStatic
        fun getNavigatorName(cls: Class<*>): String {
            // Names are cached per class, so each class's annotation is read at most once.
            val navigatorNames = o0_2.b
            var name = navigatorNames[cls] as String?
            if (name == null) {
                val annotation = cls.getAnnotation(m0_2::class.java)
                name = annotation?.value
                // A missing or empty annotation value throws before anything is cached.
                if (name == null || name.isEmpty()) {
                    throw IllegalArgumentException("No @Navigator.Name annotation found for ${cls.simpleName}")
                }
                navigatorNames[cls] = name
            }
            return name
        }
    }
}

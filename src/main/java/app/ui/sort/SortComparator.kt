/*
 * Orders values of many unrelated types through one compare method. Kind picks how both arguments
 * are cast and which key decides: lowercased JSON names, view elevation or top, message times,
 * array sizes, method names, string tails and several library fields. Any kind not handled
 * compares field a of f_2. An argument of another type makes the cast throw ClassCastException.
 */
package app.ui.sort

import android.os.Message
import android.view.View
import androidx.compose.ui.node.a_2
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.e0_2
import androidx.recyclerview.widget.r_2
import app.reflect.m_2
import bradalin.h_2
import app.reflect2.v0_2
import k4.d1_2
import k4.r0_2
import l1.y0_2
import app.zip.f_2
import org.json.JSONException
import org.json.JSONObject
import app.reflect3.d_2
import x2.d_2 as x2d
import java.lang.reflect.Method
import java.util.Locale
import java.util.WeakHashMap

/**
 * Comparator shared by several unrelated callers; [kind] selects the ordering.
 */
class SortComparator(private val kind: Int) : Comparator<Any?> {

    /**
     * The second argument is ignored, so both constructors build the same comparator.
     */
    constructor(kind: Int, @Suppress("UNUSED_PARAMETER") unused: Int) : this(kind)

    /**
     * Kind 6 sorts by r0_2.m of each view in descending order, larger first; every other kind
     * sorts by top ascending, so kind 11 gives tops 10 and 40 a result of -30.
     */
    fun compareElevation(leftView: View, rightView: View): Int {
        return when (kind) {
            6 -> {
                @Suppress("UNUSED_VARIABLE")
                val viewPropertyMap: WeakHashMap<*, *> = d1_2.a
                val leftElevation = r0_2.m(leftView)
                val rightElevation = r0_2.m(rightView)
                return when {
                    leftElevation > rightElevation -> -1
                    leftElevation < rightElevation -> 1
                    else -> 0
                }
            }
            else -> leftView.top - rightView.top
        }
    }

    override fun compare(o1: Any?, o2: Any?): Int = run {
        when (kind) {
            // A JSONException is logged and leaves a name empty, and an empty name sorts first: o1
            // named "Beta" and o2 without "name" compare "beta" with "", a positive result. If o1
            // lacks the key, both names stay empty and the result is 0.
            0 -> {
                var serviceName1 = ""
                var serviceName2 = ""
                try {
                    serviceName1 = (o1 as JSONObject).getString("name").lowercase(Locale.ENGLISH)
                    serviceName2 = (o2 as JSONObject).getString("name").lowercase(Locale.ENGLISH)
                } catch (e: JSONException) {
                    af.f_2.z(e, StringBuilder("error while sorting VL json object lists,err : "), "TVGoogleVendors", 6)
                }
                serviceName1.compareTo(serviceName2)
            }
            // Works as kind 0, but reads the capitalized "Name" key and logs under another tag.
            1 -> {
                var serviceName1 = ""
                var serviceName2 = ""
                try {
                    serviceName1 = (o1 as JSONObject).getString("Name").lowercase(Locale.ENGLISH)
                    serviceName2 = (o2 as JSONObject).getString("Name").lowercase(Locale.ENGLISH)
                } catch (e: JSONException) {
                    af.f_2.z(e, StringBuilder("error while sorting VL json object lists,err : "), "TVSdkList", 6)
                }
                serviceName1.compareTo(serviceName2)
            }
            // Identical to kind 0 apart from the log tag.
            2 -> {
                var serviceName1 = ""
                var serviceName2 = ""
                try {
                    serviceName1 = (o1 as JSONObject).getString("name").lowercase(Locale.ENGLISH)
                    serviceName2 = (o2 as JSONObject).getString("name").lowercase(Locale.ENGLISH)
                } catch (e: JSONException) {
                    af.f_2.z(e, StringBuilder("error while sorting VL json object lists,err : "), "TVVendorlist", 6)
                }
                serviceName1.compareTo(serviceName2)
            }

            // compareValues puts a null b before any non-null one.
            3 -> {
                compareValues((o1 as y0_2).b, (o2 as y0_2).b)
            }

            // Ties on A fall back to hashCode; only equal hash codes give 0.
            4 -> {
                val layer1 = o1 as a_2
                val layer2 = o2 as a_2
                val byzIndex1 = layer1.A
                val byzIndex2 = layer2.A
                if (byzIndex1 == byzIndex2) {
                    val compareTo = layer1.hashCode().compareTo(layer2.hashCode())
                    compareTo
                } else {
                    byzIndex1.compareTo(byzIndex2)
                }
            }

            5 -> {
                compareValues((o1 as x2d).b, (o2 as x2d).b)
            }

            6 -> {
                val viewLeft = o1 as View
                val viewRight = o2 as View
                compareElevation(viewLeft, viewRight)
            }

            7 -> {
                o1 as r_2
                o2 as r_2
                // Ascending by a: values 3 and 8 give -5.
                o1.a - o2.a
            }

            // Entries whose d is non-null come first. When both match in that respect, equal a
            // values order by larger b first and then by smaller c; otherwise the one whose a is
            // true comes first. Example: both a true with b values 2 and 5 gives 5 - 2 = 3, so o2
            // sorts first.
            8 -> {
                o1 as e0_2
                o2 as e0_2
                val o1View: RecyclerView? = o1.d
                val o2View: RecyclerView? = o2.d
                when {
                    (o1View == null) != (o2View == null) ->
                        if (o1View == null) 1 else -1

                    o1.a == o2.a -> {
                        val byB = o2.b - o1.b
                        if (byB != 0) byB else o1.c - o2.c
                    }

                    else ->
                        if (o1.a) -1 else 1
                }
            }

            9 -> {
                val chunk1: h_2 = o1 as h_2
                val chunk2: h_2 = o2 as h_2
                // A missing chunkSequenceNumber or a non-Int value makes the cast throw instead of
                // yielding an order.
                val chunkSequenceNumber1 = chunk1.d.get("chunkSequenceNumber") as Int
                val chunkSequenceNumber2 = chunk2.d.get("chunkSequenceNumber") as Int
                compareValues(chunkSequenceNumber1, chunkSequenceNumber2)
            }

            10 -> {
                val size1 = (o1 as ByteArray).size
                val size2 = (o2 as ByteArray).size
                // Shorter arrays sort first.
                size1 - size2
            }

            11 -> compareElevation(o1 as View, o2 as View)
            12 -> {
                // Messages with an earlier when value sort first.
                compareValues((o1 as Message).getWhen(), (o2 as Message).getWhen())
            }
            13 -> {
                @Suppress("UNCHECKED_CAST")
                val a = o1 as Comparable<Any?>
                val b = o2 as Comparable<*>
                a.compareTo(b)
            }

            14 -> {
                // Overloads share a name and so compare as equal.
                compareValues((o1 as Method).name, (o2 as Method).name)
            }

            15 -> {
                val definition1: v0_2 = (o1 as m_2) as v0_2
                val definition2: v0_2 = (o2 as m_2) as v0_2
                compareValues(definition1.name, definition2.name)
            }

            // Kinds 16 and 17 use the same key.
            16 -> {
                compareValues(d_2.g(o1 as nk.f_2).b(), d_2.g(o2 as nk.f_2).b())
            }

            17 -> {
                compareValues(d_2.g(o1 as nk.f_2).b(), d_2.g(o2 as nk.f_2).b())
            }

            18 -> {
                // Compares from the fifth character on; a shorter common prefix sorts first.
                val s1 = o1 as String
                val s2 = o2 as String
                val len = Math.min(s1.length, s2.length)
                // Indices 0 to 3 are never read. "ab_1x" and "cd_1y" first differ at index 4 and
                // give -1, while "abcd" and "wxyz" have len 4, skip the loop and compare as 0
                // because their lengths match.
                var idx = 4
                while (idx < len && s1[idx] == s2[idx]) idx++
                when {
                    idx < len -> if (s1[idx] < s2[idx]) -1 else 1
                    s1.length == s2.length -> 0
                    s1.length < s2.length -> -1
                    else -> 1
                }
            }

            else -> compareValues((o1 as f_2).a, (o2 as f_2).a)
        }
    }
}

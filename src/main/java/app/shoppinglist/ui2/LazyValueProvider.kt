/*
 * Calls a source lambda and shapes its result by kind. 0 discards the result and returns Unit, 1
 * through 5 cast it to ViewModelStoreOwner, 6 unwraps a WrappedValue, 7 copies an Iterable into a
 * List, and any other kind casts it to List.
 */
package app.shoppinglist.ui2

import androidx.lifecycle.ViewModelStoreOwner
import app.value.Value
import app.value.WrappedValue
import javax.net.ssl.SSLPeerUnverifiedException

class LazyValueProvider(val kind: Int, val source: () -> Any?) : () -> Any?
{
    override fun invoke(): Any?
    {
        return when (kind)
        {
            0 ->
            {
                source()
                Unit
            }
            1, 2, 3, 4, 5 -> fetch()
            6 ->
            {
                val value = source() as Value
                if (value is WrappedValue) value.unwrap() else value
            }
            7 -> (source() as Iterable<*>).toList()
            else ->
            {
                // An SSLPeerUnverifiedException from the source becomes an empty list; every other
                // exception propagates.
                try
                {
                    source() as List<*>
                } catch (_: SSLPeerUnverifiedException)
                {
                    emptyList<Any>()
                }
            }
        }
    }

    fun fetch(): ViewModelStoreOwner
    {
        return source() as ViewModelStoreOwner
    }
}

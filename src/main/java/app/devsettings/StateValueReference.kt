/*
 * A property reference whose get reads the current value of its receiver. The receiver must be a
 * Compose State, or the cast fails.
 */
package app.devsettings

import kotlin.jvm.internal.PropertyReference0Impl

class StateValueReference(
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : PropertyReference0Impl(receiver, owner, name, signature, flags) {
    override fun get(): Any? = (receiver as androidx.compose.runtime.State<*>).value
}

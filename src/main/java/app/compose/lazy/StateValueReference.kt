package app.compose.lazy

import kotlin.jvm.internal.PropertyReference0
import androidx.compose.runtime.State

class StateValueReference(receiver: Any?, owner: java.lang.Class<*>, name: String, signature: String, flags: Int)
    : PropertyReference0(receiver, owner, name, signature, flags) {
    /**
     * Reads the holder's value on every call. The receiver must be a State.
     */
    override fun get(): Any? {
        return (receiver as State<*>).value
    }
}

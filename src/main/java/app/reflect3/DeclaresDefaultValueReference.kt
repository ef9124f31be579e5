/*
 * Reports whether a value parameter declares a default value, which requires it to be a
 * ValueParameterImpl.
 */
package app.reflect3

import descriptors.ValueParameter
import app.types.ValueParameterImpl

object DeclaresDefaultValueReference : (ValueParameter) -> Boolean {

    override fun invoke(p1: ValueParameter): Boolean {
        return (p1 as ValueParameterImpl).declaresDefaultValue()
    }
}

/*
 * Wraps FlowCollector2.emit as a three-argument function: the first argument is the collector, the
 * second is the value, and the third is the continuation. The shared instance records emit's
 * arity, owner, name and JVM signature.
 */
package pririlio

import app.flow.FlowCollector2
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to [FlowCollector2.emit], shared through [instance].
 */
class EmitReference(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? =
        (p1 as FlowCollector2<Any?>).emit(p2, p3 as Continuation<Any?>)

    companion object {
        val instance = EmitReference(
            3,
            FlowCollector2::class.java,
            "emit",
            "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
            0,
        )
    }
}

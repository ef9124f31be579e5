/*
 * Runs the wrapped producer on every invocation and shapes the result by kind. Some kinds cast it
 * to m1_2, kind 9 checks a File's extension, kind 20 returns true, and the others return the value
 * unchanged or Unit.
 */
package app.banner

import androidx.lifecycle.m1_2
import kotlin.jvm.internal.Lambda

import java.io.File

/**
 * Calls [producer] and adapts its result to what [kind] asks for.
 */
class StoreProviderWrapper(val kind: Int, producer: Function0<Any?>) : Lambda<Any?>(0), Function0<Any?> {
    val producer: Function0<Any?> = producer

    override operator fun invoke(): Any? {
        when (kind) {
            0, 1, 2 -> return producer.invoke() as m1_2
            3 -> return producer.invoke()
            4, 5, 6, 7, 8 -> return producer.invoke()
            9 -> {
                // Kind 9 requires a File whose extension, the text after the last dot, is
                // preferences_pb. For example, data.preferences_pb passes, while data.pb makes
                // check throw IllegalStateException with the message below.
                val file = producer.invoke() as File
                check(
                    file.extension == "preferences_pb",
                ) {
                    "File extension for file: " + file +
                        " does not match required extension for Preferences file: " +
                        "preferences_pb"
                }
                return file
            }

            10 -> return producer.invoke()
            20 -> {
                producer.invoke()
                return true
            }

            11, 19, 22, 27 -> return invokeAsStore()
            12, 13, 14, 15, 16, 17, 18, 21, 23, 24, 25, 26, 28 -> {
                invokeUnit()
                return Unit
            }

            else -> {
                invokeUnit()
                return Unit
            }
        }
    }

    fun invokeUnit() {
        producer.invoke()
    }

    fun invokeAsStore(): m1_2 {
        return producer.invoke() as m1_2
    }
}

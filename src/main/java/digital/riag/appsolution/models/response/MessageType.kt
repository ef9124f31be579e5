/*
 * Lists the three message kinds: info, success and error.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class MessageType {
    INFO,
    SUCCESS,
    ERROR
}

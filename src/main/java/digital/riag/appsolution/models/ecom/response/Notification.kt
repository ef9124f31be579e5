/*
 * Message with a type, required text and an optional progress value that defaults to null.
 */
package digital.riag.appsolution.models.ecom.response

import com.squareup.moshi.JsonClass
import digital.riag.appsolution.models.response.MessageType

@JsonClass(generateAdapter = true)
data class Notification(
    val messageType: MessageType,
    val message: String,
    val progress: Double? = null,
)

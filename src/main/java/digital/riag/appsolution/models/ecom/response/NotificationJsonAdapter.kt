/*
 * Reads and writes a Notification as a JSON object with the keys messageType, message and
 * progress, passing each value to an adapter taken from the Moshi instance. fromJson records in
 * mask0 which parameters with defaults were absent. It then calls the plain constructor when
 * progress was seen. Otherwise it calls a reflective constructor that applies the default. That
 * constructor is cached in the volatile constructorRef field; if two threads both find it null,
 * both just repeat the lookup.
 */
package digital.riag.appsolution.models.ecom.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import digital.riag.appsolution.models.response.MessageType
import java.lang.reflect.Constructor

class NotificationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Notification>() {
    /**
     * The index order here must match the when branches in fromJson: 0 is messageType, 1 is
     * message, 2 is progress, and selectName gives -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("messageType", "message",
            "progress")

    private val messageTypeAdapter: JsonAdapter<MessageType> =
            moshi.adapter(MessageType::class.java, emptySet(), "messageType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "message")

    /**
     * Uses the boxed Double type, matching the nullable progress field.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
            moshi.adapter(Double::class.javaObjectType, emptySet(), "progress")

    @Volatile
    private var constructorRef: Constructor<Notification>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("Notification").append(')')
    }

    override fun fromJson(reader: JsonReader): Notification {
        var messageType: MessageType? = null
        var message: String? = null
        var progress: Double? = null
        // All bits start set, and a set bit means that parameter takes its default; only bit 2,
        // for progress, the third parameter, is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // messageType
                    messageType = messageTypeAdapter.fromJson(reader)
                    // An explicit JSON null for a required field fails here, before the rest of
                    // the object is read.
                    if (messageType == null) {
                        throw Util.unexpectedNull("messageType", "messageType", reader)
                    }
                }
                1 -> {
                    // message
                    message = stringAdapter.fromJson(reader)
                    if (message == null) {
                        throw Util.unexpectedNull("message", "message", reader)
                    }
                }
                2 -> {
                    // progress
                    progress = nullableDoubleAdapter.fromJson(reader)
                    // Clears the bit even if the value read was null, so "progress": null counts
                    // as present.
                    mask0 = mask0 and (0x00000004).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFB is all ones except bit 2, meaning progress was in the JSON (mask -5). With no
        // progress key the mask stays -1 and the reflective path below runs.
        if (mask0 == 0xFFFFFFFB.toInt()) {
            return Notification(
                messageType = messageType ?:
                        throw Util.missingProperty("messageType", "messageType", reader),
                message = message ?: throw Util.missingProperty("message", "message", reader),
                progress = progress
            )
        }
        // The extra Int and marker parameters select the constructor that reads the mask and fills
        // in progress's default itself.
        val localConstructor: Constructor<Notification> = constructorRef ?:
                Notification::class.java.getDeclaredConstructor(MessageType::class.java,
                String::class.java, Double::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
                    constructorRef = this
                }
        // Missing required keys are only reported here, after the whole object has been consumed.
        return localConstructor.newInstance(
            messageType ?: throw Util.missingProperty("messageType", "messageType", reader),
            message ?: throw Util.missingProperty("message", "message", reader),
            progress,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: Notification?) {
        if (value_ == null) {
            // Null input is rejected; callers needing null support must wrap the adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("messageType")
        messageTypeAdapter.toJson(writer, value_.messageType)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        // The progress key is written on every call, whatever its value.
        writer.name("progress")
        nullableDoubleAdapter.toJson(writer, value_.progress)
        writer.endObject()
    }
}

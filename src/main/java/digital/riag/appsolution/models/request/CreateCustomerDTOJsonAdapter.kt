/*
 * Converts CreateCustomerDTO to and from a JSON object with the keys joeCustomer and
 * recaptchaResponse, delegating to a CreateJoeCustomerDTO adapter and a String adapter from Moshi.
 * Both properties are non-null, so reading can fail in two distinct ways. A key that is present
 * with a JSON null throws at once. A key that is absent throws only after the whole object has
 * been consumed.
 */
package digital.riag.appsolution.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateCustomerDTOJsonAdapter(moshi: Moshi) : JsonAdapter<CreateCustomerDTO>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("joeCustomer", "recaptchaResponse")

    private val createJoeCustomerDTOAdapter: JsonAdapter<CreateJoeCustomerDTO> =
        moshi.adapter(CreateJoeCustomerDTO::class.java, emptySet(), "joeCustomer")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "recaptchaResponse")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("CreateCustomerDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): CreateCustomerDTO {
        var joeCustomer: CreateJoeCustomerDTO? = null
        var recaptchaResponse: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    joeCustomer = createJoeCustomerDTOAdapter.fromJson(reader)
                    // A JSON null here throws unexpectedNull with the reader's path, instead of
                    // being reported later as a missing property.
                    if (joeCustomer == null) {
                        throw Util.unexpectedNull(
                            "joeCustomer", "joeCustomer",
                            reader
                        )
                    }
                }

                1 -> {
                    // A repeated key is read again and replaces the earlier value, so the last one
                    // wins.
                    recaptchaResponse = stringAdapter.fromJson(reader)
                    if (recaptchaResponse == null) {
                        throw Util.unexpectedNull(
                            "recaptchaResponse",
                            "recaptchaResponse", reader
                        )
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are consumed entirely, so extra fields never cause a failure.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"recaptchaResponse":"x"} passes the loop but reaches this point with
        // joeCustomer still null, so missingProperty is thrown for joeCustomer.
        return CreateCustomerDTO(
            joeCustomer = joeCustomer ?: throw Util.missingProperty(
                "joeCustomer", "joeCustomer", reader
            ),
            recaptchaResponse = recaptchaResponse ?: throw Util.missingProperty(
                "recaptchaResponse", "recaptchaResponse",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: CreateCustomerDTO?) {
        if (value_ == null) {
            // Writing needs a non-null value because both properties are written without any null
            // checks.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("joeCustomer")
        createJoeCustomerDTOAdapter.toJson(writer, value_.joeCustomer)
        writer.name("recaptchaResponse")
        stringAdapter.toJson(writer, value_.recaptchaResponse)
        writer.endObject()
    }
}

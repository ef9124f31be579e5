/*
 * Converts JoeAuthResponseDTO to and from a JSON object. The keys customer and joeCustomer may be
 * null or absent, while recaptchaChallenge must be a non-null string. Both directions delegate
 * nested values to adapters obtained from Moshi at construction. fromJson skips unknown keys and
 * builds the result only after the whole object has been read.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class JoeAuthResponseDTOJsonAdapter(moshi: Moshi) : JsonAdapter<JoeAuthResponseDTO>() {

    /**
     * Indices 0, 1 and 2 returned by selectName map to the branches in fromJson, so reordering the
     * keys means reordering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("customer", "joeCustomer", "recaptchaChallenge")

    private val nullableCustomerDTOAdapter: JsonAdapter<CustomerDTO?> = moshi.adapter(CustomerDTO::class.java, emptySet(), "customer")
    private val nullableJoeCustomerDTOAdapter: JsonAdapter<JoeCustomerDTO?> = moshi.adapter(JoeCustomerDTO::class.java, emptySet(), "joeCustomer")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "recaptchaChallenge")

    override fun toJson(writer: JsonWriter, value_: JoeAuthResponseDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Null values are still passed through their nullable adapters rather than skipped here.
        writer.name("customer")
        this.nullableCustomerDTOAdapter.toJson(writer, value_.customer)
        writer.name("joeCustomer")
        this.nullableJoeCustomerDTOAdapter.toJson(writer, value_.joeCustomer)
        writer.name("recaptchaChallenge")
        this.stringAdapter.toJson(writer, value_.recaptchaChallenge)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): JoeAuthResponseDTO {
        reader.beginObject()

        var customer: CustomerDTO? = null
        var joeCustomer: JoeCustomerDTO? = null
        var recaptchaChallenge: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null and an absent key both leave customer null, so the result cannot
                    // tell the two cases apart.
                    customer = this.nullableCustomerDTOAdapter.fromJson(reader)
                }
                1 -> {
                    joeCustomer = this.nullableJoeCustomerDTOAdapter.fromJson(reader)
                }
                2 -> {
                    // Unlike the other two keys, null here throws at once, and an absent key
                    // throws missingProperty after the object ends.
                    recaptchaChallenge = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recaptchaChallenge", "recaptchaChallenge", reader)
                }
            }
        }
        reader.endObject()

        return JoeAuthResponseDTO(
                customer = customer,
                joeCustomer = joeCustomer,
                recaptchaChallenge = recaptchaChallenge ?: throw Util.missingProperty("recaptchaChallenge", "recaptchaChallenge", reader)
        )
    }

    override fun toString(): String = StringBuilder(40).apply {
        append("GeneratedJsonAdapter(").append("JoeAuthResponseDTO").append(')')
    }.toString()
}

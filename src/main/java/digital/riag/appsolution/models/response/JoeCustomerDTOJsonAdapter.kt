/*
 * Parses and writes JoeCustomerDTO as a JSON object with Moshi. fromJson walks the object once and
 * matches each name to an index in the options table. It stores each value in a local nullable
 * variable and builds the DTO after endObject. toJson writes all thirteen fields in a fixed order.
 * The field adapters are fetched from Moshi once, at construction, and shared across calls. Each
 * required field gets two checks: an explicit JSON null fails while reading, and an absent name
 * fails when the DTO is built.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDate

class JoeCustomerDTOJsonAdapter(moshi: Moshi) : JsonAdapter<JoeCustomerDTO>() {
    /**
     * The order of these names fixes the indexes that selectName returns in fromJson, so inserting
     * or reordering a name means renumbering the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "firstname",
        "surname",
        "birthdate",
        "email",
        "gender",
        "telephoneNumber",
        "city",
        "zip",
        "street",
        "countryCode",
        "userSecret",
        "userId",
        "emailSignature"
    )

    /**
     * One String adapter is shared by all eight optional text fields; "firstname" is only the
     * field name passed to the lookup.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "firstname")

    /**
     * Moshi has no built-in LocalDate adapter, so the Moshi passed in must have one registered for
     * this lookup to succeed.
     */
    private val nullableLocalDateAdapter: JsonAdapter<LocalDate?> =
        moshi.adapter(LocalDate::class.java, emptySet(), "birthdate")

    /**
     * The adapter serves email and userSecret. A JSON null still comes back as null here, and the
     * ?: throw branches in fromJson turn it into an error.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "email")

    private val nullableGenderAdapter: JsonAdapter<Gender?> =
        moshi.adapter(Gender::class.java, emptySet(), "gender")

    /**
     * The adapter is looked up with the primitive long class, yet it can still return null for a
     * JSON null, which the userId branch rejects.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "userId")

    override fun toString(): String = "GeneratedJsonAdapter(JoeCustomerDTO)"

    override fun fromJson(reader: JsonReader): JoeCustomerDTO {
        var firstname: String? = null
        var surname: String? = null
        var birthdate: LocalDate? = null
        var email: String? = null
        var gender: Gender? = null
        var telephoneNumber: String? = null
        var city: String? = null
        var zip: String? = null
        var street: String? = null
        var countryCode: String? = null
        var userSecret: String? = null
        // userId is boxed so that null can mean "not seen yet", as distinct from a parsed 0.
        var userId: Long? = null
        var emailSignature: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"email":"a@b","userId":7,"extra":1} gives index 3, then 11, then -1 for
            // "extra", which is skipped; userSecret stays null, so building the DTO fails with
            // missingProperty.
            when (reader.selectName(options)) {
                0 -> firstname = nullableStringAdapter.fromJson(reader)
                1 -> surname = nullableStringAdapter.fromJson(reader)
                2 -> birthdate = nullableLocalDateAdapter.fromJson(reader)
                // An explicit "email": null throws here through unexpectedNull, before the rest of
                // the object is read.
                3 -> email = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "email",
                        "email",
                        reader
                    )
                4 -> gender = nullableGenderAdapter.fromJson(reader)
                5 -> telephoneNumber = nullableStringAdapter.fromJson(reader)
                6 -> city = nullableStringAdapter.fromJson(reader)
                7 -> zip = nullableStringAdapter.fromJson(reader)
                8 -> street = nullableStringAdapter.fromJson(reader)
                9 -> countryCode = nullableStringAdapter.fromJson(reader)
                10 -> userSecret = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "userSecret",
                        "userSecret",
                        reader
                    )
                11 -> userId = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "userId",
                        "userId",
                        reader
                    )
                12 -> emailSignature = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the unknown name and its whole value must be consumed to keep the
                    // reader positioned at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Absence of a required field is detected only here. A name that appears twice keeps its
        // last value, because each branch overwrites its variable.
        return JoeCustomerDTO(
            email = email ?: throw Util.missingProperty("email", "email", reader),
            userSecret = userSecret ?: throw Util.missingProperty(
                "userSecret",
                "userSecret",
                reader
            ),
            userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
            firstname = firstname,
            surname = surname,
            birthdate = birthdate,
            gender = gender,
            telephoneNumber = telephoneNumber,
            city = city,
            zip = zip,
            street = street,
            countryCode = countryCode,
            emailSignature = emailSignature
        )
    }

    override fun toJson(writer: JsonWriter, value: JoeCustomerDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every name is written, including those of null fields; whether the null values appear in
        // the output depends on the writer's serializeNulls setting.
        writer.name("firstname")
        nullableStringAdapter.toJson(writer, value.firstname)
        writer.name("surname")
        nullableStringAdapter.toJson(writer, value.surname)
        writer.name("birthdate")
        nullableLocalDateAdapter.toJson(writer, value.birthdate)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("gender")
        nullableGenderAdapter.toJson(writer, value.gender)
        writer.name("telephoneNumber")
        nullableStringAdapter.toJson(writer, value.telephoneNumber)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value.city)
        writer.name("zip")
        nullableStringAdapter.toJson(writer, value.zip)
        writer.name("street")
        nullableStringAdapter.toJson(writer, value.street)
        writer.name("countryCode")
        nullableStringAdapter.toJson(writer, value.countryCode)
        writer.name("userSecret")
        stringAdapter.toJson(writer, value.userSecret)
        writer.name("userId")
        longAdapter.toJson(writer, value.userId)
        writer.name("emailSignature")
        nullableStringAdapter.toJson(writer, value.emailSignature)
        writer.endObject()
    }
}

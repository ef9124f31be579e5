/*
 * Converts between a JSON object and a CustomerDTO in both directions. The constructor resolves
 * one Moshi adapter per distinct field type, and all fields of that type share it. fromJson
 * matches each name against a fixed options table and keeps the values in local nullable
 * variables. It builds the DTO only after the object ends, so all required fields are checked
 * together. toJson writes all fourteen fields in declaration order.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.LocalDate

/**
 * The Kotlin Moshi-generated class for JSON de/serialization of
 * [digital.riag.appsolution.models.response.CustomerDTO].
 */
public class CustomerDTOJsonAdapter(moshi: Moshi) : JsonAdapter<CustomerDTO>() {
  /**
   * The position in this table is the index that selectName returns, so the order must match the
   * when branches in fromJson: 0 is customerId and 13 is communicationSettings. A new field needs
   * both an entry appended here and a matching branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("customerId",
      "internalCustomerId", "email", "firstname", "surname", "academicTitle", "birthdate", "gender",
      "billingAddresses", "deliveryAddresses", "oneSignalId",
      "fixLegacyAddressesInWebviewFeature", "emailSignature", "communicationSettings")

  /**
   * Serves both customerId and internalCustomerId; the trailing name only labels the error if
   * Moshi cannot find an adapter.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "customerId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  /**
   * Shared by five fields: firstname, surname, academicTitle, oneSignalId and emailSignature.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "firstname")

  private val nullableLocalDateAdapter: JsonAdapter<LocalDate?> = moshi.adapter(LocalDate::class.java,
      emptySet(), "birthdate")

  private val nullableGenderAdapter: JsonAdapter<Gender?> = moshi.adapter(Gender::class.java,
      emptySet(), "gender")

  /**
   * One list adapter, built from a parameterized List<AddressDTO> type, serves both billing and
   * delivery addresses.
   */
  private val listOfAddressDTOAdapter: JsonAdapter<List<AddressDTO>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AddressDTO::class.java),
      emptySet(), "billingAddresses")

  private val nullableFixLegacyAddressesInWebviewFeatureAdapter:
      JsonAdapter<FixLegacyAddressesInWebviewFeature?> =
      moshi.adapter(FixLegacyAddressesInWebviewFeature::class.java, emptySet(),
      "fixLegacyAddressesInWebviewFeature")

  private val nullableCommunicationSettingsDTOAdapter: JsonAdapter<CommunicationSettingsDTO?> =
      moshi.adapter(CommunicationSettingsDTO::class.java, emptySet(), "communicationSettings")

  /**
   * Reads one JSON object and skips unknown names. If a name appears twice, the later value
   * overwrites the earlier one, because each branch simply assigns.
   */
  override fun fromJson(reader: JsonReader): CustomerDTO {
    // Every local starts as null, so an optional field that is absent ends up the same as one sent
    // as JSON null.
    var customerId: Int? = null
    var internalCustomerId: Int? = null
    var email: String? = null
    var firstname: String? = null
    var surname: String? = null
    var academicTitle: String? = null
    var birthdate: LocalDate? = null
    var gender: Gender? = null
    var billingAddresses: List<AddressDTO>? = null
    var deliveryAddresses: List<AddressDTO>? = null
    var oneSignalId: String? = null
    var fixLegacyAddressesInWebviewFeature: FixLegacyAddressesInWebviewFeature? = null
    var emailSignature: String? = null
    var communicationSettings: CommunicationSettingsDTO? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For a required field, a null read fails at once with unexpectedNull, which names both
        // the property and the JSON key.
        0 -> customerId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customerId",
            "customerId", reader)
        1 -> internalCustomerId = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("internalCustomerId", "internalCustomerId", reader)
        2 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)
        // Optional fields accept JSON null and store it as is.
        3 -> firstname = nullableStringAdapter.fromJson(reader)
        4 -> surname = nullableStringAdapter.fromJson(reader)
        5 -> academicTitle = nullableStringAdapter.fromJson(reader)
        6 -> birthdate = nullableLocalDateAdapter.fromJson(reader)
        7 -> gender = nullableGenderAdapter.fromJson(reader)
        // An empty array is accepted here; only null is rejected.
        8 -> billingAddresses = listOfAddressDTOAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("billingAddresses", "billingAddresses", reader)
        9 -> deliveryAddresses = listOfAddressDTOAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("deliveryAddresses", "deliveryAddresses", reader)
        10 -> oneSignalId = nullableStringAdapter.fromJson(reader)
        11 -> fixLegacyAddressesInWebviewFeature =
            nullableFixLegacyAddressesInWebviewFeatureAdapter.fromJson(reader)
        12 -> emailSignature = nullableStringAdapter.fromJson(reader)
        13 -> communicationSettings = nullableCommunicationSettingsDTOAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped as well, or the next loop pass would read it in place of a
          // name.
          reader.skipValue()
        }
      }
    }
    // endObject runs before the required checks, so a missing field is reported only after the
    // whole object has been consumed.
    reader.endObject()
    // A required field that never appeared throws missingProperty. For example, JSON holding only
    // customerId and email fails on internalCustomerId, the first missing field in argument order.
    return CustomerDTO(
        customerId = customerId ?: throw Util.missingProperty("customerId", "customerId", reader),
        internalCustomerId = internalCustomerId ?:
            throw Util.missingProperty("internalCustomerId", "internalCustomerId", reader),
        email = email ?: throw Util.missingProperty("email", "email", reader),
        firstname = firstname,
        surname = surname,
        academicTitle = academicTitle,
        birthdate = birthdate,
        gender = gender,
        billingAddresses = billingAddresses ?:
            throw Util.missingProperty("billingAddresses", "billingAddresses", reader),
        deliveryAddresses = deliveryAddresses ?:
            throw Util.missingProperty("deliveryAddresses", "deliveryAddresses", reader),
        oneSignalId = oneSignalId,
        fixLegacyAddressesInWebviewFeature = fixLegacyAddressesInWebviewFeature,
        emailSignature = emailSignature,
        communicationSettings = communicationSettings
    )
  }

  /**
   * Writes every field, null optional ones included, in the same order as the options table.
   */
  override fun toJson(writer: JsonWriter, value_: CustomerDTO?) {
    // A nullable CustomerDTO must go through nullSafe(); a bare null is refused here, not written
    // as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("customerId")
    intAdapter.toJson(writer, value_.customerId)
    writer.name("internalCustomerId")
    intAdapter.toJson(writer, value_.internalCustomerId)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("firstname")
    nullableStringAdapter.toJson(writer, value_.firstname)
    writer.name("surname")
    nullableStringAdapter.toJson(writer, value_.surname)
    writer.name("academicTitle")
    nullableStringAdapter.toJson(writer, value_.academicTitle)
    writer.name("birthdate")
    nullableLocalDateAdapter.toJson(writer, value_.birthdate)
    writer.name("gender")
    nullableGenderAdapter.toJson(writer, value_.gender)
    writer.name("billingAddresses")
    listOfAddressDTOAdapter.toJson(writer, value_.billingAddresses)
    writer.name("deliveryAddresses")
    listOfAddressDTOAdapter.toJson(writer, value_.deliveryAddresses)
    writer.name("oneSignalId")
    nullableStringAdapter.toJson(writer, value_.oneSignalId)
    writer.name("fixLegacyAddressesInWebviewFeature")
    nullableFixLegacyAddressesInWebviewFeatureAdapter.toJson(writer,
        value_.fixLegacyAddressesInWebviewFeature)
    writer.name("emailSignature")
    nullableStringAdapter.toJson(writer, value_.emailSignature)
    writer.name("communicationSettings")
    nullableCommunicationSettingsDTOAdapter.toJson(writer, value_.communicationSettings)
    writer.endObject()
  }

  /**
   * The capacity of 33 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 11 for
   * "CustomerDTO" and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("CustomerDTO").append(')') }
}

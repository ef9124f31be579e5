/*
 * Converts CreateJoeCustomerDTO to and from a JSON object with Moshi. The nested adapters are
 * looked up once at construction and reused on every call. fromJson reads keys in any order and
 * matches each one against the options table by index, skipping keys it does not know. Required
 * fields fail at once on an explicit null, and fail after the closing brace if they never
 * appeared; the five address and phone strings may be absent or null. toJson writes the twelve
 * keys in one fixed order.
 */
package digital.riag.appsolution.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import digital.riag.appsolution.models.response.Gender

import java.time.LocalDate

class CreateJoeCustomerDTOJsonAdapter(moshi: Moshi) : JsonAdapter<CreateJoeCustomerDTO>() {
  /**
   * The position of each name fixes the index selectName returns: firstname is 0 and userId is 11.
   * Reordering this list without changing the when branches would put values into the wrong
   * fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("firstname",
      "surname", "birthdate", "email", "gender", "telephoneNumber", "city", "zip", "street",
      "countryCode", "userSecret", "userId")

  /**
   * Also reused for surname, email and userSecret; the last argument only names the property in
   * Moshi's error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "firstname")

  private val localDateAdapter: JsonAdapter<LocalDate> =
      moshi.adapter(LocalDate::class.java, emptySet(), "birthdate")

  private val genderAdapter: JsonAdapter<Gender> = moshi.adapter(Gender::class.java, emptySet(),
      "gender")

  /**
   * The same String type, typed nullable, so the optional fields store a JSON null instead of
   * rejecting it.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "telephoneNumber")

  /**
   * Long has a primitive counterpart, so javaPrimitiveType is non-null here and the !! holds.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
      emptySet(), "userId")

  override fun fromJson(reader: JsonReader): CreateJoeCustomerDTO {
    reader.beginObject()
    // Null here means "not read yet". For the optional fields it also stands for JSON null, so an
    // absent telephoneNumber and "telephoneNumber": null give the same result.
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
    var userId: Long? = null
    // Each pass consumes one name and its value; a repeated key overwrites the earlier value, so
    // the last one wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Both the name and its value must be consumed so the reader stands at the next key or
          // at the closing brace.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          firstname = stringAdapter.fromJson(reader)
          // An explicit null is reported right away as an unexpected null, which is separate from
          // the missing-property error raised after the loop.
          if (firstname == null) {
            throw Util.unexpectedNull("firstname", "firstname", reader)
          }
        }
        1 -> {
          surname = stringAdapter.fromJson(reader)
          if (surname == null) {
            throw Util.unexpectedNull("surname", "surname", reader)
          }
        }
        2 -> {
          birthdate = localDateAdapter.fromJson(reader)
          if (birthdate == null) {
            throw Util.unexpectedNull("birthdate", "birthdate", reader)
          }
        }
        3 -> {
          email = stringAdapter.fromJson(reader)
          if (email == null) {
            throw Util.unexpectedNull("email", "email", reader)
          }
        }
        4 -> {
          gender = genderAdapter.fromJson(reader)
          if (gender == null) {
            throw Util.unexpectedNull("gender", "gender", reader)
          }
        }
        // The optional fields keep whatever the nullable adapter returns, null included.
        5 -> telephoneNumber = nullableStringAdapter.fromJson(reader)
        6 -> city = nullableStringAdapter.fromJson(reader)
        7 -> zip = nullableStringAdapter.fromJson(reader)
        8 -> street = nullableStringAdapter.fromJson(reader)
        9 -> countryCode = nullableStringAdapter.fromJson(reader)
        10 -> {
          userSecret = stringAdapter.fromJson(reader)
          if (userSecret == null) {
            throw Util.unexpectedNull("userSecret", "userSecret", reader)
          }
        }
        11 -> {
          userId = longAdapter.fromJson(reader)
          if (userId == null) {
            throw Util.unexpectedNull("userId", "userId", reader)
          }
        }
      }
    }
    // The presence checks run only after the whole object is read, in declaration order. For
    // example, an object lacking both email and userId reports email.
    reader.endObject()
    if (firstname == null) {
      throw Util.missingProperty("firstname", "firstname", reader)
    }
    if (surname == null) {
      throw Util.missingProperty("surname", "surname", reader)
    }
    if (birthdate == null) {
      throw Util.missingProperty("birthdate", "birthdate", reader)
    }
    if (email == null) {
      throw Util.missingProperty("email", "email", reader)
    }
    if (gender == null) {
      throw Util.missingProperty("gender", "gender", reader)
    }
    if (userSecret == null) {
      throw Util.missingProperty("userSecret", "userSecret", reader)
    }
    if (userId == null) {
      throw Util.missingProperty("userId", "userId", reader)
    }
    // Every required local has been checked above, so each one smart-casts to its non-null type
    // here.
    return CreateJoeCustomerDTO(
        firstname = firstname,
        surname = surname,
        birthdate = birthdate,
        email = email,
        gender = gender,
        telephoneNumber = telephoneNumber,
        city = city,
        zip = zip,
        street = street,
        countryCode = countryCode,
        userSecret = userSecret,
        userId = userId
    )
  }

  /**
   * Rejects a null DTO outright, so callers that need to write null must wrap this adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, dto: CreateJoeCustomerDTO?) {
    if (dto == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("firstname")
    stringAdapter.toJson(writer, dto.firstname)
    writer.name("surname")
    stringAdapter.toJson(writer, dto.surname)
    writer.name("birthdate")
    localDateAdapter.toJson(writer, dto.birthdate)
    writer.name("email")
    stringAdapter.toJson(writer, dto.email)
    writer.name("gender")
    genderAdapter.toJson(writer, dto.gender)
    writer.name("telephoneNumber")
    // A null optional value is written as JSON null only if the writer serializes nulls; otherwise
    // the key and the null are dropped together.
    nullableStringAdapter.toJson(writer, dto.telephoneNumber)
    writer.name("city")
    nullableStringAdapter.toJson(writer, dto.city)
    writer.name("zip")
    nullableStringAdapter.toJson(writer, dto.zip)
    writer.name("street")
    nullableStringAdapter.toJson(writer, dto.street)
    writer.name("countryCode")
    nullableStringAdapter.toJson(writer, dto.countryCode)
    writer.name("userSecret")
    stringAdapter.toJson(writer, dto.userSecret)
    writer.name("userId")
    longAdapter.toJson(writer, dto.userId)
    writer.endObject()
  }

  /**
   * Identifies this adapter in Moshi's diagnostics and toString output.
   */
  override fun toString(): String = "GeneratedJsonAdapter(CreateJoeCustomerDTO)"
}

/*
 * Converts StorefinderConfigDTO to and from JSON with Moshi. Each property goes through a nested
 * adapter that is obtained once from the Moshi instance at construction. Reading matches keys
 * against a fixed options table, stores each value in a nullable local, skips unknown keys and
 * builds the DTO only after the object closes. Any JSON null or absent key stops parsing with
 * Moshi's data exception. Writing emits all six keys in one fixed order.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StorefinderConfigDTOJsonAdapter(moshi: Moshi) : JsonAdapter<StorefinderConfigDTO>() {

    /**
     * selectName returns a name's position in this list, so the order here must match the numbered
     * branches in fromJson; reordering the names shifts every field to the wrong branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "filters", "navigationType", "displayPhoneNumber",
        "country", "subBrands", "favouriteStoreEnabled"
    )
    /**
     * Types.newParameterizedType builds the List<String> type so that Moshi chooses an adapter for
     * the String elements rather than for a raw list.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "filters")
    private val navigationTypeAdapter: JsonAdapter<NavigationType> =
        moshi.adapter(NavigationType::class.java, emptySet(), "navigationType")
    private val phoneNumberDisplayOptionsAdapter: JsonAdapter<PhoneNumberDisplayOptions> =
        moshi.adapter(PhoneNumberDisplayOptions::class.java, emptySet(), "displayPhoneNumber")
    private val storeFinderCountryDTOAdapter: JsonAdapter<StoreFinderCountryDTO> =
        moshi.adapter(StoreFinderCountryDTO::class.java, emptySet(), "country")
    private val listOfSubBrandConfigAdapter: JsonAdapter<List<SubBrandConfig>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SubBrandConfig::class.java), emptySet(), "subBrands")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "favouriteStoreEnabled")

    /**
     * Keys may arrive in any order, and a repeated key overwrites the earlier value. After the
     * loop, a local that is still null marks its key as absent.
     */
    override fun fromJson(reader: JsonReader): StorefinderConfigDTO {
        var filters: List<String>? = null
        var navigationType: NavigationType? = null
        var displayPhoneNumber: PhoneNumberDisplayOptions? = null
        var country: StoreFinderCountryDTO? = null
        var subBrands: List<SubBrandConfig>? = null
        var favouriteStoreEnabled: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present but holds JSON null fails here with unexpectedNull, while
                // an absent key is only caught after the loop by missingProperty.
                0 -> filters = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filters", "filters", reader)
                1 -> navigationType = navigationTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("navigationType", "navigationType", reader)
                2 -> displayPhoneNumber = phoneNumberDisplayOptionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayPhoneNumber", "displayPhoneNumber", reader)
                3 -> country = storeFinderCountryDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country", "country", reader)
                4 -> subBrands = listOfSubBrandConfigAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subBrands", "subBrands", reader)
                5 -> favouriteStoreEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("favouriteStoreEnabled", "favouriteStoreEnabled", reader)
                -1 -> {
                    // On -1, selectName leaves the name unread, so the name is skipped first.
                    // skipValue then drops the whole value, nested objects included, which keeps
                    // the reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The checks run in argument order, so if both country and subBrands are missing, only the
        // country error is thrown.
        return StorefinderConfigDTO(
            filters       = filters ?: throw Util.missingProperty("filters", "filters", reader),
            navigationType = navigationType ?: throw Util.missingProperty("navigationType", "navigationType", reader),
            displayPhoneNumber = displayPhoneNumber ?: throw Util.missingProperty("displayPhoneNumber", "displayPhoneNumber", reader),
            country       = country ?: throw Util.missingProperty("country", "country", reader),
            subBrands     = subBrands ?: throw Util.missingProperty("subBrands", "subBrands", reader),
            favouriteStoreEnabled = favouriteStoreEnabled ?: throw Util.missingProperty("favouriteStoreEnabled", "favouriteStoreEnabled", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: StorefinderConfigDTO?) {
        // A null value is rejected here; the nullSafe wrapper writes JSON null before this method
        // is reached.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("filters")
        listOfStringAdapter.toJson(writer, value_.filters)
        writer.name("navigationType")
        navigationTypeAdapter.toJson(writer, value_.navigationType)
        writer.name("displayPhoneNumber")
        phoneNumberDisplayOptionsAdapter.toJson(writer, value_.displayPhoneNumber)
        writer.name("country")
        storeFinderCountryDTOAdapter.toJson(writer, value_.country)
        writer.name("subBrands")
        listOfSubBrandConfigAdapter.toJson(writer, value_.subBrands)
        writer.name("favouriteStoreEnabled")
        booleanAdapter.toJson(writer, value_.favouriteStoreEnabled)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(StorefinderConfigDTO)"
}

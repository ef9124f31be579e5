/*
 * Converts AppPriceInfoDTO to and from JSON with Moshi. fromJson matches each key against a fixed
 * name list and hands the value to a type-specific delegate adapter, then builds the object. A bit
 * mask records whether burnedCoins was present, which picks either the plain constructor or a
 * cached reflective constructor that fills in its default. toJson writes all nine properties in a
 * fixed order through the same delegates.
 */
package digital.riag.appsolution.models.ecom.response

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import digital.riag.appsolution.models.response.Currency
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

@Suppress("unused", "DEPRECATION")
class AppPriceInfoDTOJsonAdapter(moshi: Moshi) : JsonAdapter<AppPriceInfoDTO>() {

    /**
     * Filled on the first fromJson call that lacks burnedCoins and reused afterwards; Volatile
     * makes the cached constructor visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<AppPriceInfoDTO>? = null

    /**
     * selectName returns the position in this list, so the order here must match the indices in
     * fromJson's when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "totalArticlePrice",
        "depositFees",
        "savings",
        "serviceFees",
        "total",
        "totalVat",
        "currency",
        "discounts",
        "burnedCoins",
    )

    /**
     * One nullable Double adapter is shared by all six amount fields.
     */
    private val nullableDoubleAdapter = moshi.adapter<Double?>(
        Double::class.javaObjectType, emptySet(), "totalArticlePrice"
    )

    private val currencyAdapter = moshi.adapter<Currency>(
        Currency::class.java, emptySet(), "currency"
    )

    private val nullableListOfDiscountDTOAdapter = moshi.adapter<List<DiscountDTO>?>(
        Types.newParameterizedType(List::class.java, DiscountDTO::class.java), emptySet(), "discounts"
    )

    private val nullableIntAdapter = moshi.adapter<Int?>(
        Int::class.javaObjectType, emptySet(), "burnedCoins"
    )

    override fun fromJson(reader: JsonReader): AppPriceInfoDTO {
        // All bits start set; only bit 8 (0x100), burnedCoins' parameter position, is ever
        // cleared, so a present burnedCoins gives 0xfffffeff.
        var mask0 = -1
        var totalArticlePrice: Double? = null
        var depositFees: Double? = null
        var savings: Double? = null
        var serviceFees: Double? = null
        var total: Double? = null
        var totalVat: Double? = null
        var currency: Currency? = null
        var discounts: List<DiscountDTO>? = null
        var burnedCoins: Int? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // Repeated keys overwrite earlier values, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> totalArticlePrice = nullableDoubleAdapter.fromJson(reader)
                1 -> depositFees = nullableDoubleAdapter.fromJson(reader)
                2 -> savings = nullableDoubleAdapter.fromJson(reader)
                3 -> serviceFees = nullableDoubleAdapter.fromJson(reader)
                4 -> total = nullableDoubleAdapter.fromJson(reader)
                5 -> totalVat = nullableDoubleAdapter.fromJson(reader)
                // An explicit JSON null for currency fails here, while a missing currency fails
                // after the loop.
                6 -> currency = currencyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency", "currency", reader)
                7 -> discounts = nullableListOfDiscountDTOAdapter.fromJson(reader)
                8 -> {
                    burnedCoins = nullableIntAdapter.fromJson(reader)
                    // Clear the bit of burnedCoins: it was present in the JSON
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                -1 -> {
                    // Unknown keys and their values are skipped, so extra fields in the response
                    // are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Example: {"currency":...,"burnedCoins":5} clears bit 8, so the mask equals 0xfffffeff
        // and the plain constructor is used.
        if (mask0 == 0xfffffeff.toInt()) {
            return AppPriceInfoDTO(
                totalArticlePrice = totalArticlePrice,
                depositFees = depositFees,
                savings = savings,
                serviceFees = serviceFees,
                total = total,
                totalVat = totalVat,
                currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
                discounts = discounts,
                burnedCoins = burnedCoins,
            )
        } else {
            // Missing parameters take their defaults through the synthetic constructor
            val localConstructor: Constructor<AppPriceInfoDTO> = this.constructorRef
                ?: AppPriceInfoDTO::class.java.getDeclaredConstructor(
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Currency::class.java,
                    List::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The mask's set bit 8 makes the constructor use burnedCoins' default, null, in place
            // of the passed value; the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                totalArticlePrice,
                depositFees,
                savings,
                serviceFees,
                total,
                totalVat,
                currency ?: throw Util.missingProperty("currency", "currency", reader),
                discounts,
                burnedCoins,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AppPriceInfoDTO?) {
        // Null input is rejected; whether null-valued properties appear in the output depends on
        // the writer's serializeNulls setting.
        val value = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("totalArticlePrice")
        nullableDoubleAdapter.toJson(writer, value.totalArticlePrice)
        writer.name("depositFees")
        nullableDoubleAdapter.toJson(writer, value.depositFees)
        writer.name("savings")
        nullableDoubleAdapter.toJson(writer, value.savings)
        writer.name("serviceFees")
        nullableDoubleAdapter.toJson(writer, value.serviceFees)
        writer.name("total")
        nullableDoubleAdapter.toJson(writer, value.total)
        writer.name("totalVat")
        nullableDoubleAdapter.toJson(writer, value.totalVat)
        writer.name("currency")
        currencyAdapter.toJson(writer, value.currency)
        writer.name("discounts")
        nullableListOfDiscountDTOAdapter.toJson(writer, value.discounts)
        writer.name("burnedCoins")
        nullableIntAdapter.toJson(writer, value.burnedCoins)
        writer.endObject()
    }

    /**
     * The capacity of 37 is exactly the length of "GeneratedJsonAdapter(AppPriceInfoDTO)": 21 + 15
     * + 1 characters.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("AppPriceInfoDTO").append(')')
    }
}

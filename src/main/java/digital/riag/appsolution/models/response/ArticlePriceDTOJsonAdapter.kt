/*
 * Converts ArticlePriceDTO to and from JSON objects with Moshi, handing each property's value to
 * an adapter obtained from the Moshi instance given to the constructor. fromJson reads keys in any
 * order into locals and keeps an Int bitmask of which of the three defaulted properties (info,
 * lowestPriceText, loyalty) appeared. That mask decides between calling the constructor directly
 * and a reflective call to the Kotlin defaults constructor, whose lookup is cached. toJson writes
 * every property back under the same keys.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.time.LocalDate
import com.squareup.moshi.internal.Util

class ArticlePriceDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ArticlePriceDTO>() {
    /**
     * Key table for selectName: the position of each name is its branch number in fromJson's when,
     * so reordering or inserting a name here means renumbering those branches to match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            *arrayOf(
                "amount",
                "amountText",
                "base",
                "crossed",
                "crossedText",
                "info",
                "discountPercent",
                "type",
                "currency",
                "validityStart",
                "validityEnd",
                "depositFee",
                "crateDepositFee",
                "promotionText",
                "lowestPriceText",
                "loyalty",
            ),
        )

    /**
     * Shared by all three Int? properties (amount, crossed, discountPercent); javaObjectType asks
     * for the boxed Integer so that a JSON null can come back as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "amount")

    /**
     * One String? adapter serves all six string properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "amountText")

    /**
     * Declared non-null, yet fromJson still checks its result and throws when type reads as null.
     */
    private val priceTypeAdapter: JsonAdapter<PriceType> =
        moshi.adapter(PriceType::class.java, emptySet(), "type")

    private val currencyAdapter: JsonAdapter<Currency> = moshi.adapter(Currency::class.java, emptySet(), "currency")

    private val nullableLocalDateAdapter: JsonAdapter<LocalDate?> =
        moshi.adapter(LocalDate::class.java, emptySet(), "validityStart")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "depositFee")

    private val nullableCrateDepositFeeAdapter: JsonAdapter<CrateDepositFee?> =
        moshi.adapter(CrateDepositFee::class.java, emptySet(), "crateDepositFee")

    private val nullableLoyaltyPriceDTOAdapter: JsonAdapter<LoyaltyPriceDTO?> =
        moshi.adapter(LoyaltyPriceDTO::class.java, emptySet(), "loyalty")

    /**
     * Cache for the reflective defaults constructor, filled the first time an object lacks a
     * defaulted key; Volatile makes a stored value visible to other threads, and two threads
     * racing on the first lookup each store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ArticlePriceDTO>? = null

    /**
     * Reads one JSON object into an ArticlePriceDTO: type and currency must be present and
     * non-null, every other key may be absent or null, and unknown keys are skipped.
     */
    override fun fromJson(reader: JsonReader): ArticlePriceDTO {
        reader.beginObject()
        var amount: Int? = null
        var amountText: String? = null
        var base: String? = null
        var crossed: Int? = null
        var crossedText: String? = null
        var info: String? = null
        var discountPercent: Int? = null
        var type: PriceType? = null
        var currency: Currency? = null
        var validityStart: LocalDate? = null
        var validityEnd: LocalDate? = null
        var depositFee: Double? = null
        var crateDepositFee: CrateDepositFee? = null
        var promotionText: String? = null
        var lowestPriceText: String? = null
        var loyalty: LoyaltyPriceDTO? = null
        // Every bit starts set; bit n stands for constructor parameter n, and only bits 5 (info),
        // 14 (lowestPriceText) and 15 (loyalty) are ever cleared, as soon as their key is read,
        // even if the value read is null.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Key not in options: drop both name and value so the reader sits at the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> amount = nullableIntAdapter.fromJson(reader)
                1 -> amountText = nullableStringAdapter.fromJson(reader)
                2 -> base = nullableStringAdapter.fromJson(reader)
                3 -> crossed = nullableIntAdapter.fromJson(reader)
                4 -> crossedText = nullableStringAdapter.fromJson(reader)
                5 -> {
                    info = nullableStringAdapter.fromJson(reader)
                    // Clears bit 5 (0x20).
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }

                6 -> discountPercent = nullableIntAdapter.fromJson(reader)
                // A JSON null for type fails here at once; an absent key is caught only after the
                // loop.
                7 -> {
                    type =
                        priceTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                }

                8 -> {
                    currency =
                        currencyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency", "currency", reader)
                }

                9 -> validityStart = nullableLocalDateAdapter.fromJson(reader)
                10 -> validityEnd = nullableLocalDateAdapter.fromJson(reader)
                11 -> depositFee = nullableDoubleAdapter.fromJson(reader)
                12 -> crateDepositFee = nullableCrateDepositFeeAdapter.fromJson(reader)
                13 -> promotionText = nullableStringAdapter.fromJson(reader)
                14 -> {
                    lowestPriceText = nullableStringAdapter.fromJson(reader)
                    // Clears bit 14 (0x4000); loyalty below clears bit 15 (0x8000).
                    mask0 = mask0 and 0xFFFFBFFF.toInt()
                }

                15 -> {
                    loyalty = nullableLoyaltyPriceDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFF7FFF.toInt()
                }
            }
        }
        // Runs before any missing-property check, so a malformed object fails here first.
        reader.endObject()
        // 0xFFFF3FDF is -1 with bits 5, 14 and 15 cleared, meaning all three defaulted keys were
        // seen and every argument is known, so the plain constructor is used. Example: a body
        // lacking only loyalty leaves mask0 = 0xFFFFBFDF and takes the else branch.
        if (mask0 == 0xFFFF3FDF.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return ArticlePriceDTO(
                amount = amount,
                amountText = amountText,
                base = base,
                crossed = crossed,
                crossedText = crossedText,
                info = info,
                discountPercent = discountPercent,
                type = type ?: throw Util.missingProperty("type", "type", reader),
                currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
                validityStart = validityStart,
                validityEnd = validityEnd,
                depositFee = depositFee,
                crateDepositFee = crateDepositFee,
                promotionText = promotionText,
                lowestPriceText = lowestPriceText,
                loyalty = loyalty,
            )
        } else {
            // The parameter types must match ArticlePriceDTO's constructor order exactly, followed
            // by the Int mask and the marker type; adding, removing or reordering a property means
            // updating this list, the arguments below, options and the when.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ArticlePriceDTO> =
                this.constructorRef ?: ArticlePriceDTO::class.java
                    .getDeclaredConstructor(
                        Int::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        Int::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        Int::class.javaObjectType,
                        PriceType::class.java,
                        Currency::class.java,
                        LocalDate::class.java,
                        LocalDate::class.java,
                        Double::class.javaObjectType,
                        CrateDepositFee::class.java,
                        String::class.java,
                        String::class.java,
                        LoyaltyPriceDTO::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // Set bits in mask0 make the defaults constructor use the declared default instead of
            // the passed argument, so a missing info takes its default. The trailing null fills
            // the marker parameter. type and currency are checked while the arguments are
            // evaluated, so a missing one throws after the constructor has been looked up.
            return localConstructor
                .newInstance(
                    amount,
                    amountText,
                    base,
                    crossed,
                    crossedText,
                    info,
                    discountPercent,
                    type ?: throw Util.missingProperty("type", "type", reader),
                    currency ?: throw Util.missingProperty("currency", "currency", reader),
                    validityStart,
                    validityEnd,
                    depositFee,
                    crateDepositFee,
                    promotionText,
                    lowestPriceText,
                    loyalty,
                    mask0,
                    null,
                )
        }
    }

    /**
     * Writes all 16 keys in declaration order, passing null properties to their adapters as they
     * are; a null dto itself is rejected, so callers that need nulls must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, dto: ArticlePriceDTO?) {
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        nullableIntAdapter.toJson(writer, dto.amount)
        writer.name("amountText")
        nullableStringAdapter.toJson(writer, dto.amountText)
        writer.name("base")
        nullableStringAdapter.toJson(writer, dto.base)
        writer.name("crossed")
        nullableIntAdapter.toJson(writer, dto.crossed)
        writer.name("crossedText")
        nullableStringAdapter.toJson(writer, dto.crossedText)
        writer.name("info")
        nullableStringAdapter.toJson(writer, dto.info)
        writer.name("discountPercent")
        nullableIntAdapter.toJson(writer, dto.discountPercent)
        writer.name("type")
        priceTypeAdapter.toJson(writer, dto.type)
        writer.name("currency")
        currencyAdapter.toJson(writer, dto.currency)
        writer.name("validityStart")
        nullableLocalDateAdapter.toJson(writer, dto.validityStart)
        writer.name("validityEnd")
        nullableLocalDateAdapter.toJson(writer, dto.validityEnd)
        writer.name("depositFee")
        nullableDoubleAdapter.toJson(writer, dto.depositFee)
        writer.name("crateDepositFee")
        nullableCrateDepositFeeAdapter.toJson(writer, dto.crateDepositFee)
        writer.name("promotionText")
        nullableStringAdapter.toJson(writer, dto.promotionText)
        writer.name("lowestPriceText")
        nullableStringAdapter.toJson(writer, dto.lowestPriceText)
        writer.name("loyalty")
        nullableLoyaltyPriceDTOAdapter.toJson(writer, dto.loyalty)
        writer.endObject()
    }

    /**
     * 37 is exactly the result's length: 21 characters for "GeneratedJsonAdapter(", 15 for the
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(capacity = 37) {
            append("GeneratedJsonAdapter(").append("ArticlePriceDTO").append(')')
        }
}

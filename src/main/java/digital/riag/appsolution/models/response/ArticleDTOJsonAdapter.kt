/*
 * Converts ArticleDTO objects to and from JSON objects with Moshi, handing each property to an
 * adapter for its type that is obtained from the Moshi instance at construction. toJson writes all
 * 24 properties under fixed keys in the options order. fromJson accepts keys in any order and
 * stores each value in a nullable local. A non-nullable property fails if it is JSON null or
 * absent, and a bit mask records which of five tracked parameters were supplied. If all five were
 * read, the ArticleDTO constructor is called directly; otherwise a constructor taking the mask is
 * called by reflection and cached in a volatile field shared by all calls.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

/**
 * Each adapter is resolved once here, so fromJson and toJson do no adapter lookups per call.
 */
class ArticleDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArticleDTO>() {
    /**
     * The position of each key is the index that selectName returns, so name is 0 and
     * canBeAddedToCart is 23. The when branches in fromJson rely on this order, and inserting a
     * key would shift every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "brand", "sku", "image",
  "pieceDescription", "descriptionShort", "price", "badgeImage", "badges",
        "tag", "infoBadge", "minQuantity", "maxQuantity", "quantityInStock",
        "quantityStepSize", "volumeLabel", "medicalLabel", "medicalDescription",
        "availabilityInfo", "ageRestriction", "portraitLabels", "landscapeLabels",
        "factorWeightDisplayer", "canBeAddedToCart")

    /**
     * Resolves the same String adapter as nullableStringAdapter; only the Kotlin type differs.
     * Non-null enforcement for name, sku and pieceDescription is done by explicit checks in
     * fromJson.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java, emptySet(),
          "name"
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java, emptySet(),
          "brand"
        )

    private val nullableImageDTOAdapter: JsonAdapter<ImageDTO?> =
        moshi.adapter(
            ImageDTO::class.java,
            emptySet(), "image"
        )

    private val articlePriceDTOAdapter: JsonAdapter<ArticlePriceDTO> =
        moshi.adapter(
            ArticlePriceDTO::class.java,
            emptySet(), "price"
        )

    private val badgesDTOAdapter: JsonAdapter<BadgesDTO> =
        moshi.adapter(
            BadgesDTO::class.java,
            emptySet(), "badges"
        )

    /**
     * Uses the primitive int class, serving the non-null minQuantity and quantityStepSize.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
          Int::class.javaPrimitiveType!!,
            emptySet(), "minQuantity"
        )

    /**
     * Uses the boxed Integer class so that maxQuantity and quantityInStock can carry null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(),
          "maxQuantity")

    private val nullableAvailabilityInfoAdapter: JsonAdapter<AvailabilityInfo?> =
        moshi.adapter(
            AvailabilityInfo::class.java, emptySet(),
          "availabilityInfo")

    private val subtitlesDTOAdapter: JsonAdapter<SubtitlesDTO> =
        moshi.adapter(
            SubtitlesDTO::class.java,
            emptySet(), "portraitLabels"
        )

    /**
     * Primitive float, for the required factorWeightDisplayer.
     */
    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(
          Float::class.javaPrimitiveType!!,
            emptySet(), "factorWeightDisplayer"
        )

    /**
     * Primitive boolean, for canBeAddedToCart.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
          Boolean::class.javaPrimitiveType!!,
            emptySet(), "canBeAddedToCart"
        )

    /**
     * Holds the mask-taking constructor after its first reflective lookup. Volatile makes a value
     * stored by one thread visible to the others. Concurrent first calls may each look it up, and
     * the last one stored is kept.
     */
    @Volatile
    private var constructorRef: Constructor<ArticleDTO>? = null

    /**
     * Returns a fixed label that contains no article data.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ArticleDTO)"

    /**
     * Rejects a null value instead of writing JSON null, so nullable output needs the adapter
     * wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ArticleDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each key is written just before its value, using the adapter that matches the property's
        // declared nullability and type.
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("brand")
        nullableStringAdapter.toJson(writer, value.brand)
        writer.name("sku")
        stringAdapter.toJson(writer, value.sku)
        writer.name("image")
        nullableImageDTOAdapter.toJson(writer, value.image)
        writer.name("pieceDescription")
        stringAdapter.toJson(writer, value.pieceDescription)
        writer.name("descriptionShort")
        nullableStringAdapter.toJson(writer, value.descriptionShort)
        writer.name("price")
        articlePriceDTOAdapter.toJson(writer, value.price)
        writer.name("badgeImage")
        nullableImageDTOAdapter.toJson(writer, value.badgeImage)
        writer.name("badges")
        badgesDTOAdapter.toJson(writer, value.badges)
        writer.name("tag")
        nullableStringAdapter.toJson(writer, value.tag)
        writer.name("infoBadge")
        nullableStringAdapter.toJson(writer, value.infoBadge)
        writer.name("minQuantity")
        intAdapter.toJson(writer, value.minQuantity)
        writer.name("maxQuantity")
        nullableIntAdapter.toJson(writer, value.maxQuantity)
        writer.name("quantityInStock")
        nullableIntAdapter.toJson(writer, value.quantityInStock)
        writer.name("quantityStepSize")
        intAdapter.toJson(writer, value.quantityStepSize)
        writer.name("volumeLabel")
        nullableStringAdapter.toJson(writer, value.volumeLabel)
        writer.name("medicalLabel")
        nullableStringAdapter.toJson(writer, value.medicalLabel)
        writer.name("medicalDescription")
        nullableStringAdapter.toJson(writer, value.medicalDescription)
        writer.name("availabilityInfo")
        nullableAvailabilityInfoAdapter.toJson(writer, value.availabilityInfo)
        writer.name("ageRestriction")
        nullableStringAdapter.toJson(writer, value.ageRestriction)
        writer.name("portraitLabels")
        subtitlesDTOAdapter.toJson(writer, value.portraitLabels)
        writer.name("landscapeLabels")
        subtitlesDTOAdapter.toJson(writer, value.landscapeLabels)
        writer.name("factorWeightDisplayer")
        floatAdapter.toJson(writer, value.factorWeightDisplayer)
        writer.name("canBeAddedToCart")
        booleanAdapter.toJson(writer, value.canBeAddedToCart)
        writer.endObject()
    }

    /**
     * Reads one JSON object. Absence is told apart from an explicit null because a required
     * property's branch throws on null as soon as it is read, while an absent key leaves its local
     * null for the checks after endObject.
     */
    override fun fromJson(reader: JsonReader): ArticleDTO {
        reader.beginObject()
        // Starts with all 32 bits set. A set bit at a parameter's position tells the mask-taking
        // constructor to use that parameter's default, and branches 18 to 21 and 23 clear their
        // own bit. Bit positions must therefore equal constructor parameter positions.
        var mask0 = -1
        var name: String? = null
        var brand: String? = null
        var sku: String? = null
      var image: ImageDTO? = null
        var pieceDescription: String? = null
        var descriptionShort: String? = null
        var price: ArticlePriceDTO? = null
        var badgeImage: ImageDTO? = null
        var badges: BadgesDTO? = null
        var tag: String? = null
        // Holds the value of key infoBadge (index 10) and is passed on as infoBadge.
        var cheapestPriceParPriceUnit: String? = null
        var minQuantity: Int? = null
        var maxQuantity: Int? = null
        var quantityInStock: Int? = null
        var quantityStepSize: Int? = null
        var volumeLabel: String? = null
        var medicalLabel: String? = null
        var medicalDescription: String? = null
        // Holds the value of key availabilityInfo and is passed on as availabilityInfo.
        var defaultAvailability: AvailabilityInfo? = null
        // Holds the value of key ageRestriction and is passed on as ageRestriction.
        var priceDataTypeAge: String? = null
        var portraitLabels: SubtitlesDTO? = null
        var landscapeLabels: SubtitlesDTO? = null
        var factorWeightDisplayer: Float? = null
        // Holds canBeAddedToCart. If the key is absent, bit 23 stays set, so the constructor's
        // default replaces this starting value.
        var isAddableToCart: Boolean? = false
        // Duplicate keys are not rejected; a later occurrence overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a non-null property fails here with unexpectedNull,
                // which cites the reader's path. An absent key is caught later by missingProperty.
                0 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name",
                          "name", reader)
                    }
                }
                // Nullable properties without a mask bit leave their local null for both JSON null
                // and absence, and that null is what gets passed on.
                1 -> brand = nullableStringAdapter.fromJson(reader)
                2 -> {
                    sku = stringAdapter.fromJson(reader)
                    if (sku == null) {
                        throw Util.unexpectedNull("sku",
                            "sku", reader)
                    }
                }
                3 -> image = nullableImageDTOAdapter.fromJson(reader)
                4 -> {
                    pieceDescription = stringAdapter.fromJson(reader)
                    if (pieceDescription == null) {
                        throw Util.unexpectedNull(
                            "pieceDescription",
                            "pieceDescription", reader
                        )
                    }
                }
                5 -> descriptionShort = nullableStringAdapter.fromJson(reader)
                6 -> {
                    price = articlePriceDTOAdapter.fromJson(reader)
                    if (price == null) {
                        throw Util.unexpectedNull("price",
                            "price", reader)
                    }
                }
                7 -> badgeImage = nullableImageDTOAdapter.fromJson(reader)
                8 -> {
                    badges = badgesDTOAdapter.fromJson(reader)
                    if (badges == null) {
                        throw Util.unexpectedNull("badges",
                            "badges", reader)
                    }
                }
                9 -> tag = nullableStringAdapter.fromJson(reader)
                // Stored in cheapestPriceParPriceUnit, which is later passed on as infoBadge.
                10 -> cheapestPriceParPriceUnit = nullableStringAdapter.fromJson(reader)
                11 -> {
                    minQuantity = intAdapter.fromJson(reader)
                    if (minQuantity == null) {
                        throw Util.unexpectedNull(
                            "minQuantity", "minQuantity",
                            reader
                        )
                    }
                }
                12 -> maxQuantity = nullableIntAdapter.fromJson(reader)
                13 -> quantityInStock = nullableIntAdapter.fromJson(reader)
                14 -> {
                    quantityStepSize = intAdapter.fromJson(reader)
                    if (quantityStepSize == null) {
                        throw Util.unexpectedNull(
                            "quantityStepSize", "quantityStepSize",
                            reader
                        )
                    }
                }
                15 -> volumeLabel = nullableStringAdapter.fromJson(reader)
                16 -> medicalLabel = nullableStringAdapter.fromJson(reader)
                17 -> medicalDescription = nullableStringAdapter.fromJson(reader)
                18 -> {
                    defaultAvailability = nullableAvailabilityInfoAdapter.fromJson(reader)
                    // 0xfffbffff equals the inverse of 1 shl 18, which clears the availabilityInfo
                    // bit. The bit is cleared even when the value read was null, so an explicit
                    // null overrides the default.
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    priceDataTypeAge = nullableStringAdapter.fromJson(reader)
                  // 0xfff7ffff equals the inverse of 1 shl 19, the ageRestriction position. As
                  // with bit 18, an explicit null still counts as supplied.
                  mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    portraitLabels = subtitlesDTOAdapter.fromJson(reader)
                    if (portraitLabels == null) {
                        throw Util.unexpectedNull(
                            "portraitLabels", "portraitLabels",
                            reader
                        )
                    }
                    // -1048577 equals the inverse of 1 shl 20. The bit is cleared only after the
                    // non-null check has passed.
                    mask0 = mask0 and -1048577
                }
                21 -> {
                    landscapeLabels = subtitlesDTOAdapter.fromJson(reader)
                    if (landscapeLabels == null) {
                        throw Util.unexpectedNull(
                            "landscapeLabels", "landscapeLabels",
                            reader
                        )
                    }
                    // -2097153 equals the inverse of 1 shl 21, the landscapeLabels position.
                    mask0 = mask0 and -2097153
                }
                // Bit 22 is never cleared, because factorWeightDisplayer has no mask handling and
                // is checked as required after the loop.
                22 -> {
                    factorWeightDisplayer = floatAdapter.fromJson(reader)
                    if (factorWeightDisplayer == null) {
                        throw Util.unexpectedNull(
                            "factorWeightDisplayer", "factorWeightDisplayer",
                            reader
                        )
                    }
                }
                23 -> {
                    isAddableToCart = booleanAdapter.fromJson(reader)
                    if (isAddableToCart == null) {
                        throw Util.unexpectedNull(
                            "canBeAddedToCart", "canBeAddedToCart",
                            reader
                        )
                    }
                    // -8388609 equals the inverse of 1 shl 23, the canBeAddedToCart position.
                    mask0 = mask0 and -8388609
                }
            }
        }
        reader.endObject()
        // 0xff43ffff is -1 with bits 18, 19, 20, 21 and 23 cleared; 0x43 in bits 16 to 23 keeps
        // only 16, 17 and 22. Equality holds only when all five tracked keys were read. For
        // example, omitting ageRestriction leaves bit 19 set, which gives 0xff4bffff and the
        // reflective path.
        if (mask0 == 0xff43ffff.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            if (name == null) {
                throw Util.missingProperty("name",
                    "name", reader)
            }
            if (sku == null) {
                throw Util.missingProperty("sku", "sku",
                    reader)
            }
            if (pieceDescription == null) {
                throw Util.missingProperty(
                    "pieceDescription", "pieceDescription",
                    reader
                )
            }
            if (price == null) {
                throw Util.missingProperty(
                    "price", "price",
                    reader
                )
            }
            if (badges == null) {
                throw Util.missingProperty(
                    "badges", "badges",
                    reader
                )
            }
            if (minQuantity == null) {
                throw Util.missingProperty(
                    "minQuantity", "minQuantity", reader
                )
            }
            if (quantityStepSize == null) {
                throw Util.missingProperty(
                    "quantityStepSize", "quantityStepSize",
                    reader
                )
            }
            if (factorWeightDisplayer == null) {
                throw Util.missingProperty(
                    "factorWeightDisplayer", "factorWeightDisplayer",
                    reader
                )
            }
            // The three casts cannot fail here: bits 20, 21 and 23 are clear, so their branches
            // ran and passed their non-null checks.
            return ArticleDTO(
                name = name,
                brand = brand,
                sku = sku,
                image = image,
                pieceDescription = pieceDescription,
                descriptionShort = descriptionShort,
                price = price,
                badgeImage = badgeImage,
                badges = badges,
                tag = tag,
                infoBadge = cheapestPriceParPriceUnit,
                minQuantity = minQuantity,
                maxQuantity = maxQuantity,
                quantityInStock = quantityInStock,
                quantityStepSize = quantityStepSize,
                volumeLabel = volumeLabel,
                medicalLabel = medicalLabel,
                medicalDescription = medicalDescription,
                availabilityInfo = defaultAvailability,
                ageRestriction = priceDataTypeAge,
                portraitLabels = portraitLabels as SubtitlesDTO,
                landscapeLabels = landscapeLabels as SubtitlesDTO,
                factorWeightDisplayer = factorWeightDisplayer,
                canBeAddedToCart = isAddableToCart as Boolean
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?:
            ArticleDTO::class.java.getDeclaredConstructor(
              String::class.java, // name
                String::class.java, // brand
                String::class.java, // sku
                ImageDTO::class.java,
                String::class.java, // pieceDescription
                String::class.java, // descriptionShort
                ArticlePriceDTO::class.java,
                ImageDTO::class.java,
                BadgesDTO::class.java,
                String::class.java, // tag
                String::class.java, // infoBadge
                Int::class.javaPrimitiveType!!, // minQuantity
                Int::class.javaObjectType, //maxQuantity
                Int::class.javaObjectType, // quantityInStock
                Int::class.javaPrimitiveType!!, // quantityStepSize
                String::class.java, // volumeLabel
                String::class.java, // medicalLabel
                String::class.java, // medicalDescription
                AvailabilityInfo::class.java,
                String::class.java, // ageRestriction
                SubtitlesDTO::class.java,
                SubtitlesDTO::class.java,
              Float::class.javaPrimitiveType!!, // factorWeightDisplayer
              Boolean::class.javaPrimitiveType!!, // canBeAddedToCart
              Int::class.javaPrimitiveType!!,// mask0
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // The 26 slots hold the 24 constructor arguments, then mask0, then the marker.
            val objectsArray = arrayOfNulls<Any?>(26)
            // Required properties are checked in parameter order, so when several are absent the
            // earliest one, such as name before sku, is reported.
            objectsArray[0] = name ?:
                    throw Util.missingProperty("name", "name", reader)
            objectsArray[1] = brand
            objectsArray[2] = sku ?:
                    throw Util.missingProperty("sku", "sku", reader)
            objectsArray[3] = image
            objectsArray[4] = pieceDescription ?:
                    throw Util.missingProperty("pieceDescription", "pieceDescription", reader)
            objectsArray[5] = descriptionShort
            objectsArray[6] = price ?:
                    throw Util.missingProperty("price", "price", reader)
            objectsArray[7] = badgeImage
            objectsArray[8] = badges ?:
                    throw Util.missingProperty("badges", "badges", reader)
            objectsArray[9] = tag
            objectsArray[10] = cheapestPriceParPriceUnit
            objectsArray[11] = minQuantity ?:
                    throw Util.missingProperty("minQuantity", "minQuantity", reader)
            objectsArray[12] = maxQuantity
            objectsArray[13] = quantityInStock
            objectsArray[14] = quantityStepSize ?:
                    throw Util.missingProperty("quantityStepSize", "quantityStepSize", reader)
            objectsArray[15] = volumeLabel
            objectsArray[16] = medicalLabel
            objectsArray[17] = medicalDescription
            objectsArray[18] = defaultAvailability
            objectsArray[19] = priceDataTypeAge
            // These may be null here only when their bit is still set, in which case the
            // constructor substitutes its default.
            objectsArray[20] = portraitLabels
            objectsArray[21] = landscapeLabels
            objectsArray[22] = factorWeightDisplayer ?:
                    throw Util.missingProperty("factorWeightDisplayer", "factorWeightDisplayer", reader)
            // Boxed into the array. When bit 23 is set, the constructor ignores this value.
            objectsArray[23] = isAddableToCart
            // The boxed Integer is unboxed by reflection into the int parameter that carries the
            // mask.
            objectsArray[24] = mask0
            // The marker parameter receives null; its type only marks this constructor's
            // signature.
            objectsArray[25] = null
            // Reflection wraps any exception thrown by the ArticleDTO constructor in
            // InvocationTargetException.
            return localConstructor.newInstance(*objectsArray)
        }
    }
}

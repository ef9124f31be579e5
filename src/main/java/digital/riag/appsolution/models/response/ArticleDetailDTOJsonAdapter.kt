/*
 * Converts ArticleDetailDTO to and from JSON objects through Moshi. The constructor gets one
 * delegate adapter from the given Moshi for each distinct field type, and fromJson and toJson send
 * each of the 29 fields through them. fromJson collects the fields in any order into local
 * variables. It then builds the object in one of two ways: a direct constructor call when
 * availabilityInfo was present, or a cached reflective constructor that applies that parameter's
 * default when it was absent. toJson writes every field in the fixed order of the options list.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class ArticleDetailDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ArticleDetailDTO>() {
  /**
   * selectName returns a name's position in this list, so each position must match its branch in
   * fromJson. Inserting a name shifts every later index; for example, availabilityInfo is index 19
   * and also uses bit 19 of mask0.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "brand",
      "sku", "image", "pieceDescription", "descriptionShort", "price", "badgeImage", "tag",
      "infoBadge", "badges", "productBadgeText", "minQuantity", "maxQuantity", "quantityInStock",
      "quantityStepSize", "volumeLabel", "medicalLabel", "medicalDescription", "availabilityInfo",
      "ageRestriction", "images", "depositFee", "crateDepositFee", "additionalInfos",
      "portraitLabels", "landscapeLabels", "factorWeightDisplayer", "canBeAddedToCart")

  /**
   * Shared by every non-null String field (name, sku, pieceDescription); the "name" argument
   * labels the adapter and does not tie it to that one field.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "brand")

  private val nullableImageDTOAdapter: JsonAdapter<ImageDTO?> =
      moshi.adapter(ImageDTO::class.java, emptySet(), "image")

  private val articlePriceDTOAdapter: JsonAdapter<ArticlePriceDTO> =
      moshi.adapter(ArticlePriceDTO::class.java, emptySet(), "price")

  private val badgesDTOAdapter: JsonAdapter<BadgesDTO> =
      moshi.adapter(BadgesDTO::class.java, emptySet(), "badges")

  /**
   * Int::class.java is the primitive type, yet a JSON null still reads as null here, which
   * fromJson turns into unexpectedNull for minQuantity and quantityStepSize.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "minQuantity")

  /**
   * javaObjectType asks for the boxed Integer, so maxQuantity and quantityInStock can hold null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "maxQuantity")

  private val nullableAvailabilityInfoAdapter: JsonAdapter<AvailabilityInfo?> =
      moshi.adapter(AvailabilityInfo::class.java, emptySet(), "availabilityInfo")

  /**
   * Types.newParameterizedType builds List<ImageDTO> so Moshi picks the ImageDTO element adapter;
   * a raw List type would lose the element type.
   */
  private val listOfImageDTOAdapter: JsonAdapter<List<ImageDTO>> = moshi.adapter(Types.newParameterizedType(List::class.java, ImageDTO::class.java), emptySet(), "images")

  private val listOfAdditionalInfoAdapter: JsonAdapter<List<AdditionalInfo>> = moshi.adapter(Types.newParameterizedType(List::class.java, AdditionalInfo::class.java), emptySet(), "additionalInfos")

  private val subtitlesDTOAdapter: JsonAdapter<SubtitlesDTO> =
      moshi.adapter(SubtitlesDTO::class.java, emptySet(), "portraitLabels")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
      "factorWeightDisplayer")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "canBeAddedToCart")

  @Volatile
  private var constructorRef: Constructor<ArticleDetailDTO>? = null

  /**
   * Capacity 38 equals the result's length: 21 characters before the class name, 16 for
   * ArticleDetailDTO and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ArticleDetailDTO").append(')') }

  /**
   * Required fields fail in two ways: an explicit JSON null throws unexpectedNull while reading,
   * and an absent key throws missingProperty only after the whole object is read. Nullable fields
   * end up null whether absent or null, except availabilityInfo, whose absence selects its
   * default.
   */
  override fun fromJson(reader: JsonReader): ArticleDetailDTO {
    // Every field starts null so that absence can be detected after the loop; the primitive fields
    // are boxed for the same reason.
    var name: String? = null
    var brand: String? = null
    var sku: String? = null
    var image: ImageDTO? = null
    var pieceDescription: String? = null
    var descriptionShort: String? = null
    var price: ArticlePriceDTO? = null
    var badgeImage: ImageDTO? = null
    var tag: String? = null
    var infoBadge: String? = null
    var badges: BadgesDTO? = null
    var productBadgeText: String? = null
    var minQuantity: Int? = null
    var maxQuantity: Int? = null
    var quantityInStock: Int? = null
    var quantityStepSize: Int? = null
    var volumeLabel: String? = null
    var medicalLabel: String? = null
    var medicalDescription: String? = null
    var availabilityInfo: AvailabilityInfo? = null
    var ageRestriction: String? = null
    var images: List<ImageDTO>? = null
    var depositFee: String? = null
    var crateDepositFee: String? = null
    var additionalInfos: List<AdditionalInfo>? = null
    var portraitLabels: SubtitlesDTO? = null
    var landscapeLabels: SubtitlesDTO? = null
    var factorWeightDisplayer: Float? = null
    var canBeAddedToCart: Boolean? = null
    // Starts with all 32 bits set. The default-argument constructor reads a set bit as "use the
    // default", and only bit 19 (availabilityInfo) is ever cleared.
    var mask0 = -1
    reader.beginObject()
    // A repeated key overwrites the earlier value, because each branch just reassigns its
    // variable.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
        1 -> brand = nullableStringAdapter.fromJson(reader)
        2 -> sku = stringAdapter.fromJson(reader) ?: throw unexpectedNull("sku", "sku", reader)
        3 -> image = nullableImageDTOAdapter.fromJson(reader)
        4 -> pieceDescription = stringAdapter.fromJson(reader) ?: throw
            unexpectedNull("pieceDescription", "pieceDescription", reader)
        5 -> descriptionShort = nullableStringAdapter.fromJson(reader)
        6 -> price = articlePriceDTOAdapter.fromJson(reader) ?: throw unexpectedNull("price",
            "price", reader)
        7 -> badgeImage = nullableImageDTOAdapter.fromJson(reader)
        8 -> tag = nullableStringAdapter.fromJson(reader)
        9 -> infoBadge = nullableStringAdapter.fromJson(reader)
        10 -> badges = badgesDTOAdapter.fromJson(reader) ?: throw unexpectedNull("badges", "badges",
            reader)
        11 -> productBadgeText = nullableStringAdapter.fromJson(reader)
        12 -> minQuantity = intAdapter.fromJson(reader) ?: throw unexpectedNull("minQuantity",
            "minQuantity", reader)
        13 -> maxQuantity = nullableIntAdapter.fromJson(reader)
        14 -> quantityInStock = nullableIntAdapter.fromJson(reader)
        15 -> quantityStepSize = intAdapter.fromJson(reader) ?: throw
            unexpectedNull("quantityStepSize", "quantityStepSize", reader)
        16 -> volumeLabel = nullableStringAdapter.fromJson(reader)
        17 -> medicalLabel = nullableStringAdapter.fromJson(reader)
        18 -> medicalDescription = nullableStringAdapter.fromJson(reader)
        // The bit is cleared even when the value is JSON null. An explicit null therefore replaces
        // availabilityInfo's default, while an absent key keeps it: -1 and 0xfff7ffff gives
        // 0xfff7ffff.
        19 -> {
          availabilityInfo = nullableAvailabilityInfoAdapter.fromJson(reader)
          // Marks availabilityInfo as present
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> ageRestriction = nullableStringAdapter.fromJson(reader)
        21 -> images = listOfImageDTOAdapter.fromJson(reader) ?: throw unexpectedNull("images", "images", reader)
        22 -> depositFee = nullableStringAdapter.fromJson(reader)
        23 -> crateDepositFee = nullableStringAdapter.fromJson(reader)
        24 -> additionalInfos = listOfAdditionalInfoAdapter.fromJson(reader) ?: throw unexpectedNull("additionalInfos", "additionalInfos",
            reader)
        25 -> portraitLabels = subtitlesDTOAdapter.fromJson(reader) ?: throw
            unexpectedNull("portraitLabels", "portraitLabels", reader)
        26 -> landscapeLabels = subtitlesDTOAdapter.fromJson(reader) ?: throw
            unexpectedNull("landscapeLabels", "landscapeLabels", reader)
        27 -> factorWeightDisplayer = floatAdapter.fromJson(reader) ?: throw unexpectedNull("factorWeightDisplayer", "factorWeightDisplayer",
            reader)
        28 -> canBeAddedToCart = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("canBeAddedToCart", "canBeAddedToCart",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value leaves the reader at the next name, so unknown
          // keys of any shape do not derail the loop.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equality holds only when availabilityInfo was present (-1 with bit 19 cleared), so every
    // argument is known and a plain constructor call is enough. Absent required keys are still
    // rejected by the missingProperty checks below.
    if (mask0 == 0xfff7ffff.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return ArticleDetailDTO(
        name = name ?: throw missingProperty("name", "name", reader),
        brand = brand,
        sku = sku ?: throw missingProperty("sku", "sku", reader),
        image = image,
        pieceDescription = pieceDescription ?: throw missingProperty("pieceDescription",
            "pieceDescription", reader),
        descriptionShort = descriptionShort,
        price = price ?: throw missingProperty("price", "price", reader),
        badgeImage = badgeImage,
        tag = tag,
        infoBadge = infoBadge,
        badges = badges ?: throw missingProperty("badges", "badges", reader),
        productBadgeText = productBadgeText,
        minQuantity = minQuantity ?: throw missingProperty("minQuantity", "minQuantity", reader),
        maxQuantity = maxQuantity,
        quantityInStock = quantityInStock,
        quantityStepSize =quantityStepSize ?: throw missingProperty("quantityStepSize",
            "quantityStepSize", reader),
        volumeLabel = volumeLabel,
        medicalLabel = medicalLabel,
        medicalDescription = medicalDescription,
        availabilityInfo = availabilityInfo,
        ageRestriction = ageRestriction,
        images = images ?: throw missingProperty("images", "images", reader),
        depositFee = depositFee,
        crateDepositFee = crateDepositFee,
        additionalInfos = additionalInfos ?: throw missingProperty("additionalInfos",
            "additionalInfos", reader),
        portraitLabels = portraitLabels ?: throw missingProperty("portraitLabels",
            "portraitLabels", reader),
        landscapeLabels = landscapeLabels ?: throw missingProperty("landscapeLabels",
            "landscapeLabels", reader),
        factorWeightDisplayer = factorWeightDisplayer ?: throw missingProperty("factorWeightDisplayer",
            "factorWeightDisplayer", reader),
        canBeAddedToCart = canBeAddedToCart ?: throw missingProperty("canBeAddedToCart",
            "canBeAddedToCart", reader)
      )
    } else {
      // Reads the volatile field once into a local, so the rest of this branch uses a single
      // reference.
      var constructorRef = this.constructorRef
      if (constructorRef == null) {
        // The types must list the class's constructor parameters in declaration order. Int, Float
        // and Boolean use primitive classes, while the nullable ints use the boxed Integer. They
        // are followed by the Int bitmask and the DefaultConstructorMarker that Kotlin adds for
        // default arguments.
        @Suppress("UNCHECKED_CAST")
        constructorRef = this.constructorRef ?: ArticleDetailDTO::class.java
            .getDeclaredConstructor(String::class.java, String::class.java, String::class.java, ImageDTO::class.java, String::class.java,
                String::class.java, ArticlePriceDTO::class.java, ImageDTO::class.java, String::class.java,
                String::class.java, BadgesDTO::class.java, String::class.java, Int::class.java, Int::class.javaObjectType,
                Int::class.javaObjectType, Int::class.java, String::class.java, String::class.java,
                String::class.java, AvailabilityInfo::class.java, String::class.java, List::class.java, String::class.java,
                String::class.java, List::class.java, SubtitlesDTO::class.java, SubtitlesDTO::class.java,
                Float::class.java, Boolean::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
      }
      // Passes mask0, which is still -1 here because bit 19 stayed set, so the constructor
      // substitutes availabilityInfo's default; the trailing null fills the marker parameter.
      return constructorRef.newInstance(
          name ?: throw missingProperty("name", "name", reader),
           brand,
          sku ?: throw missingProperty("sku", "sku", reader),
           image,
          pieceDescription ?: throw missingProperty("pieceDescription",
              "pieceDescription", reader),
           descriptionShort,
          price ?: throw missingProperty("price", "price", reader),
           badgeImage,
           tag,
           infoBadge,
          badges ?: throw missingProperty("badges", "badges", reader),
           productBadgeText,
          minQuantity ?: throw missingProperty("minQuantity", "minQuantity", reader),
          maxQuantity,
          quantityInStock,
        quantityStepSize ?: throw missingProperty("quantityStepSize",
            "quantityStepSize", reader),
           volumeLabel,
           medicalLabel,
           medicalDescription,
           availabilityInfo,
           ageRestriction,
          images ?: throw missingProperty("images", "images", reader),
           depositFee,
           crateDepositFee,
          additionalInfos ?: throw missingProperty("additionalInfos",
              "additionalInfos", reader),
          portraitLabels ?: throw missingProperty("portraitLabels",
              "portraitLabels", reader),
          landscapeLabels ?: throw missingProperty("landscapeLabels",
              "landscapeLabels", reader),
          factorWeightDisplayer ?: throw missingProperty("factorWeightDisplayer",
              "factorWeightDisplayer", reader),
          canBeAddedToCart ?: throw missingProperty("canBeAddedToCart",
              "canBeAddedToCart", reader),
           mask0,
           null
        )
    }
  }

  /**
   * Writes all 29 names in the same order as options. Null values in nullable fields go through
   * their adapters and are not skipped by this method.
   */
  override fun toJson(writer: JsonWriter, value: ArticleDetailDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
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
    writer.name("tag")
    nullableStringAdapter.toJson(writer, value.tag)
    writer.name("infoBadge")
    nullableStringAdapter.toJson(writer, value.infoBadge)
    writer.name("badges")
    badgesDTOAdapter.toJson(writer, value.badges)
    writer.name("productBadgeText")
    nullableStringAdapter.toJson(writer, value.productBadgeText)
    writer.name("minQuantity")
    // Goes through the non-null intAdapter, in line with fromJson rejecting a null minQuantity.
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
    // Unless the writer drops nulls, a null here is written as an explicit null. Reading it back
    // with fromJson then counts the field as present instead of applying the default.
    nullableAvailabilityInfoAdapter.toJson(writer, value.availabilityInfo)
    writer.name("ageRestriction")
    nullableStringAdapter.toJson(writer, value.ageRestriction)
    writer.name("images")
    listOfImageDTOAdapter.toJson(writer, value.images)
    writer.name("depositFee")
    nullableStringAdapter.toJson(writer, value.depositFee)
    writer.name("crateDepositFee")
    nullableStringAdapter.toJson(writer, value.crateDepositFee)
    writer.name("additionalInfos")
    listOfAdditionalInfoAdapter.toJson(writer, value.additionalInfos)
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
}

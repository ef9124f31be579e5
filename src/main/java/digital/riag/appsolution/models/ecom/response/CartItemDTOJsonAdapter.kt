/*
 * Converts CartItemDTO to and from JSON with Moshi, using per-type adapters obtained once from the
 * Moshi instance when the adapter is built. toJson writes the twelve keys in declaration order.
 * fromJson accepts keys in any order, matching each one by its index in options, then builds the
 * object. Because isUnpublishedProduct has a Kotlin default, fromJson records in a bit mask
 * whether its key appeared. When the key is absent, it builds the object through the class's
 * default-argument constructor, which is found by reflection once and cached.
 */
package digital.riag.appsolution.models.ecom.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import digital.riag.appsolution.models.response.ArticleDTO

import java.lang.reflect.Constructor

public class CartItemDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CartItemDTO>() {
  /**
   * Key order here fixes the indices selectName returns, and the when branches in fromJson rely on
   * them. Reordering one without the other reads values into the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lineItemId", "quantity",
      "unitPrice", "unitPriceText", "price", "priceText", "isDiscountedPrice", "savings",
      "depositFee", "crateDepositFee", "product", "isUnpublishedProduct")

  /**
   * Not nullable, so the null check for lineItemId is done in fromJson, which throws on an
   * explicit JSON null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "lineItemId")

  /**
   * Uses the boxed Long type so that a JSON null becomes a null quantity instead of failing.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "quantity")

  /**
   * Shared by unitPrice, price and savings.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "unitPrice")

  /**
   * Shared by unitPriceText, priceText, depositFee and crateDepositFee.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "unitPriceText")

  /**
   * Shared by both Boolean properties.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isDiscountedPrice")

  private val articleDTOAdapter: JsonAdapter<ArticleDTO> = moshi.adapter(ArticleDTO::class.java,
      emptySet(), "product")

  /**
   * Filled on first use by the default-argument path in fromJson. It is volatile so other threads
   * see the stored value, and a race between threads at most repeats the reflective lookup.
   */
  @Volatile
  private var constructorRef: Constructor<CartItemDTO>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("CartItemDTO").append(')') }

  override fun toJson(writer: JsonWriter, value_: CartItemDTO?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lineItemId")
    stringAdapter.toJson(writer, value_.lineItemId)
    writer.name("quantity")
    nullableLongAdapter.toJson(writer, value_.quantity)
    writer.name("unitPrice")
    nullableDoubleAdapter.toJson(writer, value_.unitPrice)
    writer.name("unitPriceText")
    nullableStringAdapter.toJson(writer, value_.unitPriceText)
    writer.name("price")
    nullableDoubleAdapter.toJson(writer, value_.price)
    writer.name("priceText")
    nullableStringAdapter.toJson(writer, value_.priceText)
    writer.name("isDiscountedPrice")
    booleanAdapter.toJson(writer, value_.isDiscountedPrice)
    writer.name("savings")
    nullableDoubleAdapter.toJson(writer, value_.savings)
    writer.name("depositFee")
    nullableStringAdapter.toJson(writer, value_.depositFee)
    writer.name("crateDepositFee")
    nullableStringAdapter.toJson(writer, value_.crateDepositFee)
    writer.name("product")
    articleDTOAdapter.toJson(writer, value_.product)
    writer.name("isUnpublishedProduct")
    booleanAdapter.toJson(writer, value_.isUnpublishedProduct)
    writer.endObject()
  }

  /**
   * A later duplicate of a key overwrites the earlier value, and unknown keys are skipped. A
   * required key present with null fails at once through unexpectedNull. A required key that is
   * absent fails only after the object ends, through missingProperty.
   */
  override fun fromJson(reader: JsonReader): CartItemDTO {
    // Nullable locals let absent required keys be told apart from present ones after the loop.
    var lineItemId: String? = null
    var quantity: Long? = null
    var unitPrice: Double? = null
    var unitPriceText: String? = null
    var price: Double? = null
    var priceText: String? = null
    var isDiscountedPrice: Boolean? = null
    var savings: Double? = null
    var depositFee: String? = null
    var crateDepositFee: String? = null
    var product: ArticleDTO? = null
    // Starts at the class default, but the mask decides whether the default constructor path is
    // taken.
    var isUnpublishedProduct: Boolean = false
    // All bits set marks every parameter as taking its default. Only bit 11, for
    // isUnpublishedProduct at parameter index 11, is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          lineItemId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lineItemId",
              "lineItemId", reader)
        }
        1 -> {
          quantity = nullableLongAdapter.fromJson(reader)
        }
        2 -> {
          unitPrice = nullableDoubleAdapter.fromJson(reader)
        }
        3 -> {
          unitPriceText = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          price = nullableDoubleAdapter.fromJson(reader)
        }
        5 -> {
          priceText = nullableStringAdapter.fromJson(reader)
        }
        6 -> {
          isDiscountedPrice = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isDiscountedPrice", "isDiscountedPrice", reader)
        }
        7 -> {
          savings = nullableDoubleAdapter.fromJson(reader)
        }
        8 -> {
          depositFee = nullableStringAdapter.fromJson(reader)
        }
        9 -> {
          crateDepositFee = nullableStringAdapter.fromJson(reader)
        }
        10 -> {
          product = articleDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull("product",
              "product", reader)
        }
        // An explicit null here throws instead of falling back to the default. Only an absent key
        // gets the default.
        11 -> {
          isUnpublishedProduct = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isUnpublishedProduct", "isUnpublishedProduct", reader)
          // Clears bit 11 (0x800): -1 becomes 0xfffff7ff, which records that the key was present.
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal only when the isUnpublishedProduct key was read, so every value is known and the
    // primary constructor can be called directly. With the key present, -1 and 0xfffff7ff gives
    // 0xfffff7ff and this branch runs. With the key absent, the mask stays -1 and the else branch
    // runs.
    if (mask0 == 0xfffff7ff.toInt()) {
      return CartItemDTO(
        lineItemId = lineItemId ?: throw Util.missingProperty("lineItemId", "lineItemId", reader),
        quantity = quantity,
        unitPrice = unitPrice,
        unitPriceText = unitPriceText,
        price = price,
        priceText = priceText,
        isDiscountedPrice = isDiscountedPrice ?: throw
            Util.missingProperty("isDiscountedPrice", "isDiscountedPrice", reader),
        savings = savings,
        depositFee = depositFee,
        crateDepositFee = crateDepositFee,
        product = product ?: throw Util.missingProperty("product", "product", reader),
        isUnpublishedProduct = isUnpublishedProduct
      )
    } else {
      // The key was absent. This path calls the class's default-argument constructor, which takes
      // the values plus an int mask and a marker. Bit 11 being set makes that constructor use
      // false for isUnpublishedProduct.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef
      return when (localConstructor) {
        null -> {
          // These types must match CartItemDTO's constructor exactly: nullable Long and Double as
          // boxed classes, non-null Booleans as primitive boolean, then the int mask and the
          // marker class. Changing the data class's properties without updating this list makes
          // getDeclaredConstructor throw NoSuchMethodException.
          val constructorRef = CartItemDTO::class.java.getDeclaredConstructor(String::class.java,
              Long::class.javaObjectType, Double::class.javaObjectType, String::class.java,
              Double::class.javaObjectType, String::class.java, Boolean::class.java,
              Double::class.javaObjectType, String::class.java, String::class.java,
              ArticleDTO::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER)
          this.constructorRef = constructorRef
          constructorRef
        }
        else -> localConstructor
      }.newInstance(
          lineItemId ?: throw Util.missingProperty("lineItemId", "lineItemId", reader), // 1
          quantity, // 2
          unitPrice, // 3
          unitPriceText, // 4
          price, // 5
          priceText, // 6
          isDiscountedPrice ?: throw
              Util.missingProperty("isDiscountedPrice", "isDiscountedPrice", reader), // 7
          savings, // 8
          depositFee, // 9
          crateDepositFee, // 10
          product ?: throw Util.missingProperty("product", "product", reader), // 11
          isUnpublishedProduct, // 12
          mask0, // 13
          null // 14
      )
    }
  }
}

/*
 * Converts a cart JSON object to and from AppCartDTO with Moshi, passing each of the sixteen keys
 * to a per-type adapter built once in the constructor. fromJson reads keys in any order into local
 * variables and skips unknown keys. It rejects explicit nulls for non-nullable fields at once, and
 * rejects missing required keys after the object closes. A bit mask records which of four keys
 * appeared: if all did, the primary constructor is called, otherwise a synthetic constructor that
 * fills defaults is looked up by reflection and cached. toJson writes every key in one fixed
 * order.
 */
package digital.riag.appsolution.models.ecom.response

import com.squareup.moshi.Types

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import digital.riag.appsolution.models.response.CartAddressDTO

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util


/**
 * Holds only child adapters and a constructor cache; the Moshi instance is used during
 * construction and not kept.
 */
class AppCartDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AppCartDTO>() {
    /**
     * The index of each name here is the number matched in fromJson's when, so inserting or
     * reordering a name shifts every later branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "priceInfo",
            "priceSummary",
            "priceInfoDisplay",
            "crates",
            "sections",
            "billingAddress",
            "distributionAddress",
            "dateTimeWindow",
            "notifications",
            "bannerNotification",
            "vouchers",
            "discountCollector",
            "checkoutEnabled",
            "clientHelpers",
            "validations",
        )

    /**
     * Non-null String adapter for id; the trailing name argument labels the lookup for Moshi's
     * error messages, as in the other adapter fields.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val appPriceInfoDTOAdapter: JsonAdapter<AppPriceInfoDTO> =
        moshi.adapter(
            AppPriceInfoDTO::class.java,
            emptySet(),
            "priceInfo",
        )

    /**
     * Built from a nested parameterized type, so the JSON must be an array of arrays, each inner
     * array decoding to a List<PriceSummaryItemDTO>.
     */
    private val listOfListOfPriceSummaryItemDTOAdapter: JsonAdapter<List<List<PriceSummaryItemDTO>>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Types.newParameterizedType(
                    List::class.java,
                    PriceSummaryItemDTO::class.java,
                ),
            ),
            emptySet(),
            "priceSummary",
        )

    private val priceInfoDisplayDTOAdapter: JsonAdapter<PriceInfoDisplayDTO> =
        moshi.adapter(
            PriceInfoDisplayDTO::class.java,
            emptySet(),
            "priceInfoDisplay",
        )

    /**
     * Typed nullable, so a JSON null for crates is stored rather than rejected; the other nullable
     * adapters below work the same way.
     */
    private val nullableCratesDTOAdapter: JsonAdapter<CratesDTO?> =
        moshi.adapter(
            CratesDTO::class.java,
            emptySet(),
            "crates",
        )

    private val listOfCartSectionDTOAdapter: JsonAdapter<List<CartSectionDTO>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CartSectionDTO::class.java,
            ),
            emptySet(),
            "sections",
        )

    /**
     * Shared by billingAddress and distributionAddress, which have the same type.
     */
    private val nullableCartAddressDTOAdapter: JsonAdapter<CartAddressDTO?> =
        moshi.adapter(
            CartAddressDTO::class.java,
            emptySet(),
            "billingAddress",
        )

    private val nullableDateTimeWindowDTOAdapter: JsonAdapter<DateTimeWindowDTO?> =
        moshi.adapter(
            DateTimeWindowDTO::class.java,
            emptySet(),
            "dateTimeWindow",
        )

    private val listOfNotificationAdapter: JsonAdapter<List<Notification>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Notification::class.java,
            ),
            emptySet(),
            "notifications",
        )

    /**
     * Same Java type as stringAdapter; only the nullable Kotlin type differs, letting
     * bannerNotification keep a null without a throw.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "bannerNotification",
        )

    private val nullableVoucherCartDTOAdapter: JsonAdapter<VoucherCartDTO?> =
        moshi.adapter(
            VoucherCartDTO::class.java,
            emptySet(),
            "vouchers",
        )

    private val nullableDiscountCollectorEcomDTOAdapter: JsonAdapter<DiscountCollectorEcomDTO?> =
        moshi.adapter(
            DiscountCollectorEcomDTO::class.java,
            emptySet(),
            "discountCollector",
        )

    /**
     * javaObjectType requests the boxed java.lang.Boolean, so checkoutEnabled can hold null as
     * well as true or false.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "checkoutEnabled",
        )

    private val clientHelpersDTOAdapter: JsonAdapter<ClientHelpersDTO> =
        moshi.adapter(
            ClientHelpersDTO::class.java,
            emptySet(),
            "clientHelpers",
        )

    private val appCartValidationDTOAdapter: JsonAdapter<AppCartValidationDTO> =
        moshi.adapter(
            AppCartValidationDTO::class.java,
            emptySet(),
            "validations",
        )

    @Volatile
    private var constructorRef:
        Constructor<AppCartDTO>? =
        null

    /**
     * Reads one JSON object; Moshi's Util helpers build JsonDataExceptions that name the key and
     * the reader path.
     */
    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): AppCartDTO {
        // Every local starts null, so after the loop a null required local means its key never
        // appeared.
        var id: String? = null
        var priceInfo: AppPriceInfoDTO? = null
        var priceSummary: List<List<PriceSummaryItemDTO>>? =
            null
        var priceInfoDisplay: PriceInfoDisplayDTO? = null
        var crates: CratesDTO? = null
        var sections: List<CartSectionDTO>? =
            null
        var billingAddress: CartAddressDTO? = null
        var distributionAddress: CartAddressDTO? = null
        var dateTimeWindow: DateTimeWindowDTO? = null
        var notifications: List<Notification>? =
            null
        var bannerNotification: String? = null
        var vouchers: VoucherCartDTO? = null
        var discountCollector: DiscountCollectorEcomDTO? = null
        var checkoutEnabled: Boolean? = null
        var clientHelpers: ClientHelpersDTO? = null
        var validations: AppCartValidationDTO? = null
        // Bits 10 to 13 (0x400, 0x800, 0x1000, 0x2000) match the parameter positions of
        // bannerNotification, vouchers, discountCollector and checkoutEnabled, and each is cleared
        // when its key is read. With all four seen, -1 minus 0x3C00 (15360) gives -15361, the
        // value tested after the loop. If only vouchers is absent, mask0 is -15361 + 2048 =
        // -13313, which selects the reflective path.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the options index of the next key, or -1 when the key is not
            // listed.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value must be consumed, or the next hasNext and
                    // selectName calls would read the wrong token.
                    reader.skipName()
                    reader.skipValue()
                }
                // A key that appears twice keeps its last value, because each branch simply
                // overwrites the local.
                0 -> {
                    id =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "id",
                                "id",
                                reader,
                            )
                }
                1 -> {
                    priceInfo =
                        appPriceInfoDTOAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "priceInfo",
                                "priceInfo",
                                reader,
                            )
                }
                2 -> {
                    priceSummary =
                        listOfListOfPriceSummaryItemDTOAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "priceSummary",
                                "priceSummary",
                                reader,
                            )
                }
                3 -> {
                    priceInfoDisplay =
                        priceInfoDisplayDTOAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "priceInfoDisplay",
                                "priceInfoDisplay",
                                reader,
                            )
                }
                // Nullable keys without a mask bit keep null whether the value is null or the key
                // is absent.
                4 -> crates = nullableCratesDTOAdapter.fromJson(reader)
                5 ->
                    sections =
                        listOfCartSectionDTOAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "sections",
                                "sections",
                                reader,
                            )
                6 -> billingAddress = nullableCartAddressDTOAdapter.fromJson(reader)
                7 -> distributionAddress = nullableCartAddressDTOAdapter.fromJson(reader)
                8 -> dateTimeWindow = nullableDateTimeWindowDTOAdapter.fromJson(reader)
                9 ->
                    notifications =
                        listOfNotificationAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "notifications",
                                "notifications",
                                reader,
                            )
                // Bit 10 is cleared even when the value is null, so an explicit null counts as
                // present and is passed through rather than replaced by a default.
                10 -> {
                    bannerNotification = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    vouchers = nullableVoucherCartDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    discountCollector = nullableDiscountCollectorEcomDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                // Bit 13 is the last tracked bit; none of the later keys touch the mask.
                13 -> {
                    checkoutEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 ->
                    clientHelpers =
                        clientHelpersDTOAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "clientHelpers",
                                "clientHelpers",
                                reader,
                            )
                15 ->
                    validations =
                        appCartValidationDTOAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "validations",
                                "validations",
                                reader,
                            )
            }
        }
        // endObject consumes the closing brace before any required field is checked.
        reader.endObject()

        // All optional fields present: the primary constructor can be used directly
        return if (mask0 == -15361) {
            // These elvis checks throw missingProperty for an absent key and also smart-cast each
            // local to non-null for the direct constructor call below.
            id ?: throw Util.missingProperty(
                "id",
                "id",
                reader,
            )
            priceInfo ?: throw Util.missingProperty(
                "priceInfo",
                "priceInfo",
                reader,
            )
            priceSummary ?: throw Util.missingProperty(
                "priceSummary",
                "priceSummary",
                reader,
            )
            priceInfoDisplay ?: throw Util.missingProperty(
                "priceInfoDisplay",
                "priceInfoDisplay",
                reader,
            )
            sections ?: throw Util.missingProperty(
                "sections",
                "sections",
                reader,
            )
            notifications ?: throw Util.missingProperty(
                "notifications",
                "notifications",
                reader,
            )
            clientHelpers ?: throw Util.missingProperty(
                "clientHelpers",
                "clientHelpers",
                reader,
            )
            validations ?: throw Util.missingProperty(
                "validations",
                "validations",
                reader,
            )
            AppCartDTO(
                id,
                priceInfo,
                priceSummary,
                priceInfoDisplay,
                crates,
                sections,
                billingAddress,
                distributionAddress,
                dateTimeWindow,
                notifications,
                bannerNotification,
                vouchers,
                discountCollector,
                checkoutEnabled,
                clientHelpers,
                validations,
            )
        } else {
            // Reflection is used because the default-filling constructor is synthetic. Its
            // parameters are the sixteen field types with Lists erased to List, then an Int mask
            // and DefaultConstructorMarker, in AppCartDTO's property order; a mismatch fails with
            // NoSuchMethodException.
            val localConstructor: Constructor<AppCartDTO> =
                this.constructorRef
                    ?: AppCartDTO::class.java.getDeclaredConstructor(
                        String::class.java,
                        AppPriceInfoDTO::class.java,
                        List::class.java,
                        PriceInfoDisplayDTO::class.java,
                        CratesDTO::class.java,
                        List::class.java,
                        CartAddressDTO::class.java,
                        CartAddressDTO::class.java,
                        DateTimeWindowDTO::class.java,
                        List::class.java,
                        String::class.java,
                        VoucherCartDTO::class.java,
                        DiscountCollectorEcomDTO::class.java,
                        Boolean::class.javaObjectType,
                        ClientHelpersDTO::class.java,
                        AppCartValidationDTO::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // Each bit still set in mask0 tells the constructor to use that parameter's default,
            // and the trailing null fills the marker slot. The required fields are checked here
            // because this branch does not run the earlier checks.
            localConstructor.newInstance(
                id ?: throw Util.missingProperty(
                    "id",
                    "id",
                    reader,
                ),
                priceInfo ?: throw Util.missingProperty(
                    "priceInfo",
                    "priceInfo",
                    reader,
                ),
                priceSummary ?: throw Util.missingProperty(
                    "priceSummary",
                    "priceSummary",
                    reader,
                ),
                priceInfoDisplay ?: throw Util.missingProperty(
                    "priceInfoDisplay",
                    "priceInfoDisplay",
                    reader,
                ),
                crates,
                sections ?: throw Util.missingProperty(
                    "sections",
                    "sections",
                    reader,
                ),
                billingAddress,
                distributionAddress,
                dateTimeWindow,
                notifications ?: throw Util.missingProperty(
                    "notifications",
                    "notifications",
                    reader,
                ),
                bannerNotification,
                vouchers,
                discountCollector,
                checkoutEnabled,
                clientHelpers ?: throw Util.missingProperty(
                    "clientHelpers",
                    "clientHelpers",
                    reader,
                ),
                validations ?: throw Util.missingProperty(
                    "validations",
                    "validations",
                    reader,
                ),
                mask0,
                /* DefaultConstructorMarker = */ null,
            )
        }
    }

    /**
     * Writes the whole DTO as one JSON object, delegating each value to the matching adapter
     * field.
     */
    override fun toJson(
        writer: JsonWriter,
        value: AppCartDTO?,
    ) {
        // Nulls are refused here; callers that need to write a null wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All sixteen keys are written in the same order as options; whether nullable fields
        // appear as null depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("priceInfo")
        appPriceInfoDTOAdapter.toJson(writer, value.priceInfo)
        writer.name("priceSummary")
        listOfListOfPriceSummaryItemDTOAdapter.toJson(writer, value.priceSummary)
        writer.name("priceInfoDisplay")
        priceInfoDisplayDTOAdapter.toJson(writer, value.priceInfoDisplay)
        writer.name("crates")
        nullableCratesDTOAdapter.toJson(writer, value.crates)
        writer.name("sections")
        listOfCartSectionDTOAdapter.toJson(writer, value.sections)
        writer.name("billingAddress")
        nullableCartAddressDTOAdapter.toJson(writer, value.billingAddress)
        writer.name("distributionAddress")
        nullableCartAddressDTOAdapter.toJson(writer, value.distributionAddress)
        writer.name("dateTimeWindow")
        nullableDateTimeWindowDTOAdapter.toJson(writer, value.dateTimeWindow)
        writer.name("notifications")
        listOfNotificationAdapter.toJson(writer, value.notifications)
        writer.name("bannerNotification")
        nullableStringAdapter.toJson(writer, value.bannerNotification)
        writer.name("vouchers")
        nullableVoucherCartDTOAdapter.toJson(writer, value.vouchers)
        writer.name("discountCollector")
        nullableDiscountCollectorEcomDTOAdapter.toJson(writer, value.discountCollector)
        writer.name("checkoutEnabled")
        nullableBooleanAdapter.toJson(writer, value.checkoutEnabled)
        writer.name("clientHelpers")
        clientHelpersDTOAdapter.toJson(writer, value.clientHelpers)
        writer.name("validations")
        appCartValidationDTOAdapter.toJson(writer, value.validations)
        writer.endObject()
    }

    /**
     * Fixed label returned when the adapter is printed or logged.
     */
    override fun toString(): String =
        buildString(capacity = 32) {
            append("GeneratedJsonAdapter(AppCartDTO)")
        }
}

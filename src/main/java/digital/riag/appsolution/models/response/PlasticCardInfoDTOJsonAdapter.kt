/*
 * Converts PlasticCardInfoDTO to and from a JSON object with the keys state, address and infoView,
 * using one field adapter per type obtained once from Moshi. Reading fills local variables and a
 * bitmask that records which optional keys appeared. If both appeared, it calls the constructor
 * directly; if either was absent, it calls a reflectively found constructor that takes the mask,
 * cached in a volatile field across calls. Writing emits the three keys in a fixed order.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PlasticCardInfoDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlasticCardInfoDTO>() {
    /**
     * The order here must match the 0, 1 and 2 branches in fromJson, because selectName returns
     * the index of the matched key, or -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("state", "address", "infoView")

    private val plasticCardStateAdapter: JsonAdapter<PlasticCardState> =
        moshi.adapter(PlasticCardState::class.java, emptySet(), "state")

    private val nullableAddressDTOAdapter: JsonAdapter<AddressDTO?> =
        moshi.adapter(AddressDTO::class.java, emptySet(), "address")

    private val nullableInfoViewDTOAdapter: JsonAdapter<InfoViewDTO?> =
        moshi.adapter(InfoViewDTO::class.java, emptySet(), "infoView")

    /**
     * Volatile, so a constructor stored by one thread is seen by others; if two threads race, the
     * lookup is simply repeated.
     */
    @Volatile
    private var constructorRef: Constructor<PlasticCardInfoDTO>? = null

    override fun fromJson(reader: JsonReader): PlasticCardInfoDTO? {
        // Cleared bits mark parameters that were read; set bits fall back to their defaults
        var mask0 = -1
        reader.beginObject()
        var state: PlasticCardState? = null
        var address: AddressDTO? = null
        var infoView: InfoViewDTO? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here throws at once, while an absent state throws
                    // missingProperty later. State never clears a mask bit.
                    state = plasticCardStateAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("state", "state", reader)
                }
                1 -> {
                    address = nullableAddressDTOAdapter.fromJson(reader)
                    // Even an explicit JSON null clears bit 1, so null is passed on instead of the
                    // default value.
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    infoView = nullableInfoViewDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // 6.inv() is -7, the mask with bits 1 and 2 cleared: -1 becomes -3 after address and -7
        // after infoView.
        if (mask0 == 6.inv()) {
            return PlasticCardInfoDTO(
                state = state ?:
                        throw Util.missingProperty("state", "state", reader),
                address = address,
                infoView = infoView
            )
        }
        var constructorRef = constructorRef
        if (constructorRef == null) {
            constructorRef = PlasticCardInfoDTO::class.java.getDeclaredConstructor(
                PlasticCardState::class.java,
                AddressDTO::class.java,
                InfoViewDTO::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        }
        // With only state present, mask0 stays -1, so the class applies its defaults to both
        // address and infoView; the final null fills the marker slot.
        return constructorRef.newInstance(
            state ?:
                    throw Util.missingProperty("state", "state", reader),
            address,
            infoView,
            mask0,
            null
        )
    }


    override fun toJson(writer: JsonWriter, value: PlasticCardInfoDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("state")
        plasticCardStateAdapter.toJson(writer, value.state)
        writer.name("address")
        nullableAddressDTOAdapter.toJson(writer, value.address)
        writer.name("infoView")
        nullableInfoViewDTOAdapter.toJson(writer, value.infoView)
        writer.endObject()
    }


    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("PlasticCardInfoDTO").append(')')
    }
}

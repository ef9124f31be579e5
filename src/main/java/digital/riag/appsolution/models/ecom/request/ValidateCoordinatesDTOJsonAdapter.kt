/*
 * Converts ValidateCoordinatesDTO to and from JSON with two required numeric keys, "lat" and
 * "lng". One Double adapter serves both keys, since they share a type and have no qualifiers.
 * fromJson fills each key by its index in the options table, rejecting explicit nulls as they
 * appear. After the object closes, it checks "lat" for absence first and then "lng". toJson writes
 * "lat" before "lng".
 */
package digital.riag.appsolution.models.ecom.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.io.IOException

class ValidateCoordinatesDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ValidateCoordinatesDTO>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("lat", "lng")

    /**
     * Shared by both coordinates. The "lat" name passed here does not limit the adapter to the lat
     * key.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "lat")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ValidateCoordinatesDTO {
        var lat: Double? = null

        var lng: Double? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 maps to lat and 1 maps to lng. Key order in the input does not matter, so
            // {"lng":2,"lat":1} gives lat 1 and lng 2.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    lat = this.doubleAdapter.fromJson(reader)
                    // Fails at the null value itself, before any later keys are read.
                    if (lat == null) {
                        throw Util.unexpectedNull("lat", "lat", reader)
                    }
                }
                1 -> {
                    lng = this.doubleAdapter.fromJson(reader)
                    if (lng == null) {
                        throw Util.unexpectedNull("lng", "lng", reader)
                    }
                }
            }
        }
        reader.endObject()
        // When both keys are missing, the error names "lat", because it is checked first.
        if (lat == null) {
            throw Util.missingProperty("lat", "lat", reader)
        }
        if (lng == null) {
            throw Util.missingProperty("lng", "lng", reader)
        }
        return ValidateCoordinatesDTO(lat, lng)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, dto: ValidateCoordinatesDTO?) {
        // Refuses null; callers needing null output must wrap the adapter with nullSafe.
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lat")
        this.doubleAdapter.toJson(writer, dto.lat)
        writer.name("lng")
        this.doubleAdapter.toJson(writer, dto.lng)
        writer.endObject()
    }

    /**
     * 44 is the label's length: 21 plus 22 for the type name plus 1.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(ValidateCoordinatesDTO)")
    }

}

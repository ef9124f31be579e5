/*
 * Converts RewardDTO to and from a JSON object with eight named fields. Each field is handled by a
 * per-type adapter fetched once from the Moshi instance at construction. toJson writes the fields
 * in declaration order. fromJson accepts them in any order, collects them into local nullable
 * variables, and builds the RewardDTO only after the whole object is read. The non-null properties
 * fail when they are absent or explicitly null, while rewardImage, voucherLabel and voucher stay
 * null when absent.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class RewardDTOJsonAdapter(moshi: Moshi) : JsonAdapter<RewardDTO>() {
    /**
     * The position of each name here is the index that selectName returns, so the when branches in
     * fromJson must follow this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "points", "pointsNecessary", "percent", "rewardImage", "voucherLabel", "voucherExpiresLabel", "voucher")
    /**
     * Shared by title, points, pointsNecessary and voucherExpiresLabel.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "percent")
    private val nullableImageDTOAdapter: JsonAdapter<ImageDTO?> = moshi.adapter(ImageDTO::class.java, emptySet(), "rewardImage")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "voucherLabel")
    private val nullableVoucherDTOAdapter: JsonAdapter<VoucherDTO?> = moshi.adapter(VoucherDTO::class.java, emptySet(), "voucher")
    override fun toJson(writer: JsonWriter, value_: RewardDTO?) {
        if (value_ == null) {
            // A null top-level value is rejected rather than written, so callers that need null
            // output must wrap this adapter in nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("points")
        stringAdapter.toJson(writer, value_.points)
        writer.name("pointsNecessary")
        stringAdapter.toJson(writer, value_.pointsNecessary)
        writer.name("percent")
        doubleAdapter.toJson(writer, value_.percent)
        writer.name("rewardImage")
        // Nullable fields are still named and passed to their adapters, so a null value reaches
        // the writer as a JSON null.
        nullableImageDTOAdapter.toJson(writer, value_.rewardImage)
        writer.name("voucherLabel")
        nullableStringAdapter.toJson(writer, value_.voucherLabel)
        writer.name("voucherExpiresLabel")
        stringAdapter.toJson(writer, value_.voucherExpiresLabel)
        writer.name("voucher")
        nullableVoucherDTOAdapter.toJson(writer, value_.voucher)
        writer.endObject()
    }

    /**
     * A repeated name overwrites the earlier value. For
     * {"title":"A","points":"10","pointsNecessary":"50","percent":20.0,"voucherExpiresLabel":"x"},
     * the three optional fields stay null and the object builds. Dropping "percent" from that
     * input throws missingProperty after endObject.
     */
    override fun fromJson(reader: JsonReader): RewardDTO {
        var title: String? = null
        var points: String? = null
        var pointsNecessary: String? = null
        var percent: Double? = null
        var rewardImage: ImageDTO? = null
        var voucherLabel: String? = null
        var voucherExpiresLabel: String? = null
        var voucher: VoucherDTO? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are discarded, name and value both, so extra fields do not fail
                    // the read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a required field fails at once with
                    // unexpectedNull. This is distinct from the missingProperty error raised later
                    // when the key is absent.
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                            "title", reader)
                }
                1 -> {
                    points = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("points",
                            "points", reader)
                }
                2 -> {
                    pointsNecessary = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pointsNecessary",
                            "pointsNecessary", reader)
                }
                3 -> {
                    percent = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("percent", "percent",
                            reader)
                }
                4 -> {
                    // Optional: a JSON null and an absent key both leave this null.
                    rewardImage = nullableImageDTOAdapter.fromJson(reader)
                }
                5 -> {
                    voucherLabel = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    voucherExpiresLabel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("voucherExpiresLabel",
                            "voucherExpiresLabel", reader)
                }
                7 -> {
                    voucher = nullableVoucherDTOAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST")
        return RewardDTO(
                title = title ?: throw Util.missingProperty("title", "title", reader),
                points = points ?: throw Util.missingProperty("points", "points", reader),
                pointsNecessary = pointsNecessary ?: throw Util.missingProperty("pointsNecessary", "pointsNecessary",
                reader),
                percent = percent ?: throw Util.missingProperty("percent", "percent", reader),
                rewardImage = rewardImage,
                voucherLabel = voucherLabel,
                voucherExpiresLabel = voucherExpiresLabel ?: throw Util.missingProperty("voucherExpiresLabel",
                        "voucherExpiresLabel", reader),
                voucher = voucher
        )
    }

    override fun toString(): kotlin.String = buildString(31) {
        append("GeneratedJsonAdapter(").append("RewardDTO").append(')')
    }
}

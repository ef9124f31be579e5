/*
 * Converts ConfigDTO to and from a JSON object with six keys, using one delegate adapter per field
 * that it gets from Moshi once, at construction. Reading walks the object key by key, matches each
 * name against the options table, keeps the decoded value in a local, and only after the object
 * closes checks that the five required fields were seen. Writing emits the same six keys in a
 * fixed order. No state is kept between calls, so one instance can serve repeated reads and
 * writes.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import stringutil.StringBuilderUtils

class ConfigDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ConfigDTO>() {
    /**
     * Each name's position here is the index selectName returns, so this order must match the when
     * branches in fromJson: "storefinder" is 0 and "shoppingList" is 5.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("storefinder", "forceUpdate", "shoppingListEnabled", "precachedContentPages", "articleSearch", "shoppingList")
    /**
     * The third argument only names the field in Moshi's error message if no adapter can be
     * created for the type; it does not choose which key is read.
     */
    private val storefinderConfigDTOAdapter: JsonAdapter<StorefinderConfigDTO> =
        moshi.adapter(StorefinderConfigDTO::class.java, emptySet(), "storefinder")
    private val forceUpdateConfigDTOAdapter: JsonAdapter<ForceUpdateConfigDTO> =
        moshi.adapter(ForceUpdateConfigDTO::class.java, emptySet(), "forceUpdate")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "shoppingListEnabled")
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "precachedContentPages")
    private val nullableArticleSearchConfigDTOAdapter: JsonAdapter<ArticleSearchConfigDTO?> =
        moshi.adapter(ArticleSearchConfigDTO::class.java, emptySet(), "articleSearch")
    private val shoppingListSubConfigDTOAdapter: JsonAdapter<ShoppingListSubConfigDTO> =
        moshi.adapter(ShoppingListSubConfigDTO::class.java, emptySet(), "shoppingList")

    /**
     * Keys are written in the same order as the options table; a null articleSearch is handed to
     * its delegate as is.
     */
    override fun toJson(writer: JsonWriter, value: ConfigDTO?) {
        if (value == null) {
            // A null value is rejected before beginObject, so no half-open object is left in the
            // writer; callers that need null must wrap the adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("storefinder")
        storefinderConfigDTOAdapter.toJson(writer, value.storefinder)
        writer.name("forceUpdate")
        forceUpdateConfigDTOAdapter.toJson(writer, value.forceUpdate)
        writer.name("shoppingListEnabled")
        booleanAdapter.toJson(writer, value.shoppingListEnabled)
        writer.name("precachedContentPages")
        listOfStringAdapter.toJson(writer, value.precachedContentPages)
        writer.name("articleSearch")
        nullableArticleSearchConfigDTOAdapter.toJson(writer, value.articleSearch)
        writer.name("shoppingList")
        shoppingListSubConfigDTOAdapter.toJson(writer, value.shoppingList)
        writer.endObject()
    }

    /**
     * Each local starts as null, and a null after the loop means the key never appeared; if a key
     * repeats, the later value replaces the earlier one.
     */
    override fun fromJson(reader: JsonReader): ConfigDTO {
        reader.beginObject()
        var storefinder: StorefinderConfigDTO? = null
        var forceUpdate: ForceUpdateConfigDTO? = null
        var shoppingListEnabled: Boolean? = null
        var precachedContentPages: List<String>? = null
        var articleSearch: ArticleSearchConfigDTO? = null
        var shoppingList: ShoppingListSubConfigDTO? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    storefinder = storefinderConfigDTOAdapter.fromJson(reader)
                    // An explicit JSON null fails here as unexpectedNull, which differs from an
                    // absent key, reported after the loop.
                    if (storefinder == null) {
                        throw Util.unexpectedNull("storefinder", "storefinder", reader)
                    }
                }
                1 -> {
                    forceUpdate = forceUpdateConfigDTOAdapter.fromJson(reader)
                    if (forceUpdate == null) {
                        throw Util.unexpectedNull("forceUpdate", "forceUpdate", reader)
                    }
                }
                2 -> {
                    shoppingListEnabled = booleanAdapter.fromJson(reader)
                    if (shoppingListEnabled == null) {
                        throw Util.unexpectedNull("shoppingListEnabled", "shoppingListEnabled", reader)
                    }
                }
                3 -> {
                    precachedContentPages = listOfStringAdapter.fromJson(reader)
                    if (precachedContentPages == null) {
                        throw Util.unexpectedNull("precachedContentPages", "precachedContentPages", reader)
                    }
                }
                // articleSearch is optional: an explicit null and a missing key both leave it
                // null, and no check follows.
                4 -> articleSearch = nullableArticleSearchConfigDTOAdapter.fromJson(reader)
                5 -> {
                    shoppingList = shoppingListSubConfigDTOAdapter.fromJson(reader)
                    if (shoppingList == null) {
                        throw Util.unexpectedNull("shoppingList", "shoppingList", reader)
                    }
                }
            }
        }
        // endObject runs before the required-field checks, and these run in field order, so JSON
        // holding only forceUpdate fails on storefinder first.
        reader.endObject()
        if (storefinder == null) {
            throw Util.missingProperty("storefinder", "storefinder", reader)
        }
        if (forceUpdate == null) {
            throw Util.missingProperty("forceUpdate", "forceUpdate", reader)
        }
        if (shoppingListEnabled == null) {
            throw Util.missingProperty("shoppingListEnabled", "shoppingListEnabled", reader)
        }
        val shoppingListEnabled_ = shoppingListEnabled
        if (precachedContentPages == null) {
            throw Util.missingProperty("precachedContentPages", "precachedContentPages", reader)
        }
        if (shoppingList == null) {
            throw Util.missingProperty("shoppingList", "shoppingList", reader)
        }
        return ConfigDTO(storefinder, forceUpdate, shoppingListEnabled_, precachedContentPages, articleSearch, shoppingList)
    }

    /**
     * 31 is the length of the label passed with it.
     */
    override fun toString(): String =
        StringBuilderUtils.build(31, "GeneratedJsonAdapter(ConfigDTO)", "StringBuilder(capacity).…builderAction).toString()")
}

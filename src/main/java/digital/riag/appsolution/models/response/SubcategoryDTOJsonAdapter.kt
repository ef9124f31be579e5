/*
 * Converts SubcategoryDTO to and from a JSON object with the keys name, slug and articles, using
 * one Moshi string adapter and a list adapter for ArticleDTO. toJson writes all three keys in that
 * order. fromJson collects the fields into locals and records in a bit mask whether articles was
 * read. It then calls the constructor directly, or, when articles is absent, uses a cached
 * reflective constructor so the class's default for articles applies.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.Types

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

internal class SubcategoryDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SubcategoryDTO>() {
    /**
     * Filled on the first read that lacks articles and reused afterwards; volatile so that a
     * reference stored by one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<SubcategoryDTO>? = null

    /**
     * selectName returns these positions, so reordering them needs matching changes to the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "name",
            "slug",
            "articles",
        )

    /**
     * Shared by name and slug; the last argument names the property for lookup error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name",
    )

    private val listOfArticleDTOAdapter: JsonAdapter<List<ArticleDTO>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ArticleDTO::class.java,
            ),
            emptySet(),
            "articles",
        )

    override fun toJson(
        writer: JsonWriter,
        value: SubcategoryDTO?,
    ) {
        // A null top-level value is refused rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("slug")
        stringAdapter.toJson(writer, value.slug)
        writer.name("articles")
        listOfArticleDTOAdapter.toJson(writer, value.articles)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): SubcategoryDTO {
        var name: String? = null
        var slug: String? = null
        var articles: List<ArticleDTO>? = null
        // Each parameter with a default value clears its bit once it has been read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is read again and the last value wins; JSON null for any of the three
            // keys fails at once with unexpectedNull, even for articles, which has a default.
            when (reader.selectName(options)) {
                0 ->
                    name =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "name",
                                "name",
                                reader,
                            )

                1 ->
                    slug =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "slug",
                                "slug",
                                reader,
                            )

                2 -> {
                    articles =
                        listOfArticleDTOAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "articles",
                                "articles",
                                reader,
                            )
                    // Clears bit 2 (value 4): -1 and not 4 gives -5, the state the check after the
                    // loop tests for.
                    mask0 = mask0 and 4.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"name":"a","slug":"b"} leaves mask0 at -1, so the reflective path runs
        // with articles null and the set bit selects the default; a missing name or slug fails
        // with missingProperty on either path.
        if (mask0 == -5) {
            // All parameters with defaults were read, so the constructor is called directly.
            return SubcategoryDTO(
                name =
                    name
                        ?: throw Util.missingProperty(
                            "name",
                            "name",
                            reader,
                        ),
                slug =
                    slug
                        ?: throw Util.missingProperty(
                            "slug",
                            "slug",
                            reader,
                        ),
                articles = articles as List<ArticleDTO>,
            )
        }
        // Missing parameters take their defaults through the synthetic default constructor.
        val localConstructor: Constructor<SubcategoryDTO> =
            this.constructorRef
                ?: SubcategoryDTO::class.java
                    .getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
        // The trailing mask and null marker fill the extra parameters of Kotlin's synthetic
        // default constructor, where each bit still set selects that parameter's default.
        return localConstructor.newInstance(
            name
                ?: throw Util.missingProperty(
                    "name",
                    "name",
                    reader,
                ),
            slug
                ?: throw Util.missingProperty(
                    "slug",
                    "slug",
                    reader,
                ),
            articles,
            mask0,
            null,
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(SubcategoryDTO)"
}

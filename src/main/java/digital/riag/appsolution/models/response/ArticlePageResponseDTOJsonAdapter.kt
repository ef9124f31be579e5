/*
 * Converts ArticlePageResponseDTO to and from JSON. toJson always writes all five keys in a fixed
 * order. fromJson reads each recognised key into a local, rejects explicit nulls, and records in a
 * bit mask which of the three defaulted properties were actually read. When all three were read it
 * calls the primary constructor. Otherwise it calls, by reflection, the constructor that takes the
 * mask, so Kotlin's own defaults fill the missing properties; that constructor is looked up once
 * and cached in a volatile field.
 */
package digital.riag.appsolution.models.response

import java.lang.reflect.Constructor

class ArticlePageResponseDTOJsonAdapter(
    moshi: com.squareup.moshi.Moshi,
) : com.squareup.moshi.JsonAdapter<digital.riag.appsolution.models.response.ArticlePageResponseDTO>() {
    /**
     * The position of each key here is both the index selectName returns in fromJson and the bit
     * that key owns in mask0; index n maps to bit 1 shl n, so displayOptions is 0x4, subcategories
     * 0x8 and facets 0x10.
     */
    private val options: com.squareup.moshi.JsonReader.Options =
        com.squareup.moshi.JsonReader.Options.of(
            "title",
            "total",
            "displayOptions",
            "subcategories",
        "facets",
    
    )

    private val stringAdapter: com.squareup.moshi.JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "title",
    
        )

    private val longAdapter: com.squareup.moshi.JsonAdapter<Long> =
        moshi.adapter(
            Long::class.java,
            emptySet(),
            "total",
    
        )

    private val displayOptionsDTOAdapter: com.squareup.moshi.JsonAdapter<digital.riag.appsolution.models.response.DisplayOptionsDTO> =
        moshi.adapter(
            digital.riag.appsolution.models.response.DisplayOptionsDTO::class.java,
            emptySet(),
            "displayOptions",
    
        )

    /**
     * The parameterized List type passes SubcategoryDTO to Moshi as the element type, which a
     * plain List class cannot express after erasure.
     */
    private val listOfSubcategoryDTOAdapter:
        com.squareup.moshi.JsonAdapter<List<digital.riag.appsolution.models.response.SubcategoryDTO>> =
        moshi.adapter(
            com.squareup.moshi.Types.newParameterizedType(
                List::class.java,
            digital.riag.appsolution.models.response.SubcategoryDTO::class.java,
    
        ),
            emptySet(),
            "subcategories",
    
        )

    private val listOfFacetDTOAdapter:
        com.squareup.moshi.JsonAdapter<List<digital.riag.appsolution.models.response.FacetDTO>> =
        moshi.adapter(
            com.squareup.moshi.Types.newParameterizedType(
                List::class.java,
            digital.riag.appsolution.models.response.FacetDTO::class.java,
    
        ),
            emptySet(),
            "facets",
    
        )

    @Volatile
    private var constructorRef:
        Constructor<digital.riag.appsolution.models.response.ArticlePageResponseDTO>? =
        null

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value: digital.riag.appsolution.models.response.ArticlePageResponseDTO?) {
        // Null is refused rather than written as JSON null; callers needing that wrap the adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
    
        )
        }

        writer.beginObject()
        writer.name("title")
        this.stringAdapter.toJson(writer, value.title)
        writer.name("total")
        // Defaults are not left out on output: displayOptions, subcategories and facets are
        // written even when they equal their default values.
        this.longAdapter.toJson(writer, value.total)
        writer.name("displayOptions")
        this.displayOptionsDTOAdapter.toJson(writer, value.displayOptions)
        writer.name("subcategories")
        this.listOfSubcategoryDTOAdapter.toJson(writer, value.subcategories)
        writer.name("facets")
        this.listOfFacetDTOAdapter.toJson(writer, value.facets)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("ArticlePageResponseDTO").append(')')
    }

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: com.squareup.moshi.JsonReader): digital.riag.appsolution.models.response.ArticlePageResponseDTO {
        var title: String? = null
        var total: Long? = null
        var displayOptions: digital.riag.appsolution.models.response.DisplayOptionsDTO? = null
        var subcategories: List<digital.riag.appsolution.models.response.SubcategoryDTO>? = null
        var facets: List<digital.riag.appsolution.models.response.FacetDTO>? = null
        // mask0 starts with every bit set, and reading a defaulted property clears its bit. A bit
        // still set tells the defaults constructor to use that parameter's default value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    title = this.stringAdapter.fromJson(reader)
                    // An explicit JSON null fails at once; a missing key is only reported after
                    // the loop.
                    if (title == null) {
                        throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "title",
                            "title",
                            reader,
    
    
    )
                    }
                }

                1 -> {
                    total = this.longAdapter.fromJson(reader)
                    if (total == null) {
                        throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "total",
                            "total",
                            reader,
    
    
    )
                    }
                }

                2 -> {
                    displayOptions = this.displayOptionsDTOAdapter.fromJson(reader)
                    if (displayOptions == null) {
                        throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "displayOptions",
                            "displayOptions",
                            reader,
    
    
    )
                    }
                    // Clears bit 0x4, matching displayOptions' index 2 in options, to mark the
                    // value as supplied.
                    mask0 = mask0 and 0x00000004.inv()
                }

                3 -> {
                    subcategories =
                        this.listOfSubcategoryDTOAdapter.fromJson(reader)
                    if (subcategories == null) {
                        throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "subcategories",
                            "subcategories",
                            reader,
    
    
    )
                    }
                    mask0 = mask0 and 0x00000008.inv()
                }

                4 -> {
                    facets = this.listOfFacetDTOAdapter.fromJson(reader)
                    if (facets == null) {
                        throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "facets",
                            "facets",
                            reader,
    
    
    )
                    }
                    mask0 = mask0 and 0x00000010.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped together with their whole value so the following
                    // keys are still read.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFE3 is -1 with bits 0x4, 0x8 and 0x10 cleared, meaning all three defaulted
        // properties were read, so the casts below hold. Example: JSON with only title, total and
        // facets leaves mask0 at 0xFFFFFFEF, with bits 0x4 and 0x8 still set, so the reflective
        // branch runs instead.
        if (mask0 == 0xFFFFFFE3.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ArticlePageResponseDTO(
                title = title ?: throw com.squareup.moshi.internal.Util.missingProperty(
                "title",
                "title",
                reader,
    
    
    ),
                total = total ?: throw com.squareup.moshi.internal.Util.missingProperty(
                "total",
                "total",
                reader,
    
    
    ),
                displayOptions = displayOptions as digital.riag.appsolution.models.response.DisplayOptionsDTO,
                subcategories = subcategories as List<digital.riag.appsolution.models.response.SubcategoryDTO>,
                facets = facets as List<digital.riag.appsolution.models.response.FacetDTO>
    
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("DEPRECATION")
            val localConstructor: Constructor<digital.riag.appsolution.models.response.ArticlePageResponseDTO> =
                this.constructorRef ?:
                    ArticlePageResponseDTO::class.java.getDeclaredConstructor(String::class.java, Long::class.javaPrimitiveType,
                        digital.riag.appsolution.models.response.DisplayOptionsDTO::class.java,
                        List::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType, com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The defaults constructor receives the five values, then mask0 and a trailing null
            // marker; title and total are still checked first since they have no defaults. The
            // parameter types named in the lookup above (String, primitive long,
            // DisplayOptionsDTO, two List, primitive int, marker class) must follow the data class
            // if its properties change.
            return localConstructor.newInstance(title ?: throw com.squareup.moshi.internal.Util.missingProperty(
                "title",
                "title",
                reader,
    
                
                ), total ?: throw com.squareup.moshi.internal.Util.missingProperty(
                "total",
                "total",
                reader,
    
                
                ), displayOptions, subcategories, facets, mask0, null)
        }
    }
}

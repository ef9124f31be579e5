/*
 * Converts ArticleListDTO to and from a JSON object with the keys scrollOrientation, articles,
 * title and link. Each value goes to an adapter that the given Moshi instance supplies once, when
 * this adapter is built. toJson writes all four keys in that fixed order. fromJson accepts the
 * keys in any order and skips unknown ones. It fails on a null or absent scrollOrientation or
 * articles, while title and link stay null when missing.
 */
package digital.riag.appsolution.models.response

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
class ArticleListDTOJsonAdapter(
        moshi: com.squareup.moshi.Moshi,
): com.squareup.moshi.JsonAdapter<digital.riag.appsolution.models.response.ArticleListDTO>() {
  /**
   * selectName returns the position of the matched key in this table, 0 to 3, and that number
   * picks the branch in fromJson, so this order and the branch numbers must stay aligned.
   */
  private val options: com.squareup.moshi.JsonReader.Options =
  com.squareup.moshi.JsonReader.Options.of("scrollOrientation", "articles", "title", "link")

  private val scrollOrientationAdapter: com.squareup.moshi.JsonAdapter<digital.riag.appsolution.models.response.ScrollOrientation>
      = moshi.adapter(digital.riag.appsolution.models.response.ScrollOrientation::class.java, emptySet(), "scrollOrientation")

  /**
   * The parameterized List type gives Moshi ArticleDTO as the element type, which a plain List
   * class cannot express after erasure.
   */
  private val listOfArticleDTOAdapter: com.squareup.moshi.JsonAdapter<List<digital.riag.appsolution.models.response.ArticleDTO>>
      = moshi.adapter(com.squareup.moshi.Types.newParameterizedType(List::class.java, digital.riag.appsolution.models.response.ArticleDTO::class.java), emptySet(), "articles")

  private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<String?>
      = moshi.adapter(String::class.java, emptySet(), "title")

  private val nullableLinkDTOAdapter: com.squareup.moshi.JsonAdapter<digital.riag.appsolution.models.response.LinkDTO?>
      = moshi.adapter(digital.riag.appsolution.models.response.LinkDTO::class.java, emptySet(), "link")

  override fun toJson(writer: com.squareup.moshi.JsonWriter, value: digital.riag.appsolution.models.response.ArticleListDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("scrollOrientation")
    this.scrollOrientationAdapter.toJson(writer, value.scrollOrientation)
    writer.name("articles")
    this.listOfArticleDTOAdapter.toJson(writer, value.articles)
    writer.name("title")
    // title and link are written even when null; whether that name and null reach the output
    // depends on the writer's serializeNulls setting.
    this.nullableStringAdapter.toJson(writer, value.title)
    writer.name("link")
    this.nullableLinkDTOAdapter.toJson(writer, value.link)
    writer.endObject()
  }

  override fun fromJson(reader: com.squareup.moshi.JsonReader): digital.riag.appsolution.models.response.ArticleListDTO {
    var scrollOrientation: digital.riag.appsolution.models.response.ScrollOrientation? = null
    var articles: List<digital.riag.appsolution.models.response.ArticleDTO>? = null
    var title: String? = null
    var link: digital.riag.appsolution.models.response.LinkDTO? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          scrollOrientation = this.scrollOrientationAdapter.fromJson(reader)
          // An explicit JSON null is rejected here with the reader path; an absent key is only
          // reported after the loop.
          if (scrollOrientation == null) {
                throw com.squareup.moshi.internal.Util.unexpectedNull("scrollOrientation", "scrollOrientation", reader)
          }
        }

        1 -> {
          articles = this.listOfArticleDTOAdapter.fromJson(reader)
          if (articles == null) {
                throw com.squareup.moshi.internal.Util.unexpectedNull("articles", "articles", reader)
          }
        }

        // A repeated key overwrites the earlier value, so the last occurrence wins.
        2 -> title = this.nullableStringAdapter.fromJson(reader)
        3 -> link = this.nullableLinkDTOAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the unmatched name and its whole value, nested content included, leaves
          // the reader at the next key.
          reader.skipValue()
        }
      }
    }

    reader.endObject()
    // Only the two required properties are checked. Example: {"articles":[]} fails here with a
    // missing-property error for scrollOrientation, while title and link are never required.
    if (scrollOrientation == null) {
          throw com.squareup.moshi.internal.Util.missingProperty("scrollOrientation", "scrollOrientation", reader)
    }
    if (articles == null) {
          throw com.squareup.moshi.internal.Util.missingProperty("articles", "articles", reader)
    }
    return ArticleListDTO(
      scrollOrientation = scrollOrientation,
      articles = articles,
      title = title,
      link = link
    )
  }

  override fun toString(): String {
    return buildString(36) {
      append("GeneratedJsonAdapter(").append("ArticleListDTO").append(')')
    }
  }
}

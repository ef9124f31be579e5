/*
 * Lists three horizontal text alignments, which Moshi handles as a plain enum.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class TextAlignment {
    RIGHT, LEFT, CENTER
}

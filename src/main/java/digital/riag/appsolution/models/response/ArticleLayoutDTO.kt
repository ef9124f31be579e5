/*
 * Three layout choices that Moshi reads from and writes as JSON strings matching the constant
 * names.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ArticleLayoutDTO {
  GRID,
  LIST,
  SLIDER
}

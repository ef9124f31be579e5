/*
 * Category with a name, an icon image and a list of strings, all non-null.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryDTO (
    val name: String,
    val icon: ImageDTO,
    val items: List<String>
)

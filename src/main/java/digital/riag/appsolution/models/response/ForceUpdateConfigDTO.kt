/*
 * Holds per-platform minimum app versions (numeric for Android) and a store id.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ForceUpdateConfigDTO(
    val minVersionAndroid: Long,
    val minVersionIOS: String,
    val appStoreId: String
)

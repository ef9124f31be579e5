/*
 * Content page item of type CASHBACK_LEVEL with two Long values; Moshi codegen generates no
 * adapter for it.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class CashbackLevelDTO(
    val level: Long,
    val monetaryValueFrom: Long,
): ContentPageItemDTO(ContentItemTypes.CASHBACK_LEVEL)

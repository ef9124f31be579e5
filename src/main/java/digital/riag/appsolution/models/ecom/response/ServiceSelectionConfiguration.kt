/*
 * Response model with required delivery and click-and-collect texts, plus an optional banner text
 * and selected service that both default to null.
 */
package digital.riag.appsolution.models.ecom.response

import com.squareup.moshi.JsonClass
import digital.riag.appsolution.models.response.DistributionTypeDTO

/**
 * With generateAdapter set to false, Moshi codegen creates no adapter for this class.
 */
@JsonClass(generateAdapter = false)
data class ServiceSelectionConfiguration(
    val bannerText: String? = null,
    val deliveryInformation: String,
    val clickAndCollectInformation: String,
    val selectedService: DistributionTypeDTO? = null
)

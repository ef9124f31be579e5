/*
 * Display styles a price summary item can take.
 */
package digital.riag.appsolution.models.ecom.response

enum class PriceSummaryItemStyle {
    BODY,
    HEADLINE,
    BODY_RED,
    BODY_BUBBLE,
}

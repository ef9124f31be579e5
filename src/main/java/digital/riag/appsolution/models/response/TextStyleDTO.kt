/*
 * Enumerates ten text styles: three headlines, three titles, three bodies and one caption.
 */
package digital.riag.appsolution.models.response

enum class TextStyleDTO {
    HEADLINE1,
    HEADLINE2,
    HEADLINE3,
    TITLE1,
    TITLE2,
    TITLE3,
    BODY1,
    BODY2,
    BODY3,
    CAPTION,
}

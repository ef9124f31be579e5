/*
 * Distinguishes two article content kinds, SKUS and CATEGORYSLUG, as enum constants.
 */
package digital.riag.appsolution.models.response

enum class ArticleContentType {
  SKUS,
  CATEGORYSLUG,
}

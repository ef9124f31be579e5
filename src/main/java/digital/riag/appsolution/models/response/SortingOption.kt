/*
 * Sort orders, handled by Moshi's built-in enum support rather than a generated adapter.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
public enum class SortingOption {
  RELEVANCE,
  NAME_ASC,
  NAME_DESC,
  PRICE_ASC,
  PRICE_DESC,
  MOST_BOUGHT,
  LAST_ADDED,
}

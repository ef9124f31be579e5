/*
 * Offers three alignment choices, running from start through center to end.
 */
package digital.riag.appsolution.models.response

enum class AlignmentDTO {
  START,
  CENTER,
  END,
}

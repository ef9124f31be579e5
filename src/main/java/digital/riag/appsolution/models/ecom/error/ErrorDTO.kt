/*
 * Pairs an error code with its message as plain strings.
 */
package digital.riag.appsolution.models.ecom.error

data class ErrorDTO(
    val errorCode : String,
    val errorMessage : String
)

/*
 * Holds a name, email and optional email signature for Moshi JSON.
 */
package digital.riag.appsolution.webview.presentation

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UserInfo(
    val name: String,
    val email: String,
    val emailSignature: String?
)

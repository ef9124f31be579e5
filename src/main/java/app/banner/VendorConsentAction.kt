/*
 * Passes a vendor id to the handler's onVendorSelected when this object is called as a function,
 * with a category string picked from kind.
 */
package app.banner

class VendorConsentAction(
    val consentHandler: SettingsViewModel,
     val kind: Int
) : (String) -> Unit {

     override fun invoke(vendorId: String) {
        // Any kind other than 0 or 1 is tagged general.
        when (kind) {
            0 -> {
                consentHandler.onVendorSelected(vendorId, "iab")
            }
            1 -> {
                consentHandler.onVendorSelected(vendorId, "google")
            }
            else -> {
                consentHandler.onVendorSelected(vendorId, "general")
            }
        }
    }
}

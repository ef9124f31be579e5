package app.banner

import kotlin.jvm.internal.Lambda

/**
 * Passes a toggled vendor to the store together with its vendor list type.
 */
class VendorToggleHandler(store: ConsentVendorStore, val kind: Int) :
    Lambda<Unit>(2), Function2<String, Boolean, Unit> {
    val store: ConsentVendorStore = store

    override operator fun invoke(id: String, checked: Boolean) {
        // Kind 0 tags the change "iab", kind 1 tags it "google", and every other kind tags it
        // "general".
        when (kind) {
            0 -> store.updateVendorConsent(id, checked, "iab")
            1 -> store.updateVendorConsent(id, checked, "google")
            else -> store.updateVendorConsent(id, checked, "general")
        }
    }
}

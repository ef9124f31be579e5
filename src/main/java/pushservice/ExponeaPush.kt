package pushservice

import android.content.Context
import android.preference.PreferenceManager
import app.inbox.ConsentPreferences
import com.exponea.sdk.Exponea
import com.exponea.sdk.models.CustomerIds
import com.exponea.sdk.models.PropertiesList
import push.AppSolutionPush
import tracking.TrackingGate

/**
 * Push through Exponea. The consent flag lives in the default shared preferences, where the push
 * service reads it, and opens or closes the tracking gate; a customer opted in before consent is handed to Exponea once consent is given,
 * and withdrawing consent anonymizes the Exponea customer.
 */
class ExponeaPush(val context: Context) : ConsentPreferences(), AppSolutionPush {

    private var pendingCustomer: Pair<CustomerIds, PropertiesList>? = null

    init {
        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context)
        TrackingGate.allowed = consentGiven
    }

    private val consentGiven: Boolean
        get() = sharedPrefs.getBoolean("USER_CONSENT", false)

    override fun optIn(email: String?, username: String, installationId: Any?, profilingAllowed: Boolean) {
        val properties = hashMapOf<String, Any>("username" to username, "profiling_allowed" to profilingAllowed)
        installationId?.let { properties["installation_id"] = it }
        pendingCustomer = CustomerIds().withId("registered", email) to PropertiesList(properties)
        notifyChanged()
    }

    /** Forgets a customer not yet handed over and anonymizes the Exponea customer. */
    override fun optOut() {
        pendingCustomer = null
        Exponea.anonymize()
    }

    override fun notifyChanged() {
        TrackingGate.allowed = consentGiven
        val customer = pendingCustomer ?: return
        if (consentGiven) {
            Exponea.identifyCustomer(customer.first, customer.second)
            pendingCustomer = null
        }
    }

    override fun refresh() {
        if (!consentGiven) {
            Exponea.anonymize()
        }
    }
}

/*
 * Turns a customer response into a SavedCustomer and persists it, with side effects in a fixed
 * order. Exponea is anonymized when profiling consent is withdrawn, then the customer is saved on
 * the IO dispatcher. A push opt-in follows when the response carries a oneSignalId, then a joe
 * email save when a joe customer is given. The built SavedCustomer is returned whether or not the
 * optional steps ran.
 */
package app.account

import com.exponea.sdk.Exponea
import digital.riag.appsolution.models.response.CustomerDTO
import digital.riag.appsolution.models.response.JoeCustomerDTO
import network2.InstallIdProvider
import app.ui3.toAddress
import push.AppSolutionPush
import customer.SavedCustomer
import account.AccountStore
import account.saveCustomer
import account.saveJoeEmail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveUserDataUseCase(
    private val accountManager: AccountStore,
    private val appSolutionPush: AppSolutionPush,
    private val installationIdProvider: InstallIdProvider
) {
    suspend fun saveUserData(customer: CustomerDTO, joeCustomer: JoeCustomerDTO?): SavedCustomer {
        val savedCustomer = SavedCustomer(
            customerId = customer.customerId,
            email = customer.email,
            firstname = customer.firstname,
            surname = customer.surname,
            birthdate = customer.birthdate,
            academicTitle = customer.academicTitle,
            billingAddresses = customer.billingAddresses.map { it.toAddress() },
            deliveryAddresses = customer.deliveryAddresses.map { it.toAddress() },
            fixAddresses = customer.fixLegacyAddressesInWebviewFeature,
            emailSignature = customer.emailSignature,
            profilingAllowed = customer.communicationSettings?.profilingAllowed,
        )
        accountManager.run {
            // Reads the previously stored customer before it is overwritten, so the old consent
            // can be compared with the new one.
            val addressesBefore = readCustomer()
            val profilingBefore = addressesBefore?.profilingAllowed
            // Anonymizes only on a true-to-false change: stored true with new false triggers it,
            // while a new null or no stored customer does not.
            if (addressesBefore != null && savedCustomer.profilingAllowed == false && profilingBefore == true) {
                // Let exponea know we are opted-out
                Exponea.anonymize()
            }
            withContext(Dispatchers.IO) {
                saveCustomer(savedCustomer)
            }
            customer.oneSignalId?.let {
                // A missing profiling flag is sent to the push opt-in as false.
                appSolutionPush.optIn(
                    email = customer.email,
                    username = it,
                    installationId = installationIdProvider.installId.value,
                    profilingAllowed = customer.communicationSettings?.profilingAllowed ?: false,
                )
            }
            joeCustomer?.run {
                withContext(Dispatchers.IO) {
                    saveJoeEmail(
                        email = email,
                        emailSignature = emailSignature,
                    )
                }
            }
        }
        return savedCustomer
    }
}

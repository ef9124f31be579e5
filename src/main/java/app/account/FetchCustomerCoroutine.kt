/*
 * Requests the customer from the API with fetchOnlyIfCached set to false and, on success, stores
 * it through the save use case. On failure only an error log is written, so the caller gets no
 * exception and no result either way.
 */
package app.account

import digital.riag.appsolution.common.userdata.UserDataUpdater
import logging.Logger
import result.ApiFailure
import result.ApiSuccess

class FetchCustomerCoroutine(private val updater: UserDataUpdater) {

    suspend operator fun invoke() {
        with(updater) {
            val customerApiResponse = customerApi.getCustomer(fetchOnlyIfCached = false)
            when (customerApiResponse) {
                is ApiSuccess -> {
                    // Passing null for joeCustomer makes saveUserData skip its joe email save
                    // step.
                    saveUserDataUseCase.saveUserData(
                        customer = customerApiResponse.value,
                        joeCustomer = null
                    )
                }
                is ApiFailure -> {
                    Logger.error(
                        customerApiResponse.error,
                        "updating customer data failed"
                    )
                }
            }
        }
    }
}

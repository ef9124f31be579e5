package account

import customer.SavedCustomer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The account store's writes and reads, each run on the IO dispatcher by its job in this package.

@Suppress("UNCHECKED_CAST")
private suspend fun <T> io(job: Any): T =
    withContext(Dispatchers.IO, job as suspend CoroutineScope.() -> T)

suspend fun AccountStore.saveCustomer(customer: SavedCustomer): Unit = io(SaveCustomer(this, customer, null))

suspend fun AccountStore.saveJoeEmail(email: String, emailSignature: String?): Unit =
    io(SaveJoeEmail(this, email, emailSignature, null))

suspend fun AccountStore.clearAccount(): Unit = io(ClearAccount(this, null))

suspend fun AccountStore.readCookie(): String? = io(ReadCookie(this, null))

// Stand-in for the Exponea (Bloomreach) SDK (not served here): the ids a customer is known by.
package com.exponea.sdk.models

class CustomerIds {
    val ids = HashMap<String, String?>()

    fun withId(key: String, value: String?): CustomerIds = apply { ids[key] = value }
}

// Stand-in for the Exponea (Bloomreach) SDK (not served here): the properties of a tracked event.
package com.exponea.sdk.models

data class PropertiesList(val properties: HashMap<String, Any>)

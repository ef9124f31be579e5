package app.dsl

import android.content.Intent
import app.shop.model.AddressType

/**
 * Definition of intent extras for navigation between activity.
 */
internal enum class IntentExtras(
    private val putExtras: Intent.() -> Unit
) : (Intent) -> Unit {
    /**
     * The LOGIN_OR_* entries add no extras.
     */
    LOGIN_OR_DELIVERY({}),
    LOGIN_OR_BILLING({}),
    /**
     * Both address entries write the same key, so applying both keeps the last one.
     */
    DELIVERY_ADDRESS({ putExtra("EXTRA_IS_ADDRESS_TYPE", AddressType.DELIVERY_ADDRESS) }),
    BILLING_ADDRESS({ putExtra("EXTRA_IS_ADDRESS_TYPE", AddressType.BILLING_ADDRESS) }),
    LOGIN_MODE({ putExtra("MODE", LoginMode.LOGIN) }),
    LINKING_MODE({ putExtra("MODE", LoginMode.LINKING) }),
    ARTICLE_CATEGORIES({ putExtra("CODENAME", "articleCategories") });

    override fun invoke(intent: Intent) = putExtras.invoke(intent)
}

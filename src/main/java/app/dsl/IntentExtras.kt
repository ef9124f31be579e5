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

    /** The web view screen's page: its title and address. */
    class WebView(private val title: String, private val url: String) : (Intent) -> Unit {
        override fun invoke(intent: Intent) {
            intent.putExtra("TITLE", title)
            intent.putExtra("URL", url)
        }
    }

    companion object {
        /** The tab page of this codename. */
        fun pageId(codename: String): (Intent) -> Unit = { it.putExtra("CODENAME", codename) }

        /** The article category of this codename. */
        fun categoryCodename(codename: String): (Intent) -> Unit = { it.putExtra("CODENAME", codename) }

        /** The article category of this slug. */
        fun categorySlug(slug: String): (Intent) -> Unit = { it.putExtra("SLUG", slug) }

        /** The article category the link's last segment names. */
        fun categoryId(id: String): (Intent) -> Unit = { it.putExtra("CODENAME", id) }

        /** The search term of a search link: its query parameter, else its last segment. */
        fun searchQuery(data: android.net.Uri): (Intent) -> Unit = {
            it.putExtra("QUERY", data.getQueryParameter("query") ?: data.lastPathSegment)
        }
    }
}

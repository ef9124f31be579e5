/*
 * Decides whether a url belongs to a configured host list, and carries the config, account store,
 * time source and random source that the view model uses for SSO. isHostAllowed first turns the
 * string into a Uri with resolveUrl, then checks its host against each list entry with
 * hostMatches.
 */
package app.webview;

import account.AccountStore;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import appconfig.Config;
import appconfig.RandomProvider;
import app.storefinder.config.Settings;

import kotlin.collections.CollectionsKt;


import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import timber.log.Timber;

import kotlin.text.StringsKt;

public final class UrlPolicy {
    public final AccountStore accountManager;
    public final Config config;
    public final RandomProvider randomProvider;
    /**
     * Order matters: resolveUrl adds the first entry to urls that lack any listed scheme.
     */
    public final List schemes;
    public final Settings timeProvider;

    public UrlPolicy(Config config, AccountStore accountStore, Settings settings, RandomProvider randomProvider) {
        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(accountStore, "accountManager");
        Intrinsics.checkNotNullParameter(settings, "timeProvider");
        Intrinsics.checkNotNullParameter(randomProvider, "randomProvider");
        this.config = config;
        this.accountManager = accountStore;
        this.timeProvider = settings;
        this.randomProvider = randomProvider;
        this.schemes = CollectionsKt.listOf(new String[]{"https://", "http://"});
    }

    // urls without a scheme get the first scheme of the list
    public final Uri resolveUrl(String url) {
        List<Object> list = this.schemes;
        if (!(list instanceof Collection) || !list.isEmpty()) {
            Iterator it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (StringsKt.startsWith(url, (String) it.next(), false)) {
                    return Uri.parse(url);
                }
            }
        }
        return Uri.parse(CollectionsKt.first(this.schemes) + url);
    }

    public final boolean isHostAllowed(String url, List allowlist) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(allowlist, "allowlist");
        Uri uri = null;
        try {
            uri = resolveUrl(url);
        } catch (Exception e) {
            Timber.Forest.e(e, "safe called with exception: ");
        }
        Iterable<String> iterable = allowlist;
        // An empty allowlist returns false at once.
        if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
            return false;
        }
        for (String allowedHost : iterable) {
            if (uri != null) {
                String host = uri.getHost();
                if (host != null && hostMatches(host, allowedHost)) {
                    return true;
                }
            }
        }
        return false;
    }

    // a host matches an entry when it is that host or one of its subdomains
    private static boolean hostMatches(String host, String allowedHost) {
        if (allowedHost == null || allowedHost.isEmpty() || !StringsKt.endsWith(host, allowedHost, false)) {
            return false;
        }
        int prefixLength = host.length() - allowedHost.length();
        // For example, host "a.shop.com" against "shop.com" gives prefix length 2 and a '.' at
        // index 1, so it matches; "myshop.com" has 'y' there and fails. An entry that starts with
        // a dot matches any host ending with it. The comparison is case-sensitive.
        return prefixLength == 0 || allowedHost.startsWith(".") || host.charAt(prefixLength - 1) == '.';
    }
}

package app.cache;

import android.text.TextUtils;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import logging.Logger;

import tokens.TokenEntry;

public final class CacheExpiryChecker {

    /**
     * Shared instance; not assigned in this class.
     */
    public static CacheExpiryChecker instance;

    /**
     * Safety margin, in seconds, subtracted from a token's lifetime.
     */
    public static final long CACHE_TTL_SECONDS = TimeUnit.MINUTES.toSeconds(60 * 1L);

    /**
     * Format: "A" followed by 38 word characters or dashes.
     */
    public static final Pattern TOKEN_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");

    public final Logger cache;

    public CacheExpiryChecker(final Logger cache) {
        this.cache = cache;
    }

    /**
     * Checks whether the token of the entry is missing or expires within {@link #CACHE_TTL_SECONDS}.
     *
     * @param entry
     *         The entry holding the token.
     *
     * @return True if the token has to be renewed, false otherwise.
     */
    public final boolean isTokenExpired(final TokenEntry entry) {
        // A null or empty token counts as expired, and the timestamps are not read.
        if (TextUtils.isEmpty(entry.token)) {
            return true;
        }
        // Issue time plus lifetime, both in seconds; for example 1000 + 3600 gives 4600.
        final long expiry = entry.issuedAtSeconds + entry.expiresInSeconds;
        // The comparison is strict. At now 1000 with margin 3600, 4600 is not below 4600, so this
        // is false; one second later it is true.
        return expiry < TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) + CACHE_TTL_SECONDS;
    }
}

/*
 * Value object pairing a URL with basic auth credentials that may be null, with equality, hashing
 * and a debug string over both fields.
 */
package network;

import kotlin.jvm.internal.Intrinsics;

public final class BaseUrl {
    public final String url;
    public final String basicAuthCredentials;

    public BaseUrl(String url, String basicAuthCredentials) {
        this.url = url;
        this.basicAuthCredentials = basicAuthCredentials;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof BaseUrl)) {
            return false;
        }
        BaseUrl other = (BaseUrl) object;
        return Intrinsics.areEqual(this.url, other.url) && Intrinsics.areEqual(this.basicAuthCredentials, other.basicAuthCredentials);
    }

    @Override
    public final int hashCode() {
        // url is dereferenced without a check, so hashCode needs a non-null url, while null
        // credentials count as 0. For example, url "a" (hash 97) with null credentials gives 97 *
        // 31 + 0 = 3007.
        int n = this.url.hashCode();
        String string = this.basicAuthCredentials;
        int n2 = string == null ? 0 : string.hashCode();
        return n * 31 + n2;
    }

    @Override
    public final String toString() {
        // The credentials appear in the resulting string as stored, unmasked.
        StringBuilder stringBuilder = new StringBuilder("BaseUrl(url=");
        stringBuilder.append(this.url);
        stringBuilder.append(", basicAuthCredentials=");
        return stringBuilder.append(this.basicAuthCredentials).append(")").toString();
    }
}

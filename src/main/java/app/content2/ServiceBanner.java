/*
 * Content item without any fields: every instance equals every other, hashes to 0 and prints
 * address and dateTimeWindow as null.
 */
package app.content2;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceBanner implements ContentItem {
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServiceBanner)) {
            return false;
        }
        ServiceBanner serviceBanner = (ServiceBanner) obj;
        serviceBanner.getClass();
        // Both checks compare null with null and so always pass, leaving the type as the only
        // test.
        if (!Intrinsics.areEqual((Object) null, null)) {
            return false;
        }
        return Intrinsics.areEqual((Object) null, null);
    }

    public final int hashCode() {
        return 0;
    }

    public final String toString() {
        return "ServiceBanner(address=null, dateTimeWindow=null)";
    }
}

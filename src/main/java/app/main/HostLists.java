/*
 * Fixed host-name arrays: one with two dot-prefixed domains, one with a single host, and one that
 * is empty.
 */
package app.main;

public abstract class HostLists {
    public static final String[] brameDomains = {".brame-gamification.com", ".brame.io"};
    public static final String[] pennyHosts = {"www.store.example"};
    public static final String[] emptyHosts = new String[0];
}

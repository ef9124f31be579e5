/*
 * Builds a space-separated list of name/version pairs: a fixed part from the set given at
 * construction, extended by whatever the registry holds when getFullVersionString is called.
 */
package app.versions;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionInfo {
  public final String versionString;
  public final LibraryRegistry registry;

  public LibraryVersionInfo(Set<LibraryVersion> versions, LibraryRegistry registry) {
    this.versionString = joinLibraryVersions(versions);
    this.registry = registry;
  }

  /**
   * One space between pairs and none at the end: {a 1, b 2} gives "a/1 b/2", an empty set gives an
   * empty string; order follows the set's iterator.
   */
  public static String joinLibraryVersions(Set<LibraryVersion> versions) {
    StringBuilder builder = new StringBuilder();

    Iterator<LibraryVersion> iterator = versions.iterator();
    while (iterator.hasNext()) {
      LibraryVersion version = iterator.next();
      builder.append(version.libraryName);
      builder.append('/');
      builder.append(version.version);

      if (iterator.hasNext()) {
        builder.append(' ');
      }
    }

    return builder.toString();
  }

  public final String getFullVersionString() {
    LibraryRegistry registry = this.registry;
    Set<LibraryVersion> libraries;
    synchronized (registry.registeredLibraries) {
      libraries = Collections.unmodifiableSet(registry.registeredLibraries);
    }
    // With an empty registry only the fixed part is returned, with no trailing space.
    if (libraries.isEmpty()) {
      return versionString;
    }

    Set<LibraryVersion> allLibraries;
    synchronized (registry.registeredLibraries) {
      allLibraries = Collections.unmodifiableSet(registry.registeredLibraries);
    }
    return versionString + ' ' + joinLibraryVersions(allLibraries);
  }
}

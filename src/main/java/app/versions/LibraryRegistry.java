package app.versions;

import java.util.HashSet;
import java.util.LinkedHashSet;

/**
 * Readers synchronize on registeredLibraries itself before wrapping it.
 */
public final class LibraryRegistry {
  public static volatile LibraryRegistry instance;
  public final HashSet registeredLibraries;

  // Kind 1 keeps insertion order; any other kind uses a plain hash set.
  public LibraryRegistry(int kind) {
    if (kind != 1) {
      registeredLibraries = new HashSet<>();
      return;
    }
    registeredLibraries = new LinkedHashSet<>();
  }
}

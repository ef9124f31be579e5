package filters;

import app.store2.Store;

import java.time.LocalDateTime;

/**
 * A store feature the store finder can filter by: each filter says whether a store has it at the
 * given time.
 */
public abstract class ComposerHelpers {
    public abstract boolean matches(Store store, LocalDateTime dateTime);
}

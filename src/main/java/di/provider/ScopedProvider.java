/*
 * Marker interface that adds nothing to javax.inject.Provider; DoubleCheck.of takes it as its
 * parameter type.
 */
package di.provider;

public interface ScopedProvider extends javax.inject.Provider {
}

package di.provider;

/**
 * Marker interface that adds no members of its own.
 */
public interface ScopedProvider extends kj.a_2 {
}

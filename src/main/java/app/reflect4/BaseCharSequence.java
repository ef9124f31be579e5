/*
 * An abstract CharSequence base that adds no members of its own.
 */
package app.reflect4;

public abstract class BaseCharSequence implements CharSequence {
}

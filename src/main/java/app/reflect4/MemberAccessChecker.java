package app.reflect4;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Method;

/**
 * Checks access to reflected members, preferring {@code AccessibleObject#canAccess} when the
 * runtime provides it.
 */
public abstract class MemberAccessChecker {
  public static final MemberAccessChecker checker = getAccessChecker();

  /**
   * Prefers a checker built on canAccess. On SDK levels below 9, or when the lookup throws
   * NoSuchMethodException, it returns the fallback checker instead, so the result is never null.
   */
  private static MemberAccessChecker getAccessChecker() {
    if (AndroidVersion.SDK_INT < 9) {
      return new FallbackAccessChecker();
    }
    MemberAccessChecker modifier = null;
    try {
      Method canAccess =
          AccessibleObject.class.getDeclaredMethod("canAccess", Object.class);
      modifier = new Modifier(canAccess);
    } catch (NoSuchMethodException e) {
      // canAccess is not available; the fallback checker is used instead
    }
    return modifier != null ? modifier : new FallbackAccessChecker();
  }

  public abstract boolean canAccess(Object instance, AccessibleObject object);
}

/*
 * Wraps a screen's content, an optional error and a loading flag. The only constructor takes the
 * content as a LoginState and fixes loading at false, and value equality compares loading, content
 * and error.
 */
package app.cart;

import app.login.ui.LoginState;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenStateContainer {
  /**
   * This field is typed as Object, but the constructor only ever stores a LoginState reference
   * here.
   */
  public final Object content;
  public final ErrorState error;
  public final boolean loading;

  public ScreenStateContainer(LoginState loginState, ErrorState errorState) {
    this.loading = false;
    this.content = loginState;
    this.error = errorState;
  }

  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ScreenStateContainer)) {
      return false;
    }
    ScreenStateContainer screenStateContainer = (ScreenStateContainer) other;
    if (this.loading != screenStateContainer.loading) {
      return false;
    }
    if (!Intrinsics.areEqual(this.content, screenStateContainer.content)) {
      return false;
    }
    return Intrinsics.areEqual(this.error, screenStateContainer.error);
  }

  /**
   * A null content or error adds 0; for example, loading false with both null gives
   * Boolean.hashCode(false) = 1237, then 1237*31 = 38347, then 38347*31 = 1188757.
   */
  public final int hashCode() {
    int loadingHash = Boolean.hashCode(this.loading) * 31;
    Object obj = this.content;
    int hashCode = (loadingHash + (obj == null ? 0 : obj.hashCode())) * 31;
    ErrorState errorState = this.error;
    return hashCode + (errorState != null ? errorState.hashCode() : 0);
  }

  public final String toString() {
    StringBuilder sb = new StringBuilder("ScreenStateContainer(loading=");
    sb.append(this.loading);
    sb.append(", content=");
    sb.append(this.content);
    sb.append(", error=");
    sb.append(this.error);
    sb.append(")");
    return sb.toString();
  }
}

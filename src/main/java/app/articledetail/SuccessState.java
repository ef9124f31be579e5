/*
 * Success variant of the article detail state: a non-null article plus three flags recording
 * whether the shopping list and the cart are enabled and whether the details finished loading.
 * equals compares all four fields by value, and hashCode is built from the same four fields, so
 * equal states hash alike.
 */
package app.articledetail;

import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import app.ui4.ComposeUtil;

import info.body.ArticleDetails;

public final class SuccessState extends ArticleDetailState {

	public final ArticleDetails article;
	public final boolean isShoppingListEnabled;
	public final boolean isShoppingCartEnabled;
	public final boolean detailsLoaded;

	public SuccessState(ArticleDetails article, boolean isShoppingListEnabled, boolean isShoppingCartEnabled, boolean detailsLoaded) {
	    super();
	    Intrinsics.checkNotNullParameter(article, "article");
	    this.article = article;
	    this.isShoppingListEnabled = isShoppingListEnabled;
	    this.isShoppingCartEnabled = isShoppingCartEnabled;
	    this.detailsLoaded = detailsLoaded;
	}

	public boolean equals(Object other) {
	    if(this == other) {
	      return true;
	    }
	    if(!(other instanceof SuccessState)) {
	      return false;
	    }
	    SuccessState successState = (SuccessState)other;
	    ArticleDetails a = successState.article;
	    if(!Intrinsics.areEqual(article, a)) {
	      return false;
	    }
	    if(isShoppingListEnabled != successState.isShoppingListEnabled) {
	      return false;
	    }
	    if(isShoppingCartEnabled != successState.isShoppingCartEnabled) {
	      return false;
	    }
	    if(detailsLoaded != successState.detailsLoaded) {
	      return false;
	    }
	    return true;
	  }

	  /**
	   * Starts from article.hashCode() * 31, folds in the two enabled flags through
	   * ComposeUtil.hashBoolean with 31, and adds Boolean.hashCode(detailsLoaded) last, which is
	   * 1231 for true and 1237 for false.
	   */
	  public int hashCode() {
	    int i = article.hashCode() * 31;
	    int j1 = ComposeUtil.hashBoolean(isShoppingListEnabled, i, 31);
	    j1 = ComposeUtil.hashBoolean(isShoppingCartEnabled, j1, 31);
	    return Boolean.hashCode(detailsLoaded) + j1;
	  }

	  public String toString() {
	    return (new StringBuilder("Success(article=")).append(article).append(", isShoppingListEnabled=").append(isShoppingListEnabled).append(", isShoppingCartEnabled=").append(isShoppingCartEnabled).append(", detailsLoaded=").append(detailsLoaded).append(")").toString();
	  }

	  static {
	      // Reading CREATOR makes the ArticleDetails class initialise alongside this one.
	      Parcelable.Creator<ArticleDetails> creator = ArticleDetails.CREATOR;
	  }
}

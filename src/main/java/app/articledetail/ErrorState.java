/*
 * Error variant of the article detail state, wrapping a non-null AppException; equality, hash code
 * and string form all derive from that exception alone.
 */
package app.articledetail;

import com.squareup.moshi.JsonAdapter;

import kotlin.jvm.internal.Intrinsics;

import app.error.AppException;

public final class ErrorState extends ArticleDetailState {

	public final AppException error;

	public ErrorState(AppException error) {
	    super();
	    Intrinsics.checkNotNullParameter(error, "error");
	    this.error = error;
	}

	public boolean equals(Object obj) {
		if(this == obj) {
			return true;
		}
		if(!(obj instanceof ErrorState)) {
			return false;
		}
		ErrorState errorstate = (ErrorState)obj;
		if(!Intrinsics.areEqual(error, errorstate.error)) {
			return false;
		}
		
		return true;
	}

	public int hashCode() {
		return error.hashCode();
	}

	public String toString() {
		return (new StringBuilder("Error(error=")).append(error).append(")").toString();
	}

	static {
	    // Reading ERROR_ADAPTER makes AppException's class initialise when ErrorState does.
	    JsonAdapter adapter = AppException.ERROR_ADAPTER;
	}
}

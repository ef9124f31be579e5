/*
 * Stateless loading variant of the article detail state; all instances are equal and share one
 * fixed hash code.
 */
package app.articledetail;

public final class LoadingState extends ArticleDetailState {

	public static final LoadingState INSTANCE = new LoadingState();

	public LoadingState() {
	}

	public boolean equals(Object other) {
		if(this == other) {
			return true;
		}
		if(!(other instanceof LoadingState)) {
			return false;
		}
		return true;
	}

	public int hashCode() {
		return -1831728222;
	}

	public String toString() {
		return "Loading";
	}

}

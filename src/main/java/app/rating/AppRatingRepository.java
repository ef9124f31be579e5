package app.rating;

/**
 * Where the in-app rating data is kept.
 */
public interface AppRatingRepository {
}

package app.storage

import app.categories.db.CategoryDbEntity
import org.json.JSONArray
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset

// The two caches of the shopping-list config: categories in the categories database, search
// suggestions in the SHOPPING_LIST_INFORMATION preferences, each with the time it was stored.

private const val KEY_SUGGESTIONS = "searchSuggestions"
private const val KEY_SUGGESTIONS_DATE = "searchSuggestionsDate"

/** When the cached categories were stored, or null when none are. */
suspend fun CacheRepository.getCategoryExpiration(): LocalDateTime? = dao.getCreationDate()

suspend fun CacheRepository.getCategories(): List<CategoryDbEntity> = dao.getAll()

suspend fun CacheRepository.storeCategories(categories: List<CategoryDbEntity>) = dao.replaceAll(categories)

/** The time the stored suggestions stop being fresh, or null when none are stored. */
fun PreferencesStore.getCachedSuggestionsExpiration(cacheHours: Long): LocalDateTime? {
    if (!prefs.contains(KEY_SUGGESTIONS_DATE)) return null
    val stored = LocalDateTime.ofInstant(Instant.ofEpochMilli(prefs.getLong(KEY_SUGGESTIONS_DATE, 0L)), ZoneOffset.UTC)
    return stored.plusHours(cacheHours)
}

fun PreferencesStore.updateSuggestions(suggestions: List<String>, now: LocalDateTime = LocalDateTime.now()) {
    prefs.edit()
        .putString(KEY_SUGGESTIONS, JSONArray(suggestions).toString())
        .putLong(KEY_SUGGESTIONS_DATE, now.toInstant(ZoneOffset.UTC).toEpochMilli())
        .apply()
}

fun PreferencesStore.getSearchSuggestion(): List<String> {
    val json = JSONArray(prefs.getString(KEY_SUGGESTIONS, null) ?: return emptyList())
    return List(json.length()) { json.getString(it) }
}

/*
 * Single-method callback that receives a key and a value, both as strings.
 */
package app.article;

public interface FilterChangeListener {
    void onChange(String key, String value);
}

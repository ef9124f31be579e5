package app.holder;

/**
 * Shared singleton access point for a {@link SharedInstance} instance.
 */
public interface InstanceHolder {
    /**
     * Interface fields are implicitly static and final, so every user shares this one instance.
     */
    SharedInstance instance = new SharedInstance();
}

package app.storefinder;

/**
 * A one-off change of the store finder's map, such as moving the camera.
 */
public abstract class MapEffect {
}

package mapping;

/**
 * Base of the mappers that turn one model into another.
 */
public abstract class BaseMapper {
}

package ma;

/**
 * Common base of the DTO-to-domain mappers in data.mapper; the mappers' work is in their own
 * static toDomain methods.
 */
public abstract class BaseMapper {
}

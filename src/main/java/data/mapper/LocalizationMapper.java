/*
 * Empty BaseMapper subclass with no fields or methods.
 */
package data.mapper;

import mapping.BaseMapper;

public final class LocalizationMapper extends BaseMapper {
}

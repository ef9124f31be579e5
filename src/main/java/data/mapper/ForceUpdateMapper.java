/*
 * Empty BaseMapper subclass; ConfigMapper stores an instance in its forceUpdateMapper field.
 */
package data.mapper;

import mapping.BaseMapper;

public final class ForceUpdateMapper extends BaseMapper {
}

/*
 * Empty BaseMapper subclass; ConfigMapper takes an instance and only null-checks it.
 */
package data.mapper;

import mapping.BaseMapper;

public final class DistributeTypeMapper extends BaseMapper {
}

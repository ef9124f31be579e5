package data.mapper;

import ma.BaseMapper;

/**
 * Adds no members; ConfigMapper's constructor takes one as an argument.
 */
public final class DistributeTypeMapper extends BaseMapper {
}

package data.mapper;

import ma.BaseMapper;

/**
 * Adds no members; ConfigMapper keeps one as forceUpdateMapper.
 */
public final class ForceUpdateMapper extends BaseMapper {
}

package data.mapper;

import mapping.BaseMapper;

/**
 * Adds no members; StoreFinderCountryMapper keeps one as coordinateMapper.
 */
public final class CoordinateMapper extends BaseMapper {
}

package data.mapper;

import mapping.BaseMapper;
import app.content3.i0_2;

public final class StoreFinderCountryMapper extends BaseMapper {
    public final CoordinateMapper coordinateMapper;

    /**
     * Stores the given CoordinateMapper under the shorter field name coordinateMapper.
     */
    public StoreFinderCountryMapper(CoordinateMapper coordinateMapperToDomain) {
        i0_2.l(coordinateMapperToDomain, "coordinateMapperToDomain");
        this.coordinateMapper = coordinateMapperToDomain;
    }
}

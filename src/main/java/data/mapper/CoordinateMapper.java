package data.mapper;

import digital.riag.appsolution.models.response.CoordinateDTO;

import info.body.Coordinates;
import mapping.BaseMapper;

/**
 * Adds no members; StoreFinderCountryMapper keeps one as coordinateMapper.
 */
public final class CoordinateMapper extends BaseMapper {

    /**
     * y is the latitude and x the longitude.
     */
    public static Coordinates toDomain(CoordinateDTO from) {
        return new Coordinates(from.getY(), from.getX());
    }
}

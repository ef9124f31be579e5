package data.mapper;

import digital.riag.appsolution.models.response.CoordinateDTO;
import digital.riag.appsolution.models.response.StoreFinderCountryDTO;

import info.body.StoreFinderCountry;
import java.util.ArrayList;
import mapping.BaseMapper;
import kotlin.jvm.internal.Intrinsics;

public final class StoreFinderCountryMapper extends BaseMapper {
    public final CoordinateMapper coordinateMapper;

    public StoreFinderCountryMapper(CoordinateMapper coordinateMapperToDomain) {
        Intrinsics.checkNotNullParameter(coordinateMapperToDomain, "coordinateMapperToDomain");
        this.coordinateMapper = coordinateMapperToDomain;
    }

    public StoreFinderCountry toDomain(StoreFinderCountryDTO from) {
        // The list is sized to the exact bound count and keeps the order. For example, two bounds
        // give a list of two Coordinates, and an empty bounds list gives an empty list.
        ArrayList bounds = new ArrayList(from.getBounds().size());
        for (CoordinateDTO bound : from.getBounds()) {
            bounds.add(CoordinateMapper.toDomain(bound));
        }
        // The capital center is required; a null makes CoordinateMapper throw
        // NullPointerException.
        return new StoreFinderCountry(from.getCode(), CoordinateMapper.toDomain(from.getCapitalCenter()), bounds);
    }
}

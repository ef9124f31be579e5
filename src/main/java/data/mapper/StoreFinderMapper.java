/*
 * Maps a store-finder config from the response into the domain type. The country is delegated to
 * StoreFinderCountryMapper, and navigation type and phone display are passed straight through.
 */
package data.mapper;

import digital.riag.appsolution.models.response.StorefinderConfigDTO;

import info.body.StorefinderConfig;
import mapping.BaseMapper;
import kotlin.jvm.internal.Intrinsics;

public final class StoreFinderMapper extends BaseMapper {
    public final StoreFinderCountryMapper storeFinderCountryMapper;

    public StoreFinderMapper(StoreFinderCountryMapper storeFinderCountryToDomainMapper) {
        Intrinsics.checkNotNullParameter(storeFinderCountryToDomainMapper, "storeFinderCountryToDomainMapper");
        this.storeFinderCountryMapper = storeFinderCountryToDomainMapper;
    }

    /**
     * Filters and sub brands are handed on as the server sent them.
     */
    public StorefinderConfig toDomain(StorefinderConfigDTO from) {
        // The country is read without a guard and must be present, because the country mapper
        // reads its bounds at once.
        return new StorefinderConfig(from.getFilters(), from.getNavigationType(), from.getDisplayPhoneNumber(),
                storeFinderCountryMapper.toDomain(from.getCountry()), from.getSubBrands());
    }
}

package data.mapper;

import mapping.BaseMapper;
import app.content3.i0_2;

/**
 * Holds a country mapper; MapperFactory case 2 passes a StoreFinderMapper into ConfigMapper.
 */
public final class StoreFinderMapper extends BaseMapper {
    public final StoreFinderCountryMapper storeFinderCountryMapper;

    public StoreFinderMapper(StoreFinderCountryMapper storeFinderCountryToDomainMapper) {
        i0_2.l(storeFinderCountryToDomainMapper, "storeFinderCountryToDomainMapper");
        this.storeFinderCountryMapper = storeFinderCountryToDomainMapper;
    }
}

package data.mapper;

import mapping.BaseMapper;
import app.content3.i0_2;

/**
 * Keeps four of its five constructor arguments; the DistributeTypeMapper is passed to i0_2.l and
 * not stored.
 */
public final class ConfigMapper extends BaseMapper {
    public final StoreFinderMapper storeFinderMapper;
    public final ForceUpdateMapper forceUpdateMapper;
    public final ArticleSearchMapper articleSearchMapper;
    public final ShoppingListSubConfigMapper shoppingListSubConfigMapper;

    /**
     * Built by MapperFactory case 2, whose five providers supply these arguments in parameter
     * order.
     */
    public ConfigMapper(StoreFinderMapper storeFinderToDomainMapper, ForceUpdateMapper forceUpdateToDomainMapper,
                        DistributeTypeMapper distributeTypeToDomainMapper, ArticleSearchMapper articleSearchToDomainMapper, ShoppingListSubConfigMapper shoppingListSubConfigToDomainMapper) {
        i0_2.l(storeFinderToDomainMapper, "storeFinderToDomainMapper");
        i0_2.l(forceUpdateToDomainMapper, "forceUpdateToDomainMapper");
        i0_2.l(distributeTypeToDomainMapper, "distributeTypeToDomainMapper");
        i0_2.l(articleSearchToDomainMapper, "articleSearchToDomainMapper");
        i0_2.l(shoppingListSubConfigToDomainMapper, "shoppingListSubConfigToDomainMapper");
        this.storeFinderMapper = storeFinderToDomainMapper;
        this.forceUpdateMapper = forceUpdateToDomainMapper;
        this.articleSearchMapper = articleSearchToDomainMapper;
        this.shoppingListSubConfigMapper = shoppingListSubConfigToDomainMapper;
    }
}

package data.mapper;

import digital.riag.appsolution.models.response.ArticleSearchConfigDTO;
import digital.riag.appsolution.models.response.ConfigDTO;

import info.body.AppConfig;
import mapping.BaseMapper;
import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps four of its five constructor arguments; the DistributeTypeMapper is passed to Intrinsics.checkNotNullParameter and
 * not stored.
 */
public final class ConfigMapper extends BaseMapper {
    /**
     * Used by mapConfig for the storefinder section, which must be present because its mapping
     * reads the country without a null guard.
     */
    public final StoreFinderMapper storeFinderMapper;
    public final ForceUpdateMapper forceUpdateMapper;
    public final ArticleSearchMapper articleSearchMapper;
    public final ShoppingListSubConfigMapper shoppingListSubConfigMapper;

    public ConfigMapper(StoreFinderMapper storeFinderToDomainMapper, ForceUpdateMapper forceUpdateToDomainMapper,
                        DistributeTypeMapper distributeTypeToDomainMapper, ArticleSearchMapper articleSearchToDomainMapper, ShoppingListSubConfigMapper shoppingListSubConfigToDomainMapper) {
        Intrinsics.checkNotNullParameter(storeFinderToDomainMapper, "storeFinderToDomainMapper");
        Intrinsics.checkNotNullParameter(forceUpdateToDomainMapper, "forceUpdateToDomainMapper");
        Intrinsics.checkNotNullParameter(distributeTypeToDomainMapper, "distributeTypeToDomainMapper");
        Intrinsics.checkNotNullParameter(articleSearchToDomainMapper, "articleSearchToDomainMapper");
        Intrinsics.checkNotNullParameter(shoppingListSubConfigToDomainMapper, "shoppingListSubConfigToDomainMapper");
        this.storeFinderMapper = storeFinderToDomainMapper;
        this.forceUpdateMapper = forceUpdateToDomainMapper;
        this.articleSearchMapper = articleSearchToDomainMapper;
        this.shoppingListSubConfigMapper = shoppingListSubConfigToDomainMapper;
    }

    /**
     * The article search config is optional and maps to null when absent.
     */
    public AppConfig mapConfig(ConfigDTO from) {
        // A null ConfigDTO throws NullPointerException here.
        ArticleSearchConfigDTO articleSearch = from.getArticleSearch();
        // The shopping-list sub-config is required: ShoppingListSubConfigMapper reads it without a
        // null check, unlike the search config.
        return new AppConfig(storeFinderMapper.toDomain(from.getStorefinder()), from.getShoppingListEnabled(),
                from.getPrecachedContentPages(), articleSearch != null ? ArticleSearchMapper.toDomain(articleSearch) : null,
                ShoppingListSubConfigMapper.toDomain(from.getShoppingList()));
    }
}

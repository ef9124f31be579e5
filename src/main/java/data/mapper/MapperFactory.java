/*
 * One provider class for five different objects: get() chooses a constructor by caseId and passes
 * the five providers to it by position, casting each result. The field names fit case 0 only;
 * other cases reuse the same slots for other types. For example, with caseId 2 the imageProvider
 * slot must supply a StoreFinderMapper. Each get() builds a new object, and a provider returning
 * the wrong type causes a ClassCastException. Wrapping the factory in DoubleCheck.of gives one
 * shared instance, because it accepts any ScopedProvider.
 */
package data.mapper;

import app.page.mapper.ContentPageMapper;
import app.shoppinglist2.ShoppingListConfigApi;
import app.storage.CacheRepository;
import app.storage.PreferencesStore;
import app.storage.ShoppingListConfigRepository;
import di.ProductFlags;
import di.ProductLabels;
import di.provider.ScopedProvider;
import javax.inject.Provider;

public final class MapperFactory implements ScopedProvider {

    // selects which object get() builds from the five providers
    public final int caseId;

    /**
     * The first constructor argument in every case: an ImageMapper for cases 0, 1 and 3, a
     * StoreFinderMapper for 2 and a ShoppingListConfigApi otherwise.
     */
    public final Provider imageProvider;
    public final Provider articlePriceProvider;
    public final Provider additionalInfoProvider;
    public final Provider badgesProvider;
    public final Provider availabilityInfoProvider;

    public MapperFactory(Provider imageProvider, Provider articlePriceProvider, Provider additionalInfoProvider,
                         Provider badgesProvider, Provider availabilityInfoProvider, int caseId) {
        this.caseId = caseId;
        this.imageProvider = imageProvider;
        this.articlePriceProvider = articlePriceProvider;
        this.additionalInfoProvider = additionalInfoProvider;
        this.badgesProvider = badgesProvider;
        this.availabilityInfoProvider = availabilityInfoProvider;
    }

    @Override
    public Object get() {
        // Values 0 to 3 pick a mapper, and every other value, negatives included, falls to the
        // default branch.
        switch (caseId) {
            case 0:
                return new ArticleMapper((ImageMapper) imageProvider.get(), (ArticlePriceMapper) articlePriceProvider.get(), (SimpleImageMapper) additionalInfoProvider.get(), (BadgesMapper) badgesProvider.get(), (AvailabilityInfoMapper) availabilityInfoProvider.get());
            case 1:
                // The slots shift in this case: the additional-info slot must supply a
                // BadgesMapper and the badges slot a SubtitlesMapper.
                return new ArticleDtoMapper((ImageMapper) imageProvider.get(), (ArticlePriceMapper) articlePriceProvider.get(), (BadgesMapper) additionalInfoProvider.get(), (SubtitlesMapper) badgesProvider.get(), (AvailabilityInfoMapper) availabilityInfoProvider.get());
            case 2:
                return new ConfigMapper((StoreFinderMapper) imageProvider.get(), (ForceUpdateMapper) articlePriceProvider.get(), (DistributeTypeMapper) additionalInfoProvider.get(), (ArticleSearchMapper) badgesProvider.get(), (ShoppingListSubConfigMapper) availabilityInfoProvider.get());
            case 3:
                // ContentPageMapper gets an ArticleDtoMapper from the second slot, which may
                // itself come from a factory with caseId 1.
                return new ContentPageMapper((ImageMapper) imageProvider.get(), (ArticleDtoMapper) articlePriceProvider.get(), (BannerMapper) additionalInfoProvider.get(), (InfoViewMapper) badgesProvider.get(), (LinkMapper) availabilityInfoProvider.get());
            default:
                // Builds the shopping-list configuration repository from an API, a cache, a
                // preference store, product flags and product labels.
                return new ShoppingListConfigRepository((ShoppingListConfigApi) imageProvider.get(), (CacheRepository) articlePriceProvider.get(), (PreferencesStore) additionalInfoProvider.get(), (ProductFlags) badgesProvider.get(), (ProductLabels) availabilityInfoProvider.get());
        }
    }
}

/*
 * Bundles the stores data source, the storefinder ConfigRepository and the StoreMapper into one
 * object. The constructor rejects null for all three before storing any of them, and the final
 * fields never change afterwards.
 */
package app.stores;

import app.content3.Checks;
import app.storefinder.config.ConfigRepository;

public final class StoresRepository {
  public final ConfigRepository configRepo;
  public final StoreMapper domainMapper;
  public final StoresDataSource dataSource;

  public StoresRepository(StoresDataSource dataSource, ConfigRepository configRepo, StoreMapper domainMapper) {
    Checks.checkParameter(dataSource, "dataSource");
    Checks.checkParameter(configRepo, "configRepo");
    Checks.checkParameter(domainMapper, "domainMapper");
    this.dataSource = dataSource;
    this.configRepo = configRepo;
    this.domainMapper = domainMapper;
  }
}

/*
 * Holds the StoresApi it receives and rejects null at construction.
 */
package app.stores;

import app.content3.Checks;

import ui.StoresApi;

public final class StoresDataSource {
  public final StoresApi storesApi;

  public StoresDataSource(StoresApi storesApi) {
    Checks.checkParameter(storesApi, "storesApi");
    this.storesApi = storesApi;
  }
}

package app.stores;

import app.content3.Checks;
import app.store2.Store;
import app.store2.StoreOpeningTime;
import app.store2.TemporaryClosed;

import com.google.android.gms.maps.model.LatLng;

import data.mapper.ImageMapper;

import digital.riag.appsolution.models.response.ImageDTO;
import digital.riag.appsolution.models.response.StoreDTO;
import digital.riag.appsolution.models.response.StoreOpeningTimeDTO;
import digital.riag.appsolution.models.response.SubBrandConfig;
import digital.riag.appsolution.models.response.TemporaryClosedDTO;

import info.body.StorefinderConfig;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public final class StoreMapper {
  public final ImageMapper imageMapper;

  public StoreMapper(ImageMapper imageMapper) {
    Checks.checkParameter(imageMapper, "imageMapper");
    this.imageMapper = imageMapper;
  }

  /**
   * Returns a new list with one Store per input element, kept in input order; an empty input gives
   * an empty list.
   */
  public final ArrayList mapStores(List from, StorefinderConfig config) {
    Checks.checkParameter(from, "from");
    Checks.checkParameter(config, "config");
    Iterable stores = (Iterable) from;
    // collectionSizeOrDefault uses the real size for a Collection and 10 for any other Iterable,
    // only to size the list up front.
    ArrayList result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(stores, 10));

    for (StoreDTO store : (Iterable<StoreDTO>) stores) {
      // A null element fails this check, which names it "from".
      Checks.checkParameter(store, "from");
      Iterable<StoreOpeningTimeDTO> openingTimesDTO = (Iterable) store.getOpeningTimes();
      ArrayList openingTimes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(openingTimesDTO, 10));

      // Each opening time is copied field by field in the DTO's order, with no check or sorting.
      for (StoreOpeningTimeDTO openingTime : openingTimesDTO) {
        openingTimes.add(new StoreOpeningTime(openingTime.getDayOfWeek(), openingTime.getOpens(), openingTime.getCloses()));
      }

      TemporaryClosed temporaryClosed = null;
      TemporaryClosedDTO temporaryClosedDTO = store.getTemporaryClosed();
      // A store that is not temporarily closed keeps null here.
      if (temporaryClosedDTO != null) {
        temporaryClosed = new TemporaryClosed(temporaryClosedDTO.getStart(), temporaryClosedDTO.getEnd());
      }

      ImageDTO logo = store.getLogo();
      if (logo == null) {
        // Fall back to the logo of the store's sub brand
        SubBrandConfig subBrand = null;
        // The first sub brand whose key equals the store's sub brand wins; if none matches, the
        // logo stays null.
        for (Object candidate : (Iterable) config.subBrands) {
          if (Checks.areEqual(((SubBrandConfig) candidate).getKey(), store.getSubBrand())) {
            subBrand = (SubBrandConfig) candidate;
            break;
          }
        }

        logo = subBrand == null ? null : subBrand.getLogo();
      }

      String phone = store.getPhone();
      // A missing phone number becomes an empty string, so Store always gets a non-null phone.
      if (phone == null) {
        phone = "";
      }
      // LatLng takes latitude first, so the coordinate's y goes first and x second; filter options
      // are passed through unmapped.
      result.add(new Store(store.getStoreId(), new LatLng(store.getCoordinate().getY(), store.getCoordinate().getX()), store.getAddress().getZip(), store.getAddress().getCity(), store.getAddress().getStreet(), phone, store.getFilterOptions(), openingTimes, null, temporaryClosed, logo == null ? null : ImageMapper.toDomain(logo)));
    }

    return result;
  }
}

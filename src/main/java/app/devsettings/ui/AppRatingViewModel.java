package app.devsettings.ui;

import androidx.lifecycle.ViewModel;

import app.content3.Checks;
import app.devsettings2.DevSettingsRepository;

import apprating.AppRatingRepository;
import apprating.AppRatingRepositoryImpl;

import app.ration.RationPreferences;

import stateflow.SettingsFlow;
import stateflow.StateFlows;

public final class AppRatingViewModel extends ViewModel {
  public final SettingsFlow _state;
  public final DevSettingsRepository devSettingsRepo;
  public final SettingsFlow state;

  /**
   * Both repositories are required. The cast below means only an AppRatingRepositoryImpl works
   * here, and any other implementation fails with ClassCastException.
   */
  public AppRatingViewModel(AppRatingRepository appRatingRepo, DevSettingsRepository devSettingsRepo) {
    super();
    Checks.checkParameter(appRatingRepo, "appRatingRepo");
    Checks.checkParameter(devSettingsRepo, "devSettingsRepo");
    this.devSettingsRepo = devSettingsRepo;
    // The state starts as Loading but is replaced before the constructor returns. _state and state
    // are the same object.
    SettingsFlow _state = StateFlows.create(LoadingState.INSTANCE);
    this._state = _state;
    this.state = _state;
    RationPreferences ratingPreferences = ((AppRatingRepositoryImpl) appRatingRepo).ratingPreferences;
    // Missing preferences fall back to 0, null, 0, 0 and false.
    int orderCount = ratingPreferences.preferences.getInt("orderCount", 0);
    String clickedButtonId = ratingPreferences.preferences.getString("clickedButtonId", null);
    long btnClickedDate = ratingPreferences.preferences.getLong("btnClickedDate", 0L);
    long lastPurchaseDate = ratingPreferences.preferences.getLong("lastPurchaseDate", 0L);
    this._state.setState(new LoadedState(orderCount, clickedButtonId, btnClickedDate, lastPurchaseDate, devSettingsRepo.settings.preferences.getBoolean("isApiMocked", false)));
  }
}

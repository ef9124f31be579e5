/*
 * Shows the stored app-rating data on a developer settings screen and lets the mock-API flag be
 * switched there. The constructor reads four rating values from the rating preferences and the
 * mock flag from the developer settings preferences, then publishes them as one LoadedState.
 * onOptionClick then writes the flipped flag back to those preferences and publishes a new state.
 */
package app.devsettings.ui;

import androidx.lifecycle.ViewModel;

import app.content3.Checks;
import app.devsettings2.DevSettingsRepository;
import components.DeveloperOption;

import app.rating.AppRatingRepository;
import rating.AppRatingRepoImpl;

import app.ration.RationPreferences;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class AppRatingViewModel extends ViewModel {
  /**
   * The same MutableStateFlow object as state; the two fields are two names for one flow.
   */
  public final MutableStateFlow<ViewState> _state;
  public final DevSettingsRepository devSettingsRepo;
  public final MutableStateFlow<ViewState> state;

  /**
   * Both repositories are required. The cast below means only an AppRatingRepoImpl works
   * here, and any other implementation fails with ClassCastException.
   */
  public AppRatingViewModel(AppRatingRepository appRatingRepo, DevSettingsRepository devSettingsRepo) {
    super();
    Checks.checkParameter(appRatingRepo, "appRatingRepo");
    Checks.checkParameter(devSettingsRepo, "devSettingsRepo");
    this.devSettingsRepo = devSettingsRepo;
    MutableStateFlow<ViewState> _state = StateFlowKt.MutableStateFlow(LoadingState.INSTANCE);
    this._state = _state;
    this.state = _state;
    RationPreferences ratingPreferences = ((AppRatingRepoImpl) appRatingRepo).ratingPreferences;
    // Missing keys fall back to 0 for the counts and dates and to null for the clicked button id.
    int orderCount = ratingPreferences.preferences.getInt("orderCount", 0);
    String clickedButtonId = ratingPreferences.preferences.getString("clickedButtonId", null);
    long btnClickedDate = ratingPreferences.preferences.getLong("btnClickedDate", 0L);
    long lastPurchaseDate = ratingPreferences.preferences.getLong("lastPurchaseDate", 0L);
    this._state.setValue(new LoadedState(orderCount, clickedButtonId, btnClickedDate, lastPurchaseDate, devSettingsRepo.sharedPrefs.preferences.getBoolean("isApiMocked", false)));
  }

  /**
   * The app-rating override: the isApiMocked option flips the stored flag and shows the new state;
   * the other options only show the stored rating data.
   */
  public final void onOptionClick(DeveloperOption option) {
    ViewState current = this._state.getValue();
    // Nothing happens while the state is not a LoadedState, even for the isApiMocked option.
    if (!"isApiMocked".equals(option.getId()) || !(current instanceof LoadedState)) {
      return;
    }
    LoadedState loaded = (LoadedState) current;
    // The new value comes from the flag held in the current state, not from a fresh read of the
    // preferences.
    boolean mocked = !loaded.isApiMocked;
    // apply() queues the preference write in the background, and the new state is published right
    // away without waiting for it.
    devSettingsRepo.sharedPrefs.preferences.edit().putBoolean("isApiMocked", mocked).apply();
    // Every field but the flag is copied, so the new state differs from the old one by equals and
    // the flow emits it.
    this._state.setValue(new LoadedState(loaded.purchaseCount, loaded.lastActionId, loaded.dialogDate, loaded.lastPurchaseDate, mocked));
  }
}

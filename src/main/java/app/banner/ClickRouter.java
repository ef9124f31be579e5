/*
 * Turns clicks into one of twenty-one actions. The integer code given at construction picks a
 * switch branch, and the stored target object supplies what that branch needs. Each click casts
 * the target to the type its branch expects and then calls into it: consent vendor toggles, dialog
 * closing, clearing a search field, showing or hiding a password, back navigation, logout, consent
 * SDK start-up, or opening a link. The only state kept between clicks is the consent event
 * listener used by action 17, so one router instance registers that listener once.
 */
package app.banner;

import android.content.Context;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.exponea.sdk.services.DefaultAppInboxProvider;
import com.exponea.sdk.view.InAppMessageSlideIn;
import com.onetrust.otpublishers.headless.Internal.Log.OTLogger;

import cz.penny.app.R;

import digital.riag.appsolution.articlepage.presentation.articlepage.ArticlePageActivity;
import digital.riag.appsolution.articlepage.presentation.myproducts.MyProductsActivity;
import digital.riag.appsolution.articlesearch.presentation.ArticleSearchActivity;
import digital.riag.appsolution.common.view.FullscreenImageViewerActivity;
import digital.riag.appsolution.contentpage.presentation.ContentPageActivity;
import digital.riag.appsolution.exponea.AppInboxActivity;
import digital.riag.appsolution.storefinder.ui.StoreDetailView;
import digital.riag.appsolution.tabpage.presentation.TabPageActivity;

import app.actions.ActivityCallback;
import app.article2.ContentPageFragment;
import app.article2.LogoutCoroutine;
import app.article2.MainViewModel;
import app.articles.ArticleListViewModel;
import app.articlelist.ui.ArticleFilterFragment;
import app.base.BaseActivity;
import app.common.Companion;
import app.consent.ConsentCallback;
import app.consent.ConsentEvent;
import app.content3.CoroutineUtils;
import kotlin.jvm.internal.Intrinsics;
import app.filter.FilterEvent;
import app.functions.ErrorHandler;
import app.input.ListPanel;
import app.input.PasswordFieldHolder;
import app.input.SearchInputHolder;
import app.lifecycle.ViewModelScopeProvider;
import app.main.ConsentEventListener;
import app.main.ConsentManager;
import app.main.OneTrustStartCallback;
import app.theme.OnThemeChangedListener;
import app.ui3.ArticleContentKt;

/**
 * One class serves many click handlers, so each handler differs only in its action code and target
 * object.
 */
public final class ClickRouter implements View.OnClickListener {

    /**
     * Picks the switch branch. Codes 0 to 19 have their own cases, and any other value, negative
     * ones included, goes to the default TabPageActivity branch.
     */
    public final int mAction;
    /**
     * Not checked when stored. A target whose type does not match the action's cast fails with
     * ClassCastException only when the view is clicked.
     */
    public final Object mTarget;

    /**
     * Used only by action 17. It stays null until that branch first runs, and after that it blocks
     * a second addEventListener call on the same SDK from this router.
     */
    private ConsentEventListener consentEventListener;

    /**
     * Stores both values with no validation, so a bad pair shows up only on click.
     */
    public ClickRouter(Object target, int action) {
        this.mAction = action;
        this.mTarget = target;
    }

    @Override
    public final void onClick(View view) {
        int action = this.mAction;
        Object target = this.mTarget;

        switch (action) {
            case 0:
                // The checkbox has already toggled when the click arrives, so isChecked() gives
                // the new state, which is sent to the SDK and then to the UI.
                EmptyErrorHandler handler = (EmptyErrorHandler) target;
                handler.oneTrust.updateVendorConsent("general", handler.vendorId, handler.checkBox.isChecked());
                if (handler.checkBox.isChecked()) {
                    // The visual marking follows the same checked state that was just sent as
                    // vendor consent.
                    handler.markChecked(handler.checkBox);
                } else {
                    handler.markUnchecked(handler.checkBox);
                }
                String vendorCustomId = handler.vendorJson.optString("VendorCustomId");
                ConsentEvent consentEvent = new ConsentEvent(15);
                consentEvent.customId = vendorCustomId;
                // Turns the checked state into a number: checked gives status 1 and unchecked
                // gives 0.
                consentEvent.status = handler.checkBox.isChecked() ? 1 : 0;
                consentEvent.vendorType = "general";
                ConsentCallback consentUiEventListener = handler.callback;
                // With no callback set, the consent update above still reaches the SDK, but the UI
                // event is dropped.
                if (consentUiEventListener != null) {
                    consentUiEventListener.onEvent(consentEvent);
                } else {
                    OTLogger.a("OneTrust", 6, "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks.");
                }
                break;
            case 1:
                ((InfoDialogFragment) target).close();
                break;
            case 2:
                // The dialog is dismissed first, and then the listener, if there is one, is told
                // about the change.
                ThemeSettingsDialog dialog = (ThemeSettingsDialog) target;
                dialog.dismissDialog();
                OnThemeChangedListener listener = dialog.themeListener;
                if (listener != null) {
                    listener.notifyChanged(6);
                }
                break;
            case 3:
                // The click's view goes along with the target, which is used as a Context.
                DefaultAppInboxProvider.b((Context) target, view);
                break;
            case 4:
                InAppMessageSlideIn.b((InAppMessageSlideIn) target, view);
                break;
            case 5:
                ((com.google.android.material.datepicker.o_2) target).u();
                throw null;
            case 6:
                // Clearing goes through the Editable, so the EditText object and its listeners
                // stay in place.
                SearchInputHolder searchView = (SearchInputHolder) target;

                EditText editText = searchView.searchInput;
                if (editText != null) {
                    Editable editable = editText.getText();
                    if (editable != null) {
                        editable.clear();
                    }
                    // Runs whenever the input field exists, even if getText() returned null and
                    // nothing was cleared.
                    searchView.updateState();
                }
                break;
            case 7:
                // Collapsing needs no checks, so a null target fails here with
                // NullPointerException.
                ListPanel panel = (ListPanel) target;
                panel.collapse();
                break;
            case 8:
                PasswordFieldHolder passwordHolder = (PasswordFieldHolder) target;

                // Toggles password visibility and keeps the cursor where it was
                TextView edit = passwordHolder.passwordField;
                if (edit != null) {
                    // Read before the transformation changes so it can be restored afterwards. A
                    // value of -1 means no selection, and restoring is skipped; for example, a
                    // cursor at 5 goes back to 5.
                    int selectionEnd = edit.getSelectionEnd();

                    final TextView tv = passwordHolder.passwordField;
                    // A field that now masks with PasswordTransformationMethod is switched to
                    // plain text, and any other field is switched to masking, so each click flips
                    // the state.
                    if (tv != null && tv.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        passwordHolder.passwordField.setTransformationMethod(null);
                    } else {
                        passwordHolder.passwordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordHolder.passwordField.setSelection(selectionEnd);
                    }
                    // Runs after the swap and the cursor restore so the holder sees the new
                    // visibility.
                    passwordHolder.updateState();
                }
                break;
            case 9:
                final ArticlePageActivity articlePageActivity = (ArticlePageActivity) target;
                int defaultValue = ArticlePageActivity.defaultValue;
                // Casting null succeeds, so this check is what makes a null target fail before the
                // back dispatcher is used.
                Intrinsics.checkNotNullParameter(articlePageActivity, "this$0");
                // Uses the back dispatcher rather than finish(), so registered back callbacks can
                // still handle the press.
                articlePageActivity.getOnBackPressedDispatcher().onBackPressed();
                break;
            case 10:
                ArticleFilterFragment filterFragment = (ArticleFilterFragment) target;
                ArticleFilterFragment.Companion logger = ArticleFilterFragment.Companion;
                Intrinsics.checkNotNullParameter(filterFragment, "this$0");
                // The reset is tracked before the search restarts, so the event goes out before
                // the view model acts on it.
                filterFragment.trackEvent(FilterEvent.ResetFilter, null);
                ArticleListViewModel.restartSearch(filterFragment.getViewModel());
                break;
            case 11:
                final MyProductsActivity myProductsActivity = (MyProductsActivity) target;
                int stable = MyProductsActivity.stable;
                // Same back handling as action 9: a null check, then the dispatcher.
                Intrinsics.checkNotNullParameter(myProductsActivity, "this$0");
                myProductsActivity.getOnBackPressedDispatcher().onBackPressed();
                break;
            case 12:
                final ArticleSearchActivity articleSearchActivity = (ArticleSearchActivity) target;
                int stable2 = ArticleSearchActivity.stable;
                Intrinsics.checkNotNullParameter(articleSearchActivity, "this$0");
                articleSearchActivity.getOnBackPressedDispatcher().onBackPressed();
                break;
            case 13:
                final BaseActivity baseActivity = (BaseActivity) target;
                int defaultFlags = BaseActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(baseActivity, "this$0");
                // BaseActivity is the target type, so this branch works for any activity of that
                // type passed in.
                baseActivity.getOnBackPressedDispatcher().onBackPressed();
                break;
            case 14:
                final FullscreenImageViewerActivity imageViewerActivity = (FullscreenImageViewerActivity) target;
                int defaultValue2 = FullscreenImageViewerActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(imageViewerActivity, "this$0");
                // Closes the viewer directly with finish(), skipping the back dispatcher and any
                // callbacks registered on it.
                imageViewerActivity.finish();
                break;
            case 15:
                final ContentPageActivity contentPageActivity = (ContentPageActivity) target;
                int defaultValue3 = ContentPageActivity.initialValue;
                Intrinsics.checkNotNullParameter(contentPageActivity, "this$0");
                contentPageActivity.getOnBackPressedDispatcher().onBackPressed();
                break;
            case 16:
                final ContentPageFragment contentPageFragment = (ContentPageFragment) target;
                Intrinsics.checkNotNullParameter(contentPageFragment, "this$0");
                Companion companion = ContentPageFragment.companion;
                MainViewModel viewModel = contentPageFragment.getViewModel();

                // The logout coroutine runs in the view model's scope, so it is tied to the view
                // model's lifetime and not to the fragment's view.
                CoroutineUtils.launch(ViewModelScopeProvider.viewModelScope(viewModel), null, 0, new LogoutCoroutine(viewModel, null), 3);
                break;
            case 17:
                final AppInboxActivity appInboxActivity = (AppInboxActivity) target;
                int defaultValue4 = AppInboxActivity.initialValue;
                Intrinsics.checkNotNullParameter(appInboxActivity, "this$0");

                ConsentManager dataPolicyManager = appInboxActivity.dataPolicyManager;
                // dataPolicyManager is a late-initialized property: a click before it is assigned
                // raises the uninitialized-property exception, not a plain NullPointerException.
                if (dataPolicyManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dataPolicyManager");
                    throw null;
                }
                // Built on every click, but it is used only when the listener is created for the
                // first time below.
                ActivityCallback invoke = new ActivityCallback(appInboxActivity, 28);

                final OneTrustStartCallback oneTrustStartCallback = new OneTrustStartCallback(dataPolicyManager, appInboxActivity, 1);

                // Each click starts the SDK again, while the event listener is added only on the
                // first click; the start result goes to oneTrustStartCallback and consent events
                // are passed on to the activity callback.
                dataPolicyManager.oneTrustSdk.startSDK("cdn.cookielaw.org", dataPolicyManager.domainId, dataPolicyManager.countryCode, dataPolicyManager.sdkParams, oneTrustStartCallback);
                // Later clicks reuse the first listener, which still holds the callback and
                // manager from the first click.
                if (this.consentEventListener == null) {
                    this.consentEventListener = new ConsentEventListener(dataPolicyManager, invoke);
                    dataPolicyManager.oneTrustSdk.addEventListener(this.consentEventListener);
                }
                break;
            case 18:
                ErrorHandler storeListener = (ErrorHandler) target;
                int defaultInt = StoreDetailView.DEFAULT_INT;
                // The target is the listener itself, and it is invoked with no arguments.
                Intrinsics.checkNotNullParameter(storeListener, "$listener");
                storeListener.invoke();
                break;
            case 19:
                Button it = (Button) target;
                int defaultInt2 = StoreDetailView.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(it, "$this_apply");
                // The view's context is used to open the link, while both strings come from the
                // button's context.
                Context context2 = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                String link = it.getContext().getString(R.string.map_temporarilyClosedMoreInfoLink);
                Intrinsics.checkNotNullExpressionValue(link, "getString(...)");
                // The more-info button label is passed along with the temporarily-closed link.
                ArticleContentKt.openLink(context2, link, it.getContext().getString(R.string.map_temporarilyClosedMoreInfoButton));
                break;
            default:
                // Catches every code not listed above, so a new code added without its own case
                // ends up here and fails on this cast unless its target is a TabPageActivity.
                final TabPageActivity tabPageActivity = (TabPageActivity) target;
                int defaultValue5 = TabPageActivity.initialValue;
                Intrinsics.checkNotNullParameter(tabPageActivity, "this$0");
                tabPageActivity.getOnBackPressedDispatcher().onBackPressed();
                break;
        }
    }
}

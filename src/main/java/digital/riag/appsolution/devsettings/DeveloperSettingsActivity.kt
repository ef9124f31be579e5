/*
 * Builds a Compose screen of developer settings: a choice of API backend with an optional custom
 * URL, a list of developer options, test account fields, an editable deep link and a dropdown for
 * each feature flag. onCreate first pulls the repository, the feature flag holder and the view
 * model factory from the app graph, because the lateinit fields and the lazily created view model
 * are read by the composables it sets up afterwards. renderPaddedContent draws the settings only
 * when the view model state is LoadedState. It holds the API mode and custom URL in its own state
 * and passes them down through renderApiModeSection to renderCustomUrlField, whose callbacks write
 * back into that state. The API choice is stored only when Save calls saveApiMode, while each
 * feature flag pick is written at once.
 */
package digital.riag.appsolution.devsettings

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.URLUtil
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import app.devsettings2.ApiMode
import app.devsettings2.ApiModeCustom
import app.devsettings2.ApiModeDev
import app.devsettings2.ApiModePreview
import app.devsettings2.ApiModeProd
import app.devsettings2.DevSettingsRepository
import app.base.BaseActivity
import components.DeveloperOptionsList
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import cz.penny.app.R
import designsystem.BodyText
import designsystem.CaptionText
import app.devsettings.ui.AppRatingViewModel
import app.devsettings.ui.LoadedState
import app.devsettings.ui.LoadingState
import app.di2.AppCacheProvider
import di.AppGraph
import app.main.Environments
import featureflags.FeatureFlag
import featureflags.FeatureFlagValue
import app.sync.ViewModelState
import network2.PreferencesStore
import push.AppSolutionPush
import app.theme.AppTheme
import theme.Dimens
import theme.appColors
import androidx.compose.runtime.snapshots.SnapshotStateMap

/**
 * The composable members read the lateinit fields below, so none of them may run before onCreate
 * has assigned those fields.
 */
class DeveloperSettingsActivity : BaseActivity() {

    /**
     * Keeps no state of its own: the selected mode, the URL and the error flag all live in
     * renderPaddedContent, and this card only forwards them. renderCustomUrlField takes the same
     * values in a different parameter order, so they are passed by position in that order.
     */
    @Composable
    fun renderApiModeSection(
        selectedApiMode: ApiMode,
        customUrl: String,
        onErrorChanged: (Boolean) -> Unit,
        onApiChanged: (ApiMode) -> Unit,
        onCustomUrlChanged: (String) -> Unit,
    ) {
        Card(modifier = Modifier.padding(8.dp).fillMaxWidth(), shape = RoundedCornerShape(4.dp)) {
            Column(modifier = Modifier.padding(8.dp)) {
                renderCustomUrlField(
                    selectedApiMode,
                    onApiChanged,
                    customUrl,
                    onCustomUrlChanged,
                    onErrorChanged
                )
            }
        }
    }

    // Card with an editable deep link that can be opened directly.
    @Composable
    fun renderDeepLinkSection(deepLink: String) {
        // remember keeps the first deepLink passed in, so a later different argument does not
        // reset the field; only the user's edits change it.
        var link by remember { mutableStateOf(deepLink) }
        Card(modifier = Modifier.padding(8.dp).fillMaxWidth(), shape = RoundedCornerShape(4.dp)) {
            Column(modifier = Modifier.padding(8.dp)) {
                TextField(
                    value = link,
                    onValueChange = { link = it },
                    modifier = Modifier.fillMaxWidth()
                )
                Button(onClick = {
                    try {
                        // Uri.parse accepts any text, so whatever is typed is handed to the system
                        // as an ACTION_VIEW intent.
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
                    } catch (e: ActivityNotFoundException) {
                        // No installed app handles this link, so nothing is opened.
                    }
                }) {
                    Text(text = "Open")
                }
            }
        }
    }

    @Composable
    fun renderHeaderSection() {
        // Shows the screen title as body text, then the description under a thin divider via
        // renderSectionTitle.
        Card(modifier = Modifier.padding(8.dp).fillMaxWidth(), shape = RoundedCornerShape(4.dp)) {
            Column(modifier = Modifier.padding(8.dp)) {
                renderPlainText(stringResource(R.string.developer_settings))
                renderSectionTitle(stringResource(R.string.developer_settings_description))
            }
        }
    }

    /**
     * Draws one selectable row per API mode. A row counts as selected when its mode equals
     * selectedApiMode, and tapping either the row or its radio button reports that mode through
     * onSelectedChange.
     */
    @Composable
    fun renderCustomUrlField(
        selectedApiMode: ApiMode,
        onSelectedChange: (ApiMode) -> Unit,
        customUrl: String,
        onCustomUrlChange: (String) -> Unit,
        onError: (Boolean) -> Unit,
    ) {
        // The list order fixes the on-screen order: custom first, then dev, preview and prod.
        val apiModes: List<ApiMode> = listOf(ApiModeCustom.CUSTOM, ApiModeDev.DEV, ApiModePreview.PREVIEW, ApiModeProd.PROD)
        apiModes.forEach { apiMode ->
            val selected = apiMode == selectedApiMode
            val onClick = { onSelectedChange(apiMode) }
            Row(
                modifier = Modifier.fillMaxWidth().selectable(selected = selected, onClick = onClick),
                verticalAlignment = Alignment.CenterVertically
            ) {
                RadioButton(
                    selected = selected,
                    onClick = onClick,
                    colors = RadioButtonDefaults.colors(selectedColor = appColors.primary)
                )
                // The custom mode gets an editable URL field, and each fixed environment shows its
                // endpoint URL. Any other ApiMode falls to else, and its row shows only the radio
                // button.
                when (apiMode) {
                    ApiModeCustom.CUSTOM -> {
                        val label = stringResource(R.string.developer_settings_api_mode_custom)
                        // The error flag is remembered for this row and starts false, so a stored
                        // URL that is not valid is flagged only after the first edit.
                        var isError by remember { mutableStateOf(false) }
                        val errorText = stringResource(R.string.developer_settings_api_mode_custom_error)
                        // The field stays editable whichever mode is selected. On each edit it
                        // reports the text, then whether URLUtil rejects it. For example, typing
                        // abc with no scheme sets isError to true, which turns the label into the
                        // error text and disables Save. The flag stays set after another mode is
                        // picked.
                        TextField(
                            value = customUrl,
                            onValueChange = {
                                onCustomUrlChange(it)
                                isError = !URLUtil.isValidUrl(it)
                                onError(isError)
                            },
                            modifier = Modifier.fillMaxWidth(),
                            label = { Text(if (isError) errorText else label) },
                            isError = isError
                        )
                    }
                    // Each fixed environment shows a formatted string that embeds its endpoint
                    // URL, and passes a test tag as the second argument.
                    ApiModeDev.DEV -> {
                        renderContentBlock(
                            stringResource(R.string.developer_settings_api_mode_dev, Environments.DEV_ENDPOINT.url),
                            "envDevelop"
                        )
                    }
                    ApiModePreview.PREVIEW -> {
                        renderContentBlock(
                            stringResource(R.string.developer_settings_api_mode_preview, Environments.PREVIEW_ENDPOINT.url),
                            "envPreview"
                        )
                    }
                    ApiModeProd.PROD -> {
                        renderContentBlock(
                            stringResource(R.string.developer_settings_api_mode_prod, Environments.PRODUCTION_ENDPOINT.url),
                            "envProduction"
                        )
                    }
                    else -> {}
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
        }
    }

    @Composable
    fun renderFeatureFlag(featureFlag: FeatureFlag) {
        // Stays null until the effect below resolves, so the first frame shows the row without a
        // loaded value.
        var flagValue by remember { mutableStateOf<FeatureFlagValue?>(null) }
        // The key is a constant, so the effect runs once each time this composable enters
        // composition and is not restarted by recomposition.
        LaunchedEffect("displayConfig") {
            flagValue = viewModelState.getFlagValue(featureFlag)
        }
        Row(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = featureFlag.name, fontSize = 12.sp)
            // Receives null first and then the loaded value; renderFlagRow decides which of these
            // it shows.
            renderFlagRow(featureFlag, flagValue)
        }
    }

    @Composable
    fun renderFlagList() {
        // Flags appear in declaration order, with a spacer only between neighbours. With three
        // flags, indices 0 and 1 get a spacer and index 2 does not.
        FeatureFlag.entries.forEachIndexed { index, featureFlag ->
            Row(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
                renderFeatureFlag(featureFlag)
            }
            if (index < FeatureFlag.entries.size - 1) {
                Spacer(modifier = Modifier.height(8.dp))
            }
        }
    }

    /**
     * The order matters: every field must be assigned before setContent, because the composables
     * read them, and viewModelFactory must be set before the viewModel property is first read
     * during composition.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // BaseActivity has set its own four from the app graph; the rest comes from there too.
        val appComponent = AppCacheProvider.ACCESSOR.componentFor(this) as AppGraph
        developerSettingsRepo = appComponent.devSettingsRepository
        viewModelState = appComponent.featureFlags
        preferencesStore = PreferencesStore(getSharedPreferences("DEBUG_INFORMATION", Context.MODE_PRIVATE))
        appSolutionPush = appComponent.appSolutionPush
        // The factory builds AppRatingViewModel from the app graph's rating and dev settings
        // repositories whenever viewModels first asks for an instance.
        viewModelFactory = viewModelFactory {
            initializer { AppRatingViewModel(appComponent.appRatingRepository, appComponent.devSettingsRepository) }
        }
        setContent {
            renderTheme {
                // Scaffold supplies the padding that keeps the content clear of the top bar.
                Scaffold(topBar = { renderTopBar() }) { paddingValues ->
                    renderPaddedContent(paddingValues)
                }
            }
        }
    }

    @Composable
    fun renderPlainText(text: String) {
        BodyText(text = text)
    }

    @Composable
    fun renderSectionTitle(text: String) {
        // A small gap, a hairline divider and another gap separate the title from the text above
        // it.
        Spacer(modifier = Modifier.height(4.dp))
        Divider(modifier = Modifier.height(0.5.dp).fillMaxWidth())
        Spacer(modifier = Modifier.height(2.dp))
        Text(
            text = text,
            color = Color.DarkGray,
            fontSize = 10.sp
        )
    }

    @Composable
    fun renderContentBlock(text: String, subtitle: String = "") {
        // The subtitle is used only as the test tag; it defaults to empty.
        CaptionText(text = text, testTag = subtitle)
    }

    @Composable
    fun renderTopBar() {
        TopAppBar(
            title = { Text(text = stringResource(R.string.developer_settings)) },
            navigationIcon = {
                IconButton(onClick = { finish() }) {
                    Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                }
            }
        )
    }

    @Composable
    fun renderTheme(content: @Composable () -> Unit) {
        // Every screen composable runs inside the app theme, so appColors and the design system
        // texts resolve correctly.
        AppTheme.ProvideTheme {
            content()
        }
    }

    @Composable
    fun renderPaddedContent(paddingValues: PaddingValues) {
        val focusManager = LocalFocusManager.current
        // collectAsState recomposes this function each time the view model emits a new state.
        val state = viewModel.state.collectAsState().value

        when (state) {
            is LoadedState -> {
                // The scroll modifier comes before the padding, so the Scaffold padding scrolls
                // with the content.
                Column(modifier = Modifier.verticalScroll(rememberScrollState()).padding(paddingValues)) {
                    var isError by remember { mutableStateOf(false) }
                    // The stored custom URL is read straight from the repository's shared
                    // preferences under KEY_CUSTOM_URL; when nothing is stored, the built-in
                    // default shown here is used. Because of remember, this read happens once each
                    // time the loaded branch enters composition.
                    var customValue by remember {
                        mutableStateOf(
                            developerSettingsRepo.sharedPrefs.preferences.getString("KEY_CUSTOM_URL", null)
                                ?: "http://10.0.2.2:8080/"
                        )
                    }
                    // Starts from the mode the repository reports; choices made afterwards live
                    // only in this state until Save.
                    var selectedApiMode by remember { mutableStateOf(developerSettingsRepo.getApiMode()) }
                    Spacer(modifier = Modifier.height(5.dp))
                    renderHeaderSection()
                    Spacer(modifier = Modifier.height(5.dp))
                    renderApiModeSection(
                        selectedApiMode = selectedApiMode,
                        customUrl = customValue,
                        onErrorChanged = {
                            isError = it
                        },
                        onApiChanged = {
                            selectedApiMode = it
                        },
                        onCustomUrlChanged = {
                            customValue = it
                        }
                    )
                    Spacer(modifier = Modifier.height(Dimens.sectionSpacing))
                    // Clicks on developer options are handled entirely by the view model.
                    DeveloperOptionsList(state.options, { option -> viewModel.onOptionClick(option) })
                    Spacer(modifier = Modifier.height(Dimens.sectionSpacing))
                    renderTestAccountSection()
                    Spacer(modifier = Modifier.height(Dimens.sectionSpacing))
                    // Opens with a fixed sample link, which the user can edit before opening.
                    renderDeepLinkSection("exampleshop://orderHistory")
                    renderFeatureFlagSection()
                    Spacer(modifier = Modifier.height(Dimens.sectionSpacing))
                    Button(
                        onClick = {
                            focusManager.clearFocus()
                            developerSettingsRepo.saveApiMode(selectedApiMode, customValue)
                        },
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        enabled = !isError
                    ) {
                        Text(text = "Save")
                    }
                    Spacer(modifier = Modifier.height(Dimens.sectionSpacing))
                }
            }
            // LoadingState is matched as a single instance and draws nothing until the state
            // becomes LoadedState.
            LoadingState.INSTANCE -> {}
        }
    }

    // Shows the current value of a feature flag and lets the user pick another one from a dropdown.
    @Composable
    fun renderFlagRow(featureFlag: FeatureFlag, flagValue: FeatureFlagValue?) {
        // Both pieces of state are local to this row; expanded controls the dropdown and
        // selectedValue is the value shown.
        var expanded by remember { mutableStateOf(false) }
        var selectedValue by remember { mutableStateOf<FeatureFlagValue?>(null) }
        // selectedValue takes flagValue only while it is still null. Once a value has loaded or
        // the user has picked one, later changes to flagValue no longer affect what is shown.
        if (selectedValue == null) {
            selectedValue = flagValue
        }
        Row(
            modifier = Modifier
                .sizeIn(minWidth = 48.dp)
                .clickable { expanded = true }
                .wrapContentSize()
        ) {
            Box {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // GATEWAY is shown as the label while no value has loaded yet.
                    Text(text = selectedValue?.name ?: "GATEWAY", fontSize = 12.sp)
                    Icon(imageVector = Icons.Filled.ArrowDropDown, contentDescription = null)
                }
            }
            DropdownMenu(
                expanded = expanded,
                onDismissRequest = { expanded = false },
                modifier = Modifier.wrapContentSize().padding(8.dp)
            ) {
                // Offers every FeatureFlagValue. A pick updates the label, closes the menu and
                // writes through setFlagValue at once, without waiting for Save.
                FeatureFlagValue.values().forEach { value ->
                    DropdownMenuItem(onClick = {
                        selectedValue = value
                        expanded = false
                        viewModelState.setFlagValue(featureFlag, value)
                    }) {
                        Text(text = value.name)
                    }
                }
            }
        }
    }

    @Composable
    fun renderFeatureFlagSection() {
        Card(modifier = Modifier.padding(8.dp).fillMaxWidth(), shape = RoundedCornerShape(4.dp)) {
            Column(modifier = Modifier.padding(8.dp)) {
                renderPlainText(stringResource(R.string.developer_settings_feature_flags_description))
                renderFlagList()
            }
        }
    }

    @Composable
    fun renderTestAccountSection() {
        // Each field calls getTestCredentials once when the section enters composition; the cast
        // throws ClassCastException if the stored part is not a String.
        var email by remember { mutableStateOf(developerSettingsRepo.getTestCredentials().first as String) }
        var password by remember { mutableStateOf(developerSettingsRepo.getTestCredentials().second as String) }
        Card(
            modifier = Modifier.padding(Dimens.cardPadding).fillMaxWidth(),
            shape = RoundedCornerShape(Dimens.cardPadding)
        ) {
            Column(modifier = Modifier.padding(Dimens.cardPadding)) {
                TextField(
                    value = email,
                    onValueChange = { email = it },
                    modifier = Modifier.fillMaxWidth()
                )
                TextField(
                    value = password,
                    onValueChange = { password = it },
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }

    /**
     * The view model is created lazily by viewModels on first access, using whatever
     * viewModelFactory holds at that moment, so onCreate must have assigned the factory already.
     */
    val viewModel: AppRatingViewModel by viewModels { viewModelFactory }

    /**
     * Reading any of these lateinit fields before onCreate assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var developerSettingsRepo: DevSettingsRepository
    lateinit var viewModelState: ViewModelState
    lateinit var preferencesStore: PreferencesStore
    lateinit var appSolutionPush: AppSolutionPush
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val environments = Environments.INSTANCE

    val composeState = SnapshotStateMap<String, Any?>()

    /**
     * These composables take the activity as a parameter, so they can call its members and its
     * system services from outside an instance.
     */
    companion object {

        // Tapping the item copies its value to the clipboard.
        @Composable
        fun renderSettingItem(viewModel: DeveloperSettingsActivity, title: String, value: String) {
            Column(
                modifier = Modifier
                    .clickable {
                        // The service is looked up by class on the passed activity; the non-null
                        // assertion throws if no clipboard service is returned.
                        val clipboard = viewModel.getSystemService(ClipboardManager::class.java)
                        // The value is used as both the clip label and the copied text.
                        clipboard!!.setPrimaryClip(ClipData.newPlainText(value, value))
                    }
                    .fillMaxWidth()
            ) {
                Spacer(modifier = Modifier.height(4.dp))
                viewModel.renderPlainText(title)
                Spacer(modifier = Modifier.height(3.dp))
                Text(text = value)
                Spacer(modifier = Modifier.height(4.dp))
            }
        }

        @Composable
        fun renderDivider(viewModel: DeveloperSettingsActivity) {
            // Draws the same hairline divider that renderSectionTitle uses.
            Divider(modifier = Modifier.height(0.5.dp).fillMaxWidth())
        }
    }
}

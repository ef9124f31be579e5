package app.ui3

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import app.cart.ButtonIcon
import app.cart.ButtonState
import app.cart.TextFieldConfig
import app.cart.TextFieldState
import app.content2.AccountWidgetState
import app.content2.LoggedInState
import app.content2.LoggedOutState
import app.billing.UiText
import app.text.asString
import app.theme.AppTheme
import app.ui.helpers.AppButton
import cz.penny.app.R
import info.body.Voucher
import java.util.Locale

/**
 * rememberSaveable keeps the visibility choice across configuration changes and process
 * recreation.
 */
@Composable
fun TextInputField(
    state: TextFieldState,
    config: TextFieldConfig = TextFieldConfig(),
    singleLine: Boolean = false,
    label: String = "",
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // When true, the field shows its content without the configured visual transformation
    val passwordVisible = rememberSaveable { mutableStateOf(false) }
    // The Column puts the error text directly under the field and shows it only while state.error
    // is set, matching the isError border.
    Column {
        OutlinedTextField(
            value = state.value,
            onValueChange = state.onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .semantics { contentDescription = label },
            enabled = config.enabled,
            readOnly = config.readOnly,
            label = { FieldLabel(state) },
            trailingIcon = { FieldTrailingIcon(state, config, passwordVisible) },
            isError = state.error != null,
            visualTransformation = if (passwordVisible.value) VisualTransformation.None else config.visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            interactionSource = interactionSource,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                cursorColor = MaterialTheme.colors.onSurface,
                focusedBorderColor = AppTheme.colors.accent,
                unfocusedBorderColor = AppTheme.colors.outline,
                disabledBorderColor = Color.Black.copy(alpha = 0.06f),
                errorBorderColor = MaterialTheme.colors.error,
                trailingIconColor = MaterialTheme.colors.onSecondary,
                errorTrailingIconColor = MaterialTheme.colors.error,
                focusedLabelColor = AppTheme.colors.accent,
                unfocusedLabelColor = AppTheme.colors.outline,
                placeholderColor = MaterialTheme.colors.onPrimary
            )
        )
        // Copied into a local val because a property of another class cannot be smart-cast; the
        // null check then makes error non-null inside the branch.
        val error = state.error
        if (error != null) {
            Text(
                text = error.asString(),
                modifier = Modifier.padding(start = 16.dp, top = 2.dp),
                color = MaterialTheme.colors.error,
                fontSize = 12.sp
            )
        }
    }
}

@Composable
fun SearchBar(
    searchQuery: String,
    placeholder: String,
    onSearchQueryChanged: (String) -> Unit,
    onClearSearchQueryClicked: () -> Unit
) {
    val focusManager = LocalFocusManager.current
    // Remembered so the same requester stays attached to the field across recompositions; the
    // resume handler below focuses through it.
    val focusRequester = remember { FocusRequester() }
    // The search action clears focus instead of sending the query, which is already passed on each
    // change through onSearchQueryChanged.
    TextField(
        value = searchQuery,
        onValueChange = { onSearchQueryChanged(it) },
        modifier = Modifier
            .fillMaxWidth()
            .semantics { }
            .focusRequester(focusRequester),
        textStyle = AppTheme.typography.input,
        placeholder = { Text(placeholder) },
        trailingIcon = { SearchClearIcon(searchQuery, onClearSearchQueryClicked) },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = { focusManager.clearFocus() }),
        shape = RoundedCornerShape(0),
        colors = TextFieldDefaults.textFieldColors(
            textColor = MaterialTheme.colors.onError,
            backgroundColor = MaterialTheme.colors.onSecondary,
            cursorColor = MaterialTheme.colors.onSurface,
            trailingIconColor = MaterialTheme.colors.onSecondary,
            errorTrailingIconColor = MaterialTheme.colors.onSecondary,
            placeholderColor = MaterialTheme.colors.onError.copy(alpha = 0.6f)
        )
    )
    // Focuses the empty search field when the screen comes back to the foreground
    OnLifecycleEvent(onEvent = { _, event ->
        if (event == Lifecycle.Event.ON_RESUME && searchQuery.isEmpty()) {
            // Only an empty field takes focus, so returning to a screen that already shows a query
            // does not refocus it.
            focusRequester.requestFocus()
        }
    })
}

@Composable
fun RewardVoucherButton(voucher: Voucher, text: UiText) {
    // Read here during composition, because a CompositionLocal cannot be read inside the click
    // lambda; the lambda captures this Context.
    val context = LocalContext.current
    // The spacer and the button are both emitted into the caller's layout, so the 8dp gap only
    // appears above the button when the caller stacks its children vertically.
    Spacer(Modifier.height(8.dp))
    val onClick = { openVoucher(context, voucher) }
    AppButton(
        state = ButtonState(
            text = text,
            onClick = onClick,
            icon = ButtonIcon(R.drawable.reward_voucher_button_icon)
        )
    )
}

@Composable
fun FilterItem(filterName: String, selectedFilters: List<String>, onFilterClicked: (String, Boolean) -> Unit) {
    // Seeded from selectedFilters only on first composition because remember has no key, so later
    // changes to that list do not update this chip; after that the chip keeps its own selection.
    val isSelected = remember { mutableStateOf(selectedFilters.contains(filterName)) }
    Row(
        modifier = Modifier
            .border(
                1.dp,
                if (isSelected.value) AppTheme.colors.highlight else AppTheme.colors.outline,
                RectangleShape
            )
            .background(MaterialTheme.colors.primary, RectangleShape)
            .clickable {
                // Toggled before the callback so onFilterClicked receives the new selection, true
                // meaning the filter was just selected.
                isSelected.value = !isSelected.value
                onFilterClicked(filterName, isSelected.value)
            }
            .padding(horizontal = 8.dp, vertical = 2.dp)
            .height(30.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (isSelected.value) {
            Icon(
                painter = painterResource(R.drawable.checked_icon),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = AppTheme.colors.highlight
            )
        }
        Text(
            text = filterName,
            color = if (isSelected.value) AppTheme.colors.highlight else MaterialTheme.colors.onPrimary,
            fontSize = 16.sp
        )
    }
}

@Composable
fun VoucherCountSubtitle(
    coinsWidgetState: AccountWidgetState,
    context: Context,
    locale: Locale
) {
    val text = when (coinsWidgetState) {
        is LoggedInState -> {
            val vouchers = coinsWidgetState.vouchers
            // Only exactly 1 takes the singular string, so 0 uses the plural. The count is grouped
            // by the given locale, e.g. 12345 becomes "12,345" with Locale.US.
            context.getString(
                if (vouchers == 1) R.string.joeCoinsWidget_voucherSingular else R.string.joeCoinsWidget_vouchersPlural,
                String.format(locale, "%,d", vouchers)
            )
        }
        is LoggedOutState -> context.getString(R.string.joeCoinsWidget_notLoggedInSubtitle)
    }
    Text(text = text, style = AppTheme.typography.caption)
}

@Composable
fun CoinsTitle(
    coinsWidgetState: AccountWidgetState,
    context: Context,
    locale: Locale
) {
    // This when is an expression, so it must cover every AccountWidgetState subtype; a new subtype
    // fails to compile until it gets a branch here.
    val text = when (coinsWidgetState) {
        is LoggedInState -> context.getString(
            R.string.joeCoinsWidget_coins,
            String.format(locale, "%,d", coinsWidgetState.coins)
        )
        is LoggedOutState -> context.getString(R.string.joeCoinsWidget_notLoggedInTitle)
    }
    Text(text = text, style = MaterialTheme.typography.body2)
}

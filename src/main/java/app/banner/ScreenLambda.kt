/*
 * Packs many small callbacks into one two-argument function object. The `id` given at construction
 * picks the branch that `invoke` runs, and `obj` holds the one captured value, which that branch
 * casts to the type it expects. Ids 1–3 go to `alignOffset`, ids 14 and 16 go to `handleToggle`,
 * and ids 7, 9, 10, 12, 13 and 17–27 go to `renderLogo`, which emits a Compose UI fragment. The
 * other ids update consent, fold modifiers, merge applied change sets, page a search, toggle
 * filter entries and check flow emission contexts. If `obj` has the wrong type for an id, the cast
 * throws a ClassCastException.
 */
package app.banner

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.article2.CodeVoucherState
import app.article2.ContentPageFragment
import app.article2.ContentPageSuccessScreenConfig
import app.article2.ContentPageSuccessScreenKt
import app.article2.ContentPageSuccessScreenState
import app.article2.ErrorWithMessage
import app.article2.Loading
import app.cart.ScreenStateContainer
import app.cart.TextFieldState
import app.content2.AccountLoggedInWidget
import app.content2.ContentItem2
import app.content2.OfferBase
import app.content3.TestTagSemantics
import info.body.InfoBodyImageHorizontalList2
import info.body.Voucher2
import app.login.ui.LoginEventHandler
import app.reflect.StateCollectors
import app.search.ArticleSearchViewModel
import app.shoppinglist.actions.SearchFieldAction
import shoppinglist.fragment.ShoppingListUiState
import app.shoppinglist.icons.SearchFieldIcons
import app.shoppinglist.search.SearchFieldState
import app.shoppinglist.ui.FilterListConfig
import app.theme.AppTheme
import app.ui.Dimens
import app.ui.ScaffoldKt
import app.ui.content.ContentLambda
import app.ui.helpers.ComposerHelpers
import app.ui.image.RemoteImageKt
import app.ui.text.TextComponents
import cz.penny.app.R
import digital.riag.appsolution.articlepage.presentation.compose.articlefilter.FilterListView
import digital.riag.appsolution.contentpage.presentation.ContentPageSuccessScreenView
import digital.riag.appsolution.loginint.presentation.LoginIntActivity
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Job

/**
 * A single instance serves one behaviour, fixed by `id`. `obj` is never reassigned, so every call
 * with the same instance reads the same captured value. The arity passed to `Lambda` is 2,
 * matching `Function2`.
 */
class ScreenLambda(@JvmField val obj: Any?, @JvmField val id: Int) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

	/**
	 * Note the argument order: `invoke` passes its second argument as `isFavorite` and its first
	 * as `reference`. Id 16, and any id other than 14, reaches the else branch, which calls
	 * `onFavoriteClicked` with reference first, then the flag.
	 */
	fun handleToggle(isFavorite: Boolean?, reference: String) {
		when (id) {
			14 -> {
				// Only resolves the view model's handler; the change itself is not forwarded.
				(obj as ContentPageFragment).viewModel.favoriteHandler
			}
			else -> (obj as ContentPageSuccessScreenConfig).onFavoriteClicked.invoke(reference, isFavorite)
		}
	}

	/**
	 * Every branch starts with the same skip test. When the flag check matches and the composer
	 * reports it is skipping, the group is skipped and nothing is drawn again. Any id without its
	 * own branch, including 27, falls to the last branch, which shows a voucher description.
	 */
	fun renderLogo(composer: Composer, flags: Int) {
		when (id) {
			7 -> {
				if ((flags and 0xB) == 2 && composer.skipping) {
					composer.skipToGroupEnd()
					return
				}
				(obj as androidx.compose.ui.platform.a_2).a(composer, 8)
			}
			9 -> {
				if ((flags and 0xB) == 2 && composer.skipping) {
					composer.skipToGroupEnd()
					return
				}
				// Each image gets its own 48dp square drawn with `ContentScale.Fit`, so an empty
				// list draws nothing.
				for (image in (obj as InfoBodyImageHorizontalList2).images) {
					val painter = k6.g_2.e0(image.url, composer, 0, 30)
					val imageSize = 48.dp
					Image(painter, image.contentDescription, Modifier.width(imageSize).height(imageSize), null, ContentScale.Fit, 0f, null, composer, 24960, 104)
				}
			}
			10 -> {
				if ((flags and 0xB) == 2 && composer.skipping) {
					composer.skipToGroupEnd()
					return
				}
				val view = obj as FilterListView
				val filterListState = view.filterListState
				// A null filter state renders nothing at all; the term click, show-more tracking
				// and collapse callbacks are only bundled into a `FilterListConfig` when there is
				// state to show.
				if (filterListState != null) {
					val onTermClick = view.onTermClick
					val trackShowMoreLessEvent = view.trackShowMoreLessEvent
					val collapseFilters = view.collapseFilters
					StateCollectors.render(filterListState, FilterListConfig(onTermClick, trackShowMoreLessEvent, collapseFilters), composer, 8)
				}
			}
			12 -> {
				if ((flags and 0xB) == 2 && composer.skipping) {
					composer.skipToGroupEnd()
					return
				}
				Text(ComposerHelpers.collectAsText((obj as TextFieldState).label, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
			}
			13 -> {
				if ((flags and 0xB) == 2 && composer.skipping) {
					composer.skipToGroupEnd()
					return
				}
				// ARGB_8888 asks for a full-colour bitmap, four bytes per pixel, when decoding the
				// drawable.
				val options = BitmapFactory.Options()
				options.inPreferredConfig = Bitmap.Config.ARGB_8888
				val resources = (composer.consume(LocalContext) as Context).resources
				val passwordVisible = obj as MutableState<Boolean>
				// The icon and its description both follow `passwordVisible`. While it is true the
				// hide icon and "Hide password" are shown; otherwise the show icon and "Show
				// password" are shown.
				val bitmap = BitmapFactory.decodeResource(resources, if (passwordVisible.value) R.drawable.ic_hide_password else R.drawable.ic_show_password, options)
				val imageBitmap = bitmap.asImageBitmap()
				val description = if (passwordVisible.value) "Hide password" else "Show password"
				val tint = (composer.consume(h1.o0_2.a) as h1.m0_2).c()
				composer.startReplaceableGroup(-554892675)
				composer.startReplaceableGroup(1157296644)
				// The remembered `BitmapPainter` is rebuilt only when the composer reports the
				// bitmap changed, or on first composition when nothing has been remembered yet.
				val imageChanged = composer.changed(imageBitmap)
				var painter = composer.rememberedValue()
				if (imageChanged || painter === Composer.Empty) {
					painter = BitmapPainter(imageBitmap)
					composer.updateRememberedValue(painter)
				}
				composer.endReplaceableGroup()
				Icon(painter as BitmapPainter, description, Modifier, tint, composer, 8, 0)
				composer.endReplaceableGroup()
			}
			17 -> {
				if ((flags and 0xB) == 2 && composer.skipping) {
					composer.skipToGroupEnd()
					return
				}
				val view = obj as ContentPageSuccessScreenView
				val contentPageItems = view.contentPageItems
				val listState = view.listState
				// Both `refreshing` and `category` are read through `.value` during composition
				// and cast to Boolean, so a non-Boolean value throws here.
				val refreshing = view.refreshing.value as Boolean
				val successScreenState = ContentPageSuccessScreenState(contentPageItems, listState, refreshing)
				val category = view.category.value as Boolean
				val shoppingCartEnabled = view.shoppingCartEnabled
				val hideMenu = view.hideMenu
				val onLogout = view.onLogout
				val updateShoppingListQuantity = view.updateShoppingListQuantity
				val updateCartQuantity = view.updateCartQuantity
				val voucherUpdate = view.voucherUpdate
				val showSnackBar = view.showSnackBar
				val onServiceBannerServiceClicked = view.onServiceBannerServiceClicked
				val onServiceBannerTimeslotClicked = view.onServiceBannerTimeslotClicked
				val resetCodeVoucherState = view.resetCodeVoucherState
				val onAddCodeVoucherClicked = view.onAddCodeVoucherClicked
				val onPullRefresh = view.onPullRefresh
				val onFavoriteClicked = view.onFavoriteClicked
				// The screen gets two objects: the list state and refresh flag in one, and every
				// callback plus the category and menu flags in the config. The config's field
				// order must match the constructor exactly.
				ContentPageSuccessScreenKt.ContentPageSuccessScreen(
					successScreenState,
					ContentPageSuccessScreenConfig(category, shoppingCartEnabled, hideMenu, onLogout, updateShoppingListQuantity, updateCartQuantity, voucherUpdate, showSnackBar, onServiceBannerServiceClicked, onServiceBannerTimeslotClicked, resetCodeVoucherState, onAddCodeVoucherClicked, onPullRefresh, onFavoriteClicked),
					composer,
					8
				)
			}
			18 -> {
				if ((flags and 0xB) == 2 && composer.skipping) {
					composer.skipToGroupEnd()
					return
				}
				val verticalAlignment = Alignment.CenterVertically
				// The row fills the width and is padded on every side by `Dimens.defaultSpacing`.
				// The same spacing also separates the 64dp icon from the text column.
				val rowModifier = Modifier.fillMaxWidth(1f)
				val spacing = Dimens.defaultSpacing
				val paddedModifier = rowModifier.padding(spacing)
				val widget = obj as AccountLoggedInWidget
				composer.startReplaceableGroup(693286680)
				val rowPolicy = w0.b1_2.a(Arrangement.Start, verticalAlignment, composer)
				composer.startReplaceableGroup(-1323940314)
				val rowKeyHash = composer.compoundKeyHash
				val rowLocals = composer.currentCompositionLocalMap
				val constructor = ComposeUiNode.Constructor
				val rowContent = androidx.compose.ui.layout.a_2.m(paddedModifier)
				// Whether the composer's applier is an `Applier` is checked once and reused for
				// the nested column below.
				val hasApplier = composer.applier is Applier<*>
				if (!hasApplier) {
					c6.j0_2.V0()
				}
				composer.startReusableNode()
				// While inserting, a new layout node is created; on recomposition the existing
				// node is reused instead.
				if (composer.inserting) {
					composer.createNode(constructor)
				} else {
					composer.useNode()
				}
				val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
				ca.a_2.J(composer, rowPolicy, setMeasurePolicy)
				val setLocals = ComposeUiNode.SetResolvedCompositionLocals
				ca.a_2.J(composer, rowLocals, setLocals)
				val setKeyHash = ComposeUiNode.SetCompositeKeyHash
				// The key hash is only written when the node is first inserted or the remembered
				// hash differs, so an unchanged hash is not pushed again on each recomposition.
				if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
					n3.a_2.r(rowKeyHash, composer, rowKeyHash, setKeyHash)
				}
				n3.a_2.u(composer, rowContent, composer, 0, 2058660585)
				Image(painterResource(R.drawable.ic_account_widget_logged_in, composer), null, Modifier.size(64.dp), null, null, 0f, null, composer, 440, 120)
				Spacer(Modifier.width(spacing), composer, 0)
				composer.startReplaceableGroup(-483455358)
				val columnPolicy = w0.a0_2.a(Arrangement.Top, Alignment.Start, composer)
				composer.startReplaceableGroup(-1323940314)
				// The column repeats the row's node setup with its own measure policy, locals and
				// key hash, and the same node constructor.
				val columnKeyHash = composer.compoundKeyHash
				val columnLocals = composer.currentCompositionLocalMap
				val columnContent = androidx.compose.ui.layout.a_2.m(Modifier)
				if (!hasApplier) {
					c6.j0_2.V0()
				}
				composer.startReusableNode()
				if (composer.inserting) {
					composer.createNode(constructor)
				} else {
					composer.useNode()
				}
				ca.a_2.J(composer, columnPolicy, setMeasurePolicy)
				ca.a_2.J(composer, columnLocals, setLocals)
				if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
					n3.a_2.r(columnKeyHash, composer, columnKeyHash, setKeyHash)
				}
				n3.a_2.u(composer, columnContent, composer, 0, 2058660585)
				// The title gets 4dp of bottom padding above the subtitle. Both texts carry
				// test-tag semantics, so UI tests can find them.
				Text(widget.title, Modifier.padding(bottom = 4.dp).semantics(false, TestTagSemantics.title), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTheme.typography(composer).titleStyle, composer, 0, 0, 65532)
				Text(widget.subtitle, Modifier.semantics(false, TestTagSemantics.subtitle), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTheme.typography(composer).subtitleStyle, composer, 0, 0, 65532)
				n3.a_2.v(composer, false, true, false, false)
				n3.a_2.v(composer, false, true, false, false)
			}
			19 -> {
				if ((flags and 0xB) == 2 && composer.skipping) {
					composer.skipToGroupEnd()
					return
				}
				val placeholder = stringResource(R.string.CodeVoucher_Placeholder, composer)
				val voucherState = obj as CodeVoucherState
				val color: Color
				// Each of the three colour branches opens its own replaceable group with a
				// distinct key, so Compose can tell the branches apart when the voucher state
				// changes.
				if (voucherState is ErrorWithMessage) {
					composer.startReplaceableGroup(-1797529389)
					color = (composer.consume(h1.o0_2.a) as h1.m0_2).b()
					composer.endReplaceableGroup()
				} else if (voucherState == Loading) {
					composer.startReplaceableGroup(-1797529304)
					color = AppTheme.colors(composer).error
					composer.endReplaceableGroup()
				} else {
					composer.startReplaceableGroup(-1797529232)
					color = (composer.consume(h1.o0_2.a) as h1.m0_2).e()
					composer.endReplaceableGroup()
				}
				TextComponents.SimpleText(placeholder, null, color, null, 0, 0, 0, null, 0L, null, composer, 0, 1018)
			}
			20 -> {
				if ((flags and 0xB) == 2 && composer.skipping) {
					composer.skipToGroupEnd()
					return
				}
				// A 240dp-tall, full-width card background forms the box. The image and the
				// centred circle are both placed inside it.
				val boxModifier = Modifier.fillMaxWidth(1f).height(240.dp).background(AppTheme.colors(composer).cardBackground, RectangleShape)
				val item = obj as ContentItem2
				composer.startReplaceableGroup(733328855)
				val boxPolicy = w0.u_2.c(Alignment.TopStart, false, composer)
				composer.startReplaceableGroup(-1323940314)
				val boxKeyHash = composer.compoundKeyHash
				val boxLocals = composer.currentCompositionLocalMap
				val constructor = ComposeUiNode.Constructor
				val boxContent = androidx.compose.ui.layout.a_2.m(boxModifier)
				val hasApplier = composer.applier is Applier<*>
				if (!hasApplier) {
					c6.j0_2.V0()
				}
				composer.startReusableNode()
				if (composer.inserting) {
					composer.createNode(constructor)
				} else {
					composer.useNode()
				}
				val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
				ca.a_2.J(composer, boxPolicy, setMeasurePolicy)
				val setLocals = ComposeUiNode.SetResolvedCompositionLocals
				ca.a_2.J(composer, boxLocals, setLocals)
				val setKeyHash = ComposeUiNode.SetCompositeKeyHash
				// The box's key hash follows the same insert-or-changed rule as the other layouts.
				if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
					n3.a_2.r(boxKeyHash, composer, boxKeyHash, setKeyHash)
				}
				boxContent.invoke(l1.n2_2(composer), composer, 0)
				composer.startReplaceableGroup(2058660585)
				val boxScope = BoxScopeInstance
				// The remote image fills the width and is cropped to the box, and the circle is
				// drawn on top of it.
				RemoteImageKt.RemoteImage(item.image, Modifier.fillMaxWidth(1f), false, ContentScale.Crop, null, null, null, null, null, composer, 3120, 500)
				val circleModifier = with(boxScope) {
					// The circle is 200dp wide after 20dp of padding. Its colour is made 90%
					// opaque, and it is centred in the box using the box scope's `align`.
					Modifier.padding(20.dp).size(200.dp).background(h1.d3_2.b(composer).a().copy(alpha = 0.9f), CircleShape).align(Alignment.Center)
				}
				composer.startReplaceableGroup(-483455358)
				// The column inside the circle centres its children both vertically and
				// horizontally.
				val columnPolicy = w0.a0_2.a(Arrangement.Center, Alignment.CenterHorizontally, composer)
				composer.startReplaceableGroup(-1323940314)
				val columnKeyHash = composer.compoundKeyHash
				val columnLocals = composer.currentCompositionLocalMap
				val columnContent = androidx.compose.ui.layout.a_2.m(circleModifier)
				if (!hasApplier) {
					c6.j0_2.V0()
				}
				composer.startReusableNode()
				if (composer.inserting) {
					composer.createNode(constructor)
				} else {
					composer.useNode()
				}
				ca.a_2.J(composer, columnPolicy, setMeasurePolicy)
				ca.a_2.J(composer, columnLocals, setLocals)
				if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
					n3.a_2.r(columnKeyHash, composer, columnKeyHash, setKeyHash)
				}
				columnContent.invoke(l1.n2_2(composer), composer, 0)
				composer.startReplaceableGroup(2058660585)
				// The item's value is shown as its `toString()` at 48sp above the description.
				Text(item.value.toString(), null, 0L, 48.sp, null, c3.d0_2.w, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131030)
				// The description's width is capped at 160dp with no minimum, which keeps it
				// inside the 200dp circle, and it has 4dp top padding.
				TextComponents.MultilineText(item.description, Modifier.widthIn(Dp.Unspecified, 160.dp).padding(top = 4.dp), 0L, TextAlign.Center, 0, 3, 0, null, composer, 196656, 212)
				n3.a_2.v(composer, false, true, false, false)
				n3.a_2.v(composer, false, true, false, false)
			}
			21 -> {
				if ((flags and 0xB) == 2 && composer.skipping) {
					composer.skipToGroupEnd()
					return
				}
				composer.startReplaceableGroup(-450086717)
				val baseModifier = Modifier.fillMaxWidth(1f).wrapContentHeight()
				val horizontalSpacing = Dimens.defaultSpacing
				val verticalSpacing = Dimens.verticalSpacing
				// The padding is applied before the background, so the background sits inside a
				// margin of default horizontal and vertical spacing.
				val backgroundModifier = baseModifier.padding(horizontalSpacing, verticalSpacing).background(h1.d3_2.b(composer).h(), RectangleShape)
				composer.startReplaceableGroup(-450086691)
				// The 1dp border is added only when the theme config enables card borders;
				// otherwise the background modifier is used unchanged.
				val borderModifier = if (AppTheme.config(composer).showCardBorder) backgroundModifier.border(1.dp, AppTheme.colors(composer).cardBackground, RectangleShape) else backgroundModifier
				composer.endReplaceableGroup()
				composer.endReplaceableGroup()
				// The same spacing is applied again inside the border, so the offer content is
				// inset from the card edge.
				val columnModifier = borderModifier.padding(horizontalSpacing, verticalSpacing)
				val offer = obj as OfferBase
				composer.startReplaceableGroup(-483455358)
				val columnPolicy = w0.a0_2.a(Arrangement.Top, Alignment.Start, composer)
				composer.startReplaceableGroup(-1323940314)
				val columnKeyHash = composer.compoundKeyHash
				val columnLocals = composer.currentCompositionLocalMap
				val constructor = ComposeUiNode.Constructor
				val columnContent = androidx.compose.ui.layout.a_2.m(columnModifier)
				if (composer.applier !is Applier<*>) {
					c6.j0_2.V0()
				}
				composer.startReusableNode()
				if (composer.inserting) {
					composer.createNode(constructor)
				} else {
					composer.useNode()
				}
				ca.a_2.J(composer, columnPolicy, ComposeUiNode.SetMeasurePolicy)
				ca.a_2.J(composer, columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
				val setKeyHash = ComposeUiNode.SetCompositeKeyHash
				if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
					n3.a_2.r(columnKeyHash, composer, columnKeyHash, setKeyHash)
				}
				n3.a_2.u(composer, columnContent, composer, 0, 2058660585)
				// Unlike the other layouts, this branch closes its groups and node explicitly
				// after `FullCheckout`, in the reverse order they were opened.
				ScaffoldKt.FullCheckout(offer, composer, 0)
				composer.endReplaceableGroup()
				composer.endNode()
				composer.endReplaceableGroup()
				composer.endReplaceableGroup()
			}
			22 -> {
				if ((flags and 0xB) == 2 && composer.skipping) {
					composer.skipToGroupEnd()
					return
				}
				(obj as (Composer, Int) -> Unit).invoke(composer, 0)
			}
			23 -> {
				if ((flags and 0xB) == 2 && composer.skipping) {
					composer.skipToGroupEnd()
					return
				}
				val activity = obj as LoginIntActivity
				// The email and password states are each collected as effects; the second argument
				// to `LoginEventHandler` (0 or 1) selects which handler behaviour the activity
				// receives.
				ScaffoldKt.collectAsEffect(activity.viewModel.emailState, LoginEventHandler(activity, 0), composer, 8)
				ScaffoldKt.collectAsEffect(activity.viewModel.passwordState, LoginEventHandler(activity, 1), composer, 8)
				// The themed content is composed only once the UI state holds a non-null
				// `ScreenStateContainer`; before that, this branch emits only the two collectors.
				val screenState = ek.h0_2.x(activity.viewModel.uiState, null, null, composer, 2).value as ScreenStateContainer?
				if (screenState != null) {
					AppTheme.Theme(false, c6.j0_2.h0(composer, -1155284288, ContentLambda(21, screenState, activity)), composer, 48, 1)
				}
			}
			24 -> {
				if ((flags and 0xB) == 2 && composer.skipping) {
					composer.skipToGroupEnd()
					return
				}
				// The collapse icon and text are shown while the list is expanded, and the expand
				// versions otherwise. Each branch has its own group key.
				if ((obj as ShoppingListUiState).expanded) {
					composer.startReplaceableGroup(689478785)
					Icon(painterResource(R.drawable.shoppinglist_collapseallcategories, composer), stringResource(R.string.ShoppingList_CollapseAllCategories, composer), null, 0L, composer, 8, 12)
					composer.endReplaceableGroup()
				} else {
					composer.startReplaceableGroup(689479141)
					Icon(painterResource(R.drawable.shoppinglist_expandallcategories, composer), stringResource(R.string.ShoppingList_ExpandAllCategories, composer), null, 0L, composer, 8, 12)
					composer.endReplaceableGroup()
				}
			}
			25 -> {
				if ((flags and 0xB) == 2 && composer.skipping) {
					composer.skipToGroupEnd()
					return
				}
				// The placeholder colour comes from `obj` through `c(true, composer)`; the `true`
				// argument is passed as is.
				Text(stringResource(R.string.ShoppingList_SearchPlaceholder, composer), null, (obj as h1.z5_2).c(true, composer).value, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066)
			}
			26 -> {
				if ((flags and 0xB) == 2 && composer.skipping) {
					composer.skipToGroupEnd()
					return
				}
				val searchState = obj as SearchFieldState
				// The trailing icon button appears only while the field holds at least one
				// character. `SearchFieldAction(searchState, 4)` is its click action.
				if (searchState.textFieldValue.text.length > 0) {
					IconButton(SearchFieldAction(searchState, 4), null, false, null, SearchFieldIcons.trailingIcon, composer, 24576, 14)
				}
			}
			else -> {
				if ((flags and 0xB) == 2 && composer.skipping) {
					composer.skipToGroupEnd()
					return
				}
				val description = (obj as Voucher2).description
				// A voucher with a null description draws nothing; otherwise the text is shown in
				// the theme's label style.
				if (description != null) {
					Text(description, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTheme.typography(composer).labelStyle, composer, 0, 0, 65534)
				}
			}
		}
	}

	/**
	 * The result is the offset that places content of the given `size` inside its space. Id 1 uses
	 * only the vertical alignment with x fixed at 0; for example, centre alignment with height 80
	 * gives (0, 40). Id 3 and any other id use only the horizontal alignment, which respects the
	 * layout direction.
	 */
	fun alignOffset(size: IntSize, layoutDirection: LayoutDirection): IntOffset {
		return when (id) {
			1 -> IntOffset(0, (obj as Alignment.Vertical).align(0, size.height))
			// Id 2 aligns a zero-size box within `size`, giving a point. For example,
			// `Alignment.Center` in a 100×60 space yields (50, 30).
			2 -> (obj as Alignment).align(IntSize.Zero, size, layoutDirection)
			else -> IntOffset((obj as Alignment.Horizontal).align(0, size.width, layoutDirection), 0)
		}
	}

	/**
	 * Returns `Unit` for side-effect branches. It returns an `IntOffset` for ids 1–3, the combined
	 * `Modifier` for id 6, the search result for id 11, and an `Int` count for the fallback
	 * branch.
	 */
	override fun invoke(p1: Any?, p2: Any?): Any? {
		return when (id) {
			0 -> {
				val groupId = p1 as String
				val consented = p2 as Boolean
				val viewModel = (obj as ConsentCategoryFragment).viewModel
				// The consent SDK call is skipped when `otSdk` is null, but the local bookkeeping
				// below still runs.
				viewModel.otSdk?.updateSDKConsentStatus(groupId, consented)
				val selectedIds = viewModel.selectedIds
				selectedIds.add(groupId)
				// The whole current `selectedIds` collection is stored under the parent group; a
				// group with no parent leaves the parent map unchanged.
				val parentId = viewModel.groupLookup.findParentId(groupId)
				if (parentId != null) {
					viewModel.childIdsByParent.put(parentId, selectedIds)
				}
				viewModel.refreshGroups()
				// Granting consent runs the view model's grant path. Withdrawing it only sets the
				// all-consented state to false.
				if (consented) {
					viewModel.onConsentGranted()
				} else {
					viewModel.allConsentedState.update(false)
				}
				Unit
			}
			1 -> alignOffset(p1 as IntSize, p2 as LayoutDirection)
			2 -> alignOffset(p1 as IntSize, p2 as LayoutDirection)
			3 -> alignOffset(p1 as IntSize, p2 as LayoutDirection)
			4 -> {
				val value = (p1 as Number).toFloat()
				(obj as j1.o_2).e.e(value)
				Unit
			}
			5 -> {
				val applied = p1 as Set<*>
				val observer = obj as v1.a0_2
				// merge the applied set into the pending changes until the swap succeeds
				while (true) {
					val pending = observer.b
					val old = pending.get()
					val changes: Collection<*> = when (old) {
						null -> applied
						is Set<*> -> listOf(old, applied)
						is List<*> -> old + listOf(applied)
						else -> l1.a0_2.g("Unexpected notification")
					}
					if (pending.compareAndSet(old, changes)) {
						// The callback is passed to `observer.a` only when this check on the
						// observer returns true after a successful swap.
						if (v1.a0_2.a(observer)) {
							observer.a.invoke(ScreenCallback(observer, 13))
						}
						return Unit
					}
				}
				Unit
			}
			// Used as a fold step over modifier elements: each element is appended to the
			// accumulator with `then`.
			6 -> {
				val acc = p1 as Modifier
				var element: Modifier = p2 as Modifier.Element
				if (element is ComposedModifier) {
					val factory = element.factory as Modifier.(Composer, Int) -> Modifier
					val composer = obj as Composer
					// A `ComposedModifier` is not appended directly. Its factory is run with the
					// captured composer, and the result is materialized before it is added.
					element = composer.materialize(factory(Modifier, composer, 0))
				}
				acc.then(element)
			}
			7 -> {
				renderLogo(p1 as Composer, (p2 as Number).toInt())
				Unit
			}
			8 -> {
				val platformTextInput = p2 as d3.v_2
				val view = obj as AndroidComposeView
				// The input service is built from the captured view and the platform text input.
				// The wrapper built from it is returned in place of `Unit`.
				val inputService = d3.k0_2(view, platformTextInput)
				d3.a_2(d3.g0_2(inputService), inputService)
			}
			9 -> {
				renderLogo(p1 as Composer, (p2 as Number).toInt())
				Unit
			}
			10 -> {
				renderLogo(p1 as Composer, (p2 as Number).toInt())
				Unit
			}
			11 -> {
				val query = p1 as String
				// The page number arrives as any `Number` and is truncated to `Int`. The
				// repository's result is returned as is.
				val page = (p2 as Number).toInt()
				(obj as ArticleSearchViewModel).repository.searchArticles(query = query, page = page)
			}
			12 -> {
				renderLogo(p1 as Composer, (p2 as Number).toInt())
				Unit
			}
			13 -> {
				renderLogo(p1 as Composer, (p2 as Number).toInt())
				Unit
			}
			14 -> {
				handleToggle(p2 as Boolean?, p1 as String)
				Unit
			}
			15 -> {
				val filterItem = p1 as String
				val selected = p2 as Boolean
				// Selecting always appends, so selecting the same item twice stores it twice.
				// Deselecting removes only the first matching entry.
				if (selected) {
					(obj as MutableList<String>).add(filterItem)
				} else {
					(obj as MutableList<String>).remove(filterItem)
				}
				Unit
			}
			16 -> {
				handleToggle(p2 as Boolean?, p1 as String)
				Unit
			}
			17 -> {
				renderLogo(p1 as Composer, (p2 as Number).toInt())
				Unit
			}
			18 -> {
				renderLogo(p1 as Composer, (p2 as Number).toInt())
				Unit
			}
			19 -> {
				renderLogo(p1 as Composer, (p2 as Number).toInt())
				Unit
			}
			20 -> {
				renderLogo(p1 as Composer, (p2 as Number).toInt())
				Unit
			}
			21 -> {
				renderLogo(p1 as Composer, (p2 as Number).toInt())
				Unit
			}
			22 -> {
				renderLogo(p1 as Composer, (p2 as Number).toInt())
				Unit
			}
			23 -> {
				renderLogo(p1 as Composer, (p2 as Number).toInt())
				Unit
			}
			24 -> {
				renderLogo(p1 as Composer, (p2 as Number).toInt())
				Unit
			}
			25 -> {
				renderLogo(p1 as Composer, (p2 as Number).toInt())
				Unit
			}
			26 -> {
				renderLogo(p1 as Composer, (p2 as Number).toInt())
				Unit
			}
			27 -> {
				renderLogo(p1 as Composer, (p2 as Number).toInt())
				Unit
			}
			else -> {
				// Used as a fold step over a coroutine context. `count` holds the running total,
				// and each element is compared with the element stored under the same key in
				// `obj`'s map `r`.
				val count = (p1 as Number).toInt()
				val element = p2 as CoroutineContext.Element
				val key = element.key
				val collectElement = (obj as rm.x_2).r[key]
				// For the `Job` key, the emitting job's ancestry is walked to find which job it
				// really belongs to.
				if (key == Job) {
					val collectJob = collectElement as Job?
					var job = element as Job?
					var emissionParent: Job? = null
					// walk up through scope coroutines until the collecting job or a real coroutine is reached
					while (job != null) {
						// The walk stops at the collecting job itself or at the first job that is
						// not an `sm.r_2`; otherwise it climbs to the parent.
						if (job === collectJob || job !is sm.r_2) {
							emissionParent = job
							break
						}
						// A missing parent handle ends the walk with `emissionParent` still null.
						val parentHandle = nm.l1_2.r.get(job as nm.l1_2) as nm.k_2?
						if (parentHandle != null) {
							job = parentHandle.parent
							continue
						}
						job = null
					}
					// If the walk ended anywhere other than the collecting job, emission comes
					// from a different coroutine and is rejected. When both are null the check
					// passes.
					if (emissionParent !== collectJob) {
						throw IllegalStateException("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of $emissionParent, expected child of $collectJob.\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
					}
					// The count only grows when the collector's context actually has a Job.
					if (collectJob != null) count + 1 else count
				} else {
					// A differing element returns `Int.MIN_VALUE`, which marks the contexts as
					// different. For example, a fold starting at 0 over three matching elements
					// ends at 3.
					if (element !== collectElement) Int.MIN_VALUE else count + 1
				}
			}
		}
	}
}

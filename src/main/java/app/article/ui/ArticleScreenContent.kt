/*
 * Holds fixed composable slots for the article screen: a top bar whose modifier is built from
 * AppDimens.medium, an up-arrow image for scrolling to the top, and a floating button. Each is a
 * top-level value, so every caller shares one lambda instance.
 */
package app.article.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.theme.AppDimens
import app.topbar.ArticleTopBar
import cz.penny.app.R

val TOP_BAR: @Composable () -> Unit = {
    ArticleTopBar(
        androidx.compose.foundation.layout.a_2.o(Modifier, AppDimens.medium),
        ArticleScreenLambdas.topBarContent,
    )
}

val SCROLL_TO_TOP_BUTTON: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.drawable.ic_arrow_up),
        contentDescription = stringResource(R.string.ArticleList_ScrollToTop),
    )
}

val FLOATING_BUTTON: @Composable () -> Unit = {
    nh.x_2.x(content = ArticleScreenLambdas.floatingButtonContent)
}

package app.articles.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.theme.AppTheme
import cz.penny.app.R

/**
 * Text content of the section action button.
 */
internal val ActionButtonText: @Composable RowScope.() -> Unit = {
  val value: String = stringResource(R.string.contentpage_section_action)
  Text(
    text = value,
    modifier = Modifier.align(Alignment.CenterVertically),
    color = MaterialTheme.colors.primary,
    fontWeight = FontWeight.Bold,
    style = AppTheme.typography.button
  )
}

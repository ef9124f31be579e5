/*
 * Builds a fixed, read-only screen that shows a JOE customer's account data before the accounts
 * are connected. A title, a subtitle and a divider come first, followed by three sections for
 * name, birthdate and email. Each section is a hint label, a description holding the value, and a
 * spacer. The model ids are derived from the hash codes of the localized strings and customer
 * values. Because the context and data never change after construction, each rebuild produces the
 * same ids.
 */
package digital.riag.appsolution.joelogin.presentation.connectaccounts

import android.annotation.SuppressLint
import android.content.Context
import cz.penny.app.R
import digital.riag.appsolution.models.response.Gender
import digital.riag.appsolution.models.response.JoeCustomerDTO
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import com.airbnb.epoxy.EpoxyController
import digital.riag.appsolution.common.epoxy.models.DescriptionEpoxyModel
import digital.riag.appsolution.common.epoxy.models.DividerEpoxyModel
import digital.riag.appsolution.common.epoxy.models.HintEpoxyModel
import digital.riag.appsolution.common.epoxy.models.SpacerEpoxyModel
import digital.riag.appsolution.common.epoxy.models.TitleEpoxyModel

/**
 * [EpoxyController] which displays the given data of the JOE customer account to the user.
 *
 * @param context Needed for localization purposes
 * @param data The JOE Customer data to display
 */
class JoeLoginConnectController(
    private val context: Context,
    private val data: JoeCustomerDTO
) : EpoxyController() {
    @SuppressLint("StringFormatInvalid")
    override fun buildModels() {
        context.getString(R.string.joeLogin_connect_title).let { title ->
            add(
                TitleEpoxyModel().apply {
                    // Hashing the localized text makes the id stable across rebuilds for one
                    // locale, but it changes when the language changes.
                    id(title.hashCode())
                    text(title)
                }
            )
        }

        context.getString(R.string.joeLogin_connect_subtitle).let { subtitle ->
            add(
                DescriptionEpoxyModel().apply {
                    id(subtitle.hashCode())
                    text(subtitle)
                }
            )
        }

        add(
            DividerEpoxyModel().apply {
                // The divider is keyed on whatever data.hashCode() returns, which keeps it apart
                // from the ids derived from the string hashes.
                id(data.hashCode())
            }
        )

        // Only Gender.Female selects the female salutation. Every other value falls through to the
        // male one. Both format strings take the first name and the surname, in that order.
        val nameSalutation = if (data.gender == Gender.Female) {
            context.getString(R.string.joeLogin_connect_name_salutation_female, data.firstname, data.surname)
        } else {
            context.getString(R.string.joeLogin_connect_name_salutation_male, data.firstname, data.surname)
        }

        context.getString(R.string.joeLogin_connect_name_hint).let { hint ->
            add(
                HintEpoxyModel().apply {
                    id(hint.hashCode())
                    text(hint)
                }
            )

            add(
                DescriptionEpoxyModel().apply {
                    // Multiplying the hint's hash by the value's hash gives the description an id
                    // different from its hint's id. Int overflow simply wraps around and does not
                    // throw.
                    id(hint.hashCode() * nameSalutation.hashCode())
                    text(nameSalutation)
                }
            )

            add(
                SpacerEpoxyModel().apply {
                    // The spacer's id is keyed on its section's hint, which keeps it apart from
                    // the other spacers and from the description's product id.
                    id("spacer", hint)
                    height(16f)
                }
            )
        }

        context.getString(R.string.joeLogin_connect_birthdate_hint).let { hint ->
            add(
                HintEpoxyModel().apply {
                    id(hint.hashCode())
                    text(hint)
                }
            )

            // A MEDIUM localized date follows the formatter's default locale. Format throws a
            // DateTimeException if birthdate lacks the year, month or day fields.
            val formatDate = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).format(data.birthdate)

            add(
                DescriptionEpoxyModel().apply {
                    id(hint.hashCode() * formatDate.hashCode())
                    text(formatDate)
                }
            )

            add(
                SpacerEpoxyModel().apply {
                    // Unlike its description, this spacer's id is keyed on the hint alone,
                    // not the formatted text.
                    id("spacer", hint)
                    height(16f)
                }
            )
        }

        context.getString(R.string.joeLogin_connect_email_hint).let { hint ->
            add(
                HintEpoxyModel().apply {
                    id(hint.hashCode())
                    text(hint)
                }
            )

            add(
                DescriptionEpoxyModel().apply {
                    // The email is shown exactly as stored, with no formatting. Its hash feeds the
                    // id the same way the salutation and date hashes do.
                    id(hint.hashCode() * data.email.hashCode())
                    text(data.email)
                }
            )

            add(
                SpacerEpoxyModel().apply {
                    id("spacer", hint)
                    height(16f)
                }
            )
        }
    }
}

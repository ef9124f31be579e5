/*
 * Runs one of several fragment actions picked by the kind given at construction. Kind 0 reports
 * whether the fragment's CODENAME argument is "articleCategories". Kinds 1 to 4 act on the
 * fragment, its view model or its context and return Unit. Any other kind returns the fragment's
 * viewModelFactory, so callers must cast the result to suit the kind they built.
 */
package app.article2

import android.content.Intent
import app.dsl.IntentExtras
import app.ui3.stringArgument

internal class ActionFunction : Function0<Any> {
    private val fragment: ContentPageFragment
    private val kind: Int

    constructor(fragment: ContentPageFragment, kind: Int) {
        this.fragment = fragment
        this.kind = kind
    }

    override fun invoke(): Any {
        // This first switch only sorts kinds: 0 and the unknown kinds return here, and only 1 to 4
        // reach the second switch.
        when (kind) {
            0 -> return stringArgument(fragment, "CODENAME") == "articleCategories"
            1, 2, 3, 4 -> {
                // fall through
            }
            else -> return fragment.viewModelFactory
        }

        // For kinds 1,2,3,4 we perform different actions
        when (kind) {
            1 -> {
                // Kind 1: refresh data
                val binding = fragment.binding
                // The spinner is shown before the load starts, so the user sees the refresh while
                // it runs.
                binding.swipeRefreshLayout.setRefreshing(true)
                fragment.viewModel.load(stringArgument(fragment, "CODENAME"), true, true)
            }
            2 -> {
                // Kind 2: open service selection
                val context = fragment.requireContext()
                // The activity is addressed by class name inside this app's own package, not
                // resolved through an intent filter.
                val intent = Intent("android.intent.action.VIEW").setClassName(context.packageName, "digital.riag.appsolution.serviceselection.presentation.ServiceSelectionActivity")
                intent.putExtra("EXTRA_OPENED_FROM_BANNER", true)
                context.startActivity(intent)
            }
            3 -> {
                // Kind 3: open timeslots
                val context = fragment.requireContext()
                // The LOGIN_OR_BILLING extras are applied to the intent before the activity
                // starts.
                val extra = IntentExtras.LOGIN_OR_BILLING
                val intent = Intent("android.intent.action.VIEW").setClassName(context.packageName, "digital.riag.appsolution.timeslots.presentation.TimeslotsActivity")
                extra.invoke(intent)
                context.startActivity(intent)
            }
            4 -> {
                // Kind 4: reset eligibilityFlow to Idle
                val viewModel = fragment.viewModel
                viewModel.eligibilityFlow.value = Idle
            }
        }
        return Unit
    }
}

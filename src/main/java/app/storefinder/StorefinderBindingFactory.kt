/*
 * Exposes the generated view binding's bind function as a reusable View-to-binding factory.
 */
package app.storefinder

import android.view.View
import databinding.FragmentStorefinderBinding

object StorefinderBindingFactory {
    val BINDING_FACTORY: (View) -> FragmentStorefinderBinding = FragmentStorefinderBinding::bind
}

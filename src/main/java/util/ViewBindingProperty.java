/*
 * Lazily creates and caches a Fragment's view binding on first read, building it from the
 * fragment's view with bindingInitializer.
 */
package util;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.r_2;

import digital.riag.appsolution.common.extensions.ViewBindingExtensionsKt$viewBinding$2$1;

import app.reflect.v_2;

import app.content3.i0_2;

import xj.k_2;

public final class ViewBindingProperty {
    public y5.a_2 binding;
    public final Fragment fragment;
    public final k_2 bindingInitializer;

    public ViewBindingProperty(Fragment fragment, k_2 bindingInitializer) {
        this.fragment = fragment;
        this.bindingInitializer = bindingInitializer;
        // Adds a lifecycle observer built from the fragment and this property when the property is
        // constructed.
        fragment.getLifecycle().a(new ViewBindingExtensionsKt$viewBinding$2$1(fragment, this));
    }

    public final Object getValue(Object thisRef, v_2 property) {
        Fragment owner = (Fragment) thisRef;
        i0_2.l(owner, "thisRef");
        i0_2.l(property, "property");
        y5.a_2 binding = this.binding;
        if (binding == null) {
            // Before building, the view lifecycle's state must pass the check against INITIALIZED,
            // or the method throws. getViewLifecycleOwner itself throws when the fragment has no
            // view.
            if (!this.fragment.getViewLifecycleOwner().getLifecycle().b().a(r_2.INITIALIZED)) {
                throw new IllegalStateException("fragment view is destroyed".toString());
            }
            View view = owner.requireView();
            i0_2.k(view, "requireView(...)");
            // The result is cast to y5.a_2 and stored, so later reads return the same binding
            // without invoking bindingInitializer again.
            binding = (y5.a_2) bindingInitializer.invoke(view);
            this.binding = binding;
        }
        return binding;
    }
}

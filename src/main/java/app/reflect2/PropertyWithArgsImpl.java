/*
 * Adapts an ExtensionPropertyImpl to a two-argument call: invoke forwards both arguments to the
 * property's lazily built getter, and getProperty and getBaseProperty both return that same
 * wrapped property.
 */
package app.reflect2;

import kotlin.jvm.internal.Intrinsics;

import app.reflect.Property;

import app.reflect.Property2;

public final class PropertyWithArgsImpl extends PropertyWithArgsBase implements Property2 {
    public final ExtensionPropertyImpl property;

    @Override
    public final Object invoke(Object p0, Object p1) {
        // The getter value must be a PropertyWithArgsImpl or the cast fails.
        return ((PropertyWithArgsImpl) this.property.getterLazy.getValue()).call(p0, p1);
    }

    public PropertyWithArgsImpl(ExtensionPropertyImpl property) {
        super();
        Intrinsics.checkNotNullParameter(property, "property");
        this.property = property;
    }

    @Override
    public final Property getProperty() {
        return this.property;
    }

    @Override
    public final PropertyBase getBaseProperty() {
        return this.property;
    }
}

/*
 * Reads a one-receiver property through a getter caller that is built lazily and then reused. get,
 * invoke, getGetter and toPropertyReference all return or call the object held by getterLazy,
 * while getDelegate uses the Member held by delegateLazy. The two lazies differ only in the
 * selector passed to LazyInit, 0 for the getter and 1 for the delegate.
 */
package app.reflect2;

import app.content3.CoroutineUtils;

import kotlin.jvm.internal.Intrinsics;

import app.descriptors.PropertyDescriptor;

import app.lang.Lazy;

import app.lang.LazyMode;

import app.reflect.Getter;

import app.reflect.Property1;

import java.lang.reflect.Member;

public class PropertyImpl extends PropertyBase implements Property1 {
    public final Lazy delegateLazy = CoroutineUtils.lazy(LazyMode.PUBLICATION, new LazyInit(this, 1));
    public final Lazy getterLazy = CoroutineUtils.lazy(LazyMode.PUBLICATION, new LazyInit(this, 0));

    public PropertyImpl(DeclarationContainer container, String name, String signature, Object boundReceiver) {
        super(container, name, signature, boundReceiver);
        // These checks run after the superclass constructor has already received the arguments.
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(signature, "signature");
    }

    @Override
    public final Getter getGetter() {
        return (MemberCaller) this.getterLazy.getValue();
    }

    public PropertyImpl(DeclarationContainer container, PropertyDescriptor descriptor) {
        super(container, descriptor);
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
    }

    @Override
    public final Object invoke(Object receiver) {
        // Calling the property as a function is the same as get.
        return get(receiver);
    }

    @Override
    public final Object getDelegate(Object receiver) {
        return getDelegateFrom((Member) this.delegateLazy.getValue(), receiver);
    }

    @Override
    public final Object get(Object receiver) {
        return ((MemberCaller) this.getterLazy.getValue()).call(receiver);
    }

    @Override
    public final PropertyWithArgsBase toPropertyReference() {
        return (MemberCaller) this.getterLazy.getValue();
    }
}

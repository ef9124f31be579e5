/*
 * A JsonMapper visitor that refuses constructor descriptors: visitConstructor always throws
 * IllegalStateException with the descriptor in its message, after first rejecting a null
 * descriptor.
 */
package app.reflect2;

import kotlin.jvm.internal.Intrinsics;

import app.descriptors.ConstructorDescriptor;

public final class ConstructorThrowingVisitor extends JsonMapper {
    public ConstructorThrowingVisitor(DeclarationContainer container) {
        super(container);
    }

    @Override
    public final Object visitConstructor(ConstructorDescriptor descriptor, Object data) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        throw new IllegalStateException("No constructors should appear here: " + descriptor);
    }
}

/*
 * Lazily supplies one of three values for a TypeDescriptor owner, chosen by kind. Kind 0 builds
 * the owner's type, kind 1 wraps the owner's member context, and any other kind returns a
 * SubstitutionFallback for the owner.
 */
package app.types;

import callbacks.ErrorHandler;

import java.util.List;

import scopes.TypeContext;
import scopes.TypeContextWrapper;

import typeerrors.ErrorMessage;
import typeerrors.ErrorTypes;
import typeerrors.SubstitutionOptions;

import typesystem.ClassWithParameters;
import typesystem.SubstitutedType;
import typesystem.TypeFactory;
import typesystem.TypeHelpers;
import typesystem.TypeSystem;

public final class TypeSubstitutionProvider implements ErrorHandler {
  public final int kind;
  public final TypeDescriptor owner;

  public TypeSubstitutionProvider(TypeDescriptor owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final Object invoke() {
    int kind = this.kind;
    TypeDescriptor owner = this.owner;
    switch (kind) {
      case 0: {
        // Builds the owner's type; error descriptors get an error type instead
        TypeContext context = owner.getMemberContext();
        // This refiner points back at this provider with kind 2, so applying it yields
        // owner.defaultType.invoke().
        SwitchDelegate refiner = new SwitchDelegate(this, 2);
        SubstitutionOptions defaultOptions = TypeHelpers.DEFAULT_OPTIONS;
        SubstitutedType type;
        if (ErrorTypes.isError(owner)) {
          type = ErrorTypes.create(ErrorMessage.UNABLE_TO_SUBSTITUTE_TYPE, owner.toString());
        } else {
          ClassWithParameters constructor = owner.getConstructor();
          // A null constructor or context is reported with its code, and then throw null raises a
          // NullPointerException.
          if (constructor == null) {
            TypeHelpers.reportNull(12);
            throw null;
          }
          if (context == null) {
            TypeHelpers.reportNull(13);
            throw null;
          }
          // The type arguments are the constructor's parameters, listed in their declared order.
          List arguments = TypeHelpers.toList(constructor.getParameters());
          type = TypeFactory.createType(TypeSystem.EMPTY, constructor, arguments, false, context, refiner);
        }
        return type;
      }
      case 1:
        return new TypeContextWrapper(owner.getMemberContext());
      default:
        return new SubstitutionFallback(owner);
    }
  }
}

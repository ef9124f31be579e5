/*
 * Packs three single-argument transforms into one class, chosen by the kind given at construction.
 * Kind 0 negates a DescriptorMarker's isMarked. Kind 1 substitutes a type through a
 * SubstitutingDescriptor target. Any other kind ignores its argument and returns the default type
 * of the TypeSubstitutionProvider target's owner.
 */
package app.types;

import app.content3.Checks;

import callbacks.Transform;

import descriptors.DescriptorMarker;

import typesystem.SubstitutedType;
import typesystem.VarianceKind;

public final class SwitchDelegate implements Transform {
  public final int kind;
  public final Object target;

  public SwitchDelegate(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object invoke(Object value) {
    int kind = this.kind;
    Object target = this.target;
    switch (kind) {
      case 0:
        return !((DescriptorMarker) value).isMarked();
      case 1: {
        SubstitutedType type = (SubstitutedType) value;
        SubstitutingDescriptor descriptor = (SubstitutingDescriptor) target;
        // A null type, or a descriptor whose original substitution is empty, gets back the same
        // type object unchanged.
        if (type != null) {
          if (!descriptor.originalSubstitutor.substitution.isEmpty()) {
            type = (SubstitutedType) descriptor.getSubstitutor().substitute(type, VarianceKind.INVARIANT);
          }
        }
        return type;
      }
      default: {
        // The target must be a TypeSubstitutionProvider here, or the cast throws
        // ClassCastException; that provider builds this delegate with kind 2.
        TypeSubstitutionProvider provider = (TypeSubstitutionProvider) target;
        TypeDescriptor descriptor = provider.owner;
        Checks.checkParameter(descriptor, "descriptor");
        return (SubstitutedType) provider.owner.defaultType.invoke();
      }
    }
  }
}

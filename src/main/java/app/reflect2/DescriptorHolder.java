/*
 * Contract for any object that can hand out its Descriptor.
 */
package app.reflect2;

import app.descriptors.Descriptor;

public interface DescriptorHolder {
    Descriptor getDescriptor();
}

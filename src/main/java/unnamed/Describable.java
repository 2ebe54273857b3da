/*
 * A message or builder type that also exposes a string description.
 */
package unnamed;

import com.google.protobuf.MessageOrBuilder;

public interface Describable
extends MessageOrBuilder {
    public String getDescription();
}

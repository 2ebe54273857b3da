package unnamed;

import java.util.Collection;
import java.util.List;

/**
 * A declaration that can be called: the declarations it overrides and its value parameters.
 */
public interface CallableNode extends DeclarationNode {
    Collection getOverriddenDescriptors();

    List getValueParameters();
}

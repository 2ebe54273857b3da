/*
 * Pairs a binding source with a target. toText concatenates its argument with an empty string, so
 * a null argument yields the text null.
 */
package unnamed;

public final class ServiceBinding
{
    public final BindingSource source;
    public final BindingTarget target;
    
    public static String toText(final String str) {
        return "" + str;
    }
    
    public ServiceBinding(final BindingSource source, final BindingTarget target) {
        this.source = source;
        this.target = target;
    }
}

package unnamed;

/**
 * An item shown as text; ToStringFunction turns it into its toString().
 */
public interface DisplayItem {
}

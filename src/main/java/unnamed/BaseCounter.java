/*
 * Abstract CounterBase subtype adding one mutable static int, counter, shared by all subclasses
 * and starting at zero.
 */
package unnamed;

public abstract class BaseCounter extends CounterBase {

	public static int counter = 0;

}

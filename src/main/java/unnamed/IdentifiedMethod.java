/*
 * Runtime-retained annotation, marked as experimental Compose API, that tags methods and
 * constructors with a numeric id and a name.
 */
package unnamed;

import androidx.compose.runtime.ExperimentalComposeApi;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@ExperimentalComposeApi
@Retention(RetentionPolicy.RUNTIME)
public @interface IdentifiedMethod {

	long id();

	String name();
}

/*
 * Declares a type-level annotation carrying one file string, kept in class files but not at
 * runtime.
 */
package unnamed;

import androidx.compose.runtime.ComposeCompilerApi;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@ComposeCompilerApi
@Retention(
    value = RetentionPolicy.CLASS
)
@Target(
    value = ElementType.TYPE
)
public @interface FileAnnotation {
    String file();
}

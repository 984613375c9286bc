/*
 * Runtime-visible type annotation holding an int id, which EncodableClass reads reflectively.
 */
package ln.base_lang.classid;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ClassID {

	int value();
}

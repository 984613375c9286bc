package ln.base_lang.readonly;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * {@link R} ... readonly<br/><br/>
 * This is an annotation counterpart to {@link Readonly}. It annotates a specific generic parameter
 * as readonly.<br/>
 * For this reason, it is at most useful on generic types, since normal non-generic object types are already allowed
 * to be mutable and writing an object to a writeonly ({@link java.io.DataOutput} f.e.) is not a mutation (but a
 * serialization) per se.
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface R {

}

package ln.base_lang.nullsafe;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * N ... null-safe<br/><br/>
 * This is an annotation counterpart to {@link Nullsafe}. It annotates a specific return or parameter value
 * as not null safe.<br/>
 * For this reason, it is at most useful on generic types, since normal non-generic object types are non-null by
 * default anyway.
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface N {

}

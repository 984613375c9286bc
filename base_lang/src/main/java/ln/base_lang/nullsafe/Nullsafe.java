package ln.base_lang.nullsafe;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * null-safe means that nullable values may not be null. If an object is given, it must not be null.<br/><br/>
 * This is to specify nullable parameters that need to have a non-null value.<br/>
 * There is no annotation for marking that an object is nullable because this is already taken care of by
 * {@link org.jetbrains.annotations.Nullable}.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Nullsafe {

}

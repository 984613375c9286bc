package ln.base_lang.readonly;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * This is to mark method that do not do state-changes. They might be given a read-only object though, or they might
 * return a new mutable object that happens to be a copy of an existing object. This must be individually evaluated
 * case-by-case or marked on the receiving/sending object in general by using the {@link R} annotation
 * as soon as writing to an object makes any sense at all.
 * <br/><br/>
 * This annotation is only for methods.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface Readonly {

}

package ln.base_lang.code;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * This code is self-explaining, i.e. it is not overly complex or self-documenting, or at least it is documented
 * elsewhere. It should still have a comment that explains what the code does on a higher level though, so that
 * mentioning the closest comment and just writing out the code is not self-explaining but maybe just source-obvious
 * aka. not sonarqube-worthy.
 */
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface SelfExplaining {


}

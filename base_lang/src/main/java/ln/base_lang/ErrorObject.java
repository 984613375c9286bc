/*
 * Serializable error value that can be shown as a string.
 */
package ln.base_lang;

import java.io.Serializable;

public interface ErrorObject extends Serializable {
    String stringValue();
}

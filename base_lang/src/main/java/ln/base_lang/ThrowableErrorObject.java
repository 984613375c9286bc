/*
 * Error object that can produce a Throwable copy of its error.
 */
package ln.base_lang;

public interface ThrowableErrorObject extends ErrorObject {

	Throwable createThrowableCopy();

}

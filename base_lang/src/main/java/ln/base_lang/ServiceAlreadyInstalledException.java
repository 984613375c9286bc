/*
 * Runtime exception signalling that a service is already installed.
 */
package ln.base_lang;

public class ServiceAlreadyInstalledException extends IllegalStateException {

	public ServiceAlreadyInstalledException(String s) {
		super(s);
	}
}

/*
 * Checked exception for services that cannot be provided, built only through its static factory.
 */
package ln.base_lang;

public class ServiceNotAvailableException extends Exception {

	private ServiceNotAvailableException(String s) {
		super(s);
	}

	/**
	 * The message is the class's toString, e.g. "interface x.Y has an initialization cycle!".
	 */
	public static <T extends VMService> ServiceNotAvailableException cyclicInitialization(Class<T> serviceType) {
		return new ServiceNotAvailableException(serviceType + " has an initialization cycle!");
	}
}

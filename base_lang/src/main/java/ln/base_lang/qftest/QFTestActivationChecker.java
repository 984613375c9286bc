package ln.base_lang.qftest;

public class QFTestActivationChecker {

	static final String PROPERTY_NAME = "lucanet.properties.qftest";

	/**
	 * Returns if QFTest is currently activated. Qftest shall only be used in Tests.
	 *
	 * @return <code>true</code> if QFTest is currently activated.
	 */
	public static boolean isQFTestActivated() {
		// Only the text "true", in any letter case, switches this on; a missing or any other value
		// gives false.
		return Boolean.parseBoolean(System.getProperty(PROPERTY_NAME));
	}

}

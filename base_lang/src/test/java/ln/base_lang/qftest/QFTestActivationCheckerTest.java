/*
 * Checks that QFTestActivationChecker reads a system property and treats only "true", in any
 * letter case, as activation.
 */
package ln.base_lang.qftest;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class QFTestActivationCheckerTest {

	@Test
	void activatedOnlyWhenThePropertyIsTrueInAnyLetterCase() {
		final String property = "lucanet.properties.qftest";
		try {
			System.clearProperty(property);
			assertFalse(QFTestActivationChecker.isQFTestActivated());
			System.setProperty(property, "yes");
			assertFalse(QFTestActivationChecker.isQFTestActivated());
			System.setProperty(property, "TrUe");
			assertTrue(QFTestActivationChecker.isQFTestActivated());
		} finally {
			// The property is cleared in finally so it never leaks into later tests in the same
			// JVM, even when an assertion fails.
			System.clearProperty(property);
		}
	}
}

/*
 * Checks VM's cached service lookup. A second getService returns the same instance until
 * removeServiceFromCache drops it. A service whose construction asks for itself through another
 * service is reported as an initialization cycle. A failed load is rethrown on each call rather
 * than staying marked as loading. The cycle runs from CycleA's constructor into CycleB's, which
 * asks for CycleA while it is still being built.
 */
package ln.base_lang;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ServiceLoader;

import org.junit.jupiter.api.Test;

/**
 * The providers of the service interfaces below are listed in src/test/resources/META-INF/services.
 */
class VMTest {

	public interface Plain extends VMService {
	}

	/**
	 * Has no implementation.
	 */
	public interface Missing extends VMService {
	}

	/**
	 * Its implementation asks for {@link CycleB}, whose implementation asks for this one again.
	 */
	public interface CycleA extends VMService {
	}

	public interface CycleB extends VMService {
	}

	public static class PlainImpl implements Plain {
	}

	public static class CycleAImpl implements CycleA {

		public CycleAImpl() {
			VM.getServiceThrowError(CycleB.class, () -> ServiceLoader.load(CycleB.class));
		}
	}

	public static class CycleBImpl implements CycleB {

		/**
		 * These are static so the test can read, after loading, what the lookups inside the
		 * constructor threw; each stays null if its lookup throws nothing.
		 */
		static ServiceNotAvailableException cycle;
		static Error error;

		public CycleBImpl() {
			try {
				// This runs while CycleA is still loading, so getService reports a cycle as
				// ServiceNotAvailableException instead of recursing.
				VM.getService(CycleA.class, () -> ServiceLoader.load(CycleA.class));
			} catch (ServiceNotAvailableException e) {
				cycle = e;
			}
			try {
				// The same cycle, asked for through getServiceThrowError, arrives as an Error
				// whose cause is the ServiceNotAvailableException.
				VM.getServiceThrowError(CycleA.class, () -> ServiceLoader.load(CycleA.class));
			} catch (Error e) {
				error = e;
			}
		}
	}

	@Test
	void getServiceReturnsTheSameInstanceUntilRemovedFromCache() throws ServiceNotAvailableException {
		final Plain first = VM.getService(Plain.class, () -> ServiceLoader.load(Plain.class));
		assertSame(first, VM.getService(Plain.class, () -> ServiceLoader.load(Plain.class)));

		VM.removeServiceFromCache(Plain.class);
		assertNotSame(first, VM.getService(Plain.class, () -> ServiceLoader.load(Plain.class)));
	}

	@Test
	void aServiceThatAsksForItselfWhileLoadingGetsACycle() throws ServiceNotAvailableException {
		// This call returns normally because CycleBImpl catches both failures it provokes.
		VM.getService(CycleA.class, () -> ServiceLoader.load(CycleA.class));

		assertTrue(CycleBImpl.cycle.getMessage().contains("initialization cycle"), CycleBImpl.cycle.getMessage());
		assertInstanceOf(ServiceNotAvailableException.class, CycleBImpl.error.getCause());
	}

	@Test
	void aFailedLoadIsRethrownAndNotTakenForACycleLater() {
		// Two rounds are needed: had the first failure left Missing marked as loading, the second
		// call would surface as a cycle with a ServiceNotAvailableException cause.
		for (int call = 0; call < 2; call++) {
			final var e = assertThrows(IllegalStateException.class,
					() -> VM.getService(Missing.class, () -> ServiceLoader.load(Missing.class)));
			assertFalse(e.getCause() instanceof ServiceNotAvailableException);
		}
	}
}

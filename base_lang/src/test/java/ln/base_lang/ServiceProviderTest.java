/*
 * Checks ServiceProvider's lookups against the providers set up for these interfaces. getService
 * must return the single implementation, or throw IllegalStateException when there is none or
 * several. The iterator calls must hand back every implementation in order and fail when there is
 * none, unless the IfPresent variant is used. The cacheable iterator must call its loader supplier
 * only once and drop equal implementations. Each call is given the service class plus a supplier
 * that builds a ServiceLoader, so the lookup decides when loading happens.
 */
package ln.base_lang;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

/**
 * The providers of the service interfaces below are listed in src/test/resources/META-INF/services.
 */
class ServiceProviderTest {

	public interface One extends SingletonExpectedService {
	}

	/**
	 * Implemented by both {@link First} and {@link Second}.
	 */
	public interface Two extends SingletonExpectedService, MultipleInstancesAllowedService {
	}

	/**
	 * Has no implementation.
	 */
	public interface Missing extends SingletonExpectedService, MultipleInstancesAllowedService {
	}

	/**
	 * Implemented by {@link First} and {@link Second}, which are equal to each other.
	 */
	public interface Cached extends MultipleInstancesAllowedService {
	}

	public static class OneImpl implements One {
	}

	public static class First implements Two, Cached {

		@Override
		public boolean equals(Object o) {
			// Second inherits this method and is itself a First, so a First and a Second compare
			// equal in both directions; with the constant hash code below, a set keeps only one of
			// them.
			return o instanceof First;
		}

		@Override
		public int hashCode() {
			return 1;
		}
	}

	public static class Second extends First {
	}

	@Test
	void getServiceReturnsTheOneImplementation() {
		assertInstanceOf(OneImpl.class, ServiceProvider.getService(One.class, () -> ServiceLoader.load(One.class)));
	}

	@Test
	void getServiceFailsWithNoneOrSeveralImplementations() {
		final var none = assertThrows(IllegalStateException.class,
				() -> ServiceProvider.getService(Missing.class, () -> ServiceLoader.load(Missing.class)));
		assertTrue(none.getMessage().startsWith("No implementation found"), none.getMessage());

		final var several = assertThrows(IllegalStateException.class,
				() -> ServiceProvider.getService(Two.class, () -> ServiceLoader.load(Two.class)));
		assertTrue(several.getMessage().contains(First.class.getName()), several.getMessage());
		assertTrue(several.getMessage().contains(Second.class.getName()), several.getMessage());
	}

	@Test
	void serviceIteratorHandsBackEveryImplementationAndFailsWhenThereIsNone() {
		final var classes = new ArrayList<Class<?>>();
		ServiceProvider.getServiceIterator(Two.class, () -> ServiceLoader.load(Two.class))
				.forEachRemaining(service -> classes.add(service.getClass()));
		// The expected order, First then Second, is the order in which the loader hands the
		// providers out.
		assertEquals(List.of(First.class, Second.class), classes);

		assertThrows(IllegalStateException.class,
				() -> ServiceProvider.getServiceIterator(Missing.class, () -> ServiceLoader.load(Missing.class)));
		// The IfPresent variant turns the missing case into an empty iterator instead of the
		// exception thrown just above.
		assertFalse(ServiceProvider.getServiceIteratorIfPresent(Missing.class, () -> ServiceLoader.load(Missing.class)).hasNext());
	}

	@Test
	void cacheableServiceIteratorLoadsOnceAndHandsBackEqualImplementationsOnce() {
		final AtomicInteger loads = new AtomicInteger();
		for (int call = 0; call < 2; call++) {
			// The counter sits outside the loop, so it counts the supplier calls made across both
			// lookups.
			final Iterator<Cached> it = ServiceProvider.getCacheableServiceIterator(Cached.class, () -> {
				loads.incrementAndGet();
				return ServiceLoader.load(Cached.class);
			});
			// Only First comes out, because Second equals it and is dropped as a duplicate.
			assertInstanceOf(First.class, it.next());
			assertFalse(it.hasNext());
		}
		// A single load over two calls shows that the second call reused what the first one
		// loaded.
		assertEquals(1, loads.get());
	}
}

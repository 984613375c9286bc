/*
 * Finds service implementations through a caller-supplied ServiceLoader, using static methods that
 * all delegate to one shared instance. A singleton service must resolve to exactly one
 * implementation. A multi-instance service comes back as an iterator that is either loaded fresh
 * on each call or built once per service class and cached.
 */
package ln.base_lang;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ServiceLoader;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.function.Supplier;

import ln.base_util.IteratorUtil;

import org.jetbrains.annotations.NotNull;

public class ServiceProvider {

	/**
	 * Every static method goes through this instance, so the protected do-methods hold all the
	 * lookup behaviour.
	 */
	private static ServiceProvider instance = new ServiceProvider();

	/**
	 * Maps a service class to the iterable built by loadIterable. Nothing here removes entries, so
	 * later calls reuse them without calling the loader again.
	 */
	private final ConcurrentMap<Class<?>, Iterable> iterableCache = new ConcurrentHashMap<>();

	protected ServiceProvider() {
	}

	public static <S extends SingletonExpectedService> S getService(
			@NotNull Class<S> service,
			@NotNull Supplier<ServiceLoader<S>> loader
	) {
		return instance.doGetService(service, loader);
	}

	public static <S extends MultipleInstancesAllowedService> Iterator<S> getServiceIterator(
			@NotNull Class<S> service,
			@NotNull Supplier<ServiceLoader<S>> loader
	) {
		final var it = instance.doGetServiceIterator(service, loader);
		// hasNext does not consume an element, so the returned iterator still yields the first
		// implementation.
		if (!it.hasNext())
			throw new IllegalStateException("No implementation found for service class " + service);
		return it;
	}

	public static <S extends MultipleInstancesAllowedService> Iterator<S> getServiceIteratorIfPresent(
			@NotNull Class<S> service,
			@NotNull Supplier<ServiceLoader<S>> loader
	) {
		return instance.doGetServiceIterator(service, loader);
	}

	public static <S extends MultipleInstancesAllowedService> Iterator<S> getCacheableServiceIterator(
			@NotNull Class<S> service,
			@NotNull Supplier<ServiceLoader<S>> loader
	) {
		return instance.doGetCacheableServiceIterator(service, loader);
	}

	protected <S extends SingletonExpectedService> S doGetService(
			@NotNull Class<S> service,
			@NotNull Supplier<ServiceLoader<S>> loader
	) {
		final Iterator<S> iterator = loader.get().iterator();
		if (iterator.hasNext()) {
			final S ret = iterator.next();
			// A second element makes the lookup ambiguous, so the rest are drained and the message
			// names every class, e.g. providers A and B give [A, B].
			if (iterator.hasNext()) {
				final List<Class<?>> duplicateImplServiceList = new LinkedList<>();
				duplicateImplServiceList.add(ret.getClass());
				while (iterator.hasNext())
					duplicateImplServiceList.add(iterator.next().getClass());
				throw new IllegalStateException("Multiple implementations found for service class " + service + ": " + duplicateImplServiceList);
			} else {
				return ret;
			}
		} else {
			throw new IllegalStateException("No implementation found for service class " + service);
		}
	}

	protected <S extends MultipleInstancesAllowedService> Iterator<S> doGetServiceIterator(
			@NotNull Class<S> service,
			@NotNull Supplier<ServiceLoader<S>> loader
	) {
		return loader.get().iterator();
	}

	protected <S extends MultipleInstancesAllowedService> Iterator<S> doGetCacheableServiceIterator(
			@NotNull Class<S> service,
			@NotNull Supplier<ServiceLoader<S>> loader
	) {
		// computeIfAbsent calls the supplier only when nothing is cached for this class, and each
		// call returns a fresh iterator over the shared iterable.
		return this.iterableCache.computeIfAbsent(service, key -> loadIterable(service, loader)).iterator();
	}

	private <S extends MultipleInstancesAllowedService> Iterable<S> loadIterable(
			@NotNull Class<S> service,
			@NotNull Supplier<ServiceLoader<S>> loader
	) {
		return IteratorUtil.buildSet(loader.get().iterator());
	}

}

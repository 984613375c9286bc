package ln.base_lang;

import java.util.Map;
import java.util.ServiceLoader;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

/**
 * This class acts as a "virtual machine" for services. It contains a single-instance cache
 * for {@link VMService}s. {@link VMService}s can be requested by this class using {@link #getService(Class, Supplier)}.
 */
public final class VM {


	/**
	 * Written inside the per-type lock below and read in getService without a lock, so it must be
	 * safe for concurrent use.
	 */
	private static final Map<Class<? extends VMService>, VMService> services = new ConcurrentHashMap<>();
	/**
	 * Holds the types whose loading is under way; finding the same type here again means a cycle.
	 * Shared by all per-type locks, so it must be safe for concurrent use.
	 */
	private static final Set<Class<? extends VMService>> initializing = ConcurrentHashMap.newKeySet();

	private VM() {
	}


	/**
	 * Retrieve a service. This ensures that the service can only be loaded once (if successful) and blocks (waits)
	 * until the service can be returned. The service is loaded via {@link ServiceProvider#getService(Class, Supplier)}.
	 * <br/><br/>
	 * If an {@link IllegalStateException} caused by a {@link ServiceNotAvailableException} occurs, that
	 * {@link ServiceNotAvailableException} is thrown; any other {@link IllegalStateException} is simply rethrown.
	 */
	public static <T extends VMService> T getService(Class<T> serviceType,
													 Supplier<ServiceLoader<T>> serviceLoader) throws ServiceNotAvailableException {
		try {
			// Fast path with no lock; initService checks again under the lock before it loads
			// anything.
			if (!services.containsKey(serviceType))
				initService(serviceType, serviceLoader);
			return (T) services.get(serviceType);
		} catch (IllegalStateException e) {
			// Turns a cycle, which is wrapped because initService may only throw unchecked
			// exceptions, back into the checked exception.
			if (e.getCause() instanceof ServiceNotAvailableException)
				throw (ServiceNotAvailableException) e.getCause();
			throw e;
		}
	}

	/**
	 * Same as {@link #getService(Class, Supplier)} but assumes that any occurring {@link ServiceNotAvailableException}
	 * is a severe case and will throw an {@link Error}.
	 */
	public static <T extends VMService> T getServiceThrowError(Class<T> serviceType,
															   Supplier<ServiceLoader<T>> serviceLoader) {
		try {
			return getService(serviceType, serviceLoader);
		} catch (ServiceNotAvailableException e) {
			throw new Error(e);
		}
	}


	/**
	 * Remove service-type from VM cache.
	 * If this method is called while leftovers of a previous installation exists, there might be problems
	 */
	public static void removeServiceFromCache(Class<? extends VMService> serviceType) {
		// We can safely remove the service type from the cache to allow a totally new installation afterwards
		// (even while some uninit stuff from previous installation attempts might still exist, because init,
		// uninit and re-init shouldn't be done in parallel anyway)
		VM.services.remove(serviceType);
	}

	/**
	 * Load the single implementation of a service type and put it into the cache.
	 *
	 * @throws IllegalStateException if the dependency cannot be fulfilled due to missing or multiple implementations of
	 *                               a {@link SingletonExpectedService}, or if the service type is already being
	 *                               initialized (initialization cycle)
	 */
	private static <T extends VMService> void initService(Class<T> serviceType,
														  Supplier<ServiceLoader<T>> serviceLoader) {
		// Use of synchronized ensures that the service will only be loaded once (if successful)
		// and that other threads will wait for that to finish before continuing.
		synchronized (serviceType) {
			// Checked a second time because another thread may have finished loading while this
			// one waited for the lock.
			if (!services.containsKey(serviceType)) {
				final boolean added = initializing.add(serviceType);
				// The lock is reentrant, so a service that asks for itself during loading gets
				// here rather than deadlocking.
				if (!added) {
					throw new IllegalStateException(ServiceNotAvailableException.cyclicInitialization(serviceType));
				}
				try {
					final T service = ServiceProvider.getService(serviceType, serviceLoader);
					services.put(serviceType, service);
				} finally {
					// Removed in every case, even when loading throws, so that a later attempt is
					// not reported as a cycle.
					initializing.remove(serviceType);
				}
			}
		}
	}

}

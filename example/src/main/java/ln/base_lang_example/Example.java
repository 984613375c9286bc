/*
 * Runs each lookup of ln.base_lang against services this module provides and prints what comes
 * back. Greeter has one implementation and Plugin has two. Clock is loaded through VM, and Message
 * supplies ClassID 7. Every lookup receives a supplier that creates the ServiceLoader from this
 * module's own code.
 */
package ln.base_lang_example;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;

import ln.base_lang.MultipleInstancesAllowedService;
import ln.base_lang.ServiceNotAvailableException;
import ln.base_lang.ServiceProvider;
import ln.base_lang.SingletonExpectedService;
import ln.base_lang.VM;
import ln.base_lang.VMService;
import ln.base_lang.classid.ClassID;
import ln.base_lang.classid.EncodableClass;
import ln.base_lang.qftest.QFTestActivationChecker;

/**
 * Calls each public entry point of ln.base_lang once and prints what it returned. The services are
 * looked up with loaders of this module, which declares them with "uses" in module-info.java.
 */
public class Example {

	public interface Greeter extends SingletonExpectedService {
	}

	public interface Plugin extends MultipleInstancesAllowedService {
	}

	public interface Clock extends VMService {
	}

	public static class EnglishGreeter implements Greeter {
	}

	public static class FirstPlugin implements Plugin {
	}

	public static class SecondPlugin implements Plugin {
	}

	public static class SystemClock implements Clock {
	}

	@ClassID(7)
	public static class Message implements EncodableClass {
	}

	public static void main(String[] args) throws ServiceNotAvailableException {
		final Greeter greeter = ServiceProvider.getService(Greeter.class, () -> ServiceLoader.load(Greeter.class));
		System.out.println("ServiceProvider.getService: " + greeter.getClass().getSimpleName());
		System.out.println("ServiceProvider.getServiceIterator: "
				+ names(ServiceProvider.getServiceIterator(Plugin.class, () -> ServiceLoader.load(Plugin.class))));
		System.out.println("ServiceProvider.getCacheableServiceIterator: "
				+ names(ServiceProvider.getCacheableServiceIterator(Plugin.class, () -> ServiceLoader.load(Plugin.class))));

		final Clock first = VM.getService(Clock.class, () -> ServiceLoader.load(Clock.class));
		final Clock second = VM.getService(Clock.class, () -> ServiceLoader.load(Clock.class));
		// This prints true because VM hands back its cached Clock on the second call.
		System.out.println("VM.getService twice, same instance: " + (first == second));

		// This prints 7, since getClassID reads the annotation of the class passed in, which here
		// is Message itself.
		System.out.println("EncodableClass.getClassID: " + new Message().getClassID(Message.class));
		System.out.println("QFTestActivationChecker.isQFTestActivated: " + QFTestActivationChecker.isQFTestActivated());
	}

	/**
	 * Collects simple class names in iteration order; draining consumes the iterator, so the
	 * caller cannot reuse it.
	 */
	private static List<String> names(Iterator<? extends Plugin> plugins) {
		final List<String> names = new ArrayList<>();
		plugins.forEachRemaining(plugin -> names.add(plugin.getClass().getSimpleName()));
		return names;
	}
}

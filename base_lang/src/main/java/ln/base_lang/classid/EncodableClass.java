package ln.base_lang.classid;

import org.jetbrains.annotations.NotNull;

/**
 * Interface for marking a class as encodable, i.e. providing an int value (taken from the {@link ClassID}
 * annotation) in order to identify the class in a stream.
 */
public interface EncodableClass {

	/**
	 * Gets the class id for encoding the class in a stream.
	 *
	 * @return Returns the value of the annotated Class Id ({@link ClassID} annotation) or throws {@link IllegalArgumentException}
	 * if the class ID annotation is not present.
	 * @throws IllegalArgumentException if the class ID annotation is not present at the given class.
	 */
	default int getClassID(@NotNull Class c) {
		// Reads the annotation of the class that is passed in, not of this object's own class.
		if (c.isAnnotationPresent(ClassID.class))
			return ((ClassID) c.getAnnotation(ClassID.class)).value();

		// A missing annotation is treated as an error; there is no fallback value.
		throw new IllegalArgumentException("snh: class must be annotated with @ClassID!");
	}


}

/*
 * Checks that getClassID reads the ClassID of the class passed in, not of the encoder. Encoder
 * carries 1 yet reports 42 for Encoded, and String, which has no annotation, raises
 * IllegalArgumentException.
 */
package ln.base_lang.classid;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class EncodableClassTest {

	@ClassID(1)
	static class Encoder implements EncodableClass {
	}

	@ClassID(42)
	static class Encoded {
	}

	@Test
	void getClassIDReadsTheAnnotationOfTheClassHandedIn() {
		final EncodableClass encoder = new Encoder();
		assertEquals(42, encoder.getClassID(Encoded.class));
		assertThrows(IllegalArgumentException.class, () -> encoder.getClassID(String.class));
	}
}

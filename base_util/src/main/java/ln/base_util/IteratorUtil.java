package ln.base_util;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class IteratorUtil {

	private IteratorUtil() {
	}

	/**
	 * Drains the iterator into a set of its elements, so that elements that are equal to one another
	 * stand in it only once. The set keeps the order in which the iterator handed them out.
	 */
	public static <T> Set<T> buildSet(Iterator<T> iterator) {
		// LinkedHashSet keeps first-seen order; a later equal element is not added, so the first
		// one stays.
		final Set<T> set = new LinkedHashSet<>();
		// The iterator is exhausted afterwards.
		iterator.forEachRemaining(set::add);
		return set;
	}
}

/*
 * Marker for services that may have several implementations loaded together.
 */
package ln.base_lang;

public interface MultipleInstancesAllowedService {

}

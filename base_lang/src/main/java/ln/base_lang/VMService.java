package ln.base_lang;

/**
 * Services that are declared as an interface with this interface as superinterface can be loaded using the {@link VM}.
 */
public interface VMService extends SingletonExpectedService {

}

package ln.base_lang;

/**
 * This is what ServiceProvider will accept
 */
public interface SingletonExpectedService {

}

package huya.com.network.host;

/**
 * Base of the classes that list the app's server addresses: each static String field holds an
 * online address and, in its TestEnvironment annotation, the address that replaces its host when
 * HostUrlManager has parsed the class.
 */
public abstract class HostUrl {
}

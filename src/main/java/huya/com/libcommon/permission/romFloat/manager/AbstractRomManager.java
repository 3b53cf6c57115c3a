/*
 * Empty abstract class with no members or behavior.
 */
package huya.com.libcommon.permission.romFloat.manager;

public abstract class AbstractRomManager {

}

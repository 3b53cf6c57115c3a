/*
 * Integer load-priority constants, ascending from low (1) to immediate (4).
 */
package huya.com.image.util;

public interface PriorityMode {

    int PRIORITY_LOW = 1;
    int PRIORITY_NORMAL = 2;
    int PRIORITY_HIGH = 3;
    int PRIORITY_IMMEDIATE = 4;
}

/*
 * Event carrying only an integer type code fixed at construction.
 */
package huya.com.nimoarch.base;

public class BaseEvent {
    private int type;

    public BaseEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}

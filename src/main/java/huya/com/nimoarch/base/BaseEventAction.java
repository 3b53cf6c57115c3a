/*
 * Loading event types with an optional message; view models set the message only for show-loading
 * events.
 */
package huya.com.nimoarch.base;

public class BaseEventAction extends BaseEvent{
    public final static  int TYPE_SHOW_LOADING =  1;
    public final static  int TYPE_HIDE_LOADING =  2;
    public final static  int TYPE_OTHER = 3;
    public BaseEventAction(int type) {

        super(type);
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Null unless setMessage is called.
     */
    private  String message;


}

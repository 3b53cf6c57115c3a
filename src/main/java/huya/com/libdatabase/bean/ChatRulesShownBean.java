/*
 * Holds a room id together with a nullable Long id, with getters, setters and an empty
 * constructor.
 */
package huya.com.libdatabase.bean;

public class ChatRulesShownBean {
    Long id;

    public ChatRulesShownBean(Long id, long roomId) {
        this.id = id;
        this.roomId = roomId;
    }

    public Long getId() {
        return id;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Public, so it can also be read or set directly without the accessors.
     */
    public long roomId;

    public ChatRulesShownBean() {
    }


}

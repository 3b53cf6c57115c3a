package huya.com.network.base.request;

/**
 * Names an API for tracking: a short name and the path or function it stands for. Two tags are
 * equal when both match; the request time is stamped when the request goes out.
 */
public class RequestTag {
    private final String name;
    private final String path;
    private volatile long requestTime;

    public RequestTag(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public long getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RequestTag)) {
            return false;
        }
        RequestTag other = (RequestTag) o;
        return java.util.Objects.equals(name, other.name) && java.util.Objects.equals(path, other.path);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(name, path);
    }

    @Override
    public String toString() {
        return name + ":" + path;
    }
}

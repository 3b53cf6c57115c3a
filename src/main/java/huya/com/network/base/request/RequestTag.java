package huya.com.network.base.request;

/**
 * Names an API for tracking: a short name and the path or function it stands for. Two tags are
 * equal when both match; the request time is stamped when the request goes out.
 */
public class RequestTag {
    public final String tag;
    public final String path;
    private volatile long requestTime;

    public RequestTag(String name, String path) {
        this.tag = name;
        this.path = path;
    }

    public String getName() {
        return tag;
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
        return java.util.Objects.equals(tag, other.tag) && java.util.Objects.equals(path, other.path);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(tag, path);
    }

    @Override
    public String toString() {
        return tag + ":" + path;
    }
}

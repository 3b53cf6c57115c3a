package huya.com.libdatabase.bean;

/**
 * One searched word, kept in the app's own database; the word is the key, so saving it again
 * replaces the row and moves it up by its new timestamp.
 */
public class SearchHistoryBean {
    private String word;
    private String timestamp;

    public SearchHistoryBean(String word, String timestamp) {
        this.word = word;
        this.timestamp = timestamp;
    }

    public SearchHistoryBean() {
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}

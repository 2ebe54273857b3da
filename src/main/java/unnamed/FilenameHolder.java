package unnamed;

/**
 * Something stored under a key.
 */
public interface FilenameHolder {
    void setKey(String key);
}

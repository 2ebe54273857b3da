package unnamed;

/**
 * A file name and the key it is stored under.
 */
public final class FilenameState implements FilenameHolder {
    public final String filename;
    public String key;

    public FilenameState(String filename) {
        this.filename = filename;
    }

    @Override
    public final void setKey(String key) {
        this.key = key;
    }
}

package unnamed;

public interface Describable
extends MessageAccess {
    public String getDescription();
}

package unnamed;

/**
 * Which side of a session an identifier names.
 */
public enum Kind {
    Sender,
    Receiver
}

package unnamed;

/**
 * Keeps the reference links of one markdown input. MarkdownInput only compares and hashes it.
 */
public interface ReferenceLinkHandler {
}

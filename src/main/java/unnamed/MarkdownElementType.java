package unnamed;

/**
 * This class represents the types of elements used in Markdown.
 */
public abstract class MarkdownElementType {
    /**
     * Strikethrough element.
     */
    public static final NodeType STRIKETHROUGH = new NodeType("STRIKETHROUGH", 0);

    /**
     * Table element.
     */
    public static final NodeType TABLE = new NodeType("TABLE", 0);

    /**
     * Header element.
     */
    public static final NodeType HEADER = new NodeType("HEADER", 0);

    /**
     * Row element within a table.
     */
    public static final NodeType ROW = new NodeType("ROW", 0);

    /**
     * Inline math element.
     */
    public static final NodeType INLINE_MATH = new NodeType("INLINE_MATH", 0);

    /**
     * Block math element.
     */
    public static final NodeType BLOCK_MATH = new NodeType("BLOCK_MATH", 0);
}

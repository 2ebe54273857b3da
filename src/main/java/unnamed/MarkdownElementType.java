package unnamed;

import org.intellij.markdown.IElementType;
import org.intellij.markdown.flavours.gfm.GFMElementTypes;

/**
 * This class represents the types of elements used in Markdown.
 */
public abstract class MarkdownElementType {
    /**
     * Strikethrough element.
     */
    public static final IElementType STRIKETHROUGH = GFMElementTypes.STRIKETHROUGH;

    /**
     * Table element.
     */
    public static final IElementType TABLE = GFMElementTypes.TABLE;

    /**
     * Header element.
     */
    public static final IElementType HEADER = GFMElementTypes.HEADER;

    /**
     * Row element within a table.
     */
    public static final IElementType ROW = GFMElementTypes.ROW;

    /**
     * Inline math element.
     */
    public static final IElementType INLINE_MATH = GFMElementTypes.INLINE_MATH;

    /**
     * Block math element.
     */
    public static final IElementType BLOCK_MATH = GFMElementTypes.BLOCK_MATH;
}

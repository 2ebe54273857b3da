/*
 * Decides whether a Markdown list node is loose by counting EOL tokens between its content
 * children.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.intellij.markdown.IElementType;
import org.intellij.markdown.MarkdownTokenTypes;
import org.intellij.markdown.ast.ASTNode;

public final class ListStructureChecker {
	public static final boolean isLooseList(final ASTNode list) {
		int blanks = 0;
		boolean changeInList = false;

		for (ASTNode child : list.getChildren()) {
			IElementType type = child.getType();
			if (Intrinsics.areEqual(type, MarkdownTokenTypes.EOL)) {
				blanks++;
				continue;
			}

			if (!Intrinsics.areEqual(type, MarkdownTokenTypes.WHITE_SPACE)
					&& !Intrinsics.areEqual(type, MarkdownTokenTypes.LIST_BULLET)
					&& !Intrinsics.areEqual(type, MarkdownTokenTypes.LIST_NUMBER)) {
				// Two or more EOLs between two content children make the list loose. Bullets,
				// numbers and whitespace neither count as content nor reset the EOL count.
				if (changeInList && blanks > 1) {
					return true;
				}
				changeInList = true;
				blanks = 0;
			}
		}
		return false;
	}
}

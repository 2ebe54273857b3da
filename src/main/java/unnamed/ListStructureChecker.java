package unnamed;

import java.util.List;

public final class ListStructureChecker {
	/**
	 * Loose means two or more EOL tokens fall between two content children. Whitespace, bullets
	 * and numbers neither count nor reset the run.
	 */
	public static final boolean isLooseList(final MarkdownNode n) {
		int blanks = 0;
		boolean changeInList = false;

		for (MarkdownNode v : (List<MarkdownNode>) n.getChildren()) {
			NodeType type = v.type;
			if (ObjectsHelper.areEqual(type, MarkdownTokenTypes.EOL)) {
				blanks++;
				continue;
			}

			if (!ObjectsHelper.areEqual(type, MarkdownTokenTypes.WHITE_SPACE)
					&& !ObjectsHelper.areEqual(type, MarkdownTokenTypes.LIST_BULLET)
					&& !ObjectsHelper.areEqual(type, MarkdownTokenTypes.LIST_NUMBER)) {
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

/*
 * Value object that bundles markdown text with the flavour, parser and reference-link handler used
 * on it. equals requires the exact same class and compares all four fields with null-tolerant
 * checks. hashCode and toString also fold in a constant true lookupLinks flag that is not stored
 * as a field.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.intellij.markdown.flavours.MarkdownFlavourDescriptor;
import org.intellij.markdown.parser.MarkdownParser;

public final class MarkdownInput {
    public final MarkdownParser parser;
    public final ReferenceLinkHandler referenceLinkHandler;
    public final MarkdownFlavourDescriptor flavour;
    public final String content;

    public MarkdownInput(String content, MarkdownFlavourDescriptor flavour, MarkdownParser parser, ReferenceLinkHandler referenceLinkHandler) {
        this.content = content;
        this.flavour = flavour;
        this.parser = parser;
        this.referenceLinkHandler = referenceLinkHandler;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || MarkdownInput.class != obj.getClass()) {
            return false;
        }
        MarkdownInput markdownInput = (MarkdownInput) obj;
        if (!Intrinsics.areEqual(this.content, markdownInput.content)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.flavour, markdownInput.flavour)) {
            return false;
        }
        if (Intrinsics.areEqual(this.parser, markdownInput.parser)) {
            return Intrinsics.areEqual(this.referenceLinkHandler, markdownInput.referenceLinkHandler);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Every field except content is dereferenced here, so unlike equals this needs
        // referenceLinkHandler, parser and flavour to be non-null. The fixed true flag feeds the
        // seed but never tells two instances apart.
        return this.referenceLinkHandler.hashCode() + ((this.parser.hashCode() + ((this.flavour.hashCode() + HashUtils.combine(Boolean.hashCode(true) * 31, 31, this.content)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "Input(content=" + this.content + ", lookupLinks=" + true + ", flavour=" + this.flavour + ", parser=" + this.parser + ", referenceLinkHandler=" + this.referenceLinkHandler + ")";
    }
}

package unnamed;

/**
 * lookupLinks is fixed at true and is no field. It shows in hashCode and toString but never
 * affects equals.
 */
public final class MarkdownInput {
    public final cd8 parser;
    public final exb referenceLinkHandler;
    public final fz4 flavour;
    public final String content;

    public MarkdownInput(String content, fz4 flavour, cd8 parser, exb referenceLinkHandler) {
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
        // Requires the exact class.
        if (obj == null || MarkdownInput.class != obj.getClass()) {
            return false;
        }
        MarkdownInput markdownInput = (MarkdownInput) obj;
        if (!v26.a(this.content, markdownInput.content)) {
            return false;
        }
        if (!v26.a(this.flavour, markdownInput.flavour)) {
            return false;
        }
        if (v26.a(this.parser, markdownInput.parser)) {
            return v26.a(this.referenceLinkHandler, markdownInput.referenceLinkHandler);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on each field directly, so a null field throws here. Field order and
        // multiplier 31 set the result.
        return this.referenceLinkHandler.hashCode() + ((this.parser.hashCode() + ((this.flavour.hashCode() + eve.a(Boolean.hashCode(true) * 31, 31, this.content)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "Input(content=" + this.content + ", lookupLinks=" + true + ", flavour=" + this.flavour + ", parser=" + this.parser + ", referenceLinkHandler=" + this.referenceLinkHandler + ")";
    }
}

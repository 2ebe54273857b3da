package unnamed;

public final class TaggedSequence extends AsnObject {

	public Header header;

	public PrimaryTag primaryTag;

	public SecondaryTag secondaryTag;

	public TaggedSequence(AsnSequence sequence) {
		// At most three elements: an optional untagged header, then an implicitly tagged [0]
		// primary and [1] secondary. Any other tag number throws.
		if (sequence.size() <= 3) {
			int index = 0;
			// A leading untagged element is the header.
			if (!(sequence.elementAt(0) instanceof TaggedValue)) {
				index = 1;
				this.header = Header.fromObject(sequence.elementAt(0));
			}

			// Tags are matched by number, not by position, so a repeated tag overwrites the
			// earlier value.
			for (; index != sequence.size(); index++) {
				TaggedValue tagged = TaggedValue.fromObject((Object) sequence.elementAt(index));
				int tagNo = tagged.tagNo;
				if (tagNo == 0) {
					this.primaryTag = PrimaryTag.fromTagged(tagged, false);
				} else {
					if (tagNo != 1) {
						throw new IllegalArgumentException(new StringBuilder("Bad tag number: ").append(tagged.tagNo).toString());
					}

					// Implicit tagging means the tagged content itself is read as the sequence.
					AsnSequence base = (AsnSequence) TagUtil.getBase(tagged, false, AsnSequence.SEQUENCE_TYPE);
					SecondaryTag secondary;
					if ((Object) base instanceof SecondaryTag) {
						secondary = (SecondaryTag) (Object) base;
					} else if (base != null) {
						secondary = new SecondaryTag(AsnSequence.fromObject((Object) base));
					} else {
						secondary = null;
					}

					this.secondaryTag = secondary;
				}
			}

			return;
		}
		throw new IllegalArgumentException(SequenceErrors.withSize(sequence, new StringBuilder("Bad sequence size: ")));
	}

	@Override
	public final AsnPrimitive toPrimitive() {
		// Writes the header, [0] and [1] in that order whatever the input order was, and skips
		// absent parts.
		AsnVector vector = new AsnVector(3);
		Header header = this.header;
		if (header != null) {
			vector.add(header);
		}

		PrimaryTag primaryTag = this.primaryTag;
		if (primaryTag != null) {
			vector.add(new TaggedEntry(false, 0, primaryTag));
		}

		SecondaryTag secondaryTag = this.secondaryTag;
		if (secondaryTag != null) {
			vector.add(new TaggedEntry(false, 1, secondaryTag));
		}

		return new EncodedSequence(vector);
	}
}

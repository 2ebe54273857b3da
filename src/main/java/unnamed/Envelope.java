/*
 * Protocol buffer message that holds at most one of eleven message payloads, chosen by valueCase,
 * together with its builder and its reflection hookup. Serialization, size, equality and hashing
 * all branch on valueCase, so only the set payload and the unknown fields take part. Parsing runs
 * through EnvelopeBuilder.mergeFrom(CodedInputStream), which sends length-delimited fields 1 to 11
 * to mergeValue. Size and hash are cached in inherited fields the first time they are computed.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.io.IOException;

public final class Envelope extends GeneratedMessage {
	/**
	 * Created in the static block. toBuilder returns a blank builder for it without merging
	 * anything.
	 */
	public static final Envelope DEFAULT_INSTANCE;
	public static final EnvelopeParser PARSER;
	/**
	 * 0 means no payload; 1 to 11 give the field number whose payload is held in value.
	 */
	public int valueCase = 0;
	/**
	 * Holds the payload of the case in valueCase, cast to the matching ValueN type wherever it is
	 * read.
	 */
	public Object value;
	public byte memoizedIsInitialized = -1;

	static {
		// Runs before DEFAULT_INSTANCE and PARSER are created, so if it throws, class
		// initialization fails before any instance exists.
		VersionCheck.validate(Envelope.class.getName());
		DEFAULT_INSTANCE = new Envelope();
		PARSER = new EnvelopeParser();
	}

	/**
	 * Used by buildPartial, which copies valueCase and value onto the result after this call.
	 */
	public Envelope(final EnvelopeBuilder builder) {
		super(builder);
	}

	@Override
	public final FieldAccessorTable internalGetFieldAccessorTable() {
		// Binds the shared accessor table to this class and its builder on first use, which
		// enables reflective field access.
		return Descriptors.envelopeAccessorTable.ensureFieldAccessorsInitialized(Envelope.class, EnvelopeBuilder.class);
	}

	// an unset case (0) is reported as 12
	public final int getValueCase() {
		int number;
		switch(this.valueCase) {
			case 0:
				number = 12;
				break;
			case 1:
				number = 1;
				break;
			case 2:
				number = 2;
				break;
			case 3:
				number = 3;
				break;
			case 4:
				number = 4;
				break;
			case 5:
				number = 5;
				break;
			case 6:
				number = 6;
				break;
			case 7:
				number = 7;
				break;
			case 8:
				number = 8;
				break;
			case 9:
				number = 9;
				break;
			case 10:
				number = 10;
				break;
			case 11:
				number = 11;
				break;
			// Any other stored case, such as 12 or -1, is reported as 0.
			default:
				number = 0;
		}

		return number;
	}

	/**
	 * Used for DEFAULT_INSTANCE; valueCase stays 0, so that instance has no payload.
	 */
	public Envelope() {
	}

	@Override
	public final boolean isInitialized() {
		byte isInitialized = this.memoizedIsInitialized;
		if (isInitialized == 1) {
			return true;
		} else if (isInitialized == 0) {
			return false;
		} else {
			// The first call caches 1 when memoizedIsInitialized is still -1. Nothing here stores
			// 0, so each call returns true.
			this.memoizedIsInitialized = 1;
			return true;
		}
	}

	@Override
	public final void writeTo(final CodedOutputStream output) throws IOException {
		// At most one of these eleven checks can match, so at most one payload is written, tagged
		// with its own field number.
		if (this.valueCase == 1) {
			output.writeMessage(1, (Value1)this.value);
		}

		if (this.valueCase == 2) {
			output.writeMessage(2, (Value2)this.value);
		}

		if (this.valueCase == 3) {
			output.writeMessage(3, (Value3)this.value);
		}

		if (this.valueCase == 4) {
			output.writeMessage(4, (Value4)this.value);
		}

		if (this.valueCase == 5) {
			output.writeMessage(5, (Value5)this.value);
		}

		if (this.valueCase == 6) {
			output.writeMessage(6, (Value6)this.value);
		}

		if (this.valueCase == 7) {
			output.writeMessage(7, (Value7)this.value);
		}

		if (this.valueCase == 8) {
			output.writeMessage(8, (Value8)this.value);
		}

		if (this.valueCase == 9) {
			output.writeMessage(9, (Value9)this.value);
		}

		if (this.valueCase == 10) {
			output.writeMessage(10, (Value10)this.value);
		}

		if (this.valueCase == 11) {
			output.writeMessage(11, (Value11)this.value);
		}

		// Unknown fields kept from parsing are written after the payload, so they survive a
		// parse-and-write round trip.
		unknownFields.writeTo(output);
	}

	@Override
	public final int getSerializedSize() {
		// -1 marks the size as not yet computed. The first computation is stored and returned by
		// every later call.
		int memoizedSize = this.memoizedSize;
		if (memoizedSize != -1) {
			return memoizedSize;
		} else {
			memoizedSize = 0;
			if (this.valueCase == 1) {
				memoizedSize = CodedOutputStream.computeMessageSize(1, (Value1)this.value);
			}

			if (this.valueCase == 2) {
				memoizedSize += CodedOutputStream.computeMessageSize(2, (Value2)this.value);
			}

			if (this.valueCase == 3) {
				memoizedSize += CodedOutputStream.computeMessageSize(3, (Value3)this.value);
			}

			if (this.valueCase == 4) {
				memoizedSize += CodedOutputStream.computeMessageSize(4, (Value4)this.value);
			}

			if (this.valueCase == 5) {
				memoizedSize += CodedOutputStream.computeMessageSize(5, (Value5)this.value);
			}

			if (this.valueCase == 6) {
				memoizedSize += CodedOutputStream.computeMessageSize(6, (Value6)this.value);
			}

			if (this.valueCase == 7) {
				memoizedSize += CodedOutputStream.computeMessageSize(7, (Value7)this.value);
			}

			if (this.valueCase == 8) {
				memoizedSize += CodedOutputStream.computeMessageSize(8, (Value8)this.value);
			}

			if (this.valueCase == 9) {
				memoizedSize += CodedOutputStream.computeMessageSize(9, (Value9)this.value);
			}

			if (this.valueCase == 10) {
				memoizedSize += CodedOutputStream.computeMessageSize(10, (Value10)this.value);
			}

			if (this.valueCase == 11) {
				memoizedSize += CodedOutputStream.computeMessageSize(11, (Value11)this.value);
			}

			// computeMessageSize counts the tag, the length prefix and the payload bytes; the
			// unknown fields' size is added last.
			memoizedSize += unknownFields.getSerializedSize();
			return this.memoizedSize = memoizedSize;
		}
	}

	@Override
	public final boolean equals(final Object obj) {
		if (obj == this) {
			return true;
		} else if (!(obj instanceof Envelope)) {
			// An object that is not an Envelope is handed to the inherited equals.
			return super.equals(obj);
		} else {
			Envelope other = (Envelope)obj;
			// The reported case numbers are compared first through ProtoUtil.equal, and a mismatch
			// ends the comparison.
			if (!ProtoUtil.equal(this.getValueCase(), other.getValueCase())) {
				return false;
			} else {
				switch(this.valueCase) {
					case 1:
						// Each ternary checks that side's case again and falls back to the payload
						// type's default instance. Because the cases already match, both sides use
						// their stored payloads here.
						if ((this.valueCase == 1 ? (Value1)this.value : Value1.DEFAULT_INSTANCE).equals(other.valueCase == 1 ? (Value1)other.value : Value1.DEFAULT_INSTANCE)) {
							break;
						}

						return false;
					case 2:
						if ((this.valueCase == 2 ? (Value2)this.value : Value2.DEFAULT_INSTANCE).equals(other.valueCase == 2 ? (Value2)other.value : Value2.DEFAULT_INSTANCE)) {
							break;
						}

						return false;
					case 3:
						if ((this.valueCase == 3 ? (Value3)this.value : Value3.DEFAULT_INSTANCE).equals(other.valueCase == 3 ? (Value3)other.value : Value3.DEFAULT_INSTANCE)) {
							break;
						}

						return false;
					case 4:
						if ((this.valueCase == 4 ? (Value4)this.value : Value4.DEFAULT_INSTANCE).equals(other.valueCase == 4 ? (Value4)other.value : Value4.DEFAULT_INSTANCE)) {
							break;
						}

						return false;
					case 5:
						if ((this.valueCase == 5 ? (Value5)this.value : Value5.DEFAULT_INSTANCE).equals(other.valueCase == 5 ? (Value5)other.value : Value5.DEFAULT_INSTANCE)) {
							break;
						}

						return false;
					case 6:
						if ((this.valueCase == 6 ? (Value6)this.value : Value6.DEFAULT_INSTANCE).equals(other.valueCase == 6 ? (Value6)other.value : Value6.DEFAULT_INSTANCE)) {
							break;
						}

						return false;
					case 7:
						if ((this.valueCase == 7 ? (Value7)this.value : Value7.DEFAULT_INSTANCE).equals(other.valueCase == 7 ? (Value7)other.value : Value7.DEFAULT_INSTANCE)) {
							break;
						}

						return false;
					case 8:
						if ((this.valueCase == 8 ? (Value8)this.value : Value8.DEFAULT_INSTANCE).equals(other.valueCase == 8 ? (Value8)other.value : Value8.DEFAULT_INSTANCE)) {
							break;
						}

						return false;
					case 9:
						if ((this.valueCase == 9 ? (Value9)this.value : Value9.DEFAULT_INSTANCE).equals(other.valueCase == 9 ? (Value9)other.value : Value9.DEFAULT_INSTANCE)) {
							break;
						}

						return false;
					case 10:
						if ((this.valueCase == 10 ? (Value10)this.value : Value10.DEFAULT_INSTANCE).equals(other.valueCase == 10 ? (Value10)other.value : Value10.DEFAULT_INSTANCE)) {
							break;
						}

						return false;
					case 11:
						if ((this.valueCase == 11 ? (Value11)this.value : Value11.DEFAULT_INSTANCE).equals(other.valueCase == 11 ? (Value11)other.value : Value11.DEFAULT_INSTANCE)) {
							break;
						}

						return false;
					// Case 0 and any unlisted case have no payload to compare, so only the unknown
					// fields decide.
					default:
						break;
				}

				// Two envelopes with equal payloads still differ if one carries unparsed fields
				// that the other lacks.
				if (!unknownFields.equals(other.unknownFields)) {
					return false;
				} else {
					return true;
				}
			}
		}
	}

	@Override
	public final int hashCode() {
		// 0 marks the hash as not computed, so a hash that happens to come out as 0 is recomputed
		// on every call.
		int memoizedHashCode = this.memoizedHashCode;
		if (memoizedHashCode != 0) {
			return memoizedHashCode;
		} else {
			// Starts from the descriptor's hash plus 779. Each set case then mixes in its field
			// number through HashHelper.mix before adding the payload's hash.
			memoizedHashCode = Descriptors.envelopeDescriptor.hashCode() + 779;
			switch(this.valueCase) {
				case 1:
					memoizedHashCode = HashHelper.mix(memoizedHashCode, 37, 1, 53) + (this.valueCase == 1 ? (Value1)this.value : Value1.DEFAULT_INSTANCE).hashCode();
					break;
				case 2:
					memoizedHashCode = HashHelper.mix(memoizedHashCode, 37, 2, 53) + (this.valueCase == 2 ? (Value2)this.value : Value2.DEFAULT_INSTANCE).hashCode();
					break;
				case 3:
					memoizedHashCode = HashHelper.mix(memoizedHashCode, 37, 3, 53) + (this.valueCase == 3 ? (Value3)this.value : Value3.DEFAULT_INSTANCE).hashCode();
					break;
				case 4:
					memoizedHashCode = HashHelper.mix(memoizedHashCode, 37, 4, 53) + (this.valueCase == 4 ? (Value4)this.value : Value4.DEFAULT_INSTANCE).hashCode();
					break;
				case 5:
					memoizedHashCode = HashHelper.mix(memoizedHashCode, 37, 5, 53) + (this.valueCase == 5 ? (Value5)this.value : Value5.DEFAULT_INSTANCE).hashCode();
					break;
				case 6:
					memoizedHashCode = HashHelper.mix(memoizedHashCode, 37, 6, 53) + (this.valueCase == 6 ? (Value6)this.value : Value6.DEFAULT_INSTANCE).hashCode();
					break;
				case 7:
					memoizedHashCode = HashHelper.mix(memoizedHashCode, 37, 7, 53) + (this.valueCase == 7 ? (Value7)this.value : Value7.DEFAULT_INSTANCE).hashCode();
					break;
				case 8:
					memoizedHashCode = HashHelper.mix(memoizedHashCode, 37, 8, 53) + (this.valueCase == 8 ? (Value8)this.value : Value8.DEFAULT_INSTANCE).hashCode();
					break;
				case 9:
					memoizedHashCode = HashHelper.mix(memoizedHashCode, 37, 9, 53) + (this.valueCase == 9 ? (Value9)this.value : Value9.DEFAULT_INSTANCE).hashCode();
					break;
				case 10:
					memoizedHashCode = HashHelper.mix(memoizedHashCode, 37, 10, 53) + (this.valueCase == 10 ? (Value10)this.value : Value10.DEFAULT_INSTANCE).hashCode();
					break;
				case 11:
					memoizedHashCode = HashHelper.mix(memoizedHashCode, 37, 11, 53) + (this.valueCase == 11 ? (Value11)this.value : Value11.DEFAULT_INSTANCE).hashCode();
			}

			// Reached for every case. With case 0, only the descriptor seed and the unknown fields
			// contribute.
			memoizedHashCode = 29 * memoizedHashCode + unknownFields.hashCode();
			return this.memoizedHashCode = memoizedHashCode;
		}
	}

	@Override
	public final EnvelopeBuilder toBuilder() {
		// The default instance has nothing to merge, so a fresh builder is returned directly.
		if (this == DEFAULT_INSTANCE) {
			return new EnvelopeBuilder();
		}
		// The new builder's valueCase starts at 0, which differs from any set case, so mergeFrom
		// sets the payload instead of merging it.
		return new EnvelopeBuilder().mergeFrom(this);
	}

	@Override
	public final Parser<Envelope> getParserForType() {
		return PARSER;
	}

	@Override
	public final EnvelopeBuilder newBuilderForType() {
		return DEFAULT_INSTANCE.toBuilder();
	}

	public final MessageLite.Builder toLiteBuilder() {
		return toBuilder();
	}

	@Override
	public final Envelope getDefaultInstanceForType() {
		return DEFAULT_INSTANCE;
	}

	@Override
	public final EnvelopeBuilder newBuilderForType(final BuilderParent parent) {
		// The parent is passed to the inherited builder so that changes can be reported to an
		// enclosing builder.
		return new EnvelopeBuilder(parent);
	}

	// Holds one payload at a time: setting a case replaces the payload of any other case.
	public static final class EnvelopeBuilder extends GeneratedMessage.Builder<EnvelopeBuilder> {
		/**
		 * Same encoding as the message's field: 0 for empty, otherwise the field number of the
		 * payload held in value.
		 */
		public int valueCase;
		public Object value;

		public EnvelopeBuilder() {
		}

		public EnvelopeBuilder(BuilderParent parent) {
			super(parent);
		}

		@Override
		protected final FieldAccessorTable internalGetFieldAccessorTable() {
			return Descriptors.envelopeAccessorTable.ensureFieldAccessorsInitialized(Envelope.class, EnvelopeBuilder.class);
		}

		// valueCase is the payload's field number, 1 to 11.
		public final EnvelopeBuilder setValue(int valueCase, EmptyMessage value) {
			this.valueCase = valueCase;
			this.value = value;
			// Notifies the inherited builder machinery of the change, which reaches the parent
			// builder when one was given.
			this.onChanged();
			return this;
		}

		// The default payload of each case, by field number - 1 (loaded on first parse).
		private static final class Payloads {
			/**
			 * Must stay in field-number order. For example, a tag for field 4 reads index 3, which
			 * is Value4's default, and that default's parser then decodes the bytes.
			 */
			static final EmptyMessage[] DEFAULTS = {Value1.DEFAULT_INSTANCE, Value2.DEFAULT_INSTANCE, Value3.DEFAULT_INSTANCE, Value4.DEFAULT_INSTANCE, Value5.DEFAULT_INSTANCE, Value6.DEFAULT_INSTANCE, Value7.DEFAULT_INSTANCE, Value8.DEFAULT_INSTANCE, Value9.DEFAULT_INSTANCE, Value10.DEFAULT_INSTANCE, Value11.DEFAULT_INSTANCE};
		}

		@Override
		public final Envelope getDefaultInstanceForType() {
			return Envelope.DEFAULT_INSTANCE;
		}

		@Override
		public final Envelope build() {
			// Skips any initialization check and behaves exactly like buildPartial.
			return this.buildPartial();
		}

		@Override
		public final Envelope buildPartial() {
			// The result shares value with this builder. Later setValue and mergeValue calls store
			// a new reference instead of changing the old payload object.
			Envelope result = new Envelope(this);
			result.valueCase = this.valueCase;
			result.value = this.value;
			this.onBuilt();
			return result;
		}

		@Override
		public final EnvelopeBuilder mergeFrom(Message other) {
			if (other instanceof Envelope) {
				// Envelopes take the typed path; any other Message goes through the inherited
				// merge.
				return this.mergeFrom((Envelope) other);
			}
			super.mergeFrom(other);
			return this;
		}

		// A payload of the same case is merged into ours; one of another case replaces it.
		public final EnvelopeBuilder mergeFrom(Envelope other) {
			// An empty other leaves this builder's payload untouched, but its unknown fields are
			// still merged.
			if (other.valueCase != 0) {
				this.mergeValue(other.valueCase, (EmptyMessage) other.value);
			}
			this.mergeUnknownFields(other.getUnknownFields());
			this.onChanged();
			return this;
		}

		private void mergeValue(int valueCase, EmptyMessage value) {
			if (this.valueCase == valueCase) {
				// Builds a new payload from a builder copy of the current one, so the old payload
				// object, which may be shared with a built Envelope, is not changed.
				value = ((EmptyMessage) this.value).toBuilder().mergeFrom(value).buildPartial();
			}
			this.setValue(valueCase, value);
		}

		@Override
		public final boolean isInitialized() {
			// Always true, so a builder is never reported as missing required data.
			return true;
		}

		@Override
		public final EnvelopeBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
			try {
				boolean done = false;
				while (!done) {
					int tag = input.readTag();
					// readTag returns 0 at the end of input. For example, tag 34 gives field 34
					// >>> 3 = 4 and wire type 34 & 7 = 2 (length-delimited), so it is read as a
					// Value4 payload.
					int number = tag >>> 3;
					if (tag == 0) {
						done = true;
					} else if (number >= 1 && number <= 11 && (tag & 7) == WireFormat.WIRETYPE_LENGTH_DELIMITED) {
						EmptyMessage prototype = Payloads.DEFAULTS[number - 1];
						this.mergeValue(number, input.readMessage(prototype.getParserForType(), extensionRegistry));
					} else if (!this.parseUnknownField(input, extensionRegistry, tag)) {
						done = true;
					}
				}
			} finally {
				// Runs even when reading throws, so a merge that was partly done before the error
				// is still reported.
				this.onChanged();
			}
			return this;
		}
	}
}

/*
 * Protobuf message with options for an extension range. It has repeated fields items (number 2)
 * and filters (number 999), an optional enum mode (number 3) and an optional FeatureSet config
 * (number 50), plus extensions and unknown fields. bitField tracks whether the two optional fields
 * are present. writeTo and getSerializedSize visit the fields in the same order. Both
 * getSerializedSize and hashCode cache their results on the instance, and this code never clears
 * those caches, so the cached values are valid only while the fields stay unchanged. toBuilder and
 * newBuilderForType produce builders, and PARSER reads new instances.
 */
package unnamed;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.DescriptorProtos.FeatureSet;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.Collections;
import java.util.List;

public final class ExtensionRangeOptions extends GeneratedMessage.ExtendableMessage<ExtensionRangeOptions> {

   public static final ExtensionRangeOptionsParser PARSER;
   public static final ExtensionRangeOptions DEFAULT_INSTANCE;

   static {
      // Runs before DEFAULT_INSTANCE and PARSER are built, so the class name is validated before
      // any instance exists.
      VersionCheck.validate(ExtensionRangeOptions.class.getName());
      DEFAULT_INSTANCE = new ExtensionRangeOptions();
      PARSER = new ExtensionRangeOptionsParser();
   }

   /**
    * Presence bits: 0x1 means config was set and 0x2 means mode was set. The repeated fields have
    * no bit and are handled by their size instead.
    */
   public int bitField;
   public List filters;
   public List items;
   public FeatureSet config;
   /**
    * The enum number used when mode is absent. mode is written only when bit 0x2 is set.
    */
   public int mode = 1;
   /**
    * Cached result of isInitialized: -1 means not yet computed, 0 means false and 1 means true.
    */
   public byte memoizedIsInitialized = -1;

   @Override
   public final FieldAccessorTable internalGetFieldAccessorTable() {
      return OptionProtos.extensionRangeOptionsAccessors.ensureFieldAccessorsInitialized(ExtensionRangeOptions.class, ExtensionRangeOptionsBuilder.class);
   }

   public final boolean hasConfig() {
      // The bit counts as present even when config itself is null. Readers then fall back to
      // FeatureSet's default instance.
      if ((this.bitField & 1) != 0) {
         return true;
      }
      return false;
   }

   @Override
   public final boolean isInitialized() {
      byte memoizedIsInitialized = this.memoizedIsInitialized;
      if (memoizedIsInitialized == 1) {
         return true;
      }
      else if (memoizedIsInitialized == 0) {
         return false;
      }
      else {
         for (int i = 0; i < this.filters.size(); i++) {
            if (!((MessageLiteOrBuilder) this.filters.get(i)).isInitialized()) {
               // A failure is cached as 0, so later calls return at once without walking the
               // fields again.
               this.memoizedIsInitialized = 0;
               return false;
            }
         }
         if (this.hasConfig()) {
            FeatureSet instance = this.config;
            if (instance == null) {
               instance = FeatureSet.getDefaultInstance();
            }
            if (!instance.isInitialized()) {
               this.memoizedIsInitialized = 0;
               return false;
            }
         }
         // Extension values must also be initialized before the result is cached as 1.
         if (!this.extensionsAreInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
         }
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   @Override
   public final void writeTo(final com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
      // Created before the regular fields are written, so that extensions can be written after
      // them.
      final ExtensionWriter extensionWriter = this.newExtensionWriter();
      // Fields are written in ascending field-number order: 2, 3, 50 and 999, then extensions,
      // then unknown fields.
      for (int i = 0; i < this.items.size(); ++i) {
         output.writeMessage(2, (MessageLite) this.items.get(i));
      }
      if ((this.bitField & 0x2) != 0x0) {
         output.writeEnum(3, this.mode);
      }
      if ((this.bitField & 0x1) != 0x0) {
         FeatureSet instance;
         if (this.config == null) {
            instance = FeatureSet.getDefaultInstance();
         }
         else {
            instance = this.config;
         }
         output.writeMessage(50, instance);
      }
      for (int j = 0; j < this.filters.size(); ++j) {
         output.writeMessage(999, (MessageLite) this.filters.get(j));
      }
      // Writes extensions with field numbers below 536870912, which is one past the largest valid
      // protobuf field number, so every extension is written.
      extensionWriter.writeUntil(536870912, output);
      this.unknownFields.writeTo(output);
   }

   @Override
   public final int getSerializedSize() {
      final int size = this.memoizedSize;
      // -1 marks a size that has not been computed yet. Once the size is stored, it is returned
      // without looking at the fields again.
      if (size != -1) {
         return size;
      }
      int total = 0;
      for (int i = 0; i < this.items.size(); ++i) {
         // Example: a single item that serializes to 3 bytes costs 1 tag byte plus 1 length byte
         // plus 3, which is 5 bytes.
         total += com.google.protobuf.CodedOutputStream.computeMessageSize(2, (MessageLite) this.items.get(i));
      }
      if ((this.bitField & 0x2) != 0x0) {
         total += com.google.protobuf.CodedOutputStream.computeEnumSize(3, this.mode);
      }
      if ((this.bitField & 0x1) != 0x0) {
         FeatureSet instance;
         if (this.config == null) {
            instance = FeatureSet.getDefaultInstance();
         }
         else {
            instance = this.config;
         }
         total += com.google.protobuf.CodedOutputStream.computeMessageSize(50, instance);
      }
      for (int j = 0; j < this.filters.size(); ++j) {
         total += com.google.protobuf.CodedOutputStream.computeMessageSize(999, (MessageLite) this.filters.get(j));
      }
      final int withExtensions = total + this.extensionsSerializedSize();
      return this.memoizedSize = this.unknownFields.getSerializedSize() + withExtensions;
   }

   @Override
   public final boolean equals(final Object o) {
      if (o == this) {
         return true;
      }
      if (!(o instanceof ExtensionRangeOptions)) {
         // Objects of other types are left to the base class's equality.
         return super.equals(o);
      }
      final ExtensionRangeOptions other = (ExtensionRangeOptions) o;
      if (!this.filters.equals(other.filters)) {
         return false;
      }
      if (!this.items.equals(other.items)) {
         return false;
      }
      // Presence must match before values are compared. A set config therefore never equals an
      // unset one, even when the set value is the default.
      if (this.hasConfig() != other.hasConfig()) {
         return false;
      }
      if (this.hasConfig()) {
         FeatureSet instance;
         if (this.config == null) {
            instance = FeatureSet.getDefaultInstance();
         }
         else {
            instance = this.config;
         }
         FeatureSet otherInstance;
         if (other.config == null) {
            otherInstance = FeatureSet.getDefaultInstance();
         }
         else {
            otherInstance = other.config;
         }
         if (!instance.equals(otherInstance)) {
            return false;
         }
      }
      int hasMode;
      if ((this.bitField & 0x2) != 0x0) {
         hasMode = 1;
      }
      else {
         hasMode = 0;
      }
      int otherHasMode;
      if ((other.bitField & 0x2) != 0x0) {
         otherHasMode = 1;
      }
      else {
         otherHasMode = 0;
      }
      if (hasMode != otherHasMode) {
         return false;
      }
      // The two mode values are compared only when mode is set. When neither side has it,
      // different stored values do not matter.
      if ((this.bitField & 0x2) != 0x0 && this.mode != other.mode) {
         return false;
      }
      if (!this.unknownFields.equals(other.unknownFields)) {
         return false;
      }
      return this.getExtensionFields().equals(other.getExtensionFields());
   }

   @Override
   public final int hashCode() {
      final int cached = this.memoizedHashCode;
      // 0 marks a hash that has not been computed yet, so a message whose real hash is 0 is
      // recomputed on every call.
      if (cached != 0) {
         return cached;
      }
      // Starts from the descriptor's hash. Each present field then folds its field number in
      // through HashHelper.mix and adds the hash of its value.
      int hash = OptionProtos.extensionRangeOptionsDescriptor.hashCode() + 779;
      if (this.filters.size() > 0) {
         hash = HashHelper.mix(hash, 37, 999, 53) + this.filters.hashCode();
      }
      if (this.items.size() > 0) {
         hash = HashHelper.mix(hash, 37, 2, 53) + this.items.hashCode();
      }
      if (this.hasConfig()) {
         final int combined = HashHelper.mix(hash, 37, 50, 53);
         FeatureSet instance = this.config;
         if (instance == null) {
            instance = FeatureSet.getDefaultInstance();
         }
         hash = instance.hashCode() + combined;
      }
      if ((this.bitField & 0x2) != 0x0) {
         hash = HashHelper.mix(hash, 37, 3, 53) + this.mode;
      }
      // Extensions are hashed after the regular fields, and the unknown-fields hash is added last.
      final int withExtensions = AbstractMessage.hashFields(hash, this.getExtensionFields()) * 29;
      return this.memoizedHashCode = this.unknownFields.hashCode() + withExtensions;
   }

   @Override
   public final ExtensionRangeOptionsBuilder toBuilder() {
      ExtensionRangeOptionsBuilder builder;
      // The default instance has nothing to copy, so it gets an empty builder without a merge.
      if (this == ExtensionRangeOptions.DEFAULT_INSTANCE) {
         builder = new ExtensionRangeOptionsBuilder();
      }
      else {
         builder = new ExtensionRangeOptionsBuilder().mergeFrom(this);
      }
      return builder;
   }

   @Override
   public final Parser<ExtensionRangeOptions> getParserForType() {
      return ExtensionRangeOptions.PARSER;
   }

   @Override
   public final ExtensionRangeOptions getDefaultInstanceForType() {
      return ExtensionRangeOptions.DEFAULT_INSTANCE;
   }

   @Override
   public final ExtensionRangeOptionsBuilder newBuilderForType() {
      return ExtensionRangeOptions.DEFAULT_INSTANCE.toBuilder();
   }

   // The same builder as toBuilder().
   public final ExtensionRangeOptionsBuilder toMessageBuilder() {
      return this.toBuilder();
   }

   @Override
   public final ExtensionRangeOptionsBuilder newBuilderForType(final BuilderParent builderParent) {
      // The builder reports its changes to the parent through markDirty.
      return new ExtensionRangeOptionsBuilder(builderParent::markDirty);
   }

   public ExtensionRangeOptions() {
      List list;
      // Both lists start as the same shared immutable empty list. bitField is 0, so neither config
      // nor mode counts as present.
      this.filters = list = Collections.EMPTY_LIST;
      this.items = list;
      this.mode = 1;
   }

   public ExtensionRangeOptions(final ExtensionRangeOptionsBuilder builder) {
      super(builder);
   }
}

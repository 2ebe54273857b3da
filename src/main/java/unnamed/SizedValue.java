package unnamed;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;

import kotlin.jvm.internal.Intrinsics;

public final class SizedValue {
	/**
	 * Must be non-null: equals and hashCode dereference it without a check.
	 */
	public final Float size;
	public Easing easing;

	public SizedValue(Float size) {
		Easing defaultEasing = EasingKt.getLinearEasing();
		this.size = size;
		this.easing = defaultEasing;
	}

	@Override
	public final boolean equals(Object other) {
		if(this == other) {
			return true;
		} else if(!(other instanceof SizedValue)) {
			return false;
		} else {
			SizedValue that = (SizedValue)other;
			return !that.size.equals(this.size)?false:(!Intrinsics.areEqual(that.easing, this.easing)?false:true);
		}
	}

	@Override
	public final int hashCode() {
		int result = this.size.hashCode() * 31;
		// ArcModes.linearHashCode() is mixed in, so the hash depends on that value as well as on size and
		// easing.
		result = (ArcModes.linearHashCode() + result) * 31;
		return this.easing.hashCode() + result;
	}
}

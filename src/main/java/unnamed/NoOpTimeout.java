/*
 * InterruptibleChecker that never expires: timeout and deadline ignore their argument and return
 * this same instance, so calls chain freely, and throwIfReached returns without throwing.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class NoOpTimeout extends InterruptibleChecker {
    @Override // unnamed.InterruptibleChecker
    public final InterruptibleChecker timeout(long value) {
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        Intrinsics.checkNotNullParameter(timeUnit, "unit");
        return this;
    }

    @Override // unnamed.InterruptibleChecker
    public final InterruptibleChecker deadline(long value) {
        return this;
    }

    @Override // unnamed.InterruptibleChecker
    public final void throwIfReached() {
    }
}

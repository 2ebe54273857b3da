/*
 * Checks the current thread's interrupt flag and throws InterruptedIOException when it is set.
 * timeout and deadline ignore their argument and return this.
 */
package unnamed;

import java.io.InterruptedIOException;

public class InterruptibleChecker {
    public static final NoOpTimeout instance;

    public InterruptibleChecker timeout(long value) {
        return this;
    }

    public InterruptibleChecker deadline(long value) {
        return this;
    }

    public void throwIfReached() {
        checkInterrupted();
    }

    public void checkInterrupted() {
        // isInterrupted leaves the flag set, so later checks keep throwing.
        Thread currentThread = Thread.currentThread();
        if(currentThread.isInterrupted())
            throw sneakyThrow(new InterruptedIOException("interrupted"));
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        instance = new NoOpTimeout();
    }
}

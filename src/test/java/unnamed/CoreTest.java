/*
 * Checks three core helpers. ModularReducer.reduce is compared with a BigInteger model of x·2^-32
 * mod q. FunctionThread must run its block exactly once on its own thread, and ListElementGetter
 * must index a list.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;

import java.math.BigInteger;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.jupiter.api.Test;

class CoreTest {
    private static final long Q = 8380417;

    /** CORE-1: reduce(x) is x / 2^32 mod q, up to a multiple of q. */
    @Test
    void core1MontgomeryReduction() {
        // 2^32 times the inverse of 2^32 is exactly 1, so this input fixes the result itself, not
        // just its residue.
        assertEquals(1, ModularReducer.reduce(1L << 32));
        assertEquals(0, ModularReducer.reduce(Q * 12345));
        BigInteger q = BigInteger.valueOf(Q);
        // The inverse exists because q is odd.
        BigInteger rInv = BigInteger.ONE.shiftLeft(32).modInverse(q);
        // Inputs cover negatives and (q-1)^2, the largest product of two values below q.
        for (long x : new long[] {1, -1, 123456789L, -987654321987L, (Q - 1) * (Q - 1)}) {
            BigInteger expected = BigInteger.valueOf(x).multiply(rInv).mod(q);
            // Both sides are reduced mod q, since reduce may return any member of the residue
            // class.
            assertEquals(expected, BigInteger.valueOf(ModularReducer.reduce(x)).mod(q));
        }
    }

    /** CORE-2: the block runs once, on another thread. */
    @Test
    void core2RunsBlockOnNewThread() throws InterruptedException {
        AtomicInteger calls = new AtomicInteger();
        AtomicReference<Thread> ranOn = new AtomicReference<>();
        FunctionThread thread = new FunctionThread(() -> {
            calls.incrementAndGet();
            ranOn.set(Thread.currentThread());
            return null;
        });
        thread.start();
        thread.join();
        assertEquals(1, calls.get());
        // The block ran on the FunctionThread object itself, not on the caller.
        assertEquals(thread, ranOn.get());
        assertNotSame(Thread.currentThread(), ranOn.get());
    }

    /** ListElementGetter, which serves the core jobs, gives back the element at the index. */
    @Test
    void listElementGetterReturnsElement() {
        assertEquals("b", new ListElementGetter(List.of("a", "b")).invoke(1));
    }
}

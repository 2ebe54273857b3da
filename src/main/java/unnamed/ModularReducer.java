package unnamed;

public abstract class ModularReducer
{
    /**
     * Montgomery reduction modulo 8380417: t is the low 32 bits of x * 58728449,
     * and the result is the high 32 bits of x - t * 8380417.
     */
    public static int reduce(long x)
    {
        // Shift binds looser than subtraction, so the whole difference x - t * 8380417 is shifted
        // unsigned.
        return (int)(x - (int)(x * 58728449L) * 8380417L >>> 32);
    }
}

package unnamed;

/**
 * The performance mode an OpenSL ES player is set to.
 */
public enum OpenSlPerformanceMode {
    None,
    Latency,
    LatencyEffects,
    PowerSaving
}

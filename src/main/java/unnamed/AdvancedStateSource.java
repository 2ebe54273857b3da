package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The advanced audio settings screen's state as its UI reads it.
 */
public interface AdvancedStateSource {
    boolean getShouldShowWarningAboutConfigNameReferencingAnotherAudioDevice();

    Function1 getEventSink();
}

package unnamed;

import kotlinx.coroutines.Job;

/**
 * A running publication: cancelling job withdraws the service.
 */
public final class ServiceHandle {
    public final Job job;

    public ServiceHandle(Job job) {
        this.job = job;
    }
}

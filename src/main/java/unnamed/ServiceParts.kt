package unnamed

/** The parts ServiceFactory puts together into an AssembledService. */
class ServiceTags

class ServiceState

class ServiceOptions

class ServiceKeyPart

/** Provides a new ServiceState each time. */
class ServiceStateFactory : () -> ServiceState {
    override fun invoke() = ServiceState()
}

class AssembledService(val tags: ServiceTags, val state: ServiceState, val options: ServiceOptions, val key: ServiceKeyPart)

/** The source SessionFactory builds its SourceSession values over. */
class SessionSource

class SourceSession(val source: SessionSource)

/*
 * Suspend lambda that publishes a zeroconf service through avahi. It logs the port and name,
 * builds a PublishCallback, starts the avahi client with a StartRequest and a two-second timeout,
 * and unwraps the outcome. A Failure becomes a ZeroconfException carrying the error text. The
 * publisher's service-handle job is cancelled on every exit, including success. create copies the
 * captured values into a new instance that holds the scope, and invoke runs that instance at once.
 */
package unnamed;

import com.azefsw.audioconnect.discovery.ZeroconfException;

import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;
import kotlinx.coroutines.CoroutineScope;

public final class PublishServiceCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Set only by create, and read at the start of invokeSuspend to build the callback.
     */
    public Object scope;
    public final AvahiPublisher publisher;
    public final String serviceName;
    public final AvahiClient client;
    public final Map properties;
    public final int port;

    public PublishServiceCoroutine(int port, AvahiPublisher publisher, Continuation continuation, AvahiClient client, String serviceName, Map properties) {
        super(2, continuation);
        this.port = port;
        this.serviceName = serviceName;
        this.client = client;
        this.publisher = publisher;
        this.properties = properties;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineScope scope = (CoroutineScope) this.scope;
        // A failed resume result is thrown here, before anything is logged or started.
        ResultKt.throwOnFailure(result);
        LogHelper.info(AvahiPublisher.LOGGER, "Using avahi to publish a service on port " + this.port + " with the name '" + serviceName + "'");

        try {
            Outcome outcome;

            PublishCallback callback = new PublishCallback(this.publisher, scope, this.port, properties, client);

            // Two seconds becomes 2000 ms after conversion and is narrowed to int for the start
            // call.
            long duration = DurationKt.toDuration(2, DurationUnit.SECONDS);

            // Success falls through to the finally block. Failure is turned into a
            // ZeroconfException, and any other outcome type raises NoWhenBranchMatchedException.
            if (!((outcome = AvahiClient.unwrap(client.avahi.start(new StartRequest(callback, client), (int) DurationUtil.toMillis(duration)))) instanceof Success)) {
                if (outcome instanceof Failure) {
                    AvahiError error = (AvahiError) ((Failure) outcome).value;
                    throw new ZeroconfException("Failed to start avahi: " + error);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            }
        } finally {
            // Runs on success and on every exception. A null handle means there is no job to
            // cancel.
            ServiceHandle handle;
            if ((handle = this.publisher.serviceHandle) != null) {
                handle.job.cancel(null);
            }
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        // A fresh instance is needed so that each call carries its own scope and continuation
        // while reusing the same captured values.
        PublishServiceCoroutine coroutine = new PublishServiceCoroutine(port, publisher, continuation, client, serviceName, properties);
        coroutine.scope = scope;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invokeSuspend is called directly with Unit. It has no suspension point, so it either
        // completes or throws, and Unit is returned either way.
        PublishServiceCoroutine coroutine = (PublishServiceCoroutine) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }
}

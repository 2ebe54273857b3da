/*
 * Adds a request close-handler hook. The static initializer builds CLOSE_HANDLER_KEY, an attribute
 * key typed as a Unit-returning Function0, and registers configure with ClientRegistry. configure
 * adds a CloseHandler, wrapped in a HandlerWrapper, to the given builder's interceptors and
 * returns Unit.
 */
package unnamed;

import io.ktor.util.AttributeKey;
import io.ktor.util.reflect.TypeInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;
import kotlin.reflect.KVariance;

public abstract class RequestCloseHandlers {

	public static final AttributeKey CLOSE_HANDLER_KEY;

	public static final Unit configure(RequestBuilder builder) {
		builder.interceptors.add(new HandlerWrapper(new CloseHandler(builder, null)));
		return Unit.INSTANCE;
	}

	static  {
		String name = "HttpRequestCloseHandler";
		KClass classRef = Reflection.getOrCreateKotlinClass(Function0.class);
		KType type;

		// If building the full Function0<Unit> KType throws, type stays null and the key keeps
		// only the class reference.
		try {
			Class functionClass = Function0.class;
			KType unitType = Reflection.typeOf(Unit.class);
			type = Reflection.typeOf(functionClass, new KTypeProjection(KVariance.INVARIANT, unitType));
		} catch (Throwable e) {
			type = null;
		}
		TypeInfo typeDetails = new TypeInfo(classRef, type);
		CLOSE_HANDLER_KEY = new AttributeKey(name, typeDetails);

		// Runs once, when the class is first initialised, and only after the key has been
		// assigned.
		ClientRegistry.register(RequestCloseHandlers::configure);
	}
}

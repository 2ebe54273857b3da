package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class RequestCloseHandlers {

	public static final NamedKey handler;

	public static final UnitValue configure(RequestBuilder builder) {
		// Each call adds another CloseHandler interceptor for that builder.
		builder.interceptors.add(new HandlerWrapper(new CloseHandler(builder, null)));
		return UnitValue.INSTANCE;
	}

	static  {
		// Types the key as Function0<Unit>. If that reflection fails, the key keeps only the class
		// reference.
		String name = "HttpRequestCloseHandler";
		ClassRef classRef = TypeReflection.factory.classOf(Function0.class);
		TypeRef type;

		try {
			Class functionClass = Function0.class;
			TypeArgument star = TypeArgument.STAR;
			TypeRef unitType = TypeReflection.typeOf(UnitValue.class);
			type = TypeReflection.typeWithArgument(functionClass, new TypeArgument(1, unitType));
		} catch (Throwable e) {
			type = null;
		}
		TypeDetails typeDetails = new TypeDetails(classRef, type);
		handler = new NamedKey(name, typeDetails);

		Hooks hooks = Hooks.INSTANCE;
		// Registers configure once, when this class is first initialized.
		ClientRegistry.register((Function1<RequestBuilder, UnitValue>) RequestCloseHandlers::configure);
	}
}

/*
 * Sixteen singleton payloads share one sealed parent, and each is serializable under its own
 * serial name. Each payload has one holder object that exposes its serializer as a static field,
 * so Java code can fetch the serializer without calling serializer() on the companion. Every
 * holder is paired with exactly one payload, in declaration order.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The payload family that [PolymorphicSerializers] writes with each kind's serial name as its type. */
sealed class zxa

/**
 * Each serial name is spelled out, so the serialized type name stays the same if the object is
 * renamed without changing the annotation. A data object's toString is its own name.
 */
@Serializable @SerialName("dwa") data object dwa : zxa()
@Serializable @SerialName("gwa") data object gwa : zxa()
@Serializable @SerialName("kwa") data object kwa : zxa()
@Serializable @SerialName("owa") data object owa : zxa()
@Serializable @SerialName("rwa") data object rwa : zxa()
@Serializable @SerialName("uwa") data object uwa : zxa()
@Serializable @SerialName("xwa") data object xwa : zxa()
@Serializable @SerialName("axa") data object axa : zxa()
@Serializable @SerialName("dxa") data object dxa : zxa()
@Serializable @SerialName("gxa") data object gxa : zxa()
@Serializable @SerialName("jxa") data object jxa : zxa()
@Serializable @SerialName("mxa") data object mxa : zxa()
@Serializable @SerialName("pxa") data object pxa : zxa()
@Serializable @SerialName("sxa") data object sxa : zxa()
@Serializable @SerialName("vxa") data object vxa : zxa()
@Serializable @SerialName("yxa") data object yxa : zxa()

object bwa { @JvmField val a: KSerializer<dwa> = dwa.serializer() }
object ewa { @JvmField val a: KSerializer<gwa> = gwa.serializer() }
object iwa { @JvmField val a: KSerializer<kwa> = kwa.serializer() }
object mwa { @JvmField val a: KSerializer<owa> = owa.serializer() }
object pwa { @JvmField val a: KSerializer<rwa> = rwa.serializer() }
object swa { @JvmField val a: KSerializer<uwa> = uwa.serializer() }
object vwa { @JvmField val a: KSerializer<xwa> = xwa.serializer() }
object ywa { @JvmField val a: KSerializer<axa> = axa.serializer() }
object bxa { @JvmField val a: KSerializer<dxa> = dxa.serializer() }
object exa { @JvmField val a: KSerializer<gxa> = gxa.serializer() }
object hxa { @JvmField val a: KSerializer<jxa> = jxa.serializer() }
object kxa { @JvmField val a: KSerializer<mxa> = mxa.serializer() }
object nxa { @JvmField val a: KSerializer<pxa> = pxa.serializer() }
object qxa { @JvmField val a: KSerializer<sxa> = sxa.serializer() }
object txa { @JvmField val a: KSerializer<vxa> = vxa.serializer() }
object wxa { @JvmField val a: KSerializer<yxa> = yxa.serializer() }

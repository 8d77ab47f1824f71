package ir.dorbenor.testing

import java.lang.reflect.Proxy

/** An interface whose members do nothing; `answers` gives return values by JVM member name. */
inline fun <reified T> fake(vararg answers: Pair<String, Any?>): T {
    // Answers are keyed by JVM name alone, so overloads share one answer; a suspend member keeps
    // its name.
    val byName = answers.toMap()
    // A named answer is returned as given; any other member returns false for a Boolean, else
    // Unit; `equals` is false even with itself.
    return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, _ ->
        when (method.name) {
            in byName -> byName[method.name]
            "toString" -> "fake ${T::class.java.simpleName}"
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> false
            else -> if (method.returnType == Boolean::class.javaPrimitiveType) false else Unit
        }
    } as T
}

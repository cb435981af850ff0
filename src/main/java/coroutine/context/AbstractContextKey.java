/*
 * Coroutine context key that records a base key and a safe-cast function, so callers can test
 * whether a requested key refers to this key or its base and then narrow an element through that
 * function.
 */
package coroutine.context;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public abstract class AbstractContextKey implements CoroutineContext.Key {
    private final Function1 safeCast;
    private final CoroutineContext.Key baseKey;

    public AbstractContextKey(CoroutineContext.Key baseKey, Function1 safeCast) {
        this.safeCast = safeCast;
        // a key built on another AbstractContextKey shares that key's base key
        this.baseKey = baseKey instanceof AbstractContextKey ? ((AbstractContextKey) baseKey).baseKey : baseKey;
    }

    /**
     * True only when key is this key or its flattened base key; another key built on the same base
     * gives false.
     */
    public final boolean matches(CoroutineContext.Key key) {
        return key == this || baseKey == key;
    }

    public final CoroutineContext.Element cast(CoroutineContext.Element element) {
        return (CoroutineContext.Element) safeCast.invoke(element);
    }
}

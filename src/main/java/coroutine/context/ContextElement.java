/*
 * Base class for coroutine context elements: it stores the key given at construction and forwards
 * fold, get, minusKey and plus to Kotlin's default Element implementations, so a subclass supplies
 * only its key and its own state. Those defaults treat the element as a one-entry context. get
 * returns the element when the key matches and null otherwise. minusKey yields the empty context
 * for its own key and the element itself for any other key. fold applies the operation once.
 */
package coroutine.context;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Base class for {@link CoroutineContext.Element} implementations.
 */
public abstract class ContextElement implements CoroutineContext.Element {
    private final CoroutineContext.Key key;

    /**
     * @param key the key for this element.
     */
    public ContextElement(CoroutineContext.Key key) {
        this.key = key;
    }

    @Override
    public Object fold(Object initial, Function2 operation) {
        return CoroutineContext.Element.DefaultImpls.fold(this, initial, operation);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public CoroutineContext.Element get(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public CoroutineContext.Key getKey() {
        return key;
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }
}

/*
 * Base for key-value sets passed when view models are created: subclasses decide how get reads,
 * over a shared map that keeps insertion order. Empty is one shared instance whose get returns
 * null for any non-null key.
 */
package lifecycle.viewmodel;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class CreationExtras {
    private final Map extras = new LinkedHashMap();

    public abstract Object get(Key key);

    public final Map getExtras() {
        return this.extras;
    }

    public interface Key {
    }

    public static final class Empty extends CreationExtras {
        public static final Empty EMPTY = new Empty();

        private Empty() {
        }

        @Override
        public Object get(Key key) {
            Intrinsics.checkNotNullParameter(key, "key");
            return null;
        }
    }
}

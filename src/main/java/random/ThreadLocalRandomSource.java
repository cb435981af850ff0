/*
 * A Kotlin Random backed by the calling thread's ThreadLocalRandom. nextInt(from, until) delegates
 * directly, with from inclusive and until exclusive. getImpl fetches the current thread's instance
 * on every call rather than caching one.
 */
package random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.AbstractPlatformRandom;

public final class ThreadLocalRandomSource extends AbstractPlatformRandom {
   @Override
   public int nextInt(int from, int until) {
      return ThreadLocalRandom.current().nextInt(from, until);
   }

   @Override
   public Random getImpl() {
      ThreadLocalRandom current = ThreadLocalRandom.current();
      Intrinsics.checkNotNullExpressionValue(current, "current(...)");
      return current;
   }
}

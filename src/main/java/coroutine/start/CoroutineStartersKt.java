package coroutine.start;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.internal.DispatchedContinuationKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.ResultKt;
import kotlin.Unit;

public abstract class CoroutineStartersKt {
    /** Resumes the continuation with the given {@link Throwable} as a failed result, then rethrows it. */
    private static final void resumeWithException(Continuation completion, Throwable e) {
        try {
            completion.resumeWith(ResultKt.createFailure(e));
            // Thrown only after completion has received the failure; the catch below sends it on
            // unchecked.
            throw e;
        } catch (Throwable undeclared) {
            // Also catches a throw from resumeWith itself, which then propagates instead of e.
            throw sneakyRethrow(undeclared);
        }
    }

    /**
     * Starts a new coroutine from {@code block} with the given receiver. Any exception thrown while
     * starting is passed to the {@code completion} continuation and then rethrown.
     *
     * {@code onCancellation} is handed on to the cancellable resume.
     */
    public static final void startCoroutineCatching(Function2 block, Object receiver, Continuation completion,
            Function1 onCancellation) {
        try {
            Continuation continuation = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion));
            DispatchedContinuationKt.resumeCancellableWith(continuation, Unit.INSTANCE, onCancellation);
        } catch (Throwable e) {
            // Any failure while creating, intercepting or dispatching goes to completion first and
            // is then rethrown.
            resumeWithException(completion, e);
        }
    }

    /**
     * Resumes an already created continuation; any exception thrown while doing so is passed to
     * {@code fatalCompletion} and then rethrown.
     */
    public static final void startContinuationCatching(Continuation continuation, Continuation fatalCompletion) {
        try {
            Continuation intercepted = IntrinsicsKt.intercepted(continuation);
            DispatchedContinuationKt.resumeCancellableWith(intercepted, Unit.INSTANCE, null);
        } catch (Throwable e) {
            // Failures are reported to fatalCompletion, not to the resumed continuation, and then
            // rethrown.
            resumeWithException(fatalCompletion, e);
        }
    }

    public static void startCoroutineCatching$default(Function2 block, Object receiver, Continuation completion,
            Function1 onCancellation, int mask, Object marker) {
        // Bit 4 in mask marks onCancellation as omitted; for example, mask 4 passes null.
        startCoroutineCatching(block, receiver, completion, (mask & 4) != 0 ? null : onCancellation);
    }

    /**
     * The cast to T is unchecked and erased, so any Throwable escapes without a throws clause. The
     * RuntimeException return type lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

package coroutine.context;

import functions.Function2;

import intrinsics.IntrinsicsKt;

import stdlib.Result;
import stdlib.Unit;

public abstract class CoroutineStartKt {
    public static final void startCoroutine(Function2 block, Object receiver, Continuation completion) {
        // Creates the coroutine, wraps it for interception, then resumes it with Unit to run its
        // first step.
        Continuation continuation = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion));
        Result.Companion companion = Result.Companion;
        continuation.resumeWith(Result.a(Unit.INSTANCE));
    }
}

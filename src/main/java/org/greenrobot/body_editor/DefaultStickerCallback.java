/*
 * Supplies the sticker listener that SelectStickerFragment holds until a caller provides one.
 */
package org.greenrobot.body_editor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.body_editor.api.StickerModel;

// Listener used until a real one is set; ignores the selection
final class DefaultStickerCallback extends Lambda implements Function1 {
    /**
     * One shared instance, because the callback holds no state.
     */
    public static final DefaultStickerCallback INSTANCE = new DefaultStickerCallback();

    DefaultStickerCallback() {
        super(1);
    }

    public final void invoke(StickerModel it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }

    /**
     * Generic Function1 entry point. It casts the argument to StickerModel, throwing
     * ClassCastException for other types, and returns Unit.
     */
    @Override
    public Object invoke(Object o) {
        invoke((StickerModel) o);
        return Unit.INSTANCE;
    }
}

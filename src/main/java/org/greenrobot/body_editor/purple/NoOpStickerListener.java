/*
 * Default sticker-selected callback for StickerBottomSheetDialogFragment, used until
 * Factory.newInstance or setOnStickerSelected replaces it. It accepts a sticker and ignores it.
 */
package org.greenrobot.body_editor.purple;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.body_editor.api.StickerModel;

import kotlin.Unit;

final class NoOpStickerListener extends Lambda implements Function1 {

    /**
     * A single shared instance is created at class load, since the listener holds no state.
     */
    public static final NoOpStickerListener INSTANCE;

    static {
        NoOpStickerListener iNSTANCE = new NoOpStickerListener();
        INSTANCE = iNSTANCE;
    }

    NoOpStickerListener() {
        super(1);
    }

    public final void ignoreSticker(StickerModel sticker) {
        // Only the null check runs; nothing else happens.
        Intrinsics.checkNotNullParameter(sticker, "it");
    }

    @Override
    public Object invoke(Object p0) {
        ignoreSticker((StickerModel) p0);
        return Unit.INSTANCE;
    }
}

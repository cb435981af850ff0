package org.greenrobot.body_editor.purple;

import fd.l_2;

import gd.n_2;
import gd.o_2;

import org.greenrobot.body_editor.api.StickerModel;

import tc.w_2;

/**
 * Default sticker listener that discards the pick until setOnStickerSelected replaces it.
 */
final class NoOpStickerListener extends o_2 implements l_2 {

    /**
     * One shared instance is enough because it holds no state.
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
        n_2.f(sticker, "it");
    }

    @Override
    public Object invoke(Object p0) {
        ignoreSticker((StickerModel) p0);
        return w_2.a;
    }
}

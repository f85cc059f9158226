package com.prinovan.invitecardmaker.StickerFragmrnt;

/** Sticker page over assets Sticker/Symbols: the Anniversary page with another folder. */
public class SymbolsFM extends AnniversaryFM {
    @Override
    protected String getFolderName() {
        return "Symbols";
    }
}

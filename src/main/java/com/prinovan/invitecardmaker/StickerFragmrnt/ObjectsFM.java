package com.prinovan.invitecardmaker.StickerFragmrnt;

/** Sticker page over assets Sticker/Objects: the Anniversary page with another folder. */
public class ObjectsFM extends AnniversaryFM {
    @Override
    protected String getFolderName() {
        return "Objects";
    }
}

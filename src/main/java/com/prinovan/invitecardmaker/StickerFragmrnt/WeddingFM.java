package com.prinovan.invitecardmaker.StickerFragmrnt;

/** Sticker page over assets Sticker/Wedding: the Anniversary page with another folder. */
public class WeddingFM extends AnniversaryFM {
    @Override
    protected String getFolderName() {
        return "Wedding";
    }
}

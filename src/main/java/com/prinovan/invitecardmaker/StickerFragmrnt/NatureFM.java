package com.prinovan.invitecardmaker.StickerFragmrnt;

/** Sticker page over assets Sticker/Nature: the Anniversary page with another folder. */
public class NatureFM extends AnniversaryFM {
    @Override
    protected String getFolderName() {
        return "Nature";
    }
}

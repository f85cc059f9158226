package com.prinovan.invitecardmaker.StickerFragmrnt;

/** Sticker page over assets Sticker/Places: the Anniversary page with another folder. */
public class PlacesFM extends AnniversaryFM {
    @Override
    protected String getFolderName() {
        return "Places";
    }
}

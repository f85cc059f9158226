package com.prinovan.invitecardmaker.StickerFragmrnt;

/** Sticker page over assets Sticker/People: the Anniversary page with another folder. */
public class PeopleFM extends AnniversaryFM {
    @Override
    protected String getFolderName() {
        return "People";
    }
}

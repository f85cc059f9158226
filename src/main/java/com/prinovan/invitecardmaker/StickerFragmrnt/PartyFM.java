package com.prinovan.invitecardmaker.StickerFragmrnt;

/** Sticker page over assets Sticker/Party: the Anniversary page with another folder. */
public class PartyFM extends AnniversaryFM {
    @Override
    protected String getFolderName() {
        return "Party";
    }
}

package com.prinovan.invitecardmaker.StickerFragmrnt;

/** Sticker page over assets Sticker/HouseWarming: the Anniversary page with another folder. */
public class HouseWarmingFM extends AnniversaryFM {
    @Override
    protected String getFolderName() {
        return "HouseWarming";
    }
}

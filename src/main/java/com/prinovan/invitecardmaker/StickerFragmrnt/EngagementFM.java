package com.prinovan.invitecardmaker.StickerFragmrnt;

/** Sticker page over assets Sticker/Engagement: the Anniversary page with another folder. */
public class EngagementFM extends AnniversaryFM {
    @Override
    protected String getFolderName() {
        return "Engagement";
    }
}

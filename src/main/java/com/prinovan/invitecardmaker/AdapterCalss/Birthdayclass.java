package com.prinovan.invitecardmaker.AdapterCalss;

import com.prinovan.invitecardmaker.StickerImage;

/**
 * The Birthday sticker page's picture holder: the same holder as StickerImage under the name
 * BirthdayFM and BirthdayAdapter use.
 */
public class Birthdayclass extends StickerImage {
}

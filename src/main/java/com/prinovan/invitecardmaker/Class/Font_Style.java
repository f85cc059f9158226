package com.prinovan.invitecardmaker.Class;

/**
 * One entry of the font row: the label that Font_Style_Adapter shows in that entry's face.
 */
public class Font_Style {
    private String font;

    public Font_Style(String font) {
        this.font = font;
    }

    public String getFont() {
        return font;
    }
}

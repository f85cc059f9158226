package com.prinovan.invitecardmaker.Class;

/**
 * One image placeholder of a card's frame JSON, read by Gson; the values are numbers kept as
 * strings, which the editor parses.
 */
public class Json_File_Class {
    private String x_position;
    private String y_position;
    private String width;
    private String height;

    public String getX_position() {
        return x_position;
    }

    public String getY_position() {
        return y_position;
    }

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }
}

/*
 * Mutable holder pairing a photo's full file path with its file name; PhotoAdapter uses the path
 * to load, share and delete the file.
 */
package com.prinovan.invitecardmaker;

public class Saved_Photo_Path
{
    String file_path,filr_name;

    public Saved_Photo_Path(String Path,String filr_name)
    {
        this.file_path=Path;
        this.filr_name=filr_name;
    }

    public String getFile_path() {
        return file_path;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public String getFilr_name() {
        return filr_name;
    }

    public void setFilr_name(String filr_name) {
        this.filr_name = filr_name;
    }


}

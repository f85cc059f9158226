package com.prinovan.invitecardmaker.Class;

/**
 * One quote of a QuotesInvitation/<category>/quotes1.json list, read by Gson from {"quotes": "..."}.
 */
public class Read_Json_File {
    private String quotes;

    public String getQuotes() {
        return quotes;
    }
}

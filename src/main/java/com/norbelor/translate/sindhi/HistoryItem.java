/*
 * Plain holder for one saved translation: two texts, their language codes, a time string, a note
 * and an id string. Fields are public and also reachable through getters and setters, with no
 * checks. The adapter parses id with Integer.parseInt, so id must hold a decimal integer.
 */
package com.norbelor.translate.sindhi;

public class HistoryItem {

    public String note, id, lang1, lang2, time, text1, text2;

    public String getId() {
        return id;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getText1() {
        return text1;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText2() {
        return text2;
    }

    public void setText1(String text1) {
        this.text1 = text1;
    }

    public String getLang1() {
        return lang1;
    }

    public void setText2(String text2) {
        this.text2 = text2;
    }

    public String getLang2() {
        return lang2;
    }

    public void setLang1(String lang1) {
        this.lang1 = lang1;
    }

    public String getTime() {
        return time;
    }

    public void setLang2(String lang2) {
        this.lang2 = lang2;
    }

    public void setTime(String time) {
        this.time = time;
    }

}

package com.zalberia.http.bean;

/**
 * A useful phrase: the Chinese text and its translation.
 */
public class PhraseBean {
    private String chinese;
    private String foreign;

    public String getChinese() {
        return chinese;
    }

    public void setChinese(String chinese) {
        this.chinese = chinese;
    }

    public String getForeign() {
        return foreign;
    }

    public void setForeign(String foreign) {
        this.foreign = foreign;
    }
}

package com.zalberia.api.request;

/**
 * A comment on the soft text named by softTextId.
 */
public class SubmitCommentRequest extends SoftTextRequest {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

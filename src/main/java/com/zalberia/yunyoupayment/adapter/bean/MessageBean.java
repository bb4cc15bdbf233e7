package com.zalberia.yunyoupayment.adapter.bean;

import com.manymobi.ljj.adapter.bean.AdapterItem;
import com.zalberia.yunyoupayment.enums.ArticleType;

/**
 * A message of the message list. Its type and target id tell what a tap opens; for a shop, an
 * information shop (infoShop 1) opens as a web page.
 */
public class MessageBean implements AdapterItem {
    private String id;
    private String content;
    private String creationTime;
    private boolean read;
    private ArticleType type;
    private String targetId;
    private int infoShop;

    /**
     * The message id.
     */
    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public void setTime(String time) {
        this.creationTime = time;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public ArticleType getType() {
        return type;
    }

    public void setType(ArticleType type) {
        this.type = type;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public int getInfoShop() {
        return infoShop;
    }

    public void setInfoShop(int infoShop) {
        this.infoShop = infoShop;
    }
}

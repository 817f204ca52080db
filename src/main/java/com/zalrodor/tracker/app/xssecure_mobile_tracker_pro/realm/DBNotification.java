package com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.realm;

/**
 * A push message as it is kept on the device.
 */
public class DBNotification {

    /** Column names, in the order of {@link #values()}. */
    static final String[] COLUMNS = {"msg_id", "title", "msg_typeid", "infotype", "sendermobile", "sender_id", "textmsg", "imagemsg", "url", "videomsg", "gifmsg", "geopoints", "sentat", "receiver_id", "categoryname", "categoryid", "catgoryType", "sendeName"};

    private String msg_id;
    private String title;
    private String msg_typeid;
    private String infotype;
    private String sendermobile;
    private String sender_id;
    private String textmsg;
    private String imagemsg;
    private String url;
    private String videomsg;
    private String gifmsg;
    private String geopoints;
    private String sentat;
    private String receiver_id;
    private String categoryname;
    private String categoryid;
    private String catgoryType;
    private String sendeName;

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMsg_typeid() {
        return msg_typeid;
    }

    public void setMsg_typeid(String msg_typeid) {
        this.msg_typeid = msg_typeid;
    }

    public String getInfotype() {
        return infotype;
    }

    public void setInfotype(String infotype) {
        this.infotype = infotype;
    }

    public String getSendermobile() {
        return sendermobile;
    }

    public void setSendermobile(String sendermobile) {
        this.sendermobile = sendermobile;
    }

    public String getSender_id() {
        return sender_id;
    }

    public void setSender_id(String sender_id) {
        this.sender_id = sender_id;
    }

    public String getTextmsg() {
        return textmsg;
    }

    public void setTextmsg(String textmsg) {
        this.textmsg = textmsg;
    }

    public String getImagemsg() {
        return imagemsg;
    }

    public void setImagemsg(String imagemsg) {
        this.imagemsg = imagemsg;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVideomsg() {
        return videomsg;
    }

    public void setVideomsg(String videomsg) {
        this.videomsg = videomsg;
    }

    public String getGifmsg() {
        return gifmsg;
    }

    public void setGifmsg(String gifmsg) {
        this.gifmsg = gifmsg;
    }

    public String getGeopoints() {
        return geopoints;
    }

    public void setGeopoints(String geopoints) {
        this.geopoints = geopoints;
    }

    public String getSentat() {
        return sentat;
    }

    public void setSentat(String sentat) {
        this.sentat = sentat;
    }

    public String getReceiver_id() {
        return receiver_id;
    }

    public void setReceiver_id(String receiver_id) {
        this.receiver_id = receiver_id;
    }

    public String getCategoryname() {
        return categoryname;
    }

    public void setCategoryname(String categoryname) {
        this.categoryname = categoryname;
    }

    public String getCategoryid() {
        return categoryid;
    }

    public void setCategoryid(String categoryid) {
        this.categoryid = categoryid;
    }

    public String getCatgoryType() {
        return catgoryType;
    }

    public void setCatgoryType(String catgoryType) {
        this.catgoryType = catgoryType;
    }

    public String getSendeName() {
        return sendeName;
    }

    public void setSendeName(String sendeName) {
        this.sendeName = sendeName;
    }

    String[] values() {
        return new String[]{msg_id, title, msg_typeid, infotype, sendermobile, sender_id, textmsg, imagemsg, url, videomsg, gifmsg, geopoints, sentat, receiver_id, categoryname, categoryid, catgoryType, sendeName};
    }

    void setValues(String[] v) {
        msg_id = v[0];
        title = v[1];
        msg_typeid = v[2];
        infotype = v[3];
        sendermobile = v[4];
        sender_id = v[5];
        textmsg = v[6];
        imagemsg = v[7];
        url = v[8];
        videomsg = v[9];
        gifmsg = v[10];
        geopoints = v[11];
        sentat = v[12];
        receiver_id = v[13];
        categoryname = v[14];
        categoryid = v[15];
        catgoryType = v[16];
        sendeName = v[17];
    }
}

package PojoResponse;

/**
 * One push message, with the keys of the message data MyFirebaseMessagingService.saveData reads.
 */
public class DNotification {

    private String msgID;
    private String msgTypeID;
    private String infoType;
    private String senderID;
    private String senderName;
    private String senderMobile;
    private String receiver;
    private String text;
    private String image;
    private String url;
    private String video;
    private String gif;
    private String geoPoints;
    private String sentAT;
    private String categoryID;
    private String categoryName;
    private String categoryType;

    public String getMsgID() {
        return msgID;
    }

    public String getMsgTypeID() {
        return msgTypeID;
    }

    public String getInfoType() {
        return infoType;
    }

    public String getSenderID() {
        return senderID;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getSenderMobile() {
        return senderMobile;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getText() {
        return text;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public String getVideo() {
        return video;
    }

    public String getGif() {
        return gif;
    }

    public String getGeoPoints() {
        return geoPoints;
    }

    public String getSentAT() {
        return sentAT;
    }

    public String getCategoryID() {
        return categoryID;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryType() {
        return categoryType;
    }
}

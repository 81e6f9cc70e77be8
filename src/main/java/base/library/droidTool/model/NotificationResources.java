/*
 * Plain holder for the settings of one notification: a channel id, a notification id, two icon
 * resource ids and an alert file name, each with a getter and setter.
 */
package base.library.droidTool.model;

public class NotificationResources {

    /**
     * The fields are public, so code can bypass the accessors; nothing is checked or defaulted
     * beyond Java's null and zero.
     */
    public String channelId;
    public int notificationId;
    public int bigIconResId;
    public int smallIconResId;
    public String alertFileName;

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    public int getBigIconResId() {
        return bigIconResId;
    }

    public void setBigIconResId(int bigIconResId) {
        this.bigIconResId = bigIconResId;
    }

    public int getSmallIconResId() {
        return smallIconResId;
    }

    public void setSmallIconResId(int smallIconResId) {
        this.smallIconResId = smallIconResId;
    }

    public String getAlertFileName() {
        return alertFileName;
    }

    public void setAlertFileName(String alertFileName) {
        this.alertFileName = alertFileName;
    }
}

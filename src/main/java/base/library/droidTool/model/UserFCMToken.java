/*
 * Pairs a user id, an app id and a token, all set by the constructor; the fields stay public and
 * writable.
 */
package base.library.droidTool.model;

public class UserFCMToken {

    public int UserID;
    public String AppID;
    public String Token;

    public UserFCMToken(int userId, String appId, String token) {
        this.UserID = userId;
        this.AppID = appId;
        this.Token = token;
    }
}

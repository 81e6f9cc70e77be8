package syvinex.supervisory.savethechildren.bangladesh.models.login;

/**
 * The answer to the "Login" request. Only the UserInfo part is kept (FetchPostHandler stores it);
 * the JSON key is the field name. Not a table.
 */
public class LoginResponse {
    public UserInfo UserInfo;

    public LoginResponse() {

    }

    /**
     * Null until the field is assigned, as after the no-argument constructor.
     */
    public UserInfo getUserInfo() {
        return UserInfo;
    }
}

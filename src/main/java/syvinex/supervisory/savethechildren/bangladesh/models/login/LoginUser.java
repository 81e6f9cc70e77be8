package syvinex.supervisory.savethechildren.bangladesh.models.login;

import java.io.Serializable;

/**
 * The "Login" request body: user name, password and device id. It is handed to the fetch service
 * through an Intent, so it is Serializable; the field names are the JSON keys sent.
 */
public class LoginUser implements Serializable {
    public String UserName;
    public String Password;
    public String DeviceId;

    /**
     * Leaves all three fields null.
     */
    public LoginUser() {

    }

    /**
     * The parameters share the field names, so "this." is needed to assign the fields.
     */
    public LoginUser(String UserName, String Password, String DeviceId) {
        this.UserName = UserName;
        this.Password = Password;
        this.DeviceId = DeviceId;
    }
}

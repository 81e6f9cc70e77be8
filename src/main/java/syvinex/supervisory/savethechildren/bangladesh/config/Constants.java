/*
 * Shared configuration values: the local database name and schema version, the preferences file
 * name, two contact email addresses and the server API base URL.
 */
package syvinex.supervisory.savethechildren.bangladesh.config;

public class Constants {
    public static final String DB_NAME = "scibdSponsorshipMc";
    public static final int DATABASE_VERSION = 8;
    public static final String PREF_NAME = "ScibdPrefSjMc";
    public static final String EMAIL_ADDRESS_1 = "contact.one@mail.example";
    public static final String EMAIL_ADDRESS_2 = "contact.two@mail.example";

    public static final String BASE_URL = "http://server.example/api/";
}

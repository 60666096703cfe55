package user;

import app.prefs.UserPrefs;

public class UserHelper {

    /**
     * The user id that an order is made for.
     */
    public static String getUserInfo() {
        return UserPrefs.getInstance().getUserId();
    }
}

package config;

public final class UrlConstants {

    /** Links followed from the store page of the free tab. */
    public static final String MAIN_STORE = "main_store";

    private UrlConstants() {
    }
}

package services;

/**
 * The one shared instance that app.extensions.DefaultInstanceKt.defaultInstance hands out.
 */
public class SharedService {
    private static final SharedService INSTANCE = new SharedService();

    public static SharedService getInstance() {
        return INSTANCE;
    }
}

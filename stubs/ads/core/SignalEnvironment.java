// Plain stand-in for the Google Mobile Ads SDK's signal environment; the SDK decrypts the names and loads the code itself, here the methods are registered under their encrypted names.
package ads.core;

import android.content.Context;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public final class SignalEnvironment {
    private final Context context;
    private final Map<String, Method> methods = new HashMap<>();

    public SignalEnvironment(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void addMethod(String encryptedClass, String encryptedMethod, Method method) {
        methods.put(encryptedClass + '/' + encryptedMethod, method);
    }

    /** Null when no method is known under these names. */
    public Method getMethod(String encryptedClass, String encryptedMethod) {
        return methods.get(encryptedClass + '/' + encryptedMethod);
    }
}

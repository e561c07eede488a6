/*
 * Keeps the email under one key of the private "sign_in" preferences; the key being present,
 * whatever its value, counts as signed in.
 */
package in.torveno.app.avaravrplayer.Helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the signed-in account on the device, in SharedPreferences.
 */
public class SignInUtils {

    private static final String PREFERENCES = "sign_in";
    private static final String EMAIL = "email";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static boolean isUserSignedIn(Context context) {
        return preferences(context).contains(EMAIL);
    }

    public static void signIn(Context context, String email) {
        // apply() updates memory at once and writes disk in the background, so a check right after
        // sees the sign-in.
        preferences(context).edit().putString(EMAIL, email).apply();
    }
}

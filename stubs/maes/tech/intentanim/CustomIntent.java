// Small working replacement for the intent-animation library, which no registry serves: only the
// fade that the app asks for.
package maes.tech.intentanim;

import android.app.Activity;
import android.content.Context;

public class CustomIntent {
    /**
     * Sets the transition of the activity switch that the given activity has just started.
     */
    public static void customType(Context context, String animType) {
        if ("fadein-to-fadeout".equals(animType)) {
            ((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }
}

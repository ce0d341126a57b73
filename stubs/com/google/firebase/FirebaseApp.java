// Stand-in for Firebase, a push and sign-in service that is not rebuilt here.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    /**
     * Returns nothing here, where Firebase returns the app.
     */
    public static void initializeApp(Context context) {
    }
}

package com.pelmevex.app63481.util;

import android.content.Context;

/** Opens the privacy policy or the service agreement page. */
public final class AgreementPageUtils {

    private AgreementPageUtils() {
    }

    public static void openPrivacy(Context context) {
        AppNavigator.openPrivacyPolicy(context);
    }

    public static void openService(Context context) {
        AppNavigator.openServiceAgreement(context);
    }
}

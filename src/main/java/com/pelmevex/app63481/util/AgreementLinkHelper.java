package com.pelmevex.app63481.util;

import android.widget.TextView;

/**
 * Wires the agreement texts under the login / register forms: the privacy view opens the privacy
 * policy, the service view the service agreement; the description view is left as it is.
 */
public final class AgreementLinkHelper {

    public static final AgreementLinkHelper INSTANCE = new AgreementLinkHelper();
    /** The same helper (some callers use this name). */
    public static final AgreementLinkHelper helper = INSTANCE;

    private AgreementLinkHelper() {
    }

    public void linkAgreements(TextView description, TextView privacy, TextView service) {
        if (privacy != null) {
            privacy.setOnClickListener(v -> AppNavigator.openPrivacyPolicy(v.getContext()));
        }
        if (service != null) {
            service.setOnClickListener(v -> AppNavigator.openServiceAgreement(v.getContext()));
        }
    }

    public void bindAgreementLinks(TextView description, TextView privacy, TextView service) {
        linkAgreements(description, privacy, service);
    }

    public void bindAgreementText(TextView description, TextView privacy, TextView service) {
        linkAgreements(description, privacy, service);
    }

    public void initAgreementText(TextView description, TextView privacy, TextView service) {
        linkAgreements(description, privacy, service);
    }

    public void setupLinks(TextView description, TextView privacy, TextView service) {
        linkAgreements(description, privacy, service);
    }
}

/*
 * Holds one shared instance that hands out the API header name and value, each decoded from a
 * numeric key by SecretStrings.
 */
package org.greenrobot.body_editor.api;

import strings.SecretStrings;

public final class ApiSecrets {
    public static final ApiSecrets INSTANCE = new ApiSecrets();

    private ApiSecrets() {
    }

    public final String getApiHeaderKey() {
        return SecretStrings.decode(-3899554331020338003L);
    }

    public final String getApiHeaderValue() {
        return SecretStrings.decode(-3899554373970010963L);
    }
}

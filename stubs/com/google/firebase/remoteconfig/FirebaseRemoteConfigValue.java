// Stand-in for one Firebase Remote Config value: its text and where it came from.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigValue {
    private final String value;
    private final int source;

    FirebaseRemoteConfigValue(String value, int source) {
        this.value = value;
        this.source = source;
    }

    public int getSource() {
        return source;
    }

    public String asString() {
        return value;
    }

    public boolean asBoolean() {
        return value.equalsIgnoreCase("true") || value.equals("1");
    }

    /**
     * Unparsable text gives 0 here, where Remote Config's asLong throws IllegalArgumentException.
     */
    public long asLong() {
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}

package com.amplitude.api;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Amplitude Android SDK entry point (the SDK is not served here): one client per
 * instance name, null being the default instance.
 */
public class Amplitude {
    private static final Map<String, AmplitudeClient> CLIENTS = new HashMap<>();

    public static synchronized AmplitudeClient getInstance(String instanceName) {
        AmplitudeClient client = CLIENTS.get(instanceName);
        if (client == null) {
            client = new AmplitudeClient(instanceName);
            CLIENTS.put(instanceName, client);
        }
        return client;
    }
}

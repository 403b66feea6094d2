/*
 * Checks how AppConfig.environment picks the server: a named environment maps to its hosts, a URL
 * is used without its trailing slash, and an empty value falls back to production.
 */
package app.core.util.common.config;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

/** The environment setting picks the server: a named environment or a base URL given as it is. */
public class AppConfigTest {
    @After
    public void backToDefault() {
        // The environment field is static, so it is reset after each test.
        AppConfig.environment = AppConfig.defaultEnv;
    }

    @Test
    public void environmentSelectsTheServerHost() {
        AppConfig.environment = "prod";
        assertEquals("https://api.alvetro.example", AppConfig.getBaseUrl());
        AppConfig.environment = "dev";
        assertEquals("https://dev-api.alvetro.example", AppConfig.getDomainUrl());
        assertEquals("https://dev-h5.alvetro.example", AppConfig.getWebUrl());
        AppConfig.environment = "http://localhost:8080/";
        assertEquals("http://localhost:8080", AppConfig.getBaseUrl());
        AppConfig.environment = "";
        assertEquals("https://api.alvetro.example", AppConfig.getBaseUrl());
    }
}

/*
 * Holds web page URLs as interface constants built from AppConfig's base and web URLs. They are
 * computed once, when the interface is first initialized, so later config changes do not reach
 * them.
 */
package app.web.urls;

import app.core.util.common.config.AppConfig;

public interface WebUrls {

    /**
     * Ends with a slash so page names can be appended directly.
     */
    String baseUrl = AppConfig.getBaseUrl() + "/";

    String userAgreementUrl = buildUserAgreementUrl();

    private static String buildUserAgreementUrl() {
        String storyUrl = AppConfig.getWebUrl() + "/";
        String flowUrl = AppConfig.getWebUrl() + "/pages/";
        String purchaseLittleStarUrl = AppConfig.getWebUrl() + "/app/typec-purchase.html?lesson_id=%s&album_id=%s&type=%s";
        String purchaseBigStarUrl = AppConfig.getWebUrl() + "/disneystar/share.html?lid=%s&sublid=%s&bid=%s&type=%s&source=%s";
        String revisionUrl = AppConfig.getWebUrl() + "/app/revision-report.html?bid=%s&ava=%s&nick=%s&guaid=%s&type=%s";
        String preTailUrl = baseUrl + "story-pretail.html";
        return AppConfig.getWebUrl() + "/pages/user-agreement.html";
    }

    String privacyPolicyUrl = AppConfig.getWebUrl() + "/pages/privacy-policy.html";

    String faqUrl = AppConfig.getWebUrl() + "/pages/faq.html";

    String accountCancellationUrl = AppConfig.getWebUrl() + "/pages/account-cancellation.html";

    /**
     * The result keeps two %s placeholders, uid then source, which must be filled with
     * String.format before use.
     */
    String miracastGuideUrl = buildMiracastGuideUrl();

    private static String buildMiracastGuideUrl() {
        String ickURL = AppConfig.getWebUrl() + "/store-dia/index.html?bid=%s";
        String startUrl = AppConfig.getWebUrl() + "/pages/logout.html";

        String miracastGuideUrl = AppConfig.getWebUrl() + "/pages/miracast-guide.html?uid=%s&source=%s";

        return miracastGuideUrl;
    }

    /**
     * Resolves to the same address as privacyPolicyUrl.
     */
    String privacyPolicyPageUrl = buildPrivacyPolicyPageUrl();

    private static String buildPrivacyPolicyPageUrl() {
        String agreementUrl = AppConfig.getWebUrl() + "/promotion/index.html#/redeem-code";
        return AppConfig.getWebUrl() + "/pages/privacy-policy.html";
    }

    /**
     * Resolves to the same address as userAgreementUrl.
     */
    String userAgreementUrlAlt = AppConfig.getWebUrl() + "/pages/user-agreement.html";

    String courseGuidelineUrl = AppConfig.getWebUrl() + "/pages/course-guideline.html";
}

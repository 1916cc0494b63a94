/*
 * Gathers values shared across the runner app: timing counts, job ids, message and action
 * identifiers, header names and values, per-environment service base addresses, cache lifetimes
 * and date patterns. The class is abstract with only static members, so it is read through its
 * fields. Its two public methods build a web address for an environment. Each either returns a
 * fixed production address or fills the lower-cased environment name into a template's {env}
 * placeholder, and isProdEnvironment makes that choice.
 */
package com.nortavo.neighborfavor.runner.utils;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Common app constants
 */
public abstract class Constants {
    /**
     * These timing values are bare counts with no conversion. The TimeUnit-built values further
     * down are in milliseconds (5 seconds becomes 5000), so check a caller's unit before mixing
     * the two groups.
     */
    public static final long UI_LOCK = 2000;

    public static final long OKHTTP_TIMEOUT_SECONDS = 30;

    public static final long DOUBLE_PRESS_DELAY = 1000;
    public static final long DOUBLE_PRESS_DELAY_LONG = 3000;

    public static final long RELOAD_UI_TIMER = 2500;

    public static final long FAST_REFRESH_RATE = 120000;

    public static final int SWIPE_FAST_POLL_RATE = 5000;
    public static final int UI_POLL_THRESHOLD = 2;

    // Used for sync job
    public static final int FAVOR_SYNC_JOB_ID = 11235813;
    public static final int FAVOR_SYNC_MAX = 3;

    public static final long ACTIONBAR_PROGRESS_HESITATION = 250;

    /**
     * A minimum of 1 means a length check against either value rejects only empty input.
     */
    public static final int NAME_MIN_LENGTH = 1;
    public static final int PASSWORD_MIN_LENGTH = 1;

    public static final int NOTIFICATION_ID_PUSH = 0;

    /**
     * Resource version tokens take a Name/number form, which RUNNER_CANCEL_VERSION_1,
     * BOOTSTRAP_VERSION_1 and FTUE_VERSION_1 below share.
     */
    public static final String NEIGHBORHOODS_VERSION = "RunnerNeighborhoods/2";
    public static final String MERCHANT_CLOSED_VERSION_1 = "MerchantClosed/1";

    /**
     * A relative path with no leading slash; the base addresses below all end in a slash, so
     * appending it to one gives a single separator.
     */
    public static final String BASE_LOGOUT_PATH = "auth/logout";

    /**
     * The country code is upper case and the currency code lower case, so comparisons against them
     * must use the same case or ignore case.
     */
    public static final String DEFAULT_COUNTRY = "US";
    public static final String DEFAULT_CURRENCY = "usd";

    public static final String RUNNER_CANCEL_VERSION_1 = "RunnerCancel/1";
    public static final String BOOTSTRAP_VERSION_1 = "RunnerBootstrap/1";
    public static final String FTUE_VERSION_1 = "FTUE/1";

    public static final String CONSUMER_PLAY_ATTRIBUTION_LINK = "https://your-app.adj.st/navigate/spotlight?adjust_t=ADJUST_TRACKER_TOKEN&adjust_deeplink=favor%3A%2F%2Fnavigate%2fspotlight&adjust_fallback=https%3A%2F%2Fcourier.example%2Fdelivery&utm_source=runnerapp";

    public static final String ACCOUNT_PREFERENCE_1 = "application/vnd.account_preference.1+json";

    /**
     * Provider keys are lower case; compare incoming provider names with the same case.
     */
    public final static String PROVIDER_STRIPE = "stripe";
    public final static String PROVIDER_ADYEN = "adyen";

    /**
     * The bounds form a portrait box, 640 high by 480 wide, which is a 4:3 ratio.
     */
    public static final int RECEIPT_MAX_HEIGHT = 640;
    public static final int RECEIPT_MAX_WIDTH = 480;

    public static final String RUNNER_APPLY_URL = "https://run.courier.example/";

    /**
     * Identifiers are lower-case hyphenated strings, and each value in these groups is distinct,
     * so matching on the string alone tells the cases apart.
     */
    public static final String ID_NEIGHBORHOOD_BONUS_ACTIVE = "neighborhood-bonus-active";
    public static final String ID_NEIGHBORHOOD_BONUS_UPCOMING = "neighborhood-bonus-upcoming";

    public static final String ID_RNR_MARKET_CLOSED = "runner-market-closed";
    public static final String ID_RNR_OUT_OF_MARKET_ZONE = "runner-out-of-zone";
    public static final String ID_RNR_LOCKED_NEIGHBORHOOD = "runner-locked-neighborhood";
    public static final String ID_RNR_COLD_NEIGHBORHOOD = "runner-cold-neighborhood";
    public static final String ID_RNR_NAVIGATE_TO_HOTSPOT = "runner-navigate-to-hot-spot";
    public static final String ID_RNR_ACTIVELY_RUNNING_OOZ = "runner-active-out-of-zone";
    public static final String ID_RNR_IDLE_FIRST_NUDGE = "runner-idle-first-nudge";
    public static final String ID_RNR_IDLE_SECOND_NUDGE = "runner-idle-second-nudge";
    public static final String ID_RNR_OUT_OF_SCHEDULED_ZONE = "runner-out-of-scheduled-zone";
    public static final String ID_RNR_IN_PERSON_DELIVERY = "favor-runner-in-person-delivery-reminder";
    public static final String ID_RNR_LEAVE_ON_DOORSTEP = "favor-runner-leave-on-doorstep-reminder";
    public static final String ID_RNR_UNSIGNED_DOCS = "runner-unsigned-documents";
    public static final String ID_RNR_INVALID_VEHICLE = "runner-invalid-vehicle";
    public static final String ID_RNR_UNVERIFIED_PHONE = "runner-unverified-phone";
    /**
     * This value and ID_RNR_APP_UPDATE lack the runner- or favor-runner- prefix that every other
     * identifier in the group carries.
     */
    public static final String ID_RNR_LOGIN_FAILED = "login-failed";
    public static final String ID_RNR_SELFIE_MISMATCH = "runner-id-selfie-mismatch";
    public static final String ID_RNR_CUSTOMER_CONTACT_PREFERENCE =  "runner-customer-contact-preference";
    public static final String ID_RNR_LOCATION_WARNING_FIRST =  "favor-runner-location-warning-first";
    public static final String ID_RNR_LOCATION_WARNING_SECOND =  "favor-runner-location-warning-second";
    public static final String ID_RNR_APP_UPDATE =  "app-update";

    /**
     * Action values come in two styles: upper-case words, some equal to the constant's own name,
     * and hyphenated ids for the return and alcohol prompts in the style of the ID_RNR_ group.
     */
    public static final String ACTION_RETRY = "RETRY";
    public static final String ACTION_RETRY_FULL = "RETRY_FULL";
    public static final String ACTION_NETWORK_SETTINGS = "ACTION_NETWORK_SETTINGS";
    public static final String ACTION_LOCATION_SETTINGS = "ACTION_LOCATION_SETTINGS";
    public static final String ACTION_ID_APPROVED = "ACTION_ID_APPROVED";
    public static final String ACTION_ID_FAILED = "ACTION_ID_FAILED";
    public static final String ACTION_ID_RETRY = "ACTION_ID_RETRY";
    public static final String ACTION_ID_MANUAL = "ACTION_ID_MANUAL";
    public static final String ACTION_ID_OK = "ACTION_ID_OK";
    public static final String ACTION_RETURNING_DIALOG = "favor-runner-return-to-merchant";
    public static final String ACTION_ALCOHOL_WARNING = "favor-runner-alcohol-id-check-required";
    public static final String ACTION_ALCOHOL_WARNING_POSTSCAN = "favor-runner-alcohol-id-check-postscan";
    public static final String DISMISS = "DISMISS";

    /**
     * Stage markers are ordered 0 < 2 < 2.75 < 2.875. The fractional values are exact in binary
     * (11/4 and 23/8), so == between floats taken from these constants compares exactly.
     */
    public static final float ASKED_STAGE_ID = 0;
    public static final float HAVE_ITEM_STAGE = 2;
    public static final float FLEET_PRICE_ENTERED_STAGE = 2.75f;
    public static final float RETURN_STAGE_ID = 2.875f;

    /**
     * Each value equals its constant's own name.
     */
    public static final String HARD_CODED_OFFLINE_ID_CHECK = "HARD_CODED_OFFLINE_ID_CHECK";
    public static final String HARDCODED_ID_FAILURE_SCAN = "HARDCODED_ID_FAILURE_SCAN";
    public static final String HARDCODED_ID_FAILURE_EXP = "HARDCODED_ID_FAILURE_EXP";
    public static final String HARDCODED_MANUAL_ID_FAILURE_EXP = "HARDCODED_MANUAL_ID_FAILURE_EXP";
    public static final String HARDCODED_MANUAL_ID_FAILURE_AGE = "HARDCODED_MANUAL_ID_FAILURE_AGE";
    public static final String HARDCODED_INTERNET_ERROR = "HARDCODED_INTERNET_ERROR";
    public static final String HARDCODED_ID_FAILURE_AGE = "HARDCODED_ID_FAILURE_AGE";

    /**
     * Lower-case action values, unlike the upper-case ACTION_ group above.
     */
    public static final String OFFLINE_ID_CHECK_ACTION_RETRY = "retry";
    public static final String OFFLINE_ID_CHECK_ACTION_SUPORT = "support";

    public static final String BANK_TOKEN_FAILURE_ID = "bank_token_failure";
    public static final String CARD_TOKEN_FAILURE_ID = "card_token_failure";

    public static final String FTUE_SHOW_CONTACT_SUPPORT_CTA = "show_contact_support_cta";

    public static final String FTUE_ID = "ftue_id";
    public static final String UNAUTHORIZED_RESPONSE_KEY = "unauthorized_response_key";
    public static final String FORCE_UPGRADE_PREFERENCE = "FORCE_UPGRADE_PREFERENCE";

    /**
     * The TimeUnit conversions give milliseconds: 5000 for the UI timeout, 300000 for template
     * caching and 30000 for each runner cache.
     */
    public static final long TIMEOUT_UI_EXCEPTION = TimeUnit.SECONDS.toMillis(5);
    public static final long CACHE_TTL_TEMPLATES = TimeUnit.MINUTES.toMillis(5);
    public static final long CACHE_TTL_RUNNER = TimeUnit.SECONDS.toMillis(30);
    /**
     * TemplateSyncHelper passes this 30000 ms value into the fetch policy of every template
     * create, update and delete.
     */
    public static final long CACHE_TTL_RUNNER_STATS = TimeUnit.SECONDS.toMillis(30);

    public static final String PLAY_STORE_PACKAGE_NAME = "com.nortavo.neighborfavor.runner";

    public static final String HEADER_NATIVE_TOKEN = "Native-Token";
    public static final String HEADER_NATIVE_REQUEST = "Native-Request";
    public static final String HEADER_SEPARATOR = ", ";
    /**
     * ACCEPT and HEADER_ACCEPT_FAVOR_RESOURCE_VERSIONS already end in a colon and a space. A full
     * header line is therefore the name followed directly by its value, with HEADER_SEPARATOR
     * between several values. HEADER_NATIVE_TOKEN and HEADER_NATIVE_REQUEST are bare names with no
     * colon.
     */
    public static final String ACCEPT = "Accept: ";
    public static final String HEADER_ACCEPT_FAVOR_RESOURCE_VERSIONS = "Accept-Favor-Resource-Versions: ";
    public static final String HEADER_VAL_NATIVE_TOKEN = "favor android";


    /**
     * JobUtils looks jobs up and cancels them by id alone, so this id and FAVOR_SYNC_JOB_ID must
     * stay different or cancelling one would cancel the other.
     */
    public static final int GEOFENCE_JOB_ID = 222;

    /**
     * Each service has a prod, QA and dev address. The v5 and v6 addresses differ only in their
     * last path segment, which API_V5_VERSION_PATH and API_V6_VERSION_PATH repeat.
     */
    public static final String API_AB_SERVICE_DEFAULT_URL_PROD = "https://ab-prod.courier.example/";
    public static final String API_AB_SERVICE_DEFAULT_URL_QA = "https://svc-ab-testing-qa.nonprod.example/";
    public static final String API_AB_SERVICE_DEFAULT_URL_DEV = "https://svc-ab-testing-dev.nonprod.example/";
    public static final String API_V5_DEFAULT_URL_PROD = "https://api.mainapi.example/api/v5/";
    public static final String API_V5_DEFAULT_URL_QA = "https://api-qa.nonprod.example/api/v5/";
    public static final String API_V5_DEFAULT_URL_DEV = "https://api-dev.nonprod.example/api/v5/";
    public static final String API_V6_DEFAULT_URL_PROD = "https://api.mainapi.example/api/v6/";
    public static final String API_V6_DEFAULT_URL_QA = "https://api-qa.nonprod.example/api/v6/";
    public static final String API_V6_DEFAULT_URL_DEV = "https://api-dev.nonprod.example/api/v6/";

    public static final String API_V5_VERSION_PATH = "api/v5/";
    public static final String API_V6_VERSION_PATH = "api/v6/";

    public static final String GATEWAY_PROD = "https://apig.courier.example/";
    public static final String GATEWAY_DEV = "https://apig-dev.nonprod.example/";
    public static final String GATEWAY_QA = "https://apig-qa.nonprod.example/";

    private static final String IMAGE_HOST_PROD = "http://cdn.mainapi.example/";
    private static final String IMAGE_HOST_DEV = "http://cdn-dev.nonprod.example/";

    public static final String KEY_CANCEL_REASON_DETAILS = "key_cancel_reason_details";
    public static final String KEY_IMAGES = "key_images";
    public static final String KEY_COMPARISON_ID = "comparison_id";
    public static final String KEY_COMPARISON_SELFIE = "comparison_selfie";
    public static final String KEY_PAGE = "key_page";


    // Customer state constants
    public static final String ID_CUST_NEAR_ZONE = "near-zone";
    public static final String ID_CUST_OUT_OF_ZONE = "out-of-zone";
    public static final String ID_CUST_PRIME_TIME = "primetime";
    public static final String ID_CUST_CLOSED = "closed";

    /**
     * Date patterns use the standard pattern-letter syntax. The data-model form is year-month-day
     * with a four-digit year, the formatter uses hh (1 to 12) plus an a marker for AM or PM, and
     * the presenter shows a two-digit year.
     */
    public static final String  DATE_DATA_MODEL = "yyyy-MM-dd";
    public static final String  DATE_FORMATTER = "MM/dd/yyyy hh:mm:ss a";
    public static final String DATE_PRESENTER = "MM/dd/yy";

    /**
     * AgeVerifyUtils matches requirement types against FavorProperty's value, not against this
     * string.
     */
    public static final String AGE_VERIFY_TAG = "customer_age_verify";

    /**
     * The {env} in the non-production templates is replaced by the lower-cased environment name in
     * getApplyUrl and getPlatformHostUrl.
     */
    private static final String APPLY_PROD = "https://run.courier.example/";
    private static final String APPLY_OTHER = "https://ra-{env}.nonprod.example/";
    private static final String PLATFORM_2_HOST_PROD = "https://runner.courier.example/";
    private static final String PLATFORM_2_HOST_OTHER = "https://rerun-{env}.nonprod.example/";

    private static final String DEV_BASE_URL = "https://api-dev.nonprod.example/";
    private static final String QA_BASE_URL = "https://api-qa.nonprod.example/";

    /**
     * The environment must be non-null, since isProdEnvironment lower-cases it. For "QA" the
     * template's {env} becomes "qa"; for "Production" the fixed production address comes back
     * unchanged.
     */
    public static String getApplyUrl(String environment) {
        return isProdEnvironment(environment) ?
                APPLY_PROD :
                APPLY_OTHER.replace("{env}", environment.toLowerCase(Locale.US));
    }

    /**
     * Makes the same choice as getApplyUrl, over the platform host template and address.
     */
    public static String getPlatformHostUrl(String environment) {
        return isProdEnvironment(environment) ?
                PLATFORM_2_HOST_PROD :
                PLATFORM_2_HOST_OTHER.replace("{env}", environment.toLowerCase(Locale.US));
    }

    /**
     * A prefix test after lower-casing: "prod", "PROD" and "production" count as production, while
     * "preprod" does not.
     */
    private static boolean isProdEnvironment(String environment) {
        return environment.toLowerCase().startsWith("prod");
    }

    /**
     * Constant names are lower snake case, so name() and toString() yield exactly "runner_card",
     * "own_card" or "customer_prepaid".
     */
    public enum ReceiptPaymentTypes {
        runner_card, own_card, customer_prepaid
    }
}

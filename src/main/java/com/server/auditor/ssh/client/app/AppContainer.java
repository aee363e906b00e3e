package com.server.auditor.ssh.client.app;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.interactors.UserAccountInteractorImpl;
import com.server.auditor.ssh.client.data.AppVersionProvider;
import com.server.auditor.ssh.client.storage.keyvalue.KeyValueStorage;
import com.server.auditor.ssh.client.storage.keyvalue.PreferencesKeyValueStorage;
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey;

import java.nio.charset.StandardCharsets;

/** The app's shared objects, created once by TermiusApplication. */
public class AppContainer {

    /** The app ships one theme, of type 0. */
    private static final int THEME_TYPE = 0;

    /** The setting that points the app at its backend. */
    public static final String API_BASE_URL_KEY = "api_base_url";
    /** The setting that points the app at the account web page. */
    public static final String ACCOUNT_PAGE_URL_KEY = "account_page_url";
    private static final String API_KEY_KEY = "api_key";
    private static final String SECURE_WINDOW_KEY = "secure_window";
    /** The setting that points the S3 client at another endpoint than AWS's. */
    public static final String S3_ENDPOINT_KEY = "s3_endpoint";
    public static final String DISPLAY_NAME_KEY = "display_name";
    public static final String PRO_PURCHASE_SHOWN_KEY = "pro_purchase_shown";

    private static AppContainer instance;

    /** What the signed-in user may do. */
    public static final UserInfo userInfo = new UserInfo();

    private final AppPreferences appPreferences;
    private final KeyValueStorage keyValueStorage;
    private final String defaultApiBaseUrl;
    private final String defaultAccountPageUrl;
    private final RestApiClientFactory restApiClientFactory;
    private final MutableLiveData<Boolean> syncInProgress = new MutableLiveData<>(false);

    private AppContainer(Context context) {
        appPreferences = new AppPreferences(
                context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE));
        SharedPreferences storage = context.getSharedPreferences(context.getPackageName() + "_storage", Context.MODE_PRIVATE);
        keyValueStorage = new PreferencesKeyValueStorage(storage);
        defaultApiBaseUrl = context.getString(R.string.api_base_url);
        defaultAccountPageUrl = context.getString(R.string.account_page_url);
        restApiClientFactory = new RestApiClientFactory(this, new AppVersionProvider().getAppVersion());
    }

    static void init(Context context) {
        instance = new AppContainer(context);
    }

    public static AppContainer getInstance() {
        return instance;
    }

    public AppPreferences getAppPreferences() {
        return appPreferences;
    }

    public String getApiBaseUrl() {
        return appPreferences.getString(API_BASE_URL_KEY, defaultApiBaseUrl);
    }

    public String getAccountPageUrl() {
        return appPreferences.getString(ACCOUNT_PAGE_URL_KEY, defaultAccountPageUrl);
    }

    public RestApiClientFactory getRestApiClientFactory() {
        return restApiClientFactory;
    }

    /** The signed-in account's key, or null when no account is signed in. */
    public ApiKey getApiKey() {
        byte[] json = keyValueStorage.getBytes(API_KEY_KEY, null);
        return json == null ? null : new Gson().fromJson(new String(json, StandardCharsets.UTF_8), ApiKey.class);
    }

    /** Null signs the account out. */
    public void setApiKey(ApiKey apiKey) {
        if (apiKey == null) {
            keyValueStorage.remove(API_KEY_KEY);
        } else {
            keyValueStorage.putBytes(API_KEY_KEY, new Gson().toJson(apiKey).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Whether the app's windows are kept out of screenshots (FLAG_SECURE): the setting secure_window. */
    public boolean isSecureWindowEnabled() {
        return appPreferences.getBoolean(SECURE_WINDOW_KEY, false);
    }

    public KeyValueStorage getKeyValueStorage() {
        return keyValueStorage;
    }

    public int getThemeType() {
        return THEME_TYPE;
    }


    /** The S3 endpoint setting, or null for AWS's own endpoints. */
    public String getS3Endpoint() {
        return appPreferences.getString(S3_ENDPOINT_KEY, null);
    }

    /** True when an account is signed in and a local change waits to be synced. */
    public boolean hasUnsyncedData() {
        return getApiKey() != null && AppInstance.getInstance().hasItemsToSync();
    }

    /** Cloud (S3) storage can be browsed through SFTP on every device: the AWS SDK serves it. */
    public boolean isCloudStorageAvailable() {
        return true;
    }

    /** The settings that hold nothing secret; the same store as getAppPreferences. */
    public AppPreferences getInsensitiveKeyValueRepository() {
        return appPreferences;
    }

    /** Whether a sync runs now. */
    public LiveData<Boolean> getSyncStatus() {
        return syncInProgress;
    }

    public LiveData<Boolean> getIsSyncingLiveData() {
        return syncInProgress;
    }

    /** Main thread only. */
    public void setSyncInProgress(boolean inProgress) {
        syncInProgress.setValue(inProgress);
    }

    /** Sync needs a signed-in account. */
    public boolean isSyncAvailable() {
        return getApiKey() != null;
    }

    /** Whether the account belongs to a team, as the last account fetch told. */
    public boolean isTeamMember() {
        String plan = appPreferences.getString(UserAccountInteractorImpl.PLAN_TYPE_KEY, "");
        return plan.startsWith("team_");
    }

    public long getTeamId() {
        return appPreferences.getLong(UserAccountInteractorImpl.TEAM_ID_KEY, 0L);
    }

    /** The account's display name as UTF-8, or null when none is stored. */
    public byte[] getDisplayName() {
        return keyValueStorage.getBytes(DISPLAY_NAME_KEY, null);
    }

    /** Whether the account has a paid plan or trial (active or ended), as the last account fetch told. */
    public boolean isPremium() {
        String plan = appPreferences.getString(UserAccountInteractorImpl.PLAN_TYPE_KEY, UserAccountInteractorImpl.FREE);
        return getApiKey() != null && !UserAccountInteractorImpl.FREE.equals(plan);
    }

    /** Remembers that the Pro purchase offer was shown. */
    public void setProPurchaseShown(boolean shown) {
        appPreferences.edit().putBoolean(PRO_PURCHASE_SHOWN_KEY, shown).apply();
    }
}

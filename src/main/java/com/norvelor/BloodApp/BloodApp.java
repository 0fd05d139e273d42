/*
 * Application base class. In onCreate it registers itself as the process-wide instance, configures
 * the shared HTTP client (user agent, SSL trust store, host name verifier), clears stored cookies
 * and registers a package-change receiver. Methods tagged as responders to ACTION_APP_INIT and
 * ACTION_USER_ALLOW_GPRS start database setup and background services. ACTION_APP_INIT does this
 * only in the main process. The current user is created lazily by getCCUser, which also fires an
 * asynchronous auto-login whose callback replaces the user through setCCUser. Subclasses supply
 * the app id and two flags, and may override the cache, SSL and user-agent hooks.
 */
package com.norvelor.BloodApp;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.webkit.CookieSyncManager;

import com.norvelor.Common.BroadcastReceiver.BootBroadcastReceiver;
import com.norvelor.Common.Utility.DeviceInfo;
import com.norvelor.Common.Utility.FileUtils;
import com.norvelor.Common.Utility.FlurryLogger;
import com.norvelor.G7Annotation.Annotation.BroadcastResponder;
import com.norvelor.G7Annotation.Application.G7Application;
import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.G7Annotation.Network.Http.G7HttpClient;
import com.norvelor.G7Annotation.Network.Http.HttpRequest.G7CookieStore;
import com.norvelor.G7Annotation.Network.Http.HttpRequest.RequestCacheManager;
import com.norvelor.G7Annotation.Service.SV;
import com.norvelor.G7Annotation.Utils.PreferenceUtils;
import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.pedometer.PedometerManager;
import com.norvelor.HealthCheck.database.CheckupDataManager;
import com.norvelor.HealthCheck.network.RequestScheduler;
import com.norvelor.HealthCheck.network.ServerConfig;
import com.norvelor.PersonCenter.net.request.LoginRequest;
import com.norvelor.user.model.CCUser;

import java.io.File;
import java.lang.reflect.Method;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.security.KeyStore;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;

public abstract class BloodApp extends G7Application {

    public BloodApp() {
        super();
    }

    public static final String ACTION_APP_INIT = "com.norvelor.BloodApp.ACTION_APP_INIT";
    public static final String ACTION_USER_ALLOW_GPRS = "com.norvelor.BloodApp.ACTION_ALLOW_GPRS";

    private BroadcastReceiver mReceiver;
    private PedometerManager mStepCounterManager; // for step counter

    /**
     * Null until onCreate runs. Before that, getInstance returns null and getAppContext throws
     * NullPointerException.
     */
    private static BloodApp sApplication = null;

    public static Context getAppContext() {
        return BloodApp.getInstance().getApplicationContext();
    }

    public static BloodApp getInstance() {
        return sApplication;
    }

    @BroadcastResponder(action = ACTION_APP_INIT)
    protected void initApplication(Context context, Intent intent) {
        // Secondary processes, whose names contain a colon, skip database setup and service
        // start-up.
        if (this.isMainProcess()) {
            this.initDB();
            this.initLocalPush();

            BootBroadcastReceiver.startServices(this);
        }
    }

    private void initLocalPush() {

    }

    @Override
    protected void onUserLaunchApp(Context context, Intent intent) {
        super.onUserLaunchApp(context, intent);

        // By default the request cache manager and the HTTP response cache both use the temp cache
        // path. initRequestCache reads it through getRequestCacheDir, so an override of that
        // method splits them.
        if (isMainProcess()) {
            RequestCacheManager.setCachePath(FileUtils.getTempCachePath().getAbsolutePath());
            this.initRequestCache();
        }
    }

    @BroadcastResponder(action = ACTION_USER_ALLOW_GPRS)
    protected void onUserAllowGPRS(Context context, Intent intent) {
        String networkType = DeviceInfo.getInstance(this).getConnectionType();
        // Nothing is logged when the connection type is "none", but services start either way.
        if (!networkType.equals("none")) {
            FlurryLogger.logFlurry("LaunchApp", "network", networkType, "type", "direct");
        }

        BootBroadcastReceiver.startServices(this);

    }

    /**
     * Stored unit_setting 1 means US units and 0 means not; the default 2 falls back to language.
     * A stored lang of "en" gives true, any other non-empty lang gives false, and an empty lang
     * defers to the device locale.
     */
    public boolean isUSUnit() {
        int value = PreferenceUtils.get(this, "unit_setting", 2);
        if (value == 1) return true;
        else if(value == 0) return false;
        else {
            String language = PreferenceUtils.get(this, "lang", "");
            if("en".equals(language)) return true;
            else if(!TextUtils.isEmpty(language)) return false;
            else return "en".equals(Locale.getDefault().getLanguage());
        }
    }

    /**
     * A stored lang of "zh-rCN" or "zh-rHK" maps to "zh" and any other stored value to "en". With
     * no stored value, the raw device locale language is returned, so results other than "zh" or
     * "en" are possible.
     */
    public String getDefLang()
    {
        String language = PreferenceUtils.get(this, "lang", "");
        if(!TextUtils.isEmpty(language))
        {
            if("zh-rCN".equals(language)) return "zh";
            if("zh-rHK".equals(language)) return "zh";
            return "en";
        }
        else {
            String str = Locale.getDefault().getLanguage();
            return str;
        }
    }

    /**
     * A device locale language of "zh" wins outright. Otherwise only a stored lang of "zh-rCN" or
     * "zh-rHK" gives true, and an empty preference gives false.
     */
    public boolean isChinaUser()
    {
        String str = Locale.getDefault().getLanguage();
        if("zh".equals(str)) return true;
        String language = PreferenceUtils.get(this, "lang", "");
        if(!TextUtils.isEmpty(language))
        {
            if("zh-rCN".equals(language)) return true;
            if("zh-rHK".equals(language)) return true;
            return false;
        }

        return false;
    }

    public boolean isLanguageCN()
    {
        return false;
    }


    /**
     * Depends only on the device locale and ignores the stored lang preference.
     */
    public boolean isUseBing()
    {
        String str = Locale.getDefault().getLanguage();
        if("zh".equals(str)) return true;
        return false;
    }

    /**
     * Finds this process by matching its pid in the running-process list. Returns an empty string
     * if it is not listed.
     */
    public String findMyProcessName() {
        android.app.ActivityManager manager = (android.app.ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        int myPid = android.os.Process.myPid();
        List<ActivityManager.RunningAppProcessInfo> infos = manager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo info : infos) {
            if (info.pid == myPid) {
                return info.processName;
            }
        }
        return "";
    }

    protected boolean isMainProcess() {
        String processName = this.findMyProcessName();
        // Android names secondary processes with a ":suffix". An empty name from findMyProcessName
        // counts as the main process.
        return !processName.contains(":");
    }

    /**
     * Installs android.net.http.HttpResponseCache by reflection, only on API 14 and above. Any
     * failure is printed and the app runs without a response cache.
     */
    protected void initRequestCache() {
        // Try to enable the HTTP response cache
        if (Build.VERSION.SDK_INT >= 14) {
            try {

                File cacheDir = new File(this.getRequestCacheDir());
                if (!cacheDir.exists()) {
                    // mkdir creates only the last path element, so the parent of the cache
                    // directory must already exist.
                    cacheDir.mkdir();
                }

                Class httpResponseCache = Class.forName("android.net.http.HttpResponseCache");
                Method installMethod = httpResponseCache.getMethod("install", File.class, long.class);
                installMethod.invoke(null, cacheDir, this.getRequestCacheSize());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    protected String getRequestCacheDir() {
        return FileUtils.getTempCachePath().getAbsolutePath();
    }

    protected long getRequestCacheSize() {
        // 1024 * 1024 * 10 = 10,485,760 bytes.
        return 1024 * 1024 * 10; // 10M
    }

    /**
     * Returns an empty key store of the platform default type, since loading with a null stream
     * initialises it empty. On any exception it returns null, and onCreate then leaves the
     * client's own key store in place.
     */
    protected KeyStore getSSLTrustStore() {
        try {
            KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
            trustStore.load(null, null);
            return trustStore;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A subclass returning null leaves the HTTP client's verifier unchanged.
     */
    protected HostnameVerifier getSSLVerifier() {
        return new AppHostnameVerifier(this);
    }


    public boolean isVipEnabled()
    {
        return true;
    }
    /**
     * Subclasses must supply the app id and the two VIP flags.
     */
    public abstract int appId();
    public abstract boolean showUnicomVip();
    public abstract boolean isTelecomVip();
    public boolean isUseSBShare()
    {
        return false;
    }

    public boolean isRPCUser()
    {
        return false;
    }

    protected String getUserAgent() {
        return "BodyChecker";
    }

    private String strFuckyou = "";
    /**
     * Returns the package name recorded in onCreate, or an empty string before onCreate runs.
     */
    public String getFuck() { return strFuckyou; }

    ////////////////////////////////////////////
    static public FragmentActivity topMostActivity = null;
    public static boolean DEBUG = false;
    private CCUser mMe;
    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so that the steps below and any other class can reach the application
        // through getInstance.
        sApplication = this;

        // The platform requires createInstance before CookieSyncManager.getInstance can be used.
        CookieSyncManager.createInstance(this);

        ServerConfig.getInstance(this);

        this.registerURLs(this);
        // Later steps reuse this package name to derive the storage directory name.
        strFuckyou = this.getPackageName();

        String projectName = strFuckyou;
        int lastDot = strFuckyou.lastIndexOf('.');
        // Keeps the text after the last dot, so "a.b.Name" gives "Name". A name without a dot is
        // used whole.
        if (lastDot >= 0) {
            projectName = projectName.substring(lastDot + 1);
        }

        FileUtils.setAppStorageDir(projectName);

        // step counter
        mStepCounterManager = PedometerManager.sharedInstance(this);

        G7HttpClient httpClient = G7HttpClient.getInstance(this);
        httpClient.setUserAgent(this.getUserAgent());
        KeyStore store = getSSLTrustStore();
        // A null key store or verifier from the hooks keeps the client's existing settings.
        if (store != null) {
            httpClient.setSSLKeyStore(store);
        }

        HostnameVerifier verifier = this.getSSLVerifier();
        if (verifier != null) {
            httpClient.setSSLVerifier(verifier);
        }

        // Both casts require that the default CookieHandler is a CookieManager backed by a
        // G7CookieStore. Otherwise they throw ClassCastException, or a NullPointerException
        // follows if no default handler is installed.
        CookieManager cm = (CookieManager) CookieHandler.getDefault();
        G7CookieStore store2 = (G7CookieStore) cm.getCookieStore();

        // remove all cookies
        store2.removeAll();

        this.registerBroadcast();

        CheckupDataManager.getInstance(this).initDatabaseNew();
    }

    /**
     * The first call returns a blank user at once and starts the auto-login in the background. A
     * successful login replaces mMe through setCCUser, so a caller still holding the blank object
     * does not see the logged-in data.
     */
    public CCUser getCCUser() {
        if (mMe == null) {
            mMe = new CCUser();
            this.tryLoginAuto();
        }

        return mMe;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        this.unregisterBroadcast();
    }

    /**
     * Listens for package added and replaced broadcasts through a PackageChangeReceiver.
     * onTerminate removes it through unregisterBroadcast.
     */
    protected void registerBroadcast() {
        if (this.mReceiver == null) {
            this.mReceiver = new PackageChangeReceiver(this);
        } else {
            this.unregisterBroadcast();
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED);

        this.registerReceiver(this.mReceiver, filter);
    }

    protected void unregisterBroadcast() {
        // Does nothing when no receiver is registered. Clearing the field makes a repeated call
        // harmless.
        if (this.mReceiver != null) {
            this.unregisterReceiver(this.mReceiver);
            this.mReceiver = null;
        }
    }

    protected void registerURLs(Context context) {
        // Client
        NV.explorePackage(context);

        // Service
        SV.explorePackage(context);
    }

    protected void initDB() {
        new Thread(new DatabaseInitTask(this)).start();
    }

    /**
     * Reads the stored user name and password and sends a LoginRequest through a new
     * RequestScheduler. An empty stored name sends nothing. Any exception is printed, and the
     * caller keeps the blank user.
     */
    private void tryLoginAuto()
    {
        try {
            Context app = this.getApplicationContext();
            //这里尝试自动登录
            String cc1 = PreferenceUtils.get(this, "cc1", "");//name
            String cc2 = PreferenceUtils.get(this, "cc2", "");//pwd
            if(!TextUtils.isEmpty(cc1))
            {
                AutoLoginCallback cb = new AutoLoginCallback(this, app, cc2);
                LoginRequest r = new LoginRequest(cc1, cc2, cb);

                RequestScheduler s = new RequestScheduler(app);
                s.sendOperation(r);
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Besides replacing the current user, this persists it with savePref on the application
     * context. A null argument throws NullPointerException.
     */
    public void setCCUser(CCUser me)
    {
        mMe = me;
        mMe.savePref(getAppContext());
    }
    ///////////////////////////////////////////////////////////////////////////////////

    public boolean mbInterstitialAD = false;
    /**
     * Public mutable advertising settings with their defaults. Any code holding the instance can
     * change them directly, with no synchronisation.
     */
    public boolean mbFastCheckInterstitialAD = false;
    public int mInterstitialRate = 3;

    public boolean mbWorkoutAD = true;
    public boolean mbWorkoutInterstitialAD = false;
    public int mWorkoutInterstitialRate = 1;

    ///////////////////////////////////////////////////////////////////////////////////
}

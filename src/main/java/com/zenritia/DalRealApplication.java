package com.zenritia;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.multidex.MultiDex;

import com.zenritia.database.SharedPreferencesDB;
import com.zenritia.model.BookmarkModel;
import com.zenritia.model.WordListModel;
import com.zenritia.model.WordModel;
import com.zenritia.network.DalApi;
import com.zenritia.network.DalApiImpl;
import com.zenritia.util.DLog;
import com.zenritia.util.Utils;

import io.realm.DynamicRealm;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmMigration;

import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class DalRealApplication extends Application implements Application.ActivityLifecycleCallbacks {

    private final String TAG = "SmartHomeApplication";
    private final int DB_VERSION = 1;
    private EventBus eventBus = EventBus.getDefault();
    private DalApi dalApi;
    private DalApiImpl dalApiImpl;
    /* Check to Open Confirm */
    private boolean isOpenConfirm = true;
    private Retrofit retrofit;
    private SharedPreferencesDB mSharedPref;
    private WordListModel wordListModel;
    private Activity currentActivity;

    RealmMigration veltraMigration = new RealmMigration() {
        @Override
        public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
            DLog.d(TAG, "oldVersion=" + oldVersion + " - newVersion=" + newVersion);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        OkHttpClient client = builder.build();
        retrofit = new Retrofit.Builder()
                .baseUrl(HttpUrl.parse("http://www.reader.example/reader/"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
        RealmConfiguration realmConfig = new RealmConfiguration.Builder(this)
                .schemaVersion(DB_VERSION)
                .migration(veltraMigration)
                .build();
        dalApi = retrofit.create(DalApi.class);
        dalApiImpl = new DalApiImpl(this);
        Realm.setDefaultConfiguration(realmConfig);
        mSharedPref = SharedPreferencesDB.getInstance(this);
        initDataDefault();
        registerActivityLifecycleCallbacks(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * Initialize default data on the first launch of the application
     */
    private void initDataDefault() {
        if (!mSharedPref.getFirstLaunchApp()) {
            mSharedPref.setFirstLaunchApp(true);
            initBookmarkDefault();
        }
    }

    /**
     * Initialize bookmark default
     */
    private void initBookmarkDefault() {
        Realm realm = Realm.getDefaultInstance();
        BookmarkModel bookmarkModel = realm.where(BookmarkModel.class).findFirst();
        if (bookmarkModel == null) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    createBookmark(realm, "http://www.reader.example/reader/mobile_home", "ZenriTia");
                    createBookmark(realm, "http://www.yahoo.co.jp", "Yahoo! JAPAN");
                }
            });
        }
        realm.close();
    }

    /**
     * Creating a new bookmark
     *
     * @param url  link of url
     * @param name name of website
     * @return bookmark model
     */
    private BookmarkModel createBookmark(Realm realm, String url, String name) {
        BookmarkModel bookmarkModel = realm.createObject(BookmarkModel.class);
        bookmarkModel.setId(Utils.getNextKeyBookmarkModel(realm));
        bookmarkModel.setUrl(url);
        bookmarkModel.setName(name);
        return bookmarkModel;
    }

    /**
     * Get API Rest server
     *
     * @return rest api
     */
    public DalApi getDalApi() {
        return dalApi;
    }

    /**
     * Get API
     *
     * @return dal api
     */
    public DalApiImpl getDalApiImpl() {
        return dalApiImpl;
    }

    /**
     * Sender event bus
     *
     * @return eventBus Sender
     */
    public EventBus getEventBus() {
        return this.eventBus;
    }

    /**
     * Share Preferences Data
     *
     * @return share preferences
     */
    public SharedPreferencesDB getSharedPref() {
        return mSharedPref;
    }

    /**
     * Get word list model
     *
     * @return WordListModel
     */
    public WordListModel getWordListModel() {
        return wordListModel;
    }

    /**
     * Set word list model
     *
     * @param wordListModel word list model
     */
    public void setWordListModel(WordListModel wordListModel) {
        this.wordListModel = wordListModel;
    }

    /**
     * Get word list to use
     *
     * @return word list
     */
    public List<WordModel> getWordList() {
        if (wordListModel != null && wordListModel.getWordModelsUse() != null) {
            return wordListModel.getWordModelsUse();
        }
        return null;
    }

    /**
     * Listener create activity
     *
     * @param activity           activity useful tracking
     * @param savedInstanceState instance state
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    /**
     * Listener start activity
     *
     * @param activity activity useful tracking
     */
    @Override
    public void onActivityStarted(Activity activity) {

    }

    /**
     * Listener resume activity
     *
     * @param activity activity useful tracking
     */
    @Override
    public void onActivityResumed(Activity activity) {

    }

    /**
     * Listener Pause activity
     *
     * @param activity activity useful tracking
     */
    @Override
    public void onActivityPaused(Activity activity) {

    }

    /**
     * Listener Stop activity
     *
     * @param activity activity useful tracking
     */
    @Override
    public void onActivityStopped(Activity activity) {

    }

    /**
     * Listener SaveInstanceState activity
     *
     * @param activity           activity useful tracking
     * @param outPersistentState instance state
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outPersistentState) {

    }

    /**
     * Listener Destroy activity
     *
     * @param activity activity useful tracking
     */
    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    /**
     * Get current activity
     *
     * @return activity current
     */
    public Activity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * Set current activity
     *
     * @param currentActivity activity current
     */
    public void setCurrentActivity(Activity currentActivity) {
        this.currentActivity = currentActivity;
    }

    /**
     * Check confirm are open?
     *
     * @return true or false
     */
    public boolean isOpenConfirm() {
        return isOpenConfirm;
    }

    /**
     * set confirm open or close
     *
     * @param openConfirm true or false
     */
    public void setOpenConfirm(boolean openConfirm) {
        isOpenConfirm = openConfirm;
    }

    /**
     * Application bg exit
     *
     * @param level memory
     */
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            DLog.d(TAG, "app went to background");
            isOpenConfirm = true;
        }
    }
}

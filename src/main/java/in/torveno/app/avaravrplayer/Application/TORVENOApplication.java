/*
 * Startup code for the whole app: onCreate sets up OneSignal push notifications, stores the
 * application context in a static field and subscribes the device to a Firebase Messaging topic.
 * getFirebaseAnalytics lazily builds one shared analytics instance from that stored context.
 */
package in.torveno.app.avaravrplayer.Application;

import android.content.Context;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.onesignal.OneSignal;

public class TORVENOApplication extends MultiDexApplication  {

    private static final String TAG = TORVENOApplication.class.getSimpleName();
    private static Context mContext;
    private static FirebaseAnalytics firebaseAnalytics;

    @Override
    public void onCreate() {
        super.onCreate();
        // mContext is assigned after OneSignal init in the same try block, so an exception from
        // init leaves it null and skips the topic subscription.
        try{
            OneSignal.startInit(this)
                    .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                    .unsubscribeWhenNotificationsAreDisabled(true)
                    .init();

            mContext = getApplicationContext();
            subscribeToPushService();
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    public static FirebaseAnalytics getFirebaseAnalytics(){
        if(firebaseAnalytics == null){
            firebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        }
        return firebaseAnalytics;
    }

    private void subscribeToPushService() {
        FirebaseMessaging.getInstance().subscribeToTopic("allDevices");
        Log.d("TAG", "Registering to allDevices group");
    }
}

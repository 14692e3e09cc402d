/*
 * Application subclass that, at process start, stores static handles to the app context and to
 * itself, sets up the crash handler and the chat helper, and creates a manual registry of open
 * BaseActivity instances so they can all be finished at once. addActivity and removeActivity
 * maintain that registry; exitApp finishes every entry and then ends the process. The static
 * context, instance and registry are null until onCreate has run.
 */
package org.garrorio.app.control;

import android.app.Application;
import android.content.Context;

import com.easemob.EMCallBack;

import java.util.ArrayList;
import java.util.List;

import org.garrorio.app.control.activity.BaseActivity;
import org.garrorio.app.model.crash.CrashHandler;
import org.garrorio.app.model.third.easemob.demo.ChatLifecycleManager;

public class MyApplication extends Application {
    
    private static Context appContext = null;// APP上下文
    private static MyApplication instance;
    private static List<BaseActivity> activities;// 为了finish所有的activity，手动保存打开的所有activity
    
    public static ChatLifecycleManager easemobHelper = new ChatLifecycleManager();// 环信接口
    
    /**
     * 获得上下文
     * 
     * @return Context
     */
    public static Context getAppContext() {
        return appContext;
    }
    
    public static void exitApp(boolean isError) {
        finishAllActivities();
        android.os.Process.killProcess(android.os.Process.myPid());
        // isError selects the System.exit status: 1 for an error exit, 0 otherwise.
        if (isError)
            System.exit(1);
        else
            System.exit(0);
    }
    
    public static void finishAllActivities() {
        // Null entries are skipped; the list is cleared afterwards so later calls see no stale
        // references.
        for (BaseActivity activity : activities) {
            if (activity != null)
                activity.finish();
        }
        activities.clear();
    }
    
    public static MyApplication getInstance() {
        return instance;
    }
    
    public void logout(EMCallBack callBack) {
        easemobHelper.logout(callBack);
    }
    
    public void setUsername(String username) {
        easemobHelper.setUsername(username);
    }
    
    public void addActivity(BaseActivity activity) {
        activities.add(activity);
    }
    
    public void setPassword(String password) {
        easemobHelper.setPassword(password);
    }
    
    public void removeActivity(BaseActivity activity) {
        activities.remove(activity);
    }
    
    public String getUsername() {
        return easemobHelper.getUsername();
    }
    
    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the crash handler and the chat helper init below, so code they run can
        // already read getAppContext.
        appContext = getApplicationContext();
        CrashHandler.getInstance(this);
        // The registry must exist before any activity calls addActivity; until this line it is
        // null.
        activities = new ArrayList<BaseActivity>();
        instance = this;
        easemobHelper.init(appContext);// 初始化环信
    }
    
    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}

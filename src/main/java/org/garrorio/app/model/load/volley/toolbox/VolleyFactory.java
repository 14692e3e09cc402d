package org.garrorio.app.model.load.volley.toolbox;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.http.AndroidHttpClient;
import android.os.Build;

import java.io.File;

import org.garrorio.app.model.config.AppConfig;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HttpClientStack;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;
import org.garrorio.app.model.util.FileUtil;

/**
 * Volley 基于网络的工厂类.
 */
public class VolleyFactory {
    /**
     * 创建一个 RequestQueue,
     *
     * @param context A context 用于创建 cache dir.（默认情况下, 创建 cache dir在程序的 cache 文件夹里）
     * @return A 通过默认的 HurlStack started 的 RequestQueue 实例.
     */
    public static RequestQueue newRequestQueue(Context context) {
        return newRequestQueue(context, null);
    }

    /**
     * 创建一个 RequestQueue, 决定要使用的 HTTP 库.
     *
     * @param context   A {@link Context} 用于创建 cache dir.
     * @param stack     一个 {@link HttpStack} 要通过 RequestQueue 进行网络调用.
     * @return A {@link RequestQueue} started 通过使用提供的 stack 创建的方式
     */
    public static RequestQueue newRequestQueue(Context context, HttpStack stack) {
        // The disk cache is placed in the AppConfig.imageDir folder under the app cache path.
        File cacheDir = new File(FileUtil.getCacheDirPath(context, false), AppConfig.imageDir);

        // Used only if the package lookup fails. Otherwise it is packageName/versionCode, for
        // example "pkg/12".
        String userAgent = "volley/0";
        try {
            String packageName = context.getPackageName();
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            userAgent = packageName + "/" + info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }

        if (stack == null) {
            // API 9 and above use HurlStack. Only the older HttpClientStack receives the user
            // agent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                stack = new HurlStack();
            } else {
                stack = new HttpClientStack(AndroidHttpClient.newInstance(userAgent));
            }
        }

        BasicNetwork network = new BasicNetwork(stack);

        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network);
        // Started here, so callers get a queue that is already dispatching.
        queue.start();

        return queue;
    }
}

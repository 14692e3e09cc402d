/*
 * Sends the app's HTTP requests through one shared Apache HttpClient and turns JSON replies into
 * BaseInfo results. getInstance lazily creates a single instance whose client pools connections
 * for several threads. post adds the current user id and stored token to the form fields, sends
 * them via postBytes and executeRequest, and hands the body to parseResponse; get returns the raw
 * body of a GET. executeRequest points requests at a proxy when isMobileNetwork reports a mobile
 * network, and parseResponse also clears the login state when the server reports code 302.
 */
package org.garrorio.app.model.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;
import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.control.MyApplication;
import org.garrorio.app.control.router.RefreshSender;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.prefs.PersonalPreferences;
import org.garrorio.app.model.local.LocalDataStore;
import org.garrorio.app.model.util.DeviceInfo;

@SuppressWarnings("deprecation")
public class HttpClientManager {

	/**
	 * volatile so that the double-checked locking in getInstance hands other threads a fully built
	 * instance.
	 */
	private static volatile HttpClientManager instance = null;
	/**
	 * One client is shared by every request; finalize shuts down its connection manager and sets
	 * it to null.
	 */
	private HttpClient client = null;

	private HttpClientManager() {
		HttpParams params = new BasicHttpParams();
		HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
		HttpProtocolParams.setContentCharset(params, HTTP.UTF_8);
		// POST requests send an Expect: 100-continue header before the body.
		HttpProtocolParams.setUseExpectContinue(params, true);
		// The connect and socket-read timeouts are both 10000 ms, and the pool wait below uses the
		// same value.
		HttpConnectionParams.setConnectionTimeout(params,
				10000);
		HttpConnectionParams.setSoTimeout(params,
				10000);
		// Timeout (in milliseconds) to use when requesting a connection from
		// the connection manager. A timeout value of zero is interpreted as an
		// infinite timeout. This parameter expects a value of type Long.
		ConnManagerParams.setTimeout(params,
				10000L);
		HttpClientParams.setRedirecting(params, true);
		// Only http on port 80 and https on port 443 are registered, so this client accepts no
		// other scheme.
		SchemeRegistry schemeRegistry = new SchemeRegistry();
		schemeRegistry.register(new Scheme("http", PlainSocketFactory
				.getSocketFactory(), 80));
		schemeRegistry.register(new Scheme("https", SSLSocketFactory
				.getSocketFactory(), 443));
		// Create an HttpClient with the ThreadSafeClientConnManager.
		// This connection manager must be used if more than one thread will
		// be using the HttpClient.
		ClientConnectionManager cm = new ThreadSafeClientConnManager(params,
				schemeRegistry);
		client = new DefaultHttpClient(cm, params);
	}

	/**
	 * Host part of an http url
	 */
	private static String extractHost(String rawUrlString) {
		if (rawUrlString == null || "".equals(rawUrlString)) {
			return null;
		}
		String host = rawUrlString.replaceFirst("http://", "");
		host = host.substring(0, host.indexOf("/"));
		return host;
	}

	/**
	 * Executes the GET or the POST request, through the proxy on mobile networks
	 *
	 * @return the response, or null unless the status is 200 or 206
	 */
	private HttpResponse executeRequest(final Context context,
			final HttpGet httpGet, final HttpPost httpPost, final boolean isGet) {
		// Exceptions are printed and not rethrown, so callers see null or whatever response was
		// set before the failure.
		HttpResponse response = null;
		try {
			if (isMobileNetwork(context)) {
				String originalUrl = null;
				// isGet chooses which of httpGet and httpPost is used; the other may be null.
				if (isGet) {
					originalUrl = httpGet.getURI().toURL().toString();
				} else {
					originalUrl = httpPost.getURI().toURL().toString();
				}
				String proxyUrl = toServerUrl(originalUrl);
				String host = extractHost(originalUrl);
				if (isGet) {
					httpGet.setURI(URI.create(proxyUrl));
					httpGet.setHeader("X-Online-Host", host);
				} else {
					httpPost.setURI(URI.create(proxyUrl));
					httpPost.setHeader("X-Online-Host", host);
				}
			}

			if (isGet) {
				response = client.execute(httpGet);
			} else {
				response = client.execute(httpPost);
			}
			StatusLine status = response.getStatusLine();
			// A 206 is still returned, but its body has already been consumed here; any other code
			// except 200 becomes null.
			if (status.getStatusCode() != HttpStatus.SC_OK) {
				// the body is not read: consuming it hands the connection back to the pool
				if (response.getEntity() != null) {
					response.getEntity().consumeContent();
				}
				if (status.getStatusCode() != HttpStatus.SC_PARTIAL_CONTENT) {
					response = null;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return response;
	}

	/**
	 * parse response
	 */
	private BaseInfo parseResponse(byte[] response) {
		// Every path returns a BaseInfo: 400 for a null or empty body, and 502 when the JSON
		// cannot be parsed or lacks code, message or, for code 200, data; otherwise it carries the
		// server's own code and message.
		BaseInfo info = new BaseInfo();
		if (response != null && response.length != 0) {
			try {
				// The bytes are decoded with the platform default charset.
				String json = new String(response);
				if (DeviceInfo.isTestBuild()) {
					Log.d("DATA", "json: \n\t" + json);
				}
				JSONObject jsonObject = new JSONObject(json);
				int code = jsonObject.getInt("code");
				String message = jsonObject.getString("message");
				info.setCode(code);
				info.setMessage(message);
				// Only code 200 copies data, as a string; any other code leaves data unset.
				if (200 == code) {// 请求成功返回
					info.setData(jsonObject.getString("data"));
				} else if (302 == code) {// 未登录
					LocalDataStore.logout();
					AppConfig.currentUser = LocalDataStore.getUser();
					PersonalPreferences.getInstance().putString(
							"token", null);
					RefreshSender.sendRefresh2();
				}
			} catch (Exception e) {
				e.printStackTrace();
				info.setCode(502);
				info.setMessage("对不起! 未知错误!");
			}
		} else {
			info.setCode(400);
			info.setMessage("对不起! 网络异常!");
		}
		if (DeviceInfo.isTestBuild()) {
			Log.d("DATA", "message: \n\t" + info.getMessage());
			Log.d("DATA", "data: \n\t" + info.getData());
			Log.d("DATA", "--------------------------------------");
		}
		return info;
	}

	/**
	 * get instance
	 */
	public static HttpClientManager getInstance() {
		// The first check skips locking once the instance is built; the second, under the class
		// lock, stops two threads that both saw null from each creating one.
		if (instance == null) {
			synchronized (HttpClientManager.class) {
				if (instance == null) {
					instance = new HttpClientManager();
				}
			}
		}
		return instance;
	}

	/**
	 * True only when the active network's type name is MOBILE, ignoring case, and the extra-info
	 * test passes; a null context or no active network gives false.
	 */
	private boolean isMobileNetwork(final Context context) {

		if (context != null) {
			ConnectivityManager connectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = connectivityManager
					.getActiveNetworkInfo();

			if (networkInfo != null
					&& networkInfo.getTypeName().equalsIgnoreCase("MOBILE")
					&& (networkInfo.getExtraInfo().contains("")
							|| networkInfo.getExtraInfo().contains(""))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * execute post request
	 *
	 * @return response byte[]
	 */
	private byte[] postBytes(final Context context, final HttpPost httpPost,
			final List<NameValuePair> nameValuePair) {
		// Returns null unless the reply status is exactly 200 with a body; a 206, an error or an
		// exception all give null, which parseResponse turns into code 400.
		byte[] bytes = null;
		try {
			// add header
			httpPost.addHeader("Content-Type",
					"application/x-www-form-urlencoded; charset=UTF-8");
			client.getParams().getIntParameter(
					CoreConnectionPNames.CONNECTION_TIMEOUT, 10000);
			client.getParams().getIntParameter(CoreConnectionPNames.SO_TIMEOUT,
					10000);
			// Fields are form-encoded as UTF-8, matching the Content-Type header added above.
			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePair,
					HTTP.UTF_8));
			HttpResponse response = executeRequest(context, null, httpPost,
					false);
			if (response != null) {
				StatusLine httpStatus = response.getStatusLine();
				if (httpStatus.getStatusCode() == HttpStatus.SC_OK) {
					HttpEntity httpEntity = response.getEntity();
					if (httpEntity != null) {
						// The whole body is read into memory.
						bytes = EntityUtils.toByteArray(httpEntity);
						httpEntity.consumeContent();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bytes;
	}

	/**
	 * To Proxy Server Url
	 */
	private static String toServerUrl(String rawUrlString) {
		if (rawUrlString == null || "".equals(rawUrlString)) {
			return null;
		}
		String proxyUrl = rawUrlString.replaceFirst("http://", "");
		proxyUrl = "http://10.0.0.172"
				+ proxyUrl.substring(proxyUrl.indexOf("/"),
						proxyUrl.length());
		return proxyUrl;
	}

	/**
	 * post request
	 */
	public synchronized BaseInfo post(String url, TreeMap<String, String> treeMap) {

		// synchronized, so posts through this instance run one at a time while get takes no lock.
		// The caller's map is changed: with a logged-in user, userId and loginUserId both get the
		// user id, and appToken gets the stored token when one exists.
		if (AppConfig.currentUser != null) {
			treeMap.put("userId", AppConfig.currentUser.getUserId());
		}

		if (AppConfig.currentUser != null) {
			treeMap.put("loginUserId", AppConfig.currentUser.getUserId());
		}
		// token
		if (PersonalPreferences.getInstance().getString("token") != null) {
			treeMap.put("appToken", PersonalPreferences.getInstance().getString("token"));
		}

		// get key-map
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		// TreeMap gives its keys in ascending order, so fields are sent sorted by name, e.g.
		// appToken, loginUserId, userId.
		for (String key : treeMap.keySet()) {
			list.add(new BasicNameValuePair(key, treeMap.get(key)));
		}
		if (DeviceInfo.isTestBuild()) {
			Log.d("DATA", "post url: \n\t"+ url);
			// the token is masked in the log
			TreeMap<String, String> loggedParams = new TreeMap<String, String>(treeMap);
			if (loggedParams.containsKey("appToken")) {
				loggedParams.put("appToken", "***");
			}
			Log.d("DATA", "post params: \n\t"+ loggedParams.toString());
		}
		HttpPost post = new HttpPost(url);
		// The application context, not a caller's, is used for the mobile-network check.
		return parseResponse(postBytes(MyApplication.getAppContext(), post, list));
	}

	/**
	 * get bytes
	 */
	public byte[] get(final Context context, final HttpGet httpGet) {
		// Returns the raw body only for status 200, else null; the header is added to the caller's
		// HttpGet, which may also be rewritten for the proxy.
		byte[] bytes = null;
		try {
			httpGet.addHeader("Content-Type",
					"application/x-www-form-urlencoded; charset=UTF-8");
			client.getParams().getIntParameter(
					CoreConnectionPNames.CONNECTION_TIMEOUT,
					10000);
			client.getParams().getIntParameter(CoreConnectionPNames.SO_TIMEOUT,
					10000);
			HttpResponse response = executeRequest(context, httpGet, null, true);
			if (response != null) {
				StatusLine status = response.getStatusLine();
				if (status.getStatusCode() == HttpStatus.SC_OK) {
					HttpEntity httpEntity = response.getEntity();
					if (httpEntity != null) {
						bytes = EntityUtils.toByteArray(httpEntity);
						httpEntity.consumeContent();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bytes;
	}

	/**
	 * Runs when the garbage collector finalizes this instance: it clears the singleton, so a later
	 * getInstance builds a new one, and shuts down the pooled connections.
	 */
	@Override
	public void finalize() {
		// close connections
		instance = null;
		if (client != null && client.getConnectionManager() != null) {
			client.getConnectionManager().shutdown();
			client = null;
		}
	}
}

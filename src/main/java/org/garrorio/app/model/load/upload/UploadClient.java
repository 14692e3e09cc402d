/*
 * Sends one file and three form fields to a URL as a single multipart/form-data POST, then reads a
 * JSON reply into a BaseInfo. The part order is userId, loginUserId (the same value), appToken
 * when a token is given, and then the file under the name image. The method blocks on the network
 * and reads the whole file through one 4 KB buffer. Transport failures and non-200 replies return
 * code 400. Any other exception, such as a reply that is not the expected JSON, returns 502.
 */
package org.garrorio.app.model.load.upload;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;
import org.garrorio.app.bean.BaseInfo;

/**
 * 上传文件: multipart/form-data 的 POST, 带 userId, loginUserId, appToken 三个字段和文件字段 image.
 * 同步调用, 不可在UI线程中使用. 返回值与 HttpClientManager.post 相同.
 */
public class UploadClient {

    /**
     * The boundary separates the parts, so it must not occur inside any field value or in the file
     * bytes.
     */
    private static final String BOUNDARY = "----UploadBoundary7d93b2a1";

    public static BaseInfo upload(String userId, String token, String url, String filePath) {
        BaseInfo info = new BaseInfo();
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
            DataOutputStream out = new DataOutputStream(connection.getOutputStream());
            writeField(out, "userId", userId);
            writeField(out, "loginUserId", userId);
            // With a null token the appToken part is left out entirely rather than sent empty.
            if (token != null) writeField(out, "appToken", token);
            File file = new File(filePath);
            // The part header always declares image/jpeg, whatever the file's real type; only the
            // file's name, not its path, is sent.
            out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"image\"; filename=\"" + file.getName()
                    + "\"\r\nContent-Type: image/jpeg\r\n\r\n").getBytes("UTF-8"));
            InputStream in = new FileInputStream(file);
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            in.close();
            // The closing delimiter ends with two extra dashes, which tells the server no more
            // parts follow.
            out.write(("\r\n--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
            out.flush();
            out.close();
            // The server's status is checked before the body is read; any status other than 200
            // returns here with code 400, and the finally block still disconnects.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                info.setCode(400);
                info.setMessage("对不起! 网络异常!");
                return info;
            }
            InputStream body = connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            while ((count = body.read(buffer)) != -1) {
                bytes.write(buffer, 0, count);
            }
            body.close();
            JSONObject json = new JSONObject(new String(bytes.toByteArray(), "UTF-8"));
            info.setCode(json.getInt("code"));
            info.setMessage(json.getString("message"));
            // The data field is read only when the JSON code is 200; for any other code it stays
            // unset.
            if (200 == info.getCode()) info.setData(json.getString("data"));
        } catch (java.io.IOException e) {
            e.printStackTrace();
            info.setCode(400);
            info.setMessage("对不起! 网络异常!");
        } catch (Exception e) {
            e.printStackTrace();
            info.setCode(502);
            info.setMessage("对不起! 未知错误!");
        } finally {
            if (connection != null) connection.disconnect();
        }
        return info;
    }

    private static void writeField(DataOutputStream out, String name, String value) throws java.io.IOException {
        // A null value is written as an empty field, so the part is still present.
        out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + name + "\"\r\n\r\n"
                + (value == null ? "" : value) + "\r\n").getBytes("UTF-8"));
    }
}

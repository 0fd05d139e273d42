/*
 * Sends HTTP requests to a server and turns the replies into strings or ApiResult objects. get and
 * post run the request through executeMethod, read the body with getResponseAsString, then parse
 * it with stringToJason; a null at any step carries through as a null result. postString stops
 * after reading the body. uploadFile sends one file as multipart form data over HttpURLConnection.
 * The stored Context is used only for the network check in get and uploadFile.
 */
package com.norvelor.network;

import android.content.Context;

import com.norvelor.HealthCheck.network.NetworkUtils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.json.JSONObject;

public class HttpAdapter {
	private static final String TAG = "HttpAdapter";

	private Context context;

	public HttpAdapter(Context context) {
		this.context = context;
	}

	/**
	 * 执行http请求
	 * 
	 * @param method
	 * @return
	 */
	private HttpResponse executeMethod(HttpRequestBase method) {
		// A fresh client is made on each call, so no connection or cookie state is shared between
		// requests.
		HttpClient client = new DefaultHttpClient();
		HttpResponse response = null;
		try {
			response = client.execute(method);
			// Any status other than 200 counts as failure and yields null; if execute throws,
			// response also stays null.
			if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
				response = null;
			} else {
				saveCookies(response);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return response;
	}

	/**
	 * 转换为string
	 * 
	 * @param response
	 * @return
	 */
	private String getResponseAsString(HttpResponse response) {
		// Stays null for a null response or if reading fails part way.
		String result = null;
		if (null != response) {
			try {
				StringBuilder sb = new StringBuilder();
				InputStream is = response.getEntity().getContent();
				// Decodes the body with the platform default charset.
				InputStreamReader isr = new InputStreamReader(is);
				BufferedReader bfr = new BufferedReader(isr);
				String line = null;
				// Each line is re-joined with a newline, so a non-empty body always ends in one
				// and CRLF endings become LF.
				while (null != (line = bfr.readLine())) {
					sb.append(line + "\n");
				}
				is.close();
				result = sb.toString();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * 解析Set-Cookie响应头
	 * 
	 * @param response
	 */
	private void saveCookies(HttpResponse response) {
		org.apache.http.Header headers[] = response.getHeaders("Set-Cookie");
		if (null != headers) {
			List<Cookie> cookies = new ArrayList<Cookie>();
			for (int i = 0; i < headers.length; i++) {
				// Keeps only the name=value part before the first semicolon, then splits it at
				// '='; for example "sid=abc; Path=/" gives name sid and value abc, and a bare
				// "flag" gives an empty value.
				String tmp = headers[i].getValue().split(";")[0];
				String key = tmp.split("=")[0].trim();
				String value = "";
				if (tmp.split("=").length > 1) {
					value = tmp.split("=")[1].trim();
				}
				Cookie cookie = new Cookie();
				cookie.name = key;
				cookie.value = value;
				cookies.add(cookie);
			}
		}
	}

	/**
	 * 解析api服务端返回数据
	 * 
	 * @param response
	 * @return
	 */
	private ApiResult stringToJason(String response) {
		// Any parse error, including a missing key, is caught and gives null.
		try {
			JSONObject jsonObject = new JSONObject(response);
			ApiResult apiResult = new ApiResult();
			apiResult.Result = jsonObject.getString("result");
			if (null == apiResult.Result) {
				apiResult = null;
			} else if (apiResult.Result.equals("success")) {
				apiResult.data = jsonObject.getString("data");
				apiResult.info1 = jsonObject.getString("info1");
				apiResult.info2 = jsonObject.getString("info2");
			}
			return apiResult;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * get 方式请求
	 * 
	 * @param url
	 * @return
	 */
	public ApiResult get(String url) {
		// With no network, returns null without sending anything.
		if (!NetworkUtils.getNetworkState(context))
			return null;
		ApiResult apiResult = stringToJason(getResponseAsString(executeMethod(new HttpGet(
				url))));
		return apiResult;
	}

	/**
	 * post方式请求(map参数)
	 * 
	 * @param url
	 * @return
	 */
	public ApiResult post(String url, Map<String, String> paramsMap) {
		ApiResult apiResult = null;
		// paramsMap must not be null, because its size is read before the try and a null map
		// throws to the caller.
		List<NameValuePair> params = new ArrayList<NameValuePair>(
				paramsMap.size());
		for (String key : paramsMap.keySet()) {
			params.add(new BasicNameValuePair(key, paramsMap.get(key)));
		}
		try {
			HttpPost httpPost = new HttpPost(url);
			httpPost.setEntity(new UrlEncodedFormEntity(params));
			// This second entity replaces the first, so the form is sent UTF-8 encoded.
			httpPost.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			apiResult = stringToJason(getResponseAsString(executeMethod(httpPost)));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return apiResult;
	}
	
	public String postString(String url, Map<String, String> paramsMap) {
		String apiResult = "";
		List<NameValuePair> params = new ArrayList<NameValuePair>(
				paramsMap.size());
		for (String key : paramsMap.keySet()) {
			params.add(new BasicNameValuePair(key, paramsMap.get(key)));
		}
		try {
			HttpPost httpPost = new HttpPost(url);
			httpPost.setEntity(new UrlEncodedFormEntity(params));
			httpPost.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			String body = getResponseAsString(executeMethod(httpPost));
			// An empty string, not null, is returned when the request fails or the body can't be
			// read.
			if (null != body) {
				apiResult = body;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return apiResult;
	}

	/**
	 * @Description：以multipart/form-data方式上传文件
	 * @param actionUrl
	 *            要上传的文件路径
	 * @param fileName
	 *            上传地址
	 * @param prefix
	 *            文件名前缀
	 * @return 服务器响应内容，失败时为null
	 */

	public String uploadFile(String actionUrl, String fileName, String prefix) {
		if (!NetworkUtils.getNetworkState(context))
			return null;
		String end = "\r\n";
		String twoHyphens = "--";
		// A random UUID as the boundary is unlikely to appear inside the file bytes.
		String boundary = UUID.randomUUID().toString();

		try {
			// The server address comes from fileName and the local file path from actionUrl.
			URL url = new URL(fileName);
			HttpURLConnection connection = (HttpURLConnection) url
					.openConnection();
			connection.setReadTimeout(10 * 1000);
			connection.setConnectTimeout(10 * 1000);
			connection.setDoInput(true);
			connection.setDoOutput(true);
			connection.setUseCaches(false);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Charset", "utf-8");
			connection.setRequestProperty("connection", "keep-alive");
			connection.setRequestProperty("Content-Type",
					"multipart/form-data;" + "boundary=" + boundary);
			File file = new File(actionUrl);
			if (file != null) {
				DataOutputStream dos = new DataOutputStream(
						connection.getOutputStream());
				StringBuffer sb = new StringBuffer();
				sb.append(twoHyphens + boundary + end);
				// The file goes in field uploadedfile with a URL-encoded name; for example prefix
				// "a_" and file "x y.txt" give "a_x+y.txt".
				sb.append("Content-Disposition: form-data; "
						+ "name=\"uploadedfile\"; filename=\""
						+ URLEncoder.encode(prefix + file.getName()) + "\""
						+ end);
				sb.append("Content-Type: application/octet-stream; charset="
						+ "utf-8" + end);
				sb.append(end);

				dos.write(sb.toString().getBytes());
				InputStream is = new FileInputStream(file);
				byte[] bytes = new byte[1024];
				int len = 0;
				// Copies the file in chunks of up to 1024 bytes.
				while ((len = is.read(bytes)) != -1) {
					dos.write(bytes, 0, len);
				}
				is.close();
				// A CRLF ends the file part, then the boundary followed by "--" closes the body.
				dos.write(end.getBytes());
				byte[] end_data = (twoHyphens + boundary + twoHyphens + end)
						.getBytes();
				dos.write(end_data);
				dos.flush();

				int res = connection.getResponseCode();
				// Any status other than 200, and any exception, ends in the null return below.
				if (res == 200) {
					InputStream input = connection.getInputStream();
					StringBuffer sb1 = new StringBuffer();
					int ss;
					// Reads the reply one byte at a time and casts each to char, so only
					// single-byte characters come through unchanged.
					while ((ss = input.read()) != -1) {
						sb1.append((char) ss);
					}
					return sb1.toString();

				}
			}

		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}
}

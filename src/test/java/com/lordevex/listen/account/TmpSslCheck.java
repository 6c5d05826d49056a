package com.lordevex.listen.account;

import java.net.URL;
import java.security.Provider;
import java.security.Security;
import javax.net.ssl.SSLContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TmpSslCheck {
	@Test
	public void check() throws Exception {
		for (Provider p : Security.getProviders()) System.out.println("PROV " + p.getName());
		System.out.println("CTX " + SSLContext.getInstance("TLS").getProvider());
		com.lordevex.stub.StubServer.start();
		try {
			java.io.InputStream in = new URL("https://listen.example/api/signin/device").openStream();
			System.out.println("GOT " + in.read());
		} catch (Exception e) { e.printStackTrace(System.out); }
		try {
			org.apache.http.conn.scheme.SchemeRegistry r = new org.apache.http.conn.scheme.SchemeRegistry();
			r.register(new org.apache.http.conn.scheme.Scheme("https", org.apache.http.conn.ssl.SSLSocketFactory.getSocketFactory(), 443));
			org.apache.http.params.BasicHttpParams hp = new org.apache.http.params.BasicHttpParams();
			org.apache.http.impl.client.DefaultHttpClient c = new org.apache.http.impl.client.DefaultHttpClient(new org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager(hp, r), hp);
			System.out.println("GOT2 " + c.execute(new org.apache.http.client.methods.HttpGet("https://listen.example/api/signin/device")).getStatusLine());
		} catch (Exception e) { e.printStackTrace(System.out); }
	}
}

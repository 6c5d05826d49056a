package com.lordevex.listen.account;

import com.sun.net.httpserver.*;
import java.io.FileInputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TmpSslCheck extends com.lordevex.walk.AppWalk {
	void serve(int port, String provider) throws Exception {
		KeyStore ks = KeyStore.getInstance("JKS");
		ks.load(new FileInputStream("stubs/keystore.jks"), "changeit".toCharArray());
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(ks, "changeit".toCharArray());
		SSLContext ssl = provider == null ? SSLContext.getInstance("TLS") : SSLContext.getInstance("TLS", provider);
		ssl.init(kmf.getKeyManagers(), null, null);
		System.out.println("SERVER " + port + " " + ssl.getProvider());
		HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		if (port == 18445) https.setHttpsConfigurator(new HttpsConfigurator(ssl) { public void configure(HttpsParameters p) { javax.net.ssl.SSLParameters sp = getSSLContext().getDefaultSSLParameters(); sp.setProtocols(new String[] {"TLSv1.2"}); p.setSSLParameters(sp); } });
		else https.setHttpsConfigurator(new HttpsConfigurator(ssl));
		https.createContext("/", new HttpHandler() { public void handle(HttpExchange ex) throws java.io.IOException { ex.sendResponseHeaders(200, 2); ex.getResponseBody().write("ok".getBytes()); ex.close(); } });
		https.start();
	}
	void get(int port) {
		try {
			org.apache.http.conn.scheme.SchemeRegistry r = new org.apache.http.conn.scheme.SchemeRegistry();
			r.register(new org.apache.http.conn.scheme.Scheme("https", org.apache.http.conn.ssl.SSLSocketFactory.getSocketFactory(), port));
			org.apache.http.params.BasicHttpParams hp = new org.apache.http.params.BasicHttpParams();
			org.apache.http.impl.client.DefaultHttpClient c = new org.apache.http.impl.client.DefaultHttpClient(new org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager(hp, r), hp);
			System.out.println("GOT " + port + " " + c.execute(new org.apache.http.client.methods.HttpGet("https://listen.example:" + port + "/")).getStatusLine());
		} catch (Exception e) { System.out.println("FAIL " + port + " " + e); }
	}
	@Test
	public void check() throws Exception {
		serve(18443, null);
		serve(18444, "SunJSSE");
		serve(18445, "SunJSSE");
		KeyStore ks = KeyStore.getInstance("JKS");
		ks.load(new FileInputStream("stubs/keystore.jks"), "changeit".toCharArray());
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(ks, "changeit".toCharArray());
		SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
		ssl.init(kmf.getKeyManagers(), null, null);
		final javax.net.ssl.SSLServerSocket ss = (javax.net.ssl.SSLServerSocket) ssl.getServerSocketFactory().createServerSocket(18446);
		new Thread() { public void run() { try { javax.net.ssl.SSLSocket so = (javax.net.ssl.SSLSocket) ss.accept(); so.startHandshake(); System.out.println("HS ok"); } catch (Throwable e) { System.out.println("HSFAIL " + e); e.printStackTrace(System.out); } } }.start();
		get(18446);
		get(18443); get(18444); get(18445);
		System.setProperty("javax.net.debug", "ssl:handshake");
	}
}
